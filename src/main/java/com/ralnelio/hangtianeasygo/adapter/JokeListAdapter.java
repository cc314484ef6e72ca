/*
 * Feeds a ListView from a list of JokeInfo using the platform's two-line row layout. getView
 * reuses recycled rows, putting the title in text1 and the joke, converted from HTML, in text2.
 */
package com.ralnelio.hangtianeasygo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.bean.JokeInfo;

import java.util.List;

/**
 * Shows one row per joke: its title above its text.
 */
public class JokeListAdapter extends BaseAdapter {
    private Context context;
    private List<JokeInfo> list;

    public JokeListAdapter(Context context, List<JokeInfo> list) {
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
        // The position doubles as the id, so an id stays tied to a joke only while the list is
        // unchanged.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent, so the list supplies the row's layout parameters; a
            // recycled row skips this step and is only refilled below.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, null);
        }
        JokeInfo jokeInfo = list.get(position);
        TextView title = convertView.findViewById(android.R.id.text1);
        TextView text = convertView.findViewById(android.R.id.text2);
        title.setText(jokeInfo.getTitle());
        // The texts come as HTML fragments (<br/>, &nbsp;).
        text.setText(jokeInfo.getText() == null ? "" : Html.fromHtml(jokeInfo.getText()));
        return convertView;
    }
}
