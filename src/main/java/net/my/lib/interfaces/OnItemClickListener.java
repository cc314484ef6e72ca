package net.my.lib.interfaces;

/**
 * Told which item of a list was picked.
 */
public interface OnItemClickListener<T> {
    void onClick(T t);
}
