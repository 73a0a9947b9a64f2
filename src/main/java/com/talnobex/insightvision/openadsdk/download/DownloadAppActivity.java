/*
 * Shows a bottom sheet that describes an app to download, with detail pages, a download button and
 * progress, and drives the shared DownloadManager task for that app. onCreate builds the views and
 * a WebView, sizes the panel with updateLayoutSize and animates its height in. handleIntent then
 * reads an IDataFilter from the extras, finds or creates the matching DownloadTask and, in
 * auto-download mode, registers the activity as a manager listener. Download callbacks filter
 * events with DownloadManager.matches and post numbered messages to the SafeHandler, which
 * onMessage turns into progress, button, finish or relayout updates. Clicks switch pages through
 * showPage and start, pause or resume the task, first asking for confirmation on a mobile network
 * through ConfirmDialog.
 */
package com.talnobex.insightvision.openadsdk.download;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.talnobex.appsdkdex.R;
import com.talnobex.DownloadActionListener;
import com.talnobex.SafeHandler;
import com.talnobex.insightvision.openadsdk.image.util.ImageConfig;
import com.talnobex.insightvision.openadsdk.utils.DimenUtil;
import com.talnobex.DownloadManager;

import support.LookupStrings;
import support.ViewVisibilityUtil;
import support.ClickThrottle;
import support.DownloadRequest;
import support.ConfirmDialog;
import support.SdkContext;
import support.UrlHash;
import support.DownloadTask;
import support.DefaultDownloadTask;
import support.ScreenSizeUtil;
import support.PackageInstallerUtil;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Acts as its own click listener, download listener and handler callback, so one instance receives
 * view taps, manager events and the messages those events post.
 */
public class DownloadAppActivity extends Activity implements View.OnClickListener, DownloadActionListener, SafeHandler.MessageCallback {

    public RelativeLayout rootPanel;
    public RelativeLayout contentPanel;
    public TextView titleTextView;
    public View closeView;
    public View topSeparatorView;
    public View bottomSeparatorView;
    /**
     * Target size of contentPanel in pixels, computed by updateLayoutSize; panelHeight is also the
     * end value of the show animation and the start value of the hide animation.
     */
    public int panelWidth = 0;
    public int panelHeight = 0;
    public ScrollView scrollView;
    public RelativeLayout mainPanel;
    public ImageView appLogoView;
    public TextView appNameView;
    public TextView titleView;
    public TextView detailView;

    public LinearLayout bottomPanel;
    public TextView downloadButton;
    public TextView backLastStepView;
    public ProgressBar progressBar;
    public TextView progressText;

    public RelativeLayout textDetailPanel;
    public TextView functionDetailView;
    public TextView privacyDetailView;
    public TextView permissionDetailView;
    public TextView detailDescView;

    public WebView webView;
    /**
     * -1 matches no page, so the first showPage call always gets past its same-page check.
     */
    public int currentPage = -1;

    /**
     * The task is also kept in DownloadManager.tasks, so a later handleIntent for the same
     * download info finds and reuses it instead of creating another.
     */
    public DownloadTask downloadTask;
    public IDataFilter dataFilter;
    public IDownloadInfoFilter downloadInfo;
    public WeakReference<DownloadAppActivity> activityRef;

    public ValueAnimator showAnimator;
    public ValueAnimator hideAnimator;

    // 宽高
    public int screenWidth;
    public int screenHeight;

    public Context context;
    /**
     * Copy of the logo's drawing cache made in onDownloadStarted and reused as the notification's
     * large icon on later starts.
     */
    public Bitmap cachedIcon;

    public HashMap<String, String> reportParams = new HashMap<>();

    /**
     * Set by ConfirmDownloadClickListener; once true, the mobile-network dialog is no longer shown
     * by this activity.
     */
    public boolean confirmed = false;
    /**
     * Derived in handleIntent from the display-mode extra; when false, the bottom download panel
     * stays hidden and the activity does not register for download events.
     */
    public boolean autoDownload = true;
    /**
     * Detail text that page 0 of showPage builds and then reuses on later visits to that page.
     */
    public String cachedInfoText = "";

    public View barrierView;

