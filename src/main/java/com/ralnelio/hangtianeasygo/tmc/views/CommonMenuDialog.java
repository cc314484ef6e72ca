/*
 * Shows a bottom-sheet list of BxReasonBean items with an optional cancel line and reports the
 * tapped position and item. The builder fills a RecyclerView through MenuAdapter, which draws each
 * item's name and shows a check mark when isSelect is true. Its backgrounds change with the item's
 * place in the list. Tapping an item or cancel first dismisses the dialog when auto-dismiss is on,
 * then calls the listener if one is set.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply.BxReasonBean;
import com.hjq.base.BaseDialog;
import com.hjq.base.BaseDialogFragment;
import com.hjq.base.BaseRecyclerViewAdapter;

import java.util.List;

/**
 *    desc   : 通用选择 Dialog
 */
public class CommonMenuDialog {

    /**
     * Typed by the item bean, but the builder stores it raw, so onSelected receives whatever bean
     * the adapter holds at that position.
     */
    public interface OnListener<T extends BxReasonBean> {

        /**
         * 条目被选择时回调
         */
        void onSelected(Dialog dialog, int position, T bean);

        /**
         * 点击取消时回调
         */
        void onCancel(Dialog dialog);
    }

    public static final class Builder extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickListener {

        private RecyclerView mRecyclerView;
        private MenuAdapter mAdapter;
        private TextView mCancelView;

        /** 是否自动关闭Dialog标志 */
        private boolean mAutoDismiss = true;
        
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_common_menu);
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
            setGravity(Gravity.BOTTOM);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);

            mRecyclerView = findViewById(R.id.rv_dialog_menu_list);
            mCancelView = findViewById(R.id.tv_dialog_menu_cancel);

            // 初始化 RecyclerView 列表
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mAdapter = new MenuAdapter(getContext());
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);

            mCancelView.setOnClickListener(this);
        }

        /**
         * The adapter takes the list as given; isSelect on each bean decides which rows show a
         * check mark.
         */
        public Builder setList(List<BxReasonBean> list) {
            mAdapter.setData(list);
            return this;
        }

        /**
         * 设置取消
         */
        public Builder setCancel(int id) {
            return setCancel(getText(id));
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            // A null or empty text hides the cancel line entirely instead of showing a blank row.
            mCancelView.setVisibility(text == null || "".equals(text.toString()) ? View.GONE : View.VISIBLE);
            return this;
        }

        /**
         * 当前是否使用自动关闭
         *
         * @param dismiss           是否启用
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
            if (mAutoDismiss) {
                dismiss();
            }

            // Item taps are handled in onItemClick, so this only needs to react to the cancel
            // view.
            if (v == mCancelView && mListener != null) {
                mListener.onCancel(getDialog());
            }
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            if (mAutoDismiss) {
                dismiss();
            }

            if (mListener != null) {
                // The bean is read from the adapter at the tapped position, so it matches the list
                // passed to setList.
                mListener.onSelected(getDialog(), position, mAdapter.getItem(position));
            }
        }
    }

    /**
     * 适配器
     */
    private final static class MenuAdapter extends BaseRecyclerViewAdapter<BxReasonBean,MenuAdapter.ViewHolder> {

        private MenuAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(parent, R.layout.dialog_item_hotel_dialog);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.mTextView.setText(getItem(position).getName());
            if (getItem(position).isSelect()) {
                holder.mDialogImg.setVisibility(View.VISIBLE);
            }else{
                holder.mDialogImg.setVisibility(View.GONE);
            }
            // Backgrounds depend on the item's place in the list: with three items, row 0 gets the
            // top shape with a divider, row 1 the middle shape with a divider, and row 2 the
            // bottom shape without one. A single item gets the full shape and no divider.
            if (position == 0) {
                if (getItemCount() == 1) {
                    holder.itemView.setBackgroundResource(R.drawable.dialog_menu_item);
                    holder.mView.setVisibility(View.GONE);
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.dialog_menu_item_top);
                    holder.mView.setVisibility(View.VISIBLE);
                }
            } else if (position == (getItemCount() - 1)) {
                holder.itemView.setBackgroundResource(R.drawable.dialog_menu_item_bottom);
                holder.mView.setVisibility(View.GONE);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.dialog_menu_item_middle);
                holder.mView.setVisibility(View.VISIBLE);
            }
        }

        final class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder {

            private TextView mTextView;
            private ImageView mDialogImg;
            private View mView;


            
            /**
             * Looks up the name, check image and divider views that onBindViewHolder sets for each
             * row.
             */
            private ViewHolder(ViewGroup parent, int layoutId) {
                super(parent, layoutId);
                mTextView = (TextView) findViewById(R.id.tv_dialog_menu_name);
                mDialogImg = (ImageView) findViewById(R.id.dialog_item_select_img);
                mView = (View) findViewById(R.id.v_dialog_menu_line);
            }
        }
    }
}
