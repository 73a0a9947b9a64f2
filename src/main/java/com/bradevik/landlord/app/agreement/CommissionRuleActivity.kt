/*
 * Shows the commission rule web page with a bottom button whose action depends on the server's
 * protocol state. loadCommissionInfo fetches the state and rule URL, stores the state, relabels
 * the button and loads the page with user query parameters. A tap is routed by the stored state:
 * sign a new protocol, warn that cancelling isn't allowed yet, or confirm and cancel. Signing
 * opens a web page whose return callback reloads the info. The page can also open native or web
 * routes through the "landapp" JavaScript bridge.
 */
package com.bradevik.landlord.app.agreement

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.callback.LoadingObserver
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.bradevik.application.entity.BestProtocolInfo
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.AppPreferences
import com.bradevik.basic.widgets.ActivityWebViewClient
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.basic.widgets.BltToolbar
import com.bradevik.basic.widgets.LollipopFixedWebView
import com.bradevik.componentservice.util.UrlRouter
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.CommissionRuleResp
import okhttp3.HttpUrl

class CommissionRuleActivity : BltBaseActivity(), View.OnClickListener {

    /**
     * Holds the state from the last successful load or cancel response and is read by
     * onSubmitClick. It is 0 until a response arrives.
     */
    private var protocolState: Int = 0

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Only the submit button gets an action, but every click is still passed to the analytics
        // tracker afterwards.
        if (v.id == R.id.bltTvSubmit) {
            onSubmitClick()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_commission_rule)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        initWebView()
        // The lambda is the retry action given to the loading status component, which re-runs the
        // same request as the initial load below.
        mLoadingStatusComponent.bind(
            findViewById<LollipopFixedWebView>(R.id.webView)
        ) { loadCommissionInfo() }
        loadCommissionInfo()
        findViewById<BltTextView>(R.id.bltTvSubmit).setOnClickListener(this)
    }

    private fun createBestProtocol() {
        // Asks the server for a protocol of type 9 and opens the returned web_url in the generic
        // web page. When that page returns, the info is reloaded so the stored state and the
        // button label show the result of signing.
        BltRequest.RequestStarter(this)
            .post("Agreement/createBestProtocol")
            .addParam("protocol_type", 9)
            .build()
            .execute(object : LoadingObserver<BestProtocolInfo?>(this) {
                override fun onResultOk(info: BestProtocolInfo?) {
                    val bundle = Bundle()
                    bundle.putString("url", info?.getWeb_url())
                    Router.getInstance().navigateForCallback("/common/web", bundle) { _, _ ->
                        loadCommissionInfo()
                    }
                }
            })
    }

    private fun loadCommissionInfo() {
        BltRequest.RequestStarter(this)
            .post("User/getFlexibleCommissionInfo")
            .build()
            .execute(object : LoadingHttpObserver<CommissionRuleResp?>(mLoadingStatusComponent) {
                override fun onResultOk(resp: CommissionRuleResp?) {
                    super.onResultOk(resp)
                    if (resp != null) {
                        protocolState = resp.protocolState
                        // The bottom button area is made visible only after a non-null response.
                        findViewById<FrameLayout>(R.id.flBottomContainer).visibility =
                            View.VISIBLE
                        updateSubmitButton(resp)
                        val commissionRuleUrl = resp.commissionRuleUrl
                        if (commissionRuleUrl != null && !commissionRuleUrl.isBlank()) {
                            // HttpUrl.parse returns null for a malformed URL, which skips loading.
                            // The added parameters become, for example,
                            // ?protocol_state=0&protocol_url=...&user_id=...&co_id=..., and OkHttp
                            // adds just the name when a value is null.
                            val httpUrl = HttpUrl.parse(resp.commissionRuleUrl)?.newBuilder()
                                ?.addQueryParameter("protocol_state", resp.protocolState.toString())
                                ?.addQueryParameter("protocol_url", resp.supplementProtocolUrl)
                                ?.addQueryParameter("user_id", AppPreferences.getBltUserId())
                                ?.addQueryParameter("co_id", AppPreferences.getCoId())
                                ?.build()
                            if (httpUrl != null) {
                                findViewById<WebView>(R.id.webView).apply {
                                    val url = httpUrl.toString()
                                    // The same URL is handed to the analytics JS hook before the
                                    // web view loads it.
                                    JSHookAop.loadUrl(this, url)
                                    loadUrl(url)
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * A null response is ignored. Otherwise the new state and label are applied and a "full-year
     * full commission cancelled" success toast is shown.
     */
    private fun cancelFlexibleCommission() {
        BltRequest.RequestStarter(this)
            .post("User/cancelFlexibleCommission")
            .build()
            .execute(object : LoadingObserver<CommissionRuleResp?>(this) {
                override fun onResultOk(resp: CommissionRuleResp?) {
                    if (resp == null) return
                    protocolState = resp.protocolState
                    updateSubmitButton(resp)
                    ToastUtils.showSuccess("取消全年全佣成功！")
                }
            })
    }

    private fun initWebView() {
        findViewById<LollipopFixedWebView>(R.id.webView).run {
            webChromeClient = object : WebChromeClient() {
                // The page title fills the toolbar only when the activity has no title of its own.
                override fun onReceivedTitle(view: WebView, title: String) {
                    if (TextUtils.isEmpty(this@CommissionRuleActivity.title)) {
                        this@CommissionRuleActivity.findViewById<BltToolbar>(R.id.toolbar).setCustomTitle(title)
                    }
                }
            }
            webViewClient = ActivityWebViewClient(this@CommissionRuleActivity)
            // Page scripts reach NativeJsBridge under the name "landapp".
            addJavascriptInterface(NativeJsBridge(this@CommissionRuleActivity), "landapp")
        }
    }

    /**
     * State 0 gets the "go sign contract" label. Every other state gets "cancel full-year full
     * commission", including 1, where a tap only shows the warning.
     */
    private fun updateSubmitButton(resp: CommissionRuleResp) {
        val btn = findViewById<BltTextView>(R.id.bltTvSubmit)
        when (resp.protocolState) {
            0 -> {
                btn.setText("去签署合同")
            }

            else -> {
                btn.setText("取消全年全佣")
            }
        }
    }

    private fun onSubmitClick() {
        // A state other than 0, 1 or 2 makes the tap do nothing.
        when (protocolState) {
            1 -> showSignWarningDialog()
            0 -> createBestProtocol()
            2 -> showCancelConfirmDialog { cancelFlexibleCommission() }
        }
    }

    /**
     * One-button notice saying the agreement was signed less than 3 months ago and that customer
     * service must be contacted to cancel.
     */
    private fun showSignWarningDialog() {
        BltMessageDialog().apply {
            buttonCount = 1
            natureTextColor = ContextCompat.getColor(this@CommissionRuleActivity, R.color.blue_4e8cee)
            natureText = this@CommissionRuleActivity.getString(R.string.confirm)
            message = "您签署该补充约定未满3个月，如需取消，请联系专属客服"
        }.showInManager(supportFragmentManager)
    }

    /**
     * Button index 0 is taken as confirm. The dialog is dismissed whichever button is pressed, and
     * onConfirm runs only for index 0.
     */
    private fun showCancelConfirmDialog(onConfirm: () -> Unit) {
        BltMessageDialog().apply {
            buttonCount = 2
            title = this@CommissionRuleActivity.getString(R.string.tips)
            confirmTextColor = ContextCompat.getColor(this@CommissionRuleActivity, R.color.blue_4e8cee)
            confirmText = this@CommissionRuleActivity.getString(R.string.confirm)
            message = "确定取消全年全佣？"
            setOnButtonClickListener { dialog, index ->
                if (index == 0) {
                    onConfirm.invoke()
                }
                dismissSafely()
            }
        }.showInManager(supportFragmentManager)
    }

    /**
     * Lets page scripts open a route. A null or blank schema is ignored. JavascriptInterface
     * methods are called off the UI thread, so navigation is posted to it. http and https links
     * open in the generic web page, and any other scheme goes to UrlRouter.
     */
    class NativeJsBridge(private val activity: Activity) {
        @JavascriptInterface
        fun openNativePage(schema: String?) {
            if (schema == null || schema.isBlank()) return
            activity.runOnUiThread {
                if (schema.startsWith("http://") || schema.startsWith("https://")) {
                    val bundle = Bundle()
                    bundle.putString("url", schema)
                    Router.getInstance().navigateWithBundle("/common/web", bundle)
                } else {
                    UrlRouter.handleUrlScheme(schema)
                }
            }
        }
    }
}
