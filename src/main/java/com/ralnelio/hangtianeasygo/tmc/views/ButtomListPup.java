/*
 * Shows a bottom sheet listing people by name in a RecyclerView, backed by the list passed to the
 * constructor. Tapping a row sends that entry's employee id, as text, to the listener and then
 * dismisses the sheet. The close image dismisses it without a callback. The sheet's height is
 * capped at 80% of the window.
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
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply.ReimReturnBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

/**
 * @Description: 展示Recycler列表，选择之后回调所选项的员工id
 */
public class ButtomListPup extends BottomPopupView {
    @BindView(R.id.pup_person)
    RecyclerView pupPerson;
    @BindView(R.id.type_delete_img)
    ImageView typeDeleteImg;
    private onListener listener;
    private Context mContext;
    /**
     * The same list is handed to the adapter, so a row position indexes this list directly.
     */
    private List<ReimReturnBean> mReimReturnBean;

    public interface onListener {
        void OnListener(String  itemName );
    }


    public ButtomListPup(@NonNull Context context, List<ReimReturnBean> mReimReturnBean, onListener listener) {
        super(context);
        this.mReimReturnBean = mReimReturnBean;
        this.mContext = context;
        this.listener = listener;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Each row uses item_pup_person and shows one entry of mReimReturnBean.
        PopAdaper adaper = new PopAdaper(R.layout.item_pup_person, mReimReturnBean);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        pupPerson.setLayoutManager(layoutManager);
        pupPerson.setAdapter(adaper);


        adaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Concatenating with an empty string turns the employee id into text. The listener
                // must be non-null by the time a row is tapped.
                listener.OnListener(mReimReturnBean.get(position).getEmployeeid()+"");
                dismiss();
            }
        });

    }

    /**
     * Closes without calling the listener, so the caller gets no value when nothing is chosen.
     */
    @OnClick(R.id.type_delete_img)
    public void onViewClicked() {
        dismiss();
    }


    public void setListener(onListener listener) {
        this.listener = listener;
    }


    @Override
    protected int getMaxHeight() {
        // Limits the popup to 80% of the window height; for example, a 2000-pixel window gives
        // 1600 pixels, and a longer list scrolls inside the RecyclerView.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pup_person;
    }


    /**
     * Minimal adapter that binds only the name of each ReimReturnBean.
     */
    class PopAdaper extends BaseQuickAdapter<ReimReturnBean, BaseViewHolder> {

        public PopAdaper(int layoutResId, @Nullable List<ReimReturnBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReimReturnBean item) {
            helper.setText(R.id.person_tv, item.getName());
        }
    }


}
