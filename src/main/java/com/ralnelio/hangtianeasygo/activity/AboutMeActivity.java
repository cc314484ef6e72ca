/*
 * About-us screen: onCreate shows the title and the back arrow, wires two rows that each toggle
 * their own text between shown and gone, and fills the version label from the package manager.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;

/**
 * 关于我们的页面
 */
@ViewInject(R.layout.about_me)
public class AboutMeActivity extends BaseActivity {

	@ViewInject(R.id.about_me_app_version)
	private TextView appVersion;
	
	@ViewInject(R.id.topbar_left_img)
	private View topLeft;

	@ViewInject(R.id.title)
	private TextView title;
	
	@ViewInject(R.id.call_me_layout)
	private View callMeLayout;
	
	@ViewInject(R.id.call_me_text)
	private TextView callMeTv;
	
	@ViewInject(R.id.enterprise_description_layout)
	private View enterpriseDescriptionLayout;
	
	@ViewInject(R.id.enterprise_description_text)
	private TextView enterpriseDescriptionTv;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before any injected view is touched, because the fields below are used directly
		// with no null check.
		super.onCreate(savedInstanceState);
		title.setText("关于我们");
		title.setVisibility(View.VISIBLE);
		topLeft.setVisibility(View.VISIBLE);
		topLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		enterpriseDescriptionLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap flips the description between GONE and VISIBLE; any other state, INVISIBLE
				// included, counts as shown, so the tap hides it.
				if (enterpriseDescriptionTv.getVisibility() == View.GONE) {
					enterpriseDescriptionTv.setVisibility(View.VISIBLE);
				} else {
					enterpriseDescriptionTv.setVisibility(View.GONE);
				}
			}
		});
		
		callMeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callMeTv.getVisibility() == View.GONE) {
					callMeTv.setVisibility(View.VISIBLE);
				} else {
					callMeTv.setVisibility(View.GONE);
				}
			}
		});
		
		// The version is read at runtime from this package's own info with flags 0. If the lookup
		// fails, the label keeps its layout text and only a stack trace is printed.
		try {
			appVersion.setText("版本号 " + this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
