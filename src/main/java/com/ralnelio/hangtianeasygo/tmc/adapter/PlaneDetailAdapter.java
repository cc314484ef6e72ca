/*
 * Lists the cabin options of one flight, showing each cabin's code, price and seat supply, and
 * marks whether booking it breaks the travel policy held in
 * MobileBussinessApplication.mPlanePolicy. getView runs totalPossible for each row, which tries
 * the advance-booking check, the lowest-price check and the cabin-discount check in that order and
 * stops at the first that flags the cabin. The result is stored on the cabin bean through setWei
 * and passed, with the row position, to the registered OnTuiGaiQianClickListener when the
 * tuigaiqian view is tapped. Tapping any label tag instead opens PlanTuiGaiQianActivity with the
 * cabin and flight beans.
 */
package com.ralnelio.hangtianeasygo.tmc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.plane.activity.PlanTuiGaiQianActivity;
import com.ralnelio.hangtianeasygo.tmc.plane.bean.PlaneListBean;
import com.ralnelio.hangtianeasygo.tmc.plane.bean.PlanePolicyBean;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;

import java.util.List;

public class PlaneDetailAdapter extends BaseAdapter {
    /**
     * Cabins shown as rows; a row position indexes straight into this list.
     */
    private List<PlaneListBean.CangweisBean> list;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Flight the cabins belong to; isLowPrice reads its lowest price, beforeDay its departure
     * date, and tag taps send it as the mBean extra.
     */
    private PlaneListBean bean;
    private String state;
    /**
     * Optional callback; while it is null, taps on the tuigaiqian view do nothing.
     */
    private OnTuiGaiQianClickListener listener;

    public void setOnTuiGaiQianClickListener(OnTuiGaiQianClickListener listener) {
        this.listener = listener;
    }

