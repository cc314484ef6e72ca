/*
 * Lists a company's cost centers page by page and returns the tapped one to the caller. initDatas
 * reads the costPosition extra and builds the adapter over a list that getList fills. getList
 * posts the company id from the stored UserBean, the search keyword and the page number kept by
 * the base class, then replaces or appends rows depending on mIsLoadMore. onItemClick hands back
 * the row's name and code, together with costPosition, under result code 20.
 */
package com.velratro.tmc.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velratro.tmc.R;
import com.velratro.tmc.bean.CostCenterBean;
import com.velratro.tmc.common.adapter.CostCenterAdapter;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.LogFactory;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.my.lib.UserBean;

public class CostCenterActivity extends BaseProjectCostCenterActivity implements AdapterView.OnItemClickListener {
    private CostCenterAdapter adapter;
    private List<CostCenterBean.ListBean> list;
    private CostCenterBean cb;
    private String tag = CostCenterActivity.class.getSimpleName();
    private int costPosition;


    @Override
    protected void initDatas() {
        // costPosition is only echoed back in the result intent. It is 0 when the extra is absent.
        costPosition = getIntent().getIntExtra("costPosition", 0);
        list = new ArrayList<>();
        // The adapter keeps this same list instance, so getList changes it in place and calls
        // notifyDataSetChanged instead of swapping lists.
        adapter = new CostCenterAdapter(this, list, R.layout.hotel_item_project_costcenter_select);
    }

    @Override
    protected void initViews() {
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

    }

    @Override
    protected void getList() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("cid", String.valueOf(SpUtil.getObject(context, UserBean.class).getCompanyid()));
        map.put("keyword", keyword);
        map.put("pagenum", pageNum + "");
        RetrofitUtil.getCostCenter(this, AppUtils.getJson(map), CostCenterBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean resposeBean, int errcode, String errmsg, Object data) {
                if (errcode == 200) {
                    cb = (CostCenterBean) data;
                    // An empty page shows the empty view. A load-more keeps the rows already
                    // loaded, while a refresh clears them.
                    if (cb != null && cb.getList().size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        if (mIsLoadMore){
                            // The third argument to finishLoadMore is the no-more-data flag. When
                            // hasNextPage is false, the footer stops offering further pages.
                            refreshLayout.finishLoadMore(200,true,!cb.isHasNextPage());
                        }else {
                            refreshLayout.finishRefresh(200,true,!cb.isHasNextPage());
                            // On a refresh the flag is also set explicitly, so a new first page
                            // that has more pages clears an end-of-list state left by an earlier
                            // load.
                            refreshLayout.setNoMoreData(!cb.isHasNextPage());
                            list.clear();
                        }
                        list.addAll(cb.getList());
                        adapter.notifyDataSetChanged();
                        LogFactory.d(resposeBean.getData());
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setTvDesc("暂无成本中心");
                        if (mIsLoadMore) {
                            refreshLayout.finishLoadMore(200, true, true);
                        } else {
                            refreshLayout.finishRefresh(200, true, true);
                            refreshLayout.setNoMoreData(true);
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A non-200 code goes through the same MUtils.setErrorState call as a
                    // transport failure in onFailed. It passes the page and load-mode state so the
                    // right view can be updated.
                    MUtils.setErrorState(pageNum, mIsFirst, emptyView, mIsLoadMore, refreshLayout);
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable t) {
                MUtils.setErrorState(pageNum, mIsFirst, emptyView, mIsLoadMore, refreshLayout);
                return true;
            }
        });

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent();
        // The tapped row's name and code go back under the extras "name" and "id".
        intent.putExtra("name", list.get(i).getName());
        intent.putExtra("id", list.get(i).getCode());
        intent.putExtra("costPosition", costPosition);
        setResult(20, intent);
        finish();
    }
}
