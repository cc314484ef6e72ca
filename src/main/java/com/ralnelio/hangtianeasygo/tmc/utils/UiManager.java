/*
 * Starts activities with a right-in, left-out slide animation. Each overload builds an explicit
 * intent in the same way, and some also copy a map of values into the intent's extras or ask for a
 * result. The two overloads that take a plain Context add a new-task flag when that context is not
 * an Activity, and play the animation only when it is one. putExtraData is the step the
 * data-carrying overloads share.
 */
package com.ralnelio.hangtianeasygo.tmc.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralnelio.hangtianeasygo.R;

import java.io.Serializable;
import java.util.Map;

public class UiManager {
    /**
     * 不携带数据的跳转
     */
    public static void switcher(Context mCxt, Class<?> mCls) {
        Intent intent = new Intent();
        intent.setClass(mCxt, mCls);
        // Android requires FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, such as an
        // application or service context, because there is no current task for the new activity to
        // join.
        if (!(mCxt instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mCxt.startActivity(intent);
        // overridePendingTransition exists only on Activity and must follow startActivity so that
        // it applies to the transition just started.
        if (mCxt instanceof Activity) {
            ((Activity) mCxt).overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_left_out);
        }
    }

    /**
     * 携带数据的跳转
     */
    public static void switcher(Context mCxt, Map<String, ?> map,
                                Class<?> mCls) {
        Intent intent = new Intent();
        putExtraData(map, intent);
        intent.setClass(mCxt, mCls);
        if (!(mCxt instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mCxt.startActivity(intent);
        if (mCxt instanceof Activity) {
            ((Activity) mCxt).overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_left_out);
        }
    }

    /**
     * 不携带数据的跳转
     */
    public static void switcher(Activity mCxt, Class<?> mCls, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(mCxt, mCls);
        // The result comes back to this Activity's onActivityResult, tagged with requestCode.
        mCxt.startActivityForResult(intent, requestCode);
        mCxt.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_left_out);
    }

    /**
     * 携带数据的跳转
     */
    public static void switcher(Activity mCxt, Map<String, Object> map, Class<?> mCls, int requestCode) {
        Intent intent = new Intent();
        putExtraData(map, intent);
        intent.setClass(mCxt, mCls);
        mCxt.startActivityForResult(intent, requestCode);
        mCxt.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_left_out);
    }

    public static void switcher(Activity mCxt, Map<String, Object> map, Class<?> mCls, Fragment fragment, int requestCode) {
        Intent intent = new Intent();
        putExtraData(map, intent);
        intent.setClass(mCxt, mCls);
        // Starting through the fragment sends the result to that fragment's onActivityResult, not
        // the activity's; mCxt is still used to set the animation.
        fragment.startActivityForResult(intent, requestCode);
        mCxt.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_left_out);
    }

    /**
     * 放入数据给Intent
     */
    private static void putExtraData(Map<String, ?> map, Intent intent) {
        // A null map adds no extras. The types are tested in a fixed order so boxed primitives and
        // strings get their typed putExtra. Any other non-null value is cast to Serializable,
        // which throws ClassCastException if it is not one. Null values match no branch and are
        // skipped.
        if (map != null) {
            for (String key : map.keySet()) {
                Object value = map.get(key);
                if (value instanceof Integer) {
                    intent.putExtra(key, (Integer) value);
                } else if (value instanceof String) {
                    intent.putExtra(key, (String) value);
                } else if (value instanceof Double) {
                    intent.putExtra(key, (Double) value);
                } else if (value instanceof Float) {
                    intent.putExtra(key, (Float) value);
                } else if (value instanceof Long) {
                    intent.putExtra(key, (Long) value);
                } else if (value instanceof Boolean) {
                    intent.putExtra(key, (Boolean) value);
                } else if (value instanceof Object) {
                    intent.putExtra(key, (Serializable) value);
                }
            }
        }
    }
}
