/*
 * Shows the landlord's account details and runs the verification code flow that confirms a bank
 * card binding. initData fetches landlord info, and showLandlordInfo puts the lazily built
 * PaymentAccountPersonView into llContainer, wires its get-code button and builds the protocol
 * text. Sending a code starts a 120-second countdown that disables that button. Confirming
 * requires the protocol toggle and a non-empty code, then posts the device IP and MAC address, and
 * only after that succeeds submits the code and closes the screen. Every step reads its views from
 * the same accountPersonView instance.
 */
package com.bradevik.bill.ui.payment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.toast.ToastUtils
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.bill.R
import com.bradevik.bill.entity.LandlordInfoResp
import com.bradevik.bill.ui.payment.view.PaymentAccountPersonView
import app.callback.LoadingObserver
import device.DeviceUtils
import kotlinx.android.synthetic.main.activity_message_confirmed.*

@Route(path = "/billModule/vertifyBankCardConfirm")
class PaymentMessageConfirmedActivity : BltBaseActivity() {
    /**
     * 验证码倒计时
     */
    private var countDownTimer: CountDownTimer? = null
    // Built once on first access and reused, so the code field read at confirm and submit is the
    // same one shown after landlord info loads. If confirm is tapped before that, this creates a
    // detached view whose code field is empty, so the empty-code warning stops the flow.
    private val accountPersonViewLazy = lazy {
        PaymentAccountPersonView(this)
    }


