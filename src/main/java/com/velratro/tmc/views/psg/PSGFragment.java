/*
 * Keeps the passengers in datas and redraws them as rows whenever setDatas replaces the list or
 * the view is created. newInstance stores the two requirement switches in the arguments, and the
 * check methods read them back. setDatas may run before the view exists; the rows are then drawn
 * in onCreateView.
 */
package com.velratro.tmc.views.psg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velratro.tmc.R;
import com.iolll.liubo.niceutil.NiceUtil;

import java.util.ArrayList;
import java.util.List;

import net.my.lib.UserBean;

/**
 * The passengers of a booking: one row each (name and phone), at most maxCount of them. It tells
 * the booking screen when the list changes, and checks that every passenger carries what the
 * order needs: a cost centre, and a project or a show code where those are required.
 */
public class PSGFragment extends Fragment {
    private static final String MUST_PROJECT = "mustProject";
    private static final String MUST_SHOW_CODE = "mustShowCode";

    /** Told the new passenger list whenever it changes. */
    public interface PsgSizeChengeAction {
        void onChange(ArrayList<UserBean> datas);
    }

    /**
     * Final and handed out as is by getDatas and onChange, so callers see later changes and can
     * alter it without a redraw.
     */
    private final ArrayList<UserBean> datas = new ArrayList<>();
    /**
     * Applied only when setDatas next runs; lowering it leaves a longer list as it is.
     */
    private int maxCount = Integer.MAX_VALUE;
    private PsgSizeChengeAction psgSizeChengeAction;
    private LinearLayout psgListLl;

    public static PSGFragment newInstance(boolean mustProject, boolean mustShowCode) {
        PSGFragment fragment = new PSGFragment();
        Bundle args = new Bundle();
        args.putBoolean(MUST_PROJECT, mustProject);
        args.putBoolean(MUST_SHOW_CODE, mustShowCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.hotel_fragment_psg, container, false);
        psgListLl = root.findViewById(R.id.psg_list_ll);
        showDatas();
        return root;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setPsgSizeChengeAction(PsgSizeChengeAction action) {
        this.psgSizeChengeAction = action;
    }

    public ArrayList<UserBean> getDatas() {
        return datas;
    }

    /**
     * Keeps the first maxCount users in order: with maxCount 2 and three users, the third is
     * dropped. null clears the list, and the listener hears of the change either way.
     */
    public void setDatas(List<UserBean> users) {
        datas.clear();
        if (users != null) {
            for (UserBean user : users) {
                if (datas.size() < maxCount)
                    datas.add(user);
            }
        }
        showDatas();
        if (psgSizeChengeAction != null)
            psgSizeChengeAction.onChange(datas);
    }

    /**
     * Required always, unlike the two checks below; an empty list passes.
     */
    public boolean checkCostCenter() {
        for (UserBean user : datas) {
            if (NiceUtil.isEmpty(user.getCostId()))
                return false;
        }
        return true;
    }

    public boolean checkProjectCenter() {
        // Passes at once when the arguments did not ask for a project.
        if (!must(MUST_PROJECT))
            return true;
        for (UserBean user : datas) {
            if (NiceUtil.isEmpty(user.getItemNumber()))
                return false;
        }
        return true;
    }

    public boolean checkBiKe() {
        if (!must(MUST_SHOW_CODE))
            return true;
        for (UserBean user : datas) {
            if (NiceUtil.isEmpty(user.getItemNumberCode()))
                return false;
        }
        return true;
    }

    private boolean must(String key) {
        // A fragment without arguments requires neither.
        return getArguments() != null && getArguments().getBoolean(key);
    }

    private void showDatas() {
        // Before onCreateView there is no container; onCreateView draws the rows instead.
        if (psgListLl == null)
            return;
        // Rows are rebuilt from scratch each time, so a redraw never duplicates them.
        psgListLl.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(psgListLl.getContext());
        for (UserBean user : datas) {
            View row = inflater.inflate(R.layout.hotel_item_car_place, psgListLl, false);
            ((TextView) row.findViewById(R.id.car_place_name_tv)).setText(user.getName());
            ((TextView) row.findViewById(R.id.car_place_desc_tv)).setText(user.getMobile());
            psgListLl.addView(row);
        }
    }
}
