/*
 * Shows the detail of one violation warning message and lets the user open an appeal page from the
 * toolbar. onCreate sets up the toolbar click handler first, then binds the loading status
 * component so its retry re-runs loadDetail, then loads once. loadDetail posts messageId, appealId
 * and the stored co_id, fills the title, content and protocol link from the result, and adds the
 * single toolbar menu item only when the response carries a non-blank appealId. When the appeal
 * page returns RESULT_OK, the menu is cleared and the detail is fetched again, so the menu
 * reflects the new server state.
 */
package com.bradevik.landlord.message.activitys

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.lzh.compiler.parceler.annotation.Arg
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.AppPreferences
import com.bradevik.basic.widgets.BltToolbar
import com.bradevik.basic.widgets.snackbar.Prompt
import com.bradevik.basic.widgets.snackbar.SnackbarHelper
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.ViolationDetailEntity

// Request code used when opening the appeal page
private const val REQUEST_CODE = 1

@Route(path = "/MessageModule/violationWarningDetailPage")
class ViolationWarningDetailActivity : BltBaseActivity() {

    /**
     * Filled from the route arguments under the key "messageId". If it stays empty, loadDetail
     * only shows a warning and sends no request.
     */
    @Arg("messageId")
    var messageId = ""

    @Arg("appealId")
    var appealId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_violation_warning_detail)
        initToolbar()
        initData()
    }

    private fun initData() {
        val parentView = findViewById<LinearLayout>(R.id.ll_violation_detail)
        // The retry action reloads through the same path as the first load, so both share the menu
        // handling below.
        mLoadingStatusComponent.bind(parentView){
            loadDetail()
        }
        loadDetail()
    }

    private fun loadDetail(){
        if (TextUtils.isEmpty(messageId)) {
            SnackbarHelper.show(this, "未能获取到相关消息，请退出页面重试", Prompt.WARNING)
            return
        }
        // BltRequest builds a POST to Message/getWarningDetail with the message id, the appeal id
        // and the company id read from AppPreferences.
        val request = BltRequest.RequestStarter(this)
                .post("Message/getWarningDetail")
                .param("message_id", messageId)
                .param("appealId", appealId)
                .param("co_id",AppPreferences.getCoId())
                .build()
        request.execute(object : LoadingHttpObserver<ViolationDetailEntity>(mLoadingStatusComponent) {
            override fun onResultOk(result: ViolationDetailEntity?) {
                // The parent call runs before binding, so the loading component handles the
                // success state first.
                super.onResultOk(result)
                // A null result throws here, before any view is touched.
                bindDetail(result!!)
                if(!result.appealId.isNullOrBlank()){
                    // loadDetail can run more than once (retry, or after an appeal), so the size
                    // check keeps the toolbar at one appeal item.
                    if(findViewById<BltToolbar>(R.id.toolbar).menuSize == 0){
                        findViewById<BltToolbar>(R.id.toolbar).addMenuText("申诉")
                    }
                }else{
                    findViewById<BltToolbar>(R.id.toolbar).clearMenus()
                }
            }
        })
    }

    private fun initToolbar() {
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        // The listener ignores which menu item was clicked, since the toolbar carries at most the
        // one item added in loadDetail.
        findViewById<BltToolbar>(R.id.toolbar).setMenuClickListener { _, _ ->
            val bundle = Bundle()
            bundle.putString("appealId", appealId)
            val intent = Intent(this@ViolationWarningDetailActivity,ViolationAppealActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent,REQUEST_CODE)
        }
    }

    private fun bindDetail(detail: ViolationDetailEntity) {
        findViewById<TextView>(R.id.tv_message_title).text = detail.message_title
        findViewById<TextView>(R.id.tv_message_content).text = detail.message_content
        // The protocol name is inserted into the HTML unescaped and shown in the colour #5791EE.
        val protocol = Html.fromHtml("点击此处查看<font color=\"#5791EE\">${detail.protocol_name}</font>")
        findViewById<TextView>(R.id.tv_protocol).text = protocol
        // The click listener is replaced on every bind, so it always opens the web route with the
        // latest protocol title and URL.
        findViewById<TextView>(R.id.tv_protocol).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", detail.protocol_name)
            bundle.putString("url", detail.prorocol_url)
            Router.getInstance().navigateWithBundle("/common/web", bundle)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the appeal page started with REQUEST_CODE triggers a
        // reload.
        if(REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode){
            // Clearing first means a reload that returns a blank appealId leaves no menu, and a
            // non-blank one adds it back once.
            findViewById<BltToolbar>(R.id.toolbar).clearMenus()
            loadDetail()
        }
    }
}
