/*
 * Runs a configuration flow between the phone and a meter reached over Wi-Fi, and reports one
 * result per request to a Callback. startNetworkConfig or startSwitchConfig store the settings and
 * call connectToRouter, which joins routerSsid or, if the phone is already on it, opens a socket
 * session. Wi-Fi broadcasts reach wifiStateHandler, and socket events reach socketHandler as arg1
 * codes. The network flow sends the credentials and re-queries with RetryTask until the meter
 * answers state 0 or the Wi-Fi drops, then CompletionTask finishes; the switch flow goes straight
 * to PairingTask. Every outcome ends in deliverResult, the Handlers need a Looper on the
 * constructing thread, and release unregisters the receiver.
 */
package com.torvazo.opensdk;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.yl.lib.privacy_proxy.PrivacyProxyCall;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class WiFiMeter {

    /** callback methods from flow processing. */
    public interface Callback
    {
        void onFail(int event, String describe);
        void onSuc();
    }

    /**
     * Each failure code is passed to Callback.onFail together with its message.
     */
    private static final int CODE_CONNECT_METER_FAILED = 10001; //配网中连接智能表失败
    private static final String MSG_CONNECT_METER_FAILED = "can not connect meter"; //配网中连接智能表失败
    private static final int CODE_METER_WIFI_NOT_FOUND = 10002;
    private static final String MSG_METER_WIFI_NOT_FOUND = "not found meter wifi";
    private static final int CODE_ROUTER_CONNECT_FAILED = 10003;
    private static final String MSG_ROUTER_CONNECT_FAILED = "meter can not connect router";
    private static final int CODE_WIFI_CONFIG_EXPIRED = 10004;
    private static final String MSG_WIFI_CONFIG_EXPIRED = "wifi config may be expired";
    private static final int CODE_SOCKET_CONNECT_FAILED = 10005;
    private static final String MSG_SOCKET_CONNECT_FAILED = "socket connect failed";
    private static final int CODE_NO_LOCATION_PERMISSION = 10006; //没有定位权限
    private static final String MSG_NO_LOCATION_PERMISSION = "has no location permission"; //没有定位权限

    /**
     * Tags stored in connectType; they choose the callback and the branch taken on socket events.
     */
    private static final String TYPE_NETWORK = "netwrok";
    private static final String TYPE_SWITCH_ON = "switchOn";

    private static final String TYPE_NETCONFIG = "netconfig";

    //whether a socket session to the meter has been started
    private boolean socketOpen = false;
    //whether the network config payload has been sent
    private boolean configSent = false;
    //whether wifi state changes are currently being handled
    private boolean routerConnecting = false;
    /**
     * Set by the constructor and cleared by release, so the receiver is unregistered at most once.
     */
    private boolean receiverRegistered = false;
    /**
     * Result of wifiHelper.connect. When DISCONNECTED/1 is reported later, true picks code 10004
     * and false picks 10001.
     */
    private boolean routerConfigured = false;
    /**
     * Network the phone joins in connectToRouter and later forgets in CompletionTask or
     * PairingTask; in the switch flow the password field holds the bssid argument.
     */
    private String routerSsid = "";
    private String routerPassword = "";
    /**
     * Credentials that ConfigSender sends to the meter; only startNetworkConfig sets them.
     */
    private String meterSsid = "";
    private String meterPassword = "";

    /**
     * RetryTask runs in the current request. It is reset on each start and when the cap of 6 is
     * reached; while it is above 0, a Wi-Fi disconnect completes the flow.
     */
    private int configRetryCount = 0;
    /**
     * Socket connect retries in the current request, up to 8, 1 s apart.
     */
    private int pollCount = 0;
    /**
     * Rejoin attempts after a connect report that does not start a session, up to 3.
     */
    private int wifiRetryCount = 0;
    private String connectType = "";
    //whether a configuration request is in progress
    private boolean requestActive = false;
    private Context context;
    private WifiHelper wifiHelper;
    /**
     * deliverResult picks one of these two callbacks by connectType.
     */
    private Callback networkCallback;
    private Callback switchCallback;
    private WifiStateReceiver wifiReceiver;
    private SocketConnection meterSocket;

    //接收网络wifi状态
    private Handler wifiStateHandler = new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message paramMessage)
        {
            // Wi-Fi broadcasts arrive at any time, so they are acted on only while a join or a
            // session is in progress.
            if (! routerConnecting)
            {
                return false;
            }
            switch (paramMessage.arg1)
            {
                // arg1 20 carries a Wi-Fi state text from the receiver.
                case 20:
                    String stateText = paramMessage.obj.toString();
                    if (stateText.equalsIgnoreCase("DISCONNECTED/1"))
                    {
                        routerConnecting = false;
                        if (routerConfigured)
                        {
                            deliverResult(false, CODE_WIFI_CONFIG_EXPIRED, MSG_WIFI_CONFIG_EXPIRED);
                        }
                        else
                        {
                            deliverResult(false, CODE_CONNECT_METER_FAILED, MSG_CONNECT_METER_FAILED);
                        }
                        break;
                    }
                    // After at least one RetryTask, losing the network is taken as the meter
                    // moving to the router, so the flow finishes as a success.
                    if (stateText.equalsIgnoreCase("wifi disconnect"))
                    {
                        if (configRetryCount > 0)
                        {
                            completeFlowFor(WiFiMeter.this);
                            break;
                        }
                    }
                    break;
                // arg1 19 carries the SSID the phone joined. A match while no session is open
                // starts one. Any other case, including a second report after a session opened,
                // rejoins up to 3 times while the request is active; the fourth such report fails
                // with 10002.
                case 19:
                    if ((! socketOpen)
                            && (routerSsid.equalsIgnoreCase(paramMessage.obj.toString())))
                    {
                        startSocketSession();
                        break;
                    }
                    routerConnecting = false;
                    if ((wifiRetryCount < 3) && (requestActive))
                    {
                        wifiRetryCount++;
                        connectToRouter();
                        break;
                    }
                    wifiRetryCount = 0;
                    deliverResult(false, CODE_METER_WIFI_NOT_FOUND, MSG_METER_WIFI_NOT_FOUND);
                    break;
                default:
                    break;
            }
            return false;
        }
    });
    //socket的连接状态
    private Handler socketHandler = new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message paramMessage)
        {
            // Both flags are false until a request has set connectType.
            boolean bool1 = connectType.equals(TYPE_NETWORK);
            boolean bool2 = connectType.equals(TYPE_SWITCH_ON);

            // 17 means the socket connected, so the flow's first request goes out on a worker
            // thread.
            if (paramMessage.arg1 == 17) {
                if(bool1) {
                    startNetConfig(WiFiMeter.this);
                }
                else if(bool2) {
                    startSwitchPairing(WiFiMeter.this);
                }
            }
            else if (paramMessage.arg1 == 18)
            {
                if(bool1) {
                    if (paramMessage.obj.equals("{\"state\": 6}"))
                    {
                        configSent = false;
                    }
                    else if (! paramMessage.obj.equals("{\"state\": 3}"))
                    {
                        if (paramMessage.obj.equals("{\"state\": 0}"))
                        {
                            completeFlowFor(WiFiMeter.this);
                        }
                        return false;
                    }
                    retryRouterConnect(WiFiMeter.this);
                }
            }
            else if (paramMessage.arg1 == 19)
            {
                if ((pollCount < 8) && (requestActive))
                {
                    try
                    {
                        Thread.sleep(1000L);
                    }
                    catch (Exception localException)
                    {
                        localException.printStackTrace();
                    }
                    startSocketSession();
                    pollCount++;
                }
                else
                {
                    pollCount = 0;
                    deliverResult(false, CODE_SOCKET_CONNECT_FAILED, MSG_SOCKET_CONNECT_FAILED);
                }
            }
            return false;
        }
    });
    private Handler completionHandler = new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message paramMessage)
        {
            // CompletionTask and PairingTask post what 0 from worker threads; handling it here
            // runs the success callback on this handler's thread.
            if (paramMessage.what == 0)
            {
                deliverResult(true, 0, "");
            }
            return false;
        }
    });

    /**
     * Starts listening for three Wi-Fi broadcast actions at once, so release must be called later;
     * the socket wrapper reports through socketHandler.
     */
    public WiFiMeter(Context paramContext)
    {
        this.context = paramContext;
        this.wifiReceiver = new WifiStateReceiver(this.wifiStateHandler);
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        localIntentFilter.addAction("android.net.wifi.STATE_CHANGE");
        localIntentFilter.addAction("android.net.wifi.supplicant.STATE_CHANGE");
        paramContext.registerReceiver(this.wifiReceiver, localIntentFilter);
        this.receiverRegistered = true;
        this.wifiHelper = new WifiHelper(paramContext);
        this.meterSocket = new SocketConnection(this.socketHandler);
    }

    /** sends the switch-on payload to the meter on a worker thread. */
    public static void startSwitchPairing(WiFiMeter meter)
    {
        new Thread(new PairingTask(meter)).start();
    }

    /**
     * Called on each state 3 or 6 reply. While fewer than 6 RetryTasks have counted themselves and
     * the request is active, it starts another one; after that, the next such reply resets the
     * count and fails with 10003.
     */
    public static void retryRouterConnect(WiFiMeter meter)
    {
        if ((meter.configRetryCount < 6) && (meter.requestActive)) {
            new Thread(new RetryTask(meter)).start();
            return;
        }
        meter.configRetryCount = 0;
        meter.deliverResult(false, CODE_ROUTER_CONNECT_FAILED, MSG_ROUTER_CONNECT_FAILED);
    }

    /**
     * These static accessors give the task classes in this package access to private state.
     */
    public static SocketConnection getMeterSocket(WiFiMeter meter)
    {
        return meter.meterSocket;
    }

    public static String getMeterSsid(WiFiMeter meter)
    {
        return meter.meterSsid;
    }

    public static String getMeterPassword(WiFiMeter meter)
    {
        return meter.meterPassword;
    }

    /**
     * Post-increment: returns the count as it was before adding one.
     */
    public static int incrementConfigRetry(WiFiMeter meter)
    {
        return meter.configRetryCount++;
    }

    public static WifiHelper getWifiHelper(WiFiMeter meter)
    {
        return meter.wifiHelper;
    }

    public static Handler getCompletionHandler(WiFiMeter meter)
    {
        return meter.completionHandler;
    }

    /** try to connect hub by given router & password. */
    private void connectToRouter()
    {
        // On API levels above 26, both fine and coarse location must be granted before any Wi-Fi
        // change; otherwise the request fails with 10006.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O)
        {
            boolean fineLocationGranted = hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION");
            if ((! fineLocationGranted) || (! hasPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION")))
            {
                deliverResult(false, CODE_NO_LOCATION_PERMISSION, MSG_NO_LOCATION_PERMISSION);
                return;
            }
        }
        this.wifiHelper.enableWifi();
        // Compares against the SSID in double quotes, the form WifiInfo uses for UTF-8 names. If
        // the phone is already on that network, no join event would arrive, so the session starts
        // directly.
        if(!PrivacyProxyCall.Proxy.getSSID(this.wifiHelper.getConnectionInfo()).equals("\"" + this.routerSsid + "\"")) {
            // Set before joining so wifiStateHandler acts on the events the join produces.
            this.routerConnecting = true;
            this.routerConfigured = this.wifiHelper.connect(this.routerSsid, this.routerPassword);
        }
        else {
            startSocketSession();
        }
    }

    /** complete the flow and inform caller about current result. */
    private void deliverResult(boolean success, int status, String message)
    {
        // Only the first result of a request is delivered and later ones are dropped.
        // requestActive and socketOpen are cleared and the session's socket closed before the
        // callback runs, so the callback may start a new request.
        if (this.requestActive)
        {
            boolean network = this.connectType.equals(TYPE_NETWORK);
            boolean switchOn = this.connectType.equals(TYPE_SWITCH_ON);
            this.requestActive = false;
            this.socketOpen = false;
            // Closing the socket ends the reader thread's blocking read, and that thread's
            // isClosed check then skips posting a second failure.
            if (this.meterSocket.socket != null)
            {
                try
                {
                    this.meterSocket.socket.close();
                }
                catch (IOException ignored)
                {
                }
            }
            if (success)
            {
                if(network) {
                    this.networkCallback.onSuc();
                }
                else if(switchOn) {
                    this.switchCallback.onSuc();
                }
            }
            else
            {
                if(network) {
                    this.networkCallback.onFail(status, message);
                }
                else if(switchOn) {
                    this.switchCallback.onFail(status, message);
                }
            }
        }
    }

    /**
     * A permission counts as granted if either ContextCompat or PermissionChecker reports it
     * granted.
     */
    private static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                || PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens a new socket on a new thread for each call, reusing the one SocketConnection, and
     * reports through its handler: 17 on connect, 18 for each reply line, 19 on connect failure.
     */
    private void startSocketSession()
    {
        // Set before the thread starts, so a later Wi-Fi connect report does not start a second
        // session.
        this.socketOpen = true;
        this.routerConnecting = true;
        Thread localThread = new Thread(new Runnable() {
            @Override
            public void run()
            {
                SocketConnection localSocketConnection = meterSocket;
                try
                {
                    localSocketConnection.socket = new Socket("192.168.5.1", 8266);
                    Message msg = localSocketConnection.handler.obtainMessage();
                    msg.arg1 = 17;
                    localSocketConnection.handler.sendMessage(msg);
                    // Every later read is bounded by the wrapper's timeout, and an expired read
                    // throws SocketTimeoutException into the catch below.
                    localSocketConnection.socket.setSoTimeout(localSocketConnection.timeout);
                    localSocketConnection.writer = new PrintWriter(localSocketConnection.socket.getOutputStream());
                    localSocketConnection.reader = new BufferedReader(new InputStreamReader(localSocketConnection.socket.getInputStream()));
                } catch (IOException ioExc) {
                    // Clearing reader stops this thread from using a reader left over from an
                    // earlier session on the shared wrapper.
                    localSocketConnection.reader = null;
                    Message msg = localSocketConnection.handler.obtainMessage();
                    msg.arg1 = 19;
                    localSocketConnection.handler.sendMessage(msg);
                    ioExc.printStackTrace();
                }
                if (localSocketConnection.reader != null) {
                    final Socket sessionSocket = localSocketConnection.socket;
                    try {
                        // The first line is read and dropped; if it is empty or the stream has
                        // already ended, no replies are forwarded.
                        if (!TextUtils.isEmpty(localSocketConnection.reader.readLine())) {
                            while (true) {
                                String line = localSocketConnection.reader.readLine();
                                // null means the meter closed the stream; the loop ends without
                                // any failure being reported.
                                if (line == null)
                                    break;
                                Message msg = localSocketConnection.handler.obtainMessage();
                                msg.arg1 = 18;
                                msg.obj = line;
                                localSocketConnection.handler.sendMessage(msg);
                            }
                        }
                    } catch (IOException localIOException) {
                        localIOException.printStackTrace();
                        // After a RetryTask has run, a lost session is the meter leaving for the
                        // router, which the wifi disconnect reports as success, so only a timeout
                        // fails the request then.
                        if (!sessionSocket.isClosed() && (localIOException instanceof SocketTimeoutException
                                || configRetryCount == 0)) {
                            localSocketConnection.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    deliverResult(false, CODE_CONNECT_METER_FAILED, MSG_CONNECT_METER_FAILED);
                                }
                            });
                        }
                    } finally {
                        try {
                            // Closes this session's own socket even if meterSocket.socket has
                            // since been replaced by a newer session.
                            sessionSocket.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });
        localThread.start();
    }


    private void startNetConfigOnce()
    {
        // configSent makes repeat calls do nothing until it is cleared again.
        if (!this.configSent)
        {
            this.configSent = true;
            new Thread(new ConfigSender(this)).start();
        }
    }

    public static int getConfigRetryCount(WiFiMeter meter)
    {
        return meter.configRetryCount;
    }

    private void retryRouterConnectInstance()
    {
        if ((this.configRetryCount < 6) && (this.requestActive)) {
            new Thread(new RetryTask(this)).start();
            return;
        }
        this.configRetryCount = 0;
        deliverResult(false, CODE_ROUTER_CONNECT_FAILED, MSG_ROUTER_CONNECT_FAILED);
    }

    private void completeFlow()
    {
        this.routerConnecting = false;
        new Thread(new CompletionTask(this)).start();
    }

    /**
     * routerConnecting is cleared first, so the network drop that CompletionTask causes by
     * forgetting the network is not acted on.
     */
    public static void completeFlowFor(WiFiMeter meter)
    {
        meter.routerConnecting = false;
        new Thread(new CompletionTask(meter)).start();
    }

    private void startPairing()
    {
        new Thread(new PairingTask(this)).start();
    }

    public static String getRouterSsid(WiFiMeter meter)
    {
        return meter.routerSsid;
    }

    public static void startNetConfig(WiFiMeter meter)
    {
        // configSent makes repeat calls do nothing until it is cleared again.
        if (!meter.configSent) {
            meter.configSent = true;
            new Thread(new ConfigSender(meter)).start();
        }
    }

    /**
     * Ignored while a request is active. hubSsid and hubPassword become the credentials
     * ConfigSender sends, and all three retry counters restart at 0.
     */
    public void startNetworkConfig(String routerSsid, String routerPassword, String hubSsid, String hubPassword, Callback callback) {
        if (!this.requestActive) {
            this.requestActive = true;
            this.networkCallback = callback;

            this.routerPassword = routerPassword;
            this.routerSsid = routerSsid;
            this.meterPassword = hubPassword;
            this.meterSsid = hubSsid;
            this.connectType = TYPE_NETWORK;
            this.configRetryCount = 0;
            this.wifiRetryCount = 0;
            this.pollCount = 0;
            connectToRouter();
        }
    }

    /**
     * Ignored while a request is active. The bssid argument is used as the password when joining
     * ssid, and the meter credentials keep their earlier values.
     */
    public void startSwitchConfig(String ssid, String bssid, Callback callback)
    {
        if (!this.requestActive) {
            this.requestActive = true;
            this.switchCallback = callback;
            this.routerPassword = bssid;
            this.routerSsid = ssid;
            this.connectType = TYPE_SWITCH_ON;
            this.configRetryCount = 0;
            this.wifiRetryCount = 0;
            this.pollCount = 0;
            connectToRouter();
        }
    }

    /**
     * Only unregisters the receiver; an active request is not ended and no callback runs.
     */
    public void release()
    {
        if (this.receiverRegistered)
        {
            this.receiverRegistered = false;
            this.context.unregisterReceiver(this.wifiReceiver);
        }
    }
}
