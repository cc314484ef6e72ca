/*
 * Fills UseCarInfoSubmitActivity's nineteen view fields from its layout and sends clicks from six
 * of them to its onViewClicked. The constructor performs required lookups under a source view, and
 * a missing id or a wrong view class fails at once. Clickable views are kept in this class's own
 * fields so unbind can remove their listeners. unbind nulls every activity field and detaches
 * every listener. It can run only once, because it clears target and a second call throws.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.car;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class UseCarInfoSubmitActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It stays non-null from construction until the first unbind, and that
     * null state is what the unbind check reads.
     */
    private UseCarInfoSubmitActivity target;

    /**
     * These keep a second reference to each clicked view, because unbind nulls the activity's
     * fields before it detaches the listeners.
     */
    private View titleBackView;
    private View useCarPersonReduceImgView;
    private View useCarPersonAddImgView;
    private View useCarInfoNewPhoneConfirmImgView;
    private View useCarInfoConfirmBtnView;
    private View useCarInfoChargePhoneBtnView;

    @UiThread
    public UseCarInfoSubmitActivity_ViewBinding(UseCarInfoSubmitActivity target) {
        // Uses the decor view as the lookup root, so the activity's layout must be inflated before
        // this constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UseCarInfoSubmitActivity_ViewBinding(UseCarInfoSubmitActivity target, View source) {
        // The description strings name the field, and the handler where there is one, in the
        // exception thrown when a required view is missing or mistyped.
        this.target = target;

        // view is reassigned for each clickable id: it is found, cast into the activity field,
        // saved here, and then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        titleBackView = view;
        // A DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap on
        // confirm normally starts one submission, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners delegate to the same onViewClicked, which dispatches on the
                // clicked view's id.
                target.onViewClicked(v);
            }
        });
        // Display-only views are looked up and cast in a single call and get no listener.
        target.useCarPriceIconImg = Utils.findRequiredViewAsType(source, R.id.use_car_price_icon_img, "field 'useCarPriceIconImg'", ImageView.class);
        target.useCarPriceIconName = Utils.findRequiredViewAsType(source, R.id.use_car_price_icon_name, "field 'useCarPriceIconName'", TextView.class);
        target.useCarTypeTv = Utils.findRequiredViewAsType(source, R.id.use_car_type_tv, "field 'useCarTypeTv'", TextView.class);
        target.useCarStartAddressTv = Utils.findRequiredViewAsType(source, R.id.use_car_start_address_tv, "field 'useCarStartAddressTv'", TextView.class);
        target.useCarEndAddressTv = Utils.findRequiredViewAsType(source, R.id.use_car_end_address_tv, "field 'useCarEndAddressTv'", TextView.class);
        target.useCarPersonNameTv = Utils.findRequiredViewAsType(source, R.id.use_car_person_name_tv, "field 'useCarPersonNameTv'", TextView.class);
        target.useCarPersonPhoneTv = Utils.findRequiredViewAsType(source, R.id.use_car_person_phone_tv, "field 'useCarPersonPhoneTv'", TextView.class);
        // The order of binding does not matter; every id is looked up independently under source.
        view = Utils.findRequiredView(source, R.id.use_car_person_reduce_img, "field 'useCarPersonReduceImg' and method 'onViewClicked'");
        target.useCarPersonReduceImg = Utils.castView(view, R.id.use_car_person_reduce_img, "field 'useCarPersonReduceImg'", ImageView.class);
        useCarPersonReduceImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.useCarPersonNumTv = Utils.findRequiredViewAsType(source, R.id.use_car_person_num_tv, "field 'useCarPersonNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.use_car_person_add_img, "field 'useCarPersonAddImg' and method 'onViewClicked'");
        target.useCarPersonAddImg = Utils.castView(view, R.id.use_car_person_add_img, "field 'useCarPersonAddImg'", ImageView.class);
        useCarPersonAddImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // useCarInfoNewPhoneTv and useCarInfoNewPhoneEd are bound here so the activity can move
        // validated input from the edit text into the label.
        target.useCarInfoNewPhoneTv = Utils.findRequiredViewAsType(source, R.id.use_car_info_new_phone_tv, "field 'useCarInfoNewPhoneTv'", TextView.class);
        target.useCarInfoNewPhoneEd = Utils.findRequiredViewAsType(source, R.id.use_car_info_new_phone_ed, "field 'useCarInfoNewPhoneEd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.use_car_info_new_phone_confirm_img, "field 'useCarInfoNewPhoneConfirmImg' and method 'onViewClicked'");
        target.useCarInfoNewPhoneConfirmImg = Utils.castView(view, R.id.use_car_info_new_phone_confirm_img, "field 'useCarInfoNewPhoneConfirmImg'", ImageView.class);
        useCarInfoNewPhoneConfirmImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.use_car_info_confirm_btn, "field 'useCarInfoConfirmBtn' and method 'onViewClicked'");
        target.useCarInfoConfirmBtn = Utils.castView(view, R.id.use_car_info_confirm_btn, "field 'useCarInfoConfirmBtn'", Button.class);
        useCarInfoConfirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.use_car_info_charge_phone_btn, "field 'useCarInfoChargePhoneBtn' and method 'onViewClicked'");
        target.useCarInfoChargePhoneBtn = Utils.castView(view, R.id.use_car_info_charge_phone_btn, "field 'useCarInfoChargePhoneBtn'", Button.class);
        useCarInfoChargePhoneBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two phone rows have no listeners; the activity changes only their visibility.
        target.useAddPhoneLl = Utils.findRequiredViewAsType(source, R.id.use_add_phone_ll, "field 'useAddPhoneLl'", LinearLayout.class);
        target.useInputPhoneLl = Utils.findRequiredViewAsType(source, R.id.use_input_phone_ll, "field 'useInputPhoneLl'", LinearLayout.class);
        target.useCarChangeTv = Utils.findRequiredViewAsType(source, R.id.use_car_change_tv, "field 'useCarChangeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local variable and then clearing the field means a second unbind
        // stops at the null check.
        UseCarInfoSubmitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, so activity code that runs after unbind must not
        // dereference them.
        target.titleBack = null;
        target.useCarPriceIconImg = null;
        target.useCarPriceIconName = null;
        target.useCarTypeTv = null;
        target.useCarStartAddressTv = null;
        target.useCarEndAddressTv = null;
        target.useCarPersonNameTv = null;
        target.useCarPersonPhoneTv = null;
        target.useCarPersonReduceImg = null;
        target.useCarPersonNumTv = null;
        target.useCarPersonAddImg = null;
        target.useCarInfoNewPhoneTv = null;
        target.useCarInfoNewPhoneEd = null;
        target.useCarInfoNewPhoneConfirmImg = null;
        target.useCarInfoConfirmBtn = null;
        target.useCarInfoChargePhoneBtn = null;
        target.useAddPhoneLl = null;
        target.useInputPhoneLl = null;
        target.useCarChangeTv = null;

        // Clearing each listener breaks the chain from the view, through the anonymous listener,
        // back to the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        useCarPersonReduceImgView.setOnClickListener(null);
        useCarPersonReduceImgView = null;
        useCarPersonAddImgView.setOnClickListener(null);
        useCarPersonAddImgView = null;
        useCarInfoNewPhoneConfirmImgView.setOnClickListener(null);
        useCarInfoNewPhoneConfirmImgView = null;
        useCarInfoConfirmBtnView.setOnClickListener(null);
        useCarInfoConfirmBtnView = null;
        useCarInfoChargePhoneBtnView.setOnClickListener(null);
        useCarInfoChargePhoneBtnView = null;
    }
}
