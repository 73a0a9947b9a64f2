/*
 * Shows an operation dialog: a title, a message, a cover image from a resource or a URI, an
 * optional close icon, and buttons in one of several layouts picked by count and orientation.
 * Setters store values in fields and apply them to the views only once onViewCreated has bound
 * them; onViewCreated then replays all stored values. Button layout depends on both buttonCount
 * and buttonOrientation, so setButtonCount and setButtonOrientation each recompute visibility from
 * the pair. Cover visibility likewise depends on both coverRes and coverUri. Clicks are mapped to
 * button constants and passed to the base listener, or dismiss the dialog when no listener is set.
 */
package com.elvalio.baseui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalio.baseui.R;
import com.bradevik.basic.utils.AppUtils;
import com.elvalio.baseui.common.ScaledImageTarget;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import fieldmeta.FieldAlias;

public class BltOperationDialog extends BltBaseDialog implements View.OnClickListener {
    // region 变量定义
    private TextView titleView;
    private TextView messageView;
    private TextView cancelView;
    private TextView confirmView;
    private ImageView coverView;
    private ViewGroup buttonsLayout;
    private TextView operator1View;
    private TextView operator2View;
    private TextView operator3View;
    private ImageView closeView;
    /**
     * Values reported to the click listener, one for each clickable view, including the close
     * icon.
     */
    public static final int CONFIRM_BUTTON = 0;
    public static final int CANCEL_BUTTON = 1;
    public static final int CLOSE_BUTTON = 2;
    public static final int OPERATOR1_BUTTON = 3;
    public static final int OPERATOR2_BUTTON = 4;
    public static final int OPERATOR3_BUTTON = 5;
    /**
     * Orientation only matters when there are two buttons: default and vertical use the
     * confirm/cancel row, and horizontal uses operator buttons 1 and 2.
     */
    public static final int ORIENTATION_DEFAULT = 0;
    public static final int ORIENTATION_VERTICAL = 1;
    public static final int ORIENTATION_HORIZONTAL = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface OperationButtonType {

    }
    // endregion

    // region 布局变量

    @FieldAlias
    private CharSequence title;
    @FieldAlias
    private CharSequence message;
    @FieldAlias
    private String coverUri;
    @FieldAlias
    private CharSequence confirmText;
    @FieldAlias
    private CharSequence cancelText;
    @FieldAlias
    private CharSequence operator1Text;
    @FieldAlias
    private CharSequence operator2Text;
    @FieldAlias
    private CharSequence operator3Text;
    /**
     * -1 or any value of 0 or below means no fixed width, so loadCover sizes the cover from the
     * dialog width instead.
     */
    @FieldAlias
    private int photoWidth = -1;
    /**
     * -1 means no drawable resource. The cover is hidden only when this is -1 and coverUri is also
     * empty.
     */
    @FieldAlias
    @DrawableRes
    private int coverRes = -1;
    @FieldAlias
    private int buttonCount = 1;
    @FieldAlias
    private boolean closeButtonShown = false;
    /**
     * Read by setButtonCount in the two-button case, so it must be set correctly before that count
     * is applied.
     */
    @FieldAlias
    private int buttonOrientation = ORIENTATION_DEFAULT;
    // endregion

    public BltOperationDialog() {

    }

    // region Getters
    public int getButtonCount() {
        return buttonCount;
    }

    public int getButtonOrientation() {
        return buttonOrientation;
    }

    public CharSequence getCancelText() {
        return cancelText;
    }

    public CharSequence getConfirmText() {
        return confirmText;
    }

