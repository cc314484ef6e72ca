package com.ralnelio.hangtianeasygo.tmc.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.ListAdapter;

import com.ralnelio.hangtianeasygo.tmc.bean.CommonDialogBean;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.NewResult;
import com.ralnelio.hangtianeasygo.tmc.train.bean.SelectionBean;
import com.ralnelio.hangtianeasygo.tmc.views.MyDialog;
import com.ralnelio.hangtianeasygo.tmc.views.MyPickerView;

import net.my.lib.UserBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The travel screens' dialogs: messages with one or two buttons, the service phone, pickers, and the notices
 * the server has for a page.
 */
public class DialogUtil {

    private static final String SERVICE_PHONE = "400 000 0000";

    /** Shows {@code msg} under {@code title} with a left and a right button (an empty text leaves it out). */
    public static MyDialog showDialog(Context context, String title, String left, String right, String msg,
                                      MyDialog.OnButtonClickListener listener) {
        MyDialog dialog = new MyDialog(context, title, left, right, msg, listener);
        dialog.show();
        return dialog;
    }

    /** As showDialog, but back and touches outside don't close it: one of its buttons must be pressed. */
    public static MyDialog showDialogCanTCanCel(Context context, String title, String left, String right, String msg,
                                                MyDialog.OnButtonClickListener listener) {
        MyDialog dialog = new MyDialog(context, title, left, right, msg, listener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /** A message with a single 知道了 button. */
    public static MyDialog showCancelDialog(Context context, String title, String msg) {
        return showDialog(context, title, "知道了", "", msg, null);
    }

    /** A long policy text with a single 知道了 button. */
    public static MyDialog showPolicyDialogAll(Context context, String title, String msg) {
        return showCancelDialog(context, title, msg);
    }

    /** Offers to call the service phone. */
    public static MyDialog callPhoneDialog(final Context context) {
        return showDialog(context, "客服电话", "取消", "呼叫", SERVICE_PHONE, new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                AppUtils.callPhone(context, SERVICE_PHONE);
            }
        });
    }

    /** A reimbursement payee who is the employee himself can't be removed. */
    public static MyDialog bxPersonalDialog(Context context) {
        return showCancelDialog(context, "温馨提示", "本人为默认报销人，不能删除");
    }

    /** The car policy rows in a list. */
    public static AlertDialog showCarPolicyDialog(Context context, ListAdapter adapter) {
        return new AlertDialog.Builder(context).setTitle("用车政策").setAdapter(adapter, null)
                .setPositiveButton("知道了", null).show();
    }

    /** Picks one of {@code types}, {@code position} checked first. */
    public static MyPickerView showExpandablePickDialog(Activity activity, String title, int position,
                                                       List<SelectionBean> types, MyPickerView.OnPickerViewSure listener) {
        List<String> names = new ArrayList<>();
        for (SelectionBean t : types) {
            names.add(t.getName());
        }
        MyPickerView picker = new MyPickerView(activity, title, names, position, listener);
        picker.show();
        return picker;
    }

    /** Picks one of {@code items}, {@code position} checked first. */
    public static MyPickerView showPickerPopWithSureHeight(Activity activity, String title, int position,
                                                          List<? extends MyPickerView.Selection> items,
                                                          MyPickerView.OnPickerViewSure listener) {
        List<String> names = new ArrayList<>();
        for (MyPickerView.Selection s : items) {
            names.add(s.getName());
        }
        MyPickerView picker = new MyPickerView(activity, title, names, position, listener);
        picker.show();
        return picker;
    }

    /** A date picker on {@code date} ("yyyy-MM-dd"), or on today when it is empty. */
    public static DatePickerDialog showDatePicker(Activity activity, String date, DatePickerDialog.OnDateSetListener listener) {
        Calendar c = Calendar.getInstance();
        if (date != null && !date.isEmpty()) {
            c.setTimeInMillis(TimeUtils.getyyMMddToLong(date));
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, listener, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
        return dialog;
    }

    /** The travellers' employee ids, comma-separated. */
    public static String getPersonIds(List<UserBean> users) {
        return AppUtils.getPersonIds(users);
    }

    /**
     * Asks the server for the notices of a page ({pageCode, proType, loginComId, loginEmpId}) and shows each as a
     * dialog on {@code activity}.
     */
    public static void commonRequest(Map<String, Object> map, final Context context, final Activity activity) {
        DataManager.INSTANCE.getAllMsg(map).subscribe(new Observer<NewResult<ArrayList<CommonDialogBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(NewResult<ArrayList<CommonDialogBean>> result) {
                if (result.getStatus() != 200 || result.getData() == null || activity.isFinishing()) {
                    return;
                }
                for (CommonDialogBean bean : result.getData()) {
                    showCancelDialog(activity, bean.getTitle(), bean.getContent());
                }
            }

            @Override
            public void onError(Throwable e) {
                LogFactory.e("commonRequest: " + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
