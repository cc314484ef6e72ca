/*
 * Lists the user's orders with three levels of choice. A TabLayout picks the class (plane, train,
 * hotel), and a ViewPager picks the ticket kind: four pages, or one for hotels. An optional radio
 * group picks the user's own or the company's orders. Each page owns one Items list and one
 * MultiTypeAdapter, held in parallel arrays indexed by kind. Any change of class, kind or scope
 * calls getOrders for the page shown. load fills that page only if the answer still matches the
 * current class, scope and page, and openDetail turns a tapped row into its detail screen.
 */
package com.velratro.tmc.personalcenter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.liubo.allforoneiolllkit.closingback.INiceBack;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.bean.OrderListBean;
import com.velratro.tmc.common.bean.newModel.Page;
import com.velratro.tmc.hotel.bean.newbean.HotelOrderDetail;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.personalcenter.orderlist.OrderBean;
import com.velratro.tmc.personalcenter.orderlist.OrderBeanKtKt;
import com.velratro.tmc.personalcenter.orderlist.OrderBeanViewBinder;
import com.velratro.tmc.plane.activity.PlaneOrderDetailActivity;
import com.velratro.tmc.plane.bean.PlaneOrderListBean;
import com.velratro.tmc.train.activity.AlterOrderDetailActivity;
import com.velratro.tmc.train.activity.TrainOrderDetailActivity;
import com.velratro.tmc.train.activity.TrainReturnDetailActivity;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.SpUtil;

import net.my.lib.UserBean;
import net.my.lib.interfaces.OnItemClick;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 我的订单: the user's flight, train or hotel orders ("class" air / train / hotel), mine or (for a user
 * above "geren") the whole company's; flights and trains in four lists by ticket kind (正常单, 退票单, 改签单,
 * 未使用单). A row opens the order's detail.
 */
