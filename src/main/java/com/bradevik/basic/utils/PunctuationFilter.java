/*
 * Input filter for text fields that rejects any inserted text containing ASCII or full-width
 * punctuation or a newline. Text made only of digits always passes, and all text passes while
 * bypass is set. Returning null from filter keeps the typed text, and returning an empty string
 * drops the whole insertion.
 */
package com.bradevik.basic.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PunctuationFilter implements InputFilter {
    private final static Pattern punctuationPattern;

    static {
        String punc = "`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“。，、？\n";
        punctuationPattern = Pattern.compile("[" + punc + "]");
    }


    private boolean isAllDigits(CharSequence source) {

        CharSequence str = source;
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit also accepts decimal digits outside ASCII.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }

        return true;
    }


    /**
     * 是否不过滤输入
     */
    private volatile boolean bypass = false;

    public boolean isBypass() {
        return bypass;
    }

    public void setSkipFilter(boolean skip) {
        setBypass(skip);
    }

    public void setBypass(boolean bypass) {
        this.bypass = bypass;
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        if (bypass) {
            return null;
        }


        if (!TextUtils.isEmpty(source)) {
            boolean onlyDigit = isAllDigits(source);
            if (onlyDigit) {
                return null;
            }
        }

        Matcher matcher = punctuationPattern.matcher(source.toString());
        // A single match drops the whole inserted chunk, so pasting a sentence that holds one
        // comma discards all of it.
        if (matcher.find()) {
            return "";
        }

        System.out.println();

        return null;
    }
}
