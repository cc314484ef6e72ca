/*
 * Renders TextActivityModel items as RecyclerView rows for BaseClickItemViewBinder. Each row is
 * inflated from item_text_activity_model, and ButterKnife binds its two TextViews. The title shows
 * the simple name of the model's class and the info line shows intentValue. Tapping the row starts
 * the model's Intent through the inherited context.
 */
package com.ralnelio.hangtianeasygo.tmc.common.dialog.text;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.BaseClickItemViewBinder;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.OnItemAllClickListener;

public class TextActivityModelViewBinder extends BaseClickItemViewBinder<TextActivityModel, TextActivityModelViewBinder.ViewHolder> {

    public TextActivityModelViewBinder(OnItemAllClickListener<TextActivityModel> onItemAllClickListener) {
        super(onItemAllClickListener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        super.onCreateViewHolder(inflater, parent);
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_text_activity_model, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final TextActivityModel textActivityModel) {

        holder.info.setText(textActivityModel.intentValue);
        // aClass must be non-null, or getSimpleName throws a NullPointerException during binding.
        holder.title.setText(textActivityModel.aClass.getSimpleName());

        // The click listener is replaced on every bind, so a recycled row always starts the Intent
        // of the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(textActivityModel.intent);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.info)
        TextView info;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
