/*
 * Base for searchable, paged list screens. Subclasses supply initDatas, initViews and getList, and
 * read the shared state pageNum, keyword, mIsLoadMore and mIsFirst when building each request.
 * Pressing Enter in the search box stores the keyword and reloads page 1, the cancel view clears
 * the keyword and reloads, and pull-to-refresh and load-more change the page before calling
 * getList. Tapping the search box swaps the back button for the cancel view.
 */
package com.velratro.tmc.common;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.views.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseProjectCostCenterActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, View.OnKeyListener {
	protected EditText et;
	protected View cancle;
	protected ListView lv;
	protected int pageNum = 1;
	private ImageView ivBack;
	protected SmartRefreshLayout refreshLayout;
	protected String keyword = "";
	protected boolean mIsLoadMore = false;
	protected boolean mIsFirst = false;
	protected boolean isLast;
	protected EmptyView emptyView;

	@Override
	protected int getLayoutId() {
		return R.layout.hotel_activity_project_costcenter;
	}

	@Override
	protected void initData() {
		getIntent();
		initDatas();
		AppUtils.initSoftInput(this);
	}

	@Override
	protected void findViews() {
		et = findViewById(R.id.project_costcenter_et);
		cancle = findViewById(R.id.project_costcenter_cancle);
		refreshLayout = findViewById(R.id.project_costcenter_list_refresh);
		lv = findViewById(R.id.project_costcenter_lv);
		ivBack = findViewById(R.id.person_title_back);
		emptyView = findViewById(R.id.empty_view);
	}

	@Override
	protected void initView() {
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setOnLoadMoreListener(this);

		initViews();
	}

	@Override
	protected void initListener() {

		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the search and reloads page 1 with mIsFirst false, like a fresh search,
				// then setStates swaps back to the back button.
				et.setText("");
				keyword = "";
				pageNum = 1;
				mIsLoadMore = false;
				mIsFirst = false;
				getList();
				setStates();
			}
		});
		et.setOnKeyListener(this);

		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		et.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (ivBack.getVisibility() == View.VISIBLE) {
					ivBack.setVisibility(View.GONE);
					cancle.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * Toggles rather than sets, so it relies on the back button and cancel view always being in
	 * opposite states.
	 */
	private void setStates() {
		if (ivBack.getVisibility() == View.GONE) {
			ivBack.setVisibility(View.VISIBLE);
			cancle.setVisibility(View.GONE);
		} else {
			ivBack.setVisibility(View.GONE);
			cancle.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void setViews() {
		// The first page is requested once the views are set up.
		getList();
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		pageNum = 1;
		mIsLoadMore = false;
		mIsFirst = true;
		getList();
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		pageNum += 1;
		mIsLoadMore = true;
		mIsFirst = true;
		getList();
	}

	protected abstract void initViews();

	protected abstract void initDatas();

	protected abstract void getList();

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Filtering on ACTION_UP makes one key press trigger one reload; returning false lets the
		// edit text still handle the key.
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
			keyword = et.getText().toString();
			pageNum = 1;
			mIsLoadMore = false;
			mIsFirst = false;
			getList();
		}
		return false;
	}


}
