/*
 * Builds the city panel of a filter bar, a vertical list of location entries. Binding copies the
 * FilterCity's entries into the holder's items and records the selected entry's index with setNum.
 * It also stores a submit callback that hands on to the bar's submitCallBack. A click on an entry
 * unmarks the previous one, marks the clicked one, stores it with setData and passes the
 * FilterCity to that callback. Binding must happen before any click, because the click handler
 * reads filterCity and run, which only binding sets.
 */
package com.velratro.tmc.hotel.viewbinder.FilterCity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.HotelListLocationBean;
import com.velratro.tmc.hotel.viewbinder.FilterSort.FilterSortCellData;
import com.velratro.tmc.views.recyclerBanner.LinearLayoutManagerX;
import com.iolll.liubo.ifunction.IFunction;
import com.liubo.filterbar.FilterBar;
import com.liubo.filterbar.FilterBarViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.interfaces.OnItemClick;

public class FilterCityFilterBarViewBinder extends FilterBarViewBinder<FilterCity, FilterCityFilterBarViewBinder.ViewHolder> {

    @SuppressLint("InflateParams")
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.hotel_view_filter_city, null, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FilterCity data) {
        // The items are cleared first, so a null entry list leaves the panel empty instead of
        // showing a previous city's entries.
        holder.items.clear();
        if (data.getSelectBeans() == null) {
            holder.adapter.notifyDataSetChanged();
            return;
        }
        holder.items.addAll(data.getSelectBeans());
        holder.adapter.notifyDataSetChanged();
        holder.filterCity = data;
        // If more than one entry is flagged, the last one wins: flags at 1 and 3 leave num at 3.
        // If none is flagged, num keeps whatever value the FilterCity already had.
        for (int i = 0; i < data.getSelectBeans().size(); i++) {
            if (((HotelListLocationBean) data.getSelectBeans().get(i)).isSelect()) {
                holder.filterCity.setNum(i);
            }
        }
        // The lambda reads submitCallBack only when a click submits, not at bind time.
        holder.setViewSubmit(sort -> submitCallBack.run(sort));
    }

    static class ViewHolder extends FilterBar.ViewHolder {

        @BindView(R.id.filter_city_rv)
        RecyclerView filterCityRv;
        /**
         * The adapter, the items and filterCity are shared between binding and the click handler
         * built in the constructor.
         */
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        Items items = new Items();
        FilterCity filterCity;
        IFunction.Run<FilterCity> run;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            filterCityRv.setLayoutManager(new LinearLayoutManagerX(itemView.getContext()));
            adapter.setItems(items);
            adapter.register(HotelListLocationBean.class, new FilterCityCellDataViewBinder(new OnItemClick<HotelListLocationBean>() {
                @Override
                public View.OnClickListener onItemClick(HotelListLocationBean data, int position) {
                    // A num of -1 means nothing is selected. With num 2 and a click at 5: entry 2
                    // is unmarked and redrawn, num becomes 5, and, if the list is idle, entry 5 is
                    // marked, stored with setData and redrawn.
                    if (filterCity.getNum() != -1) {
                        setData(filterCity.getNum(), false);
                        ((HotelListLocationBean) filterCity.getSelectBeans().get(filterCity.getNum())).setSelect(false);
                        adapter.notifyItemChanged(filterCity.getNum());
                    }
                    filterCity.setNum(position);
                    // While the list scrolls, num still moves to the clicked position but no entry
                    // is marked. The panel then shows no selection until the next click.
                    if (filterCityRv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        setData(filterCity.getNum(), true);
                        filterCity.setData(data);
                        ((HotelListLocationBean) filterCity.getSelectBeans().get(filterCity.getNum())).setSelect(true);
                        adapter.notifyItemChanged(filterCity.getNum());
                    }
                    // The callback runs on every click, even one made while the list was
                    // scrolling.
                    run.run(filterCity);
                    return super.onItemClick(data, position);
                }
            }));
            filterCityRv.setAdapter(adapter);
        }

        /**
         * Flags the entry at num only when it is a FilterSortCellData. Entries of any other type
         * are left as they are.
         */
        private void setData(int num, boolean isSelect) {
            Object item = items.get(num);
            if (item instanceof FilterSortCellData) {
                FilterSortCellData cellData = (FilterSortCellData) item;
                cellData.setSelect(isSelect);
                items.set(num, cellData);
            }
        }

        public void setViewSubmit(IFunction.Run<FilterCity> callBack) {
            this.run = callBack;
        }

    }
}
