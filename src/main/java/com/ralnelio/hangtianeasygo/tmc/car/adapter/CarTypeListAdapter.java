/*
 * Lists selectable car types with their price, passenger capacity and a fee breakdown, and reports
 * taps back through OnPricesDetailListener. The fee text depends on serviceId: "2" selects one set
 * of four fee labels, and any other value selects a set of five that adds the long-distance fee.
 * Each fee part appears only when its value is above zero. Every getView call installs new click
 * listeners on the price-detail and submit areas, and each listener passes the row position to
 * whichever listener is set at tap time.
 */
package com.ralnelio.hangtianeasygo.tmc.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CarTypeListBean;

import java.util.List;

public class CarTypeListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CarTypeListBean.PricesBean> lists;
    private OnPricesDetailListener pricesListener;
    /**
     * getView calls equals on this value, so it must not be null.
     */
    private String serviceId;

    public CarTypeListAdapter(Context context, List<CarTypeListBean.PricesBean> lists, String serviceId) {
        this.context = context;
        this.lists = lists;
        this.serviceId = serviceId;
        inflater = LayoutInflater.from(context);
    }

    /**
     * May be called after rows exist, because the click handlers read this field when a tap
     * happens; while it is null, taps do nothing.
     */
    public void setOnPricesDetailListener(OnPricesDetailListener pricesListener) {
        this.pricesListener = pricesListener;
    }

    @Override
    public int getCount() {
        return lists != null ? lists.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CarTypeViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_car_type_list_layout, parent, false);
            viewHolder = new CarTypeViewHolder();
            viewHolder.car_type = convertView.findViewById(R.id.item_car_type_name);
            viewHolder.car_persion_num = convertView.findViewById(R.id.item_car_persion_num);
            viewHolder.car_other_info = convertView.findViewById(R.id.item_car_other_desc);
            viewHolder.car_price = convertView.findViewById(R.id.item_car_price);
            viewHolder.tvWei = convertView.findViewById(R.id.item_car_isWei);
            viewHolder.llPriceDialog = convertView.findViewById(R.id.ll_price_dialog);
            viewHolder.llSubmit = convertView.findViewById(R.id.ll_submit);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CarTypeViewHolder) convertView.getTag();
        }
        CarTypeListBean.PricesBean pricesBean = lists.get(position);
        viewHolder.car_type.setText(pricesBean.getName());
        // Service "2" uses its own labels and omits the long-distance fee; any other id gets the
        // five-part breakdown.
        if (serviceId.equals("2")) {
            // Each fee is included only when positive. For example, a start price of 10 with all
            // other fees at 0 yields only the start-price label, the number 10 and the unit,
            // followed by two spaces.
            viewHolder.car_other_info.setText((pricesBean.getStartPrice() > 0 ? String.format("套餐价 %s", pricesBean.getStartPrice()) + "元  " : "")
                    + (pricesBean.getTimePrice() > 0 ? String.format("超时费 %s", pricesBean.getTimePrice()) + "元  " : "")
                    + (pricesBean.getKilometrePrice() > 0 ? String.format("超里程费 %s", pricesBean.getKilometrePrice()) + "元  " : "")
                    + (pricesBean.getOutCityPrice() > 0 ? String.format("出城费 %s", pricesBean.getOutCityPrice()) + "元" : ""));
        } else {
            viewHolder.car_other_info.setText((pricesBean.getStartPrice() > 0 ? String.format("起步价 %s", pricesBean.getStartPrice()) + "元  " : "")
                    + (pricesBean.getTimePrice() > 0 ? String.format("时长费 %s", pricesBean.getTimePrice()) + "元  " : "")
                    + (pricesBean.getKilometrePrice() > 0 ? String.format("里程费 %s", pricesBean.getKilometrePrice()) + "元  " : "")
                    + (pricesBean.getLongDistancePrice() > 0 ? String.format("远途费 %s", pricesBean.getLongDistancePrice()) + "元 " : "")
                    + (pricesBean.getOutCityPrice() > 0 ? String.format("出城费 %s", pricesBean.getOutCityPrice()) + "元" : ""));
        }
        viewHolder.car_price.setText(String.valueOf(pricesBean.getPrice()));
        // Capacity is shown as a range starting at one, so a max count of 4 gives "1-4" followed
        // by the person unit.
        viewHolder.car_persion_num.setText("1-" + pricesBean.getMaxCount() + "人");
        // The badge view is shown only when getWbFlag() is exactly 2; any other flag hides it.
        if (pricesBean.getWbFlag() != 2) {
            viewHolder.tvWei.setVisibility(View.GONE);
        } else {
            viewHolder.tvWei.setVisibility(View.VISIBLE);
        }
        // Listeners are set on every bind, not only at inflation, so a recycled row reports its
        // current position rather than the one it was created for.
        viewHolder.llPriceDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pricesListener != null) {
                    pricesListener.onPricesDetail(position);
                }
            }
        });
        viewHolder.llSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pricesListener != null) {
                    pricesListener.onNextSubmit(position);
                }
            }
        });
        return convertView;
    }

    class CarTypeViewHolder {
        TextView car_type;
        TextView car_persion_num;
        TextView car_other_info;
        TextView car_price;
        TextView tvWei;
        LinearLayout llPriceDialog;
        LinearLayout llSubmit;
    }

    /**
     * Callback for the two tap targets of a row: onPricesDetail fires for the price-detail area
     * and onNextSubmit for the submit area, each with the row's adapter position.
     */
    public interface OnPricesDetailListener {
        void onPricesDetail(int position);
        void onNextSubmit(int position);
    }
}
