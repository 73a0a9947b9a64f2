/*
 * Shows a single bill. bill_id and entrance arrive as extras, under the keys start() writes and
 * the @Arg annotations name. loadData posts them to "Deposit/flowInfo", and a non-null response
 * goes to renderDetail. renderDetail fills in the title, icon, signed amount and trade status,
 * then adds one row per pay-info entry. The retry callback runs the same request again.
 */
package com.bradevik.landlord.house.bail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lzh.compiler.parceler.annotation.Arg;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.DrawableUtils;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.PayFlowDetail;

import kotlin.Unit;

/**
 * 账单详情页
 */
public class BillDetailActivity extends BltBaseActivity {
    /**
     * The extra key "entrance" matches the one start() writes.
     */
    @Arg("entrance")
    public String entrance;
    /**
     * The bundle key "billId" differs from the field name bill_id; the injector maps one to the
     * other.
     */
    @Arg("billId")
    public String bill_id;
    public View contentLayout;
    public ImageView billTitleIcon;
    public TextView billTitleView;
    public TextView amountView;
    public TextView tradeStatusView;
    public LinearLayout containerLayout;

    /**
     * 直接跳转用的
     */
    public static void start(Context context, String billId, String entrance) {
        // These extra keys must stay equal to the @Arg values on the fields, or the fields stay
        // null.
        Intent intent = new Intent(context, BillDetailActivity.class);
        intent.putExtra("billId", billId);
        intent.putExtra("entrance", entrance);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        new BltStatusBarManager(this)
                .setStatusBarTintColor(Color.WHITE);
        ButterKnife.bind(this);
        // contentLayout is where the loading, error and retry states are shown; it needs the
        // binding above to be done first.
        mLoadingStatusComponent.attach(contentLayout, this::onRetry);
        loadData();
    }

    /**
     * 失败页点击重新加载
     */
    private Unit onRetry() {
        loadData();
        return Unit.INSTANCE;
    }

    /**
     * 加载对应billId的账单信息
     */
    private void loadData() {
        new BltRequest.RequestStarter(this)
                .post("Deposit/flowInfo")
                .param("bill_id", bill_id)
                .param("entrance", entrance)
                .build()
                .execute(new LoadingHttpObserver<PayFlowDetail>(mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(PayFlowDetail flowDetail) {
                        super.onResultOk(flowDetail);
                        // A null body leaves the screen as inflated, with no error shown here.
                        if (flowDetail != null) {
                            renderDetail(flowDetail);
                        }
                    }
                });
    }

    /**
     * 渲染数据
     */
    private void renderDetail(PayFlowDetail payFlowDetail) {
        //类型  头像
        billTitleView.setText(payFlowDetail.getBill_type_title());

        // The icon is loaded only when a URL has text; otherwise the layout's own image stays.
        if (AppUtils.hasText(payFlowDetail.getImg_url())) {
            Glide.with(this).load(payFlowDetail.getImg_url()).into(billTitleIcon);
        }
        //金额
        if (AppUtils.hasText(payFlowDetail.getAmount())) {
            // Amounts that start with "-" are shown as given. Any other amount gets a "+" prefix,
            // so "12.00" shows as "+12.00". The sign is then passed to RichTextHelper's append
            // with size 23.
            if (payFlowDetail.getAmount().startsWith("-")) {//为负数
                RichTextHelper.with(this, payFlowDetail.getAmount()).append("-").size(23).into(amountView);
            } else {
                RichTextHelper.with(this, String.format("+%s", payFlowDetail.getAmount())).append("+").size(23).into(amountView);
            }
        }
        //交易状态 0成功 其他失败
        if ("0".equals(payFlowDetail.getPay_result())) {
            // "0" is success. Any other value, including null, shows failure, because the literal
            // is on the left of equals.
            tradeStatusView.setText(getString(R.string.bail_trade_succ));
        } else {
            tradeStatusView.setText(getString(R.string.bail_trade_fail));
        }

        //其他内容 contents
        if (AppUtils.isNotEmpty(payFlowDetail.getPay_info())) {
            // One item_bail_detail row is inflated per PayInfo and added to containerLayout in
            // list order.
            View itemView;
            TextView payWayTitle;
            TextView payWay;
            for (PayFlowDetail.PayInfo payInfo : payFlowDetail.getPay_info()) {
                itemView = View.inflate(this, R.layout.item_bail_detail, null);
                payWayTitle = itemView.findViewById(R.id.tv_pay_way_title);
                payWay = itemView.findViewById(R.id.tv_pay_way);

                // Only rows with a URL get blue text, a right arrow and a click handler; the
                // others are plain text.
                if (!TextUtils.isEmpty(payInfo.getUrl())) {
                    payWay.setTextColor(ContextCompat.getColor(this, R.color.blue_4e8cee));
                    payWay.setCompoundDrawablesWithIntrinsicBounds(null, null, DrawableUtils.loadDrawable(this, R.drawable.ic_arrow_right_gray), null);
                    payWay.setOnClickListener(view -> openPayInfoUrl(payInfo, view));
                }
                payWayTitle.setText(payInfo.getTitle());
                payWay.setText(payInfo.getContent());

                containerLayout.addView(itemView);
            }
        }
    }

    /**
     * 点击超链接 进行跳转
     */
    private static void openPayInfoUrl(PayFlowDetail.PayInfo payInfo, View view) {
        // Opens the "/common/web" route and passes the link under the "url" key.
        Bundle bundle = new Bundle();
        bundle.putString("url", payInfo.getUrl());
        Router.getInstance().navigateWithBundle("/common/web", bundle);
    }
}
