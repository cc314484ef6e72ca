/*
 * Fills CommuteUsecarActivity's view fields from its layout, sends clicks from seven of those
 * views to the activity's onViewClicked, and undoes both on unbind. The constructor looks up each
 * id under a source view, and every lookup is required, so a missing id or a view of the wrong
 * type fails at bind time. Each clickable view is also kept in a field of this class, so unbind
 * can still reach it after the activity's fields are nulled. unbind works once per binding, and a
 * second call throws.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.car;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralnelio.hangtianeasygo.R;

public class CommuteUsecarActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private CommuteUsecarActivity target;

    /**
     * These hold the same views that get click listeners, separate from the activity's typed
     * fields, so unbind can detach the listeners even after it has nulled those fields.
     */
    private View titleBackView;
    private View commuteUseCarBtnView;
    private View commuteStartAddressRlView;
    private View commuteCompanyAddressRlView;
    private View useCarNewRadioView;
    private View useCarYyRadioView;
    private View useMapLocalPointImgView;

    @UiThread
    public CommuteUsecarActivity_ViewBinding(CommuteUsecarActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set, or the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommuteUsecarActivity_ViewBinding(CommuteUsecarActivity target, View source) {
        // Each lookup throws if the id is absent from source or the view is not of the requested
        // class. The quoted description names the field, and the method where there is one, in
        // that error.
        this.target = target;

        // Views that take no click handler are found and cast in a single call.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        target.tvNowPlace = Utils.findRequiredViewAsType(source, R.id.tv_now_place, "field 'tvNowPlace'", TextView.class);
        target.tvToPlace = Utils.findRequiredViewAsType(source, R.id.tv_to_place, "field 'tvToPlace'", TextView.class);
        target.cardviewChoose = Utils.findRequiredViewAsType(source, R.id.cardview_choose, "field 'cardviewChoose'", CardView.class);
        // view is reused for every clickable id: it is found, cast into the activity field, stored
        // for unbind, and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        titleBackView = view;
        // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks, so a double tap
        // normally reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven listeners call the same activity method, which has to tell the sources
                // apart by the clicked view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commute_use_car_btn, "field 'commuteUseCarBtn' and method 'onViewClicked'");
        target.commuteUseCarBtn = Utils.castView(view, R.id.commute_use_car_btn, "field 'commuteUseCarBtn'", Button.class);
        commuteUseCarBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commute_start_address_rl, "field 'commuteStartAddressRl' and method 'onViewClicked'");
        target.commuteStartAddressRl = Utils.castView(view, R.id.commute_start_address_rl, "field 'commuteStartAddressRl'", RelativeLayout.class);
        commuteStartAddressRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commute_company_address_rl, "field 'commuteCompanyAddressRl' and method 'onViewClicked'");
        target.commuteCompanyAddressRl = Utils.castView(view, R.id.commute_company_address_rl, "field 'commuteCompanyAddressRl'", RelativeLayout.class);
        commuteCompanyAddressRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.use_car_new_radiobtn, "field 'useCarNewRadio' and method 'onViewClicked'");
        target.useCarNewRadio = Utils.castView(view, R.id.use_car_new_radiobtn, "field 'useCarNewRadio'", RadioButton.class);
        useCarNewRadioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.use_car_yy_radiobtn, "field 'useCarYyRadiobtn' and method 'onViewClicked'");
        target.useCarYyRadiobtn = Utils.castView(view, R.id.use_car_yy_radiobtn, "field 'useCarYyRadiobtn'", RadioButton.class);
        useCarYyRadioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.use_map_local_point_img, "field 'useMapLocalPointImg' and method 'onViewClicked'");
        target.useMapLocalPointImg = Utils.castView(view, R.id.use_map_local_point_img, "field 'useMapLocalPointImg'", ImageView.class);
        useMapLocalPointImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // allComRl is bound without a listener, so it is not stored for unbind.
        target.allComRl = Utils.findRequiredViewAsType(source, R.id.all_com_rl, "field 'allComRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local variable and then clearing the field first means a second
        // unbind fails on the null check and never touches fields that are already cleared.
        CommuteUsecarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that reads any bound field gets null, so nothing should use
        // these views once unbind has run.
        target.mMapView = null;
        target.tvNowPlace = null;
        target.tvToPlace = null;
        target.cardviewChoose = null;
        target.titleBack = null;
        target.commuteUseCarBtn = null;
        target.commuteStartAddressRl = null;
        target.commuteCompanyAddressRl = null;
        target.useCarNewRadio = null;
        target.useCarYyRadiobtn = null;
        target.useMapLocalPointImg = null;
        target.allComRl = null;

        // Removing each listener breaks the reference from the view back to the activity, which
        // the anonymous listener holds through target.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        commuteUseCarBtnView.setOnClickListener(null);
        commuteUseCarBtnView = null;
        commuteStartAddressRlView.setOnClickListener(null);
        commuteStartAddressRlView = null;
        commuteCompanyAddressRlView.setOnClickListener(null);
        commuteCompanyAddressRlView = null;
        useCarNewRadioView.setOnClickListener(null);
        useCarNewRadioView = null;
        useCarYyRadioView.setOnClickListener(null);
        useCarYyRadioView = null;
        useMapLocalPointImgView.setOnClickListener(null);
        useMapLocalPointImgView = null;
    }
}
