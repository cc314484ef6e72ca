/*
 * Builds the sort panel of a filter bar, a vertical list of sort options. Binding copies the
 * FilterSort's options into the holder's items, records the index of the selected option with
 * setNum, and stores a submit callback that hands on to the bar's submitCallBack. A click unmarks
 * the previous option, marks the clicked one, and passes the FilterSort to that callback. Binding
 * must happen before any click, because the click handler reads filterSort and run, which only
 * binding sets.
 */
package com.velratro.tmc.hotel.viewbinder.FilterSort;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.R;
import com.velratro.tmc.views.recyclerBanner.LinearLayoutManagerX;
import com.iolll.liubo.ifunction.IFunction;
import com.liubo.filterbar.FilterBar;
import com.liubo.filterbar.FilterBarViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.interfaces.OnItemClick;

public class FilterSortFilterBarViewBinder extends FilterBarViewBinder<FilterSort, FilterSortFilterBarViewBinder.ViewHolder> {

    @SuppressLint("InflateParams")
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.hotel_view_filter_sort, null, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FilterSort data) {
        holder.items.clear();
        // The option list must not be null, because addAll with a null argument throws
        // NullPointerException.
        holder.items.addAll(data.getSelectBeans());
        holder.adapter.notifyDataSetChanged();
        holder.filterSort = data;
        // If more than one option is flagged, the last one wins. If none is flagged, num keeps the
        // value the FilterSort already had.
        for (int i = 0; i < data.getSelectBeans().size(); i++) {
            if (((FilterSortCellData) data.getSelectBeans().get(i)).isSelect()) {
                holder.filterSort.setNum(i);
            }
        }
        // submitCallBack is read only when a click submits, not at bind time.
        holder.setViewSubmit(sort -> submitCallBack.run(sort));
    }

    static class ViewHolder extends FilterBar.ViewHolder {

        RecyclerView recyclerView;
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        Items items = new Items();
        FilterSort filterSort;
        IFunction.Run<FilterSort> run;

        ViewHolder(View itemView) {
            super(itemView);
            // The list view is found by id here rather than through a binding class.
            recyclerView = itemView.findViewById(R.id.filter_sort_rv);
            recyclerView.setLayoutManager(new LinearLayoutManagerX(itemView.getContext()));
            adapter.setItems(items);
            adapter.register(FilterSortCellData.class, new FilterSortCellDataViewBinder(new OnItemClick<FilterSortCellData>() {
                @Override
                public View.OnClickListener onItemClick(FilterSortCellData data, int position) {
                    // A num of -1 means no option is selected. With num 0 and a click at 2: option
                    // 0 is unmarked and redrawn, num becomes 2, and, if the list is idle, option 2
                    // is marked and redrawn.
                    if (filterSort.getNum() != -1) {
                        setData(filterSort.getNum(), false);
                        ((FilterSortCellData) filterSort.getSelectBeans().get(filterSort.getNum())).setSelect(false);
                        adapter.notifyItemChanged(filterSort.getNum());
                    }
                    filterSort.setNum(position);
                    // During a scroll, num moves but no option is marked, so nothing shows as
                    // selected until the next click.
                    if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        setData(filterSort.getNum(), true);
                        ((FilterSortCellData) filterSort.getSelectBeans().get(filterSort.getNum())).setSelect(true);
                        adapter.notifyItemChanged(filterSort.getNum());
                    }
                    // The callback gets the same FilterSort object on every click, with num
                    // already updated.
                    run.run(filterSort);
                    return super.onItemClick(data, position);
                }
            }));
            recyclerView.setAdapter(adapter);
        }

        /**
         * Sets the flag on the list entry at num and writes that entry back into items at the same
         * index.
         */
        private void setData(int num, boolean isSelect) {
            Object item = items.get(num);
            if (item instanceof FilterSortCellData) {
                FilterSortCellData cellData = (FilterSortCellData) item;
                cellData.setSelect(isSelect);
                items.set(num, cellData);
            }
        }

        public void setViewSubmit(IFunction.Run<FilterSort> callBack) {
            this.run = callBack;
        }
    }
}
