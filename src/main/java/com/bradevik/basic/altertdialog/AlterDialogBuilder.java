/*
 * Fluent builder that collects alert settings into one BltAlertParams and turns them into a dialog
 * hosted by an AlterDialogFragment. Every setter writes a field and returns the builder for
 * chaining. create() builds an AppCompatDialog, hands it to the fragment, and lets the params fill
 * the layout and wire the buttons. show() does the same and then attaches the fragment. Text and
 * colours are copied into views during create(), so setting them afterwards does not change a
 * dialog that has already been built.
 */
package com.bradevik.basic.altertdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.bradevik.basic.R;

/**
 * 对话框构建
 */
public class AlterDialogBuilder {

    /**
     * Shared by every setter and read by create(); button clicks read the listener fields from
     * here at click time.
     */
    private final BltAlertParams params;

    public AlterDialogBuilder(@NonNull Context context) {
        this.params = new BltAlertParams(context);
    }

    /**
     * Creates an {@link AlterDialogFragment} with the arguments supplied to this builder.
     * <p>
     * Calling this method does not display the dialog. If no additional processing is needed,
     * {@link #show(FragmentManager)} may be more convenient.
     */
    public AlterDialogFragment create() {
        Dialog dialog = new AppCompatDialog(params.context, R.style.CustomDialog);
        // Must come before bindTo below, because bindTo calls setContentView and a window feature
        // has to be requested before content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AlterDialogFragment fragment = AlterDialogFragment.newInstance(dialog);
        // bindTo reads the dialog through getDialog(), so newInstance has to have attached it
        // first.
        params.bindTo(fragment);
        // cancelable defaults to false in BltAlertParams, so the dialog cannot be cancelled by
        // back or an outside touch unless setCancelable(true) was called.
        dialog.setCancelable(params.cancelable);
        fragment.setCancelable(params.cancelable);
        // The fragment calls this listener before it removes itself, and a null listener is
        // allowed.
        fragment.setOnDismissListener(params.dismissListener);
        DialogInterface.OnKeyListener keyListener = params.keyListener;
        // Without a key listener the dialog keeps its default key handling.
        if (keyListener != null)
            dialog.setOnKeyListener(keyListener);
        return fragment;
    }

    public AlterDialogBuilder setCancelable(boolean cancelable) {
        params.cancelable = cancelable;
        return this;
    }

    public AlterDialogBuilder setMessage(@StringRes int messageId) {
        // getText keeps any styling in the string resource, where getString would drop it.
        params.message = params.context.getText(messageId);
        return this;
    }

    public AlterDialogBuilder setMessage(@Nullable CharSequence message) {
        params.message = message;
        return this;
    }

    /**
     * Applied only to the message text, and even when no message is set; the default is
     * CENTER_HORIZONTAL.
     */
    public AlterDialogBuilder setGravity(int gravity) {
        params.gravity = gravity;
        return this;
    }

    public AlterDialogBuilder setNegativeButton(@StringRes int textId, BltAlertParams.OnClickListener listener) {
        params.negativeText = params.context.getText(textId);
        params.negativeListener = listener;
        return this;
    }

    public AlterDialogBuilder setNegativeButton(CharSequence text, BltAlertParams.OnClickListener listener) {
        params.negativeText = text;
        params.negativeListener = listener;
        return this;
    }

    @NonNull
    public Context getContext() {
        return params.context;
    }

    public AlterDialogBuilder setNegativeTextColor(@ColorInt int color) {
        // Takes a resolved colour value; the "2" variant below takes a colour resource id and
        // resolves it through ContextCompat when it is called.
        params.negativeTextColor = ColorStateList.valueOf(color);
        return this;
    }

    public AlterDialogBuilder setNegativeTextColor2(@ColorRes int color) {
        params.negativeTextColor = ColorStateList.valueOf(ContextCompat.getColor(params.context, color));
        return this;
    }

    public AlterDialogBuilder setNeutralTextColor(@ColorInt int color) {
        params.neutralTextColor = ColorStateList.valueOf(color);
        return this;
    }

    public AlterDialogBuilder setNeutralTextColor2(@ColorRes int color) {
        params.neutralTextColor = ColorStateList.valueOf(ContextCompat.getColor(params.context, color));
        return this;
    }

    public AlterDialogBuilder setNeutralButton(@StringRes int textId, BltAlertParams.OnClickListener listener) {
        params.neutralText = params.context.getText(textId);
        params.neutralListener = listener;
        return this;
    }

    public AlterDialogBuilder setNeutralButton(CharSequence text, BltAlertParams.OnClickListener listener) {
        params.neutralText = text;
        params.neutralListener = listener;
        return this;
    }

    public AlterDialogBuilder setOnDismissListener(@Nullable DialogInterface.OnDismissListener dismissListener) {
        params.dismissListener = dismissListener;
        return this;
    }

    public AlterDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        params.keyListener = onKeyListener;
        return this;
    }

    public AlterDialogBuilder setPositiveButton(@StringRes int textId, BltAlertParams.OnClickListener listener) {
        params.positiveText = params.context.getText(textId);
        params.positiveListener = listener;
        return this;
    }

    public AlterDialogBuilder setPositiveButton(CharSequence text, BltAlertParams.OnClickListener listener) {
        params.positiveText = text;
        params.positiveListener = listener;
        return this;
    }

    /**
     * Alias of setPositiveButton with the same effect.
     */
    public AlterDialogBuilder setPositiveText(CharSequence text, BltAlertParams.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    /**
     * Another alias of setPositiveButton.
     */
    public AlterDialogBuilder setConfirmButton(CharSequence text, BltAlertParams.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public AlterDialogBuilder setPositiveTextColor(@ColorInt int color) {
        params.positiveTextColor = ColorStateList.valueOf(color);
        return this;
    }

    public AlterDialogBuilder setPositiveTextColor2(@ColorRes int color) {
        params.positiveTextColor = ColorStateList.valueOf(ContextCompat.getColor(params.context, color));
        return this;
    }

    public AlterDialogBuilder setTitle(@StringRes int titleId) {
        params.title = params.context.getText(titleId);
        return this;
    }

    public AlterDialogBuilder setTitle(@Nullable CharSequence title) {
        params.title = title;
        return this;
    }

    /**
     * Sets only the title size, in dp, and only when size > 0; for example, 18 gives an 18dp
     * title, while 0 or the default -1 keeps the layout's size.
     */
    public AlterDialogBuilder setTextSize(int size) {
        params.textSize = size;
        return this;
    }

    /**
     * Each call builds a new dialog and fragment, so calling it twice gives two separate dialogs.
     */
    public AlterDialogFragment show(FragmentManager fragmentManager) {
        final AlterDialogFragment fragment = create();
        fragment.show(fragmentManager);
        return fragment;
    }
}
