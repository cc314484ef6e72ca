/*
 * Lists CommonTelPhone entries by name and number, each with a call icon. Tapping the icon strips
 * the stored number down to its leading run of digits, hyphens and pipes, then opens the dialler
 * with it. Rows are inflated fresh on each getView call.
 */
package com.ralnelio.hangtianeasygo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.bean.CommonTelPhone;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonTelDetailAdapter extends BaseAdapter {
    private Context context;
    private List<CommonTelPhone> list;

    public CommonTelDetailAdapter(Context context, List<CommonTelPhone> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // An empty list returns the passed convertView unchanged.
        if (list != null && list.size() > 0) {
            final CommonTelPhone commonTelPhone = list.get(position);
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_common_tel_detail_item, null);
            TextView vcName = convertView.findViewById(R.id.common_tel_name);
            TextView vcTel = convertView.findViewById(R.id.common_tel_tel);
            ImageView call = convertView.findViewById(R.id.common_tel_call);
            vcName.setText(commonTelPhone.getVcName());
            vcTel.setText(commonTelPhone.getVcTel());
            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inside the brackets, '|' and '-' are literal, so the class matches digits,
                    // pipes and hyphens.
                    String rex = "[0-9|\\-]*";
                    Matcher matcher = Pattern.compile(rex).matcher(commonTelPhone.getVcTel());
                    // Because the pattern can match empty text, find always succeeds at index 0
                    // and group never throws. For example, "0000-1111 office" gives "0000-1111",
                    // while a number that starts with a letter gives an empty string.
                    matcher.find();
                    String phone = matcher.group();
                    Intent localIntent = new Intent("android.intent.action.DIAL",
                            Uri.parse("tel:" + phone));
                    // The new-task flag lets the adapter's context start the dialler even when
                    // that context is not an activity.
                    localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(localIntent);
                }
            });
        }
        return convertView;
    }
}
