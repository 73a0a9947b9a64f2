/*
 * Connects RewardDialog's fields to the views in its inflated layout and routes clicks on the
 * commit and increase views to its onClick. The constructor runs inside ButterKnife.bind in
 * onViewCreated, so every field, including switcherHeight read from a dimension resource, is set
 * before the dialog configures the views. unbind clears every field it set and detaches both
 * listeners.
 */
package com.bradevik.landlord.main.fragment.home.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class RewardDialog_ViewBinding implements Unbinder {
    private RewardDialog target;
    private View commitView;
    private View increaseView;

    @UiThread
    public RewardDialog_ViewBinding(RewardDialog rewardDialog, View view) {
        this.target = rewardDialog;
        // Each required lookup throws if the id is missing or the view has another type; the
        // quoted text only names the field in that error message.
        rewardDialog.backgroundImage = Utils.findRequiredViewAsType(view, R.id.ivBg, "field 'ivBg'", ImageView.class);
        // The title and tips ids come from other modules' R classes, so the layout must use those
        // exact ids.
        rewardDialog.titleText = Utils.findRequiredViewAsType(view, com.sobot.chat.R.id.tvTitle, "field 'tvTitle'", TextView.class);
        rewardDialog.firstDigitSwitcher = Utils.findRequiredViewAsType(view, R.id.textSwitcherRewardTextFirst, "field 'textSwitcherRewardTextFirst'", TextSwitcher.class);
        rewardDialog.secondDigitSwitcher = Utils.findRequiredViewAsType(view, R.id.textSwitcherRewardTextSecond, "field 'textSwitcherRewardTextSecond'", TextSwitcher.class);
        rewardDialog.thirdDigitSwitcher = Utils.findRequiredViewAsType(view, R.id.textSwitcherRewardTextThird, "field 'textSwitcherRewardTextThird'", TextSwitcher.class);
        rewardDialog.unitText = Utils.findRequiredViewAsType(view, R.id.tvUnit, "field 'tvUnit'", TextView.class);
        rewardDialog.tipsText = Utils.findRequiredViewAsType(view, com.bradevik.common.R.id.tvTips, "field 'tvTips'", TextView.class);
        View commitButton = Utils.findRequiredView(view, R.id.ivCommit, "field 'ivCommit' and method 'onClick'");
        rewardDialog.commitView = commitButton;
        // Kept here too, so unbind can still remove the listener after the dialog's own field has
        // been cleared.
        commitView = commitButton;
        // DebouncingOnClickListener drops rapid repeat clicks, and the clicked view is passed on
        // so onClick can tell the two targets apart.
        commitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                rewardDialog.onClick(view3);
            }
        });
        rewardDialog.animImage = Utils.findRequiredViewAsType(view, R.id.ivAnim, "field 'ivAnim'", ImageView.class);
        rewardDialog.containerLayout = Utils.findRequiredViewAsType(view, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
        View increaseButton = Utils.findRequiredView(view, R.id.ivIncrease, "field 'ivIncrease' and method 'onClick'");
        rewardDialog.increaseImage = Utils.castView(increaseButton, R.id.ivIncrease, "field 'ivIncrease'", ImageView.class);
        increaseView = increaseButton;
        increaseButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                rewardDialog.onClick(view3);
            }
        });
        // Read from a resource rather than measured, so the slide distance is known before the
        // switchers are laid out.
        rewardDialog.switcherHeight = view.getContext().getResources().getDimensionPixelSize(R.dimen.reward_dialog_switcher_height);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws, because the first call sets target to null.
        RewardDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.backgroundImage = null;
        target.titleText = null;
        target.firstDigitSwitcher = null;
        target.secondDigitSwitcher = null;
        target.thirdDigitSwitcher = null;
        target.unitText = null;
        target.tipsText = null;
        target.commitView = null;
        target.animImage = null;
        target.containerLayout = null;
        target.increaseImage = null;
        commitView.setOnClickListener(null);
        commitView = null;
        increaseView.setOnClickListener(null);
        increaseView = null;
    }
}