    @DrawableRes
    public int getCoverRes() {
        return coverRes;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public CharSequence getMessage() {
        return message;
    }

    public CharSequence getOperator1Text() {
        return operator1Text;
    }

    public CharSequence getOperator2Text() {
        return operator2Text;
    }

    public CharSequence getOperator3Text() {
        return operator3Text;
    }

    public CharSequence getTitle() {
        return title;
    }

    public boolean isCloseButtonShown() {
        return closeButtonShown;
    }

    // endregion

    // region Setters

    /**
     * 设置按钮的数量
     *
     * @param buttonCount 可选项0， 1， 2， 3
     */
    public void setButtonCount(@IntRange(from = 0, to = 3) int buttonCount) {
        // Visibility is reset for every view each time, so switching between counts leaves no
        // stale buttons. Any count outside 0 to 3 falls to default and leaves the current
        // visibility unchanged.
        this.buttonCount = buttonCount;
        if (null != buttonsLayout) {
            switch (buttonCount) {
                case 0:
                    buttonsLayout.setVisibility(View.GONE);
                    operator1View.setVisibility(View.GONE);
                    operator2View.setVisibility(View.GONE);
                    operator3View.setVisibility(View.GONE);
                    break;

                case 1:
                    buttonsLayout.setVisibility(View.GONE);
                    operator1View.setVisibility(View.VISIBLE);
                    operator2View.setVisibility(View.GONE);
                    operator3View.setVisibility(View.GONE);
                    break;

                case 2:
                    // Two buttons are laid out one of two ways. Default and vertical show the
                    // confirm/cancel row. Any other orientation shows operator buttons 1 and 2
                    // instead, and hides the row.
                    if (buttonOrientation == ORIENTATION_DEFAULT || buttonOrientation == ORIENTATION_VERTICAL) {
                        buttonsLayout.setVisibility(View.VISIBLE);
                        operator1View.setVisibility(View.GONE);
                        operator2View.setVisibility(View.GONE);
                        operator3View.setVisibility(View.GONE);
                    } else {
                        buttonsLayout.setVisibility(View.GONE);
                        operator1View.setVisibility(View.VISIBLE);
                        operator2View.setVisibility(View.VISIBLE);
                        operator3View.setVisibility(View.GONE);
                    }
                    break;

                case 3:
                    buttonsLayout.setVisibility(View.GONE);
                    operator1View.setVisibility(View.VISIBLE);
                    operator2View.setVisibility(View.VISIBLE);
                    operator3View.setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }
        }
    }

    public void setButtonOrientation(int orientation) {
        // Returns early when nothing changed, so calling this with the stored value redoes no
        // layout.
        if (buttonOrientation == orientation) {
            return;
        }
        buttonOrientation = orientation;

        // Only the two-button layout depends on orientation, so other counts need no update.
        // buttonsLayout is bound together with operator1View, which makes checking one of them
        // enough.
        if (buttonCount == 2 && null != operator1View) {
            if (buttonOrientation == ORIENTATION_DEFAULT || buttonOrientation == ORIENTATION_VERTICAL) {
                buttonsLayout.setVisibility(View.VISIBLE);
                operator1View.setVisibility(View.GONE);
                operator2View.setVisibility(View.GONE);
                operator3View.setVisibility(View.GONE);
            } else {
                buttonsLayout.setVisibility(View.GONE);
                operator1View.setVisibility(View.VISIBLE);
                operator2View.setVisibility(View.VISIBLE);
                operator3View.setVisibility(View.GONE);
            }
        }
    }

    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        if (null != cancelView && null != cancelText) {
            cancelView.setText(cancelText);
        }
    }

