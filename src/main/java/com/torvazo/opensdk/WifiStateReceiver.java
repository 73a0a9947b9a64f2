/*
 * Turns Wi-Fi broadcasts into Handler messages, with the code in arg1 and the text in obj. A
 * disconnected network state posts MSG_DISCONNECTED with a fixed text, and a connected state posts
 * MSG_CONNECTED with the current SSID unquoted. Every supplicant state change posts
 * MSG_DISCONNECTED with the state name, while the Wi-Fi on/off branch only picks a label. A new
 * WifiHelper is built for each broadcast to read the connection info.
 */
package com.torvazo.opensdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;

/*
 *专门用于接收Wi-Fi不同状态的广播信息
 */

final class WifiStateReceiver extends BroadcastReceiver {
    private WifiHelper wifiHelper;
    public Handler handler;
    /**
     * Holds the last message sent and is replaced on each post.
     */
    public Message message;
    public static final int MSG_CONNECTED = 0x13;
    public static final int MSG_DISCONNECTED = 0x14;
    private static final String TAG = "netconfig";

    public WifiStateReceiver(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Reports each broadcast to PushAutoTrackHelper before handling it.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        this.wifiHelper = new WifiHelper(context);
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            String wifiState = "";
            // A missing state extra falls back to disabling and so picks that label; unknown
            // values leave the label empty.
            switch (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLING)) {
                case WifiManager.WIFI_STATE_DISABLED:
                    wifiState = context.getString(R.string.wifi_state_disabled);
                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                    wifiState = context.getString(R.string.wifi_state_disabling);
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    wifiState = context.getString(R.string.wifi_state_enabled);
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    wifiState = context.getString(R.string.wifi_state_enabling);
                    break;
                default:
                    break;
            }
        } else if (android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            String networkState;
            NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // Other states, such as connecting, post nothing.
            if (NetworkInfo.State.DISCONNECTED.equals(networkInfo.getState())) {
                networkState = "wifi disconnect";
                message = handler.obtainMessage();
                message.obj = networkState;
                message.arg1 = MSG_DISCONNECTED;
                handler.sendMessage(message);
            } else if (NetworkInfo.State.CONNECTED.equals(networkInfo.getState())) {
                networkState = PrivacyProxyCall.Proxy.getSSID(wifiHelper.getConnectionInfo());
                // Example: a quoted "Home" is posted as Home.
                if (networkState.startsWith("\"") && networkState.endsWith("\"")) {
                    networkState = networkState.substring(1, networkState.length() - 1);
                }
                message = handler.obtainMessage();
                message.obj = networkState;
                message.arg1 = MSG_CONNECTED;
                handler.sendMessage(message);
            }
        } else if (android.net.wifi.WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            SupplicantState state = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
            // Without an error extra this is -1, so no suffix is added.
            int error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
            String ssid = state.toString();
            if (error == WifiManager.ERROR_AUTHENTICATING) {
                // Example: an authentication failure gives the state name followed by a slash and
                // the error code.
                ssid += "/" + error;
            }
            message = handler.obtainMessage();
            message.obj = ssid;
            message.arg1 = MSG_DISCONNECTED;
            handler.sendMessage(message);
        }
    }
}
