/*
 * Shows a monthly-payment introduction page fetched from the server in a WebView and then lets the
 * user sign a protocol. onCreate inflates the layout, initViews binds the loading component and
 * configures the WebView, and requestIntroduce posts the entrance value, stores the response in
 * introduceResp and loads its url. The apply button calls createBestProtocol, which saves the
 * returned contract id in protocolNo and opens the "/common/web" route with the returned web url.
 * A successful result from that route opens the bill list with 3; any other result shows a wait
 * dialog. A later activity result with request code 1 re-checks the sign status using the stored
 * protocolNo.
 */
package com.bradevik.landlord.contract.monthly_payment.introduce

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.collection.ArrayMap

import app.callback.LoadingObserver

import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.toast.ToastUtils
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.BackgroundLibrary
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.bradevik.application.entity.BestProtocolInfo
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.GsonUtil
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.basic.widgets.LollipopFixedWebView
import com.bradevik.landlord.R
import com.bradevik.landlord.contract.monthly_payment.bill_list.MonthlyPaymentBillListActivity
import com.bradevik.landlord.entity.AgreementSignStatus
import com.bradevik.landlord.entity.resp.MonthlyPayIntroduceResp
import response.BltResponse

@Route(path = "/financeModule/monthlyPaymentIntroduce")
class MonthlyPayIntroduceActivity : BltBaseActivity(), View.OnClickListener {

    companion object {
        fun start(from: Context, entrance: Int) {
            from.startActivity(Intent(from, MonthlyPayIntroduceActivity::class.java).apply {
                putExtra("entrance", entrance)
            })
        }
    }

    /**
     * Defaults to 1 when no value is supplied; requestIntroduce sends it with setEntrance.
     */
    @Arg(value = "entrance")
    var entrance = 1

    /**
     * Stays null until the introduce request succeeds; the reload lambda in initViews uses null to
     * choose between re-requesting and reloading the url.
     */
    private var introduceResp: MonthlyPayIntroduceResp? = null

    /**
     * Set from contract_id in createBestProtocol and sent as protocol_no by checkSignStatus;
     * onActivityResult skips the status check while it is null or blank.
     */
    private var protocolNo: String? = null

