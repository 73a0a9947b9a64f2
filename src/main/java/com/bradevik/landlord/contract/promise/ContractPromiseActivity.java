/*
 * Screen for the platform yearly contract promise. It loads one detail record and shows one of
 * three panels chosen by pay status, along with a level row, a cover image scaled to screen width
 * and a cycling list of recent purchases. The level to pay for is held in currentLevel. It starts
 * from the detail result, the update dialog's confirm callback can replace it, and confirmBill
 * sends it. When EventBus delivers a WeChat event with a valid code or a PayResultEvent with
 * status "1", the detail reloads, every view is rebound and the record ticker restarts.
 */
package com.bradevik.landlord.contract.promise;

import app.callback.LoadingObserver;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.noober.background.BackgroundLibrary;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.componentservice.util.UrlRouter;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.ConfirmPlatformYearBillResult;
import com.bradevik.landlord.entity.ContractPromiseDetailResult;
import com.bradevik.landlord.entity.ContractPromiseLevelListResult;

import event.PayResultEvent;
import event.WechatPayEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/financeModule/contractPromisePage")
public class ContractPromiseActivity extends BltBaseActivity implements View.OnClickListener {
    private ImageView coverImage;
    private ConstraintLayout notPayLayout, paidLayout, payLayout;
    private LinearLayout recordLayout;
    private TextView beforeAmountView, afterAmountView, yearView;
    private TextView payView, updateView;
    private TextView promiseContractNumView, currentContractNumView, paidYearView;
    private TextView levelView, levelTipView;
    private View dividerView;
    private TextView notPayDescView, notPayView;
    /**
     * Last detail response. It is null until a load returns a result, and while it is null
     * bindDetail changes nothing.
     */
    private ContractPromiseDetailResult detailResult;
    /**
     * Level sent by confirmBill. It is seeded from the detail result and overwritten by applyLevel
     * after a dialog confirm, so a later reload with a result resets it to the server's level.
     */
    private String currentLevel;
    private TextSwitcher recordSwitcher;

    /**
     * Called from onCreate and again for each accepted payment event. A null result still reaches
     * bindDetail, but currentLevel then keeps its previous value.
     */
    private void loadData() {
        new BltRequest.RequestStarter(this)
                .post("Platformyearinfo/getDetail")
                .build()
                .execute(new LoadingObserver<ContractPromiseDetailResult>(this) {
                    @Override
                    public void onResultOk(ContractPromiseDetailResult result) {
                        detailResult = result;
                        if (detailResult != null) {
                            currentLevel = detailResult.getLevel();
                        }
                        bindDetail();
                    }
                });
    }

    /**
     * Display width in pixels, used to give the cover image a height that keeps its proportions at
     * full width.
     */
    private int getScreenWidth(Activity activity) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * The update dialog opens only after the selectable level list arrives, and it receives that
     * list as it is.
     */
    private void requestLevelList() {
        new BltRequest.RequestStarter(this)
                .post("Platformyearinfo/getCanChooseLevelList")
                .build()
                .execute(new LoadingObserver<ContractPromiseLevelListResult>(this) {
                    @Override
                    public void onResultOk(ContractPromiseLevelListResult result) {
                        ContractPromiseActivity.this.showUpdateDialog(result);
                    }
                });
    }

    /**
     * Sends the held level, which may differ from the server's if the user confirmed another one
     * in the dialog. When the response carries a non-empty jump URL, UrlRouter handles it;
     * otherwise nothing further happens.
     */
    private void confirmBill() {
        new BltRequest.RequestStarter(this)
                .post("Platformyearinfo/confirmPlatformYearBill")
                .addParam("level", currentLevel)
                .build()
                .execute(new LoadingObserver<ConfirmPlatformYearBillResult>(this) {
                    @Override
                    public void onResultOk(ConfirmPlatformYearBillResult result) {
                        if (!TextUtils.isEmpty(result.getJumpUrl())){
                            UrlRouter.handleUrlScheme(result.getJumpUrl());
                        }
                    }
                });
    }

