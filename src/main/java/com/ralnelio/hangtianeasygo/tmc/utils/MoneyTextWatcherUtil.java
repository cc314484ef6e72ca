/*
 * After each edit, rewrites the EditText's text into money form and moves the cursor to the end.
 */
package com.ralnelio.hangtianeasygo.tmc.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field a money amount: no leading dot (becomes "0."), no leading zeros, at most two decimals.
 */
public class MoneyTextWatcherUtil implements TextWatcher {

    private final EditText editText;

    public MoneyTextWatcherUtil(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = text;
        // ".5" becomes "0.5".
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        // This strips leading zeros, so "007" becomes "7". "0.5" is kept because its zero is
        // followed by a dot.
        while (fixed.length() > 1 && fixed.startsWith("0") && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        int dot = fixed.indexOf('.');
        // Here "12.345" has its dot at 2 and three decimals, so it is cut at dot+3 to "12.34".
        if (dot >= 0 && fixed.length() - dot - 1 > 2) {
            fixed = fixed.substring(0, dot + 3);
        }
        // setText runs this watcher again, so text is set only when it changed. Otherwise the call
        // would recurse forever.
        if (!fixed.equals(text)) {
            editText.setText(fixed);
            editText.setSelection(fixed.length());
        }
    }
}
