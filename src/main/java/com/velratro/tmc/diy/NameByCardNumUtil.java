/*
 * Chooses the label for the over-standard reason field from a card number read once from shared
 * preferences. When the stored value equals "DXGJ" the label is 异常原因, otherwise 超标原因. The
 * overloads apply that label, and where one is set a matching hint, to different view types.
 */
package com.velratro.tmc.diy;

import android.widget.TextView;

import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.ItemViewCorner;
import com.velratro.tmc.views.TextItem;

import net.my.lib.Utils;

public class NameByCardNumUtil {

    /**
     * Loaded once in the static initializer, so a preference written later is not picked up unless
     * this field is reassigned.
     */
    public static String cardNum = "";

    static {

        // Defaults to "" when the key is absent, which selects the 超标原因 wording.
        cardNum = (String) SPUtils.get(Utils.getContext(), "cardnum", "");

    }

    /**
     * 超标原因 or 异常原因
     */

    public static String chaobiaoName() {

        return cardNum.equals("DXGJ") ? "异常原因" : "超标原因";

    }

    public static String chaobiaoName(TextView textView) {

        String result = cardNum.equals("DXGJ") ? "异常原因" : "超标原因";
        textView.setText(result);

        return result;

    }

    public static String chaobiaoName(ItemView itemView) {

        String result = cardNum.equals("DXGJ") ? "异常原因" : "超标原因";
        itemView.setTitle(result);
        // This overload's hint says 请选择 (choose), while the ItemViewCorner overload below says 请输入
        // (enter).
        itemView.setHint(cardNum.equals("DXGJ") ? "请选择异常原因" : "请选择超标原因");

        return result;

    }

    public static void chaobiaoName(ItemViewCorner itemView) {

        itemView.setTitle(chaobiaoName());
        // The hint is "请输入" plus the label, for example 请输入超标原因 when the card number is not
        // "DXGJ".
        itemView.setHint(true, "请输入" + chaobiaoName());

    }

    public static void chaobiaoName(TextItem textItem) {

        textItem.setLeftText(chaobiaoName());

    }

}
