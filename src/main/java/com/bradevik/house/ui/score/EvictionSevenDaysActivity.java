/*
 * Shows the seven-day no-reason move-out service. One request loads its texts, rights list and
 * service phone into the screen, and the result is kept in evictionEntity. Both click actions
 * depend on that result: the contract link fetches a protocol web address and opens it in the
 * common web page, and the contact-service button offers a call to the stored number. Both do
 * nothing until the load has succeeded, and every click handled here is also reported to the
 * analytics tracker.
 */
package com.bradevik.house.ui.score;

import app.callback.LoadingObserver;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvalio.baseui.dialog.BltBottomChoiceDialog;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.noober.background.BackgroundLibrary;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.PhoneDialer;
import com.bradevik.house.R;
import com.bradevik.house.entity.BestProtocolInfo;
import com.bradevik.house.entity.EvictionEntity;
import com.bradevik.house.ui.score.adapter.EvictionRightAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@Route(path = "/houseModule/scoreSurrenderService")
public class EvictionSevenDaysActivity extends BltBaseActivity {

    /**
     * Public so that ButterKnife.bind can fill them; initView relies on scrollView and
     * interestsRecycler being set.
     */
    public ScrollView scrollView;
    public TextView protocolTextView;
    public TextView introTextView;
    public TextView protocolUrlTextView;
    public TextView obligationTitleTextView;
    public TextView obligationTextView;
    public RecyclerView interestsRecycler;


    private EvictionRightAdapter rightAdapter;

    /**
     * Null until the first successful load; the click paths check it before using it.
     */
    private EvictionEntity evictionEntity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eviction_seven_days);
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
        // Binding must come before initView, which reads scrollView and interestsRecycler.
        ButterKnife.bind(this);
        initView();

        loadEvictionData();
    }


    private void initView() {
        // The loading status component covers the scroll view, and its retry runs the eviction
        // request again.
        mLoadingStatusComponent.bind(scrollView, this::retryLoadData);

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // Rights items are laid out in rows, with even space around each item, and centered on the
        // cross axis.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //主轴内容的排列方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_AROUND);
        //侧轴内容居中
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        interestsRecycler.setLayoutManager(flexboxLayoutManager);

        rightAdapter = new EvictionRightAdapter();
        rightAdapter.bindToRecyclerView(interestsRecycler);

    }

    private void loadEvictionData() {
        new BltRequest.RequestStarter(this)
                .post("Zuhaodian/sevenDaysWithoutReason")
                .build()
                .execute(new LoadingHttpObserver<EvictionEntity>(mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(EvictionEntity evictionEntity) {
                        super.onResultOk(evictionEntity);
                        if (evictionEntity != null) {
                            // Stored only when the response is non-null, so a null response leaves
                            // the previous entity and view contents unchanged.
                            EvictionSevenDaysActivity.this.evictionEntity = evictionEntity;
                            showEvictionInfo(evictionEntity);
                        }
                    }
                });
    }

    private Unit retryLoadData() {
        loadEvictionData();
        return Unit.INSTANCE;
    }

    /**
     * 拨打服务电话
     */
    private void callService(BltBottomChoiceDialog dialog, int position) {
        // Called only from the dialog built in showServiceDialog, which exists only when
        // evictionEntity and its phone number are valid. position is ignored because the dialog
        // has a single item.
        PhoneDialer.callPhone(this, evictionEntity.getSevericeTel());
        dialog.dismiss();
    }


    private void showServiceDialog() {
        if (evictionEntity != null && AppUtils.isStringValid(evictionEntity.getSevericeTel())) {
            List<String> items = new ArrayList<>();
            items.add(String.format("呼叫  %s", evictionEntity.getSevericeTel()));

            BltBottomChoiceDialog dialog = new BltBottomChoiceDialog();
            dialog.setItems(items);
            dialog.setOnSectionClickListener(this::callService);
            dialog.show(getSupportFragmentManager(), "ChooseRoomNameDialogFragment");
        }
    }


    /**
     * 填充不同租瑞租七日的协议内容
     */
    private void showEvictionInfo(EvictionEntity evictionEntity) {
        // Without valid protocol text the view is hidden, and nothing here makes it visible again
        // on a later load.
        if (AppUtils.isStringValid(evictionEntity.getProtocolText())) {
            protocolTextView.setText(evictionEntity.getProtocolText());
        } else {
            protocolTextView.setVisibility(View.GONE);
        }
        //不同租瑞租七日无理由退租-服务介绍
        introTextView.setText(evictionEntity.getSevenDaysNoReasonIntroduction());
        //协议链接文案
        protocolUrlTextView.setText(evictionEntity.getProtocolUrlText());
        //义务标题
        obligationTitleTextView.setText(evictionEntity.getObligationTitle());
        //义务文本
        obligationTextView.setText(evictionEntity.getObligationText());

        // An empty rights list keeps whatever rows the adapter already had.
        if (rightAdapter != null && AppUtils.isCollectionNotEmpty(evictionEntity.getInterestsList())) {
            rightAdapter.setNewData(evictionEntity.getInterestsList());
        }
    }

    private void openProtocolPage() {
        new BltRequest.RequestStarter(this)
                .post("Agreement/createBestProtocol")
                .addStringParam("protocol_type", "8")
                .build()
                .execute(new LoadingObserver<BestProtocolInfo>(this) {

                    // Unlike the page load, this uses a LoadingObserver tied to the activity, and
                    // it navigates only when the response is non-null.
                    @Override
                    public void onResultOk(BestProtocolInfo protocolInfo) {
                        if (protocolInfo != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", protocolInfo.getWeb_url());
                            // Opens the shared web route with the returned address under the "url"
                            // key.
                            Router.getInstance().navigateWithBundle("/common/web", bundle);
                        }
                    }
                });

    }


    @SensorsDataInstrumented
    public void onClick(View view) {
        // The contract link needs a loaded entity. The service button does its check inside
        // showServiceDialog instead.
        if (view.getId() == R.id.tv_wait_sign_contract) {
            if (evictionEntity != null) {
                openProtocolPage();
            }
        } else if (view.getId() == R.id.tv_contact_service) {
            showServiceDialog();
        }
        // Runs after either branch, and for any other view id too, so every click routed through
        // this method is reported to analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
