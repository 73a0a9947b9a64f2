/*
 * Shows the result screen after a contract checkout. It loads a summary for contractId from the
 * server and lets the user choose between two room statuses, shown by the wait-rent and has-rent
 * checked views. onCreate prepares the views, preselects wait-rent and starts the load, and the
 * loading component can retry it. The confirm tap posts the chosen status; only after the server
 * accepts it does the screen broadcast a CheckoutEvent and close.
 */
package com.bradevik.landlord.contract.cancel;

import app.callback.LoadingObserver;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.lzh.compiler.parceler.annotation.Arg;
import com.noober.background.BackgroundLibrary;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.CancelContractSuccessResp;
import com.bradevik.landlord.entity.CheckoutEvent;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：办理离场成功
 */
public class CancelContractSuccessActivity extends BltBaseActivity {
    /**
     * The bundle injector reads this under the key contractId, the same key start puts into the
     * intent. Both requests send it as contract_id.
     */
    @Arg("contractId")
    public String contractId;
    public BltToolbar toolbar;
    public TextView houseAddressView;
    public CheckedTextView waitRentCheckBox;
    public CheckedTextView hasRentCheckBox;
    public NestedScrollView scrollView;
    public BltTextView confirmButton;
    public FrameLayout tipsContainer;
    public TextView paySuccessTipView;
    public TextView statusTipView;
    private CancelContractSuccessResp successResp;

    public static void start(Context context, String contractId) {
        Intent intent = new Intent(context, CancelContractSuccessActivity.class);
        intent.putExtra("contractId", contractId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so it is already active when the layout
        // is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_contract_success);
        // Must follow setContentView, since the view fields used below are read right after this
        // call.
        ButterKnife.bind(this);
        BltStatusBarManager manager = new BltStatusBarManager(this);
        manager.setStatusBarColor(Color.WHITE);
        RichTextHelper.from(
                this,
                "请修改房间的招租状态，不修改将默认为去招租"
        ).highlight("去招租").highlightColor(R.color.black_333333).into(statusTipView);
        // Wait-rent is preselected, matching the tip that an unchanged status defaults to 去招租. If
        // the user never taps a status, confirm sends house_status 0.
        waitRentCheckBox.setChecked(true);
        // When the load fails, the loading component can retry, which runs loadDetail again
        // through retryLoad.
        mLoadingStatusComponent.attach(scrollView, this::retryLoad);
        loadDetail();
    }

    /**
     * Returns Unit because attach takes a Kotlin function; the returned value carries no
     * information.
     */
    private Unit retryLoad() {
        loadDetail();
        return Unit.INSTANCE;
    }

    private void loadDetail() {
        new BltRequest.RequestStarter(this)
                .post("Contractcheckoutnew/checkOutSuccessDetail")
                .addParam("contract_id", contractId)
                .build()
                .execute(new LoadingHttpObserver<CancelContractSuccessResp>(mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(CancelContractSuccessResp response) {
                        super.onResultOk(response);
                        successResp = response;
                        houseAddressView.setText(response.getHouseAddress());
                        RichTextHelper.from(CancelContractSuccessActivity.this, response.getPaySuccessTip())
                                .highlight(response.getHighLightPaySuccessTip())
                                .highlightColor(R.color.red_ff5363)
                                .highlightTypeface(Typeface.DEFAULT_BOLD)
                                .into(paySuccessTipView);
                        // The tips area is made visible only after a successful load. It shows the
                        // server's pay tip with the server-chosen part drawn in bold red.
                        tipsContainer.setVisibility(View.VISIBLE);
                    }
                });
    }

    public void onViewClicked(View view) {
        // The two status views act as a radio pair: checking one unchecks the other, so after any
        // tap only one of them is checked.
        switch (view.getId()) {
            case R.id.ctvStatusWaitRent:
                waitRentCheckBox.setChecked(true);
                hasRentCheckBox.setChecked(false);
                break;
            case R.id.ctvStatusHasRent:
                waitRentCheckBox.setChecked(false);
                hasRentCheckBox.setChecked(true);
                break;
            case com.bradevik.bill.R.id.bltTvConfirm:
                new BltRequest.RequestStarter(this)
                        .post("Contractcheckoutnew/checkOutChooseHouseStatus")
                        .addParam("contract_id", contractId)
                        .addIntParam("house_status", waitRentCheckBox.isChecked() ? 0 : 1)
                        .build()
                        .execute(new LoadingObserver<String>(this) {
                            @Override
                            public void onResultOk(String s) {
                                // The event is posted only after the server accepts the status,
                                // and the screen then closes; if the request fails, the screen
                                // stays open.
                                EventBus.getDefault().post(new CheckoutEvent());
                                finish();
                            }
                        });
                break;
            default:
                break;
        }
    }
}
