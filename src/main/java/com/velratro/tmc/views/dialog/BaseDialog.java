/*
 * Holds the steps shared by the library's fragment dialogs. A subclass's build step writes gravity
 * and animation type from its Builder into the arguments through getArgumentsBundle, and onCreate
 * reads them back. onCreateView inflates the subclass layout and calls findViews before setViews,
 * and onStart shapes the window from the two values. Both default to 0, so a dialog built with no
 * settings is a full-width bottom sheet that slides in.
 */
package com.velratro.tmc.views.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the library's fragment dialogs: a subclass names its layout, finds its views and fills them;
 * its Builder carries where the dialog sits (gravity 0 bottom, 1 centre) and how it comes in
 * (animation type 0 slides up from the bottom, any other shows plainly), kept in the fragment's arguments.
 */
public abstract class BaseDialog extends DialogFragment {

    /**
     * Subclasses add their own keys to the same bundle, so they must not reuse these two names.
     */
    private static final String DIALOG_GRAVITY = "dialog_gravity";
    private static final String DIALOG_ANIMATION = "dialog_animation";

    private int gravity;
    private int animationType;

    protected static Bundle getArgumentsBundle(Builder<?> builder) {
        Bundle args = new Bundle();
        args.putInt(DIALOG_GRAVITY, builder.gravity);
        args.putInt(DIALOG_ANIMATION, builder.animationType);
        return args;
    }

    protected abstract int getDialogLayoutId();

    protected abstract void findViews(View rootView);

    protected abstract void setViews();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments both fields keep 0, the same result as an unset Builder.
            gravity = getArguments().getInt(DIALOG_GRAVITY);
            animationType = getArguments().getInt(DIALOG_ANIMATION);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature must be requested before any content is set on the dialog, so it is
        // done here, before onCreateView's layout is attached.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getDialogLayoutId(), container, false);
        // findViews must run first, because the subclasses keep rootView there and setViews reads
        // it.
        findViews(rootView);
        setViews();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        // A transparent window background means only the layout's own shape and corners show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // Gravity 1 gives 85% of the screen width, centred; for example 1080 px becomes 918 px.
        // Any other value gives full width at the bottom.
        lp.width = gravity == 1 ? (int) (getResources().getDisplayMetrics().widthPixels * 0.85f) : WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = gravity == 1 ? Gravity.CENTER : Gravity.BOTTOM;
        if (animationType == 0) {
            // Any other animation type leaves the window's default animation in place.
            lp.windowAnimations = android.R.style.Animation_InputMethod;
        }
        window.setAttributes(lp);
    }

    /** Closes the dialog; the window's exit animation plays as set in onStart. */
    protected void closeDialogWithAnimation() {
        // dismissAllowingStateLoss still closes after the host's state has been saved, and does
        // not throw.
        dismissAllowingStateLoss();
    }

    /**
     * The Builder is self-typed, so each setter returns the subclass Builder and a chain can go on
     * with the subclass's own setters.
     */
    public static class Builder<T extends Builder<T>> {

        private int gravity;
        private int animationType;

        @SuppressWarnings("unchecked")
        public T setDialogGravity(int gravity) {
            this.gravity = gravity;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setDialogAnimationType(int animationType) {
            this.animationType = animationType;
            return (T) this;
        }
    }
}