    // Starts false and is flipped only by toggleProtocolChecked; confirmBankCardBinding does
    // nothing but warn while it is false.
    private var protocolChecked: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_confirmed)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        bindClickListeners()
        initData()
    }

    private fun bindClickListeners() {
        ivTipIcon.setOnClickListener { toggleProtocolChecked() }
        tvConfirm.setOnClickListener { confirmBankCardBinding() }
    }

    private fun toggleProtocolChecked() {
        protocolChecked = !protocolChecked
        val iconRes = if (protocolChecked) {
            R.drawable.ic_tip_checked
        } else {
            R.drawable.ic_tip_uncheck
        }
        ivTipIcon.setImageResource(iconRes)
    }

    //绑定银行卡 提交确认
    private fun confirmBankCardBinding() {
        if (!protocolChecked) {
            ToastUtils.showError("请阅读并同意协议")
            return
        }
        // Trimmed first, so a code made only of spaces counts as empty.
        val code = accountPersonView.findViewById<EditText>(R.id.etVerifyCode).text.toString().trim()
        if (code.isEmpty()) {
            ToastUtils.showWarning("请输入验证码")
            return
        }
        val ipAddress = DeviceUtils.getIpAddress(true)  // 获取 IP 地址
        val macAddress = DeviceUtils.getMacAddress(null)  // 获取设备 mac 地址

        // submitVerifyCode runs only from this request's success callback, so the code is never
        // submitted unless the IP and MAC post succeeds.
        BltRequest.RequestStarter(this)
            .post("Lakala/registerAppendBehavior")
            .addParam("ipAddress", ipAddress)
            .addParam("macAddress", macAddress)
            .build()
            .execute(object : LoadingObserver<String>(this) {
                override fun onResultOk(result: String?) {
                    submitVerifyCode()
                }
            })
    }

    private fun initData() {
        BltRequest.RequestStarter(this)
            .post("Lakala/getLandlordInfo")
            .build()
            .execute(object : LoadingHttpObserver<LandlordInfoResp>(mLoadingStatusComponent) {
                override fun onResultOk(resp: LandlordInfoResp?) {
                    super.onResultOk(resp)
                    // A null response leaves the container empty, so the get-code button is never
                    // wired.
                    resp ?: return
                    showLandlordInfo(resp)
                }
            })
    }

    /**
     * 发送验证码
     */
    private fun sendVerifyCode() {
        BltRequest.RequestStarter(this)
            .post("Lakala/sendInfoSureCode")
            .build()
            .execute(object : LoadingObserver<String>(this) {
                override fun onResultOk(result: String?) {
                    // The countdown starts only after the server accepts the send, so a failed
                    // request leaves the button enabled for another try.
                    startCountdown()
                }
            })
    }

    /**
     * 提交验证码
     */
    private fun submitVerifyCode() {
        // The code is read again when the earlier request returns, so the value sent is whatever
        // the field holds at that moment.
        val code =
            accountPersonView.findViewById<EditText>(R.id.etVerifyCode).text.toString().trim()
        BltRequest.RequestStarter(this)
            .post("Lakala/submitInfoSureCode")
            .addParam("msgCode", code)
            .build()
            .execute(object : LoadingObserver<String>(this) {
                override fun onResultOk(result: String?) {
                    ToastUtils.showText("验证成功")
                    // The screen closes only on success; a failed submit keeps it open with the
                    // typed code.
                    finish()
                }
            })
    }

    private val accountPersonView: PaymentAccountPersonView
        get() = accountPersonViewLazy.value

    private fun showLandlordInfo(resp: LandlordInfoResp) {

        // Clearing first keeps exactly this one view in the container, since adding the same
        // instance while it is still attached elsewhere would throw.
        llContainer.removeAllViews()
        llContainer.addView(accountPersonView)
        accountPersonView.bindLandlordInfo(resp)
        accountPersonView.findViewById<TextView>(R.id.tvGetVerifyCode).setOnClickListener {
            sendVerifyCode()
        }

        // 拼接协议文案
        val textBuilder = StringBuilder()
        textBuilder.append(resources.getString(R.string.agree))
        resp.protocol_list.forEach {
            textBuilder.append(it?.protocol_name)
            textBuilder.append("、")
        }

        // 去掉最后一个 、
        var text = textBuilder.toString()
        // Every name is followed by "、", so that trailing "、" is dropped. For example, agree +
        // "A、B、" becomes agree + "A、B".
        if (text.endsWith("、")) {
            text = text.substring(0, text.length - 1)
        }
        // 添加到 textview
        var rich = RichTextHelper.from(this, text).appendText("")
        // Each click handler captures its own protocol, so tapping a name opens that protocol's
        // page through openProtocolPage.
        resp.protocol_list.forEach { protocol ->
            rich = rich.appendText(protocol?.protocol_name)
                .setForegroundColorRes(R.color.color_4e8cee)
                .setClickListener {
                    openProtocolPage(protocol)
                }
        }
        rich.applyTo(tvProtocol)
    }

    /**
     * 开始倒计时
     */
    private fun startCountdown() {
        val tvGetVerifyCode =
            accountPersonView.findViewById<TextView>(R.id.tvGetVerifyCode)
        tvGetVerifyCode.isEnabled = false
        // 1000 * 120 is 120000 ms with ticks every 1000 ms, so the button stays disabled for about
        // two minutes.
        countDownTimer = VerifyCodeCountDownTimer(tvGetVerifyCode, 1000 * 120)
        countDownTimer?.start()
    }

    private fun openProtocolPage(protocol: LandlordInfoResp.Protocol?) {
        // A null protocol passes null for both the title and the url.
        openWebPage(protocol?.protocol_name, protocol?.protocol_url)
    }

    private fun openWebPage(title: String?, url: String?) {
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("url", url)
        // The web route receives the page title and address under the bundle keys "title" and
        // "url".
        Router.getInstance().navigateWithBundle("/common/web", bundle)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks that would otherwise keep writing to the code button's TextView
        // after the activity is destroyed.
        countDownTimer?.cancel()
    }

    // Holds the button's TextView, which is set to a seconds label on each tick; onFinish enables
    // it again and restores its label.
    class VerifyCodeCountDownTimer(val view: TextView, millisInFuture: Long) :
        CountDownTimer(millisInFuture, 1000) {
        override fun onFinish() {
            view.isEnabled = true
            view.text = "获取验证码"
        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Adding 300 ms absorbs tick delay before dividing. For example, the first tick with
            // 119998 ms left gives 120298 / 1000 = 120, so the label starts at "120s" rather than
            // "119s".
            view.text = "${(millisUntilFinished + 300) / 1000}s"
        }
    }
}
