/*
 * Turns a set of travel-service tiles (plane, hotel, train, plane-net, trip, apply, car, expense)
 * into a toggleable category row. The constructors inflate one layout into this view and cache
 * each tile's frame, icon, label and "open" marker. Callers then call setViewOnClickListener once
 * per tile: the tile id picks the group, the boolean picks the active or default look, and the
 * listener is attached to that tile's frame. Colours are read through the stored context, so init
 * must run before any styling call, which all three constructors ensure.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velratro.tmc.R;

public class TextCategoryView extends FrameLayout {

    /**
     * Car tile views: the frame is the click target, while the icon and text are restyled by
     * setViewOnClickListener. The expense and other tile groups below follow the same frame, icon
     * and text pattern.
     */
    private FrameLayout carFl;
    private ImageView carIv;
    private TextView carTv;

    private FrameLayout expenseFl;
    private ImageView expenseIv;
    private TextView expenseTv;

    private FrameLayout planeFl;
    private FrameLayout hotelFl;
    private FrameLayout trainFl;
    private FrameLayout planeNetFl;
    private FrameLayout tripFl;
    private FrameLayout applyFl;
    private ImageView planeIv;
    private ImageView hotelIv;
    private ImageView trainIv;
    private ImageView planeNetIv;
    private ImageView tripIv;
    private ImageView applyIv;
    private TextView planeTv;
    private TextView hotelTv;
    private TextView trainTv;
    private TextView planeNetTv;
    private TextView tripTv;
    private TextView applyTv;

    /**
     * Per-tile "open" markers, hidden when the tile is active and shown when it is in its default
     * state.
     */
    private TextView openCarTv;
    private TextView openExpenseTv;
    private TextView openPlaneTv;
    private TextView openHotelTv;
    private TextView openTrainTv;
    private TextView openPlaneNetTv;
    private TextView openTripTv;
    private TextView openApplyTv;


    /**
     * Kept so setViewOnClickListener can resolve colour resources with ContextCompat.getColor.
     */
    private Context context;


    /**
     * Each constructor stores the context before init, so every field is filled before any caller
     * can style a tile.
     */
    public TextCategoryView(@NonNull Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public TextCategoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public TextCategoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true, inflate returns this view itself, so rootView.findViewById and
        // findViewById search the same tree. Any id missing from the layout leaves its field null,
        // and styling that tile later throws a NullPointerException.
        View rootView = LayoutInflater.from(context).inflate(R.layout.hotel_index_category_layout, this, true);
        carFl = findViewById(R.id.category_car_fl);
        carIv = findViewById(R.id.category_car_iv);
        carTv = findViewById(R.id.category_car_tv);
        openCarTv = findViewById(R.id.category_car_open);

        expenseFl = findViewById(R.id.category_expense_fl);
        expenseIv = findViewById(R.id.category_expense_iv);
        expenseTv = findViewById(R.id.category_expense_tv);
        openExpenseTv = findViewById(R.id.category_expense_check_open);

        planeFl = rootView.findViewById(R.id.category_plane_fl);
        hotelFl = rootView.findViewById(R.id.category_hotel_fl);
        trainFl = rootView.findViewById(R.id.category_train_fl);
        planeNetFl = rootView.findViewById(R.id.category_plane_net_fl);
        tripFl = rootView.findViewById(R.id.category_trip_fl);
        applyFl = rootView.findViewById(R.id.category_apply_fl);
        planeIv = rootView.findViewById(R.id.category_plane_iv);
        hotelIv = rootView.findViewById(R.id.category_hotel_iv);
        trainIv = rootView.findViewById(R.id.category_train_iv);
        planeNetIv = rootView.findViewById(R.id.category_plane_net_iv);
        tripIv = rootView.findViewById(R.id.category_trip_iv);
        applyIv = rootView.findViewById(R.id.category_apply_iv);
        planeTv = rootView.findViewById(R.id.category_plane_tv);
        hotelTv = rootView.findViewById(R.id.category_hotel_tv);
        trainTv = rootView.findViewById(R.id.category_train_tv);
        planeNetTv = rootView.findViewById(R.id.category_plane_net_tv);
        tripTv = rootView.findViewById(R.id.category_trip_tv);
        applyTv = rootView.findViewById(R.id.category_apply_tv);

        // Markers for the remaining six tiles, looked up the same way as the car and expense
        // markers.
        openPlaneTv = findViewById(R.id.category_plane_check_open);
        openHotelTv = findViewById(R.id.category_hotel_check_open);
        openTrainTv = findViewById(R.id.category_train_check_open);
        openPlaneNetTv = findViewById(R.id.category_plane_net_check_open);
        openTripTv = findViewById(R.id.category_trip_check_open);
        openApplyTv = findViewById(R.id.category_apply_check_open);

    }

    /**
     * Styles one tile and wires its click. Pass the tile's frame id, true for the active look or
     * false for the default look, and the listener to attach. Only the eight frame ids handled
     * below have any effect. For example, (R.id.category_hotel_fl, false, l) sets the hotel
     * default icon and default text colour, shows its open marker and sets l on hotelFl.
     */
    public void setViewOnClickListener(int id, boolean isShow, OnClickListener listener) {
        // Tiles are matched by frame id. An id not in the chain falls through every branch, so
        // nothing is restyled and no listener is attached.
        if (id == R.id.category_plane_fl) {
            // Active look: full-colour icon, dark text drawn with fake bold, and the open marker
            // hidden.
            if (isShow) {
                planeIv.setImageResource(R.drawable.index_plane_icon);
                planeTv.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                planeTv.getPaint().setFakeBoldText(true);
                // INVISIBLE, unlike GONE, keeps the marker's space in the layout, so the tile's
                // size stays the same in both states.
                openPlaneTv.setVisibility(INVISIBLE);
            } else {
                // Default look: default-state icon, default text colour, and the open marker
                // shown.
                planeIv.setImageResource(R.drawable.index_plane_default_icon);
                planeTv.setTextColor(ContextCompat.getColor(context, R.color.color_text_default));
                openPlaneTv.setVisibility(VISIBLE);
            }

            // The listener is set in both states, so a tile in its default look still receives
            // clicks; any decision based on that state is left to the listener.
            planeFl.setOnClickListener(listener);
        } else if (id == R.id.category_hotel_fl) {
            if (isShow) {
                hotelIv.setImageResource(R.drawable.index_hotel_icon);
                hotelTv.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                hotelTv.getPaint().setFakeBoldText(true);
                openHotelTv.setVisibility(INVISIBLE);
            } else {
                hotelIv.setImageResource(R.drawable.index_hotel_default_icon);
                hotelTv.setTextColor(ContextCompat.getColor(context, R.color.color_text_default));
                openHotelTv.setVisibility(VISIBLE);
            }
            // Each branch below repeats the plane pattern with its own tile's drawables and views.
            hotelFl.setOnClickListener(listener);
        } else if (id == R.id.category_train_fl) {
            if (isShow) {
                trainIv.setImageResource(R.drawable.index_train_icon);
                trainTv.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                trainTv.getPaint().setFakeBoldText(true);
                openTrainTv.setVisibility(INVISIBLE);
            } else {
                trainIv.setImageResource(R.drawable.index_train_default_icon);
                trainTv.setTextColor(ContextCompat.getColor(context, R.color.color_text_default));
                openTrainTv.setVisibility(VISIBLE);
            }
            trainFl.setOnClickListener(listener);
        } else if (id == R.id.category_plane_net_fl) {
            if (isShow) {
                planeNetIv.setImageResource(R.drawable.index_plane_net);
                planeNetTv.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                planeNetTv.getPaint().setFakeBoldText(true);
                openPlaneNetTv.setVisibility(INVISIBLE);
            } else {
                planeNetIv.setImageResource(R.drawable.index_plane_net_default);
                planeNetTv.setTextColor(ContextCompat.getColor(context, R.color.color_text_default));
                openPlaneNetTv.setVisibility(VISIBLE);
            }
            planeNetFl.setOnClickListener(listener);
        } else if (id == R.id.category_trip_fl) {
            if (isShow) {
                tripIv.setImageResource(R.drawable.index_trip);
                tripTv.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                tripTv.getPaint().setFakeBoldText(true);
                openTripTv.setVisibility(INVISIBLE);
            } else {
                tripIv.setImageResource(R.drawable.index_trip_default);
                tripTv.setTextColor(ContextCompat.getColor(context, R.color.color_text_default));
                openTripTv.setVisibility(VISIBLE);
            }
            tripFl.setOnClickListener(listener);
        } else if (id == R.id.category_apply_fl) {
            if (isShow) {
                applyIv.setImageResource(R.drawable.index_apply);
                applyTv.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                applyTv.getPaint().setFakeBoldText(true);
                openApplyTv.setVisibility(INVISIBLE);
            } else {
                applyIv.setImageResource(R.drawable.index_apply_default);
                applyTv.setTextColor(ContextCompat.getColor(context, R.color.color_text_default));
                openApplyTv.setVisibility(VISIBLE);
            }
            applyFl.setOnClickListener(listener);
        } else if (id == R.id.category_car_fl) {
            if (isShow) {
                carIv.setImageResource(R.drawable.index_fragment_car_icon);
                carTv.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                carTv.getPaint().setFakeBoldText(true);
                openCarTv.setVisibility(INVISIBLE);
            } else {
                carIv.setImageResource(R.drawable.index_car_icon_unopen);
                carTv.setTextColor(ContextCompat.getColor(context, R.color.color_text_default));
                openCarTv.setVisibility(VISIBLE);
            }
            carFl.setOnClickListener(listener);
        } else if (id == R.id.category_expense_fl) {
            if (isShow) {
                expenseIv.setImageResource(R.drawable.expense_index_ic);
                expenseTv.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                expenseTv.getPaint().setFakeBoldText(true);
                openExpenseTv.setVisibility(INVISIBLE);
            } else {
                expenseIv.setImageResource(R.drawable.expense_index_unopen_ic);
                expenseTv.setTextColor(ContextCompat.getColor(context, R.color.color_text_default));
                openExpenseTv.setVisibility(VISIBLE);
            }
            // The expense frame gets the listener regardless of isShow, just as the other tiles
            // do.
            expenseFl.setOnClickListener(listener);
        }

    }

}