    /**
     * Delivers messages back to onMessage; the download callbacks post here instead of updating
     * views themselves.
     */
    public SafeHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fanti_activity_download_app);

        // Application-level context from SdkContext, used for image loading, screen size, toasts
        // and launching apps; the activity itself is used where a window is needed, as for the
        // WebView and the dialog.
        context = SdkContext.getContext();
        handler = new SafeHandler(this);

        rootPanel = findViewById(R.id.rootPanel);
        contentPanel = findViewById(R.id.contentPanel);
        titleTextView = findViewById(R.id.title);
        closeView = findViewById(R.id.novel_banner_ad_close);
        topSeparatorView = findViewById(R.id.topSeparator);
        scrollView = findViewById(R.id.scrollContent);
        mainPanel = findViewById(R.id.mainPanel);
        appLogoView = findViewById(R.id.appLogo);
        appNameView = findViewById(R.id.appName);

        titleView = findViewById(R.id.appDesc);
        detailView = findViewById(R.id.appDetail);

        functionDetailView = findViewById(R.id.functionDetail);
        privacyDetailView = findViewById(R.id.privacyDetail);
        permissionDetailView = findViewById(R.id.permissionDetail);

        textDetailPanel = findViewById(R.id.textDetail);
        detailDescView = findViewById(R.id.detailDesc);
        activityRef = new WeakReference<>(this);

        // The WebView is built in code rather than taken from the layout, and showPage attaches it
        // to contentPanel only when a web detail page opens.
        webView = new WebView(activityRef.get());
        // Height 0 together with BELOW topSeparator and ABOVE bottomSeparator makes RelativeLayout
        // stretch the view over exactly the gap between the two separators.
        RelativeLayout.LayoutParams webParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
        webParams.addRule(RelativeLayout.BELOW, R.id.topSeparator);
        webParams.addRule(RelativeLayout.ABOVE, R.id.bottomSeparator);
        webView.setVisibility(View.GONE);
        webView.setLayoutParams(webParams);
        WebSettings webSettings = webView.getSettings();
        // An exception from any settings call is swallowed and the rest of this block is skipped;
        // the user agent and the clients below are still set.
        try {
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);//关键点
            webSettings.setLoadWithOverviewMode(true);//关键点
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDomStorageEnabled(true);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                webSettings.setSavePassword(false);
            }
            // 禁用数据库存储
            webSettings.setDatabaseEnabled(false);
            webSettings.setNeedInitialFocus(true);
            // https页面中不加载http内容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
        } catch (Exception ignored) {
        }

        // The SDK user agent replaces the default only when it is non-empty; otherwise the WebView
        // keeps its own.
        String ua = SdkContext.getUserAgent();
        if (!TextUtils.isEmpty(ua)) {
            webSettings.setUserAgentString(ua);
        }
        // UrlBlockingWebViewClient returns true for every navigation, so links tapped inside a
        // page do not open, while this class's own loadUrl calls still load.
        webView.setWebViewClient(new UrlBlockingWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient());
        // 设置默认背景色
        webView.setBackgroundResource(R.color.fanti_ykn_elevated_primary_background);
        // The WebView starts loading a looked-up URL while it is still hidden and not attached to
        // any parent.
        String initialUrl = LookupStrings.lookup("");
        JSHookAop.loadUrl(webView, initialUrl);
        webView.loadUrl(initialUrl);

        bottomSeparatorView = findViewById(R.id.bottomSeparator);
        bottomPanel = findViewById(R.id.bottomPanel);
        backLastStepView = findViewById(R.id.backLastStep);
        downloadButton = findViewById(R.id.normalAppDownload);
        progressBar = findViewById(R.id.downloadProgressBar);
        progressText = findViewById(R.id.downloadProgressText);
        barrierView = findViewById(R.id.barrier);

        // Every clickable view routes to this activity's onClick, which dispatches on the view id.
        ViewVisibilityUtil.setOnClickListener(this, rootPanel, functionDetailView, permissionDetailView, privacyDetailView, downloadButton, backLastStepView, closeView, contentPanel, progressText);
        // Passing true applies the width and computes panelHeight without setting the height,
        // leaving the height to the animator; it must run before ofInt reads panelHeight below.
        updateLayoutSize(true);

        // Grows contentPanel's height from 0 to panelHeight over 300 ms through
        // HeightAnimationListener.
        showAnimator = ValueAnimator.ofInt(0, panelHeight);
        showAnimator.setDuration(300);
        if (showAnimationListener == null) {
            showAnimationListener = new HeightAnimationListener(this, LookupStrings.lookup(""));
        }
        showAnimator.addUpdateListener(showAnimationListener);
        showAnimator.start();

        // The intent is handled after the animation has started; if the extras are unusable,
        // handleIntent finishes the activity and the listener ignores further frames because
        // isFinishing is then true.
        handleIntent(getIntent());

        Window window = getWindow();
        // From API 28 the window may draw into the display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }

        applySystemUiVisibility();
    }

    /**
     * Picks system UI flags from the orientation: landscape gets a fixed flag set chosen by API
     * level, and portrait keeps only the stable-layout flag. A null Resources or Configuration
     * counts as portrait, and a missing window or decor view skips the call.
     */
    public final void applySystemUiVisibility() {
        boolean isPortrait = true;
        Resources resources = getResources();
        if (resources != null && getResources().getConfiguration() != null
                && getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            isPortrait = false;
        }
        Window window = getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        if (!isPortrait) {
            decorView.setSystemUiVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? 5895 : 1799);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Binds this activity to one download. Each failed check finishes the activity and returns: a
     * null intent, an extra that is not an IDataFilter, missing download info, or no task.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) {
            finish();
            return;
        }
        Bundle extras = intent.getExtras();
        Serializable serializable = extras.getSerializable(LookupStrings.lookup(""));
        String displayMode = extras.getString(LookupStrings.lookup(""), LookupStrings.lookup(""));
        // autoDownload is true only when the display-mode extra equals the looked-up value; a
        // missing extra falls back to the default passed to getString.
        autoDownload = LookupStrings.lookup("").equals(displayMode);

        // The page index defaults to 0, the summary page, when the extra is absent.
        int displayPage = extras.getInt(LookupStrings.lookup(""), 0);
        if (!(serializable instanceof IDataFilter)) {
            finish();
            return;
        }
        dataFilter = (IDataFilter) serializable;
        downloadInfo = dataFilter.getDownloadInfo();
        if (downloadInfo == null) {
            finish();
            return;
        }

        // showPage runs before the task is resolved, which works because it reads only
        // downloadInfo, dataFilter and views.
        showPage(displayPage);

        // 查找已有的下载任务，没有则新建
        DownloadManager manager = DownloadManager.getInstance();
        IDataFilter filter = this.dataFilter;
        DownloadTask task;
        if (filter != null && filter.getDownloadInfo() != null) {
            IDownloadInfoFilter info = filter.getDownloadInfo();
            task = null;
            // Scans every manager task and keeps the first whose request matches the download
            // info; the task == null test stops later matches from replacing it.
            for (DownloadTask existing : manager.tasks) {
                if (DownloadManager.matches(existing.getRequest(), info) && task == null) {
                    task = existing;
                }
            }
            // With no match, a new DefaultDownloadTask is built around a request whose urlKey is
            // the hash of the download URL. It is wired to the manager's shared listener, added to
            // manager.tasks, given status 0 and announced through onTaskAdded.
            if (task == null) {
                task = new DefaultDownloadTask();
                DownloadRequest request = new DownloadRequest();
                IDownloadInfoFilter newInfo = filter.getDownloadInfo();
                request.url = newInfo.getDownloadUrl();
                request.urlKey = UrlHash.hash(request.url);
                // currentDownloadInfo is set only when a new task is created, not when an existing
                // one is reused.
                manager.currentDownloadInfo = newInfo;
                task.withRequest(request).withListener(manager.downloadListener).build();
                manager.tasks.add(task);
                // The package name is copied only when non-empty, for new and reused tasks alike,
                // so a blank value never overwrites one already on the request.
                if (info != null && !TextUtils.isEmpty(info.getPackageName())) {
                    task.getRequest().packageName = info.getPackageName();
                }
                task.getRequest().setStatus(0);
                manager.downloadListener.onTaskAdded(task.getRequest());
            } else if (info != null && !TextUtils.isEmpty(info.getPackageName())) {
                task.getRequest().packageName = info.getPackageName();
            }
            // The download type is written on every call, whether the task is new or reused.
            task.getRequest().downloadType = filter.getDownloadInfo().getDownloadType();
        } else {
            task = null;
        }
        downloadTask = task;

        if (downloadTask == null) {
            finish();
            return;
        }
        // Without auto-download, the activity keeps the task but does not refresh it, draw the
        // button or listen for events.
        if (!autoDownload) {
            return;
        }
        // refreshState runs before updateDownloadButton so the button reflects the task's current
        // installed, paused or downloading state.
        downloadTask.refreshState();
        updateDownloadButton();

        DownloadManager listenerManager = DownloadManager.getInstance();
        // The contains check prevents a second registration when onNewIntent calls this again,
        // which would deliver each event twice.
        if (!listenerManager.listeners.contains(this)) {
            listenerManager.listeners.add(this);
        }
        // Cleared after showPage, so the next visit to page 0 rebuilds the detail text from
        // downloadInfo.
        cachedInfoText = null;
    }

    /**
     * Switches the sheet between page 0, the app summary, and pages 1 to 3, the function,
     * permission and privacy details. Asking for the page already shown does nothing, so views are
     * not refreshed when handleIntent repeats the same page.
     */
    public final void showPage(int page) {
        if (currentPage == page) {
            return;
        }
        // The bottom download panel and its separator show on every page when autoDownload is true
        // and on none otherwise.
        ViewVisibilityUtil.setVisible(autoDownload, bottomPanel, bottomSeparatorView);

        currentPage = page;
        String title = "";
        String webUrl = "";

        if (page == 0) { // 默认
            titleTextView.setText(LookupStrings.lookup(""));
            ViewVisibilityUtil.setVisible(true, mainPanel, scrollView);
            if (webView != null) {
                ViewVisibilityUtil.setVisible(false, textDetailPanel, webView, backLastStepView);
            }
            String bigImgUrl = downloadInfo.getAppIconUrl();
            appLogoView.setVisibility(View.VISIBLE);
            ImageConfig imageConfig = new ImageConfig.Builder(context).url(bigImgUrl).build();
            // The icon loads asynchronously; ImageLoadCallback sets the bitmap later, or clears it
            // on failure.
            SdkContext.getInstance().imageLoader.load(imageConfig, new ImageLoadCallback(this));

            appNameView.setText(downloadInfo.getAppName());

            String tv = dataFilter.getTitle();
            titleView.setText(tv);
            ViewVisibilityUtil.setVisible(!TextUtils.isEmpty(tv), titleView);

            String detail = "";
            IDownloadInfoFilter downloadInfo = this.downloadInfo;
            // Cached text is used when present. Otherwise each non-empty field among version,
            // update time and developer adds a looked-up label, the value and a newline. With only
            // version and developer set, the result is two lines, and trim drops the last trailing
            // newline.
            if (!TextUtils.isEmpty(cachedInfoText)) {
                detail = cachedInfoText;
            } else if (downloadInfo != null) {
                StringBuilder s = new StringBuilder();
                if (!TextUtils.isEmpty(this.downloadInfo.getAppVersion())) {
                    s.append(LookupStrings.lookup("")).append(this.downloadInfo.getAppVersion()).append("\n");
                }
                if (!TextUtils.isEmpty(this.downloadInfo.getAppUpdateTime())) {
                    s.append(LookupStrings.lookup("")).append(this.downloadInfo.getAppUpdateTime()).append("\n");
                }
                if (!TextUtils.isEmpty(this.downloadInfo.getAppDeveloperName())) {
                    s.append(LookupStrings.lookup("")).append(this.downloadInfo.getAppDeveloperName()).append("\n");
                }
                detail = s.toString().trim();
                cachedInfoText = detail;
            }
            detailView.setText(detail);
            ViewVisibilityUtil.setVisible(!TextUtils.isEmpty(detail), detailView);
            scrollView.scrollTo(0, 0);
        } else {
            // Each of pages 1 to 3 picks a title and a source string from downloadInfo; any other
            // page number leaves both empty.
            if (page == 1) { // 功能
                title = LookupStrings.lookup("");
                webUrl = downloadInfo.getAppIntroduction();
            } else if (page == 2) { // 权限
                title = LookupStrings.lookup("");
                webUrl = downloadInfo.getAppPermissionInfo();
            } else if (page == 3) { // 隐私保护
                title = LookupStrings.lookup("");
                webUrl = downloadInfo.getAppPrivacyUrl();
            }

            boolean useWebView = false;
            // Only the permission and privacy pages can use the WebView, and only when their
            // source starts with the looked-up prefix; the function page always shows its source
            // as plain text.
            if (page == 2 || page == 3) {
                useWebView = webUrl != null && webUrl.startsWith(LookupStrings.lookup(""));
            }
            if (useWebView) {
                if (webView != null) {
                    webView.clearView();
                }

                if (webView != null) {
                    ViewVisibilityUtil.setVisible(true, backLastStepView, webView);
                }

                ViewVisibilityUtil.setVisible(false, scrollView);

                if (webView != null && !TextUtils.isEmpty(webUrl)) {
                    // addView throws if the WebView still has a parent, so it is detached from any
                    // earlier parent before it is added to contentPanel.
                    if (webView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) webView.getParent()).removeView(webView);
                    }
                    contentPanel.addView(webView);
                    JSHookAop.loadUrl(webView, webUrl);
                    webView.loadUrl(webUrl);
                }
            } else {
                // On the text path, the source string itself appears in detailDescView inside the
                // scroll view, with the summary panel and the WebView hidden.
                ViewVisibilityUtil.setVisible(true, textDetailPanel, scrollView, backLastStepView);
                if (webView != null) {
                    ViewVisibilityUtil.setVisible(false, mainPanel, webView);
                }
                titleTextView.setText(title);

                if (webUrl != null) {
                    detailDescView.setText(webUrl);
                }
                // Resets the scroll position left over from the page shown before.
                scrollView.scrollTo(0, 0);
            }
        }
    }

    /**
     * Sets the button from the task state, checked in the order installed, paused, downloading,
     * then idle or failed; the first match wins. While downloading, the progress views replace the
     * button, though the default label is still written to the hidden button.
     */
    public final void updateDownloadButton() {
        if (downloadTask == null) {
            return;
        }

        String text = LookupStrings.lookup("");

        if (downloadTask.isInstalled()) {
            text = LookupStrings.lookup("");
            ViewVisibilityUtil.setVisible(true, downloadButton);
            ViewVisibilityUtil.setVisible(false, progressBar, progressText);
        } else if (downloadTask.isPaused()) {
            text = LookupStrings.lookup("");
            ViewVisibilityUtil.setVisible(true, downloadButton);
            ViewVisibilityUtil.setVisible(false, progressBar, progressText);
        } else if (downloadTask.isDownloading()) {
            // 下载中，显示下载进度
            updateProgress();
        } else {
            // When the task is neither installed, paused nor downloading, the failed label
            // replaces the default only if hasFailed is true.
            if (downloadTask.hasFailed()) {
                text = LookupStrings.lookup("");
            }
            ViewVisibilityUtil.setVisible(true, downloadButton);
            ViewVisibilityUtil.setVisible(false, progressBar, progressText);
        }
        downloadButton.setText(text);
    }

    /**
     * Runs the UI work for codes posted by callbacks and delayed events: 100 and 102 redraw
     * progress, 101 and 103 redraw the button, 104 changes the progress text, 105 finishes and 106
     * reapplies the layout; other codes are ignored.
     */
    @Override
    public final void onMessage(Message msg) {
        if (msg == null) {
            return;
        }
        switch (msg.what) {
            case 100:
            case 102:
                updateProgress();
                break;
            case 101:
            case 103:
                updateDownloadButton();
                break;
            case 104:
                progressText.setText(LookupStrings.lookup(""));
                break;
            case 105:
                finish();
                break;

            case 106:
                updateLayoutSize(false);
                break;
        }
    }

    /**
     * Packs a code and two arguments into a handler message; onMessage reads only what, so the
     * progress shown comes from the task's request, not from arg1 and arg2.
     */
    public final void sendStateMessage(int what, int arg1, int arg2) {
        Message message = handler.obtainMessage(what);
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.obj = null;
        handler.sendMessage(message);
    }

    @Override
    public final void onDownloadEvent(DownloadRequest request) {
        // Drops events for other downloads by matching the request against the download info this
        // activity shows; every download callback below starts with the same check.
        if (!DownloadManager.matches(request, downloadInfo)) {
            return;
        }
        Log.d(LookupStrings.lookup(""), LookupStrings.lookup(""));
    }

    /**
     * 下载进度
     *
     * @param request 下载任务
     * @param current 当前进度
     * @param total   总量
     */
    @Override
    public final void onDownloadProgress(DownloadRequest request, long current, long total) {
        if (!DownloadManager.matches(request, downloadInfo)) {
            return;
        }
        // Posting message 100 moves the progress redraw into onMessage through the handler.
        sendStateMessage(100, (int) current, (int) total);
    }

    @Override
    public final void onInstallStarted(DownloadRequest request, boolean success) {
        if (!DownloadManager.matches(request, downloadInfo)) {
            return;
        }
        Log.d(LookupStrings.lookup(""), LookupStrings.lookup("") + success);
        // Message 104 replaces the progress text once installation starts.
        sendStateMessage(104, 0, 0);
    }

    @Override
    public final void onDownloadFinished(DownloadRequest request, boolean success, long extra, String message) {
        if (!DownloadManager.matches(request, downloadInfo)) {
            return;
        }
        // Message 103 redraws the button so the finished or failed state shows.
        sendStateMessage(103, 0, 0);
        Log.d(LookupStrings.lookup(""), LookupStrings.lookup("") + success + LookupStrings.lookup("") + extra + LookupStrings.lookup("") + message);
    }

    @Override
    public final void onInstallCompleted(DownloadRequest request) {
        if (!DownloadManager.matches(request, downloadInfo)) {
            return;
        }
        // Finishing is delayed 100 ms through message 105; onDestroy drops the message if the
        // activity is already gone by then.
        handler.sendEmptyMessageDelayed(105, 100L);
    }

    @Override
    public final void onTaskAdded(DownloadRequest request) {
        if (!DownloadManager.matches(request, downloadInfo)) {
            return;
        }
        Log.d(LookupStrings.lookup(""), LookupStrings.lookup("") + request);
    }

    @Override
    public final void onDownloadStarted(DownloadRequest downloadRequest) {
        if (!DownloadManager.matches(downloadRequest, downloadInfo)) {
            return;
        }
        // Message 102 switches the view to progress before the notification builder is prepared.
        sendStateMessage(102, 0, 0);
        Log.d(LookupStrings.lookup(""), LookupStrings.lookup(""));

        IDownloadInfoFilter df = downloadInfo;
        if (df == null) {
            return;
        }
        DownloadManager dm = DownloadManager.getInstance();

        String url = df.getDownloadUrl();
        String title = df.getAppName();
        // The large icon comes from the cached copy or, on the first start, from the logo's
        // drawing cache.
        Bitmap largeIcon = this.cachedIcon;
        if (largeIcon == null && appLogoView != null) {
            appLogoView.setDrawingCacheEnabled(true);
            // The cache is null while the logo has not been laid out; the notification then goes without it.
            Bitmap drawingCache = appLogoView.getDrawingCache();
            if (drawingCache != null) {
                // The bitmap is copied because disabling the drawing cache on the next line
                // releases the cached bitmap.
                cachedIcon = drawingCache.copy(Bitmap.Config.ARGB_8888, false);
            }
            appLogoView.setDrawingCacheEnabled(false);
            largeIcon = cachedIcon;
        }

        // A builder is stored only for a non-empty URL, keyed by UrlHash of that URL, the same
        // hash handleIntent stores as the request's urlKey.
        if (!TextUtils.isEmpty(url)) {
            String k = UrlHash.hash(url);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(SdkContext.getContext(), DownloadManager.getNotificationChannelId());
            int icon = SdkContext.getContext().getApplicationInfo().icon;
            // Low priority, indeterminate progress, a single alert and no auto-cancel; the small
            // icon is the host application's icon.
            builder.setSmallIcon(icon)
                    .setContentTitle(title)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setProgress(0, 0, true)
                    .setOnlyAlertOnce(true)
                    .setAutoCancel(false);
            if (largeIcon != null) {
                builder.setLargeIcon(largeIcon);
            }
            dm.notificationBuilders.put(k, builder);
        }
    }

    public ValueAnimator.AnimatorUpdateListener showAnimationListener;
    public ValueAnimator.AnimatorUpdateListener hideAnimationListener;

    /**
     * Reads progress from the task's request, casts it to int for the bar and the label, then
     * hides the button and shows the progress views.
     */
    public final void updateProgress() {
        if (downloadTask == null || downloadTask.getRequest() == null) {
            return;
        }
        int progress = (int) downloadTask.getRequest().progress;
        progressBar.setProgress(progress);
        progressText.setText(LookupStrings.lookup("") + progress + LookupStrings.lookup(""));
        ViewVisibilityUtil.setVisible(false, downloadButton);
        ViewVisibilityUtil.setVisible(true, progressBar, progressText);
    }

    /**
     * Sets contentPanel's height to the animated value on each frame. It holds the activity weakly
     * and ignores frames once the activity is gone or finishing. When mode equals the looked-up
     * string, a height under 10 pixels finishes the activity.
     */
    public static final class HeightAnimationListener implements ValueAnimator.AnimatorUpdateListener {
        public final WeakReference<DownloadAppActivity> activityRef;
        public String mode;

        public HeightAnimationListener(DownloadAppActivity activity, String mode) {
            this.activityRef = new WeakReference<>(activity);
            this.mode = mode;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animation) {
            DownloadAppActivity a = activityRef.get();
            if (a == null || a.isFinishing()) {
                return;
            }
            int value = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = a.contentPanel.getLayoutParams();
            layoutParams.height = value;
            a.contentPanel.setLayoutParams(layoutParams);

            if (LookupStrings.lookup("").equals(mode)) {
                if (value < 10) {
                    a.finish();
                }
            }
        }
    }

    /**
     * Builds a fresh animator from panelHeight down to 0 over 300 ms on each call, but creates the
     * listener only once and reuses it.
     */
    public final void startHideAnimation() {
        hideAnimator = ValueAnimator.ofInt(panelHeight, 0);
        hideAnimator.setDuration(300);
        if (hideAnimationListener == null) {
            hideAnimationListener = new HeightAnimationListener(this, LookupStrings.lookup(""));
        }
        hideAnimator.addUpdateListener(hideAnimationListener);
        hideAnimator.start();
    }

    /**
     * Dispatches on the view id; every path, including the early returns, ends with
     * trackViewOnClick.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rootPanel) {
            // Tapping outside the panel, or on the close view below, starts the hide animation.
            startHideAnimation();
            initReportParams(dataFilter);
        } else if (id == R.id.functionDetail) {
            showPage(1);
        } else if (id == R.id.permissionDetail) {
            showPage(2);
        } else if (id == R.id.privacyDetail) {
            showPage(3);
        } else if (id == R.id.normalAppDownload) {
            if (downloadTask == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // On the download button, a paused task resumes, an installed app opens by package
            // name or a toast shows, and any other state starts after a network check.
            if (downloadTask.isPaused()) {
                downloadTask.resume();
                initReportParams(dataFilter);
            } else if (downloadTask.isInstalled()) {
                String pkg = null;
                if (dataFilter != null && dataFilter.getDownloadInfo() != null) {
                    pkg = dataFilter.getDownloadInfo().getPackageName();
                }
                if (!TextUtils.isEmpty(pkg)) {
                    PackageInstallerUtil.launchApp(context, pkg);
                } else {
                    new Toast(context);
                    Toast.makeText(
                            SdkContext.getContext(),
                            LookupStrings.lookup(""),
                            Toast.LENGTH_SHORT
                    ).show();
                }
                initReportParams(dataFilter);
            } else {
                // With no connected active network, only a toast shows and the task is not
                // started.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) SdkContext.getContext().getSystemService(LookupStrings.lookup(""))).getActiveNetworkInfo();
                boolean isNetConnect = activeNetworkInfo != null && activeNetworkInfo.isConnected();

                if (!isNetConnect) {
                    new Toast(context);
                    Toast.makeText(
                            SdkContext.getContext(),
                            LookupStrings.lookup(""),
                            Toast.LENGTH_SHORT
                    ).show();
                } else {
                    ConnectivityManager cm = (ConnectivityManager) SdkContext.getContext().getSystemService(LookupStrings.lookup(""));
                    boolean confirm = false;
                    if (cm != null) {
                        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                        // Confirmation is needed only when the active network is mobile.
                        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            confirm = true;
                        }
                    }

                    // 移动网络下先弹窗确认
                    if (confirm && !confirmed && !downloadTask.hasFailed()) {

                        initReportParams(dataFilter);
                        final ConfirmDialog dialog = new ConfirmDialog(this, LookupStrings.lookup(""));

                        dialog.titleText.setText(LookupStrings.lookup(""));

                        dialog.messageText.setText(LookupStrings.lookup(""));

                        dialog.cancelButton.setText(LookupStrings.lookup(""));

                        dialog.confirmButton.setText(LookupStrings.lookup(""));

                        dialog.cancelButton.setOnClickListener(new CancelConfirmClickListener(this, dialog));
                        dialog.confirmButton.setOnClickListener(new ConfirmDownloadClickListener(this, dialog));
                        dialog.show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    initReportParams(dataFilter);
                    // Non-mobile networks, or an earlier confirmation or failure, start the task
                    // directly.
                    downloadTask.start();
                }
            }
        } else if (id == R.id.backLastStep) {
            showPage(0);
        } else if (id == R.id.novel_banner_ad_close) {
            startHideAnimation();
            initReportParams(dataFilter);
        } else if (id == R.id.downloadProgressText) {
            if (downloadTask == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The progress text toggles start and pause behind a 500 ms throttle kept in
            // ClickThrottle's static time. With taps at 1000 ms and 1300 ms, the second is dropped
            // and the stored time stays 1000, so a tap at 1600 ms, 600 ms after it, goes through.
            long current = System.currentTimeMillis();
            long timeD = current - ClickThrottle.lastClickTime;
            boolean needIntercept = timeD < 500;
            if (!needIntercept) {
                ClickThrottle.lastClickTime = current;
            }
            if (needIntercept) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (!downloadTask.isDownloading()) {
                Log.d(LookupStrings.lookup(""), LookupStrings.lookup(""));
                downloadTask.start();
                initReportParams(dataFilter);
            } else {
                Log.d(LookupStrings.lookup(""), LookupStrings.lookup(""));
                downloadTask.pause();
                initReportParams(dataFilter);
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Back runs the hide animation instead of the default behavior; super is not called.
     */
    @Override
    public void onBackPressed() {
        startHideAnimation();
    }

    /**
     * Unregisters from the manager first so later download events do not reach this destroyed
     * activity, then tears down the WebView, the animators and any pending handler messages.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadManager.getInstance().listeners.remove(this);
        contentPanel.removeView(webView);
        if (this.webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(LookupStrings.lookup(""), null);
            }
            webView.stopLoading();
            webView.onPause();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        // 释放所有的动画
        if (hideAnimator != null) {
            hideAnimator.cancel();
            hideAnimator.removeAllUpdateListeners();
            hideAnimator = null;
        }

        // Removing the update listeners also drops the references the animators hold to
        // HeightAnimationListener.
        if (showAnimator != null) {
            showAnimator.cancel();
            showAnimator.removeAllUpdateListeners();
            showAnimator = null;
        }

        if (handler != null) {
            // A null token removes every pending message, including a delayed finish (105) or
            // relayout (106).
            handler.removeCallbacksAndMessages(null);
        }

        Log.d(LookupStrings.lookup(""), LookupStrings.lookup(""));
    }

    /**
     * A new intent re-binds the activity through handleIntent; showPage skips its work if the
     * requested page is already showing.
     */
    @Override
    public void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Recomputes the panel size from the screen size and returns early when width and height equal
     * the last values. The fields start at 0, so the first call proceeds unless the screen reports
     * both sizes as 0.
     */
    public final void updateLayoutSize(boolean initializeHeight) {
        applySystemUiVisibility();

        int sw = ScreenSizeUtil.getScreenWidth(context);
        int sh = ScreenSizeUtil.getScreenHeight(context);

        Log.d(LookupStrings.lookup(""), LookupStrings.lookup("") + sw + LookupStrings.lookup("") + sh);
        if (sw == screenWidth && sh == screenHeight) {
            return;
        }

        screenWidth = sw;
        screenHeight = sh;

        panelHeight = (int) (screenHeight * 0.7f);

        SdkContext.updateScreenInfo();

        // Landscape caps the width at 375 dp and the height at the smaller of 80% of the screen
        // and 500 dp, and hides the barrier. Portrait uses the full width and 55% of the height
        // and shows the barrier; a 1080 x 2400 portrait screen gives 1080 x 1320.
        if (screenWidth > screenHeight) {
            panelWidth = Math.min(screenWidth, DimenUtil.dp2px(context, 375.0f));
            int maxHeight = Math.min((int) (screenHeight * 0.8f), DimenUtil.dp2px(context, 500.0f));
            panelHeight = maxHeight;

            ViewVisibilityUtil.setVisible(false, barrierView);
        } else {
            panelWidth = screenWidth;
            panelHeight = (int) (screenHeight * 0.55f);

            ViewVisibilityUtil.setVisible(true, barrierView);
        }

        ViewGroup.LayoutParams params = contentPanel.getLayoutParams();
        params.width = panelWidth;

        // When initializeHeight is true, only the width is applied and the height is left to the
        // show animator.
        if (!initializeHeight) {
            params.height = panelHeight;
        }


        contentPanel.setLayoutParams(params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Relayout is deferred 100 ms through message 106 rather than done inside this callback.
        handler.sendEmptyMessageDelayed(106, 100L);
    }

    public final void initReportParams(IDataFilter filter) {
        if (filter == null) {
            return;
        }
        if (reportParams == null) {
            reportParams = new HashMap<>();
            IDownloadInfoFilter info = filter.getDownloadInfo();
            if (info != null) {
                reportParams.put(LookupStrings.lookup(""), info.getDownloadUrl());
                reportParams.put(LookupStrings.lookup(""), info.getPackageName());
                HashMap<String, String> customParams = filter.getReportParamsMap();
                if (customParams != null) {
                    reportParams.putAll(customParams);
                }

                reportParams.put(LookupStrings.lookup(""), info.getDownloadType());
            }
        }
    }
}
