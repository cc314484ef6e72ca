/*
 * Shows the common-telephone screen: a grid filled by CommonTelAdapter plus a keyword search box.
 * Tapping the search icon opens CommonTelListActivity with a KEY search type and the entered
 * keyword, or shows a toast when the box is empty.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.adapter.CommonTelAdapter;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;

@ViewInject(R.layout.activity_common_tel)
public class CommonTelActivity extends BaseActivity {

    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.topbar_left_img) // 左上，返回
    private View topLeft;

    @ViewInject(R.id.common_tel_query_content)
    private EditText queryEditView;
    @ViewInject(R.id.common_tel_query_image)
    private ImageView queryImageView;

    @ViewInject(R.id.common_tel_query_gridview)
    private GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        title.setText("常用电话");
        topLeft.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        // The grid's content comes wholly from CommonTelAdapter, built with this activity as its
        // context.
        gridView.setAdapter(new CommonTelAdapter(this));
        queryImageView.setOnClickListener(onClickListener);
    }
    
    /**
     * Listener for the search icon. The keyword is trimmed before the check, so input of only
     * spaces counts as empty.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            String key = queryEditView.getText().toString().trim();
            if (key != null && !"".equals(key)) {
                Intent intent = new Intent(CommonTelActivity.this, CommonTelListActivity.class);
                // The extra names "searchType" and "searchKey" must match what
                // CommonTelListActivity reads in onCreate; KEY makes it query by keyword rather
                // than by title.
                intent.putExtra("searchType", SinoUtils.CommonTelSearchType.KEY);
                intent.putExtra("searchKey", key);
                startActivity(intent);
            } else {
                Toast.makeText(CommonTelActivity.this, "请输入查询条件", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
