// Stand-in for the hjq dialog/adapter base classes (com.hjq.base, com.hjq.dialog), not served by Maven Central: the members this app calls.
package com.hjq.dialog;

import androidx.fragment.app.FragmentActivity;

import com.hjq.base.BaseDialogFragment;

/** The app names InputDialog.Builder only as the type argument of its own input dialogs' builders. */
public final class InputDialog {

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {
        public Builder(FragmentActivity activity) {
            super(activity);
        }
    }
}
