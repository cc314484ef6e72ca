/*
 * Lets the user tick a booking's travellers in a multi-choice list and sends the ticked ones back
 * to the caller. onCreate reads the "bundle" extra once to get the passengers already chosen, the
 * cap on ticks and where the candidates come from. It then fills the list from the bundle's trip
 * travellers or from a contacts request. The candidates list, the adapter rows and the list's
 * checked positions share one index, which show sets up and confirm reads. Subclasses change only
 * the bundle key, title, result key and result code, through the four hook methods.
 */
package com.velratro.tmc.common;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.velratro.tmc.R;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;

import net.my.lib.UserBean;
import net.my.lib.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks the travellers of a booking from the employee's contacts (or, from a trip application, from
 * its travellers). Air and taxi get the chosen list back as "psgs"; the hotel gets all its rooms
 * with room "hotelRoomNo" replaced by the choice, and "groupPosition". Result code 10.
 */
public class PassengerListNewActivity extends AppCompatActivity {

    /**
     * Row i of the list and of the adapter is candidates.get(i); show and confirm both depend on
     * this.
     */
    protected final List<UserBean> candidates = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;
    private Bundle bundle;
    /**
     * These are the passengers already on the booking. They are used only to pre-tick rows with
     * the same id, and the field is never null after onCreate.
     */
    private List<UserBean> chosen;
    private int max;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger_list_new);
        bundle = getIntent().getBundleExtra("bundle");
        // With no extra an empty bundle is used, so every later get returns its default instead of
        // failing on null.
        if (bundle == null) bundle = new Bundle();
        String from = bundle.getString("from");
        if ("hotel".equals(from)) {
            chosen = (List<UserBean>) bundle.getSerializable("hotelShareRoomLists");
        } else {
            chosen = (List<UserBean>) bundle.getSerializable(chosenKey());
        }
        if (chosen == null) chosen = new ArrayList<>();
        // air passes the seats left (negative: no limit, at most 9); hotel and taxi pass "nums"
        max = bundle.containsKey("allowAddSize") ? bundle.getInt("allowAddSize") : bundle.getInt("nums", 9);
        // Clamps the cap to 0..9: allowAddSize -1 or 12 both become 9, while 0 stays 0 and so
        // undoes every tick.
        if (max < 0 || max > 9) max = 9;

        listView = findViewById(R.id.passenger_new_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The tap has already toggled the row, so the count includes it. With max 3, a fourth
            // tick counts 4 and is undone; unticking never trips this.
            if (listView.getCheckedItemCount() > max) {
                listView.setItemChecked(position, false);
                ToastUtils.showTextToast(getString(R.string.passenger_new_max, max));
            }
        });
        findViewById(R.id.passenger_new_ok).setOnClickListener(v -> confirm());
        ((TextView) findViewById(R.id.passenger_new_title)).setText(titleRes());

        List<UserBean> tripPsgs = (List<UserBean>) bundle.getSerializable("hotel".equals(from) ? "allHotelPersonLists" : "allPlanePersonFromTrip");
        // Trip travellers are shown only when fromTripApply is set and the list is present;
        // otherwise the contacts are fetched.
        if (bundle.getBoolean("fromTripApply") && tripPsgs != null) {
            show(tripPsgs);
        } else {
            getContacts();
        }
    }

    /** The bundle key of the passengers already on the booking. */
    protected String chosenKey() {
        return "commonPsgsLists";
    }

    private void getContacts() {
        Map<String, String> params = new HashMap<>();
        UserBean userBean = SpUtil.getObject(this, UserBean.class);
        params.put("cid", String.valueOf(userBean.getCompanyid()));
        params.put("empid", String.valueOf(userBean.getId()));
        params.put("pagenum", "1");
        // Only the first page is asked for, with pagesize and keyword sent as empty strings.
        params.put("pagesize", "");
        params.put("keyword", "");
        RetrofitUtil.getContactsList(this, AppUtils.getJson(params), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String message, Object extra) {
                // Any other code, or a failure, leaves the list as it was and shows nothing.
                if (code == 200) {
                    JsonObject page = Utils.gson.fromJson(outerBean.getData(), JsonObject.class);
                    show(MUtils.getListFromJson(page.get("list").toString(), UserBean[].class));
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return true;
            }
        });
    }

    private void show(List<UserBean> list) {
        candidates.clear();
        candidates.addAll(list);
        // Rows are rebuilt and notified before any are ticked, so each index passed to
        // setItemChecked exists.
        adapter.clear();
        for (UserBean bean : candidates) {
            adapter.add(bean.getName() + "  " + (bean.getMobile() == null ? "" : bean.getMobile()));
        }
        adapter.notifyDataSetChanged();
        // Pre-ticks rows by matching ids against chosen, skipping null entries. The cap is checked
        // only on taps, so more than max rows can start ticked.
        for (int i = 0; i < candidates.size(); i++) {
            for (UserBean bean : chosen) {
                if (bean != null && bean.getId() == candidates.get(i).getId()) {
                    listView.setItemChecked(i, true);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void confirm() {
        ArrayList<UserBean> psgs = new ArrayList<>();
        // Ticked passengers are collected in list order, not in the order they were tapped.
        for (int i = 0; i < candidates.size(); i++) {
            if (listView.isItemChecked(i)) psgs.add(candidates.get(i));
        }
        Intent intent = new Intent();
        if ("hotel".equals(bundle.getString("from"))) {
            // A missing hotelRoomNo reads as 0. The room list is copied and padded with empty
            // rooms until that index exists: with two old rooms and room 3, empty rooms 2 and 3
            // are added and then room 3 is replaced.
            int room = bundle.getInt("hotelRoomNo");
            ArrayList<List<UserBean>> rooms = new ArrayList<>();
            List<List<UserBean>> old = (List<List<UserBean>>) bundle.getSerializable("hotelTotalRoomDatas");
            if (old != null) rooms.addAll(old);
            while (rooms.size() <= room) rooms.add(new ArrayList<>());
            rooms.set(room, psgs);
            // The whole room list goes back, with every other room as it came in.
            intent.putExtra(resultKey(), rooms);
            intent.putExtra("groupPosition", room);
        } else {
            intent.putExtra(resultKey(), psgs);
        }
        setResult(resultCode(), intent);
        finish();
    }

    protected int titleRes() {
        return R.string.passenger_new_title;
    }

    protected String resultKey() {
        return "psgs";
    }

    protected int resultCode() {
        return 10;
    }
}
