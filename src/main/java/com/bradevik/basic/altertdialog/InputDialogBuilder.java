/*
 * Collects settings for an input dialog in one shared BltInputDialogParams object and turns them
 * into a dialog on demand. Each setter writes one or more fields of that params object and returns
 * the builder, so calls can be chained. Nothing is built until create runs. create builds a
 * BltInputDialog with the CustomDialog style, lets params bind itself onto it, then applies
 * cancel, dismiss and key behaviour. show and showAsFragment both go through create, so each call
 * yields a fresh dialog built from the params as they stand at that moment.
 */
package com.bradevik.basic.altertdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentManager;

import com.bradevik.basic.R;

public class InputDialogBuilder {
    /**
     * Every setter writes here and create reads from here; the builder keeps no other state.
     */
    private final BltInputDialogParams params;

    public InputDialogBuilder(@NonNull Context context) {
        params = new BltInputDialogParams(context);
    }

    /**
     * Builds a new dialog on each call from the current params. When cancelable is true, back and
     * outside touches both cancel. When it is false, the platform ignores outside touches as well.
     */
    public AppCompatDialog create() {
        BltInputDialog dialog = new BltInputDialog(params.context, R.style.CustomDialog);
        params.bindTo(dialog);

        dialog.setCancelable(params.cancelable);
        if (params.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // The dismiss listener is passed on even when it is null. The key listener is only
        // installed when one was given.
        dialog.setOnDismissListener(params.dismissListener);
        if (params.keyListener != null) {
            dialog.setOnKeyListener(params.keyListener);
        }
        return dialog;
    }

    /**
     * Stored as the bottom tips. setTips routes here too, so both calls overwrite the same value
     * and the last one wins.
     */
    public InputDialogBuilder setText(String text) {
        params.bottomTips = text;
        return this;
    }

    public InputDialogBuilder setTips(String tips) {
        return setText(tips);
    }

    /**
     * The text the input starts with.
     */
    public InputDialogBuilder setInputText(String text) {
        params.defaultText = text;
        return this;
    }

    /**
     * The unit shown after the input, e.g. "元".
     */
    public InputDialogBuilder setUnit(String unit) {
        params.unit = unit;
        return this;
    }

    /**
     * Wraps the single filter in a one-element array, which replaces any filters set before.
     */
    public InputDialogBuilder setInputFilter(InputFilter inputFilter) {
        return setInputFilters(inputFilter);
    }

    /**
     * Passed straight to setInputType; the value is not checked.
     */
    public InputDialogBuilder setInputMode(int type) {
        return setInputType(type);
    }

    /**
     * Stored unchecked; zero or negative values are passed on as given.
     */
    public InputDialogBuilder setMaxLines(int maxLines) {
        params.maxLines = maxLines;
        return this;
    }

    /**
     * Allows at most this many digits after the decimal point.
     */
    public InputDialogBuilder setDecimalDigits(int digits) {
        // Installs a single filter that replaces all earlier ones, including those from
        // setInputFilter or setInputFilters. Calling either of those afterwards drops this limit
        // in turn.
        return setInputFilters((source, start, end, dest, dstart, dend) -> {
            // Builds the text as it would read after the edit: the part before the replaced range,
            // then the new characters, then the part after it. For example, dest "12.3" with "4"
            // inserted at dstart = dend = 4 gives "12.34".
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            int dot = result.indexOf('.');
            // Counts the characters after the first dot. With digits = 2, "12.34" has 2 and is
            // kept, because null accepts the edit. "12.345" has 3, so "" is returned and the edit
            // is dropped. Text without a dot is never limited.
            return dot >= 0 && result.length() - dot - 1 > digits ? "" : null;
        });
    }

    public InputDialogBuilder setCancelable(boolean cancelable) {
        params.cancelable = cancelable;
        return this;
    }

    public InputDialogBuilder setTitle(@StringRes int title) {
        params.defaultText = params.context.getText(title);
        return this;
    }

    public InputDialogBuilder setTitle(@Nullable CharSequence title) {
        params.defaultText = title;
        return this;
    }

    public InputDialogBuilder setMessage(@StringRes int message) {
        params.hint = params.context.getText(message);
        return this;
    }

    public InputDialogBuilder setMessage(String message) {
        params.hint = message;
        return this;
    }

    @NonNull
    public Context getContext() {
        return params.context;
    }

    /**
     * 设置输入过滤
     *
     * @param inputFilters 输入过滤
     * @return InputDialogBuilder
     */
    public InputDialogBuilder setInputFilters(InputFilter... inputFilters) {
        // Stores the array as passed. An empty call stores an empty array, and each call replaces
        // the previous filters instead of adding to them.
        params.filters = inputFilters;
        return this;
    }

    /**
     * 设置输入类型
     *
     * @param type 输入类型
     * @return InputDialogBuilder
     */
    public InputDialogBuilder setInputType(int type) {
        params.inputType = type;
        return this;
    }

    /**
     * 设置最大输入数
     *
     * @param maxLength maxLength
     * @return InputDialogBuilder
     */
    public InputDialogBuilder setMaxLength(@IntRange(from = 1) int maxLength) {
        params.maxLines = maxLength;
        return this;
    }

    public InputDialogBuilder setPositiveButton(@StringRes int text, final BltInputDialogParams.OnClickListener listener) {
        params.negativeText = params.context.getText(text);
        params.negativeListener = listener;
        return this;
    }

    public InputDialogBuilder setPositiveButton(CharSequence text, final BltInputDialogParams.OnClickListener listener) {
        params.negativeText = text;
        params.negativeListener = listener;
        return this;
    }

    public InputDialogBuilder setNegativeButton(@StringRes int text, final BltInputDialogParams.OnClickListener listener) {
        params.neutralText = params.context.getText(text);
        params.neutralListener = listener;
        return this;
    }

    public InputDialogBuilder setNegativeButton(CharSequence text, final BltInputDialogParams.OnClickListener listener) {
        params.neutralText = text;
        params.neutralListener = listener;
        return this;
    }

    /**
     * 设置消失监听
     *
     * @param listener listener
     * @return InputDialogBuilder
     */
    public InputDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        params.dismissListener = listener;
        return this;
    }