    /**
     * A wide viewport with overview mode fits the page to the screen width; zoom works by gesture
     * while the on-screen zoom buttons stay hidden.
     */
    private fun initWebView() {
        findViewById<LollipopFixedWebView>(R.id.webView).apply {
            settings.apply {
                this.useWideViewPort = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                loadWithOverviewMode = true
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true //开启DOM
                builtInZoomControls = true
                setDisplayZoomControls(false);//隐藏系统自带的缩放按钮
            }
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Ends the loading state that requestIntroduce starts with showLoadingPage
                    // after it calls loadUrl.
                    mLoadingStatusComponent.showDataPage()
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // The check is true when request is null or targets the main frame, so a
                    // failed sub-resource such as an image does not replace the page with the
                    // error view.
                    if (request?.isForMainFrame != false) {
                        mLoadingStatusComponent.showErrorPage()
                    }
                }

                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    // Any certificate error cancels the load instead of proceeding.
                    handler.cancel()
                }
            }
            webChromeClient = WebChromeClient()
        }
    }

    private fun requestIntroduce() {
        // LoadingHttpObserver is tied to mLoadingStatusComponent, so the loading, data and error
        // states for this request go through that component.
        BltRequest.RequestStarter(this)
            .post("Compact/compactIntroduce")
            .setEntrance(entrance)
            .build()
            .execute(object : LoadingHttpObserver<MonthlyPayIntroduceResp>(mLoadingStatusComponent) {
                override fun onResultOk(resp: MonthlyPayIntroduceResp?) {
                    introduceResp = resp
                    // The page loads only when the url is non-empty; the apply button below is
                    // shown on any successful result, even without a url.
                    if (TextUtils.isEmpty(introduceResp?.url).not()) {
                        findViewById<WebView>(R.id.webView).apply {
                            JSHookAop.loadUrl(this, introduceResp?.url.orEmpty())
                            loadUrl(introduceResp?.url.orEmpty())
                        }
                        // The loading page stays up until onPageFinished switches to the data
                        // page.
                        mLoadingStatusComponent.showLoadingPage()
                    }
                    findViewById<BltTextView>(R.id.bltTvApply).visibility = View.VISIBLE

                }

                override fun onResultNotOk(response: BltResponse<MonthlyPayIntroduceResp>?) {
                    // introduceResp stays null here, so the reload lambda from initViews will
                    // request the introduction again; the server message is shown only when
                    // present.
                    mLoadingStatusComponent.release()
                    response?.message?.let {
                        mLoadingStatusComponent.setMessage(it)
                    }

                }
            })
    }

    private fun checkSignStatus() {
        // Uses protocol type 22, the same type createBestProtocol requests.
        BltRequest.RequestStarter(this)
            .post("Agreement/checkSignStatus")
            .addIntParam("protocol_type", 22)
            .addStringParam("protocol_no", protocolNo)
            .build()
            .execute(object : LoadingObserver<AgreementSignStatus>(this) {
                override fun onResultOk(sign: AgreementSignStatus?) {
                    // Only signState 1 counts as signed; any other value, or a null response,
                    // shows the wait dialog.
                    if (sign?.signState == 1) {
                        ToastUtils.showSuccess("操作成功！")
                        // Unlike signCompact, this path does not finish the activity, so Back
                        // returns here.
                        MonthlyPaymentBillListActivity.start(this@MonthlyPayIntroduceActivity, 3)
                    } else {
                        showMessageDialog(
                            "提示", "如已显示签署成功，状态未改变，请耐心等待，合同正在生成中..."
                        )
                    }
                }
            })
    }

    private fun signCompact() {
        BltRequest.RequestStarter(this)
            .post("Compact/signCompactProtocol")
            .build()
            .execute(object : LoadingObserver<String>(this) {
                // finish() runs after the bill list is started, so Back from the bill list does
                // not return to this page.
                override fun onResultOk(result: String?) {
                    AppUtils.showToastMessage("签署成功！")
                    MonthlyPaymentBillListActivity.start(this@MonthlyPayIntroduceActivity, 3)
                    finish()
                }
            })
    }

    private fun initViews() {
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        findViewById<BltTextView>(R.id.bltTvApply).setOnClickListener(this)
        // The bound lambda is the reload action: it requests the introduction when no response
        // exists yet; otherwise it only reloads the stored url.
        mLoadingStatusComponent.bind(findViewById<LollipopFixedWebView>(R.id.webView)) {
            if (introduceResp == null) requestIntroduce() else {
                if (TextUtils.isEmpty(introduceResp?.url).not()) {
                    findViewById<WebView>(R.id.webView).apply {
                        JSHookAop.loadUrl(this, introduceResp?.url.orEmpty())
                        loadUrl(introduceResp?.url.orEmpty())
                    }
                }
            }
        }
        initWebView()
    }

    private fun createBestProtocol() {
        // Inside the observer and the callback lambda, this does not refer to the activity, so
        // owner keeps it for starting the bill list.
        val owner = this
        // A missing protocolNo becomes an empty string, so the JSON sent as extParam always
        // contains the protocol_no key.
        val extParam = ArrayMap<String, String>().also {
            it["protocol_no"] = introduceResp?.protocolNo.orEmpty()
        }
        BltRequest.RequestStarter(this).post("Agreement/createBestProtocol")
            .addIntParam("protocol_type", 22)
            .addStringParam("extParam", GsonUtil.getGson().toJson(extParam))
            .build().execute(object : LoadingObserver<BestProtocolInfo>(this) {
                override fun onResultOk(data: BestProtocolInfo?) {
                    // Returns early when data is null or when activity is null.
                    data ?: return
                    activity ?: return
                    // Stored before navigating so that onActivityResult and checkSignStatus can
                    // look up this contract later.
                    protocolNo = data.contract_id
                    val bundle = Bundle()
                    bundle.putString("url", data.web_url)
                    Router.getInstance().navigateForCallback(
                        "/common/web",
                        bundle
                    ) { resultCode, _ ->
                        if (resultCode == Activity.RESULT_OK) {
                            ToastUtils.showSuccess("操作成功！")
                            MonthlyPaymentBillListActivity.start(owner, 3)
                        } else {
                            showMessageDialog(
                                "提示",
                                "如已显示签署成功，状态未改变，请耐心等待，合同正在生成中..."
                            )
                        }
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 is handled, and only once createBestProtocol has stored a protocol
        // number.
        if (requestCode == 1) {
            if (!protocolNo.isNullOrBlank()) {
                checkSignStatus()
            }
        }
    }

    override fun onClick(v: View?) {
        // v!! throws if the view is null.
        when (v!!.id) {
            R.id.bltTvApply -> {
                createBestProtocol()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView, so it is in place before the layout is
        // inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_monthly_pay)
        // initViews runs first so the loading component is bound to the WebView before
        // requestIntroduce's observer uses it.
        initViews()
        requestIntroduce()
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy.
        findViewById<WebView>(R.id.webView).destroy()
        super.onDestroy()
    }

}
