/*
 * Shows a modal dialog with a title, a close icon and a continue button, and scales its content in
 * each time it starts. onCreate inflates the layout, looks up the views and wires both buttons,
 * then renderView writes the stored title. Both buttons dismiss first and then call the optional
 * IButtonListener. The scale-out set carries a listener that, when it ends, hides the content and
 * posts the superclass dismiss.
 */
package com.torvalia.ptgapi.component.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvalia.ptgapi.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DownloadAppDialog extends BaseDialog {

    /**
     * Window content view (android.R.id.content of the decor view) that the scale animations run
     * on; null until initView runs from onCreate.
     */
    private View mDialogView;

    private ImageView ptg_close_iv;
    private TextView ptg_title_tv, ptg_continue_btn;

    private IButtonListener iButtonListener;

    /**
     * Kept so a title set before onCreate still appears once renderView runs there.
     */
    private String title;

    public DownloadAppDialog(Context context) {
        super(context, R.style.ptg_style_alert_dialog);
        initAnim();
    }

    private AnimationSet mScaleInAnim;
    private AnimationSet mScaleOutAnim;

    private void initAnim() {
        // The casts require each loaded animation resource to be an AnimationSet, or a
        // ClassCastException is thrown here in the constructor.
        mScaleInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.ptg_dialog_scale_in
        );
        mScaleOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.ptg_dialog_scale_out);
        mScaleOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the content, then posts the dismissal so it runs on a later message-loop
                // pass instead of inside the animation callback.
                mDialogView.setVisibility(View.GONE);
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The qualified super call lets the anonymous Runnable reach the
                        // superclass dismiss.
                        DownloadAppDialog.super.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void initData() {
    }

    private void initView() {
        // Resolved from the window because the animations target the whole content view, not one
        // child.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        ptg_close_iv = (ImageView) findViewById(R.id.ptg_close_iv);
        ptg_title_tv = (TextView) findViewById(R.id.ptg_title_tv);
        ptg_continue_btn = (TextView) findViewById(R.id.ptg_continue_btn);

        ptg_close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Dismisses before notifying, so the listener runs with the dismissal already
                // requested; with no listener the click only closes the dialog.
                dismiss();
                if (iButtonListener != null) {
                    iButtonListener.closeCallback();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ptg_continue_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                if (iButtonListener != null) {
                    iButtonListener.continueCallback();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ptg_dialog_download);
        // Touches outside the window no longer cancel the dialog.
        setCanceledOnTouchOutside(false);
        initData();
        // Must precede renderView, which writes the title only when ptg_title_tv has been found.
        initView();
        renderView();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Skips the scale-in while the content view is unset instead of throwing.
        if (mDialogView != null) {
            mDialogView.startAnimation(mScaleInAnim);
        }
    }

    public void setButtonListener(IButtonListener iButtonListener) {
        this.iButtonListener = iButtonListener;
    }

    /**
     * Safe before or after onCreate: the value is stored, and renderView applies it at once only
     * if the views exist.
     */
    public void setDialogTitle(String title) {
        this.title = title;
        renderView();
    }

    private void renderView() {
        if (ptg_title_tv != null) {
            ptg_title_tv.setText(title);
        }
    }

    /**
     * Both callbacks run after dismiss has been called on the dialog.
     */
    public interface IButtonListener {

        void closeCallback();

        void continueCallback();
    }

}
