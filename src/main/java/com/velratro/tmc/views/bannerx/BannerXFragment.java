/*
 * Builds a horizontally scrolling strip in code. On view creation it requests the banners for the
 * BannerType stored in its arguments and for the signed-in user's company. The response data is
 * parsed as a JSON array, and each element becomes a blue text tile. A tile with a non-empty url
 * opens that address in WebActivity when tapped. Failures leave the strip as it was.
 */
package com.velratro.tmc.views.bannerx;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velratro.tmc.common.WebActivity;
import com.velratro.tmc.contract.BannerType;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;

import net.my.lib.UserBean;
import net.my.lib.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * A strip of the company's banners for one screen (the BannerType in its arguments); a banner with
 * a link opens it in the web screen.
 */
public class BannerXFragment extends Fragment {
    /**
     * Argument key for the serialized BannerType that newInstance stores.
     */
    private static final String TYPE = "type";
    /**
     * Created anew in each onCreateView; the response callback later fills it with tiles.
     */
    private LinearLayout strip;

    /**
     * Meant to be used instead of the constructor, so the type travels in the arguments Bundle,
     * which the framework restores when it re-creates the fragment.
     */
    public static BannerXFragment newInstance(BannerType type) {
        BannerXFragment fragment = new BannerXFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        HorizontalScrollView scroll = new HorizontalScrollView(inflater.getContext());
        strip = new LinearLayout(inflater.getContext());
        scroll.addView(strip);
        // Runs every time the view is created, so returning to the fragment reloads the banners.
        getBanners();
        return scroll;
    }

    private void getBanners() {
        // requireArguments throws IllegalStateException when the fragment has no arguments;
        // newInstance always sets them.
        BannerType type = (BannerType) requireArguments().getSerializable(TYPE);
        UserBean user = SpUtil.getObject(getContext(), UserBean.class);
        Map<String, String> params = new HashMap<>();
        // When no user is saved, the request sends an empty cid instead of stopping.
        params.put("cid", user == null ? "" : String.valueOf(user.getCompanyid()));
        // The request's type code is the enum constant's position plus one: the first constant
        // sends "1" and the third sends "3". Reordering BannerType therefore changes what is
        // requested.
        params.put("type", String.valueOf(type.ordinal() + 1));
        RetrofitUtil.getHomeBanner(getContext(), AppUtils.getJson(params), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                // Only a 200 code with non-empty data redraws the strip, and isAdded skips the
                // update once the fragment is no longer attached.
                if (code == 200 && !TextUtils.isEmpty(outerBean.getData()) && isAdded()) {
                    JsonArray banners = Utils.gson.fromJson(outerBean.getData(), JsonArray.class);
                    // Clears the earlier tiles, so a reload replaces them instead of appending.
                    strip.removeAllViews();
                    for (JsonElement e : banners) {
                        strip.addView(banner(e.getAsJsonObject()));
                    }
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return true;
            }
        });
    }

    private View banner(JsonObject banner) {
        // A missing title or url key becomes an empty string, and an empty url leaves the tile
        // without a click handler.
        String title = banner.has("title") ? banner.get("title").getAsString() : "";
        String url = banner.has("url") ? banner.get("url").getAsString() : "";
        TextView view = new TextView(getContext());
        view.setText(title);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(0xFF2F80F6);
        // These are raw pixels, not dp, so the padding looks smaller on denser screens.
        view.setPadding(48, 36, 48, 36);
        if (!TextUtils.isEmpty(url)) {
            view.setOnClickListener(v -> WebActivity.launchActivity(getContext(), url, title, false, false));
        }
        return view;
    }
}
