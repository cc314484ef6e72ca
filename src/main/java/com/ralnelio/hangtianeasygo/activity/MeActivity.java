/*
 * Shows the signed-in user's page: a daily sign-in button with credit points, the profile's
 * nickname, age and avatar, and links to the account, publication, subscription, settings and
 * profile-edit screens. Every request runs in a LoadDataThread tagged with one of four what codes,
 * and its reply comes back on the main thread to httpHandlerResultData, which switches on that
 * code. Each resume asks for the sign-in status, and that reply chains a profile request. A GPS
 * fix triggers an address lookup, and its formatted address is later sent with the sign-in
 * request.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.image.loader.UrlImageLoader;
import com.ralnelio.hangtianeasygo.view.rimage.RoundImageView;

import org.json.JSONException;
import org.json.JSONObject;

@ViewInject(value = R.layout.activity_me)
public class MeActivity extends BaseActivity
{

	@ViewInject(value=R.id.title)
	private TextView title;

	@ViewInject(value=R.id.me_number_info)
	private View numberInfoView;

	@ViewInject(value=R.id.me_publish)
	private View publishView;

	@ViewInject(value=R.id.me_push_info)
	private View pushInfoView;

	@ViewInject(value=R.id.me_user_info)
	private LinearLayout userInfoLayout;
	
	@ViewInject(value=R.id.me_sign_in)
	private Button signInButton;
	
	@ViewInject(value=R.id.me_credict_point)
	private TextView credictPointText;
	
	@ViewInject(value=R.id.me_age)
	private TextView ageText;
	
	@ViewInject(value=R.id.me_nick_name)
	private TextView nickNameText;
	
	@ViewInject(value=R.id.me_user_info_face)
	private RoundImageView faceImage;

	@ViewInject(value=R.id.topbar_right_img)
	private View topRight;
	
	/**
	 * Last profile values from the server; the profile-edit screen receives them as extras under
	 * the same names.
	 */
	private int nAge;
	private String vcLinkTel;
	private String vcNickName;
	private String vcAvatarPath;
	
	
	/**
	 * What codes shared by LoadDataThread, which picks the request, and httpHandlerResultData,
	 * which picks how to read the reply.
	 */
	private static final int SET_SIGN_IN = 0;
	private static final int GET_MY_INFO = 1;
	private static final int GET_LOCATION_INFO = 2;
	private static final int GET_SIGN_IN_STATUS = 3;
	
	/**
	 * Formatted address from the location lookup, sent with each sign-in request; it keeps its
	 * previous value when a lookup reply lacks the field.
	 */
	private String vcAddr;
	
	/**
	 * Latest fix from the GPS callback, read by the location lookup thread.
	 */
	private Location location;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initBottomListener(R.id.more_button);
		
		topRight.setBackgroundResource(R.drawable.set);
		title.setText("我");
		title.setVisibility(View.VISIBLE);
		topRight.setVisibility(View.VISIBLE);
		topRight.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(MeActivity.this,
						SetActivity.class);
				startActivity(intent);
			}
		});
		
		//查看我的主叫号码
		numberInfoView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(MeActivity.this,
						MyNumberInfoActivity.class);
				startActivity(intent);
			}
		});
		
		//查看我的发布
		publishView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(MeActivity.this,
						MyPublishActivity.class);
				startActivity(intent);
			}
		});
		
		//查看我的订阅
		pushInfoView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(MeActivity.this,
						MyPushInfoActivity.class);
				startActivity(intent);
			}
		});
		
		//查看/修改个人信息
		userInfoLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(MeActivity.this,
						MeUserInfoActivity.class);
				intent.putExtra("nAge", nAge);
				intent.putExtra("vcLinkTel", vcLinkTel);
				intent.putExtra("vcNickName", vcNickName);
				intent.putExtra("vcAvatarPath", vcAvatarPath);
				startActivity(intent);
			}
		});
		
		// GPS fixes come back through gpsHandlerResultData.
		initializeGPS();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Refreshes on every return to the screen, so the points and the button reflect sign-ins
		// done elsewhere; the profile request follows from the status reply.
		new Thread(new LoadDataThread(GET_SIGN_IN_STATUS)).start();
	}
	
	@Override
	protected void gpsHandlerResultData(Message msg) throws Exception
	{
		location = (Location) msg.obj;
		new Thread(new LoadDataThread(GET_LOCATION_INFO)).start();
	}

	@Override
	protected void httpHandlerResultData(Message msg)
	{
		
		// result holds this message's reply: LoadDataThread sets it on the main thread just before.
		// A null reply is dropped without any message.
		JSONObject data = result.get("result");
		if(data == null)
		{
			return;
		}
		switch (msg.what)
		{
			case GET_MY_INFO:
			{
				this.initializeArgs(data.optJSONObject("objects"));
			}
			break;
			case GET_LOCATION_INFO:
			{
				try
				{
					// The address sits in a nested result object inside the reply; if the field is
					// absent the exception is only logged.
					vcAddr = data.optJSONObject("result").getString("formatted_address");
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
			break;
			case GET_SIGN_IN_STATUS:
			{
				// Chaining here runs the profile request after the status request rather than
				// beside it.
				new Thread(new LoadDataThread(GET_MY_INFO)).start();
				credictPointText.setText(String.valueOf(data.optInt("nCreditPoint", 0)));
				// bState true means sign-in is still possible and enables the button; a missing
				// flag counts as already signed in.
				setButtonStatus(signInButton, data.optBoolean("bState", false));
			}
			break;
			case SET_SIGN_IN:
			{
				int nRes = data.optInt("nRes");
				
				// Only nRes 1 disables the button and shows the server's vcRes text; any other
				// value leaves the screen unchanged.
				if(nRes == 1)
				{
					setButtonStatus(signInButton, false);
					credictPointText.setText(String.valueOf(data.optInt("nCreditPoint", 0)));
					Toast.makeText(MeActivity.this, data.optString("vcRes"),
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}
	
	/**
	 * Stores the profile fields and fills the labels; an age of 0, or a nickname or avatar equal
	 * to the fixed text compared here, leaves that view as it was, while nAge 25 shows the age
	 * label with 25.
	 */
	private void initializeArgs(JSONObject jsonObject)
	{
		nAge = jsonObject.optInt("nAge", 0);
		vcLinkTel = jsonObject.optString("vcLinkTel");
		vcNickName = jsonObject.optString("vcNickName");
		vcAvatarPath = jsonObject.optString("vcAvatarPath");
		
		if (nAge!=0)
		{
			ageText.setText("年龄  " + nAge + "岁");	
		}
		if (!"未查到相关信息".equals(vcNickName))
		{
			nickNameText.setText("昵称  " + vcNickName);	
		}
		if (!"未查到相关信息".equals(vcAvatarPath))
		{
			UrlImageLoader.displayImage(vcAvatarPath, faceImage);
		}
	}
	
	private View.OnClickListener signInListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			new Thread(new LoadDataThread(SET_SIGN_IN)).start();
		}
	};
	
	/**
	 * When status is true the button is clickable and styled as active; when false the text and
	 * background switch and clicks are ignored, though any listener set earlier stays attached.
	 */
	private void setButtonStatus(Button button, boolean status)
	{
		button.setClickable(status);
		if(status)
		{
			button.setText("立即签到");
			button.setOnClickListener(signInListener);
			button.setBackgroundResource(R.drawable.login_click);
		}
		else
		{
			button.setText("已签到");
			button.setBackgroundResource(R.drawable.login_bg_r);
		}
	}
	
	/**
	 * Runs one request off the UI thread, then on the main thread stores the reply in the shared
	 * result and handles it under the same what code.
	 */
	private class LoadDataThread implements Runnable
	{
		private int what;
		
		public LoadDataThread(int what)
		{
			this.what = what;
		}
		
		@Override
		public void run()
		{
			java.util.Map<String, JSONObject> reply = null;
			// Each what code maps to exactly one request.
			switch (what)
			{
				case SET_SIGN_IN:
				{
					reply = HttpDataService.signIn(vcAddr, "Android");
				}
					break;
				case GET_LOCATION_INFO:
				{
					reply = HttpDataService.getBaiduMap(location.getLatitude(), location.getLongitude());
				}
					break;
				case GET_MY_INFO:
				{
					reply = HttpDataService.queryMyInfo();
				}
					break;
				case GET_SIGN_IN_STATUS:
				{
					reply = HttpDataService.getSignInStates();
				}
					break;
			}
			// The reply becomes the shared result on the main thread, just before it is handled: the
			// location's request runs beside the sign-in status's and would overwrite it meanwhile.
			final java.util.Map<String, JSONObject> answer = reply;
			httpHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					result = answer;
					httpHandler.handleMessage(httpHandler.obtainMessage(what));
				}
			});
		}
	}
}
