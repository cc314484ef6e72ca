/*
 * Switches a LoadSir-managed view between success, loading, empty, timeout and no-location status
 * pages. For the empty and timeout pages it fills in wording and images from
 * StatusPageSetting.emptyMap. The lookup key has the form pageTag|STATUS. getBean tries the full
 * key first and then falls back to the bare status. The static allTag holds the last key looked
 * up, or SUCCESS after onSuccess. The reload callback reports allTag together with this instance's
 * pageTag, so the listener can tell which state the page was in.
 */
package com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

import net.my.lib.EmptyCallback;
import net.my.lib.LoadingCallback;

public class AutoLoadSirPageListener {
    private LoadService loadService;
    /**
     * With this default, the full key such as Defult|EMPTY has no entry in emptyMap, so getBean
     * falls back to the bare status entry.
     */
    private String pageTag = "Defult";
    /**
     * Because allTag is static, every instance shares one value; whichever instance last called
     * getBean or onSuccess determines what any reload reports.
     */
    private static String allTag = "Defult|EMPTY";
    private Object bean;


    public AutoLoadSirPageListener(View view, String pageTag, final OnReloadListener listener){
        this.pageTag = pageTag;
        // The page is registered with LoadSir's default configuration. The callback reads allTag
        // when the reload happens, not when the listener is registered.
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                listener.OnReload(allTag, AutoLoadSirPageListener.this.pageTag);
            }
        });
    }

    /**
     * This constructor keeps the default pageTag and attaches no reload listener.
     */
    public AutoLoadSirPageListener(LoadService loadService){
        this.loadService = loadService;
    }

    public AutoLoadSirPageListener(LoadService loadService, String pageTag){
        this.loadService = loadService;
        this.pageTag = pageTag;
    }

    public void onError() {
    }

    public void onSuccess() {
        allTag = StatusPageSetting.Pages.SUCCESS.name();
        loadService.showSuccess();
    }

    public void onEmpty() {
        onEmpty(pageTag);
    }

    public void onEmpty(String pageTag) {
        // Example: the tag CarTypeListActivity gives the key CarTypeListActivity|EMPTY, which has
        // its own entry. A tag with no entry falls back to the EMPTY entry.
        final StatusPageSetting.EmptyBean finalEmptyBean = getBean(StatusPageSetting.ad(pageTag, StatusPageSetting.Pages.EMPTY.name()));
        // setCallBack has to run before showCallback so the Transport can fill in the message and
        // image. If no bean was found, the layout keeps its own content.
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                if (finalEmptyBean != null){
                    TextView errorView = view.findViewById(R.id.empty_show_msg);
                    errorView.setText(finalEmptyBean.msg);
                    ImageView empty_img = ((ImageView) view.findViewById(R.id.empty_img));
                    empty_img.setImageDrawable(Utils.getDrawable(finalEmptyBean.imgId));
                }
            }
        });
        loadService.showCallback(EmptyCallback.class);
    }

    public void onNoLocation() {
        loadService.showCallback(LocationNoCallback.class);
    }

    public void onTimeout() {
        onTimeout(pageTag);
    }

    public void onTimeout(String pageTag) {
        // Example: the tag ServiceError gives the key ServiceError|TIMEOUT. Its message and empty
        // button text replace the generic TIMEOUT wording.
        final StatusPageSetting.EmptyBean finalEmptyBean = getBean(StatusPageSetting.ad(pageTag, StatusPageSetting.Pages.TIMEOUT.name()));
        loadService.setCallBack(TimeoutCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                if (finalEmptyBean != null){
                    TextView errorView = view.findViewById(R.id.time_out_title);
                    // Unlike the empty page, each view here is null-checked, so a missing id is
                    // skipped rather than crashing.
                    if (errorView != null){
                        errorView.setText(finalEmptyBean.msg);
                    }
                    TextView btnView = view.findViewById(R.id.time_out_try_again);
                    if (btnView != null){
                        btnView.setText(finalEmptyBean.btn);
                    }
                }
            }
        });
        loadService.showCallback(TimeoutCallback.class);
    }

    public void onLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    /**
     * As a side effect, the tag is recorded in the shared allTag before the lookup. The method
     * returns null when neither the full key nor its status part is mapped.
     */
    public StatusPageSetting.EmptyBean getBean(String tag){
        allTag = tag;
        StatusPageSetting.EmptyBean emptyBean = StatusPageSetting.emptyMap.get(tag);
        if (emptyBean == null){
            String type = StatusPageSetting.findType(tag);
            emptyBean = StatusPageSetting.emptyMap.get(type);
        }
        return emptyBean;
    }

    public interface OnReloadListener{
        void OnReload(String allTag, String pageTag);
    }
}
