/*
 * Shows the fixed set of common phone categories from SinoUtils.COMMON_TELS as icon and title
 * rows. Tapping a row opens CommonTelListActivity to search by title, with that category's title
 * as the search key. getView inflates a new row each time.
 */
package com.ralnelio.hangtianeasygo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.CommonTelListActivity;
import com.ralnelio.hangtianeasygo.bean.CommonTelType;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;

public class CommonTelAdapter extends BaseAdapter {

    private Context context;
    /**
     * This refers to the static array without copying it, so the count and items follow whatever
     * SinoUtils.COMMON_TELS holds.
     */
    private CommonTelType[] commonTelTypes = SinoUtils.COMMON_TELS;

    public CommonTelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return commonTelTypes.length;
    }

    @Override
    public Object getItem(int position) {
        return commonTelTypes[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        super.getViewTypeCount();
        // A null or empty array returns the passed convertView unchanged; getCount already yields
        // 0 for an empty array.
        if (commonTelTypes != null && commonTelTypes.length > 0) {
            final CommonTelType commonTelType = commonTelTypes[position];
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_common_tel_item, null);
            ImageView image = convertView.findViewById(R.id.common_tel_item_image);
            TextView textView = convertView.findViewById(R.id.common_tel_item_text);

            image.setImageResource(commonTelType.getIcon());
            textView.setText(commonTelType.getTitle());

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CommonTelListActivity.class);
                    // TITLE tells the list screen to match searchKey against titles.
                    intent.putExtra("searchType", SinoUtils.CommonTelSearchType.TITLE);
                    intent.putExtra("searchKey", commonTelType.getTitle());
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }
}
