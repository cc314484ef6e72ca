/*
 * Lets the user pick either a cost center or a project center from a paged, searchable server
 * list, and returns the chosen entry to the calling screen as an activity result. The intent's
 * type extra decides which of the two requests getData runs. initData builds the adapter and the
 * row click handlers, initView wires the search box and pull-to-refresh, and setViews fetches the
 * first page. Each request sends the search box text and pageNum. On success, refreshData either
 * replaces or appends the items, depending on mIsLoadMore, and then advances pageNum; after that
 * the refresh layout is closed in the matching way.
 */
package com.velratro.tmc.common;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.R2;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.bean.newModel.CrmCostCenter;
import com.velratro.tmc.common.bean.newModel.CrmProject;
import com.velratro.tmc.common.bean.newModel.CustomerReqModel;
import com.velratro.tmc.common.bean.newModel.Page;
import com.velratro.tmc.common.viewbinder.CrmCostCenterViewBinder;
import com.velratro.tmc.common.viewbinder.CrmProjectViewBinder;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.bean.Request;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.RecyclerViewDivider;
import com.velratro.tmc.views.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.UserBean;
import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemClickListener;

public class CommonCenterActivity extends BaseActivity {
    @BindView(R2.id.project_costcenter_lv)
    RecyclerView list;
    @BindView(R2.id.project_costcenter_list_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.project_costcenter_et)
    EditText projectCostcenterEt;
    @BindView(R2.id.empty_view)
    EmptyView emptyView;
    @BindView(R2.id.common_center_title_name)
    TitleView titleView;
    @BindView(R2.id.common_center_delet_iv)
    ImageView ivDelete;
    private MultiTypeAdapter adapter;
    private Items items;
    /**
     * Index of the next page to request, starting at 1. refreshData adds one after every
     * successful page, and each refresh or new search resets it to 1 before fetching.
     */
    private int pageNum = 1;
    /**
     * Expected to be "cost" or "project". It is read once from the intent and chooses the request,
     * the title and hint, and which default id marks items.
     */
    private String type;
    /**
     * True while a pull-up load is running. It makes a response append to the list rather than
     * replace it, and makes finishLoadMore be called instead of finishRefresh.
     */
    private boolean mIsLoadMore = false;
    /**
     * Holds the department and employee ids taken from the intent; only the cost-center request
     * sends them.
     */
    private CustomerReqModel customerReqModel;
    /**
     * Optional user whose default cost id or default item number id is used to flag the matching
     * row. When it is absent, no row is flagged.
     */
    private UserBean selectUser = null;
    /**
     * Positions handed in by the caller and sent back unchanged in the result intent, under the
     * same extra keys they were read from.
     */
    private int costPosition ,projectCostPosition,costGroupPosition ,projectCostGroupPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_common_center;
    }

    @Override
    protected void initData() {
        // Views must be bound here before titleView and projectCostcenterEt are used below.
        // initView also relies on the adapter created in this method, so this method must run
        // first.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        costPosition = intent.getIntExtra("costPosition",0);
        projectCostPosition = intent.getIntExtra("projectPosition",0);
        // May be null when the caller passes no user; the default-marking step checks for that.
        selectUser = (UserBean) intent.getSerializableExtra("selectUser");
        costGroupPosition = intent.getIntExtra("costGroupPosition",0);
        projectCostGroupPosition = intent.getIntExtra("projectGroupPosition",0);
        System.out.println(selectUser+"   selectUser");
        items = new Items();
        adapter = new MultiTypeAdapter();
        adapter.setItems(items);
        type = getIntent().getStringExtra("type");
        // Any type other than "cost" gets the project title and hint, yet getData fetches only for
        // "cost" or "project".
        if ("cost".equals(type)) {
            titleView.setTitle("成本中心");
            projectCostcenterEt.setHint("成本中心编号/名称");
        } else {
            titleView.setTitle("项目中心");
            projectCostcenterEt.setHint("项目中心编号/名称");
        }
        if (customerReqModel == null) {
            customerReqModel = new CustomerReqModel();
            customerReqModel.setDeptId(getIntent().getStringExtra("departmentid"));
            customerReqModel.setUserId(getIntent().getStringExtra("employeeid"));
        }

        // A tapped project row returns its name, its code and its id as a string, plus the echoed
        // positions, with result code 19, then closes the screen.
        adapter.register(CrmProject.class, new CrmProjectViewBinder(new OnItemClickListener<CrmProject>() {
            @Override
            public void onClick(CrmProject project) {
                Intent intent = new Intent();
                intent.putExtra("name", project.getName());
                intent.putExtra("code", project.getCode());
                intent.putExtra("id",String.valueOf(project.getId()));
                intent.putExtra("projectPosition",projectCostPosition);
                intent.putExtra("projectGroupPosition",projectCostGroupPosition);
                setResult(19, intent);
                finish();
            }
        }));
        // A tapped cost-center row returns with result code 20. The id extra carries
        // String.valueOf of the center's code, and no code extra is added; the caller tells the
        // two kinds apart by result code.
        adapter.register(CrmCostCenter.class, new CrmCostCenterViewBinder(new OnItemClickListener<CrmCostCenter>() {
            @Override
            public void onClick(CrmCostCenter center) {
                Intent intent = new Intent();
                intent.putExtra("name", center.getName());
                intent.putExtra("id", String.valueOf(center.getCode()));
                intent.putExtra("costPosition",costPosition);
                intent.putExtra("costGroupPosition",costGroupPosition);
                setResult(20, intent);
                finish();
            }
        }));
    }

    @Override
    protected void initView() {
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text and then refreshing reloads page one with an empty keyword.
                projectCostcenterEt.setText("");
                pageNum = 1;
                smartRefreshLayout.autoRefresh();
            }
        });
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new RecyclerViewDivider(this));
        list.setAdapter(adapter);
        // Both callbacks go through getData, but only the refresh path resets pageNum. A load-more
        // therefore requests whatever page refreshData last advanced to.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mIsLoadMore = true;
                getData(type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mIsLoadMore = false;
                pageNum = 1;
                getData(type);
            }
        });
        projectCostcenterEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the box has text.
                if (TextUtils.isEmpty(editable.toString())) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        projectCostcenterEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // autoRefresh fires onRefresh, which resets pageNum and mIsLoadMore before
                // fetching with the current text. Returning false leaves the editor's default
                // handling in place.
                smartRefreshLayout.autoRefresh();

                return false;
            }
        });
        projectCostcenterEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on key release, so one Enter press triggers a single reload from this
                // listener. Returning false does not consume the event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    projectCostcenterEt.getText().toString();
                    pageNum = 1;
                    smartRefreshLayout.autoRefresh();
                }
                return false;
            }
        });

    }


    /**
     * A switch on a null String throws NullPointerException, so type must be set before any fetch.
     * Any value other than the two cases fetches nothing.
     */
    private void getData(String type) {
        switch (type) {
            case "cost":
                getCostData();
                break;
            case "project":
                getProject();
                break;
        }
    }

    @Override
    protected void setViews() {
        // The first load is treated as a refresh: the list will be replaced, the no-more-data flag
        // is cleared, and page 1 is requested.
        mIsLoadMore = false;
        smartRefreshLayout.setNoMoreData(false);
        pageNum = 1;
        getData(type);

    }


    /**
     * Runs only after a successful response, and the raw List accepts either item class. Example:
     * a refresh requests page 1; this method clears the items, adds the page and sets pageNum to
     * 2. A following load-more requests page 2, appends it and sets pageNum to 3. An empty page
     * still advances pageNum.
     */
    private void refreshData(List data) {
        pageNum++;
        if (!mIsLoadMore) {
            items.clear();
        }
        items.addAll(data);
        adapter.notifyDataSetChanged();
    }


    public void getProject() {
        // The login user is read from saved preferences. When none is stored, no request is made
        // and only a toast is shown.
        UserBean userBean = SpUtil.getObject(context, UserBean.class);
        if(userBean != null){
            // The request carries the login user id, company id, search text and page index. The
            // same JSON string is both sent and passed to getSign.
            String json = AppUtils.getJson(new Request.Builder()
                    .setLoginuserid(String.valueOf(userBean.getId()))
                    .setCid(String.valueOf(userBean.getCompanyid()))
                    .setKeyWord(projectCostcenterEt.getText().toString())
                    .setCurrentIndex(pageNum)
                    .build());

            RxRetrofitManager.getInstance().getApiService().getNewObtainProjectCenter(json,"xinglvand",
                    CommonRequestParams.getSign(json))
                    .compose(RxTransformer.transformer())
                    .map(new Function<BaseResponseBean<Page<CrmProject>>,BaseResponseBean<Page<CrmProject>>>() {
                        @Override
                        public BaseResponseBean<Page<CrmProject>> apply(@NonNull BaseResponseBean<Page<CrmProject>> bean) throws Exception {
                            if(Utils.isNotNull(selectUser) && bean != null && bean.getData() != null && bean.getData().getItems() != null) {
                                for (int i = 0; i < bean.getData().getItems().size(); i++) {
                                    switch (type) {
                                        case "cost":
                                            if (String.valueOf(bean.getData().getItems().get(i).getId())
                                                    .equals(selectUser.getDefaultCostId()))
                                                bean.getData().getItems().get(i).setDefault(true);
                                            break;
                                        case "project":
                                            if (String.valueOf(bean.getData().getItems().get(i).getId())
                                                    .equals(selectUser.getDefaultItemNumberId()))
                                                bean.getData().getItems().get(i).setDefault(true);
                                            break;
                                    }
                                }
                            }
                            return bean;
                        }
                    })
                    .subscribe(new RxObserver<BaseResponseBean<Page<CrmProject>>>(context,false) {
                        @Override
                        public void onSuccess(BaseResponseBean<Page<CrmProject>> bean) {

                            if (bean != null && bean.getData() != null && bean.getData().getItems() != null) {
                                refreshData(bean.getData().getItems());

                                // A refresh closes the header and sets no-more-data from hasNext.
                                // A load-more closes the footer after 100 ms as successful,
                                // passing the same no-more-data flag.
                                if (!mIsLoadMore) {
                                    smartRefreshLayout.finishRefresh();
                                    smartRefreshLayout.setNoMoreData(!bean.getData().isHasNext());
                                } else {
                                    smartRefreshLayout.finishLoadMore(100, true, !bean.getData().isHasNext());
                                }

                                // Visibility depends only on the size of this page, not on the
                                // total number of rows in the list.
                                if (bean.getData().getItems().size() == 0) {
                                    emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    emptyView.setVisibility(View.GONE);
                                }
                            } else {
                                // Missing data or items counts as a failure: a toast is shown and
                                // the active refresh or load-more is closed as unsuccessful. Items
                                // and pageNum are left as they were.
                                ToastUtils.showTextToast("数据不完整，请稍后再试！");
                                if (!mIsLoadMore) {
                                    smartRefreshLayout.finishRefresh(false);
                                } else {
                                    smartRefreshLayout.finishLoadMore(false);
                                }
                            }

                        }

                        @Override
                        public void onFailed(BaseResponseBean<Page<CrmProject>> bean) {
                            // The base observer handles the failure first; then whichever
                            // indicator is active is closed as failed, so the user can pull again.
                            super.onFailed(bean);

                            if (!mIsLoadMore) {
                                smartRefreshLayout.finishRefresh(false);
                            } else {
                                smartRefreshLayout.finishLoadMore(false);
                            }
                        }

                        @Override
                        public void onErrors(@NonNull Throwable e) {
                            // Stream errors close the active indicator the same way a server
                            // failure does.
                            super.onErrors(e);
                            if (!mIsLoadMore) {
                                smartRefreshLayout.finishRefresh(false);
                            } else {
                                smartRefreshLayout.finishLoadMore(false);
                            }
                        }
                    });

        }
        else {
            ToastUtils.showTextToast("登陆状态过期，请重新登陆");
        }
    }


    public void getCostData() {
        UserBean userBean = SpUtil.getObject(context, UserBean.class);
        if(userBean != null){
            // Same fields as the project request, plus the employee and department ids taken from
            // the intent.
            String json = AppUtils.getJson(new Request.Builder()
                    .setLoginuserid(String.valueOf(userBean.getId()))
                    .setCid(String.valueOf(userBean.getCompanyid()))
                    .setKeyWord(projectCostcenterEt.getText().toString())
                    .setEmployeeid(customerReqModel.getUserId())
                    .setDepartmentid(customerReqModel.getDeptId())
                    .setCurrentIndex(pageNum)
                    .build());
            RxRetrofitManager.getInstance().getApiService().getNewCostCenter(json,"xinglvand",
                    CommonRequestParams.getSign(json))
                    .compose(RxTransformer.transformer())
                    .map(new Function<BaseResponseBean<Page<CrmCostCenter>>,BaseResponseBean<Page<CrmCostCenter>>>() {
                        @Override
                        public BaseResponseBean<Page<CrmCostCenter>> apply(@NonNull BaseResponseBean<Page<CrmCostCenter>> bean) throws Exception {
                            if(Utils.isNotNull(selectUser) && bean != null && bean.getData() != null && bean.getData().getItems() != null) {
                                for (int i = 0; i < bean.getData().getItems().size(); i++) {
                                    switch (type) {
                                        case "cost":
                                            if (String.valueOf(bean.getData().getItems().get(i).getId())
                                                    .equals(selectUser.getDefaultCostId()))
                                                bean.getData().getItems().get(i).setDefault(true);
                                            break;
                                        case "project":
                                            if (String.valueOf(bean.getData().getItems().get(i).getId())
                                                    .equals(selectUser.getDefaultItemNumberId()))
                                                bean.getData().getItems().get(i).setDefault(true);
                                            break;
                                    }
                                }
                            }
                            return bean;
                        }
                    })
                    .subscribe(new RxObserver<BaseResponseBean<Page<CrmCostCenter>>>(context,false) {
                @Override
                public void onSuccess(BaseResponseBean<Page<CrmCostCenter>> bean) {
                    // Handled the same way as the project response: refreshData replaces or
                    // appends, the matching indicator is closed, and the empty view is toggled by
                    // page size.
                    if (bean != null && bean.getData() != null && bean.getData().getItems() != null) {
                        refreshData(bean.getData().getItems());

                        if (!mIsLoadMore) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.setNoMoreData(!bean.getData().isHasNext());
                        } else {
                            smartRefreshLayout.finishLoadMore(100, true, !bean.getData().isHasNext());
                        }

                        if (bean.getData().getItems().size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.showTextToast("数据不完整，请稍后再试！");
                        if (!mIsLoadMore) {
                            smartRefreshLayout.finishRefresh(false);
                        } else {
                            smartRefreshLayout.finishLoadMore(false);
                        }
                    }

                }

                @Override
                public void onFailed(BaseResponseBean<Page<CrmCostCenter>> bean) {
                    super.onFailed(bean);

                    if (!mIsLoadMore) {
                        smartRefreshLayout.finishRefresh(false);
                    } else {
                        smartRefreshLayout.finishLoadMore(false);
                    }
                }

                @Override
                public void onErrors(@NonNull Throwable e) {
                    // Errors close the active indicator as failed, the same as in the project
                    // request.
                    super.onErrors(e);
                    if (!mIsLoadMore) {
                        smartRefreshLayout.finishRefresh(false);
                    } else {
                        smartRefreshLayout.finishLoadMore(false);
                    }
                }
            });
        }
        else {
            ToastUtils.showTextToast("登陆状态过期，请重新登陆");
        }
    }
}
