/*
 * Shows a full-screen reward dialog that displays a reward amount as three animated digits, lets
 * the user double it once, and then posts the acceptance to the server. The reward arrives as the
 * "data" argument built by newInstance and is injected into mData in onViewCreated, right before
 * the views are bound and configured. A tap on the increase image runs a 900 ms frame animation,
 * spin and count-up from the base amount to the doubled amount, and sets doubled. A tap on the
 * commit view sends the reward id with that flag and dismisses the dialog when the request
 * completes. The doubled flag is saved with the instance state, so a recreated dialog shows the
 * doubled amount directly.
 */
package com.bradevik.landlord.main.fragment.home.dialog;

import app.callback.LoadingObserver;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.lzh.compiler.parceler.annotation.Arg;
import com.lzh.compiler.parceler.h_2;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.component.BaseDialogFragment;
import com.bradevik.basic.utils.satistics.SensorsTracker;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.RewardResp;
import com.bradevik.landlord.utils.Rotate3dAnimation;


import java.math.BigDecimal;
import java.util.Locale;
import java.util.Objects;

import com.bradevik.basic.utils.AppUtils;

public class RewardDialog extends BaseDialogFragment {
    /**
     * Slide distance in pixels for the digit animations; the view binding fills it in, so it is
     * set before setupSwitcherAnimation reads it.
     */
    public int switcherHeight;
    /**
     * When null, the title, tips and amount stay unset and taps on the increase image are ignored.
     */
    @Arg(value = "data")
    public RewardResp.RewardListResp mData;
    public ImageView backgroundImage;
    public TextView titleText;
    public TextSwitcher firstDigitSwitcher;
    public TextSwitcher secondDigitSwitcher;
    public TextSwitcher thirdDigitSwitcher;
    public TextView unitText;
    public TextView tipsText;
    public View commitView;
    public ImageView animImage;
    public ConstraintLayout containerLayout;
    public ImageView increaseImage;
    /**
     * Cancelled before a new count-up starts and in onDestroy, so no tick updates views after the
     * dialog is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set as soon as doubling starts rather than when the animation ends, so further taps are
     * ignored and a commit during the animation already sends is_double 1.
     */
    private boolean doubled = false;

