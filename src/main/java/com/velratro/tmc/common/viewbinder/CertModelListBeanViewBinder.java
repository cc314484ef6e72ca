/*
 * Lists certificate types as centred text rows built in code. Each row shows the type's name and
 * passes its tap through OnItemClick with the item and its position.
 */
package com.velratro.tmc.common.viewbinder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.common.bean.EmpAllCertInfoBean;

import me.drakeet.multitype.ItemViewBinder;

import net.my.lib.interfaces.OnItemClick;

/** A certificate type of the employee in the certificate picker; a tap hands it and its row to the listener. */
public class CertModelListBeanViewBinder extends ItemViewBinder<EmpAllCertInfoBean.CertModelListBean, CertModelListBeanViewBinder.ViewHolder> {
    private final OnItemClick<EmpAllCertInfoBean.CertModelListBean> onItemClick;

    public CertModelListBeanViewBinder(OnItemClick<EmpAllCertInfoBean.CertModelListBean> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Same row look as the latest-arrival hour picker: 16 sp text, a white background and 36
        // pixels of padding above and below.
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
        text.setTextColor(0xFF333333);
        text.setBackgroundColor(0xFFFFFFFF);
        text.setPadding(0, 36, 0, 36);
        return new ViewHolder(text);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EmpAllCertInfoBean.CertModelListBean item) {
        holder.text.setText(item.getCerttypeName());
        // getPosition reads the holder's position at bind time, and the listener is rebuilt on
        // every bind, so a recycled row reports the item it now shows.
        holder.text.setOnClickListener(onItemClick.onItemClick(item, getPosition(holder)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
