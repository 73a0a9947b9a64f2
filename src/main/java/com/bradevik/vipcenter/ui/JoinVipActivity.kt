/*
 * Lets a user sign up for the membership service. On start it fetches a service URL and shows it
 * in the WebView. The sign button creates an agreement from the optional invite code and opens it
 * in the shared web page. When that page returns, the sign status is queried, and only a status of
 * "1" moves on to the charge detail page and closes this screen. The loading status component
 * wraps the container, so a failed first load can be retried with the same URL request.
 */
package com.bradevik.vipcenter.ui

import android.os.Bundle
import app.callback.LoadingObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.GsonUtil
import com.bradevik.basic.widgets.LollipopFixedWebView
import com.bradevik.vipcenter.R
import com.bradevik.vipcenter.entity.BestProtocolInfo
import com.bradevik.vipcenter.entity.GZJoinVipResp
import com.bradevik.vipcenter.entity.SignStatusResp
import kotlinx.android.synthetic.main.activity_join_vip.*

@Route(path = "/memberCenterModule/gzApplyVipPage")
class JoinVipActivity : BltBaseActivity() {

    private fun initView() {
        BltStatusBarManager(this).setStatusBarTintColor(-1)
        // Failed or empty loads show the component's state over llContainer, and its retry action
        // reruns loadMemberServiceUrl.
        mLoadingStatusComponent.bind(
            llContainer
        ) { loadMemberServiceUrl() }
        tvSign.setOnClickListener {
            requestBestProtocol(etInviteCode.text.toString())
        }
        loadMemberServiceUrl()
    }

    private fun requestBestProtocol(inviteCode: String) {
        val params: MutableMap<String, Any?> = HashMap()
        // extParam is sent only for a non-empty code, as a JSON string; for code A12 it becomes
        // {"invite_operator_id":"A12"}.
        if (inviteCode.isNotEmpty()) {
            val extraParams: MutableMap<String, String> = HashMap()
            extraParams["invite_operator_id"] = inviteCode
            params["extParam"] = GsonUtil.getGson().toJson(extraParams)
        }
        params["protocol_type"] = "24"
        BltRequest.RequestStarter(this)
            .post("Agreement/createBestProtocol")
            .params(params)
            .build().execute(object : LoadingObserver<BestProtocolInfo>(this) {
                override fun onResultOk(data: BestProtocolInfo) {
                    val bundle = Bundle()
                    bundle.putString("url", data.web_url)
                    // Check the sign status once the agreement page returns
                    Router.getInstance().navigateForCallback(
                        "/common/web",
                        bundle
                    ) { _, _ -> checkSignStatus() }
                }
            })
    }

    private fun loadMemberServiceUrl() {
        BltRequest.RequestStarter(this)
            .post("Platformservice/signPlatformDetail")
            .build()
            .execute(object :
                LoadingHttpObserver<GZJoinVipResp>(mLoadingStatusComponent) {
                override fun onResultOk(data: GZJoinVipResp) {
                    super.onResultOk(data)
                    // An empty URL skips loading the WebView, so the page stays blank.
                    if (data.memberServiceUrl.isNotEmpty()) {
                        val webView = findViewById<LollipopFixedWebView>(R.id.webView)
                        JSHookAop.loadUrl(webView, data.memberServiceUrl)
                        webView.loadUrl(data.memberServiceUrl)
                    }
                }
            })
    }

    private fun checkSignStatus() {
        BltRequest.RequestStarter(this)
            .post("Platformservice/checkPlatformSignStatus")
            .build().execute(object : LoadingObserver<SignStatusResp>(this) {
            override fun onResultOk(data: SignStatusResp) {
                // Any other status leaves the user on this page, where they can tap sign again.
                if (data.status == "1") {
                    Router.getInstance().navigateTo("/memberCenterModule/gzVipChargeDetailPage")
                    finish()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_join_vip)
        initView()
    }
}