    /**
     * Factory for the digit views; ViewSwitcher calls it for both of its two children, so each
     * switcher holds two such views that take turns.
     */
    private @NonNull
    TextView createDigitView() {
        TextView textView = new TextView(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The text sits in the middle of the switcher's frame.
        params.gravity = Gravity.CENTER;
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(35.0f);
        textView.setTextColor(-107765);
        return textView;
    }

    /**
     * Sends the reward id and the doubled flag as 1 or 0; the dialog is dismissed from onComplete,
     * not from onResultOk.
     */
    private void requestAcceptReward() {
        new BltRequest.RequestStarter(this).post("Promotion/acceptReward")
                .addParam("reward_id", mData.getRewardId())
                .addIntParam("is_double", doubled ? 1 : 0)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(String s) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        RewardDialog.this.dismissSafely();
                    }
                });
    }

    /**
     * New digits slide up from switcherHeight below while fading in, and old ones slide up by the
     * same distance while fading out. The 50 ms duration is shorter than the 100 ms count-up tick,
     * so each change finishes before the next one starts.
     */
    private void setupSwitcherAnimation(TextSwitcher switcher) {
        switcher.setFactory(this::createDigitView);
        AnimationSet inSet = new AnimationSet(true);
        AnimationSet outSet = new AnimationSet(true);
        TranslateAnimation slideIn = new TranslateAnimation(0.0f, 0.0f, switcherHeight, 0.0f);
        TranslateAnimation slideOut = new TranslateAnimation(0.0f, 0.0f, 0.0f, -switcherHeight);
        inSet.addAnimation(slideIn);
        outSet.addAnimation(slideOut);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        inSet.addAnimation(fadeIn);
        outSet.addAnimation(fadeOut);
        inSet.setDuration(50L);
        outSet.setDuration(50L);
        switcher.setInAnimation(inSet);
        switcher.setOutAnimation(outSet);
    }

    /**
     * The cast requires animImage's drawable to be an AnimationDrawable.
     */
    private void showSuccessState() {
        ((AnimationDrawable) animImage.getDrawable()).stop();
        animImage.setImageResource(R.drawable.bg_reward_anim_3);
        increaseImage.setImageResource(R.drawable.ic_increase_success);
    }

    public static RewardDialog newInstance(RewardResp.RewardListResp data) {
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        RewardDialog fragment = new RewardDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void updateAmountDisplay(int amount) {
        // Zero-pads to three characters, e.g. 7 becomes "007" and 45 becomes "045", so the three
        // switchers cover 0 to 999.
        String formatted = String.format(Locale.CHINA, "%03d", amount);
        String firstDigit = formatted.substring(0, 1);
        String secondDigit = formatted.substring(1, 2);
        String thirdDigit = formatted.substring(2, 3);

        // Each switcher's tag holds the digit it last showed, and only changed digits are set, so
        // unchanged places don't replay their slide. The tags start null, so the first call sets
        // all three.
        if (!TextUtils.equals((CharSequence) firstDigitSwitcher.getTag(), firstDigit)) {
            firstDigitSwitcher.setText(firstDigit);
            firstDigitSwitcher.setTag(firstDigit);
        }
        if (!TextUtils.equals((CharSequence) secondDigitSwitcher.getTag(), secondDigit)) {
            secondDigitSwitcher.setText(secondDigit);
            secondDigitSwitcher.setTag(secondDigit);
        }
        if (!TextUtils.equals((CharSequence) thirdDigitSwitcher.getTag(), thirdDigit)) {
            thirdDigitSwitcher.setText(thirdDigit);
            thirdDigitSwitcher.setTag(thirdDigit);
        }
    }

    private void playIncreaseAnimation(int durationMs) {
        // The pivot comes from the view's current size, so the view must already be laid out.
        int centerX = (int) (increaseImage.getWidth() * 0.5f);
        int centerY = (int) (increaseImage.getHeight() * 0.5f);
        Animation animation = new Rotate3dAnimation(0.0f, 2160.0f, centerX, centerY, 0.0f, true);
        animation.setDuration(durationMs);
        animation.setFillAfter(false);
        animation.setInterpolator(new AccelerateInterpolator());
        increaseImage.startAnimation(animation);
    }

    /**
     * Interpolates linearly from the base amount to the doubled amount. With base 10, doubled 20
     * and 900 ms, a tick with 450 ms left gives (900 - 450) / 900 * 10 + 10 = 15, and the int cast
     * truncates any fraction. The last tick can come before the end, so onFinish sets the exact
     * doubled amount.
     */
    private void startCountUp(int durationMs) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        final int startAmount = new BigDecimal(mData.getRewardAmount()).intValue();
        final int amountDiff = new BigDecimal(mData.getRewardDoubleAmount()).intValue() - startAmount;
        countDownTimer = new CountDownTimer(durationMs, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mData != null) {
                    int progress = durationMs;
                    updateAmountDisplay((int) ((progress - millisUntilFinished) * 1.0f / progress * amountDiff + startAmount));
                }
            }

            @Override
            public void onFinish() {
                if (mData != null) {
                    updateAmountDisplay(new BigDecimal(mData.getRewardDoubleAmount()).intValue());
                }
            }
        };
        countDownTimer.start();
    }

    public void onClick(View view) {
        if (view == increaseImage) {
            if (doubled) {
                return;
            }
            if (mData == null) {
                return;
            }
            animImage.setVisibility(View.VISIBLE);
            ((AnimationDrawable) animImage.getDrawable()).start();
            // The spin, the count-up and the posted success state all use 900 ms, so they end
            // together.
            playIncreaseAnimation(900);
            startCountUp(900);
            increaseImage.postDelayed(this::showSuccessState, 900L);
            doubled = true;
        } else if (view == commitView) {
            requestAcceptReward();
        }
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new AppCompatDialog(getActivity(), R.style.FullScreenDialog);
        // With setCancelable(false) in onViewCreated, neither outside taps nor the back key close
        // the dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_reward, container, false);
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // Throws if the dialog has no window; otherwise the window is stretched to the screen
        // width each time the dialog resumes.
        Objects.requireNonNull(window);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = AppUtils.getScreenWidth(getActivity());
        window.setAttributes(params);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        h_2.h(this, outState);
        // Read back in onViewCreated to restore the doubled state.
        outState.putBoolean("reward_doubled", doubled);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are injected first because the code below reads mData, and views are bound
        // next because every later line uses them.
        h_2.j(this, getArguments());
        ButterKnife.bind(this, view);
        setCancelable(false);
        SensorsTracker.ignoreView(backgroundImage);
        // The factories must be installed before the first setText, which needs the switchers'
        // child views.
        setupSwitcherAnimation(firstDigitSwitcher);
        setupSwitcherAnimation(secondDigitSwitcher);
        setupSwitcherAnimation(thirdDigitSwitcher);
        if (mData != null) {
            titleText.setText(mData.getRewardTitle());
            tipsText.setText(mData.getRewardContent());
            updateAmountDisplay(mData.getRewardAmount());
        }
        // A restored doubled dialog jumps straight to the final amount and the success images
        // without replaying the animations.
        if (savedInstanceState != null && savedInstanceState.getBoolean("reward_doubled") && mData != null) {
            doubled = true;
            updateAmountDisplay(new BigDecimal(mData.getRewardDoubleAmount()).intValue());
            animImage.setVisibility(View.VISIBLE);
            showSuccessState();
        }
    }
}