public class OrderListActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Ordered as the tabs are added in setViews, so a tab's position indexes its class directly;
     * position 1 gives "train".
     */
    private static final String[] CLASSES = {"air", "train", "hotel"};
    /**
     * Every request asks for page 1 with this size; no later pages are requested.
     */
    private static final int PAGE_SIZE = 50;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.home_order_list_title_back)
    ImageView homeOrderListTitleBack;
    @BindView(R.id.home_order_list_title_tv)
    TextView homeOrderListTitleTv;
    @BindView(R.id.title_orderlist_left)
    RadioButton titleOrderlistLeft;
    @BindView(R.id.title_orderlist_right)
    RadioButton titleOrderlistRight;
    @BindView(R.id.home_order_list_title_rg)
    RadioGroup homeOrderListTitleRg;
    @BindView(R.id.title_orderlist_search)
    ImageView titleOrderlistSearch;
    @BindView(R.id.title_orderlist_add)
    ImageView titleOrderlistAdd;
    @BindView(R.id.home_order_list_normal)
    TextView homeOrderListNormal;
    @BindView(R.id.home_order_list_retrun)
    TextView homeOrderListRetrun;
    @BindView(R.id.home_order_list_alter)
    TextView homeOrderListAlter;
    @BindView(R.id.home_order_list_no_used)
    TextView homeOrderListNoUsed;
    @BindView(R.id.home_order_list_indicator)
    View homeOrderListIndicator;
    @BindView(R.id.home_order_list_tab_fl)
    FrameLayout homeOrderListTabFl;
    @BindView(R.id.home_order_list_vp)
    ViewPager homeOrderListVp;
    @BindView(R.id.activity_home_order_list)
    LinearLayout activityHomeOrderList;

    private String orderClass;
    /** "persion": my orders; "all": the company's. */
    private String tag = "persion";
    /**
     * True when a user is saved and its level is not "geren". It decides whether the scope radio
     * group or the plain title is shown.
     */
    private boolean showScope;
    private TextView[] kindTabs;
    /**
     * One list per kind, indexed 0–3 as kindTabs and ticketType are. Each list is handed to its
     * adapter once and afterwards is only cleared and refilled, so the adapter keeps showing the
     * same instance.
     */
    private final Items[] pageItems = {new Items(), new Items(), new Items(), new Items()};
    private final MultiTypeAdapter[] adapters = new MultiTypeAdapter[4];
    /**
     * Filled as the pager builds each page; an entry stays null until its page exists, which load
     * checks.
     */
    private final TextView[] emptyTexts = new TextView[4];

    /** Opens the order list as the back target of {@code iNiceBack}: hotel orders after a hotel screen, else flights. */
    public static void launch(INiceBack iNiceBack) {
        // The caller's own name decides the class: a name containing "Hotel" opens hotel orders,
        // and every other name opens flights. The name is also passed on under ACTIVITY_FROM.
        Intent intent = new Intent(iNiceBack.getContext(), OrderListActivity.class);
        intent.putExtra("class", iNiceBack.getMeName().contains("Hotel") ? "hotel" : "air");
        intent.putExtra(MvpActivity.ACTIVITY_FROM, iNiceBack.getMeName());
        iNiceBack.getContext().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_home_order_list;
    }

    @Override
    protected void initData() {
        orderClass = getIntent().getStringExtra("class");
        if (orderClass == null) orderClass = "air";
        UserBean user = SpUtil.getObject(context, UserBean.class);
        // With no saved user, the screen treats the user as personal and keeps the scope switch
        // hidden.
        showScope = user != null && !"geren".equals(user.getLevel());
    }

    @Override
    protected void setViews() {
        homeOrderListTitleRg.setVisibility(showScope ? View.VISIBLE : View.GONE);
        homeOrderListTitleTv.setVisibility(showScope ? View.GONE : View.VISIBLE);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.pc_order_plane));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.pc_order_train));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.pc_order_hotel));
        kindTabs = new TextView[]{homeOrderListNormal, homeOrderListRetrun, homeOrderListAlter, homeOrderListNoUsed};
        for (int i = 0; i < 4; i++) {
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            adapter.register(OrderBean.class, new OrderBeanViewBinder(new OnItemClick<OrderBean>() {
                @Override
                public void onClick(OrderBean orderBean, int position) {
                    openDetail(orderBean);
                }
            }));
            adapter.setItems(pageItems[i]);
            adapters[i] = adapter;
        }
        homeOrderListVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Hotels have no ticket kinds, so only page 0 exists for them; flights and trains
                // show all four kinds.
                return "hotel".equals(orderClass) ? 1 : 4;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                FrameLayout page = new FrameLayout(context);
                RecyclerView list = new RecyclerView(context);
                list.setLayoutManager(new LinearLayoutManager(context));
                list.setAdapter(adapters[position]);
                page.addView(list);
                TextView empty = new TextView(context);
                empty.setText(R.string.pc_order_empty);
                empty.setGravity(Gravity.CENTER);
                // A page rebuilt after its list has loaded shows or hides the empty text according
                // to the data already there.
                empty.setVisibility(pageItems[position].isEmpty() ? View.VISIBLE : View.GONE);
                emptyTexts[position] = empty;
                page.addView(empty);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged rebuild every page, which is needed
                // when the page count switches between 1 and 4 with the class.
                return POSITION_NONE;
            }
        });
        // Called only after the pager and adapters exist, because showClass notifies the pager's
        // adapter and reads kindTabs.
        showClass();
    }

    @Override
    protected void initListener() {
        homeOrderListTitleBack.setOnClickListener(v -> finish());
        homeOrderListTitleRg.setOnCheckedChangeListener(this);
        for (int i = 0; i < 4; i++) {
            // Copied into an effectively final local so each click lambda keeps its own index.
            int kind = i;
            kindTabs[i].setOnClickListener(v -> homeOrderListVp.setCurrentItem(kind));
        }
        homeOrderListVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page change refreshes the highlight and requests that kind again; nothing
                // is kept between visits.
                showKind(position);
                getOrders(position);
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The class is set first, so showClass and the request after it both use the new
                // class.
                orderClass = CLASSES[tab.getPosition()];
                showClass();
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void getData() {
        getOrders(homeOrderListVp.getCurrentItem());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The right button means company-wide ("all"), and any other id falls back to the user's
        // own ("persion"). The two buttons swap the selected and normal colours, and then the
        // shown page reloads in the new scope.
        tag = checkedId == R.id.title_orderlist_right ? "all" : "persion";
        titleOrderlistLeft.setTextColor(Color.parseColor(checkedId == R.id.title_orderlist_right ? "#383F4F" : "#D21478"));
        titleOrderlistRight.setTextColor(Color.parseColor(checkedId == R.id.title_orderlist_right ? "#D21478" : "#383F4F"));
        getData();
    }

    /** The title, the tab and the kind row of the chosen class; its lists start empty on the first kind. */
    private void showClass() {
        // Any class but train or hotel counts as flights (index 0). The index drives the title,
        // the tab and the kind row.
        int index = "train".equals(orderClass) ? 1 : "hotel".equals(orderClass) ? 2 : 0;
        int title = index == 1 ? R.string.pc_order_train : index == 2 ? R.string.pc_order_hotel : R.string.pc_order_plane;
        homeOrderListTitleTv.setText(title);
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        // Only a tab that is not yet selected is selected here. When this runs from onTabSelected
        // the tab is already selected, so showClass is not entered again.
        if (tab != null && !tab.isSelected()) tab.select();
        // Hotels hide the frame that holds the kind tabs.
        homeOrderListTabFl.setVisibility(index == 2 ? View.GONE : View.VISIBLE);
        // Clearing all four lists before the notify drops the previous class's rows, so old orders
        // never show under the new title.
        for (Items items : pageItems) items.clear();
        homeOrderListVp.getAdapter().notifyDataSetChanged();
        // The pager goes back to kind 0 without animation, and the highlight follows.
        homeOrderListVp.setCurrentItem(0, false);
        showKind(0);
    }

    private void showKind(int kind) {
        for (int i = 0; i < 4; i++) {
            kindTabs[i].setTextColor(Color.parseColor(i == kind ? "#D21478" : "#383F4F"));
        }
        // Centres the indicator under the chosen tab: the tab's left edge plus half the spare
        // width. For example, a tab at left 200 with width 180 and an indicator 60 wide gives 200
        // + (180 − 60) / 2 = 260. Before layout every value is 0, so the offset is 0.
        homeOrderListIndicator.setTranslationX(kindTabs[kind].getLeft() + (kindTabs[kind].getWidth() - homeOrderListIndicator.getWidth()) / 2f);
    }

    /** Asks for the first page of the orders of the class, kind (ticketType 0–3) and scope shown. */
    private void getOrders(int kind) {
        // A missing saved user sends empty ids instead of failing here.
        UserBean user = SpUtil.getObject(context, UserBean.class);
        Map<String, Object> map = new HashMap<>();
        map.put("loginuserid", user == null ? "" : String.valueOf(user.getId()));
        map.put("cid", user == null ? "" : String.valueOf(user.getCompanyid()));
        map.put("type", tag);
        // ticketType is the pager index itself, so kind 1, the refund tab, asks for ticketType 1.
        // Reordering kindTabs would change what each tab requests.
        map.put("ticketType", kind);
        map.put("pageNum", 1);
        map.put("pageSize", PAGE_SIZE);
        String json = AppUtils.getJson(map);
        // The signature is computed from the same JSON string that is sent with it.
        String sign = CommonRequestParams.getSign(json);
        // The class is captured now, so the request goes to the endpoint of the class shown at
        // this moment and load can later tell whether it has changed.
        String forClass = orderClass;
        if ("train".equals(forClass)) {
            load(RxRetrofitManager.getInstance().getApiService().getTrainOrderList(json, "xinglvand", sign), forClass, kind);
        } else if ("hotel".equals(forClass)) {
            load(RxRetrofitManager.getInstance().getApiService().getHotelOrderList(json, "xinglvand", sign), forClass, kind);
        } else {
            load(RxRetrofitManager.getInstance().getApiService().getPlaneOrderList(json, "xinglvand", sign), forClass, kind);
        }
    }

    private <T> void load(Observable<BaseResponseBean<T>> call, String forClass, int kind) {
        // The scope is captured at request time for the same staleness check as forClass and kind.
        String forTag = tag;
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseResponseBean<T>>(this, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<T> response) {
                        // An answer for a class, kind or scope no longer shown is dropped.
                        if (!forClass.equals(orderClass) || !forTag.equals(tag) || kind != homeOrderListVp.getCurrentItem()) return;
                        Items items = pageItems[kind];
                        // The page's list is cleared before refilling, so a later answer replaces
                        // the rows rather than adding to them. An answer with no usable list
                        // leaves the page empty.
                        items.clear();
                        Object data = response.getData();
                        // The type of the answer's data, not the requested class, picks the
                        // conversion, and a null list in any of the three types adds nothing.
                        if (data instanceof OrderListBean && ((OrderListBean) data).getList() != null) {
                            for (OrderListBean.ListBean bean : ((OrderListBean) data).getList()) {
                                items.add(OrderBeanKtKt.orderBeanFrom(bean));
                            }
                        } else if (data instanceof PlaneOrderListBean && ((PlaneOrderListBean) data).getList() != null) {
                            for (PlaneOrderListBean.ListBean bean : ((PlaneOrderListBean) data).getList()) {
                                // Flight rows carry a flag that is true only on the unused kind,
                                // page 3.
                                items.add(OrderBeanKtKt.orderBeanFrom(bean, kind == 3));
                            }
                        } else if (data instanceof Page && ((Page<?>) data).getItems() != null) {
                            for (Object bean : ((Page<?>) data).getItems()) {
                                items.add(OrderBeanKtKt.orderBeanFrom((HotelOrderDetail) bean));
                            }
                        }
                        adapters[kind].notifyDataSetChanged();
                        // The empty text exists only once the pager has built this page; otherwise
                        // instantiateItem sets it from the list later.
                        if (emptyTexts[kind] != null) {
                            emptyTexts[kind].setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }
                });
    }

    /** Opens the detail of a row's order: the ticket, refund or change screen of its kind. */
    private void openDetail(OrderBean orderBean) {
        // The wrapped order's type picks the detail screen, and any other type opens nothing.
        Object t = orderBean.getT();
        Intent intent = new Intent();
        if (t instanceof PlaneOrderListBean.ListBean) {
            PlaneOrderListBean.ListBean bean = (PlaneOrderListBean.ListBean) t;
            // The refund and change screens are named, as the hotel's below: they are built apart from this list.
            if ("退票单".equals(bean.getOrderType())) {
                intent.setClassName(context, "com.velratro.tmc.plane.activity.PlaneReturnDetailActivity");
            } else if ("改签单".equals(bean.getOrderType())) {
                intent.setClassName(context, "com.velratro.tmc.plane.activity.PlaneAlterDetailActivity");
            } else {
                intent.setClass(context, PlaneOrderDetailActivity.class);
            }
            // Every detail screen, of any class, receives the order number under "orderNo".
            intent.putExtra("orderNo", bean.getOrderno());
        } else if (t instanceof OrderListBean.ListBean) {
            OrderListBean.ListBean bean = (OrderListBean.ListBean) t;
            // Train orders follow the same refund, change and plain-ticket split, using classes
            // referenced directly.
            intent.setClass(context, "退票单".equals(bean.getOrderType()) ? TrainReturnDetailActivity.class
                    : "改签单".equals(bean.getOrderType()) ? AlterOrderDetailActivity.class : TrainOrderDetailActivity.class);
            intent.putExtra("orderNo", bean.getOrderno());
        } else if (t instanceof HotelOrderDetail) {
            intent.setClassName(context, "com.velratro.tmc.hotel.activity.HotelOrderDetailActivity");
            intent.putExtra("orderNo", ((HotelOrderDetail) t).getOrderNo());
        } else {
            return;
        }
        startActivity(intent);
    }
}