    private void initViews() {
        // Paired with the unregister in onDestroy, so payment events reach this screen for its
        // whole lifetime.
        EventBus.getDefault().register(this);
        coverImage = findViewById(R.id.ivCover);
        levelView = findViewById(R.id.tvLevel);
        levelTipView = findViewById(R.id.tvLevelTip);
        dividerView = findViewById(R.id.vDivider);
        payLayout = findViewById(R.id.clPay);
        notPayLayout = findViewById(R.id.clNotPay);
        paidLayout = findViewById(R.id.clPaid);
        afterAmountView = findViewById(R.id.tvAfterAmount);
        beforeAmountView = findViewById(R.id.tvBeforeAmount);
        // Adds the strike-through flag to the existing paint flags, so the amount reads as the
        // price before discount.
        beforeAmountView.setPaintFlags(beforeAmountView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        yearView = findViewById(R.id.tvYear);
        payView = findViewById(R.id.tvPay);
        updateView = findViewById(R.id.tvUpdate);
        payView.setOnClickListener(this);
        updateView.setOnClickListener(this);
        promiseContractNumView = findViewById(R.id.tvPromiseContractNum);
        currentContractNumView = findViewById(R.id.tvCurrentContractNum);
        paidYearView = findViewById(R.id.tvPaidYear);
        notPayDescView = findViewById(R.id.tvNotPayDesc);
        notPayView = findViewById(R.id.tvNotPay);
        recordLayout = findViewById(R.id.llRecord);
        recordSwitcher = findViewById(R.id.tvRecord);
    }

    /**
     * Confirm callback from the update dialog. It changes only the local level, amounts and level
     * label; nothing is sent until the pay button calls confirmBill, and the tip text stays as the
     * detail set it.
     */
    private void applyLevel(ContractPromiseLevelListResult.LevelResult result) {
        currentLevel = result.getLevel();
        beforeAmountView.setText(result.getDiscountBeforeAmount());
        afterAmountView.setText(result.getDiscountAfterAmount());
        levelView.setText(result.getLevelDesc());
    }

    private void showUpdateDialog(ContractPromiseLevelListResult result) {
        ContractPromiseUpdateDialog contractPromiseUpdateDialog = ContractPromiseUpdateDialog.newInstance(result);
        // The dialog calls applyLevel with the chosen LevelResult when the user confirms.
        contractPromiseUpdateDialog.setOnConfirmClickListener(this::applyLevel);
        contractPromiseUpdateDialog.show(getSupportFragmentManager(), "update_dialog");
    }

    private void bindDetail() {
        if (detailResult != null) {
            // The level label, tip and divider are shown together only when a level description
            // exists; otherwise all three are hidden.
            if (!TextUtils.isEmpty(detailResult.getLevelDesc())) {
                levelView.setText(detailResult.getLevelDesc());
                levelTipView.setText(detailResult.getLevel_desc_content());
                levelView.setVisibility(View.VISIBLE);
                levelTipView.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
            } else {
                levelView.setVisibility(View.GONE);
                levelTipView.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
            }
            updateView.setVisibility("1".equals(detailResult.getIs_show_choose_level()) ? View.VISIBLE : View.GONE);
            // Loads the cover as a bitmap so its height can be derived before it is shown. For
            // example, a 750x500 image on a 1080-pixel-wide screen gives a ratio of 1.5 and a
            // height of 720.
            Glide.with(this)
                    .asBitmap()
                    .load(detailResult.getBackgroundPicUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) coverImage.getLayoutParams();
                            // Multiplying by 1.0f forces float division, so a 750x500 image yields
                            // 1.5 rather than 1.
                            float aspectRatio = resource.getWidth() * 1.0f / resource.getHeight();
                            layoutParams.height = (int) (getScreenWidth(ContractPromiseActivity.this) / aspectRatio);
                            coverImage.setLayoutParams(layoutParams);
                            coverImage.setImageBitmap(resource);
                        }
                    });


