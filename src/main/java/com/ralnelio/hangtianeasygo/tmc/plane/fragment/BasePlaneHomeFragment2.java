/*
 * Shared flight-search screen for one-way and round trips: two city fields with a swap button,
 * date fields that open a calendar, and a list of past queries. The static HISTORY and
 * HISTORY_ADAPTERS are shared by every live instance, so a query on one tab refreshes the other's
 * list. onAttach takes the host listener, onCreateView sets the default dates and wires the
 * clicks, and onActivityResult takes the calendar's dates. query checks the cities, records
 * history, calls the subclass hook, writes the library preferences and starts the flight list, in
 * that order.
 */
package com.ralnelio.hangtianeasygo.tmc.plane.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.adapter.PlaneHomeQueryHistoryAdapter;
import com.ralnelio.hangtianeasygo.tmc.bean.QueryHistoryBean;
import com.ralnelio.hangtianeasygo.tmc.common.CldActivity;
import com.velratro.tmc.plane.activity.PlaneListActivity;
import com.velratro.tmc.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 机票查询（单程/往返）的公共部分：出发、到达城市，日期，查询历史。
 * Subclasses say what a query records (doQueryTickets) and which tab they are (getPosition); a
 * query then opens the flight list.
 */
public abstract class BasePlaneHomeFragment2 extends Fragment {

    /** The queries of this run, newest first; both tabs show the same list. */
    private static final List<QueryHistoryBean> HISTORY = new ArrayList<>();

    /** The adapters of the views that now show HISTORY. */
    private static final List<PlaneHomeQueryHistoryAdapter> HISTORY_ADAPTERS = new ArrayList<>();

    /**
     * Dates as yyyy-MM-dd strings; protected so subclass hooks can read them in doQueryTickets.
     */
    protected String start_date;
    protected String back_date;

    private EditText fromCity;
    private EditText toCity;
    private TextView startDate;
    private TextView backDate;
    private PlaneHomeQueryHistoryAdapter historyAdapter;
    private OnFragmentListener listener;

    /**
     * Called from query after the cities are checked and history is updated, and before
     * preferences are written and the list opens.
     */
    protected abstract void doQueryTickets();

    /**
     * 1 means round trip: it shows the return date, asks the calendar for two dates and marks
     * history entries as round trip; any other value is treated as one-way.
     */
    protected abstract int getPosition();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Without an OnFragmentListener host, listener stays null and history clicks do nothing.
        if (context instanceof OnFragmentListener) {
            listener = (OnFragmentListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plane_home_query, container, false);
        fromCity = view.findViewById(R.id.plane_query_from);
        toCity = view.findViewById(R.id.plane_query_to);
        startDate = view.findViewById(R.id.plane_query_start_date);
        backDate = view.findViewById(R.id.plane_query_back_date);
        ListView historyList = view.findViewById(R.id.plane_query_history);

        // Start defaults to today and return to tomorrow; Calendar.add carries over, so on the
        // last day of a month the return date falls on the first of the next.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        start_date = format.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        back_date = format.format(calendar.getTime());
        startDate.setText(start_date);
        backDate.setText(back_date);
        // 往返才有返程日期
        backDate.setVisibility(getPosition() == 1 ? View.VISIBLE : View.GONE);
        // Captured once, so KEY_INTERVAL_DAY_FIRST stays the day the view was created, while
        // KEY_SELECTED_DATE_1 follows start_date as it changes.
        String today = start_date;
        View.OnClickListener pickDates = v -> {
            // 单程选一天，往返选去程和返程两天
            Intent intent = new Intent(getContext(), CldActivity.class);
            intent.putExtra("KEY_ISSINGLE", getPosition() != 1);
            intent.putExtra("KEY_INTERVAL_DAY_FIRST", today);
            intent.putExtra("KEY_SELECTED_DATE_1", start_date);
            intent.putExtra("KEY_FIRST_TAG", "去程");
            intent.putExtra("KEY_SECOND_TAG", "返程");
            // Request code 9 must match the check in onActivityResult.
            startActivityForResult(intent, 9);
        };
        startDate.setOnClickListener(pickDates);
        backDate.setOnClickListener(pickDates);
        // City names live in static application fields, so a newly built view shows the last
        // query's cities.
        if (MobileBussinessApplication.fromCityName != null) {
            fromCity.setText(MobileBussinessApplication.fromCityName);
        }
        if (MobileBussinessApplication.toCityName != null) {
            toCity.setText(MobileBussinessApplication.toCityName);
        }

        historyAdapter = new PlaneHomeQueryHistoryAdapter(getContext(), HISTORY);
        historyList.setAdapter(historyAdapter);
        // Registered so a query in any instance refreshes this list too; onDestroyView removes it
        // again.
        HISTORY_ADAPTERS.add(historyAdapter);
        historyList.setOnItemClickListener((parent, v, position, id) -> {
            // The position indexes HISTORY directly, the list the adapter was built on.
            QueryHistoryBean history = HISTORY.get(position);
            if (listener != null) {
                // Passes 1 for a round-trip entry and 0 for one-way, the same values getPosition
                // uses.
                listener.onHistoryClick(history.isWf() ? 1 : 0, history);
            }
        });
        view.findViewById(R.id.plane_query_swap).setOnClickListener(v -> {
            // from is read first because setting fromCity overwrites it.
            String from = fromCity.getText().toString();
            fromCity.setText(toCity.getText());
            toCity.setText(from);
        });
        view.findViewById(R.id.plane_query_btn).setOnClickListener(v -> query());
        return view;
    }

