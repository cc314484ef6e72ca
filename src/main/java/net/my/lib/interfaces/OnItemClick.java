/*
 * Turns the row and button hooks of OnItemAllClickListener into click listeners: each factory
 * returns a lambda that, when clicked, passes the data and position it was built with to the
 * matching hook. Every hook here is empty, so a subclass overrides only the ones its rows use, and
 * a button whose hook is left alone does nothing.
 */
package net.my.lib.interfaces;

import android.view.View;

/**
 * A row listener whose clicks arrive at onClick; the other hooks (submit, cancel, edit, set, use) are for the
 * rows' own buttons and do nothing unless overridden.
 */
public class OnItemClick<T> implements OnItemAllClickListener<T> {

    @Override
    public View.OnClickListener onItemClick(T data) {
        // The lambda keeps the data given when it was built, so a row bound to another item needs
        // a new listener or its clicks still report the old item.
        return v -> onClick(data);
    }

    @Override
    public View.OnClickListener onItemClick(T data, int position) {
        return v -> onClick(data, position);
    }

    @Override
    public View.OnClickListener onSubmitClick(T data) {
        return v -> onSubmit(data);
    }

    @Override
    public View.OnClickListener onCancelClick(T data) {
        return v -> onCancel(data);
    }

    @Override
    public View.OnClickListener onEditClick(T data, int position) {
        return v -> onEdit(data, position);
    }

    @Override
    public View.OnClickListener onSetClick(T data, int position) {
        return v -> onSet(data, position);
    }

    @Override
    public View.OnClickListener onUseClick(T data) {
        return v -> onUse(data);
    }

    @Override
    public View.OnClickListener onUseClick(T data, int position) {
        return v -> onUse(data, position);
    }

    public void onClick(T t) {
    }

    public void onClick(T t, int position) {
    }

    public void onSubmit(T t) {
    }

    public void onCancel(T t) {
    }

    public void onEdit(T t) {
    }

    public void onEdit(T t, int position) {
    }

    public void onSet(T t, int position) {
    }

    public void onDel(T t, int position) {
    }

    public void onUse(T t) {
    }

    public void onUse(T t, int position) {
    }
}
