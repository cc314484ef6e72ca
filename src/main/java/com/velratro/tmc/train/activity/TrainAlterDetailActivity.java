/*
 * Fetches the same change-order detail as AlterOrderDetailActivity, using its params helper, and
 * shows the new route in the card and one text row per passenger with coach, seat and new ticket
 * number. The change number comes from the orderNo extra in initData and is used once the page
 * loads its data.
 */
package com.velratro.tmc.train.activity;

import android.widget.ArrayAdapter;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.train.bean.AlterDetailBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.TitleView;
import com.velratro.tmc.views.TrainDetailCardView;

import java.util.ArrayList;
import java.util.List;

/** The new ride of a train change order (extra "orderNo") and the passengers' new tickets. */
public class TrainAlterDetailActivity extends BaseActivity {

    TrainDetailCardView cv;
    MyListView lv;
    TitleView titleView;

    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_train_alter_detail;
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void setViews() {
        titleView.setTitle("改签车票");
    }

    @Override
    protected void getData() {
        RetrofitUtil.getAlterOrderDetail(context, AppUtils.getJson(AlterOrderDetailActivity.params(orderNo)), AlterDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                // On a non-200 code or missing data only the message is shown, and the card and
                // list stay empty.
                if (code != 200 || data == null) {
                    ToastUtils.showTextToast(msg);
                    return false;
                }
                AlterDetailBean bean = (AlterDetailBean) data;
                cv.setRoute(bean.getNewRoute());
                List<String> rows = new ArrayList<>();
                // A missing users list gives an empty adapter rather than none; a row reads as the
                // name, the coach number followed by 车, the seat number and the new ticket number.
                if (bean.getUsers() != null) {
                    for (AlterDetailBean.UsersBean u : bean.getUsers()) {
                        rows.add(u.getUserName() + "  " + u.getTrainBox() + "车" + u.getSeatNo() + "  新票号 " + u.getNewPiaohao());
                    }
                }
                // A new adapter is set on each load, because rows is built fresh each time.
                lv.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows));
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("订单加载失败，请稍后再试");
                return false;
            }
        });
    }
}
