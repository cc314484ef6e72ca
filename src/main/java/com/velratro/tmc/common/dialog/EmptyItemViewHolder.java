/*
 * Renders String items as blank 50dp rows with the same size and style as the value rows, so a
 * padding row takes exactly one slot of the wheel. No click listener is ever attached, so tapping
 * a blank row passes nothing on.
 */
package com.velratro.tmc.common.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

import net.my.lib.interfaces.OnItemClick;

/** The blank row at each end of a date-time wheel column, so its first and last values can be centred. */
public class EmptyItemViewHolder extends ItemViewBinder<String, EmptyItemViewHolder.ViewHolder> {

    public EmptyItemViewHolder() {

    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        // three rows fill the 150dp wheel
        int height = (int) (50 * parent.getResources().getDisplayMetrics().density);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
        text.setTextColor(0xFF333333);
        return new ViewHolder(text);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String item) {
        // The String content is ignored, and the text is cleared on each bind.
        holder.text.setText("");
        
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
