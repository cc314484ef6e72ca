/*
 * Base MultiType item binder that stores an OnItemAllClickListener for subclasses and captures the
 * parent's Context when a holder is created.
 */
package net.my.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import me.drakeet.multitype.ItemViewBinder;

import net.my.lib.interfaces.OnItemAllClickListener;

public abstract class BaseClickItemViewBinder<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {
    public OnItemAllClickListener<T> clickListener;
    public Context context;

    public BaseClickItemViewBinder(OnItemAllClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    protected VH onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Subclasses that override this without calling super leave context null.
        context = viewGroup.getContext();
        return null;
    }

    /**
     * Subclass holders have their annotated view fields filled by ButterKnife.bind as soon as they
     * are constructed.
     */
    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
