/*
 * Serves as the common base for the app's screens. On creation it reflects over the concrete
 * subclass to set its layout and fill annotated view fields, then offers helpers that subclasses
 * call as needed. Subclasses wire the four-tab bottom bar with initBottomListener, show two-button
 * prompts with confirmAction, start location tracking with initializeGPS and run an auto-rotating
 * banner with displayAdvertisements. Results reach subclasses through overridable hooks:
 * httpHandlerResultData after httpHandler has screened the shared result map, gpsHandlerResultData
 * once a first location exists, and onGetIMEIPermission for request code 1. The background threads
 * for the banner and the location wait hand their results to the UI by posting messages to
 * handlers.
 */
package com.ralnelio.hangtianeasygo.activity.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.LoginInActivity;
import com.ralnelio.hangtianeasygo.activity.MainActivity;
import com.ralnelio.hangtianeasygo.activity.MeActivity;
import com.ralnelio.hangtianeasygo.activity.NumberInfoAddActivity;
import com.ralnelio.hangtianeasygo.activity.PictureWebActivity;
import com.ralnelio.hangtianeasygo.activity.ServiceActivity;
import com.ralnelio.hangtianeasygo.adapter.ViewPagerAdapter;
import com.ralnelio.hangtianeasygo.bean.PictureURI;
import com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.image.loader.UrlImageLoader;
import com.ralnelio.hangtianeasygo.view.DialogShow;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * The lint suppression covers the anonymous Handler subclasses below. Each no-argument Handler
 * binds to the looper of the thread that constructs the activity, so its messages are handled on
 * that thread.
 */
