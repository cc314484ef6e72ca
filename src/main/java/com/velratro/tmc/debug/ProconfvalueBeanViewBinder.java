/*
 * Renders each ProconfvalueBean as a list row with its name as a label, its value in an editable
 * field, and a save button. onCreateViewHolder inflates the row layout, the ViewHolder binds its
 * widgets through ButterKnife, and onBindViewHolder fills them for each item. Pressing save shows
 * the field's current text in a toast.
 */
package com.velratro.tmc.debug;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.liubo.allforoneiolllkit.iolllfunction.ClickListener;

import me.drakeet.multitype.ItemViewBinder;

import net.my.lib.ComSettingBean;
import net.my.lib.Utils;

public class ProconfvalueBeanViewBinder extends ItemViewBinder<ComSettingBean.ProductSetBean.ProconfvalueBean, ProconfvalueBeanViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View root = inflater.inflate(R.layout.hotel_item_proconfvalue_bean, parent, false);
        return new ProconfvalueBeanViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(final @NonNull ViewHolder holder, @NonNull ComSettingBean.ProductSetBean.ProconfvalueBean item) {
        holder.keyTv.setText(item.getName());
        holder.valueEt.setText(item.getValue());
        // Holders are recycled, so the listener is replaced on every bind. It reads the EditText
        // when clicked, so the toast shows the edited text, not the bean's original value.
        holder.saveBtn.setOnClickListener(new ClickListener(v -> {
            Utils.toast(holder.valueEt.getText().toString() + "");
        }));
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.key_tv)
        TextView keyTv;
        @BindView(R.id.value_et)
        EditText valueEt;
        @BindView(R.id.save_btn)
        Button saveBtn;

        /**
         * ButterKnife.bind fills the three annotated fields from the row; they stay null until
         * this runs.
         */
        ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
