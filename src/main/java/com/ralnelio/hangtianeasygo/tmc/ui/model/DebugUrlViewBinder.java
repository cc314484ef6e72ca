/*
 * Draws each DebugUrl as a card in a MultiType list and lets a tap switch the app's server.
 * onCreateViewHolder inflates item_debug_url and keeps the parent's context, which
 * onBindViewHolder later uses to colour the card of the entry in use. A click marks that entry as
 * in use in Url.urls, hands its url to the network helpers, and redraws the whole list.
 */
package com.ralnelio.hangtianeasygo.tmc.ui.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.RxRetrofitManager;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.Url;

import me.drakeet.multitype.ItemViewBinder;

public class DebugUrlViewBinder extends ItemViewBinder<DebugUrl, DebugUrlViewBinder.ViewHolder> {
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.name)
        TextView name;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    private Context context;
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_debug_url, parent, false);
        // Set on each create, so it is available by the time onBindViewHolder needs it for
        // colours.
        context=parent.getContext();
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final DebugUrl debugUrl) {
        holder.name.setText(debugUrl.getName());
        holder.info.setText(debugUrl.getUrl());
        // colorPrimary for an entry whose isUsing is true, white for the rest.
        holder.cardView.setCardBackgroundColor(context.getResources().getColor(debugUrl.isUsing() ? R.color.colorPrimary : R.color.white));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every entry in Url.urls with a different url string is cleared; one with the
                // same url keeps its flag, so duplicates of the chosen url can stay highlighted.
                for (DebugUrl d : Url.urls) {
                    if (!debugUrl.getUrl().equals(d.getUrl())) {
                        d.setUsing(false);
                    }
                }
                debugUrl.setUsing(true);
                // setServer is called with Url.getUrl() and then with the chosen url, so the
                // chosen url is the last value handed over; RetrofitUtil and DataManager receive
                // the same url.
                RxRetrofitManager.getInstance().setServer(Url.getUrl());
                RxRetrofitManager.getInstance().setServer(debugUrl.getUrl());
                RetrofitUtil.setUrl(debugUrl.getUrl());
                DataManager.INSTANCE.setUrl(debugUrl.getUrl());
                // A full refresh is needed because the colours of other cards change, not only
                // this one.
                getAdapter().notifyDataSetChanged();
                ToastUtils.showTextToast(debugUrl.getName()+debugUrl.getUrl()+"服务器初始化成功！");

            }
        });
    }


}
