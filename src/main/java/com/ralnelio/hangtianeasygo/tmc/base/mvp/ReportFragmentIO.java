/*
 * Forwards a host activity's lifecycle callbacks to that activity's LifecycleRegistry through a
 * view-less framework fragment. injectIfNeededIn attaches one instance per activity. From then on,
 * each fragment callback from onActivityCreated to onDestroy calls dispatch with the matching
 * Lifecycle.Event.
 */
package com.ralnelio.hangtianeasygo.tmc.base.mvp;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A view-less fragment added to an activity that reports the activity's lifecycle events to the
 * Lifecycle the activity hands out (getLifecycle), so that its observers (presenters, bound
 * streams) follow the screen.
 */
public class ReportFragmentIO extends Fragment {
    /**
     * The same tag is used to add the fragment and to look it up, so a second call on the same
     * activity finds it and adds nothing.
     */
    private static final String TAG = "com.ralnelio.hangtianeasygo.tmc.base.mvp.ReportFragmentIO";

    public static void injectIfNeededIn(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        if (manager.findFragmentByTag(TAG) == null) {
            manager.beginTransaction().add(new ReportFragmentIO(), TAG).commit();
            // Runs the add now instead of later, so the fragment is attached before this returns
            // and an immediate second call already finds it by tag.
            manager.executePendingTransactions();
        }
    }

    /**
     * Drops the event unless the activity is a LifecycleOwner whose Lifecycle is a
     * LifecycleRegistry, the only type here that accepts pushed events.
     */
    private void dispatch(Lifecycle.Event event) {
        Activity activity = getActivity();
        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ON_CREATE is sent here, once the activity's own onCreate has finished.
        dispatch(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatch(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatch(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatch(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatch(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatch(Lifecycle.Event.ON_DESTROY);
    }
}
