// Stand-in for the filterbar library's FilterBar (com.liubo.filterbar), a personal library not served by Maven Central: a row of item views; tapping one opens the panel registered for its class.
package com.liubo.filterbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.iolll.liubo.ifunction.IFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The bar row shows each item through the binder given to ready(). Tapping an item's view opens
 * the panel of the binder registered for the item's class (above the row when the bar sits in
 * the lower half of the screen, else below it); tapping again closes it.
 */
public class FilterBar<T extends FilterBarItem> extends LinearLayout {

    private final LinearLayout barRow;
    private final FrameLayout panel;
    private final List<T> items = new ArrayList<>();
    private final List<ViewHolder> barHolders = new ArrayList<>();
    private final Map<Class<?>, FilterBarViewBinder<?, ?>> panelBinders = new HashMap<>();
    private FilterBarViewBinder<?, ?> barBinder;
    private IFunction.Run<T> submitCallBack;
    private IFunction.Apply<T> copier;
    private IFunction.Run<T> showBeforeCallBack;
    private int openIndex = -1;
    private T panelData;
    private ViewHolder panelHolder;

    public FilterBar(Context context) {
        this(context, null);
    }

    public FilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        barRow = new LinearLayout(context);
        barRow.setOrientation(HORIZONTAL);
        panel = new FrameLayout(context);
        panel.setVisibility(GONE);
        addView(barRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(panel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param barBinder      shows each item in the bar row
     * @param submitCallBack receives the value a panel submits
     * @param copier         when not null, a panel shows and edits a copy made by it, so an
     *                       unsubmitted change is dropped when the panel closes
     */
    public void ready(FilterBarViewBinder<? extends T, ?> barBinder, IFunction.Run<T> submitCallBack, IFunction.Apply<T> copier) {
        this.barBinder = barBinder;
        this.submitCallBack = submitCallBack;
        this.copier = copier;
        rebuildBar();
    }

    /** The panel binder for items of this class. */
    @SuppressWarnings("unchecked")
    public void register(Class<? extends T> itemClass, FilterBarViewBinder<? extends T, ?> binder) {
        ((FilterBarViewBinder<T, ?>) binder).submitCallBack = this::submit;
        panelBinders.put(itemClass, binder);
    }

    public void addData(T item) {
        items.add(item);
        rebuildBar();
    }

    /** Runs with the item just before its panel opens. */
    public void setShowBeforeCallBack(IFunction.Run<T> showBeforeCallBack) {
        this.showBeforeCallBack = showBeforeCallBack;
    }

    /** Shows the items' current state in the bar row and in the open panel. */
    public void notifyDataSetChanged() {
        // Bound on the next pass, as a list's rows are.
        post(() -> {
            bindBar();
            if (openIndex >= 0 && panelHolder != null) {
                bind(panelBinder(items.get(openIndex)), panelHolder, panelData);
            }
        });
    }

    private void rebuildBar() {
        barRow.removeAllViews();
        barHolders.clear();
        if (barBinder == null) return;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.size(); i++) {
            ViewHolder holder = barBinder.onCreateViewHolder(inflater);
            final int index = i;
            holder.itemView.setOnClickListener(v -> toggle(index));
            barHolders.add(holder);
            barRow.addView(holder.itemView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        // Like a list's rows, new ones are bound on the next pass, after the caller has filled the item.
        post(this::bindBar);
    }

    private void bindBar() {
        if (barBinder == null) return;
        for (int i = 0; i < barHolders.size() && i < items.size(); i++) {
            bind(barBinder, barHolders.get(i), items.get(i));
        }
    }

    private FilterBarViewBinder<?, ?> panelBinder(T item) {
        for (Class<?> c = item.getClass(); c != null; c = c.getSuperclass()) {
            FilterBarViewBinder<?, ?> b = panelBinders.get(c);
            if (b != null) return b;
        }
        return null;
    }

    private void toggle(int index) {
        if (openIndex == index) {
            close();
            return;
        }
        close();
        T item = items.get(index);
        FilterBarViewBinder<?, ?> binder = panelBinder(item);
        if (binder == null || !item.isCanShow()) return;
        if (showBeforeCallBack != null) showBeforeCallBack.run(item);
        panelData = copier != null ? copier.apply(item) : item;
        panelHolder = binder.onCreateViewHolder(LayoutInflater.from(getContext()));
        bind(binder, panelHolder, panelData);
        panel.addView(panelHolder.itemView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        placePanel();
        panel.setVisibility(VISIBLE);
        openIndex = index;
        item.show = true;
        bindBar();
    }

    private void close() {
        if (openIndex < 0) return;
        items.get(openIndex).show = false;
        openIndex = -1;
        panelData = null;
        panelHolder = null;
        panel.removeAllViews();
        panel.setVisibility(GONE);
        bindBar();
    }

    /** A panel's choice: it replaces the open item, the panel closes, then the callback runs. */
    private void submit(T value) {
        if (openIndex >= 0 && value != null) items.set(openIndex, value);
        close();
        if (submitCallBack != null) submitCallBack.run(value);
    }

    private void placePanel() {
        int[] at = new int[2];
        getLocationOnScreen(at);
        int screen = getRootView().getHeight();
        boolean lowerHalf = screen > 0 && at[1] > screen / 2;
        removeView(panel);
        addView(panel, lowerHalf ? 0 : 1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(FilterBarViewBinder binder, ViewHolder holder, Object data) {
        binder.onBindViewHolder(holder, (FilterBarItem) data);
    }

    /** Holds the view a binder made. */
    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
