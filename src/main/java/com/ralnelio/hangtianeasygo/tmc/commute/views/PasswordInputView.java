/*
 * Applies a numeric password input type and a length filter of LENGTH in its only constructor, so
 * every instance accepts digits shown masked and stops at six characters.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The one-card dialog's code input: up to six digits, shown masked.
 */
public class PasswordInputView extends AppCompatEditText {
    private static final int LENGTH = 6;

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after super has applied the layout attributes, so it overrides any inputType
        // set in XML.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces the whole filter array, so a maxLength given in XML is dropped and
        // LENGTH becomes the only limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
    }
}
