/*
 * Shows a bottom sheet with cancel, camera and photo-library buttons, wired through ButterKnife
 * once the popup is created. Camera and library clicks first dismiss the sheet and then start
 * PictureSelector from the given activity for a single image. Both return their result to that
 * activity under request code 188, so its result handler cannot tell the two sources apart by code
 * alone.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnelio.hangtianeasygo.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * desc: 相机底部弹窗
 */
public class ButtomCameraPup extends BottomPopupView {
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.camera_btn)
    Button cameraBtn;
    @BindView(R.id.photo_btn)
    Button photoBtn;
    private onListener listener;
    private Activity mActivity;

    /**
     * Compression limit in kilobytes, applied only to camera shots; library picks are compressed
     * without this cap.
     */
    private int mPicSize;

    public ButtomCameraPup(@NonNull Context context, Activity activity, int picSize, onListener listener) {
        super(context);
        this.listener = listener;
        mActivity = activity;
        mPicSize = picSize;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Fills the three button fields and connects their clicks to onViewClicked through the
        // generated binding class; the fields stay null before this runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cancel_btn, R.id.camera_btn, R.id.photo_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.camera_btn:
                // Dismissing before the launch means the sheet is already closing when the picker
                // activity opens.
                dismiss();
                PictureSelector.create(mActivity)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(1)
                        .compressMaxKB(mPicSize)
                        .forResult(188);
                break;
            case R.id.photo_btn:
                dismiss();
                // No size cap and no camera tile here, so the library route picks only existing
                // images.
                PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .isCamera(false)
                        .maxSelectNum(1)
                        .forResult(188);

                break;
            default:
                break;
        }
    }

    public interface onListener {
        void OnListener(String targetContent);
    }

    /**
     * Replaces the callback given to the constructor.
     */
    public void setListener(onListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pup_select_camera;
    }
}
