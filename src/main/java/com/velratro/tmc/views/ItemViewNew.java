/*
 * A form row built as a LinearLayout that inflates a fixed layout holding a title label, a value
 * shown either as an editable field or as a read-only text, a clear button, an arrow, a bottom
 * line and two icons. The three-argument constructor inflates the children first, then reads the
 * ItemViewNew XML attributes into fields and uses them once to set each child's visibility, hint,
 * image, alignment and title. The isShowEditText flag picked at construction decides which value
 * child setContent and getContent use afterwards. The isCN flag and the rightSrcs list are shared
 * by construction and toggleRight, so the default right icon follows the flag.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velratro.tmc.R;

import java.util.ArrayList;

import net.my.lib.Utils;

public class ItemViewNew extends LinearLayout {
    /**
     * Set only from XML and never changed later, so it fixes for the row's lifetime whether
     * etRight or tvRight carries the content.
     */
    private boolean isShowEditText;
    private boolean isShowRightArrow;
    private boolean isShowBottomLine;
    private String hintText;
    private String titleText;
    /**
     * Alignment code from the textGravityNew attribute: GRAVITY_LEFT (0) or GRAVITY_RIGHT (1); any
     * other value matches neither switch case, so the value child keeps the layout's gravity.
     */
    private int gravityWay;
    private final static int GRAVITY_LEFT = 0;
    private final static int GRAVITY_RIGHT = 1;
    private TextView tvLeft;
    private TextView tvRight;
    private EditText etRight;
    private ImageView ivArrowRight;
    private View rightLine;
    private ImageView ivDelet;
    private ImageView ivImageIconRight;
    private Drawable rightDrawable;
    private Drawable descDrawable;
    private ImageView ivDescIcon;

    /**
     * Starts true and is flipped only by toggleRight; true picks index 1 of rightSrcs, false picks
     * index 0.
     */
    private boolean isCN = true;
    /**
     * Two drawable ids indexed through isCN, so the icon choice is a lookup rather than a branch.
     */
    private ArrayList<Integer> rightSrcs = new ArrayList<Integer>() {{
        add(R.drawable.certificate_english_normal);
        add(R.drawable.certificate_china_normal);
    }};

    /**
     * Chains with null attributes so every construction path runs initView and the attribute
     * handling in the three-argument constructor.
     */
    public ItemViewNew(@NonNull Context context) {
        this(context, null);
    }

    public ItemViewNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before the attribute block, because every step below dereferences the child
        // views that initView assigns.
        initView(context);

        // getIndexCount covers only attributes actually set, so unset ones keep the field
        // defaults: false flags, null strings and drawables, and gravity 0, which is left
        // alignment.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemViewNew, defStyleAttr, 0);
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.ItemViewNew_textTitleNew) {
                titleText = ta.getString(attr);
            }
            else if (attr == R.styleable.ItemViewNew_isShowEditText) {
                isShowEditText = ta.getBoolean(attr, false);
            }
            else if (attr == R.styleable.ItemViewNew_isShowRightArrow) {
                isShowRightArrow = ta.getBoolean(attr, false);
            }
            else if (attr == R.styleable.ItemViewNew_isShowBottom_line) {
                isShowBottomLine = ta.getBoolean(attr, false);
            }
            else if (attr == R.styleable.ItemViewNew_hintText) {
                hintText = ta.getString(attr);
            }
            else if (attr == R.styleable.ItemViewNew_textGravityNew) {
                gravityWay = ta.getInt(attr, GRAVITY_LEFT);
            }
            else if (attr == R.styleable.ItemViewNew_rightImageView) {
                rightDrawable = ta.getDrawable(attr);
            }
            else if (attr == R.styleable.ItemViewNew_descIcon) {
                descDrawable = ta.getDrawable(attr);
            }
        }

        if (isShowEditText) {
            etRight.setVisibility(VISIBLE);
            tvRight.setVisibility(GONE);
        }
        else {
            etRight.setVisibility(GONE);
            tvRight.setVisibility(VISIBLE);
        }

        if (isShowRightArrow) {
            ivArrowRight.setVisibility(VISIBLE);
        }
        else {
            ivArrowRight.setVisibility(GONE);
        }

        if (isShowBottomLine) {
            rightLine.setVisibility(VISIBLE);
        }
        else {
            rightLine.setVisibility(GONE);
        }

        // An empty or missing hint leaves both children with the layout's own hint.
        if (!TextUtils.isEmpty(hintText)) {
            etRight.setHint(hintText);
            tvRight.setHint(hintText);
        }
        // Without a rightImageView attribute the icon comes from rightSrcs and its visibility
        // stays as the layout sets it; since isCN is true at this point, index 1 is used.
        if (rightDrawable != null) {
            ivImageIconRight.setVisibility(VISIBLE);
            ivImageIconRight.setImageDrawable(rightDrawable);
        }
        else {
            ivImageIconRight.setImageDrawable(Utils.getDrawable(rightSrcs.get(isCN ? 1 : 0)));
        }
        if (descDrawable != null) {
            ivDescIcon.setVisibility(VISIBLE);
            ivDescIcon.setImageDrawable(descDrawable);
        }
        else {
            ivDescIcon.setVisibility(GONE);
        }

        // Repeats the visibility choice made above and adds alignment for whichever value child is
        // shown; for example isShowEditText false with gravity 1 leaves tvRight visible and
        // right-aligned, centred vertically.
        switch (gravityWay) {
            case GRAVITY_LEFT:
                if (isShowEditText) {
                    etRight.setVisibility(VISIBLE);
                    tvRight.setVisibility(GONE);
                    etRight.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
                else {
                    etRight.setVisibility(GONE);
                    tvRight.setVisibility(VISIBLE);
                    tvRight.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
                break;
            case GRAVITY_RIGHT:
                if (isShowEditText) {
                    etRight.setVisibility(VISIBLE);
                    tvRight.setVisibility(GONE);
                    etRight.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                }
                else {
                    etRight.setVisibility(GONE);
                    tvRight.setVisibility(VISIBLE);
                    tvRight.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                }
                break;
        }

        // titleText is null when the attribute is absent, which leaves the label empty.
        tvLeft.setText(titleText);

        // Emptying the field fires the watcher below, which then hides this button again.
        ivDelet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                etRight.setText("");
            }
        });

        etRight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear button only while the field holds text; text written through
                // setContent also passes through this watcher.
                ivDelet.setVisibility(TextUtils.isEmpty(editable.toString()) ? GONE : VISIBLE);
            }
        });

        // Recycled only after the last read, since a TypedArray must not be used once recycled.
        ta.recycle();
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout to the row, so the lookups below
        // find children inside this view.
        View view = View.inflate(context, R.layout.hotel_item_text_style_layout_new, this);
        tvLeft = view.findViewById(R.id.text_left_or_top);
        tvRight = view.findViewById(R.id.text_right);
        etRight = view.findViewById(R.id.edit_text_right);
        ivArrowRight = view.findViewById(R.id.iv_arrow_right);
        rightLine = view.findViewById(R.id.lefe_right_line);
        ivDelet = view.findViewById(R.id.iv_arrow_right_delet);
        ivImageIconRight = view.findViewById(R.id.iv_image_right);
        ivDescIcon = view.findViewById(R.id.iv_desc_icon);
    }

    /**
     * Affects only the edit field; tvRight content is not restricted.
     */
    public void setNumOfEditText() {
        etRight.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setLeftText(String str) {
        tvLeft.setText(str);
    }


    /**
     * 设置内容
     */
    public void setContent(String contentStr) {
        // Writes only the child chosen at construction, leaving the other one untouched.
        if (isShowEditText) {
            etRight.setText(contentStr);
        }
        else {
            tvRight.setText(contentStr);
        }
    }

    public String getContent() {
        if (isShowEditText) {
            return etRight.getText().toString();
        }
        else {
            return tvRight.getText().toString();
        }
    }

    public ImageView getRightIcon() {
        return ivImageIconRight;
    }

    public ImageView getTitleRightIcon() {
        return ivDescIcon;
    }


    /**
     * true uses GONE so the arrow frees its space, false shows it, regardless of the
     * isShowRightArrow attribute.
     */
    public void isHideRightArrow(boolean hide) {
        if (hide) {
            ivArrowRight.setVisibility(GONE);
        }
        else {
            ivArrowRight.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置不可编辑
     */
    public void setNoEdit() {
        // Turns off input on the field, greys all three texts and hides the clear button and right
        // icon; setEdit reverses this except for the clear button, which reappears only when the
        // watcher next sees non-empty text.
        etRight.setFocusable(false);
        etRight.setEnabled(false);
        etRight.setFocusableInTouchMode(false);
        tvLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));
        etRight.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));
        tvRight.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));
        ivDelet.setVisibility(GONE);
        ivImageIconRight.setVisibility(GONE);
    }

    /**
     * 设置可编辑
     */
    public void setEdit() {
        etRight.setFocusable(true);
        etRight.setEnabled(true);
        etRight.setFocusableInTouchMode(true);
        tvLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
        etRight.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
        tvRight.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
        ivImageIconRight.setVisibility(VISIBLE);
    }

    public boolean isCN() {
        return isCN;
    }

    /**
     * Flips isCN, swaps the edit field's hint between two fixed strings and swaps the right icon,
     * replacing any rightImageView drawable from XML; returns the new value so callers need not
     * call isCN afterwards.
     */
    public boolean toggleRight() {
        isCN = !isCN;
        etRight.setHint(isCN ? "如:钱多多(必填)" : "如:QIAN/DUO(必填)");
        ivImageIconRight.setImageDrawable(Utils.getDrawable(rightSrcs.get(isCN ? 1 : 0)));
        return isCN;
    }

}
