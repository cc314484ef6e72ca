package com.ralnelio.hangtianeasygo.tmc.common.dialog;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The travel screens' list binder with a row listener: the travel library's binder.
 */
public abstract class BaseClickItemViewBinder<T, VH extends RecyclerView.ViewHolder> extends net.my.lib.BaseClickItemViewBinder<T, VH> {

    /** The same listener as the library's field, typed as this part's listener for the rows. */
    public OnItemAllClickListener<T> clickListener;

    public BaseClickItemViewBinder(OnItemAllClickListener<T> clickListener) {
        super(clickListener);
        this.clickListener = clickListener;
    }
}
