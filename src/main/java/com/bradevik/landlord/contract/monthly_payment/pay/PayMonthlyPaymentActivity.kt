/*
 * Pays one monthly-payment bill through Alipay or WeChat. onCreate loads the usable channels,
 * shows the matching options and checks the first visible one. Tapping pay sends the bill id and
 * the checked channel to Order/orderPrepay. With Alipay, the returned sign is paid on a worker
 * thread, and the result goes back through PayResultHandler to the main thread. With WeChat, the
 * request returns an orderInfo token, and success arrives later as a WechatPayEvent on EventBus
 * that must match that token; the activity is subscribed from onCreate until onDestroy.
 */
package com.bradevik.landlord.contract.monthly_payment.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.callback.LoadingObserver
import event.WechatPayEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.lzh.compiler.parceler.annotation.Arg
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.bradevik.basic.entity.PayResult
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.CheckGroupUtils
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.componentservice.entity.PayChannelEntity
import com.bradevik.componentservice.entity.PayEntity
import com.bradevik.componentservice.util.WeChatShareHelper
import com.bradevik.landlord.R
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 月付账单支付页面
 */
@Route(path = "/financeModule/monthlyPaymentPay")
class PayMonthlyPaymentActivity : BltBaseActivity(), View.OnClickListener {

    /**
     * These keys match the extra names that start() puts into the intent. billId is sent as
     * order_id and passed on to the success page.
     */
    @Arg("billId")
    var billId: String? = null

    @Arg("amount")
    var amount: String? = null

    @Arg("payWay")
    var payWay: String? = null

    /**
     * Holds the Alipay and WeChat options, in that order.
     */
    private lateinit var payChannelViews: Array<BltTextView>

    /**
     * Stays null until a WeChat request is sent, and is then compared with incoming
     * WechatPayEvents.
     */
    private var orderInfo: String? = null