    @Override
    public void onDestroyView() {
        // Without this, the static list would keep the adapters of every past view and notify them
        // on each query.
        HISTORY_ADAPTERS.remove(historyAdapter);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 9; any other result, or one without data, leaves the dates as they
        // were.
        if (requestCode == 9 && resultCode == 9 && data != null) {
            start_date = data.getStringExtra("KEY_RESULT_FIRST");
            // A one-way pick sends no second date, so back_date keeps its earlier value.
            if (data.hasExtra("KEY_RESULT_SECOND")) {
                back_date = data.getStringExtra("KEY_RESULT_SECOND");
            }
            // Both fields are refreshed; the return field is hidden on the one-way tab anyway.
            startDate.setText(start_date);
            backDate.setText(back_date);
        }
    }

    private void query() {
        String from = fromCity.getText().toString().trim();
        String to = toCity.getText().toString().trim();
        // The text is trimmed first, so spaces alone count as empty and no query is made.
        if (from.isEmpty() || to.isEmpty()) {
            Toast.makeText(getContext(), "请选择出发城市和到达城市", Toast.LENGTH_SHORT).show();
            return;
        }
        MobileBussinessApplication.fromCityName = from;
        MobileBussinessApplication.toCityName = to;
        // Newest first at index 0; repeats are not merged, so querying the same pair twice adds
        // two entries.
        HISTORY.add(0, new QueryHistoryBean(from, to, getPosition() == 1));
        // Every live instance's list is refreshed, since all the adapters share HISTORY.
        for (PlaneHomeQueryHistoryAdapter adapter : HISTORY_ADAPTERS) {
            adapter.notifyDataSetChanged();
        }
        // Runs before the preferences are written, so the isWF and dates a subclass sets here are
        // what gets stored.
        doQueryTickets();
        // The flight list and booking pages are the travel library's: they read the cities, the
        // trip kind and the dates from its preferences.
        Context context = getContext();
        SPUtils.put(context, "fromcityname", from);
        // The typed text goes under the name, code and full-name keys alike, so the library sees
        // the same string in each.
        SPUtils.put(context, "fromcitycode", from);
        SPUtils.put(context, "fromcityfullp", from);
        SPUtils.put(context, "ptocityname", to);
        SPUtils.put(context, "ptocitycode", to);
        SPUtils.put(context, "tocityfullp", to);
        // Read from the static field that doQueryTickets has just set.
        SPUtils.put(context, "isWF", MobileBussinessApplication.isWF);
        SPUtils.put(context, "planesingdate", start_date);
        SPUtils.put(context, "gotodate", start_date);
        SPUtils.put(context, "backdate", back_date);
        Intent intent = new Intent(context, PlaneListActivity.class);
        intent.putExtra("fromCode", from);
        intent.putExtra("toCode", to);
        intent.putExtra("fromName", from);
        intent.putExtra("toName", to);
        // Only the start date travels as an extra; the return date is passed only through the
        // backdate preference.
        intent.putExtra("startDate", start_date);
        startActivity(intent);
    }

    /**
     * 用查询历史填写出发、到达城市
     */
    public void setCities(QueryHistoryBean history) {
        // Ignored until onCreateView has found the city fields.
        if (fromCity == null) {
            return;
        }
        fromCity.setText(history.getFrom());
        toCity.setText(history.getTo());
    }

    /**
     * Implemented by the host activity, which onAttach picks up.
     */
    public interface OnFragmentListener {
        void onHistoryClick(int index, @NonNull QueryHistoryBean history);
    }
}
