/*
 * Shows a paged, pull-to-refresh list of team-join applications, either the pending list (typenum
 * 0) or the already-handled list (any other typenum), loaded through DataManager. getFuYong stores
 * typenum in the arguments, and onActivityCreated reads it back while wiring the adapter and the
 * refresh listeners. onResume and pull-to-refresh request page 1, and load-more requests the next
 * page. Each successful response replaces the adapter data on page 1 and appends otherwise. On
 * page 1 of the pending list, the total is also posted on EventBus.
 */
package com.ralnelio.hangtianeasygo.tasktravel;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tasktravel.bean.NeedDealBean;
import com.ralnelio.hangtianeasygo.tasktravel.bus.TabCountBus;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.BaseLazyFragment;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TeamApproveFragment extends BaseLazyFragment {
    @BindView(R.id.team_approve_rv)
    RecyclerView teamApproveRv;
    @BindView(R.id.team_approve_smart_layout)
    SmartRefreshLayout teamApproveSmartLayout;
    /**
     * Falls back to 0 when no "typenum" argument is present, so a fragment created without
     * getFuYong shows the pending list.
     */
    private int typenum;
    private TeamListAdapter teamListAdapter;
    private List<NeedDealBean.ListBean> beanList;
    /**
     * One-based page index shared by onResume, refresh and load-more. The response callbacks read
     * this field, not the request argument, to choose between replacing and appending.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Last successful response, and the source of the total used to detect the end of the list. It
     * stays null until the first success.
     */
    private NeedDealBean mNeedDealBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            typenum = arguments.getInt("typenum", 0);
        }
        // beanList only seeds the adapter. Later it is reassigned to each response's list before
        // that list is handed to replaceData or addData.
        beanList = new ArrayList<>();
        teamListAdapter = new TeamListAdapter(R.layout.item_approve_team_list, beanList);
        // Inflated against the RecyclerView's parent but not attached, so it gets that parent's
        // layout params; the adapter shows it while it has no items.
        View emptyView = getLayoutInflater().inflate(R.layout.apply_empty_not_data_view, (ViewGroup) teamApproveRv.getParent(), false);
        teamListAdapter.setEmptyView(emptyView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        teamApproveRv.setLayoutManager(manager);
        teamApproveRv.setAdapter(teamListAdapter);
        teamListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taking the item from the adapter's current data keeps the position in step with
                // any pages appended since binding.
                NeedDealBean.ListBean item = (NeedDealBean.ListBean) adapter.getData().get(position);
                Map<String, String> paramMap = new HashMap<>();
                // The map holds only strings, so the numeric id is concatenated into one under the
                // key "applyid" that ApplyTeamInfoActivity receives.
                paramMap.put("applyid", "" + item.getId());
                UiManager.switcher(getContext(), paramMap, ApplyTeamInfoActivity.class);
            }
        });

        // Only registers the listeners; the first request is made by onResume.
        onResh();
    }

    private void onResh() {
        teamApproveSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the list. finishRefresh runs
                // right after the request is started, not when the response arrives.
                pageNum = 1;
                getRequestData(pageNum);
                refreshLayout.finishRefresh();
            }
        });
        teamApproveSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Without a first response there is no total to compare against, so the spinner is
                // just stopped.
                if (mNeedDealBean == null) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                pageNum++;
                // With a total of 25 and 20 items shown, pageNum becomes 3 and page 3 is
                // requested. Once all 25 are shown, the next pull ends with no more data, although
                // pageNum has still been incremented.
                if (teamListAdapter.getItemCount() == mNeedDealBean.getTotal()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    getRequestData(pageNum);
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        pageNum = 1;
        // Every resume reloads page 1, including the return from the detail screen opened by an
        // item click.
        getRequestData(pageNum);
    }

    private void getRequestData(int pageNum) {
        if (typenum == 0) {
            DataManager.INSTANCE.getNeedDealList("" + pageNum, "" + pageSize).subscribe(new DialogObserver<Result<NeedDealBean>>(getContext()) {
                @Override
                public void onNext(Result<NeedDealBean> needDealFollowBeanResult) {
                    super.onNext(needDealFollowBeanResult);
                    if (needDealFollowBeanResult.getStatus() == 200) {
                        mNeedDealBean = needDealFollowBeanResult.getData();
                        beanList = mNeedDealBean.getList();
                        // Reads the field rather than the parameter, so a page requested earlier
                        // is handled according to the current page index.
                        if (TeamApproveFragment.this.pageNum == 1) {
                            // Only the pending list posts its total, and only on page 1, so
                            // appended pages do not repost it.
                            TabCountBus tabCountBus = new TabCountBus();
                            tabCountBus.setTabSize(mNeedDealBean.getTotal());
                            EventBus.getDefault().post(tabCountBus);
                            teamListAdapter.replaceData(beanList);
                        } else {
                            teamListAdapter.addData(beanList);
                        }

                    } else {
                        // Any status other than 200 leaves the list and mNeedDealBean unchanged
                        // and just shows the server's message.
                        ToastUtils.showShort(needDealFollowBeanResult.getMsg());
                    }
                }
            });
        } else {
            // Handled-list branch: the same replace-or-append logic, but it posts no TabCountBus
            // and sends the field pageNum as the page.
            DataManager.INSTANCE.getAlreadyDealList("" + this.pageNum, "" + pageSize).subscribe(new DialogObserver<Result<NeedDealBean>>(getContext()) {
                @Override
                public void onNext(Result<NeedDealBean> needDealFollowBeanResult) {
                    super.onNext(needDealFollowBeanResult);
                    if (needDealFollowBeanResult.getStatus() == 200) {
                        mNeedDealBean = needDealFollowBeanResult.getData();
                        beanList = mNeedDealBean.getList();
                        if (TeamApproveFragment.this.pageNum == 1) {
                            teamListAdapter.replaceData(beanList);
                        } else {
                            teamListAdapter.addData(beanList);
                        }

                    } else {
                        ToastUtils.showShort(needDealFollowBeanResult.getMsg());
                    }
                }
            });
        }
    }

    @Override
    public Bundle getBundle() {
        // No bundle is supplied to the base class; the arguments set by getFuYong are read
        // directly instead.
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragmen_team_approve;
    }

    /**
     * Stores typenum under the same key that onActivityCreated reads, so 0 selects the pending
     * list and any other value selects the handled list.
     */
    public static TeamApproveFragment getFuYong(int typenum) {
        TeamApproveFragment approveFragment = new TeamApproveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typenum", typenum);
        approveFragment.setArguments(bundle);
        return approveFragment;
    }
}
