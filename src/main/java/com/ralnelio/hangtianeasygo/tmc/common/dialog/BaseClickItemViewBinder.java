package com.ralnelio.hangtianeasygo.tmc.common.dialog;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The travel screens' list binder with a row listener: the travel library's binder.
 */
public abstract class BaseClickItemViewBinder<T, VH extends RecyclerView.ViewHolder> extends net.my.lib.BaseClickItemViewBinder<T, VH> {

    public BaseClickItemViewBinder(OnItemAllClickListener<T> clickListener) {
        super(clickListener);
    }
}
