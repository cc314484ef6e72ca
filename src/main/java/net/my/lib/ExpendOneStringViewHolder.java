/*
 * Item binder that shows a OneString key/value pair as two text views in a row inflated from
 * baselib_item_layout_expand_one_string. OneString carries the data plus a parent position and an
 * iseee flag; ViewHolder holds the two views, filled by ButterKnife when it is built.
 */
package net.my.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.my.lib.interfaces.OnItemAllClickListener;

public class ExpendOneStringViewHolder extends BaseClickItemViewBinder<ExpendOneStringViewHolder.OneString, ExpendOneStringViewHolder.ViewHolder> {

    /**
     * The listener is only stored in the base class; binding here sets text and registers no click
     * handler.
     */
    public ExpendOneStringViewHolder(OnItemAllClickListener<OneString> clickListener) {
        super(clickListener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View root = inflater.inflate(R.layout.baselib_item_layout_expand_one_string, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull OneString item) {
        holder.startTv.setText(item.getKey());
        holder.endTv.setText(item.getValue());
    }

    public static class OneString {
        String key;
        String value;
        /**
         * Defaults to false; no code in this file reads it.
         */
        boolean iseee=false;

        public boolean isIseee() {
            return iseee;
        }

        public void setIseee(boolean iseee) {
            this.iseee = iseee;
        }

        /**
         * Stays 0 when the two-argument constructor is used; nothing here reads it.
         */
        int ParentPosition;

        public OneString(String key, String value, int parentPosition) {
            // Chains to the two-argument constructor, then records the parent position.
            this(key, value);
            setParentPosition(parentPosition);
        }

        public int getParentPosition() {
            return ParentPosition;
        }

        public void setParentPosition(int parentPosition) {
            ParentPosition = parentPosition;
        }

        public OneString(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

   /**
    * Package-private, so only this package can create it; startTv and endTv are set by
    * ButterKnife.bind in the constructor.
    */
   static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.ralnelio.hangtianeasygo.R.id.start_tv)
        TextView startTv;
        @BindView(com.ralnelio.hangtianeasygo.R.id.end_tv)
        TextView endTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
