/*
 * Edits the user's contact number, nickname, age and optionally the avatar, starting from the
 * values passed in by the profile screen. Saving validates the fields and shows a progress dialog.
 * It then either compresses a newly picked photo before uploading or uploads at once.
 * LoadDataThread messages httpHandler, and httpHandlerResultData closes the screen when the server
 * reports success. Picking a photo sets picPath and flips nVeryfy to "1", which marks a real
 * avatar in the upload.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.image.loader.UrlImageLoader;
import com.ralnelio.hangtianeasygo.utils.logs.Logger;
import com.ralnelio.hangtianeasygo.view.DialogShow;
import com.ralnelio.hangtianeasygo.view.rimage.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@ViewInject(value = R.layout.me_user_info)
public class MeUserInfoActivity extends BaseActivity
{
	@ViewInject(value = R.id.title)
	private TextView title;

	@ViewInject(value = R.id.topbar_left_img)
	private View topLeft;

	@ViewInject(value = R.id.me_user_info_link_tel)
	private EditText linkTelEdit;

	@ViewInject(value = R.id.me_user_info_nick_name)
	private EditText nickNameEdit;

	@ViewInject(value = R.id.me_user_info_age)
	private EditText ageEdit;
	
	@ViewInject(value = R.id.me_user_info_save)
	private Button saveButton;

	
	/**
	 * Working copies of the profile; the save handler overwrites them from the edit fields before
	 * the upload reads them.
	 */
	private int nAge;
	private String vcLinkTel;
	private String vcNickName;
	private String vcAvatarPath;
	
	private String nVeryfy = "0"; //0上传的是网络url可以不是真实头像   1上传真实头像
	/**
	 * upLoadImagePath is set by compressPic: the compressed file, or the picked one if compression
	 * fails.
	 */
	private String upLoadImagePath; //真实的上传头像如果为null,认为没有点击头像不上传头像 
	
	public static final int TO_SELECT_PHOTO = 1;
	
	@ViewInject(value = R.id.me_user_info_face)
	private RoundImageView faceImage;

	/**
	 * Path of the photo picked in onActivityResult; null means no new avatar, so saving skips
	 * compression.
	 */
	private String picPath = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		title.setText("个人信息");
		title.setVisibility(View.VISIBLE);
		topLeft.setVisibility(View.VISIBLE);
		
		topLeft.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		saveButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{	
				// -1 stays if the age text is not a number, for example empty or "abc", so the
				// range check below rejects it.
				nAge = -1;
				vcLinkTel = linkTelEdit.getText().toString().trim();
				vcNickName = nickNameEdit.getText().toString().trim();
				try
				{
					nAge = Integer.parseInt(ageEdit.getText().toString().trim());
				} catch(Exception e)
				{
					Logger.getLogger().e(e);
				}
				
				// Checks run in order, and the first failure shows its message and stops the save;
				// 0 and 100 are both accepted ages.
				if (vcNickName.length() > 128)
				{
					Toast.makeText(MeUserInfoActivity.this, "昵称长度超出限制",
							Toast.LENGTH_SHORT).show();
					return;
				}
				if (nAge < 0 || nAge > 100)
				{
					Toast.makeText(MeUserInfoActivity.this, "请输入正确的年龄（0~100）",
							Toast.LENGTH_SHORT).show();
					return;
				}
				
				if (!SinoUtils.isMobileNO(vcLinkTel))
				{
					Toast.makeText(MeUserInfoActivity.this, "电话号码格式不正确",
							Toast.LENGTH_SHORT).show();
					return;
				}

				DialogShow.showRoundProcessDialog(MeUserInfoActivity.this);
				// Both paths end in LoadDataThread: compressPic starts it from its callbacks once
				// the upload path is known.
				if (picPath != null)
				{
					compressPic(picPath);
				} else 
				{
					new Thread(new LoadDataThread()).start();
				}
			}
		});
		
		faceImage.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				
				// Limited to one photo, so onActivityResult reads only the first selected path.
				PhotoPicker.builder()
				.setPhotoCount(1)
				.setShowCamera(true)
				.setShowGif(true)
				.setPreviewEnabled(false)
				.start(MeUserInfoActivity.this, PhotoPicker.REQUEST_CODE);
				
			}
		});
		
		this.initializeArgs();
	}
	
	private void initializeArgs()
	{
		// Extras use the keys MeActivity puts; the age field is always filled, so a missing age
		// shows 0.
		nAge = getIntent().getIntExtra("nAge", 0);
		vcLinkTel = getIntent().getStringExtra("vcLinkTel");
		vcNickName = getIntent().getStringExtra("vcNickName");
		vcAvatarPath = getIntent().getStringExtra("vcAvatarPath");
		
		if (!"未查到相关信息".equals(vcLinkTel))
		{
			linkTelEdit.setText(vcLinkTel);
		}
		if (!"未查到相关信息".equals(vcNickName))
		{
			nickNameEdit.setText(vcNickName);	
		}
			ageEdit.setText(String.valueOf(nAge));
		if (!"未查到相关信息".equals(vcAvatarPath))
		{
			UrlImageLoader.displayImage(vcAvatarPath, faceImage);
		}
	}

	/**
	 * Compresses with Luban's first gear; both the success and error callbacks start the upload,
	 * so a failed compression still saves the profile with the originally picked picture.
	 */
	private void compressPic(String picPath) {
		List<File> files = new ArrayList<File>();
		Luban.get(this)
				.load(new File(picPath))
				.putGear(Luban.FIRST_GEAR)
				.setCompressListener(new OnCompressListener() {
					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(File file) {
						long length = file.length() / 1024;
						System.out.println(length);
						upLoadImagePath = file.getAbsolutePath();
						new Thread(new LoadDataThread()).start();
					}

					@Override
					public void onError(Throwable e) {
						Logger.getLogger().e(e);
						upLoadImagePath = picPath;
						new Thread(new LoadDataThread()).start();
					}
				}).launch();
	}
	
	private class LoadDataThread implements Runnable
	{

		@Override
		public void run()
		{
			// An empty path list sends only the text fields, so no image file goes with the
			// request.
			List<String> paths = new ArrayList<String>();
			if(upLoadImagePath != null){
				paths.add(upLoadImagePath);
			}
			Map<String,String> args=new HashMap<String,String>();
			args.put("nVeryfy", nVeryfy);
			args.put("vcLinkTel", vcLinkTel);
			args.put("vcNickName", vcNickName);
			args.put("nAge", String.valueOf(nAge));
			
			// Runs on the worker thread; the message sent next carries no what code, and the
			// handler reads result.
			result=HttpDataService.uploadMyInfo(paths, args);

			Message msg = httpHandler.obtainMessage();
			msg.sendToTarget();
		}
		
	}
	
	@Override
	protected void httpHandlerResultData(Message msg)
	{
		// A missing result object is reported as a connection error; only the exact text
		// uploadSuccess counts as saved and closes the screen.
		JSONObject data = result.get("result");
		if(data == null)
		{
			Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT)
			.show();
			return;
		}
		String resultMsg = data.optString("result");
		if("uploadSuccess".equals(resultMsg))
		{
			Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
			this.finish();
		} else
		{
			Toast.makeText(this, "保存出错", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data)
	{
			super.onActivityResult(requestCode, resultCode, data);

			// Only a successful return from the photo picker is handled; cancelling keeps any
			// earlier pick.
			if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
				if ( data != null) {
					ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
					picPath = photos.get(0);
					nVeryfy = "1";
					// The full-size file is decoded for the preview; the compressed copy is made
					// only at save time.
					Bitmap bitmap= BitmapFactory.decodeFile(picPath);
					faceImage.setImageDrawable(new BitmapDrawable(bitmap));
				}
			}
	}
}