@SuppressLint("HandlerLeak")
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Latest known location. initializeGPS seeds it from the last network fix, the listener
     * updates it but never sets it to null, and the wait thread started in initializeGPS polls it.
     */
    private Location location;
    private LocationManager locationManager;
    /**
     * Kept in a field so the dialog's key and button listeners can dismiss it.
     */
    private AlertDialog mDialog;

    //页面跳转按钮
    private ImageButton homePageButton;
    private ImageButton serviceButton;
    private ImageButton goodsButton;
    private ImageButton moreButton;

    private TextView homePageText;
    private TextView serviceText;
    private TextView goodsText;
    private TextView moreText;

    /**
     * Subclasses fill this map before messaging httpHandler. Only the first value returned by the
     * map's iterator is checked for a status, so with several entries the map type decides which
     * one is checked.
     */
    protected Map<String, JSONObject> result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the activity is ready for setContentView and view lookups
        // during injection.
        super.onCreate(savedInstanceState);

        // 自动注入
        autoInjectAllField();
    }

    /**
     * The tab bar views must already be in the current layout. The tab whose button id equals
     * resourceId is drawn as selected and gets no click listener, so tapping the current tab does
     * nothing, while every other tab navigates. For example, passing R.id.servic_button highlights
     * the service tab and leaves home, goods and more clickable.
     */
    protected final void initBottomListener(int resourceId){
        homePageButton = findViewById(R.id.home_page_button);
        serviceButton = findViewById(R.id.servic_button);
        goodsButton = findViewById(R.id.goods_button);
        moreButton = findViewById(R.id.more_button);

        homePageText = findViewById(R.id.home_page_text);
        serviceText = findViewById(R.id.servic_text);
        goodsText = findViewById(R.id.goods_text);
        moreText = findViewById(R.id.more_text);

        if (resourceId == R.id.home_page_button) {
            homePageButton.setImageResource(R.drawable.tab_home_selected);
            homePageText.setTextColor(Color.parseColor("#0183D1"));
        } else {
            homePageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转到首页面
                    Intent intent = new Intent();
                    intent.setClass(BaseActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            });
        }


        if (resourceId == R.id.servic_button) {
            serviceButton.setImageResource(R.drawable.tab_service_selected);
            serviceText.setTextColor(Color.parseColor("#0183D1"));
        } else {
            serviceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(BaseActivity.this, ServiceActivity.class);
                    // The service screen gets the first entry of SinoUtils.serviceType as its
                    // serviceType extra.
                    intent.putExtra("serviceType", SinoUtils.serviceType[0]);
                    startActivity(intent);
                }
            });
        }

        if (resourceId == R.id.goods_button) {
            goodsButton.setImageResource(R.drawable.tab_mall_selected);
            goodsText.setTextColor(Color.parseColor("#0183D1"));
        } else {
            goodsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The goods tab opens no screen and only shows a short toast.
                    Toast.makeText(BaseActivity.this, "敬请期待", Toast.LENGTH_SHORT).show();
                }
            });
        }

        if (resourceId == R.id.more_button) {
            moreButton.setImageResource(R.drawable.tab_mine_selected);
            moreText.setTextColor(Color.parseColor("#0183D1"));
        } else {
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(BaseActivity.this, MeActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * This runs on every resource read. Each time it resets the configuration to defaults, so
     * per-device settings such as font scale are replaced before the Resources are returned.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration cfg = new Configuration();
        cfg.setToDefaults();//非默认值清除回默认值
        res.updateConfiguration(cfg, res.getDisplayMetrics());
        return res;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // RESULT_CANCELED is set first, so a caller that used startActivityForResult gets a cancel
        // whether this screen finishes or stays.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            // On the three top-level screens, back opens the quit prompt instead of finishing and
            // falls through to return false. On any other screen it finishes and consumes the key.
            if (this instanceof MainActivity || this instanceof ServiceActivity || this instanceof MeActivity) {
                // 程序退出
                quitApplication();
            } else {
                finish();
                return true;
            }
        }
        return false;
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing login instance in the task, and
     * this screen is finished as well.
     */
    protected final void logout(){
        Intent intent = new Intent();
        intent.setClass(this, LoginInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        this.finish();
    }

    /**
     * Cancelling the prompt does nothing. On API levels above ECLAIR_MR1, confirming switches to
     * the home screen and then ends the process with System.exit(0). Older levels use
     * ActivityManager.restartPackage instead.
     */
    protected final void quitApplication() {
        confirmAction("确定退出么?", "确定", "取消", new ConfirmInterface() {
            @Override
            public void onOkButton() {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startMain);
                    System.exit(0);
                } else {// android2.1
                    ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    am.restartPackage(getPackageName());
                }
            }

            @Override
            public void onCancelButton() {
            }
        });
    }

    // 自动注入
    @SuppressWarnings("unchecked")
    private void autoInjectAllField() {
        // getClass() returns the runtime subclass, so the annotations read belong to the concrete
        // screen, not to BaseActivity.
        Class clazz = getClass();
        if (clazz.isAnnotationPresent(ViewInject.class)) {
            ViewInject viewInject = (ViewInject) clazz.getAnnotation(ViewInject.class);
            int contentViewLayoutId = viewInject.value();

            // A class-level value of zero or below sets no layout here, and the subclass must then
            // call setContentView itself.
            if (contentViewLayoutId > 0) {
                setContentView(contentViewLayoutId);
            }
        }

        // getDeclaredFields lists only fields declared on the concrete class, so annotated fields
        // in an intermediate base class are not filled. The layout must already be set, which
        // during this pass means through the class annotation; otherwise findViewById finds
        // nothing and the fields receive null.
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            if (field.isAnnotationPresent(ViewInject.class)) {
                ViewInject viewInject = field.getAnnotation(ViewInject.class);
                int viewId = viewInject.value();
                if (viewId > 0) {
                    field.setAccessible(true);
                    // A failing field is only logged and keeps its value, and injection goes on
                    // with the remaining fields.
                    try {
                        field.set(this, findViewById(viewId));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * Subclasses send a message here after filling result. It first closes the DialogShow dialog,
     * then checks the first result: sessionTimeOut shows a toast, and error shows a prompt. In
     * both cases httpHandlerResultData is skipped. Any other status, or a null or empty map,
     * passes the message on to the hook, and exceptions from the hook are logged and swallowed.
     */
    protected Handler httpHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            try {

                DialogShow.closeDialog();

                if (result != null && result.size() > 0) {

                    JSONObject obj = result.values().iterator().next();

                    // A missing status matches neither case, so such a result goes through to the
                    // hook.
                    String status = obj.optString("status");
                    if ("sessionTimeOut".equals(status)) {
                        ToastUtils.showTextToast("session已失效，请重新登录或联系管理员");
                        return;
                    } else if ("error".equals(status)) {
                        // The prompt shows the errorStr field. Both choices finish this screen,
                        // and the OK choice first starts NumberInfoAddActivity.
                        confirmAction(obj.optString("errorStr"), "去绑定", "下次再说", new ConfirmInterface() {
                            @Override
                            public void onOkButton() {
                                Intent intent = new Intent(BaseActivity.this, NumberInfoAddActivity.class);
                                startActivity(intent);
                                BaseActivity.this.finish();
                            }

                            @Override
                            public void onCancelButton() {
                                BaseActivity.this.finish();
                            }
                        });
                        return;
                    }
                }

                httpHandlerResultData(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Hook run on the handler's thread after the screening; the default does nothing.
     */
    protected void httpHandlerResultData(Message msg) {
    }

    /**
     * Receives the first non-null location from the wait thread, with the Location as msg.obj, and
     * passes it on to gpsHandlerResultData.
     */
    private Handler gpsHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            try {
                gpsHandlerResultData(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * This hook may throw, and gpsHandler logs whatever it throws.
     */
    protected void gpsHandlerResultData(Message msg) throws Exception {
    }

    /**
     * Nothing happens unless fine or coarse location is already granted; this method does not
     * request either permission. Only the network provider is used: its last known fix seeds
     * location, and updates are requested with a minimum of 100 000 ms and 50 m between them. If
     * the GPS provider is off, the user is offered the settings screen, but this method keeps
     * using the network provider either way.
     */
    protected final void initializeGPS() {
        // Acquire a reference to the system Location Manager
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED) {
            // Register the listener with the Location Manager to receive
            // location updates
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 100 * 1000, 50,
                    locationListener);

            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                openGPSSetting();
            }

            // The thread spins until location is non-null, from either the last known fix or the
            // listener, and then posts it once, so each call delivers at most one location to
            // gpsHandlerResultData.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (location == null) {
                    }
                    gpsHandler.obtainMessage(0, location).sendToTarget();
                }
            }).start();
        }
    }

    /**
     * The dialog is shown before setContentView so the gps_set_dialog layout replaces the default
     * alert content. Both buttons dismiss it, and OK opens the system location source settings
     * with request code 0.
     */
    private void openGPSSetting() {

        mDialog = new AlertDialog.Builder(this).create();
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Back on the dialog dismisses it, and returning false leaves the key event
                // unconsumed.
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    mDialog.dismiss();
                }
                return false;
            }
        });
        mDialog.setCancelable(true);
        mDialog.show();
        mDialog.setContentView(R.layout.gps_set_dialog);
        TextView cancel = mDialog.findViewById(R.id.cancel_set_gps);
        TextView ok = mDialog.findViewById(R.id.ok_set_gps);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                Intent intent = new Intent(
                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * Only onLocationChanged has an effect; provider and status changes are ignored.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            updateWithNewLocation(location);
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * 判断Location是否为null,如果为null，将不改变
     *
     * @param location The new location, as a Location object.
     */
    private void updateWithNewLocation(Location location) {
        if (location != null) {
            this.location = location;
        }
    }


    /**
     * Index of the banner page the rotation thread shows next. It is an AtomicInteger because both
     * that thread and the page listener on the UI thread change it.
     */
    private AtomicInteger what = new AtomicInteger(0);
    /**
     * Holds one indicator dot per picture, and its length is the page count used for wrap-around.
     */
    private ImageView[] pointImageViews = null;
    /**
     * Cleared while the pager is touched, which pauses auto-rotation, and also cleared by onStop.
     */
    private boolean isContinue = true;
    //广告位
    private boolean isEnabled = true;
    /**
     * Set by displayAdvertisements and read by viewHandler, so it must be assigned before the
     * first rotation message arrives.
     */
    private ViewPager advPager = null;

    /**
     * relativeLayout must contain a ViewPager with id guidePages and a ViewGroup with id
     * viewGroup. Each picture becomes a stretched image that opens PictureWebActivity with its
     * url, title and content, plus a dot added to the group, with the first dot starting focused.
     * A background thread then advances the pager every three seconds.
     */
    protected final void displayAdvertisements(View relativeLayout, List<PictureURI> pictureURIS) {

        pointImageViews = new ImageView[pictureURIS.size()];

        List<View> advPics = new ArrayList<>();
        for (int i = 0; i < pictureURIS.size(); i++) {

            final PictureURI pictureURI = pictureURIS.get(i);

            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            UrlImageLoader.displayImage(pictureURI.getVcPath(), imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(BaseActivity.this, PictureWebActivity.class);
                    intent.putExtra("url", pictureURI.getVcUrl());
                    intent.putExtra("title", pictureURI.getVcTitle());
                    intent.putExtra("content", pictureURI.getVcContent());
                    startActivity(intent);
                }
            });

            advPics.add(imageView);

            pointImageViews[i] = new ImageView(this);
            // Dots are 30 by 30 pixels with 10 pixels on each side, because LayoutParams take raw
            // pixels, not dp.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(30, 30);
            p.setMargins(10, 0, 10, 0);
            pointImageViews[i].setLayoutParams(p);

            if (i == 0) {
                pointImageViews[i].setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                pointImageViews[i].setBackgroundResource(R.drawable.page_indicator);
            }
            ViewGroup group = relativeLayout.findViewById(R.id.viewGroup);
            group.addView(pointImageViews[i]);
        }

        advPager = relativeLayout.findViewById(R.id.guidePages);
        advPager.setAdapter(new ViewPagerAdapter(advPics));
        advPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Syncing what with a manual swipe makes auto-rotation continue from the selected
                // page instead of its old position.
                what.getAndSet(arg0);
                for (int i = 0; i < pointImageViews.length; i++) {
                    pointImageViews[arg0].setBackgroundResource(R.drawable.page_indicator_focused);
                    if (arg0 != i) {
                        pointImageViews[i].setBackgroundResource(R.drawable.page_indicator);
                    }
                }
            }
        });

        advPager.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down and move pause rotation, while up and every other action resume it.
                // Returning false lets the pager still handle the gesture.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        isContinue = false;
                        return false;
                    case MotionEvent.ACTION_UP:
                        isContinue = true;
                        return false;
                    default:
                        isContinue = true;
                        return false;
                }
            }
        });

        // Unless paused, the thread posts the current index and then advances it, wrapping past
        // the last page. With three pictures the posts go 0, 1, 2; what then becomes 3, which is
        // above 2, so subtracting 3 brings it back to 0. The loop exits at its next isEnabled
        // check after onStop.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isEnabled) {
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    if (isContinue) {
                        viewHandler.sendEmptyMessage(what.get());
                        what.incrementAndGet();

                        if (what.get() > pointImageViews.length - 1) {
                            what.getAndAdd(-pointImageViews.length);
                        }
                    }
                }

            }
        }).start();
    }

    /**
     * Runs on the thread that built the activity, so page changes requested by the rotation thread
     * are applied there, with msg.what as the page index.
     */
    private final Handler viewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            advPager.setCurrentItem(msg.what);
            super.handleMessage(msg);
        }

    };

    /**
     * isEnabled is set back to true nowhere in this class, so banner rotation does not resume when
     * the screen becomes visible again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isContinue = false;
        isEnabled = false;
    }

    /**
     * Unregisters the location listener only if initializeGPS created a manager.
     */
    @Override
    protected void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    private AlertDialog confirmDialog;

    /**
     * Shows a two-button prompt with the finish_dialog layout. An empty message keeps the layout's
     * own text, and an empty label hides its button. Both buttons dismiss the dialog before
     * calling the matching callback, and a null callback only dismisses. Dismissing with back
     * calls neither callback.
     */
    protected final void confirmAction(String confirmMessage, String okButtonValue, String cancelButtonValue, final ConfirmInterface confirmInterface) {

        confirmDialog = new AlertDialog.Builder(this).create();
        confirmDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    confirmDialog.dismiss();
                }
                return false;
            }
        });
        confirmDialog.setCancelable(true);
        confirmDialog.show();
        // The layout is set after show() so it replaces the default alert content, and the view
        // lookups below depend on it.
        confirmDialog.setContentView(R.layout.finish_dialog);

        TextView messageText = confirmDialog.findViewById(R.id.confirm_message);
        TextView cancelButton = confirmDialog.findViewById(R.id.cancel_bady);
        TextView okButton = confirmDialog.findViewById(R.id.ok_bady);

        if (!TextUtils.isEmpty(confirmMessage)) {
            messageText.setText(confirmMessage);
        }

        if (!TextUtils.isEmpty(okButtonValue)) {
            okButton.setText(okButtonValue);
        } else {
            okButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(cancelButtonValue)) {
            cancelButton.setText(cancelButtonValue);
        } else {
            cancelButton.setVisibility(View.GONE);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
                if (confirmInterface != null) {
                    confirmInterface.onCancelButton();
                }
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
                if (confirmInterface != null) {
                    confirmInterface.onOkButton();
                }
            }
        });
    }

    // 动态权限
    public void requestPermission(int requestCode, String... permissions) {
        // Results arrive in onRequestPermissionsResult with the same requestCode.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    /**
     * Returns true only when every listed permission is granted. With no arguments the loop never
     * runs and the result is true.
     */
    public boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is handled, and only the first permission's result decides the
        // outcome; other codes are ignored.
        switch (requestCode) {
            case 1:
                // an interrupted request delivers empty results
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    onGetIMEIPermission();
                } else {
                    // Permission Denied
                    onGetIMEIPermissionFaild();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hook for a granted request with code 1; the default does nothing.
     */
    public void onGetIMEIPermission() {
    }

    /**
     * Default reaction to a denied or interrupted request with code 1: a toast pointing the user
     * to system settings.
     */
    public void onGetIMEIPermissionFaild() {
        ToastUtils.showTextToast("获取权限失败，请到系统设置里进行权限设置");
    }
}