    public void setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        if (null != confirmView && null != confirmText) {
            confirmView.setText(confirmText);
        }
    }

    public void setCoverRes(@DrawableRes int coverRes) {
        this.coverRes = coverRes;
        if (null != coverView) {
            // The cover stays visible if either a resource or a URI is present. A resource is
            // applied immediately, while a URI is loaded later through loadCover.
            coverView.setVisibility(-1 == coverRes && TextUtils.isEmpty(coverUri) ? View.GONE : View.VISIBLE);
            if (-1 != coverRes) {
                coverView.setImageResource(coverRes);
            }
        }
    }

    public void loadCover(Context context, String coverUri) {
        this.coverUri = coverUri;
        if (null == coverView) {
            return;
        }
        // A null context falls back to the fragment's own context, which may itself be null when
        // the fragment is not attached.
        if (context == null) context = getContext();
        coverView.setVisibility(TextUtils.isEmpty(coverUri) && -1 == coverRes ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(coverUri)) {
            // A positive photoWidth scales the image to that width. Otherwise, when a context is
            // available, a square target is taken from the dialog width. Failing both, the image
            // loads at its own size, with Glide tied to the view rather than the fragment.
            if (photoWidth > 0) {
                Glide.with(this).load(coverUri).into(new ScaledImageTarget(coverView, photoWidth));
            } else if (context != null) {
                // Dialog width is the screen width times the settings ratio, and the target is 80%
                // of that. For example, with a 1080px screen and a 0.8 ratio: width = 864 and
                // targetSize = 691 after truncation.
                int width = (int) (setting.getDialogWidthRatio() * AppUtils.getScreenWidth(context));
                int targetSize = (int) (width * 0.8);
                Glide.with(this).load(coverUri).into(new ScaledImageTarget(coverView, targetSize, targetSize));
            } else {
                Glide.with(coverView).load(coverUri).into(new ScaledImageTarget(coverView));
            }
        }
    }

    public void setCoverUri(String coverUri) {
        // Passes the fragment's current context, which loadCover replaces by getContext() anyway
        // if it is null.
        loadCover(getContext(), coverUri);
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        if (null != messageView) {
            messageView.setText(message);
            if (!TextUtils.isEmpty(message)) {
                messageView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posting waits for layout so getLineCount is real rather than 0. Text of
                        // up to two lines is centred; for example, a three-line message is
                        // start-aligned.
                        if (messageView.getLineCount() <= 2) {
                            messageView.setGravity(Gravity.CENTER);
                        } else {
                            messageView.setGravity(Gravity.START);
                        }
                    }
                });
            }
        }
    }

    public void setOperator1Text(CharSequence text) {
        operator1Text = text;
        // Unlike the confirm and cancel setters, a null text is applied here and clears the button
        // label.
        if (operator1View != null) operator1View.setText(operator1Text);
    }

    public void setOperator2Text(CharSequence text) {
        operator2Text = text;
        if (operator2View != null) operator2View.setText(operator2Text);
    }

    public void setOperator3Text(CharSequence text) {
        operator3Text = text;
        if (operator3View != null) operator3View.setText(operator3Text);
    }

    public void setPhotoWidth(int photoWidth) {
        // Only stored and never pushed to the view; it takes effect on the next loadCover call.
        this.photoWidth = photoWidth;
    }

    public void setCloseButtonShown(boolean closeButtonShown) {
        this.closeButtonShown = closeButtonShown;
        if (null != closeView) {
            // Hidden by default because closeButtonShown starts false.
            closeView.setVisibility(closeButtonShown ? View.VISIBLE : View.GONE);
        }

    }

    public void setTitle(CharSequence title) {
        this.title = title;
        if (null != titleView) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }
    // endregion

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a listener, every view here, the close icon included, just dismisses. With a
        // listener, the dialog stays open and the listener receives the matching constant.
        if (null == onButtonClickListener) {
            dismiss();
        } else {
            if (v == cancelView) {
                onButtonClickListener.onClick(this, CANCEL_BUTTON);
            } else if (v == confirmView) {
                onButtonClickListener.onClick(this, CONFIRM_BUTTON);
            } else if (v == closeView) {
                onButtonClickListener.onClick(this, CLOSE_BUTTON);
            } else if (v == operator1View) {
                onButtonClickListener.onClick(this, OPERATOR1_BUTTON);
            } else if (v == operator2View) {
                onButtonClickListener.onClick(this, OPERATOR2_BUTTON);
            } else if (v == operator3View) {
                onButtonClickListener.onClick(this, OPERATOR3_BUTTON);
            }
        }
        // Runs for every click, after the listener or the dismiss.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the dialog fragment adds the returned view itself.
        return inflater.inflate(R.layout.baseui_dialog_operation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = (TextView) view.findViewById(R.id.baseui_dialog_tv_title);
        messageView = (TextView) view.findViewById(R.id.baseui_dialog_tv_message);
        cancelView = (TextView) view.findViewById(R.id.baseui_dialog_tv_cancel);
        confirmView = (TextView) view.findViewById(R.id.baseui_dialog_tv_confirm);
        coverView = (ImageView) view.findViewById(R.id.baseui_dialog_iv_cover);
        buttonsLayout = (ViewGroup) view.findViewById(R.id.ll_double_buttons);
        closeView = (ImageView) view.findViewById(R.id.baseui_dialog_iv_close);
        operator1View = (TextView) view.findViewById(R.id.baseui_dialog_tv_operator1);
        operator2View = (TextView) view.findViewById(R.id.baseui_dialog_tv_operator2);
        operator3View = (TextView) view.findViewById(R.id.baseui_dialog_tv_operator3);

        // setButtonCount already reads the stored orientation. The later setButtonOrientation call
        // receives the same value, so it returns early and changes nothing. setCoverRes and
        // setCoverUri both base cover visibility on both fields, so the result does not depend on
        // which runs first.
        setTitle(title);
        setMessage(message);
        setCancelText(cancelText);
        setConfirmText(confirmText);
        setCloseButtonShown(closeButtonShown);
        setButtonCount(buttonCount);
        setOperator1Text(operator1Text);
        setOperator2Text(operator2Text);
        setOperator3Text(operator3Text);
        setCoverRes(coverRes);
        setCoverUri(coverUri);
        setButtonOrientation(buttonOrientation);

        // Listeners are attached after the replay, and all six views share this dialog's onClick.
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        operator1View.setOnClickListener(this);
        operator2View.setOnClickListener(this);
        operator3View.setOnClickListener(this);
    }
}
