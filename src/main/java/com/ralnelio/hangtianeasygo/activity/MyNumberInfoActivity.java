/*
 * Account menu screen: the back arrow closes it, and each of three entries opens its own screen
 * for adding, changing or removing an account.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;

@ViewInject(value = R.layout.activity_my_number_info)
public class MyNumberInfoActivity extends BaseActivity
{

	@ViewInject(value = R.id.title)
	private TextView title;

	@ViewInject(value = R.id.topbar_left_img)
	private View topLeft;

	@ViewInject(value = R.id.my_number_info_add_number)
	private View addNumberView;

	@ViewInject(value = R.id.my_number_info_change_number)
	private View changeNumberView;

	@ViewInject(value = R.id.my_number_info_del_number)
	private View delNumberView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		title.setText("我的账号");
		title.setVisibility(View.VISIBLE);
		topLeft.setVisibility(View.VISIBLE);
		
		// Closes only this screen; the screens opened below are started without flags, so back
		// returns here from each of them.
		topLeft.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		// 添加账号
		addNumberView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(MyNumberInfoActivity.this,
						NumberInfoAddActivity.class);
				// None of the entries pass extras or wait for a result.
				startActivity(intent);
			}
		});

		// 变更账号
		changeNumberView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(MyNumberInfoActivity.this,
						NumberInfoChangeActivity.class);
				startActivity(intent);
			}
		});

		// 删除账号
		delNumberView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(MyNumberInfoActivity.this,
						NumberInfoDelActivity.class);
				startActivity(intent);
			}
		});

	}
}
