/*
 * Shows a NinePicModel as a card made in code: title and hint above a three-column grid holding at
 * most the first nine picture addresses. newInstance stores the model in the fragment's arguments
 * and onCreateView reads it back, which is why the fragment must be made through newInstance. Each
 * picture is loaded with Glide, and a tap on any of them opens HotelBigPicActivity with the whole
 * address list and the card title.
 */
package com.velratro.tmc.common.component.nine_pic;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.velratro.tmc.hotel.activity.HotelBigPicActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A card with a title, a hint and up to nine pictures in a 3-column grid; a tap opens them large.
 */
public class WxNinePicFragment extends Fragment {
    /**
     * Bundle key the model is stored under by newInstance and read back from in onCreateView.
     */
    private static final String MODEL = "model";

    public static WxNinePicFragment newInstance(NinePicModel model) {
        WxNinePicFragment fragment = new WxNinePicFragment();
        Bundle args = new Bundle();
        // Keeping the model in arguments lets the fragment rebuild its view after the system
        // recreates it.
        args.putSerializable(MODEL, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when no arguments were set, as happens
        // when the fragment is built without newInstance.
        NinePicModel model = (NinePicModel) requireArguments().getSerializable(MODEL);
        // Converts dp to pixels: at density 2.0 a card radius of 8 becomes 16 px.
        float density = getResources().getDisplayMetrics().density;
        CardView card = new CardView(requireContext());
        card.setCardElevation(model.getCardElevation() * density);
        card.setRadius(model.getCardRadius() * density);
        LinearLayout column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        // 10 dp of padding; at density 3.0 that is 30 px, and each picture then gets 15 px of
        // margin on every side.
        int pad = (int) (10 * density);
        column.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(requireContext());
        title.setText(model.getTitle());
        column.addView(title);
        TextView info = new TextView(requireContext());
        info.setText(model.getInfo());
        column.addView(info);
        // Final, so every click listener below captures and sends this same list.
        final ArrayList<String> urls = new ArrayList<>();
        List<? extends ImageLoadBean> datas = model.getDatas();
        if (datas != null) {
            for (ImageLoadBean bean : datas) {
                // Stops once nine addresses are collected: with 12 pictures only the first 9
                // appear.
                if (urls.size() == 9) break;
                urls.add(bean.getUrl());
            }
        }
        GridLayout grid = new GridLayout(requireContext());
        // Three columns fill row by row: 4 pictures give one full row and one picture on a second
        // row.
        grid.setColumnCount(3);
        // 90 dp per picture, truncated to whole pixels: at density 2.75 that is 247.5, which
        // becomes 247 px.
        int size = (int) (90 * density);
        for (int i = 0; i < urls.size(); i++) {
            ImageView image = new ImageView(requireContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = size;
            lp.height = size;
            lp.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
            grid.addView(image, lp);
            // Glide.with(this) ties the load to this fragment's lifecycle.
            Glide.with(this).load(urls.get(i)).into(image);
            // The intent carries only the address list and title, not which picture was tapped.
            image.setOnClickListener(v -> {
                Intent intent = new Intent(requireContext(), HotelBigPicActivity.class);
                intent.putStringArrayListExtra("urls", urls);
                intent.putExtra("name", model.getTitle());
                startActivity(intent);
            });
        }
        column.addView(grid);
        card.addView(column);
        return card;
    }
}
