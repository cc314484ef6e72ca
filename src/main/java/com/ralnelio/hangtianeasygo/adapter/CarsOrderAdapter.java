/*
 * RecyclerView adapter for car-use orders with two row layouts. Rows with nStatus 1 use the
 * success layout, which also shows driver details and lets the user call the driver. Every other
 * status uses the status layout, which maps status codes to labels and sets whether cancel is
 * visible. Cancel clicks in both holders post an EventBus Message carrying
 * CarOrdersActivity.CANCLE_USECAR and the order's vcId for a subscriber to handle.
 */
package com.ralnelio.hangtianeasygo.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.CarOrdersActivity;
import com.ralnelio.hangtianeasygo.bean.CarsOrderInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CarsOrderAdapter extends RecyclerView.Adapter {

    /**
     * Stored as the activity itself because SweetAlertDialog and startActivity both need it.
     */
    private final CarOrdersActivity context;
    private List<CarsOrderInfo.ObjectsBean> mData;
    /**
     * These are arbitrary view-type ids; they only need to differ from each other.
     */
    private static final int TYPE_SUCCESS = 123;
    private static final int TYPE_OTHER_STATUS = 321;

    public CarsOrderAdapter(CarOrdersActivity context, List<CarsOrderInfo.ObjectsBean> data) {
        this.context = context;
        this.mData = data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_SUCCESS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carorders_successstatus, parent, false);
                return new SuccessHolder(view);
            case TYPE_OTHER_STATUS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carorders_otherstatus, parent, false);
                return new OrderStatusHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position so the holder can be cast to the class
        // that onCreateViewHolder created for it.
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_SUCCESS) {
            SuccessHolder successHolder = (SuccessHolder) holder;
            successHolder.showView(position);
        } else if (itemViewType == TYPE_OTHER_STATUS) {
            OrderStatusHolder otherStatusHolder = (OrderStatusHolder) holder;
            otherStatusHolder.showView(position);
        }

    }

    @Override
    public int getItemCount() {

        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only nStatus 1 picks the success layout; every other value, including unknown ones, gets
        // the status layout.
        if (1 == mData.get(position).nStatus) {
            return TYPE_SUCCESS;
        }
        return TYPE_OTHER_STATUS;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<CarsOrderInfo.ObjectsBean> getData() {
        return mData;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter before the RecyclerView shows
     * the new data.
     */
    public void setData(ArrayList<CarsOrderInfo.ObjectsBean> data) {
        mData = data;
    }


    /**
     * Bound only to rows whose nStatus is 1, so the status label is fixed text.
     */
    class SuccessHolder extends RecyclerView.ViewHolder {

        private final TextView tvName;
        private final TextView tvTel;
        private final TextView carNum;
        private final TextView tvTime;
        private final TextView tvStatus;
        private final TextView tvStartaddress;
        private final TextView tvEndaddress;
        private final TextView tvOrdernum;
        private final TextView tvCancel;

        public SuccessHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvTel = view.findViewById(R.id.tv_tel);
            carNum = view.findViewById(R.id.car_num);
            tvTime = view.findViewById(R.id.tv_time);
            tvStatus = view.findViewById(R.id.tv_status);
            tvStartaddress = view.findViewById(R.id.tv_startaddress);
            tvEndaddress = view.findViewById(R.id.tv_endaddress);
            tvOrdernum = view.findViewById(R.id.tv_ordernum);
            tvCancel = view.findViewById(R.id.tv_cancel);
        }

        public void showView(int position) {
            final CarsOrderInfo.ObjectsBean objectsBean = mData.get(position);
            tvName.setText(objectsBean.vcDriverName);
            // The driver id field is shown as the phone number and is the number that gets
            // dialled.
            tvTel.setText(objectsBean.vcDriverId);
            carNum.setText(objectsBean.vcCarNo);
            // Shows characters 5 to 15 of each time string. Both strings need at least 16
            // characters, or substring throws.
            String sTime = objectsBean.dtBeginTime.substring(5, 16);
            String eTime = objectsBean.dtEndTime.substring(5, 16);
            tvTime.setText(sTime + "——" + eTime);
            tvStartaddress.setText(objectsBean.vcBeginAddress);
            tvEndaddress.setText(objectsBean.vcEndAddress);
            tvOrdernum.setText(objectsBean.vcId);
            tvStatus.setText("已审核");
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Message.obtain takes a pooled Message; the order id rides in obj for the
                    // CANCLE_USECAR subscriber.
                    Message message = Message.obtain();
                    message.what = CarOrdersActivity.CANCLE_USECAR;
                    message.obj = objectsBean.vcId;
                    EventBus.getDefault().post(message);
                }
            });
            tvTel.setTextColor(Color.BLUE);
            tvTel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCallDialog(objectsBean.vcDriverId);
                }
            });
        }


        /**
         * Asks for confirmation before opening the dialler; cancelling only closes the dialog.
         */
        private void showCallDialog(final String vcDriverId) {

            SweetAlertDialog dialog = new SweetAlertDialog(context);
            dialog.setTitleText("给司机拨打电话?")
                    .setConfirmText("确定")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();
                            // ACTION_DIAL fills in the number in the dialler without placing the
                            // call, so no call permission is needed.
                            Intent localIntent = new Intent("android.intent.action.DIAL",
                                    Uri.parse("tel:" + vcDriverId));
                            // The new-task flag lets this start from any context; with an activity
                            // context it is harmless.
                            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(localIntent);
                        }
                    })
                    .setCancelText("取消")
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();

                        }
                    })
                    .show();
        }
    }

    /**
     * Bound to rows with any nStatus other than 1; it has no driver fields.
     */
    class OrderStatusHolder extends RecyclerView.ViewHolder {

        private final TextView tvTime;
        private final TextView tvStatus;
        private final TextView tvStartaddress;
        private final TextView tvEndaddress;
        private final TextView tvOrdernum;
        private final TextView tvCancel;

        public OrderStatusHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_time);
            tvStatus = view.findViewById(R.id.tv_status);
            tvStartaddress = view.findViewById(R.id.tv_startaddress);
            tvEndaddress = view.findViewById(R.id.tv_endaddress);
            tvOrdernum = view.findViewById(R.id.tv_ordernum);
            tvCancel = view.findViewById(R.id.tv_cancel);
        }

        public void showView(int position) {
            final CarsOrderInfo.ObjectsBean objectsBean = mData.get(position);
            // Takes characters 5 to 15 as in the success row; a string in yyyy-MM-dd HH:mm:ss form
            // yields MM-dd HH:mm.
            String sTime = objectsBean.dtBeginTime.substring(5, 16);
            String eTime = objectsBean.dtEndTime.substring(5, 16);
            tvTime.setText(sTime + "——" + eTime);
            tvStartaddress.setText(objectsBean.vcBeginAddress);
            tvEndaddress.setText(objectsBean.vcEndAddress);
            tvOrdernum.setText(objectsBean.vcId);

            int status = objectsBean.nStatus;
            // Statuses 0 and 1 leave cancel visible, and statuses 2 to 4 hide it. Any other value
            // changes neither the label nor the visibility, so a recycled holder keeps what the
            // previous row set.
            switch (status) {
                case 0:
                    tvStatus.setText("审核中");
                    tvCancel.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tvStatus.setText("已审核");
                    tvCancel.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvStatus.setText("未通过");
                    tvCancel.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    tvStatus.setText("已结束");
                    tvCancel.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    tvStatus.setText("已取消");
                    tvCancel.setVisibility(View.INVISIBLE);
                    break;
            }


            // The listener is attached whatever the status; an INVISIBLE view gets no touch
            // events, so cancel can be clicked only when it is visible.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Message message = Message.obtain();
                    message.what = CarOrdersActivity.CANCLE_USECAR;
                    message.obj = objectsBean.vcId;
                    EventBus.getDefault().post(message);
                }
            });

        }
    }

}
