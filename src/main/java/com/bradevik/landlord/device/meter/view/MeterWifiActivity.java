/*
 * Collects the connected WiFi name from the system and the password from the user, then starts
 * MeterWifiConfigActivity with ssid, bssid and password. onCreate binds the views, then registers
 * a receiver that updates the WiFi name on network changes, reads the current connection, and
 * requests repair videos for brand 3. Each video link becomes visible only when the server returns
 * its URL, and tapping it plays that URL in CommonVideoPlayerActivity. The receiver is
 * unregistered in onDestroy.
 */
package com.bradevik.landlord.device.meter.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.bradevik.application.ui.video.CommonVideoPlayerActivity;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.basic.utils.WorkWeixinHelper;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.MeterWifiResp;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;

import response.BltResponse;
import wificonfig.ByteUtils;
import wifi.WifiInfoUtils;

@Route(path = "/deviceModule/meterWifi")
public class MeterWifiActivity extends BltBaseActivity {

    public TextView wifiNameView;
    public TextView cueContentView;
    public EditText passwordEdit;
    public BltTextView nextButton;
    public LinearLayout rootLayout;
    public TextView videoOnlineView;
    public TextView videoOfflineView;

    /**
     * WIFI SSID
     */
    private String ssid;
    /**
     * WIFI BSSID
     */
    private String bssid;
    /**
     * Stays null until loadData succeeds. The video links stay hidden until then, so their click
     * cases normally find it set.
     */
    public MeterWifiResp wifiResp;

    /**
     * Reacts only to NETWORK_STATE_CHANGED_ACTION. The WifiInfo extra can be absent, and
     * updateWifiInfo ignores a null value.
     */
    private BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                WifiInfo wifiInfo = (WifiInfo) intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
                updateWifiInfo(wifiInfo);
            }
        }
    };

    /**
     * The checks run in order: a missing SSID is reported before a missing password. For example,
     * with ssid "Home" and an empty password, the user is asked for the password and nothing is
     * started.
     */
    private void goToWifiConfig() {
        String password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(this.ssid)) {
            AppUtils.showToast(this, "请确认是否连接上WIFI网络");
        } else if (TextUtils.isEmpty(password)) {
            AppUtils.showToast(this, "请先输入WIFI密码");
        } else {
            Intent intent = new Intent(getApplicationContext(), MeterWifiConfigActivity.class);
            intent.putExtra("bssid", bssid);
            intent.putExtra("ssid", ssid);
            intent.putExtra("password", password);
            startActivity(intent);
        }
    }

    /**
     * Registers the receiver before reading the current connection, so any later change also
     * reaches updateWifiInfo. The rich-text step colors one phrase of the cue text and makes it
     * open customer service.
     */
    private void initData() {
        RichTextHelper.create(this, getString(R.string.wifi_stop_power_cue))
                .find("橙子家客服").textColor(R.color.color_4e8cee)
                .onClick(view -> onCustomerServiceClick(view))
                .into(cueContentView);
        //监听wifi状态
        IntentFilter uIntentFilter = new IntentFilter();
        uIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(wifiStateReceiver, uIntentFilter);
        // Uses the application context to get the WifiManager; a null manager or connection info
        // leaves the name view unchanged.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null && wifiManager.getConnectionInfo() != null) {
            updateWifiInfo(wifiManager.getConnectionInfo());
        }
    }

    @SensorsDataInstrumented
    private void onCustomerServiceClick(View view) {
        WorkWeixinHelper.openCustomerService(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs only when views are bound. A quoted SSID such as "\"Home\"" is trimmed to Home before
     * it is shown and passed on. The view's tag ends up holding WifiInfoUtils bytes, because the
     * second setTag replaces the first.
     */
    private void updateWifiInfo(WifiInfo wifiInfo) {
        if (wifiInfo != null && wifiNameView != null) {

            bssid = PrivacyProxyCall.Proxy.getBSSID(wifiInfo);
            ssid = PrivacyProxyCall.Proxy.getSSID(wifiInfo);
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            wifiNameView.setText(ssid);
            wifiNameView.setTag(ByteUtils.toBytes(ssid));
            byte[] tag = WifiInfoUtils.toBytes(wifiInfo);
            wifiNameView.setTag(tag);
        }

    }

    /**
     * Only a non-empty URL reveals its link. A not-OK response is ignored, which leaves both links
     * hidden.
     */
    private void loadData() {
        new BltRequest.RequestStarter(this)
                .post("Meter/getRepairVideo")
                .putInt("brand", 3)
                .build().execute(new BaseResultObserver<MeterWifiResp>() {
            @Override
            public void onResultOk(MeterWifiResp data) {
                wifiResp = data;
                if (!TextUtils.isEmpty(data.getList().getVideoOnline())) {
                    videoOnlineView.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(data.getList().getVideoOffline())) {
                    videoOfflineView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResultNotOk(BltResponse<MeterWifiResp> resp) {

            }
        });
    }

    /**
     * ButterKnife.bind must come before initData, because updateWifiInfo needs wifiNameView to be
     * bound.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meter_wifi);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        ButterKnife.bind(this);
        initData();
        loadData();
    }

    /**
     * Pairs with registerReceiver in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wifiStateReceiver);
    }

    /**
     * All three bound clickable views route here by id. The video cases read wifiResp, and those
     * views become visible only after loadData has set it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wifi_next:
                goToWifiConfig();
                break;
            case R.id.tv_video_online:
                //联网操作
                Intent onLineIntent = new Intent(MeterWifiActivity.this, CommonVideoPlayerActivity.class);
                onLineIntent.putExtra("video_url", wifiResp.getList().getVideoOnline());
                startActivity(onLineIntent);
                break;
            case R.id.tv_video_offline:
                //离线操作
                Intent offLineIntent = new Intent(MeterWifiActivity.this, CommonVideoPlayerActivity.class);
                offLineIntent.putExtra("video_url", wifiResp.getList().getVideoOffline());
                startActivity(offLineIntent);
                break;
            default:
                break;
        }
    }
}
