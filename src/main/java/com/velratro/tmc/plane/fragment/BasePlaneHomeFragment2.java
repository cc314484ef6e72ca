/*
 * The fragment builds its screen in onCreateView, which seeds both dates and refills the two city
 * boxes from the stored city names; query() is the only path onward, running validation, storage,
 * the subclass's saveDates, the shared history and finally the flight list launch, in that order.
 * Taps on a past search go to the host through OnFragmentListener, which onAttach takes from the
 * context only when the host implements it. The static history list is shared by every instance
 * and lasts only as long as the process.
 */
package com.velratro.tmc.plane.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velratro.tmc.R;
import com.velratro.tmc.bean.QueryHistoryBean;
import com.velratro.tmc.plane.activity.PlaneListActivity;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared part of the flight search tabs: the two cities (swappable), the dates and the past
 * searches. A search stores the cities and dates where the booking pages read them and opens the
 * flight list; the tab says what else it stores (saveDates) and which one it is (getPosition).
 */
public abstract class BasePlaneHomeFragment2 extends Fragment {

    /** The searches of this run, newest first; both tabs show the same list. */
    private static final List<QueryHistoryBean> HISTORY = new ArrayList<>();

    /**
     * Set in onCreateView and read by the subclasses' saveDates; nothing in this class changes
     * them after the view is built.
     */
    protected String start_date;
    protected String back_date;

    private EditText fromCity;
    private EditText toCity;
    private ArrayAdapter<String> historyAdapter;
    /**
     * historyTexts is the adapter's own backing list and shownHistory holds the beans at the same
     * positions, so a tapped row index picks its bean; showHistory rebuilds both together to keep
     * them aligned.
     */
    private final List<String> historyTexts = new ArrayList<>();
    private final List<QueryHistoryBean> shownHistory = new ArrayList<>();
    private OnFragmentListener listener;

    /** Stores this tab's dates and trip kind. */
    protected abstract void saveDates(Context context);

    protected abstract int getPosition();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // When the host does not implement the interface the listener stays null and history taps
        // are ignored.
        if (context instanceof OnFragmentListener) listener = (OnFragmentListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plane_home_query, container, false);
        fromCity = view.findViewById(R.id.plane_query_from);
        toCity = view.findViewById(R.id.plane_query_to);
        TextView startDate = view.findViewById(R.id.plane_query_start_date);
        TextView backDate = view.findViewById(R.id.plane_query_back_date);
        ListView historyList = view.findViewById(R.id.plane_query_history);

        // Each new view resets both dates: departure is tomorrow and the return date is derived
        // from it with an offset of 2 through TimeUtils.getLaterDay.
        start_date = TimeUtils.getTomorrow();
        back_date = TimeUtils.getLaterDay(start_date, 2);
        startDate.setText(start_date);
        backDate.setText(back_date);
        // Only the tab reporting position 1 shows the return date.
        backDate.setVisibility(getPosition() == 1 ? View.VISIBLE : View.GONE);
        // These read the same keys query() writes, so the boxes show the last searched cities; the
        // empty default leaves a box blank on first use.
        fromCity.setText((String) SPUtils.get(getContext(), "fromcityname", ""));
        toCity.setText((String) SPUtils.get(getContext(), "ptocityname", ""));

        // The adapter wraps historyTexts itself, so showHistory must change that same list
        // instance and then notify.
        historyAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, historyTexts);
        historyList.setAdapter(historyAdapter);
        showHistory();
        historyList.setOnItemClickListener((parent, v, position, id) -> {
            QueryHistoryBean history = shownHistory.get(position);
            // The first argument is 1 for a round-trip search and 0 otherwise, matching the values
            // getPosition returns.
            if (listener != null) listener.onHistoryClick(history.isWf() ? 1 : 0, history);
        });
        view.findViewById(R.id.plane_query_swap).setOnClickListener(v -> {
            // The from text is copied out first because the next line overwrites that box.
            String from = fromCity.getText().toString();
            fromCity.setText(toCity.getText());
            toCity.setText(from);
        });
        view.findViewById(R.id.plane_query_btn).setOnClickListener(v -> query());
        return view;
    }

    private void showHistory() {
        historyTexts.clear();
        shownHistory.clear();
        shownHistory.addAll(HISTORY);
        // A one-way search from A to B reads "A - B"; a round trip gets the （往返） suffix.
        for (QueryHistoryBean h : shownHistory) historyTexts.add(h.getFrom() + " - " + h.getTo() + (h.isWf() ? "（往返）" : ""));
        historyAdapter.notifyDataSetChanged();
    }

    private void query() {
        String from = fromCity.getText().toString().trim();
        String to = toCity.getText().toString().trim();
        // Either box empty after trimming stops here, before anything is stored or added to
        // history.
        if (from.isEmpty() || to.isEmpty()) {
            ToastUtils.showTextToast("请选择出发城市和到达城市");
            return;
        }
        Context context = getContext();
        SPUtils.put(context, "fromcityname", from);
        // The typed text is stored as name, code and full form alike, and the same text goes into
        // the code and name extras below.
        SPUtils.put(context, "fromcitycode", from);
        SPUtils.put(context, "fromcityfullp", from);
        SPUtils.put(context, "ptocityname", to);
        SPUtils.put(context, "ptocitycode", to);
        SPUtils.put(context, "tocityfullp", to);
        // Called before the activity starts, so the tab's dates and trip flag are already stored
        // when the list screen opens.
        saveDates(context);
        // Inserting at index 0 keeps the newest search first; repeating a search adds another
        // entry.
        HISTORY.add(0, new QueryHistoryBean(from, to, getPosition() == 1));
        showHistory();
        Intent intent = new Intent(context, PlaneListActivity.class);
        intent.putExtra("fromCode", from);
        intent.putExtra("toCode", to);
        intent.putExtra("fromName", from);
        intent.putExtra("toName", to);
        intent.putExtra("startDate", start_date);
        startActivity(intent);
    }

    /** The request code of a date pick: 25 for the departure date (a round trip then asks the return date), 26 for the other. */
    public static int getFragmentFlag(int which) {
        // For example which 0 gives 25 and which 1 gives 26; no range is checked.
        return 25 + which;
    }

    /** Fills the two cities from a past search. */
    public void setCities(QueryHistoryBean history) {
        // Before onCreateView has run the boxes are not yet bound, so the call does nothing.
        if (fromCity == null) return;
        fromCity.setText(history.getFrom());
        toCity.setText(history.getTo());
    }

    public interface OnFragmentListener {
        void onHistoryClick(int i, QueryHistoryBean b);

        void onFinishPage();
    }
}
