/*
 * Payment summary page for joining or renewing. It gets a RentBetterPayInfoResp and an entrance
 * code from intent extras through @Arg injection, lists the fee lines, and shows the tips text and
 * the total amount. The title is "join" only for entrance 1. Tapping the pay button, wired in the
 * view binding, opens the pay-channel chooser with the order id and total amount.
 */
package com.bradevik.zaltanor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzh.compiler.parceler.annotation.Arg;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.zaltanor.R;
import com.bradevik.zaltanor.adapter.RentBetterPayFeeDetailAdapter;
import com.bradevik.zaltanor.entity.RentBetterPayInfoResp;

/**
 * 开通/续费-支付页
 */
@Route(path = "/zaltaNorModule/joinNow")
public class RentBetterPayActivity extends BltBaseActivity {

    public BltToolbar toolbar;

    public RecyclerView feeDetailList;

    public TextView amountText;

    public BltTextView payButton;

    public View scrollContainer;

    /**
     * Filled from the "data" bundle entry by RentBetterPayActivityBundleInjector.toEntity, so it
     * stays null when that entry is missing.
     */
    @Arg("data")
    public RentBetterPayInfoResp payInfoResp;

    /**
     * 1 selects the join title and any other value selects the renew title. RentBetterMainActivity
     * passes 2.
     */
    @Arg("entrance")
    public int entrance;

    public TextView tipsText;

    public static void start(Context context, RentBetterPayInfoResp resp, int entrance) {
        Intent intent = new Intent(context, RentBetterPayActivity.class);
        // The extra keys must match the @Arg names "data" and "entrance", because the injector
        // reads them back under those keys.
        intent.putExtra(DATA_EXTRA, resp);
        intent.putExtra("entrance", entrance);
        context.startActivity(intent);
    }

    /**
     * A static constant, so it is already set when start uses it, even though it is declared below
     * start.
     */
    private static final String DATA_EXTRA = "data";

    private RentBetterPayFeeDetailAdapter feeDetailAdapter;

    /**
     * Does nothing while payInfoResp is null, so taps before the data arrives are ignored.
     */
    public void choosePayChannel() {
        if (payInfoResp != null) {
            RenterBetterChoosePayChannelActivity.start(this, payInfoResp.getOrderId(), payInfoResp.getAllAmount());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_better_pay);
        ButterKnife.bind(this);

        // 状态栏白色背景
        BltStatusBarManager statusBarManager = new BltStatusBarManager(this);
        statusBarManager.setStatusBarTintColor(Color.WHITE);

        // Scrolling is turned off so the fee list expands fully inside the page's scroll
        // container.
        feeDetailList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        feeDetailAdapter = new RentBetterPayFeeDetailAdapter();
        feeDetailAdapter.bindToRecyclerView(feeDetailList);

        // Without pay info, the fee list, tips and amount stay as they were in the layout.
        if (payInfoResp != null) {
            feeDetailAdapter.setNewData(payInfoResp.getContent());
            tipsText.setText(payInfoResp.getWarn());
            // %s prints whatever getAllAmount returns. For example, 99.00 becomes "¥99.00".
            amountText.setText(String.format("¥%s", payInfoResp.getAllAmount()));
        }

        if (entrance == 1) {
            toolbar.setCustomTitle("立即加盟");
        } else {
            toolbar.setCustomTitle("续费");
        }
    }
}
