package net.my.lib.interfaces;

import android.view.View;

/**
 * Hands the click listeners of a list row: the row itself and its submit, cancel, edit, set and use buttons.
 */
public interface OnItemAllClickListener<T> {
    View.OnClickListener onItemClick(T data);

    View.OnClickListener onItemClick(T data, int position);

    View.OnClickListener onSubmitClick(T data);

    View.OnClickListener onCancelClick(T data);

    View.OnClickListener onEditClick(T data, int position);

    View.OnClickListener onSetClick(T data, int position);

    View.OnClickListener onUseClick(T data);

    View.OnClickListener onUseClick(T data, int position);
}
