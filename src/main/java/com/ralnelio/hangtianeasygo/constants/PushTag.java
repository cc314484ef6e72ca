/*
 * Brings the device's push tags in line with a tag list the backend holds for a mobile number.
 * pushTag sends the number to the backend through DataManager. When the reply has status 200, its
 * data is read as a comma-separated tag list and compared with the tags the Umeng push agent
 * reports for the device. Tags only on the server are queued for adding and tags only on the
 * device for deletion; the deletion request goes first, and the additions are sent only from its
 * success callback. The pending additions pass through a static field, and failures end silently.
 */
package com.ralnelio.hangtianeasygo.constants;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.NewResult;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushTag {
    /**
     * Written in the tag-list callback and read only when the delete callback fires, so it carries
     * whatever the most recent comparison stored at that moment.
     */
    private static String[] addTagStrings;

       public static void pushTag(String mobile, final Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("t", "super");
        // All further work happens in callbacks, so pushTag returns before any tag has changed,
        // and the returned subscription is not kept for cancelling.
        DataManager.INSTANCE.getPushTag(map).subscribe(new DisposableObserver<NewResult>() {
            @Override
            public void onNext(NewResult newResult) {
                // Any other status ends the sync with no log and no tag change.
                if (newResult.getStatus() == 200) {
                    LogUtils.d("saasdasd:: " + newResult.getData().toString());
                    TagManager tm = PushAgent.getInstance(context).getTagManager();
                    tm.getTags(new TagManager.TagListCallBack() {
                        @Override
                        public void onMessage(boolean success, List<String> list) {
                            LogUtils.d("MobsinessApplicat", "getTags:" + success);
                            if (success) {
                                List<String> deleteList = new ArrayList<String>();
                                List<String> addList = new ArrayList<String>();
                                List<String> addList1 = new ArrayList<String>();
                                List<String> localtag = new ArrayList<String>(list);
                                // Splits the raw data text on commas with no trimming, so "a, b"
                                // yields "a" and " b", and the spaced tag never matches a device
                                // tag "b".
                                List<String> webtag = Arrays.asList(newResult.getData().toString().split(","));
                                // Server tags missing locally are added, local tags missing on the server are removed
                                for (int i = 0; i < webtag.size(); i++) {
                                    if (!localtag.contains(webtag.get(i))) {
                                        addList.add(webtag.get(i));
                                    }

                                }
                                // Example: device [a, b] and server [b, c] give addList [c] and
                                // deleteList [a]; tags present on both sides are left alone.
                                for (int i = 0; i < localtag.size(); i++) {
                                    if (!webtag.contains(localtag.get(i))) {
                                        deleteList.add(localtag.get(i));
                                    }
                                }

                                addTagStrings = new String[addList.size()];
                                addTagStrings = addList.toArray(addTagStrings);
                                final String[] deleteStrings = new String[deleteList.size()];
                                // The array is sized exactly, so toArray fills it in place and the
                                // returned array can be ignored.
                                deleteList.toArray(deleteStrings);
                                PushAgent mPushAgent = PushAgent.getInstance(context);
                                LogUtils.d("deleteTags:ddd    " + Arrays.toString(deleteStrings));
                                mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                                    @Override
                                    public void onMessage(boolean isSuccess, ITagManager.Result result) {
                                        LogUtils.d("MobsinessApplicat", "deleteTags:" + isSuccess);
                                        // If the deletion fails, the additions are skipped as
                                        // well, so the device keeps its old tags until the next
                                        // call.
                                        if (isSuccess) {
                                            LogUtils.d("deleteTags: " + Arrays.toString(deleteStrings));
                                            PushAgent mPushAgent = PushAgent.getInstance(context);
                                            mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                                                @Override
                                                public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                                                    LogUtils.d("MobsinessApplicat", "addTags:" + isSuccess);

                                                    LogUtils.d("wwww: " + Arrays.toString(addTagStrings));
                                                }
                                            }, addTagStrings);
                                        }

                                    }
                                }, deleteStrings);
                            }
                        }
                    });

                }
            }

            // Errors from the backend request are dropped, so a network failure leaves the device
            // tags as they were.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
