/*
 * Fills in the two TextView fields of an ActivityBeanViewBinder.ViewHolder from the holder's root
 * view, and nulls them again on unbind. ButterKnife.bind(this, itemView) in the holder creates one
 * of these for each holder.
 */
package com.velratro.tmc.base.bean;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class ActivityBeanViewBinder$ViewHolder_ViewBinding implements Unbinder
{
    private ActivityBeanViewBinder.ViewHolder target;

    @UiThread
    public ActivityBeanViewBinder$ViewHolder_ViewBinding(ActivityBeanViewBinder.ViewHolder target, View source)
    {
        this.target = target;

        // Both lookups throw at bind time if the layout lacks the id or the view is not a
        // TextView. The quoted field name only appears in that error message.
        target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Unbinding can happen once. The first call nulls target, so a second call throws
        // IllegalStateException instead of clearing fields twice.
        ActivityBeanViewBinder.ViewHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.classTv = null;
        target.nameTv = null;
    }
}
