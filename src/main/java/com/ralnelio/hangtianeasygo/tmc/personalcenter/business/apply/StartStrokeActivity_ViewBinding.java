/*
 * Binds StartStrokeActivity's list, submit text and back icon from the layout, and routes clicks
 * on the submit text and the back icon to its onViewClicked. unbind releases these bindings once
 * and throws if called again.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

/**
 * 出差行程:开始新的行程
 */
public class StartStrokeActivity_ViewBinding implements Unbinder {
    private StartStrokeActivity target;

    /**
     * Kept separately so unbind can remove the click listeners after the activity's fields are
     * nulled.
     */
    private View startStrokeSubTvView;
    private View titleBackView;

    @UiThread
    public StartStrokeActivity_ViewBinding(StartStrokeActivity target) {
        // Looks views up under the window's decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartStrokeActivity_ViewBinding(final StartStrokeActivity target, View source) {
        this.target = target;

        // The list gets no click handler here; the activity sets up its item clicks itself.
        target.startStrokeRv = Utils.findRequiredViewAsType(source, R.id.start_stroke_rv, "field 'startStrokeRv'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.start_stroke_sub_tv, "field 'startStrokeSubTv' and method 'onViewClicked'");
        target.startStrokeSubTv = Utils.castView(view, R.id.start_stroke_sub_tv, "field 'startStrokeSubTv'", TextView.class);
        startStrokeSubTvView = view;
        // Debounced: a second tap while the first click is still pending is dropped, so a quick
        // double tap cannot start the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StartStrokeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startStrokeRv = null;
        target.startStrokeSubTv = null;
        target.titleBack = null;

        startStrokeSubTvView.setOnClickListener(null);
        startStrokeSubTvView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