            // Pay status selects the panel: "0" shows the pay panel with amounts and year, "1" the
            // paid panel with contract counts and year, and "2" the not-allowed panel with its
            // description. Any other value leaves all three panels as they were.
            if ("0".equals(detailResult.getPayStatus())) {
                payLayout.setVisibility(View.VISIBLE);
                notPayLayout.setVisibility(View.GONE);
                paidLayout.setVisibility(View.GONE);
                afterAmountView.setText(detailResult.getDiscountAfterAmount());
                beforeAmountView.setText(detailResult.getDiscountBeforeAmount());
                yearView.setText(detailResult.getYear());
            } else if ("1".equals(detailResult.getPayStatus())) {
                payLayout.setVisibility(View.GONE);
                notPayLayout.setVisibility(View.GONE);
                paidLayout.setVisibility(View.VISIBLE);
                promiseContractNumView.setText(detailResult.getPromiseContractNum());
                currentContractNumView.setText(detailResult.getCurrentContractNum());
                paidYearView.setText(detailResult.getYear());
            } else if ("2".equals(detailResult.getPayStatus())) {
                payLayout.setVisibility(View.GONE);
                notPayLayout.setVisibility(View.VISIBLE);
                paidLayout.setVisibility(View.GONE);
                notPayDescView.setText(detailResult.getNotAllowPayPricingDesc());
            }
        }
        // Runs on every load with a result, including reloads triggered by payment events.
        if (detailResult != null) {
            setupRecord();
        }
    }

    /**
     * Ticker currently posting to recordSwitcher. It stays null until the first non-empty purchase
     * list, so a non-null value also means the factory has already been set.
     */
    private RecordTicker recordTicker;

    private void setupRecord() {
        // The record row is shown only for a non-empty purchase list; a null or empty list hides
        // it.
        if (detailResult.getSuccessBuyList() != null && detailResult.getSuccessBuyList().size() > 0) {
            recordLayout.setVisibility(View.VISIBLE);
            // A ViewSwitcher accepts its factory only once; on reload just stop the running ticker
            if (recordTicker == null) {
                recordSwitcher.setFactory(new RecordTextFactory(this));
            } else {
                recordSwitcher.removeCallbacks(recordTicker);
            }
            // Each reload builds a fresh ticker with a 1500 ms interval that starts again from the
            // first record.
            recordTicker = new RecordTicker(this, recordSwitcher, 1500);
            recordTicker.start(detailResult.getSuccessBuyList());
        } else {
            recordLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injected before super.onCreate and setContentView, so the library is in place when the
        // layout is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_promise);
        new BltStatusBarManager(this)
                .setStatusBarTintColor(Color.WHITE);
        // Views are looked up before loadData because its callback binds into them.
        initViews();
        loadData();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Update fetches levels and then opens the dialog; pay confirms the bill with
        // currentLevel. The click is reported to analytics whichever view was tapped.
        if (v.getId() == R.id.tvUpdate) {
            requestLevelList();
        } else if (v.getId() == R.id.tvPay) {
            confirmBill();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Cycles the given texts on the switcher at a fixed interval while the activity is alive.
     */
    public static class RecordTicker implements Runnable {

        private Activity activity;
        private TextSwitcher switcher;
        private List<String> texts;
        /**
         * Keeps growing across ticks, and the modulo in run maps it back onto the list. For
         * example, index 5 with 3 texts shows the third text.
         */
        private int index = 0;
        private int intervalMs;
        private boolean stopped = false;

        public RecordTicker(Activity activity, TextSwitcher switcher, int intervalMs) {
            this.activity = activity;
            this.switcher = switcher;
            this.intervalMs = intervalMs;
        }

        public int getIndex() {
            return index;
        }

        /**
         * A null or empty list leaves the ticker idle. Otherwise it restarts at the first text,
         * shows it at once, and run then re-posts itself.
         */
        public void start(List<String> texts) {
            if (texts == null || texts.isEmpty()) {
                return;
            }
            if (stopped) {
                return;
            }
            this.texts = texts;
            this.index = 0;
            this.run();
        }

        @Override
        public void run() {
            // Rescheduling stops once the activity is finishing or the switcher has no parent,
            // which ends the loop.
            if (activity.isFinishing()) {
                return;
            }
            if (switcher.getParent() == null) {
                return;
            }
            // Shows the next text and then advances, so the first tick after start shows texts[0].
            switcher.setText(texts.get(index++ % texts.size()));
            // Posts this same runnable on the switcher, which is why setupRecord can cancel it
            // with removeCallbacks on the switcher.
            switcher.postDelayed(this, intervalMs);
        }
    }

    public static class RecordTextFactory implements ViewSwitcher.ViewFactory {

        private final Context context;

        public RecordTextFactory(Context context) {
            this.context = context;
        }

        @Override
        public View makeView() {
            TextView textView = new TextView(context);
            textView.setTextSize(12);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_FE8201));
            textView.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setLayoutParams(layoutParams);
            return textView;
        }
    }

    /**
     * The Object parameter means any posted event type arrives here on the main thread. Only a
     * WeChat event with a valid code or a PayResultEvent with status "1" triggers a reload; every
     * other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPaySuccess(Object event) {
        if (event instanceof WechatPayEvent) {
            WechatPayEvent wechatPayEvent = (WechatPayEvent) event;
            if (wechatPayEvent != null && AppUtils.isStringValid(wechatPayEvent.getCode())) {
                loadData();
            }
        } else if (event instanceof PayResultEvent) {
            PayResultEvent alipayEvent = (PayResultEvent) event;
            if (alipayEvent != null && "1".equals(alipayEvent.getStatus())) {
                loadData();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no later payment event reloads this screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
