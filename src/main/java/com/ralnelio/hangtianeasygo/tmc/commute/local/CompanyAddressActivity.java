/*
 * Shows a list of company addresses supplied by the caller and returns the one the user taps.
 * initData reads a serialized CompanyAdrressBean from the "CompanyAdrress" intent extra and passes
 * its address list to upData. upData sets up the RecyclerView with a vertical divider, an
 * empty-state view and an item click listener. A tap puts the chosen entry in the result intent
 * under "companyAddressList", sets result code 82 and finishes. The back button only finishes.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.local;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.adapter.CompanyAdressAdapter;
import com.ralnelio.hangtianeasygo.tmc.commute.adapter.MyRecyclerViewDivider;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CompanyAdrressBean;

import java.io.Serializable;
import java.util.List;

public class CompanyAddressActivity extends BaseActivity {

    private String TAG = "CompanyAddressActivity";

    @BindView(R.id.title_back)
    ImageView titleBack;

    @BindView(R.id.company_address_rv)
    RecyclerView companyAddressRv;

    private View mNotDataView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_address;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setViews() {

    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // The caller must put the bean under this exact key, and the cast assumes the extra holds
        // that type.
        CompanyAdrressBean companyAdrress = (CompanyAdrressBean) intent.getSerializableExtra("CompanyAdrress");
        List<CompanyAdrressBean.CompanyAddressListBean> companyAddressList = companyAdrress.getCompanyAddressList();
        upData(companyAddressList);

    }

    private void upData(List<CompanyAdrressBean.CompanyAddressListBean> companyAddressList) {
        CompanyAdressAdapter adapter = new CompanyAdressAdapter(R.layout.item_company_address, companyAddressList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        companyAddressRv.addItemDecoration(new MyRecyclerViewDivider(this, LinearLayoutManager.VERTICAL, 1,
                ContextCompat.getColor(this, R.color.color_e5e5)));
        companyAddressRv.setLayoutManager(linearLayoutManager);
        //无数据
        mNotDataView = getLayoutInflater().inflate(R.layout.layout_empty_commu_no_data, (ViewGroup) companyAddressRv.getParent(), false);
        adapter.setEmptyView(mNotDataView);
        companyAddressRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes the same list that was given to the adapter, and the entry is
                // cast to Serializable for the extra. The caller reads it back under this key.
                intent.putExtra("companyAddressList", (Serializable) companyAddressList.get(position));
                // The calling activity recognizes a picked address by result code 82.
                setResult(82, intent);
                finish();
            }
        });

    }

    /**
     * Finishing here without setResult gives the caller RESULT_CANCELED and no address.
     */
    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
