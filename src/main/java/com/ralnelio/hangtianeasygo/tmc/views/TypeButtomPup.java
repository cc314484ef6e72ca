/*
 * Shows a bottom sheet that lists business types and hands the picked entry's name and value to a
 * callback supplied by the caller. The list comes in through the constructor, and the callback
 * through the constructor or setListener. onCreate binds the close icon and the list, fills the
 * list through the inner adapter, and makes each row tap report its entry and then close the
 * sheet. The close icon only closes the sheet.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.bean.BusinessTypeBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

public class TypeButtomPup extends BottomPopupView {
    @BindView(R.id.type_delete_img)
    ImageView typeDeleteImg;
    @BindView(R.id.pup_type_rv)
    RecyclerView pupTypeRv;
    private Context mContext;
    private onListener listener;
    /**
     * The adapter and the click handler both use this list, so a row position maps straight to its
     * bean here.
     */
    private List<BusinessTypeBean> mList;

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    /**
     * This constructor leaves mList null.
     */
    public TypeButtomPup(@NonNull Context context, onListener listener) {
        super(context);
        this.mContext = context;
        this.listener = listener;
    }

    public TypeButtomPup(@NonNull Context context, List<BusinessTypeBean> list, onListener listener) {
        super(context);
        this.mContext = context;
        this.listener = listener;
        this.mList = list;
    }

    @Override
    protected int getMaxHeight() {
        // The sheet is limited to 80% of the window height, so a 2000 px window gives a maximum of
        // 1600 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.8f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.type_buttom_com;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to run before pupTypeRv is used, because the annotated fields stay null
        // until ButterKnife fills them and hooks onViewClicked to the close icon.
        ButterKnife.bind(this);
        PopAdaper adaper = new PopAdaper(R.layout.item_pup_person, mList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        pupTypeRv.setLayoutManager(manager);
        pupTypeRv.setAdapter(adaper);
        adaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The name and value of the tapped row go to the listener first, and only then
                // does the sheet close.
                listener.OnListener(mList.get(position).getName() + "", mList.get(position).getValue());
                dismiss();
            }
        });


    }

    @OnClick(R.id.type_delete_img)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * The callback gets the chosen entry's name as str and its value as num.
     */
    public interface onListener {
        void OnListener(String str, String num);
    }

    class PopAdaper extends BaseQuickAdapter<BusinessTypeBean, BaseViewHolder> {
        public PopAdaper(int layoutResId, @Nullable List<BusinessTypeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BusinessTypeBean item) {
            // A row shows only the name; the value is passed on only when the row is clicked.
            helper.setText(R.id.person_tv, item.getName());
        }
    }
}
