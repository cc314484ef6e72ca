/*
 * Lists the cities carried in the launching intent and returns the one the user taps. initData
 * reads a serialized NewCarCityBean from the "newCarCityBean" extra and builds a
 * TaskCitySelectAdapter over its getAllcity() list. On an item click it puts the city into the
 * result twice: as a CityDTO under RESULT_LOCATION and as separate code, name, lat and lng extras.
 * It then finishes with result code 8.
 */
package com.ralnelio.hangtianeasygo.tasktravel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tasktravel.bean.NewCarCityBean;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;

public class TaskCitySelectActivity extends BaseActivity {
    @BindView(R.id.task_select_rc)
    RecyclerView taskSelectRc;
    private NewCarCityBean newCarCityBean;
    /**
     * This public key is used both to write the CityDTO here and to read it in the activity that
     * receives the result.
     */
    public static String RESULT_LOCATION = "RESULT_LOCATION";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_select_city;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the taskSelectRc field to this activity's RecyclerView right after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Callers must supply this extra; the cast result is read on the next line without a null
        // check.
        newCarCityBean = (NewCarCityBean) getIntent().getSerializableExtra("newCarCityBean");
        // If the list is null, no adapter is set and the screen stays blank. An empty but non-null
        // list shows the city_not_data_view placeholder instead.
        if (newCarCityBean.getAllcity() != null) {
            TaskCitySelectAdapter taskCitySelectAdapter = new TaskCitySelectAdapter(R.layout.item_task_car_city_select,
                    newCarCityBean.getAllcity());
            LinearLayoutManager manager = new LinearLayoutManager(context);
            ViewGroup viewGroup = (ViewGroup) taskSelectRc.getParent();
            // Inflated against the RecyclerView's parent so it gets that parent's layout params,
            // but attachToRoot is false because the adapter, not the parent, displays it.
            View errorView = this.getLayoutInflater().inflate(R.layout.city_not_data_view, viewGroup,
                    false);

            // 无数据时的占位图
            taskCitySelectAdapter.setEmptyView(errorView);

            taskSelectRc.setLayoutManager(manager);
            taskSelectRc.setAdapter(taskCitySelectAdapter);

            taskCitySelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the tapped city from the adapter's own data at that position, which is
                    // the same list taken from getAllcity().
                    NewCarCityBean.CityBean bean = (NewCarCityBean.CityBean) adapter.getData().get(position);
                    Intent intent = new Intent();
                    // lat and lng must be numeric strings: Double.valueOf turns "39.9" into 39.9
                    // and throws NumberFormatException on text such as "".
                    intent.putExtra(RESULT_LOCATION, new CityDTO(bean.getName(), bean.getCode(),
                            Double.valueOf(bean.getLat()),
                            Double.valueOf(bean.getLng())));
                    intent.putExtra("code", bean.getCode());
                    intent.putExtra("name", bean.getName());
                    intent.putExtra("lat", bean.getLat());
                    intent.putExtra("lng", bean.getLng());
                    // The caller must check for result code 8 in its result callback, not
                    // RESULT_OK, to receive this city.
                    setResult(8, intent);
                    finish();
                }
            });
        }
    }

    @Override
    protected void setViews() {

    }
}
