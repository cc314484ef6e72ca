// Stand-in for the filterbar library's FilterBarViewBinder (com.liubo.filterbar), a personal library not served by Maven Central: makes and fills the view of one item, in the bar or in its panel.
package com.liubo.filterbar;

import android.view.LayoutInflater;

import com.iolll.liubo.ifunction.IFunction;

public abstract class FilterBarViewBinder<T extends FilterBarItem, VH extends FilterBar.ViewHolder> {

    /** For a panel binder: hands a chosen value back to the FilterBar, which closes the panel. */
    protected IFunction.Run<T> submitCallBack;

    protected abstract VH onCreateViewHolder(LayoutInflater inflater);

    protected abstract void onBindViewHolder(VH holder, T data);
}
