/*
 * Builds a form row from an inflated layout. The row has a title, a text area that is either an
 * editable field or a read-only label, a clear button, and a right-hand icon that switches between
 * two name formats. The attribute constructor reads the ItemView styled attributes, and isInput
 * decides whether the field or the label is shown. getContent, setContent and setHint later route
 * by the same flag. The isEdit flag, switched by setNoEdit and setEdit, decides whether text
 * changes may show the clear button again, and isCN together with rightSrcs keeps the hint and
 * icon in step.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.content.res.TypedArray;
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

public class ItemViewYCCertificates extends LinearLayout {

    private TextView title, titleRightIcon, tv;
    private View item_et;
    private EditText et;
    private ImageView del, goInIv, rightIcon;
    /**
     * These defaults hold only for the boolean constructor; the attribute constructor overwrites
     * them with TypedArray.getString, which yields null for an absent attribute.
     */
    private String contentStr = "", hintStr = "", titleStr = "";
    private boolean goInAble, isInput, isPassword;
    private String color_2 = "#666666";
    private View divider;
    private boolean isCN = true;
    /**
     * Icon ids indexed by isCN: index 1 when it is true, index 0 when false, so the constructor
     * fallback of index 1 matches isCN's starting value of true.
     */
    private ArrayList<Integer> rightSrcs = new ArrayList<Integer>() {
        {
            add(R.drawable.certificate_english_normal);
            add(R.drawable.certificate_china_normal);
        }
    };

    /**
     * No attributes are read here, so no title, hint or content is set, and the divider and icons
     * keep the layout's own visibility.
     */
    public ItemViewYCCertificates(Context context, boolean isInput) {
        super(context);
        this.isInput = isInput;
        init(context);
        bindClearButton();
        // The field starts empty, so the clear button starts hidden.
        del.setVisibility(View.INVISIBLE);
    }

    /**
     * init must run first, because every later step writes to the views it finds.
     */
    public ItemViewYCCertificates(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemView);

        contentStr = typedArray.getString(R.styleable.ItemView_content_tt);
        hintStr = typedArray.getString(R.styleable.ItemView_hint);
        goInAble = typedArray.getBoolean(R.styleable.ItemView_goInAble, false);
        titleStr = typedArray.getString(R.styleable.ItemView_itemTitle);
        color_2 = typedArray.getString(R.styleable.ItemView_itemTitleColor);
        isInput = typedArray.getBoolean(R.styleable.ItemView_inputable, false);
        isPassword = typedArray.getBoolean(R.styleable.ItemView_isPassword, false);
        Drawable titleRightSrc = typedArray.getDrawable(R.styleable.ItemView_titleRightSrc);
        Drawable rightSrc = typedArray.getDrawable(R.styleable.ItemView_actionBarSrc);
        // -1 marks an attribute as not set, here and for both text sizes below, and it is checked
        // before each value is applied.
        float leftPadding = typedArray.getDimension(R.styleable.ItemView_leftpadding, -1);
        boolean hasDivider = typedArray.getBoolean(R.styleable.ItemView_hasDivider, true);


        // getDimensionPixelSize already yields pixels, hence COMPLEX_UNIT_PX below;
        // contentTextSize reaches only the label tv, not the field et.
        int titleTextSize = typedArray.getDimensionPixelSize(R.styleable.ItemView_titleTextSize, -1);
        int contentTextSize = typedArray.getDimensionPixelSize(R.styleable.ItemView_contentTextSize, -1);

        goInIv.setVisibility(goInAble ? VISIBLE : GONE);
        if (!hasDivider) {
            divider.setVisibility(GONE);
        }

        title.setText(titleStr);
        if (leftPadding != -1) {
            title.setPadding((int) leftPadding, 0, 0, 0);
        }

        // With a title-side drawable, the text view gets a fixed label with the drawable on its
        // left; without one, it keeps the visibility the layout gives it.
        if (titleRightSrc != null) {
            titleRightIcon.setVisibility(VISIBLE);
            titleRightIcon.setText("证件姓名说明");
            Utils.setDrawaleLeft(titleRightIcon, titleRightSrc);
        }

        // Both views get the hint, so whichever one isInput shows now, or setNoFoucesTrip shows
        // later, already carries it.
        et.setHint(hintStr);
        tv.setHint(hintStr);
        // Only the view that isInput makes visible receives contentStr; the hidden one is left
        // untouched.
        if (isInput) {
            if (isPassword) {
                et.setSingleLine(true);  //就一行
                //设置输入密码的关键
                et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            item_et.setVisibility(VISIBLE);
            tv.setVisibility(GONE);
            et.setText(contentStr);
        } else {
            tv.setText(contentStr);
            item_et.setVisibility(GONE);
            tv.setVisibility(VISIBLE);
        }

        // Without actionBarSrc, the icon's visibility is left as the layout sets it.
        if (rightSrc != null) {
            rightIcon.setVisibility(VISIBLE);
            rightIcon.setImageDrawable(rightSrc);
        } else {
            rightIcon.setImageDrawable(Utils.getDrawable(rightSrcs.get(1)));
        }

        // Bound after et.setText, so the initial text never passes through the watcher; the clear
        // button is hidden here only for empty content and otherwise keeps its layout visibility.
        bindClearButton();
        if (TextUtils.isEmpty(contentStr)) {
            del.setVisibility(View.INVISIBLE);
        }
        if (titleTextSize != -1) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        if (contentTextSize != -1) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        }

        // Recycled last; the typed array must not be read after this.
        typedArray.recycle();
    }

    /** The clear button empties the field, and shows only while the field holds text. */
    private void bindClearButton() {
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et.setText("");
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While isEdit is false the update is skipped, so after setNoEdit neither typing
                // nor setContent can bring the clear button back.
                if (isEdit) {
                    if (TextUtils.isEmpty(s.toString())) {
                        del.setVisibility(View.INVISIBLE);
                    } else {
                        del.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Every other method dereferences these fields, so each constructor calls this before anything
     * else.
     */
    private void init(Context context) {
        inflate(context, R.layout.hotel_layout_item_view_certificates, this);
        title = findViewById(R.id.item_view_title);
        titleRightIcon = findViewById(R.id.item_view_title_right_icon);
        tv = findViewById(R.id.item_view_tv);
        et = findViewById(R.id.item_view_et);
        item_et = findViewById(R.id.item_view_edititem);
        del = findViewById(R.id.item_view_del);
        goInIv = findViewById(R.id.item_view_go_in_right_iv);
        divider = findViewById(R.id.item_view_divider);
        rightIcon = findViewById(R.id.item_view_right_icon);

    }

    public void setTitle(String s) {
        title.setText(s);
    }

    public String getTitle() {
        return title.getText().toString().trim();
    }

    public TextView getTitleView() {
        return title;
    }

    /**
     * Reads from the view chosen by the current isInput, which setInput can flip without swapping
     * which view is visible.
     */
    public String getContent() {
        if (isInput) {
            return et.getText().toString();
        } else {
            return tv.getText().toString();
        }
    }

    /**
     * The label always receives s, and the field receives it only in input mode, where the change
     * also runs the clear-button watcher.
     */
    public void setContent(String s) {
        if (isInput) {
            et.setText(s);
        }
        tv.setText(s);
    }


    /**
     * 是否支持切换中英文
     *
     * @param b
     */
    public void setSupportEnglishAble(boolean b) {
        rightIcon.setVisibility(b ? VISIBLE : GONE);
    }

    public TextView getTitleRightIcon() {
        return titleRightIcon;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }


    public void setNumOfEditText() {
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setNoFouces() {
        et.setFocusable(false);
        et.setEnabled(false);
        et.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
    }

    /**
     * isInput is unchanged, so getContent and setHint still follow the earlier mode even though
     * the label is now the one shown.
     */
    public void setNoFoucesTrip(String s) {
        tv.setText(s);
        tv.setHint(hintStr);
        item_et.setVisibility(GONE);
        tv.setVisibility(VISIBLE);
    }

    public void setKaiqiFouces() {
        et.setFocusable(true);
        et.setEnabled(true);
    }

    /**
     * Only the flag changes; it redirects getContent, setContent and setHint, while visibility has
     * to be switched separately.
     */
    public void setInput(boolean input) {
        isInput = input;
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

    public void setChuNoColor() {
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
    }

    /**
     * isEdit turns false so the watcher stops showing the clear button, and both the clear button
     * and right icon leave the layout.
     */
    public void setNoEdit() {
        et.setFocusable(false);
        et.setEnabled(false);
        et.setFocusableInTouchMode(false);
        isEdit = false;
        del.setVisibility(GONE);
        rightIcon.setVisibility(GONE);
    }

    /**
     * The clear button is not restored here; it returns on the next text change that leaves the
     * field non-empty.
     */
    public void setEdit() {
        isEdit = true;
        et.setFocusable(true);
        et.setEnabled(true);
        et.setFocusableInTouchMode(true);
        rightIcon.setVisibility(VISIBLE);
    }

    /**
     * Field initialisers run before the constructor body, so this is already true when either
     * constructor binds the watcher.
     */
    boolean isEdit = true;

    public EditText getEt() {
        return et;
    }

    /**
     * Non-empty text checks, enables and darkens cbSend; empty text unchecks, disables and greys
     * it. Nothing happens until the text next changes, and each call stacks one more watcher.
     */
    public void setEditTextListener(final Context context, final String firstName, final String namePinyin, final CheckBox cbSend) {

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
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
     * Starting from true, one call returns false with the Latin-style hint and icon index 0, and a
     * second call returns true and index 1; only the hint changes, not the field's text.
     */
    public boolean toggleRight() {
        isCN = !isCN;
        et.setHint(isCN ? "如:钱多多(必填)" : "如:QIAN/DUO(必填)");
        rightIcon.setImageDrawable(Utils.getDrawable(rightSrcs.get(isCN ? 1 : 0)));
        return isCN;
    }


}