    /**
     * The second argument is the flight bean and the third its cabin list; the list reference is
     * kept as given, so getCount and getView read whatever it holds at call time.
     */
    public PlaneDetailAdapter(Context context, PlaneListBean list, List<PlaneListBean.CangweisBean> cangweis) {
        this.list = cangweis;
        bean = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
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
        PlaneListBean.CangweisBean cb = list.get(position);
        // A fresh row is inflated on every call and convertView is not reused, so each row's
        // listeners and visibility are set from scratch.
        View inflate = inflater.inflate(R.layout.item_plane_detail, null);
        TextView cangwei = inflate.findViewById(R.id.item_plane_detail_cangwei);
        TextView price = inflate.findViewById(R.id.item_plane_detail_price);
        TextView seatnum = inflate.findViewById(R.id.item_plane_detail_seatnum);
        inflate.findViewById(R.id.item_plane_detail_book);
        ImageView mWei = inflate.findViewById(R.id.item_plane_detail_wei);
        View tuigaiqian = inflate.findViewById(R.id.item_plane_detail_tuigaiqian);
        TextView itemHotelRoomInfoBookTv = inflate.findViewById(R.id.item_hotel_room_info_book_tv);
        TextView itemHotelRoomInfoBookTv2 = inflate.findViewById(R.id.item_hotel_room_info_book_tv2);
        RecyclerView rc = inflate.findViewById(R.id.plane_detail_rc);
        // The tag list is made unfocusable so it does not take focus away from the surrounding
        // row.
        rc.setFocusable(false);
        PlaneDetailTagAdapter pddAdapter = new PlaneDetailTagAdapter(R.layout.item_plane_tag, cb.getLabelList());
        rc.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rc.setAdapter(pddAdapter);
        // Any tag tap opens the same screen whichever tag was tapped, passing this row's cabin as
        // cangweiBean and the flight as mBean.
        pddAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, PlanTuiGaiQianActivity.class);
                intent.putExtra("cangweiBean", cb);
                intent.putExtra("mBean", bean);
                context.startActivity(intent);
            }
        });
        String codeDes = cb.getCodeDes();
        // Without a code description only disdes is shown; otherwise code, a slash, the
        // description with 全价 removed, a space and disdes, e.g. code Y, description 经济舱全价 and
        // disdes 9折 give "Y/经济舱 9折".
        if (codeDes == null) {
            cangwei.setText(cb.getDisdes());
        } else {
            cangwei.setText(String.format("%s%s%s", cb.getCode(), "/", codeDes.replace("全价", "")) + " " + cb.getDisdes());
        }
        price.setText(String.format("￥%s", cb.getPrice()));
        // Seat number "A" is shown as 充足 instead of a count; getSeatNum must be non-null here.
        seatnum.setText(cb.getSeatNum().equals("A") ? "充足" : cb.getSeatNum() + "张");
        // Plentiful seats ("A") show the second booking label and hide the count; any other value
        // shows the first label and a count such as "3张".
        if (cb.getSeatNum().equals("A")) {
            itemHotelRoomInfoBookTv2.setVisibility(View.VISIBLE);
            itemHotelRoomInfoBookTv.setVisibility(View.GONE);
            seatnum.setVisibility(View.GONE);
        } else {
            itemHotelRoomInfoBookTv2.setVisibility(View.GONE);
            itemHotelRoomInfoBookTv.setVisibility(View.VISIBLE);
            seatnum.setVisibility(View.VISIBLE);
        }
        bean.isAirlineWei();

        //true 审批超标
        boolean weibei = totalPossible(cb);
        // The flag is written back onto the cabin bean so any code holding the same bean sees it,
        // and the local value is captured for the click callback below.
        if (weibei) {
            mWei.setVisibility(View.VISIBLE);
            cb.setWei(true);
        } else {
            mWei.setVisibility(View.GONE);
            cb.setWei(false);
        }
        // The listener field is read at tap time, so a listener set after the row was bound still
        // receives clicks.
        tuigaiqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.tuiGaiQianClick(position, weibei);
                }
            }
        });
        return inflate;
    }

    /**
     * 艙位是否超标
     */
    private boolean isCangweiWei(boolean isCollect, PlaneListBean.CangweisBean cangweiBean) {
        boolean isWeiBei = true;
        //低价突破
        cangweiBean.setLowestInThisFlight(true);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPrice() < cangweiBean.getPrice()) {
                cangweiBean.setLowestInThisFlight(false);
                break;
            }

        }

        if (isCollect) {
            return true;
        }

        PlanePolicyBean policyBean = MobileBussinessApplication.mPlanePolicy;
        if (policyBean == null) {
            return false;
        } else {
            //仓位折扣
            cangweiZheKou(policyBean, cangweiBean);

            if (policyBean.getFlightlimit() != 1 || cangweiBean.isLowestInThisFlight()) {
                //低价突破
                isWeiBei = false;
            }
        }
        return isWeiBei;
    }


    /**
     * 是否超标
     */
    private boolean totalPossible(PlaneListBean.CangweisBean cangweiBean) {
        // No policy loaded means nothing is flagged; with allowfly other than 1 every cabin is
        // flagged; with allowfly 1 the three checks run in order and the first true result skips
        // the rest.
        PlanePolicyBean policyBean = MobileBussinessApplication.mPlanePolicy;
        if (policyBean == null) {
            return false;
        } else {
            if (policyBean.getAllowfly() == 1) {
                //提前预定
                if (beforeDay(policyBean, cangweiBean)) return true;
                //低价突破
                if (isLowPrice(policyBean, cangweiBean)) return true;
                //仓位折扣
                if (cangweiZheKou(policyBean, cangweiBean)) return true;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 仓位折扣
     */
    private boolean cangweiZheKou(PlanePolicyBean policyBean, PlaneListBean.CangweisBean cangweiBean) {
        // Returns true only when cabinlimit is 1 and the discount rule below flags the cabin.
        boolean isBaoCun = false;
        if (policyBean.getCabinlimit() == 1) {
            boolean result = true;
            // For a limit above 100 and up to 120, farebase Y passes, B is flagged only when its
            // discount exceeds the limit, and any other farebase is flagged; e.g. limit 110 flags
            // B at 115 but not B at 105.
            if (policyBean.getCabinzhekou() <= 120 && policyBean.getCabinzhekou() > 100) {
                if (cangweiBean.getFarebase().equals("B")) {
                    if (!(cangweiBean.getDiscount() > policyBean.getCabinzhekou())) {
                        result = false;
                    }
                } else if (cangweiBean.getFarebase().equals("Y")) {
                    result = false;
                }
            } else {
                // Outside that band a limit over 120 flags nothing, while a limit of 100 or less
                // flags every non-Y fare and a Y fare whose discount exceeds it, e.g. limit 80
                // flags Y at 90 but not Y at 70.
                result = policyBean.getCabinzhekou() <= 100
                        && (!cangweiBean.getFarebase().equals("Y") || cangweiBean.getDiscount() > policyBean.getCabinzhekou());
            }

            //审批不拦截
            if (policyBean.getCabinzhekou() != 150) {
                isBaoCun = result;
            }
        }
        return isBaoCun;
    }

    /**
     * 高于最低价
     */
    private boolean isLowPrice(PlanePolicyBean policyBean, PlaneListBean.CangweisBean cangweiBean) {
        // Applies only when flightlimit is 1. Type 0 compares against this flight's lowest cabin
        // price and type 1 against the app-wide lowestPrice; a cabin costing exactly the reference
        // price is not flagged.
        if (policyBean.getFlightlimit() == 1) {
            if (policyBean.getFlightlowtype() == 0) {
                double price = bean.getLow().getPrice();
                if (cangweiBean.getPrice() > price) {
                    return true;
                }
            }

            if (policyBean.getFlightlowtype() == 1) {
                if (cangweiBean.getPrice() > MobileBussinessApplication.lowestPrice) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * 提前预定
     */
    private boolean beforeDay(PlanePolicyBean policyBean, PlaneListBean.CangweisBean cangweiBean) {
        if (policyBean.getAllowbefore() == 1) {
            String deptDate = bean.getDeptdate();
            // Today's midnight plus beforeday minus one days, in milliseconds, is compared with
            // the departure date, both parsed as yyyy-MM-dd: departure fewer than beforeday days
            // away is flagged, e.g. beforeday 3 flags today, tomorrow or two days out, but not
            // three.
            if (TimeUtils.getTimeStamp(TimeUtils.getToday(), "yyyy-MM-dd") + policyBean.getBeforeday() * 24 * 60 * 60 * 1000 - 24 * 60 * 60 * 1000L >= TimeUtils.getTimeStamp(deptDate, "yyyy-MM-dd")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Receives the row position and whether totalPossible flagged that cabin.
     */
    public interface OnTuiGaiQianClickListener {
        void tuiGaiQianClick(int postion, boolean isWei);
    }
}
