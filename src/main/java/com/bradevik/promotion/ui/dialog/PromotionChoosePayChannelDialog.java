/*
 * Shows a bottom-sheet dialog with a payment amount and a non-scrolling list of pay channels taken
 * from a PromotionBuyPayChannelResp, and hands the chosen channel to an OnConfirmListener when the
 * pay button is clicked. Callers build it with newInstance, which stores the response under the
 * "data" argument key, then set the listener and call show. onViewCreated binds the views and
 * passes the arguments to h_2.j. It then fills the list, or dismisses the dialog if payChannelData
 * is still null. Lifecycle and click methods also report to the analytics tracking helpers.
 */
package com.bradevik.promotion.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lzh.compiler.parceler.annotation.Arg;
import com.lzh.compiler.parceler.h_2;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.promotion.R;
import com.bradevik.promotion.entity.PromotionBuyPayChannelResp;
import com.bradevik.promotion.ui.adapter.PromotionPayChannelAdapter;

import java.util.Objects;

public class PromotionChoosePayChannelDialog extends DialogFragment {
    private final static String TAG = "PromotionChoosePayChannel";
    /**
     * The key "data" must match the one newInstance writes and the bundle injector reads; a null
     * value here makes the dialog dismiss itself in onViewCreated.
     */
    @Arg("data")
    public PromotionBuyPayChannelResp payChannelData;
    /**
     * These three views are assigned by the view binding when ButterKnife.bind runs and are set
     * back to null on unbind, so they can only be used between those two points.
     */
    public TextView amountText;
    public RecyclerView payChannelsView;
    public BltTextView payButton;

    private PromotionPayChannelAdapter payChannelAdapter;
    /**
     * Optional; when it is null, a pay click does nothing except the tracking call.
     */
    private OnConfirmListener confirmListener;

    /**
     * Requires both the bound views and a non-null payChannelData, which is why it is only called
     * from onViewCreated after binding and the null check.
     */
    private void initViews() {
        payChannelAdapter = new PromotionPayChannelAdapter();
        // Turns off the list's own vertical scrolling, so the channel list never scrolls by
        // itself.
        payChannelsView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        payChannelAdapter.bindToRecyclerView(payChannelsView);
        payChannelAdapter.setOnItemClickListener(this::onPayChannelItemClick);
        // The amount is inserted as-is after a yuan sign, e.g. an amount of 88.00 renders as
        // ¥88.00.
        amountText.setText(String.format("¥%s", payChannelData.getAmount()));
        payChannelAdapter.setNewData(payChannelData.getPayChannelList());
    }

    /**
     * Marks the tapped row as the adapter's default channel; this is the value onClick later reads
     * back through getDefaultChannel.
     */
    private void onPayChannelItemClick(BaseQuickAdapter adapter, View view, int position) {
        payChannelAdapter.setDefaultChannel(position);
    }

    /**
     * Stores data in the arguments Bundle rather than a field, so it survives fragment recreation;
     * putParcelable requires the response to be Parcelable.
     */
    public static PromotionChoosePayChannelDialog newInstance(PromotionBuyPayChannelResp data) {
        PromotionChoosePayChannelDialog dialog = new PromotionChoosePayChannelDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Reached through the view binding's debouncing listener. Only the pay button triggers
     * confirmation, and the dialog stays open unless the listener dismisses it. The tracking call
     * runs for every click.
     */
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view == payButton) {
            if (confirmListener != null) {
                confirmListener.onConfirm(this, payChannelAdapter.getDefaultChannel());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Replaces the default dialog with a BottomSheetDialog; requireNonNull throws if the fragment
     * has no context yet.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BottomSheetDialog(Objects.requireNonNull(getContext()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_promotion_choose_pay_channel, container, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before initViews, which dereferences the bound views.
        ButterKnife.bind(this, view);
        h_2.j(this, getArguments());
        // With no data there is nothing to show, so the dialog closes instead of reaching
        // initViews.
        if (payChannelData == null) {
            dismiss();
        } else {
            initViews();
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Any exception from showing is caught and only printed, so a failed show leaves the dialog
     * unshown instead of crashing the caller.
     */
    public void show(FragmentManager fragmentManager) {
        try {
            super.show(fragmentManager, TAG);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Gets the dialog itself so the caller can dismiss it, plus the adapter's default channel,
     * which may be null.
     */
    public interface OnConfirmListener {
        void onConfirm(PromotionChoosePayChannelDialog dialog, @Nullable PromotionBuyPayChannelResp.PayChannelListResp payChannel);
    }
}
