/*
 * Connects the popup's annotated fields and click method to its views, and releases them again.
 * The constructor finds the close icon and the list under the given root, stores them in the
 * target's fields and sends icon clicks to onViewClicked. unbind undoes all of this one time and
 * rejects any later call.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class TypeButtomPup_ViewBinding implements Unbinder {
    private TypeButtomPup target;

    private View typeDeleteImgView;

    @UiThread
    public TypeButtomPup_ViewBinding(TypeButtomPup target) {
        // The popup is itself a View, so it also serves as the root for the view lookups.
        this(target, target);
    }

    @UiThread
    public TypeButtomPup_ViewBinding(final TypeButtomPup target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.type_delete_img, "field 'typeDeleteImg' and method 'onViewClicked'");
        target.typeDeleteImg = Utils.castView(view, R.id.type_delete_img, "field 'typeDeleteImg'", ImageView.class);
        typeDeleteImgView = view;
        // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.pupTypeRv = Utils.findRequiredViewAsType(source, R.id.pup_type_rv, "field 'pupTypeRv'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TypeButtomPup target = this.target;
        // A null target marks the bindings as already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeDeleteImg = null;
        target.pupTypeRv = null;

        // Removing the listener ends the icon's reference to the popup through the anonymous click
        // listener.
        typeDeleteImgView.setOnClickListener(null);
        typeDeleteImgView = null;
    }
}