    /**
     * 设置按键监听
     *
     * @param listener listener
     * @return InputDialogBuilder
     */
    public InputDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener listener) {
        // Replaces any earlier key listener. Passing null means create installs no key listener at
        // all.
        params.keyListener = listener;
        return this;
    }

    public InputDialogBuilder setNeutralButton(@StringRes int text, final BltInputDialogParams.OnClickListener listener) {
        params.positiveText = params.context.getText(text);
        params.positiveListener = listener;
        return this;
    }

    public InputDialogBuilder setNeutralButton(CharSequence text, final BltInputDialogParams.OnClickListener listener) {
        params.positiveText = text;
        params.positiveListener = listener;
        return this;
    }

    public InputDialogBuilder setHint(String hint) {
        params.notice = hint;
        return this;
    }

    public InputDialogBuilder setDescription(@StringRes int description) {
        params.title = params.context.getText(description);
        return this;
    }

    public InputDialogBuilder setDescription(@Nullable CharSequence description) {
        params.title = description;
        return this;
    }

    public InputDialogBuilder setFooter(@StringRes int footer) {
        params.unit = params.context.getText(footer);
        return this;
    }

    public InputDialogBuilder setFooter(@Nullable CharSequence footer) {
        params.unit = footer;
        return this;
    }

    /**
     * Builds a new dialog and shows it right away; the returned dialog is the one on screen.
     */
    public AppCompatDialog show() {
        AppCompatDialog dialog = create();
        dialog.show();
        return dialog;
    }

    public AlterDialogFragment show(FragmentManager fragmentManager) {
        return showAsFragment(fragmentManager);
    }

    /**
     * Wraps a freshly created dialog in AlterDialogFragment and shows it through the given
     * manager. show(FragmentManager) makes the same call.
     */
    public AlterDialogFragment showAsFragment(FragmentManager fragmentManager) {
        AlterDialogFragment fragment = AlterDialogFragment.newInstance(create());
        fragment.show(fragmentManager);
        return fragment;
    }
}
