/*
 * Maps order status codes and approval status codes to the drawables used as status badges in the
 * car order detail. Both methods fetch the drawable through Utils.getDrawable on every call.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import android.graphics.drawable.Drawable;

import com.velratro.tmc.R;

import net.my.lib.Utils;

public class Helper {

    public static Drawable getOrderStatus(Integer status) {
        Drawable r = null;
        // Codes 1 to 10 each pick car_order_status_N, and any other code returns null. A null
        // status throws NullPointerException when the switch unboxes it.
        switch (status) {
            case 1:
                r = Utils.getDrawable(R.drawable.car_order_status_1);
                break;
            case 2:
                r = Utils.getDrawable(R.drawable.car_order_status_2);
                break;
            case 3:
                r = Utils.getDrawable(R.drawable.car_order_status_3);
                break;
            case 4:
                r = Utils.getDrawable(R.drawable.car_order_status_4);
                break;
            case 5:
                r = Utils.getDrawable(R.drawable.car_order_status_5);
                break;
            case 6:
                r = Utils.getDrawable(R.drawable.car_order_status_6);
                break;
            case 7:
                r = Utils.getDrawable(R.drawable.car_order_status_7);
                break;
            case 8:
                r = Utils.getDrawable(R.drawable.car_order_status_8);
                break;
            case 9:
                r = Utils.getDrawable(R.drawable.car_order_status_9);
                break;
            case 10:
                r = Utils.getDrawable(R.drawable.car_order_status_10);
                break;

            default:
        }
        return r;
    }

    public static Drawable getOrderApprovalStatus(Integer approveStatus) {
        Drawable r;
        // Unlike getOrderStatus, this method treats null as 0, so a null input does not throw.
        int as = approveStatus == null ? 0 : approveStatus;

        switch (as) {
        case 1:
            r = Utils.getDrawable(R.drawable.car_order_status_32);
            break;
        case 2:
            r = Utils.getDrawable(R.drawable.car_order_status_31);
            break;
        case 0:
            r = Utils.getDrawable(R.drawable.car_order_status_1);
            break;
        // Code 0 and every unknown value share the car_order_status_1 badge. Only codes 1 and 2
        // get their own drawables.
        default:
            r = Utils.getDrawable(R.drawable.car_order_status_1);
            break;
        }
        return r;
    }
}
