/*
 * Shows a prepayment summary for one bill or several and starts payment for its order. The
 * isSinglePay argument decides whether a single-bill or multi-bill view goes into flContainer; a
 * single bill with no nextPayAmount shows a message instead and hides the bottom pay bar. The pay
 * button routes to the payment module, and a RESULT_OK there is passed back to this screen's
 * caller. The toolbar menu opens the bill page as a web view.
 */
package com.bradevik.bill.ui.living

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lzh.compiler.parceler.annotation.Arg
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.elvalio.baseui.toast.ToastUtils
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppPreferences
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.basic.widgets.BltToolbar
import com.bradevik.bill.R
import com.bradevik.bill.entity.MultiPrepayResp
import com.bradevik.bill.entity.SinglePrepayResp
import okhttp3.HttpUrl

class LivingPayActivity : BltBaseActivity(), View.OnClickListener {

    /**
     * When non-empty, replaces the built default text shown for a single bill with nothing to pay.
     */
    @Arg("message")
    var message : String? = null

    @Arg("data")
    var multiPrepayResp : MultiPrepayResp? = null

    @Arg("single")
    var singlePrepayResp : SinglePrepayResp? = null

    /**
     * 1 selects the single-bill layout; any other value selects the multi-bill one.
     */
    @Arg("isSinglePay")
    var singlePay : Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_living_pay)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        findViewById<BltTextView>(R.id.bltTvPay).setOnClickListener(this)
        //跳转账单页
        findViewById<BltToolbar>(R.id.toolbar).setMenuClickListener { _, _ ->
            //打开账单页
            val billUrl = AppPreferences.getBillUrl()
            // With no bill URL saved, the menu does nothing.
            if (billUrl.isNullOrEmpty()) {
                return@setMenuClickListener
            }
            var url: HttpUrl? = HttpUrl.parse(billUrl)
            // Common query params are added to the parsed URL before it goes to the web route as a
            // string.
            url = AppUtils.addCommonQueryParams(this, url)
            val bundle = Bundle()
            bundle.putString("title", "我的账单")
            bundle.putString("url", url.toString())
            Router.getInstance().navigateWithBundle("/common/web", bundle)

        }

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        if(singlePay == 1){
            //是否为空合同单
            if(singlePrepayResp?.nextPayAmount == null){
                val view = layoutInflater.inflate(R.layout.part_no_data, findViewById<FrameLayout>(R.id.flContainer), false)
                val tv = view.findViewById<TextView>(R.id.tv_message)
                // Null parts become empty; with houseInfo "A" and feeName "B" the text starts
                // "A的B目前暂无支付订单".
                tv.text = if(message.isNullOrEmpty()) "${singlePrepayResp?.houseInfo ?: ""}的${singlePrepayResp?.feeName ?: ""}目前暂无支付订单，其他账单是否继续支付?" else message
                findViewById<FrameLayout>(R.id.flContainer).addView(view,FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                ))
                findViewById<FrameLayout>(R.id.flBottom).visibility = View.GONE
                // Returning here leaves no pay button visible, so startPayment cannot run for an
                // empty single bill.
                return
            }
            val singleView = LivingPaySingleView(this)
            singleView.singlePrepayResp = singlePrepayResp
            findViewById<FrameLayout>(R.id.flContainer).addView(singleView, params)
        }else{
            val multiView = LivingPayMultiView(this)
            multiView.multiPrepayResp = multiPrepayResp
            findViewById<FrameLayout>(R.id.flContainer).addView(multiView, params)
        }

    }


    private fun startPayment() {
        val bundle = Bundle()
        bundle.putString("billType", "12")
        // The multi order id is used whenever multiPrepayResp is set, otherwise the single one;
        // billType is always "12".
        bundle.putString("billId", if (multiPrepayResp != null) multiPrepayResp?.lifepaymentOrderId else singlePrepayResp?.lifepaymentOrderId)
        bundle.putString("title", "生活缴费")
        Router.getInstance().navigateForCallback(
            "/payModule/payViewController",
            bundle
        ) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                ToastUtils.showSuccess("恭喜支付成功！")
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }


    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.bltTvPay -> {
                startPayment()
            }
            else -> {}
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