    /**
     * Handler() binds to the looper of the thread that builds the activity, so Alipay results are
     * handled on the main thread.
     */
    private val resultHandler = PayResultHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_monthly_payment)
        initViews()
        // The loading component wraps llContainer, and its retry action reloads the channel list.
        mLoadingStatusComponent.bind(findViewById<LinearLayout>(R.id.llContainer)) { loadPayChannels()  }
        loadPayChannels()

        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun loadPayChannels() {
        BltRequest.RequestStarter(this@PayMonthlyPaymentActivity)
                .post("Credit/getPayChannelList")
                .addIntParam("from", 0)
                .build()
                .execute(object : LoadingHttpObserver<List<PayChannelEntity>>(mLoadingStatusComponent) {
                    override fun onResultOk(result: List<PayChannelEntity>) {
                        super.onResultOk(result)
                        // With an empty result both options keep their layout visibility and
                        // nothing gets checked here.
                        if (!AppUtils.isCollectionNotEmpty(result)) return
                        result.forEach {
                            when {
                                ALIPAY == it.id -> findViewById<BltTextView>(R.id.bltTvAlipay).visibility = View.VISIBLE
                                WECHAT == it.id -> findViewById<BltTextView>(R.id.bltTvWechat).visibility = View.VISIBLE
                            }
                        }
                        // The divider between the two options is shown only when both are visible.
                        if ((findViewById<BltTextView>(R.id.bltTvAlipay).visibility == View.VISIBLE) && (findViewById<BltTextView>(R.id.bltTvWechat).visibility == View.VISIBLE)) {
                            findViewById<View>(R.id.viewDivider).visibility = View.VISIBLE
                        } else {
                            findViewById<View>(R.id.viewDivider).visibility = View.GONE
                        }
                        //默认选中第一个可用支付方式
                        if (findViewById<BltTextView>(R.id.bltTvAlipay).visibility == View.VISIBLE) {
                            findViewById<BltTextView>(R.id.bltTvAlipay).isChecked = true
                        } else if (findViewById<BltTextView>(R.id.bltTvWechat).visibility == View.VISIBLE) {
                            findViewById<BltTextView>(R.id.bltTvWechat).isChecked = true
                        }
                    }
                })
    }

    /**
     * 支付宝/微信支付
     * @param payChannel: 支付渠道: 5:支付宝 6：微信
     */
    private fun payWithChannel(payChannel: String?) {
        BltRequest.RequestStarter(this@PayMonthlyPaymentActivity)
                .post("Order/orderPrepay")
                .addParam("order_id", billId)
                .addParam("pay_channel", payChannel)
                .build()
                .execute(object : LoadingObserver<PayEntity>(this@PayMonthlyPaymentActivity) {
                    override fun onResultOk(result: PayEntity?) {
                        // Any channel other than "5" or "6" does nothing. An Alipay reply with an
                        // empty sign also does nothing.
                        when (payChannel) {
                            ALIPAY -> {//支付宝支付
                                if (!TextUtils.isEmpty(result?.sign)) {
                                    runAlipayTask(this@PayMonthlyPaymentActivity, result?.sign!!)
                                }
                            }
                            WECHAT -> {//微信支付
                                result?.let(this@PayMonthlyPaymentActivity::payWechat)
                            }
                        }
                    }
                })
    }

    private fun initViews() {
        BltStatusBarManager(this).setDarkStatusBarTintColorAllPhone(Color.WHITE)
        findViewById<BltTextView>(R.id.bltTvPayImmediately).setOnClickListener(this)
        payChannelViews = arrayOf<BltTextView>(findViewById(R.id.bltTvAlipay), findViewById(R.id.bltTvWechat))
        CheckGroupUtils.bindExclusiveChecked(*payChannelViews)
        findViewById<TextView>(R.id.tvAmount).text = amount
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatPaySuccess(event: WechatPayEvent) {
        if (event.orderInfo == orderInfo) {
            PaySuccessMonthlyPaymentActivity.start(this, billId);
            finish()
        }
    }

    override fun onClick(v: View?) {
        // If no channel is checked, no prepay request is sent, though the click is still tracked
        // below.
        if (v!!.id == R.id.bltTvPayImmediately) {
            when {
                findViewById<BltTextView>(R.id.bltTvAlipay).isChecked -> payWithChannel(ALIPAY)//支付宝支付
                findViewById<BltTextView>(R.id.bltTvWechat).isChecked -> payWithChannel(WECHAT)//微信支付
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * PayTask.payV2 blocks until the user finishes, so each tap starts it on a new thread rather
     * than the main thread.
     */
    private fun runAlipayTask(activity: Activity, sign: String) {
        val runnablePay = Runnable { runAlipayPay(activity, sign, this@PayMonthlyPaymentActivity) }
        val payThread = Thread(runnablePay)
        payThread.start()
    }

    private fun payWechat(payEntity: PayEntity) {
        // The returned token is kept so that onWechatPaySuccess can tell this order's event apart
        // from others.
        orderInfo = WeChatShareHelper.sendPayRequest(this, payEntity.sign)
    }

    /**
     * Runs on the worker thread. The result map is handed to resultHandler instead of touching the
     * UI directly.
     */
    private fun runAlipayPay(activity: Activity, sign: String, payActivity: PayMonthlyPaymentActivity) {
        val payTask = PayTask(activity)
        val result = payTask.payV2(sign, true)
        Log.i("msp", result.toString())

        val msg = Message()
        msg.what = MSG_PAY_RESULT
        msg.obj = result
        payActivity.resultHandler.sendMessage(msg)
    }

    /**
     * Turns the Alipay result status into an outcome. For example, "9000" opens the success page
     * with billId, finishes the activity and shows "支付成功"; "6001" shows "用户取消支付"; any other status
     * shows "支付失败".
     */
    class PayResultHandler(mActivity: PayMonthlyPaymentActivity) : Handler() {

        var activity: PayMonthlyPaymentActivity = mActivity
        var mWeakReference: WeakReference<Activity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_PAY_RESULT) {
                //支付宝支付回调
                val resultMap = msg.obj as Map<String, String>
                val payResult = PayResult(resultMap)
                val resultStatus = payResult.resultStatus
                if (TextUtils.equals(resultStatus, "9000")) {
                    // The success page is opened only while the weak reference still holds the
                    // activity, but the toast is shown either way.
                    if (mWeakReference.get() != null) {
                        PaySuccessMonthlyPaymentActivity.start(mWeakReference.get()!!, activity.billId)
                        mWeakReference.get()?.finish()
                    }
                    AppUtils.showToastMessage("支付成功")
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    AppUtils.showToastMessage("用户取消支付")
                } else {
                    AppUtils.showToastMessage("支付失败")
                }
            }
        }
    }

    companion object {

        /**
         * These ids are compared with PayChannelEntity.id and sent as pay_channel.
         */
        private const val ALIPAY = "5"
        private const val WECHAT = "6"

        private const val MSG_PAY_RESULT = 1
        fun start(context: Context, billId: String?, amount: String?, payWay: String?) {
            val intent = Intent(context, PayMonthlyPaymentActivity::class.java)
            intent.putExtra("billId", billId)
            intent.putExtra("amount", amount)
            intent.putExtra("payWay", payWay)
            context.startActivity(intent)
        }
    }
}
