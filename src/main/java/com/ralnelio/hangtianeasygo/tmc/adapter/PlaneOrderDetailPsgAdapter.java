/*
 * Shows the passengers of an order with name, ID number, ticket number, a reserved-seat note and
 * the gai and tui icons. Passengers are read through IPassenger, so any passenger type can be
 * listed. When built from a full PlaneOrderDetailBean the adapter looks up each passenger's
 * gaiqian and tuipiao status and ticket number in that bean; the list-only constructors leave it
 * null, which hides both icons and shows the ticket number as "-". Read-only mode hides both icons
 * whatever their status.
 */
package com.ralnelio.hangtianeasygo.tmc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.plane.bean.PlaneOrderDetailBean;
import com.ralnelio.hangtianeasygo.tmc.plane.interfaces.IPassenger;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;

import java.util.List;

public class PlaneOrderDetailPsgAdapter extends BaseAdapter {
    /**
     * The wildcard lets the constructors accept a list of any IPassenger implementation; the
     * adapter only reads from it.
     */
    private List<? extends IPassenger> list;
    private LayoutInflater inflater;
    /**
     * Full order; set only by the third constructor.
     */
    private PlaneOrderDetailBean mBean;
    private boolean readOnly;

    /**
     * Leaves mBean null and readOnly false, so both icons end up hidden by the null-order checks.
     */
    public PlaneOrderDetailPsgAdapter(Context context, List<PlaneOrderDetailBean.PassengersBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 只读模式，隐藏退改签图标
     */
    public PlaneOrderDetailPsgAdapter(Context context, List<? extends IPassenger> list, boolean readOnly) {
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.readOnly = readOnly;
    }

    /**
     * Takes the passenger list from the order itself and keeps the order for status and ticket
     * lookups.
     */
    public PlaneOrderDetailPsgAdapter(Context context, PlaneOrderDetailBean trainOrderDetailResBean) {
        inflater = LayoutInflater.from(context);
        list = trainOrderDetailResBean.getPassengers();
        mBean = trainOrderDetailResBean;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View inflate = inflater.inflate(R.layout.item_train_order_detail_psgs, null);
        TextView nameTv = inflate.findViewById(R.id.item_train_order_detail_name);
        TextView noTv = inflate.findViewById(R.id.item_train_order_detail_no);
        TextView piaohaoTv = inflate.findViewById(R.id.item_train_order_detail_piaohao);
        ImageView gaiIv = inflate.findViewById(R.id.item_train_order_detail_gai);
        ImageView tuiIv = inflate.findViewById(R.id.item_train_order_detail_tui);
        TextView blv = inflate.findViewById(R.id.bl_tv);

        IPassenger mPassenger = list.get(position);
        int passengerId = mPassenger.getIdI();
        // Both lookups run even when mBean is null; their results matter only when it is not.
        int gaiStatus = MUtils.getGaiqianstatusByPsgId(mBean, passengerId);
        int tuiStatus = MUtils.getTuipiaostatusByPsgId(mBean, passengerId);

        //保留座位
        if (mPassenger.getIfBaoliu()) {
            blv.setText(mPassenger.getBaoliuMage());
            blv.setVisibility(View.VISIBLE);
        } else {
            blv.setVisibility(View.GONE);
        }

        // An icon is hidden when there is no order or its status is 0; any other status leaves the
        // layout's own visibility.
        if (mBean == null) {
            gaiIv.setVisibility(View.GONE);
        } else {
            if (gaiStatus == 0) {
                gaiIv.setVisibility(View.GONE);
            }
        }
        if (mBean == null) {
            tuiIv.setVisibility(View.GONE);
        } else {
            if (tuiStatus == 0) {
                tuiIv.setVisibility(View.GONE);
            }
        }

        // Applied last so read-only mode hides both icons whatever the status checks decided.
        if (readOnly) {
            tuiIv.setVisibility(View.GONE);
            gaiIv.setVisibility(View.GONE);
        }

        nameTv.setText(mPassenger.getNameI());

        // Type "1" labels the number 身份证 and passes it through MUtils.setDatasFormat; other types
        // show it unchanged. getCernoType must be non-null.
        if (mPassenger.getCernoType().equals("1")) {
            noTv.setText("身份证:  " + MUtils.setDatasFormat(mPassenger.getCernoI()));
        } else {
            noTv.setText("证件号:  " + mPassenger.getCernoI());
        }

        String piaohao = getPiaohao(mPassenger.getIdI());
        // A null or empty ticket number shows as "票号:  -".
        piaohaoTv.setText(StringUtils.isEmpty(piaohao) ? "票号:  -" : "票号:  " + piaohao);
        return inflate;
    }

    /**
     * 获取乘客的票号
     */
    private String getPiaohao(int passId) {
        // Takes the ticket number of the first route entry whose passid matches; stays empty when
        // there is no order or no match.
        String piaohao = "";
        if (mBean != null) {
            List<PlaneOrderDetailBean.RoutePassBean> routePass = mBean.getRoutePass();
            for (int i = 0; i < routePass.size(); i++) {
                if (routePass.get(i).getPassid() == passId) {
                    piaohao = routePass.get(i).getPiaohao();
                    break;
                }
            }
        }
        return piaohao;
    }
}
