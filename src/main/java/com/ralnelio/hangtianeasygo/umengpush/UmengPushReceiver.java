/*
 * Handles a push broadcast whose "pushMsg" extra holds a serialized PushMsgBean, choosing its path
 * by the static login flag SinoUtils.LOGIN_IN_STATUS. When that flag is set it builds a parameter
 * map from the stored mobile number and the message as JSON; otherwise it opens MainActivity.
 */
package com.ralnelio.hangtianeasygo.umengpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.LogUtils;
import com.ralnelio.hangtianeasygo.activity.MainActivity;
import com.ralnelio.hangtianeasygo.bean.PushMsgBean;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.google.gson.Gson;

import java.util.HashMap;

public class UmengPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Gson gson=new Gson();
        PushMsgBean pushMsgBean= (PushMsgBean) intent.getSerializableExtra("pushMsg");
        if (SinoUtils.LOGIN_IN_STATUS) {
            LogUtils.d("SinoUtils.LOGIN_IN_STATUS");
            SharedPreferences sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
            // The key is spelled "moble" here. A missing entry gives an empty string, which then
            // goes into the map unchanged.
            String moble = sharedPreferences.getString("moble", "");
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", moble);
            params.put("data", gson.toJson(pushMsgBean));
        } else {
            Intent mainIntent = new Intent(context, MainActivity.class);
            // A receiver's Context is not an Activity, so the new-task flag is needed to start an
            // activity from it.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mainIntent);
            LogUtils.d("没有登录");
        }
    }
}
