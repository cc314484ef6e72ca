/*
 * A LinearLayout row that inflates one layout holding a title, a read-only text and an editable
 * field with a clear button, plus a title-side icon, a right icon, an arrow icon and a divider.
 * The XML constructor applies styled attributes to these children, and the isInput flag picks
 * which content view is shown and which one getContent reads. bindClearButton ties the clear
 * button to the field so the button shows only while the field holds text. isCN records which of
 * the two rightSrcs drawables the right icon shows, and toggleRight flips it along with the field
 * hint. init must run first, because every other member uses the child views it looks up.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velratro.tmc.R;

import java.util.ArrayList;

import net.my.lib.Utils;

public class ItemViewCorner extends LinearLayout {
    private TextView title, tv;
    private EditText et;
    private View item_et, divider;
    private ImageView rightIcon, rightArrowIcon, del , titleRightIcon;
    private boolean isInput, isPassword;
    private String contentStr = "", hintStr = "", titleStr = "";
    private String color_2 = "#666666";
    private boolean changeTitleText;
    private boolean isCN = true;
    /**
     * Index 0 is the English drawable and index 1 the Chinese one; toggleRight picks index 1 while
     * isCN is true, and the constructor also uses index 1, matching the initial isCN of true.
     */
    private ArrayList<Integer> rightSrcs=new ArrayList<Integer>(){{
        add(R.drawable.certificate_english_normal);
        add(R.drawable.certificate_china_normal);
    }};

    public ItemViewCorner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init runs before any attribute is applied, because the attribute handling below writes
        // into the child views it finds.
        init(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemViewCorner);
        // Attributes that are not set come back as null from getString, so contentStr, hintStr,
        // titleStr and color_2 can be null here despite their field defaults.
        contentStr = ta.getString(R.styleable.ItemViewCorner_contentNew);
        hintStr = ta.getString(R.styleable.ItemViewCorner_hintNew);
        titleStr = ta.getString(R.styleable.ItemViewCorner_itemTitleNew);
        color_2 = ta.getString(R.styleable.ItemViewCorner_itemTitleColorNew);
        isInput = ta.getBoolean(R.styleable.ItemViewCorner_inputableNew, false);
        isPassword = ta.getBoolean(R.styleable.ItemViewCorner_isPasswordNew, false);
        Drawable titleRightSrc=ta.getDrawable(R.styleable.ItemViewCorner_titleRightSrcNew);
        Drawable rightSrc=ta.getDrawable(R.styleable.ItemViewCorner_rightArrowIconNew);
        Drawable rightIconSrc=ta.getDrawable(R.styleable.ItemViewCorner_actionBarSrcNew);
        // -1 marks an unset padding; when the attribute is set, the title gets that left padding
        // and its other three paddings are set to 0.
        float leftpadding =ta.getDimension(R.styleable.ItemViewCorner_leftpaddingNew,-1);
        boolean hasDivider = ta.getBoolean(R.styleable.ItemViewCorner_hasDividerNew, true);
        if(!hasDivider)divider.setVisibility(View.GONE);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
        // colour name it does not know or a bad hex value.
        if (!TextUtils.isEmpty(color_2)) title.setTextColor(Color.parseColor(color_2));// 如果标题颜色不为空，那么显示标题颜色

        title.setText(titleStr);
        if(leftpadding !=-1)title.setPadding((int) leftpadding,0,0,0);
        if(titleRightSrc!=null){
            titleRightIcon.setVisibility(VISIBLE);
            titleRightIcon.setImageDrawable(titleRightSrc);
        }
        tv.setHint(hintStr);
        et.setHint(hintStr);

        if (isInput) {// 输入框模式
            if (isPassword) {
                et.setSingleLine(true);// 设置单行
                et.setTransformationMethod(PasswordTransformationMethod.getInstance());// 设置密码掩码
            }
            item_et.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            et.setText(contentStr);
        } else {
            tv.setText(contentStr);
            item_et.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
        }

        if(rightIconSrc!=null){
            rightIcon.setVisibility(VISIBLE);
            rightIcon.setImageDrawable(rightIconSrc);
        }else {
            // Without an explicit icon, the Chinese drawable is used, but the icon's visibility is
            // left as the layout sets it.
            rightIcon.setImageDrawable(Utils.getDrawable(rightSrcs.get(1)));
        }
        if(rightSrc!=null){
            rightArrowIcon.setVisibility(VISIBLE);
            rightArrowIcon.setImageDrawable(rightSrc);
        }else {
            rightArrowIcon.setVisibility(GONE);
        }

        bindClearButton();
        // The watcher is registered after et.setText(contentStr), so it never sees the
        // initial text; this line sets the starting state of the delete button, including for null
        // content.
        if(TextUtils.isEmpty(contentStr))del.setVisibility(INVISIBLE);
        ta.recycle();//这里主要是清除TypedArray数组的内容，为了以后的其他获取做准备。
    }

    /**
     * This path reads no attributes; the row starts empty.
     */
    public ItemViewCorner(Context context, boolean isInput) {
        super(context);
        this.isInput = isInput;
        init(context);
        // The delete button is hidden explicitly because the watcher only reacts to later changes.
        bindClearButton();
        // The field starts empty, so the clear button starts hidden.
        del.setVisibility(INVISIBLE);
    }

    /** The clear button empties the field, and shows only while the field holds text. */
    private void bindClearButton() {
        del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the watcher below, which hides this button again.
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
            public void afterTextChanged(Editable editable) {
                // This runs on every edit, including setText calls from setContent, setCheckInput
                // and the clear button.
                if (TextUtils.isEmpty(editable.toString())) {
                    del.setVisibility(INVISIBLE);
                } else {
                    del.setVisibility(VISIBLE);
                }
            }
        });
    }

    private void init(Context context) {
        inflate(context, R.layout.hotel_layout_item_view_corner, this);
        title = findViewById(R.id.item_view_title);
        titleRightIcon=findViewById(R.id.item_view_title_right_icon);
        tv = findViewById(R.id.item_view_tv);
        et = findViewById(R.id.item_view_et);
        item_et = findViewById(R.id.item_view_edititem);
        del = findViewById(R.id.item_view_del);
        divider = findViewById(R.id.item_view_divider);
        rightIcon = findViewById(R.id.item_view_right_icon);
        rightArrowIcon = findViewById(R.id.item_view_right_parent_icon);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public String getTitle() {
        // Leading and trailing whitespace is trimmed here, but getContent returns its text
        // untrimmed.
        return title.getText().toString().trim();
    }
    public TextView getTitleView(){
        return title;
    }

    /**
     * 获取输入框的内容
     */
    public String getContent() {
        // This reads the isInput field. setCheckInput does not change that field, so after
        // setCheckInput the visible view and the view read here can differ until setInput is
        // called.
        if (isInput) {
            return et.getText().toString();
        } else {
            return tv.getText().toString();
        }
    }

    public void setContent(String content) {
        // Both views are written so the value survives a later switch between modes. Writing et
        // also runs the clear-button watcher.
        et.setText(content);
        tv.setText(content);
    }

    /**
     * 同时设置输入框和文本的提示语
     *
     * @param hint
     */
    public void setContentHint(String hint) {
        et.setHint(hint);
        tv.setHint(hint);
    }
    public void setSupportEnglishAble(boolean able){
        rightIcon.setVisibility(able?VISIBLE:GONE);
    }

    public ImageView getTitleRightIcon() {
        return titleRightIcon;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public void setNumOfEditText() {
        // This replaces the whole input type, so a password row loses its text-class password
        // variation. The masking set by setTransformationMethod stays in place.
        et.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
    }

    /**
     * 无焦点
     */
    public void setNoFouces() {
        // The field is greyed out by being disabled. The clear button's visibility is left as it
        // is, unlike in setNoEdit.
        et.setFocusable(false);
        et.setEnabled(false);
        et.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
    }

    /**
     * 获取焦点
     */
    public void setKaiqiFouces() {
        et.setFocusable(true);
        et.setEnabled(true);
    }

    public void setInput(boolean isInput) {
        // Only the field changes, and getContent is its only reader. Visibility is not touched;
        // use setCheckInput for that.
        this.isInput = isInput;
    }

    public void setCheckInput(boolean isInput) {
        if (isInput) {// 输入框模式
            if (isPassword) {
                et.setSingleLine(true);// 设置单行
                et.setTransformationMethod(PasswordTransformationMethod.getInstance());// 设置密码掩码
            }
            item_et.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            // Both branches load contentStr, the value read at construction, so switching modes
            // replaces whatever the row currently shows with that initial content.
            et.setText(contentStr);
            // The arrow is hidden in input mode and shown in text mode. This overrides the arrow's
            // state from the rightArrowIconNew attribute.
            rightArrowIcon.setVisibility(GONE);
        } else {
            tv.setText(contentStr);
            item_et.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            rightArrowIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * able 为 true 时设置输入框的提示语，否则设置文本的提示语
     */
    public void setHint(boolean able, String hint) {
        if (able) et.setHint(hint);
        else tv.setHint(hint);
    }

    /**
     * 以只读文本方式显示 endcityname
     *
     * @param endcityname
     */
    public void setNoFoucesTrip(String endcityname) {
        tv.setText(endcityname);
        // The hint is reset to the one read at construction, undoing any earlier setContentHint or
        // setHint on the text view.
        tv.setHint(hintStr);
        item_et.setVisibility(View.GONE);
        tv.setVisibility(View.VISIBLE);
        rightArrowIcon.setVisibility(GONE);
    }

    public void setContentColor() {
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_888));
    }

    public void setChuNoColor() {
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
    }


    public void setNoEdit() {
        et.setFocusable(false);
        et.setEnabled(false);
        et.setFocusableInTouchMode(false);
        title.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));
        et.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));
        // The clear button is set to GONE, but any later text change runs the watcher, which sets
        // it to VISIBLE or INVISIBLE again.
        del.setVisibility(GONE);
        rightIcon.setVisibility(GONE);
    }

    public void setEdit() {
        et.setFocusable(true);
        et.setEnabled(true);
        et.setFocusableInTouchMode(true);
        title.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
        et.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
        // setEdit does not restore the clear button. It comes back on the next text change, as the
        // watcher decides.
        rightIcon.setVisibility(VISIBLE);
    }

    public EditText getEt() {
        return et;
    }

    public void setEditTextListener(final Context context,String text ,String hint , final CheckBox cbSend) {
        // Each call registers another watcher without removing earlier ones, so calling it twice
        // drives the checkbox from both.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With text present the checkbox is checked, enabled and clickable. An empty field
                // turns all three off and applies the lighter colour.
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

    public boolean toggleRight() {
        // The flag is flipped first, so the hint, the icon and the return value all reflect the
        // new state. For example, starting from true, the first call sets false, shows drawable 0
        // and returns false.
        isCN=!isCN;
        et.setHint(isCN?"如:钱多多(必填)":"如:QIAN/DUO(必填)");
        rightIcon.setImageDrawable(Utils.getDrawable(rightSrcs.get(isCN?1:0)));
        return isCN;
    }
    public void goneOrVisibleRightArrowIcon(boolean visible){
        rightArrowIcon.setVisibility(visible?VISIBLE:GONE);
    }

    public ImageView getRightArrowIcon() {
        return rightArrowIcon;
    }
}
