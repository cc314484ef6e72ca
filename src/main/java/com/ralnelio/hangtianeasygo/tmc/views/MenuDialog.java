/*
 * Shows a bottom-anchored dialog that lists approval levels. Each row has a checkbox and a
 * horizontal strip of numbered approver names, and tapping a row makes it the only checked level.
 * The Builder inflates the layout and wires the close image and the confirm button. setBeanList
 * puts the list into a static field that MenuAdapter both reads and edits. A click dismisses the
 * dialog when auto-dismiss is on, then tells the OnListener about the cancel, or passes the list
 * to confirm, where the check flags carry the user's choice.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ApproveLevelBean;
import com.hjq.base.BaseDialog;
import com.hjq.base.BaseDialogFragment;
import com.hjq.base.BaseRecyclerViewAdapter;

import java.util.List;

public final class MenuDialog {

    /**
     * Static so that the static nested MenuAdapter can read it and change its check flags; it
     * holds whichever list the most recent setBeanList call stored, for every Builder.
     */
    private static List<ApproveLevelBean> approveLevelBeans;

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickListener {

        private ImageView mCancelView;
        private Button confiemBtn;

        private RecyclerView mRecyclerView;

        private MenuAdapter mAdapter;
        private boolean mAutoDismiss = true;
        private FragmentActivity activity;

        private OnListener mListener;



        /**
         * The listeners are attached right away, so the layout must contain the list, close image
         * and confirm button IDs looked up here.
         */
        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_menu);
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
            setGravity(Gravity.BOTTOM);

            mRecyclerView = findViewById(R.id.rv_dialog_menu_list);
            mCancelView = findViewById(R.id.dialog_close_img);
            confiemBtn = findViewById(R.id.dialog_to_confirm_btn);
            confiemBtn.setOnClickListener(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mCancelView.setOnClickListener(this);
        }


        /**
         * Width always fills the parent; with isTwo the height is half the default display's
         * height in pixels (a 1920-pixel display gives 960), otherwise the dialog wraps its
         * content.
         */
        public Builder setDialogHeight(boolean isTwo){
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(dm);
            Display display = getActivity().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高

            setWidth(LinearLayout.LayoutParams.FILL_PARENT);// 设置dialog的宽度为屏幕的宽度

            if (isTwo){
                // 这里设置高度为屏幕高度的一半
                setHeight((int) (display.getHeight() * 0.5));
            }else {
                setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            }

            return this;
        }



        /**
         * 设置数据
         */
        public Builder setBeanList(List<ApproveLevelBean> list) {
            // The list object itself is kept, not a copy, so the setCheck calls made by the rows
            // change these same beans that onConfirm later hands back.
            approveLevelBeans = list;
            mAdapter = new MenuAdapter(R.layout.item_dialog_menu, approveLevelBeans, activity);
            mRecyclerView.setAdapter(mAdapter);
            return this;
        }

        public Builder setCancel(CharSequence text) {
            return this;
        }

        /**
         * 设置点击按钮后是否自动消失
         */
        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Dismissal runs before either callback, whichever view was clicked, when auto-dismiss
            // is on.
            if (mAutoDismiss) {
                dismiss();
            }

            if (v == mCancelView) {
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }


            if (v == confiemBtn) {
                if (mListener != null) {
                    mListener.onConfirm(getDialog(), approveLevelBeans);
                }
            }
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // Same order as onClick: dismiss first, then report the tapped position.
            if (mAutoDismiss) {
                dismiss();
            }

            if (mListener != null) {
                mListener.onSelected(getDialog(), position, "dede");
            }
        }
    }

    /**
     * Binds one approval level per row, with a nested adapter for that level's approvers.
     */
    private static final class MenuAdapter extends BaseQuickAdapter<ApproveLevelBean, BaseViewHolder> {
        private Activity mActivity;

        public MenuAdapter(int layoutResId, @Nullable List<ApproveLevelBean> data, Activity activity) {
            super(layoutResId, data);
            mActivity = activity;
        }

        @Override
        protected void convert(BaseViewHolder helper, ApproveLevelBean item) {

            // Name and check state are read from the shared static list by layout position, not
            // from the item argument.
            int position = helper.getLayoutPosition();
            View lineView = helper.getView(R.id.item_dialog_menu_line);
            // Hides the divider only on the last row; with 3 items, position 2 gives 2 + 1 == 3,
            // so that row has no line.
            if (position + 1 == mData.size()) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }


            helper.setText(R.id.dialog_item_gz_tv,approveLevelBeans.get(position).getName());


            CheckBox isCheck = helper.getView(R.id.dialog_item_menu_info_cb);
            RecyclerView childRv = helper.getView(R.id.item_child_rv);
            LinearLayout dialogLl= helper.getView(R.id.dialog_ll);
            isCheck.setChecked(approveLevelBeans.get(position).isCheck());

            // Clears every flag and then sets only the tapped row, so at most one level stays
            // checked. The position is read when the tap happens, not the one captured at bind
            // time, and notifyDataSetChanged rebinds every row so all checkboxes match the new
            // flags.
            dialogLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0;i<approveLevelBeans.size();i++){
                        approveLevelBeans.get(i).setCheck(false);
                    }

                    approveLevelBeans.get(helper.getLayoutPosition()).setCheck(true);

                    MenuAdapter.this.notifyDataSetChanged();
                }
            });

            // Each bind builds a new horizontal layout manager and child adapter from this row's
            // approver list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
            ChildMenuDialogAdapter childMenuDialogAdapter = new ChildMenuDialogAdapter(R.layout.dialog_item_name,approveLevelBeans.get(position).getShenpirens());


            childRv.setLayoutManager(linearLayoutManager);
            childRv.setAdapter(childMenuDialogAdapter);


        }


    }

    /**
     * Shows each approver's name and a 1-based order number, so layout position 0 shows "1".
     */
    private  static  class ChildMenuDialogAdapter extends BaseQuickAdapter<ApproveLevelBean.ShenpirensBean, BaseViewHolder> {

        public ChildMenuDialogAdapter(int layoutResId, @Nullable List<ApproveLevelBean.ShenpirensBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApproveLevelBean.ShenpirensBean item) {

            helper.setText(R.id.dialog_child_item_name_tv,item.getName());
            int num = helper.getLayoutPosition()+1;
            helper.setText(R.id.dialog_item_num,num+"");
        }
    }


    /**
     * onCancel follows the close image and onConfirm follows the confirm button, the latter
     * receiving the shared list whose check flags mark the chosen level.
     */
    public interface OnListener {

        /**
         * 当某个选项被点击时回调
         *
         * @param dialog                对话框对象
         * @param position              条目位置
         * @param text                  条目文本
         */
        void onSelected(Dialog dialog, int position, String text);

        void onCancel(Dialog dialog);
        void onConfirm(Dialog dialog, List<ApproveLevelBean> approveLevelBeans);

    }
}
