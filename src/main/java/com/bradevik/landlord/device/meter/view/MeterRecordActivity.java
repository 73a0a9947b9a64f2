/*
 * Shows a meter's history as four paged record lists, each in its own tab of a pager. It fetches
 * each list through the presenter and hands the results to the pager adapter. The first recharge
 * page is requested as soon as the screen starts, and each other tab asks for its first page when
 * it is selected while its entity is still null. The adapter's refresh and load-more callbacks
 * come back here, and each request is built from houseId, meterId, a type code and a page number.
 * Success callbacks store the entity, move that list's page counter and forward the data to the
 * adapter.
 */
package com.bradevik.landlord.device.meter.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.lzh.compiler.parceler.annotation.Arg;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.ViewPagerEx;
import com.bradevik.landlord.R;
import com.bradevik.landlord.device.meter.adapter.MeterRecordPagerAdapter;
import com.bradevik.landlord.device.meter.presenter.MeterRecordPresenter;
import com.bradevik.landlord.device.meter.presenter.impl.MeterRecordPresenterImpl;
import com.bradevik.landlord.device.meter.view.interfaces.MeterRecordView;
import com.bradevik.landlord.entity.MeterElectricEntity;
import com.bradevik.landlord.entity.MeterOutLineEntity;
import com.bradevik.landlord.entity.MeterRechargeEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Route(path = "/deviceModule/meterOperatorRecord")
public class MeterRecordActivity extends BaseActivity<MeterRecordPresenter>
        implements MeterRecordView, MeterRecordPagerAdapter.OnOperateRefreshListener,
        MeterRecordPagerAdapter.OnRechargeRefreshListener, MeterRecordPagerAdapter.OnElecticRefreshListener,
        MeterRecordPagerAdapter.OnOutLineRefreshListener {
    /**
     * Public tab positions for other classes; the page listener and success callbacks here compare
     * against the private rechargeTab to outLineTab fields instead.
     */
    public static final int RECHARGE_TAB = 0;
    public static final int OPERATE_TAB = 1;
    /**
     * Last page number successfully received for each list, starting at 1; a load-more request
     * always asks for this value plus one.
     */
    private int rechargePage = 1;
    private int electricPage = 1;
    private int outLinePage = 1;
    private int operatePage = 1;
    /**
     * Request type codes passed to the presenter, one per list.
     */
    private final String RECHARGE_TYPE = "1";
    private final String OPERATE_TYPE = "2";
    private final String ELECTRIC_TYPE = "3";
    private final String OUT_LINE_TYPE = "4";

    /**
     * Each stays null until its list's first successful result, and onPageSelected treats null as
     * not loaded yet; operateEntity has the recharge entity type because both arrive through
     * showRechargeSuccess.
     */
    private MeterRechargeEntity rechargeEntity;
    private MeterRechargeEntity operateEntity;
    private MeterElectricEntity electricEntity;
    private MeterOutLineEntity outLineEntity;
    /**
     * Pager positions of the four tabs; the success callbacks also match their type argument
     * against these.
     */
    private int rechargeTab = 0;
    private int operateTab = 1;
    private int electricTab = 2;
    private int outLineTab= 3;
    @Arg("houseId")
    public String houseId;
    @Arg("show_read_value")
    public boolean showReadValue;

    public BltToolbar toolbar;

    public TabLayout tabLayout;

    public ViewPagerEx viewPager;
    private MeterRecordPagerAdapter pagerAdapter;
    private String meterId;

    public static void start(@NonNull final Activity activity, String houseId, String meterId, boolean showReadValue) {
        Intent intent = new Intent(activity, MeterRecordActivity.class);
        intent.putExtra("meterId", meterId);
        intent.putExtra("houseId", houseId);
        intent.putExtra("show_read_value", showReadValue);
        activity.startActivity(intent);
    }

    @Override
    public MeterRecordPresenter createPresenter() {
        return new MeterRecordPresenterImpl(this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Makes the status bar white in light mode before initData builds the pager.
        BltStatusBarManager statusBarManager = new BltStatusBarManager(this);
        statusBarManager.setStatusBarColor(Color.WHITE);
        statusBarManager.setLightMode(true);
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meter_record;
    }

    private void initData() {
        // meterId has to be read first because every request below needs it.
        meterId = getIntent().getStringExtra("meterId");
        // The recharge tab is requested here directly, with refreshOrMore 0 so its result counts
        // as a refresh.
        presenter.getByMeterOperation(houseId, meterId, RECHARGE_TYPE, rechargePage, 0);
        pagerAdapter = new MeterRecordPagerAdapter(this, showReadValue);
        pagerAdapter.setOperateRefreshListener(this);
        pagerAdapter.setRechargeRefreshListener(this);
        pagerAdapter.setElecticRefreshListener(this);
        pagerAdapter.setOutLineRefreshListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Each tab loads its first page only once, when it is first selected
            @Override
            public void onPageSelected(int position) {
                if(position == rechargeTab){
                    if(rechargeEntity== null){
                        presenter.getByMeterOperation(houseId, meterId, RECHARGE_TYPE, rechargePage,0);
                    }
                }else if(position == operateTab){
                    if(operateEntity == null){
                        presenter.getByMeterOperation(houseId, meterId, OPERATE_TYPE, operatePage,0);
                    }
                }else if(position == electricTab){
                    if(electricEntity == null){
                        // Locale.US keeps the digits ASCII, so splitting the "yyyy/MM" text on the
                        // slash gives the year at index 0 and a zero-padded month at index 1, for
                        // example "05" for May; the electric list then starts at page "1" of the
                        // current month.
                        String[] split = new SimpleDateFormat("yyyy/MM", Locale.US)
                                .format(new Date(System.currentTimeMillis(   )))
                                .split("/");
                        presenter.getByMeterElectric(houseId, meterId, ELECTRIC_TYPE, "1", split[0], split[1], 0);
                    }
                }else if(position == outLineTab){
                    if(outLineEntity == null){
                        presenter.getByMeterOutLine(houseId, meterId, OUT_LINE_TYPE, "1", 0);
                    }
                }
            }
        });
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCanScroll(true);
        // A limit of 4 covers all tab positions 0 to 3 from any tab, so pages already loaded are
        // not destroyed and rebuilt when switching tabs.
        viewPager.setOffscreenPageLimit(4);
        // Runs after setAdapter, so the tabs are created from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showRechargeSuccess(MeterRechargeEntity entity, int type, int refreshOrMore) {
         // Recharge and operation results share this callback; type picks which entity and counter
         // to update, and a type matching neither tab is still passed to the adapter.
         if(type == rechargeTab){
            rechargeEntity = entity;
            // A refresh resets the counter and a load-more advances it, so a failed page is asked
            // for again.
            if(refreshOrMore == 0){
                rechargePage = 1;
            }else {
                rechargePage++;
            }
        }else if(type == operateTab){
            operateEntity = entity;
            if(refreshOrMore == 0){
                operatePage = 1;
            }else {
                operatePage++;
            }
        }
        pagerAdapter.setRechargeData(entity, type, refreshOrMore);
    }

    @Override
    public void showElectricSuccess(MeterElectricEntity entity, int type, int refreshOrMore) {
        // Only a type equal to electricTab updates the stored entity and counter, but every result
        // is forwarded.
        if(type == electricTab){
            electricEntity = entity;
            if(refreshOrMore == 0){
                electricPage = 1;
            }else {
                electricPage++;
            }
        }
        pagerAdapter.setElectricData(entity, type, refreshOrMore);
    }

    @Override
    public void ShowOutLineSuccess(MeterOutLineEntity entity, int type, int refreshOrMore) {
        // Unlike the other success callbacks, type is not checked, so every result updates
        // outLineEntity and outLinePage.
        outLineEntity = entity;
        if(refreshOrMore == 0){
            outLinePage = 1;
        }else {
            outLinePage++;
        }
        pagerAdapter.setOutLineData(entity, type, refreshOrMore);
    }

    @Override
    public void showError(String error) {
        // The error text is not displayed; if the page manager is attached, it just switches from
        // loading back to content.
        if(pageManager!= null) {
            pageManager.showContent();
        }
    }

    @Override
    public void showLoadingPage() {
        super.showLoadingPage();
        // The first call attaches the page manager over the pager view vp_meter; later calls reuse
        // it to show the loading state.
        if(pageManager== null){
            attachPageView(R.id.vp_meter);
        }else {
            pageManager.showLoading();
        }
    }

    @Override
    public void onRechargeRefresh() {
        // Always asks for page 1 as a refresh; rechargePage goes back to 1 only when the result
        // arrives in showRechargeSuccess.
        presenter.getByMeterOperation(houseId, meterId, RECHARGE_TYPE, 1,0);
    }

    @Override
    public void onRechargeLoadmore() {
        // Asks for the page after the last one received; the counter moves only when it arrives.
        presenter.getByMeterOperation(houseId, meterId, RECHARGE_TYPE, rechargePage + 1,1);
    }

    @Override
    public void onOperateRefresh() {
        presenter.getByMeterOperation(houseId, meterId, OPERATE_TYPE, 1,0);
    }

    @Override
    public void onOperateLoadmore() {
        // For example, after a refresh operatePage is 1, so this asks for page 2; when that
        // arrives operatePage becomes 2 and the next load-more asks for 3.
        presenter.getByMeterOperation(houseId, meterId, OPERATE_TYPE, operatePage + 1,1);
    }

    @Override
    public void onOutLineRefreshListener() {
        presenter.getByMeterOutLine(houseId, meterId, OUT_LINE_TYPE, "1", 0);
    }

    @Override
    public void onOutLineLoadmoreListener() {
        // The out-line and electric requests take the page as a string, so the counter is
        // converted with String.valueOf.
        presenter.getByMeterOutLine(houseId, meterId, OUT_LINE_TYPE, String.valueOf(outLinePage + 1), 1);
    }

    @Override
    public void onElecticRefresh(String year, String month) {
        // Year and month come from the adapter, so a refresh reloads page 1 of the month it passes
        // in.
        presenter.getByMeterElectric(houseId, meterId, ELECTRIC_TYPE, "1", year, month, 0);
    }

    @Override
    public void onElecticLoadmore(String year, String month) {
        // The adapter passes the month again on each load-more, and it is sent along with the next
        // page number.
        presenter.getByMeterElectric(houseId, meterId, ELECTRIC_TYPE, String.valueOf(electricPage + 1), year, month, 1);
    }
}
