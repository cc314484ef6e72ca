/*
 * LoadSir loading state that inflates layout_loading_new, spins the logo clockwise and the centre
 * image counter-clockwise, and cycles one to three dots after the description text. The dot loop
 * runs on a static Handler and runnable shared by every instance; onAttach stops any earlier loop
 * before starting a new one, and onDetach stops it.
 */
package net.my.lib;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.kingja.loadsir.callback.Callback;

public class LoadingCallback extends Callback{

    /**
     * Created once with the looper of the thread that loads the class, and shared by all
     * instances.
     */
    private static Handler handler = new Handler();
    private static Runnable runnable;
    /**
     * Reset to 0 on each attach; tickCount % 3 picks the dots, so ticks 0, 1, 2, 3 show ".", "..",
     * "...", ".".
     */
    private static int tickCount;

    @Override
    protected int onCreateView() {
        return R.layout.layout_loading_new;
    }

    /**
     * 加载动画
     */
    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
        tickCount = 0;
        ImageView ivLogo = view.findViewById(R.id.iv_loading_logo);
        ImageView ivCenter = view.findViewById(R.id.iv_loading_center);
        TextView loadingDesc = view.findViewById(R.id.tv_loading_desc);

        ObjectAnimator logoAnim = ObjectAnimator.ofFloat(ivLogo, "rotation", 0, 360);
        logoAnim.setInterpolator(new LinearInterpolator());
        // 1000 repeats of a 2000 ms turn give 1001 turns, about 33 minutes of rotation.
        logoAnim.setRepeatCount(1000);
        logoAnim.setDuration(2000).start();

        ObjectAnimator ringAnim = ObjectAnimator.ofFloat(ivCenter, "rotation", 0, -360);
        ringAnim.setInterpolator(new LinearInterpolator());
        ringAnim.setRepeatCount(1000);
        ringAnim.setDuration(2000).start();

        // Removes the previous runnable before it is replaced, otherwise the old loop would keep
        // posting alongside the new one.
        stopTextChange();
        runnable = new Runnable() {
            @Override
            public void run() {
                if ((tickCount % 3) == 0) {
                    loadingDesc.setText("正在加载中" + ".");
                }

                if ((tickCount % 3) == 1) {
                    loadingDesc.setText("正在加载中" + "..");
                }

                if ((tickCount % 3) == 2) {
                    loadingDesc.setText("正在加载中" + "...");
                }
                tickCount++;
                // Reposts itself every 500 ms and keeps running until onDetach or the next
                // onAttach removes it.
                handler.postDelayed(runnable, 500);
            }
        };
        // Posted without delay so the first dot appears at once.
        handler.post(runnable);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stopTextChange();
    }

    /**
     * 停止文字变化
     */
    private static void stopTextChange() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * 加载成功是否显示原始页面
     * true:不隐藏加载成功后的原布局
     * false:隐藏加载成功后的原布局
     */
    @Override
    public boolean getSuccessVisible() {
        return super.getSuccessVisible();
    }

    /**
     * 点击重试事件
     * @param context
     * @param view
     * @return
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
