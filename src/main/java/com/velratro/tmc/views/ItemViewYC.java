/*
 * A form row built as a LinearLayout that inflates a fixed layout with a title, an optional icon
 * beside it, a value shown either as read-only text or as an editable field inside a container, a
 * clear button, a divider and a right icon. It can be created from code with only an input flag,
 * or from XML, where the ItemView attributes set texts, hint, title colour, padding, text sizes,
 * password masking and icons. Both constructors call init before touching any child and then
 * bindClearButton, which ties the clear button to the edit field. The isInput flag decides which
 * child getContent and setHint use, while isCN and rightSrcs drive the hint and icon swap in
 * toggleRight.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velratro.tmc.R;

import java.util.ArrayList;

import net.my.lib.Utils;

public class ItemViewYC extends LinearLayout {
    private TextView title;
    private ImageView titleRightIcon;
    private TextView tv;
    private EditText et;
    private ImageView del;
    private View divider;
    private ImageView rightIcon;
    /**
     * Container around the edit field; its visibility, not the field's own, is what switches
     * between input and read-only display.
     */
    private View item_et;

    /**
     * The XML constructor overwrites these defaults, and an absent attribute turns them to null,
     * which TextUtils.isEmpty treats as empty.
     */
    private String contentStr = "";
    private String hintStr = "";
    private String titleStr = "";
    /**
     * Title colour as a string for Color.parseColor; a missing XML attribute leaves null, which
     * skips the colour step.
     */
    private String color_2 = "#666666" ;

    /**
     * Starts true and is flipped only by toggleRight; true selects index 1 of rightSrcs, false
     * index 0.
     */
    private boolean isCN = true;
    private ArrayList<Integer> rightSrcs = new ArrayList<Integer>() {{
        add(R.drawable.certificate_english_normal);
        add(R.drawable.certificate_china_normal);
    }};

    /**
     * No attributes are read here, so title, texts and icons keep the layout defaults, and the
     * stored flag does not change which of tv and item_et is visible.
     */
    public ItemViewYC(Context context, boolean isInput) {
        super(context);

        this.isInput = isInput;
        init(context);
        bindClearButton();
        // The field starts empty, so the clear button starts hidden.
        del.setVisibility(INVISIBLE);
    }

    public ItemViewYC(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemView);
        this.contentStr = ta.getString(R.styleable.ItemView_content_tt);
        this.hintStr = ta.getString(R.styleable.ItemView_hint);
        this.titleStr = ta.getString(R.styleable.ItemView_itemTitle);
        this.color_2 = ta.getString(R.styleable.ItemView_itemTitleColor);
        this.isInput = ta.getBoolean(R.styleable.ItemView_inputable, false);
        this.isPassword = ta.getBoolean(R.styleable.ItemView_isPassword, false);

        final Drawable titleRightDrawable = ta.getDrawable(R.styleable.ItemView_titleRightSrc);
        Drawable rightDrawable = ta.getDrawable(R.styleable.ItemView_actionBarSrc);
        // -1 marks an unset padding or size; a real padding replaces only the left side and zeroes
        // the rest, for example 16px gives setPadding(16, 0, 0, 0).
        float leftpadding = ta.getDimension(R.styleable.ItemView_leftpadding, -1);
        // The divider shows by default, and only an explicit false hides it.
        boolean hasDivider = ta.getBoolean(R.styleable.ItemView_hasDivider, true);
        int contentTextSize = ta.getDimensionPixelSize(R.styleable.ItemView_titleTextSize, -1);
        int tvContentTextSize = ta.getDimensionPixelSize(R.styleable.ItemView_contentTextSize, -1);

        if (!hasDivider) {
            divider.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(color_2)) {
            title.setTextColor(Color.parseColor(color_2));
        }

        title.setText(titleStr);

        if (leftpadding != -1) {
            title.setPadding((int) leftpadding, 0, 0, 0);
        }

        if (titleRightDrawable != null) {
            titleRightIcon.setVisibility(VISIBLE);
            titleRightIcon.setImageDrawable(titleRightDrawable);
        }
        // Password masking applies only in input mode, together with single-line entry.
        if (isInput) {
            if (isPassword) {
                et.setSingleLine(true);
                et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            item_et.setVisibility(VISIBLE);
            et.setHint(hintStr);
            tv.setVisibility(GONE);

            // Text is set before bindClearButton registers its watcher, so this write does not
            // update the clear button.
            et.setText(contentStr);
        } else {
            tv.setText(contentStr);
            tv.setHint(hintStr);
            item_et.setVisibility(GONE);
            tv.setVisibility(VISIBLE);
        }
        if (rightDrawable != null) {
            rightIcon.setVisibility(VISIBLE);
            rightIcon.setImageDrawable(rightDrawable);
        }

        bindClearButton();

        // Since the watcher missed the initial text, the clear button's start state is set here:
        // hidden for null or empty content, otherwise left as the layout shows it.
        if (TextUtils.isEmpty(contentStr)) {
            del.setVisibility(INVISIBLE);
        }

        // The sizes were read with getDimensionPixelSize and are already pixels, so
        // COMPLEX_UNIT_PX avoids scaling them again; titleTextSize sizes the title and
        // contentTextSize the read-only text.
        if (contentTextSize != -1) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        }
        if (tvContentTextSize != -1) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvContentTextSize);
        }

        ta.recycle();
    }

    /** The clear button empties the field, and shows only while the field holds text. */
    private void bindClearButton() {
        del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                et.setText("");
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // INVISIBLE rather than GONE keeps the button's space, so the row does not shift
                // as text comes and goes.
                if (TextUtils.isEmpty(editable.toString())) {
                    del.setVisibility(INVISIBLE);
                } else {
                    del.setVisibility(VISIBLE);
                }
            }
        });
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.hotel_layout_item_yc, this);
        title = view.findViewById(R.id.item_view_title);
        titleRightIcon = view.findViewById(R.id.item_view_title_right_icon);
        tv = view.findViewById(R.id.item_view_tv);
        et = view.findViewById(R.id.item_view_et);
        item_et = view.findViewById(R.id.item_view_edititem);
        del = view.findViewById(R.id.item_view_del);
        divider = view.findViewById(R.id.item_view_divider);
        rightIcon = view.findViewById(R.id.item_view_right_icon);
    }

    /**
     * 设置标题
     */
    public void setTitle(String temp) {
        title.setText(temp);
    }

    public String getTitle() {
        // Trimmed, so surrounding spaces in the title never reach callers.
        return title.getText().toString().trim();
    }

    public TextView getTitleView() {
        return title;
    }

    public String getContent() {
        if (isInput) {
            return et.getText().toString();
        } else {
            return tv.getText().toString();
        }
    }

    /**
     * tv always receives the text, and et receives it too in input mode, so both children hold the
     * same value there.
     */
    public void setContent(String temp) {
        if (isInput)
            et.setText(temp);
        tv.setText(temp);
    }

    public void setSupportEnglishAble(boolean supportEnglish){
        rightIcon.setVisibility(supportEnglish ? VISIBLE : GONE);
    }

    public ImageView getTitleRightIcon() {
        return titleRightIcon;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public void setNumOfEditText() {
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Disables the field without clearing focusableInTouchMode and darkens its text, unlike
     * setNoEdit, which also greys the texts and hides icons.
     */
    public void setNoFouces() {
        et.setFocusable(false);
        et.setEnabled(false);
        et.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
    }

    /**
     * Switches the display to read-only text with the given value and the XML hint, leaving
     * isInput as it was, so getContent and setHint still follow the earlier mode.
     */
    public void setNoFoucesTrip(String ss) {
        tv.setText(ss);
        tv.setHint(hintStr);
        item_et.setVisibility(GONE);
        tv.setVisibility(VISIBLE);
    }

    public void setKaiqiFouces() {
        et.setFocusable(true);
        et.setEnabled(true);
    }

    private boolean isInput;
    private boolean isPassword;

    /**
     * Changes only which child getContent and setHint use; no visibility is switched.
     */
    public void setInput(boolean b) {
        isInput = b;
    }

    public void setHint(String s) {
        if (isInput) {
            et.setHint(s);
        } else {
            tv.setHint(s);
        }
    }

    public void setContentColor() {
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));
    }

    public void setChuNoColor(){
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
    }

    /**
     * 设置不可编辑
     */
    public void setNoEdit() {
        // Blocks all input, greys the value texts, sets a fixed title colour and hides the clear
        // button and right icon; setEdit restores input and the right icon but not the clear
        // button.
        et.setFocusable(false);
        et.setEnabled(false);
        et.setFocusableInTouchMode(false);
        title.setTextColor(Color.parseColor("#383F4F"));
        et.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));
        del.setVisibility(GONE);
        rightIcon.setVisibility(GONE);
    }

    /**
     * 设置可编辑
     */
    public void setEdit() {
        et.setFocusable(true);
        et.setEnabled(true);
        et.setFocusableInTouchMode(true);
        title.setTextColor(Color.parseColor("#383F4F"));
        et.setTextColor(Color.parseColor("#383F4F"));
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
        rightIcon.setVisibility(VISIBLE);
    }

    public EditText getEt() {
        return et;
    }

    /**
     * Adds a second watcher alongside the clear-button one: while the field has text the checkbox
     * is checked, enabled and darkened, and when emptied it is unchecked, disabled and lightened.
     */
    public void setEditTextListener(final Context context, String hint, String content, final CheckBox cbSend) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    cbSend.setChecked(true);
                    cbSend.setEnabled(true);
                    cbSend.setClickable(true);
                    cbSend.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                } else {
                    cbSend.setChecked(false);
                    cbSend.setEnabled(false);
                    cbSend.setClickable(false);
                    cbSend.setTextColor(ContextCompat.getColor(context, R.color.color_dcdcdc));
                }
            }
        });
    }

    public boolean isCN() {
        return isCN;
    }

    /**
     * Flips isCN, swaps the field's hint between two fixed strings and the right icon to the
     * matching rightSrcs entry, then returns the new value.
     */
    public boolean toggleRight() {
        isCN = !isCN;
        et.setHint(isCN ? "如:钱多多(必填)" : "如:QIAN/DUO(必填)");
        rightIcon.setImageDrawable(Utils.getDrawable(rightSrcs.get(isCN ? 1 : 0)));
        return isCN;
    }
}
