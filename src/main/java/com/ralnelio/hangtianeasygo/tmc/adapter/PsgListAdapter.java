/*
 * Lists the passengers picked for a booking, each row showing name, certificate number and a
 * delete icon. Tapping delete removes that passenger from the list the caller passed in, redraws,
 * and then calls OnPsgChangeListener so the owner can react to the new list. setIsMore, with the
 * train flag also set, caps the visible rows at five; without the train flag the full list is
 * shown.
 */
package com.ralnelio.hangtianeasygo.tmc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;

import java.util.List;

import net.my.lib.UserBean;

public class PsgListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<UserBean> list;
    private OnPsgChangeListener listener;
    /**
     * Both flags start false, so until setIsMore is called getCount returns the full list size.
     */
    private boolean mIsMore=false;
    private boolean mIsTrain=false;

    public PsgListAdapter(Context context, List<UserBean> list, OnPsgChangeListener listener) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Only stores the flags: the cap takes effect the next time getCount is asked, and nothing
     * here triggers a redraw.
     */
    public void setIsMore(boolean isMore,boolean isTrain) {
        mIsMore=isMore;
        mIsTrain=isTrain;
    }

    @Override
    public int getCount() {
        // Non-train lists ignore mIsMore entirely.
        if (!mIsTrain){
            return list.size();
        }else {
            // For trains with mIsMore set, show at most five passengers
            if (mIsMore){
                // With 7 passengers this returns 5, with 3 it returns 3; passengers past the fifth
                // stay in the list but get no row.
                if(list.size()>=5){
                    return 5;
                }else {
                    return list.size();
                }
            }else {
                return list.size();
            }
        }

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_train_book_psg, null);
        TextView tvName = v.findViewById(R.id.item_train_book_psg_name);
        TextView tvNo = v.findViewById(R.id.item_train_book_psg_no);
        ImageView ivDel = v.findViewById(R.id.item_train_book_psg_del);
       // The delete icon is hidden when ifallowbook is 0 and shown for any other value; with no
       // user info loaded it keeps the layout's own visibility.
       if (MobileBussinessApplication.mUserInfoBean != null) {
            ivDel.setVisibility(MobileBussinessApplication.mUserInfoBean.getIfallowbook() == 0 ? View.GONE : View.VISIBLE);
        }
        UserBean bean = list.get(position);
        tvName.setText(bean.getName());
        // Type "1" numbers go through MUtils.setDatasFormat; other types show the number as
        // stored.
        if (bean.getCerttype().equals("1")) {
            tvNo.setText(MUtils.setDatasFormat(bean.getCertno()));
        } else {
            tvNo.setText(bean.getCertno());
        }
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes from the caller's own list object and redraws before notifying, so the
                // listener already sees the shortened list; position is the one captured when this
                // row was bound.
                list.remove(position);
                notifyDataSetChanged();
                listener.onPsgChange();
            }
        });
        return v;
    }

    public interface OnPsgChangeListener {
        void onPsgChange();
    }
}
