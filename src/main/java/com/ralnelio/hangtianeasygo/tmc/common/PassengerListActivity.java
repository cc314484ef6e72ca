/*
 * Keeps one working list of travellers that the screen edits and then hands back. initData copies
 * the caller's list into psgs, and the adapter shows psgs directly. Each change, whether a tap
 * removal or a replacement from the colleague picker, edits psgs and then calls
 * notifyDataSetChanged so the rows follow. Only the 确定 button sends a result; back closes the
 * screen with no result set, so the caller's list stays as it was.
 */
package com.ralnelio.hangtianeasygo.tmc.common;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.adapter.PassengerAdapter;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.followers.FollowerPersonActivity;

import net.my.lib.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 乘车人：the chosen travellers (bundle "psgs"); 添加 picks colleagues, a tap removes one, 确定
 * returns the list under "psgs" with result code 10.
 */
public class PassengerListActivity extends BaseActivity {

    /**
     * Final and shared with the adapter, so it is filled and cleared in place rather than
     * reassigned; a new list object would never reach the adapter.
     */
    private final List<UserBean> psgs = new ArrayList<>();
    private PassengerAdapter adapter;
    private String from;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_passenger_list;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            from = bundle.getString("from");
            List<UserBean> chosen = (List<UserBean>) bundle.getSerializable("psgs");
            if (chosen != null) {
                psgs.addAll(chosen);
            }
        }
    }

    @Override
    protected void initView() {
        ListView lv = findViewById(R.id.passenger_list_lv);
        adapter = new PassengerAdapter(context, psgs, R.layout.item_psg_sub);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, view, position, id) -> {
            // Removes at once with no confirmation; the position is always valid because the rows
            // are psgs itself.
            psgs.remove(position);
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.passenger_list_back).setOnClickListener(v -> finish());
        findViewById(R.id.passenger_list_add).setOnClickListener(v -> {
            Intent intent = new Intent(this, FollowerPersonActivity.class);
            // Sends a copy of the list as it stands at the tap, so later edits here do not change
            // what the picker received.
            intent.putExtra("selectPersonanList", new ArrayList<>(psgs));
            intent.putExtra("from", from);
            startActivityForResult(intent, 42);
        });
        findViewById(R.id.passenger_list_ok).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("psgs", new ArrayList<>(psgs));
            setResult(10, intent);
            finish();
        });
    }

    @Override
    protected void setViews() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not request code 42, so any returning screen that
        // answers 10 with a "psgs" list replaces the whole list; a null list leaves it unchanged.
        if (resultCode == 10 && data != null) {
            List<UserBean> chosen = (List<UserBean>) data.getSerializableExtra("psgs");
            if (chosen != null) {
                psgs.clear();
                psgs.addAll(chosen);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
