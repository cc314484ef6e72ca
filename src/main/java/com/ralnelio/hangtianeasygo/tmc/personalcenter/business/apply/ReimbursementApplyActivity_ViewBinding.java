/*
 * Connects ReimbursementApplyActivity's view fields and click handling to its layout. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * activity, and six of those views forward clicks to the activity's onViewClicked. unbind undoes
 * this once, clearing the activity's fields and removing the click listeners; a second call
 * throws.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;

/**
 * 报销申请
 */
public class ReimbursementApplyActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private ReimbursementApplyActivity target;

    /**
     * Own references to the clickable views, kept because unbind nulls the activity's fields first
     * and still needs these views to detach their listeners.
     */
    private View reimApplyBtnView;
    private View reimApplyTopImgView;
    private View reimApplyRlView;
    private View reimAllSelectLlView;
    private View addZfBtnView;
    private View tyLayoutView;

    @UiThread
    public ReimbursementApplyActivity_ViewBinding(ReimbursementApplyActivity target) {
        // With only the activity given, views are searched under its window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReimbursementApplyActivity_ViewBinding(final ReimbursementApplyActivity target, View source) {
        this.target = target;

        // A required lookup throws an exception naming the field when the id is absent or the view
        // has the wrong type; the field is never left null.
        target.reimApplyTitle = Utils.findRequiredViewAsType(source, R.id.reim_apply_title, "field 'reimApplyTitle'", TitleView.class);
        target.reimApplyRv = Utils.findRequiredViewAsType(source, R.id.reim_apply_rv, "field 'reimApplyRv'", RecyclerView.class);
        target.reimApplyTv = Utils.findRequiredViewAsType(source, R.id.reim_apply_tv, "field 'reimApplyTv'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.reim_apply_btn, "field 'reimApplyBtn' and method 'onViewClicked'");
        target.reimApplyBtn = Utils.castView(view, R.id.reim_apply_btn, "field 'reimApplyBtn'", Button.class);
        reimApplyBtnView = view;
        // The debouncing listener drops a click that arrives while an earlier click on any
        // debounced view is still pending, so a fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reim_apply_top_img, "field 'reimApplyTopImg' and method 'onViewClicked'");
        target.reimApplyTopImg = Utils.castView(view, R.id.reim_apply_top_img, "field 'reimApplyTopImg'", ImageView.class);
        reimApplyTopImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reim_apply_rl, "field 'reimApplyRl' and method 'onViewClicked'");
        target.reimApplyRl = Utils.castView(view, R.id.reim_apply_rl, "field 'reimApplyRl'", RelativeLayout.class);
        reimApplyRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // vApply is kept as a plain View, with no cast and no click handler.
        target.vApply = Utils.findRequiredView(source, R.id.v_apply, "field 'vApply'");
        view = Utils.findRequiredView(source, R.id.reim_all_select_ll, "field 'reimAllSelectLl' and method 'onViewClicked'");
        target.reimAllSelectLl = Utils.castView(view, R.id.reim_all_select_ll, "field 'reimAllSelectLl'", LinearLayout.class);
        reimAllSelectLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The checkbox and the money text get no listeners; select-all taps arrive through
        // reimAllSelectLl instead.
        target.reimAllSelectCb = Utils.findRequiredViewAsType(source, R.id.reim_all_select_cb, "field 'reimAllSelectCb'", CheckBox.class);
        target.reimBxAllMoneyTv = Utils.findRequiredViewAsType(source, R.id.reim_bx_all_money_tv, "field 'reimBxAllMoneyTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_zf_btn, "field 'addZfBtn' and method 'onViewClicked'");
        target.addZfBtn = Utils.castView(view, R.id.add_zf_btn, "field 'addZfBtn'", Button.class);
        addZfBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.allAddLayout = Utils.findRequiredViewAsType(source, R.id.all_add_layout, "field 'allAddLayout'", RelativeLayout.class);
        // tyLayout is the last click target bound here. Every handler calls the same
        // onViewClicked, which has to tell the views apart by their ids.
        view = Utils.findRequiredView(source, R.id.ty_layout, "field 'tyLayout' and method 'onViewClicked'");
        target.tyLayout = Utils.castView(view, R.id.ty_layout, "field 'tyLayout'", LinearLayout.class);
        tyLayoutView = view;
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
        ReimbursementApplyActivity target = this.target;
        // Guards against a second unbind; the target is cleared before anything else, so a
        // repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reimApplyTitle = null;
        target.reimApplyRv = null;
        target.reimApplyTv = null;
        target.reimApplyBtn = null;
        target.reimApplyTopImg = null;
        target.reimApplyRl = null;
        target.vApply = null;
        target.reimAllSelectLl = null;
        target.reimAllSelectCb = null;
        target.reimBxAllMoneyTv = null;
        target.addZfBtn = null;
        target.allAddLayout = null;
        target.tyLayout = null;

        // Removing the listeners drops the activity reference that the anonymous handlers hold
        // through their captured target.
        reimApplyBtnView.setOnClickListener(null);
        reimApplyBtnView = null;
        reimApplyTopImgView.setOnClickListener(null);
        reimApplyTopImgView = null;
        reimApplyRlView.setOnClickListener(null);
        reimApplyRlView = null;
        reimAllSelectLlView.setOnClickListener(null);
        reimAllSelectLlView = null;
        addZfBtnView.setOnClickListener(null);
        addZfBtnView = null;
        tyLayoutView.setOnClickListener(null);
        tyLayoutView = null;
    }
}
