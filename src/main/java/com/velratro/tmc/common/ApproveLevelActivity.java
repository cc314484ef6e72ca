/*
 * Lets the user pick approvers from a paged, pull-to-refresh server list and hands the picks back
 * to the caller with result code 59. Earlier picks arrive two ways: as a serialized bean list,
 * which seeds chooseList, and as a comma-separated id string, which is matched against each loaded
 * page. After every load, rows are re-checked from both sources. A row tap toggles its check, the
 * confirm button returns every checked row, and tapping a row with id 0 clears all other checks.
 */
package com.velratro.tmc.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.common.adapter.ApproveLevelEmpAdapter;
import com.velratro.tmc.common.bean.ApproveLevelEmpBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.views.EmptyView;
import com.iolll.liubo.niceutil.NiceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.my.lib.UserBean;

public class ApproveLevelActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
	private ExpandableListView expandableListView;
	private LinearLayout sumit;
	private List<ApproveLevelEmpBean.ListBean> groupList;
	private SmartRefreshLayout refreshLayout;
	private EmptyView emptyView;
	/**
	 * One-based page index: onLoadMore increments it and onRefresh resets it to 1 before each
	 * request.
	 */
	private int pagenum = 1;
	private int pagesize = 15;
	private boolean mIsLoadMore = false;
	private boolean mIsFirst = false;
	/**
	 * Ids split from approveids; setCheckedByIds nulls each entry once it matches, so it stays
	 * null when no ids were passed.
	 */
	private String[] approveIds;
	private String selectedName = "";
	private String selectedId = "";
	private List<ApproveLevelEmpBean.ListBean> approveLists;
	private String approveids;
	/**
	 * Beans checked so far, kept across page loads so that setSelectedStatus can restore checks
	 * after a refresh clears groupList.
	 */
	private List<ApproveLevelEmpBean.ListBean> chooseList;
	private ApproveLevelEmpAdapter adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.hotel_activity_approve_level;
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		approveLists = (List<ApproveLevelEmpBean.ListBean>) intent.getSerializableExtra("approveLists");
		approveids = intent.getStringExtra("approveIds");

		if (!TextUtils.isEmpty(approveids)) {
			approveIds = approveids.split(",");
		}
	}

	@Override
	protected void initView() {
		refreshLayout = findViewById(R.id.approve_level_list_refresh);
		expandableListView = findViewById(R.id.approve_level_expandable_listview);
		sumit = findViewById(R.id.approve_level_sure);
		emptyView = findViewById(R.id.empty_view);

		sumit.setOnClickListener(this);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setOnLoadMoreListener(this);
	}

	@Override
	protected void setViews() {
		groupList = new ArrayList<>();

		chooseList = new ArrayList<>();
		adapter = new ApproveLevelEmpAdapter(context, groupList);
		expandableListView.setAdapter(adapter);

		initChoosedList();
	}

	private void initChoosedList() {
		if (approveLists != null && approveLists.size() > 0) {
			for (ApproveLevelEmpBean.ListBean bean : approveLists) {
				bean.setChecked(true);
				chooseList.add(bean);
			}
		}
	}

	@Override
	protected void initListener() {
		// index is the tapped row's position in groupList, which backs the adapter.
		adapter.setOnCheckedClickListener(index -> {
			ApproveLevelEmpBean.ListBean bean = groupList.get(index);
			if (bean.isChecked()) {
				bean.setChecked(false);
			} else {
				if (bean.getId() == 0) {
					for (ApproveLevelEmpBean.ListBean listBean : groupList) {
						listBean.setChecked(false);
					}
					chooseList.clear();
					bean.setChecked(true);
				} else {
					bean.setChecked(true);
					// Checking the first row when its id is not 0 unchecks all others and returns
					// it alone at once, skipping the confirm button.
					if (bean == groupList.get(0)) {
						if (groupList.get(0).isChecked()) {
							NiceUtil.forEach(groupList, il -> il.setChecked(false));
							bean.setChecked(true);
							selectedName = "";
							selectedId = "";
							List<ApproveLevelEmpBean.ListBean> mList = new ArrayList();
							if (groupList != null) {
								for (ApproveLevelEmpBean.ListBean listBean : groupList) {
									if (listBean.isChecked()) {
										selectedName = selectedName + listBean.getName() + ",";
										selectedId = selectedId + listBean.getId() + ",";
										mList.add(listBean);
									}
								}
							}

							// Only the name loses its trailing comma; for rows 12 "A" and 34 "B"
							// the extras are name "A,B" and id "12,34,".
							if (!TextUtils.isEmpty(selectedName) && !TextUtils.isEmpty(selectedId)) {
								selectedName = selectedName.substring(0, selectedName.length() - 1);

								Intent intent = new Intent();
								intent.putExtra("approveId", selectedId);
								intent.putExtra("approveName", selectedName);
								intent.putExtra("selectedList", (Serializable) mList);
								setResult(59, intent);
								finish();
							}
							// Returning here skips the chooseList update and the adapter refresh
							// below.
							return;
						}
					}
				}
			}
			// chooseList follows the row's final state; remove depends on ListBean.equals finding
			// the same bean.
			if (bean.isChecked()) {
				chooseList.add(bean);
			} else {
				chooseList.remove(bean);
			}

			adapter.notifyDataSetChanged();
		});
	}

	@Override
	protected void getData() {
		getRequestDatas();
	}

	private void getRequestDatas() {
		Map<String, String> map = new HashMap<>();
		// The company id comes from the UserBean saved in preferences.
		map.put("cid", String.valueOf(SpUtil.getObject(context, UserBean.class).getCompanyid()));
		map.put("pagenum", String.valueOf(pagenum));
		map.put("pagesize", String.valueOf(pagesize));

		RetrofitUtil.getEmpApproveLevel(context, AppUtils.getJson(map), ApproveLevelEmpBean.class, new RetrofitUtil.OnResponse() {

			@Override
			public boolean onSuccess(ResponseOuterBean outerBean, int retcode, String detail, Object t) {
				if (retcode == 200) {
					ApproveLevelEmpBean bean = (ApproveLevelEmpBean) t;
					if (bean != null) {

						// Load-more appends to the current rows, while refresh clears them first;
						// hasNextPage drives the no-more-data state in both cases.
						if (mIsLoadMore) {
							refreshLayout.finishLoadMore(200, true, !bean.isHasNextPage());
						} else {
							refreshLayout.finishRefresh(200, true, !bean.isHasNextPage());
							refreshLayout.setNoMoreData(!bean.isHasNextPage());
							groupList.clear();
						}
						groupList.addAll(bean.getList());
						//初始化已选项
						setSelectedStatus(groupList);
						if (!TextUtils.isEmpty(approveids)) {
							setCheckedByIds(groupList);
						}
						adapter.notifyDataSetChanged();
					}
				} else {
					// A non-200 code gets the same error handling as a failed request.
					MUtils.setErrorState(pagenum, mIsFirst, emptyView, mIsLoadMore, refreshLayout);
				}
				return true;
			}

			@Override
			public boolean onFailed(Throwable e) {
				MUtils.setErrorState(pagenum, mIsFirst, emptyView, mIsLoadMore, refreshLayout);
				return true;
			}
		});
	}

	/**
	 * 初始化已选项
	 */
	private void setSelectedStatus(List<ApproveLevelEmpBean.ListBean> groupList) {
		// Compares every loaded row with every chosen bean using ListBean.equals, so a match
		// depends on how that method is defined.
		for (int i = 0; i < groupList.size(); i++) {
			for (int j = 0; j < chooseList.size(); j++) {
				if (groupList.get(i).equals(chooseList.get(j))) {
					groupList.get(i).setChecked(true);
				}
			}
		}
	}

	/**
	 * Checks each row whose id matches an entry in approveIds and adds it to chooseList. Each entry
	 * is applied once; later loads rely on chooseList.
	 */
	private void setCheckedByIds(List<ApproveLevelEmpBean.ListBean> list) {
		for (int i = 0; i < approveIds.length; i++) {
			for (int j = 0; j < list.size(); j++) {
				if (String.valueOf(list.get(j).getId()).equals(approveIds[i])) {
					list.get(j).setChecked(true);
					chooseList.add(list.get(j));
					// A nulled entry never equals an id string again, so each id checks and adds
					// at most one row across all pages.
					approveIds[i] = null;
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.approve_level_sure:

				// Resetting the accumulators keeps repeated taps from appending to an earlier
				// result.
				selectedName = "";
				selectedId = "";
				List<ApproveLevelEmpBean.ListBean> mList = new ArrayList();
				if (groupList != null) {
					for (ApproveLevelEmpBean.ListBean listBean : groupList) {
						if (listBean.isChecked()) {
							selectedName = selectedName + listBean.getName() + ",";
							selectedId = selectedId + listBean.getId() + ",";
							mList.add(listBean);
						}
					}
				}

				// When nothing is checked, both strings stay empty and the screen stays open
				// without setting a result.
				if (!TextUtils.isEmpty(selectedName) && !TextUtils.isEmpty(selectedId)) {
					selectedName = selectedName.substring(0, selectedName.length() - 1);

					Intent intent = new Intent();
					intent.putExtra("approveId", selectedId);
					intent.putExtra("approveName", selectedName);
					intent.putExtra("selectedList", (Serializable) mList);
					setResult(59, intent);
					finish();
				}

				return;

		}
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		pagenum = 1;
		mIsLoadMore = false;
		mIsFirst = true;
		getRequestDatas();
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		pagenum += 1;
		mIsLoadMore = true;
		// mIsFirst is true after any user refresh or load-more; it is passed to
		// MUtils.setErrorState on failure.
		mIsFirst = true;
		getRequestDatas();
	}
}
