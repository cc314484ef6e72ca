package net.my.lib.interfaces;

import android.view.View;

/**
 * Hands a list row's click listener for the row's item (and its position).
 */
public interface OnItemAllClickListener<T> {
    View.OnClickListener onItemClick(T data);

    View.OnClickListener onItemClick(T data, int position);
}
