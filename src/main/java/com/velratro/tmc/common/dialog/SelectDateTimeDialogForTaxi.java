/*
 * Builds the date-time picker with an extra note line. The nested Builder collects cancelability,
 * title, model, click listener and note. The private constructor passes them to the inherited
 * setters, and onCreate fills the note once the superclass has set up its views. Build only
 * through the Builder, since the constructor is private.
 */
package com.velratro.tmc.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.iolll.liubo.niceutil.NiceUtil;

import net.my.lib.interfaces.OnItemClick;

/**
 * The date-time picker of the car screens: the same wheels, with a note under the title (such as which
 * city's local time the wheels are in).
 */
public class SelectDateTimeDialogForTaxi<T> extends SelectDateTimeDialog<T> {

    private final String infoName;

    private SelectDateTimeDialogForTaxi(Builder<T> builder) {
        // The superclass gets a fresh builder holding only the context and an empty string. Every
        // other setting comes from the inherited setters that follow.
        super(new SelectDateTimeDialog.Builder<T>(builder.context), "");
        setmCancelable(builder.mCancelable);
        setTitleName(builder.titleName);
        setOnItemClick(builder.onItemClick);
        setModel(builder.model);
        // Always set, whatever the builder held, because the Builder has no option for it.
        mIsBackGroudTransparent = true;
        infoName = builder.infoName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the layout is in place for findViewById. A layout without
        // info_tv simply leaves the note out.
        TextView infoTv = findViewById(R.id.info_tv);
        if (infoTv != null) {
            infoTv.setText(infoName);
            // An empty or absent note hides the line with GONE, so it takes no space under the
            // title.
            infoTv.setVisibility(NiceUtil.isEmpty(infoName) ? View.GONE : View.VISIBLE);
        }
    }

    public static final class Builder<T> {
        /**
         * Passed to setmCancelable as false unless setMCancelable changes it.
         */
        private boolean mCancelable = false;
        private SelectDateTimeDialogModel model;
        private String titleName;
        private String infoName;
        private OnItemClick<T> onItemClick;
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setModel(SelectDateTimeDialogModel model) {
            this.model = model;
            return this;
        }

        public Builder setMCancelable(boolean mCancelable) {
            this.mCancelable = mCancelable;
            return this;
        }

        public Builder setTitleName(String titleName) {
            this.titleName = titleName;
            return this;
        }

        public Builder setInfoName(String infoName) {
            this.infoName = infoName;
            return this;
        }

        public Builder setOnItemClick(OnItemClick<T> onItemClick) {
            this.onItemClick = onItemClick;
            return this;
        }

        public SelectDateTimeDialogForTaxi build() {
            return new SelectDateTimeDialogForTaxi<>(this);
        }
    }
}
