package com.velratro.tmc.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.velratro.tmc.hotel.bean.newbean.OrderApproval;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppformApprove;
import com.iolll.liubo.ifunction.IFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * The approval-opinion dialog (its text goes to the callback on "提交"; "取消" drops it) and the
 * approvers whose decided opinions a detail screen lists.
 */
public class ApproveReasonDialogUtil {

    public static void showDialog(FragmentManager fragmentManager, IFunction<String, Void> onSubmit) {
        ReasonDialog dialog = new ReasonDialog();
        dialog.onSubmit = onSubmit;
        dialog.show(fragmentManager, ReasonDialog.class.getSimpleName());
    }

    /** The same dialog for a caller that only consumes the opinion. */
    public static void showDialog(FragmentManager fragmentManager, IFunction.Run<String> onSubmit) {
        showDialog(fragmentManager, content -> {
            onSubmit.run(content);
            return null;
        });
    }

    /** The order's approvers who have decided (status not 0), in the given order. */
    public static List<OrderApproval> getApprovalsed(List<OrderApproval> approvals) {
        List<OrderApproval> list = new ArrayList<>();
        if (approvals == null) return list;
        for (OrderApproval approval : approvals) {
            if (approval.getStatus() != 0) {
                list.add(approval);
            }
        }
        return list;
    }

    /** VISIBLE when some approver of the order has decided, else GONE. */
    public static int isShowApproveReasonForOrderApproval(List<OrderApproval> approvals) {
        return getApprovalsed(approvals).isEmpty() ? View.GONE : View.VISIBLE;
    }

    /** The approvers who decided (1 passed, 2 rejected) and gave an opinion, in the given order. */
    public static List<CrmAppformApprove> getCrmAppformApproved(List<CrmAppformApprove> approves) {
        List<CrmAppformApprove> list = new ArrayList<>();
        if (approves == null) return list;
        for (CrmAppformApprove approve : approves) {
            if ((approve.getOpstatus() == 1 || approve.getOpstatus() == 2) && !TextUtils.isEmpty(approve.getApproveReason())) {
                list.add(approve);
            }
        }
        return list;
    }

    /** VISIBLE when some approver left an opinion, else GONE. */
    public static int isShowApproveReasonForCrmAppformApprove(List<CrmAppformApprove> approves) {
        return getCrmAppformApproved(approves).isEmpty() ? View.GONE : View.VISIBLE;
    }

    public static class ReasonDialog extends DialogFragment {
        IFunction<String, Void> onSubmit;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Made anew by the system (rotation, restore) it has no callback for the opinion, so
            // it closes and the user opens it again from the screen's button.
            if (onSubmit == null) dismiss();
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            final EditText editText = new EditText(requireContext());
            editText.setHint("请填写审批意见");
            return new AlertDialog.Builder(requireContext())
                    .setTitle("审批意见")
                    .setView(editText)
                    .setPositiveButton("提交", (d, which) -> {
                        if (onSubmit != null) onSubmit.apply(editText.getText().toString().trim());
                    })
                    .setNegativeButton("取消", null)
                    .create();
        }
    }
}
