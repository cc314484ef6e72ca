// Stand-in for the hjq dialog/adapter base classes (com.hjq.base, com.hjq.dialog), not served by Maven Central: the members this app calls.
package com.hjq.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/** Holds the Builder the app's dialogs extend. */
public class BaseDialogFragment {

    /**
     * Builds a BaseDialog from a content view (inflated at once, so its views can be looked up
     * and wired before the dialog exists) plus window gravity, size, animation and listeners.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {

        private static final Handler HANDLER = new Handler(Looper.getMainLooper());

        private final FragmentActivity mActivity;
        private View mContentView;
        private BaseDialog mDialog;
        private int mGravity = Gravity.CENTER;
        private int mAnimStyle = BaseDialog.AnimStyle.IOS;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;
        private DialogInterface.OnKeyListener mOnKeyListener;
        private final List<BaseDialog.OnShowListener> mOnShowListeners = new ArrayList<>();
        private final List<BaseDialog.OnDismissListener> mOnDismissListeners = new ArrayList<>();

        public Builder(FragmentActivity activity) {
            mActivity = activity;
        }

        public B setContentView(int layoutId) {
            mContentView = LayoutInflater.from(mActivity).inflate(layoutId, new FrameLayout(mActivity), false);
            return (B) this;
        }

        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            return mContentView.findViewById(id);
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setAnimStyle(int resId) {
            mAnimStyle = resId;
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public B setOnKeyListener(DialogInterface.OnKeyListener listener) {
            mOnKeyListener = listener;
            return (B) this;
        }

        public B addOnShowListener(BaseDialog.OnShowListener listener) {
            mOnShowListeners.add(listener);
            return (B) this;
        }

        public B addOnDismissListener(BaseDialog.OnDismissListener listener) {
            mOnDismissListeners.add(listener);
            return (B) this;
        }

        public Context getContext() {
            return mActivity;
        }

        public FragmentActivity getActivity() {
            return mActivity;
        }

        public Resources getResources() {
            return mActivity.getResources();
        }

        public CharSequence getText(int id) {
            return mActivity.getText(id);
        }

        public String getString(int id) {
            return mActivity.getString(id);
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public boolean postDelayed(Runnable r, long delayMillis) {
            return HANDLER.postDelayed(r, delayMillis);
        }

        /** Builds the dialog (once content, window and listeners are set). */
        public BaseDialog create() {
            // This stub creates and shows a plain dialog that no DialogFragment holds, unlike the
            // hjq builder, which shows a BaseDialogFragment through the activity's fragment
            // manager; so nothing here recreates the dialog after a configuration change such as a
            // rotation.
            mDialog = new BaseDialog(mActivity);
            if (mContentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }
            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
            if (params != null) {
                mDialog.setContentView(mContentView, params);
            } else {
                mDialog.setContentView(mContentView);
            }
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCancelable);
            if (mOnKeyListener != null) mDialog.setOnKeyListener(mOnKeyListener);
            for (BaseDialog.OnShowListener l : mOnShowListeners) mDialog.addOnShowListener(l);
            for (BaseDialog.OnDismissListener l : mOnDismissListeners) mDialog.addOnDismissListener(l);
            Window window = mDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = mWidth;
                attributes.height = mHeight;
                attributes.gravity = mGravity;
                attributes.windowAnimations = mAnimStyle;
                window.setAttributes(attributes);
            }
            return mDialog;
        }

        public BaseDialog show() {
            BaseDialog dialog = create();
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            if (mDialog != null) mDialog.dismiss();
        }
    }
}
