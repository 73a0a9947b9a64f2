/*
 * Shows a payment account's bank card and runs one of two verification paths, chosen by the
 * account type that the bankDetail request returns. Personal accounts (type 0) request an SMS
 * code, which starts a two-minute countdown on the code button, and then confirm the bind with the
 * entered code. Company accounts (type 1) apply for a small transfer; when the account is already
 * applying, a modal dialog confirms the transferred amount and serial number. accountResp is set
 * once the detail loads and supplies the card number to the bind and transfer requests, with
 * bankType sent as their type parameter. Submitting requires the agreement tick and first posts
 * the device IP and MAC; only after that succeeds does the type-specific step run.
 */
package com.bradevik.bill.ui.payment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.callback.LoadingObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.toast.ToastUtils
import com.lzh.compiler.parceler.annotation.Arg
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.basic.utils.StringValidator
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.basic.widgets.BltToolbar
import com.bradevik.bill.R
import com.bradevik.bill.entity.PaymentAccountResp
import com.bradevik.bill.entity.PaymentCompanyVerifyApplyResp
import com.bradevik.bill.ui.payment.accounts.PaymentAccountActivityNew
import com.bradevik.bill.ui.payment.bankInfo.UploadBankCardInfoActivity
import com.bradevik.bill.ui.payment.view.PaymentAccountCompanyView
import com.bradevik.bill.ui.payment.view.PaymentAccountPersonView
import device.DeviceUtils

/**
 * 标题：小额打款/打验证短信
 * */
@Route(path = "/billModule/vertifyBankCard")
class PaymentBankVerifyActivity : BltBaseActivity(), View.OnClickListener {

    /**
     * Agreement tick state: it starts false, only the tip icon toggles it, and submitVerify
     * refuses to go on while it is false.
     */
    private var protocolChecked = false
    /**
     * Null until bankDetail returns data; while it is null, submitByAccountType matches neither
     * type and does nothing, and the card number sent in requests is null.
     */
    private var accountResp: PaymentAccountResp? = null
    /**
     * Only one of the two account views is created, chosen by accountType in createAccountView;
     * the other stays null.
     */
    private var personView: PaymentAccountPersonView? = null
    private var companyView: PaymentAccountCompanyView? = null
    /**
     * Kept so onDestroy can cancel a countdown still running when the screen closes.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Sent as "type" with the detail load and with every bind or transfer request; those later
     * requests replace null with an empty string.
     */
    @Arg("bankType")
    var bankType: String? = ""

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks from writing to the code button after the activity is gone.
        countDownTimer?.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_bank_verify)
        BltStatusBarManager(this).run { setStatusBarTintColor(Color.WHITE) }

        findViewById<BltToolbar>(R.id.toolbar)
            .apply {
                // Adds the change-card menu text only when the toolbar has no menu yet, so it is
                // not added a second time.
                if (menuSize <= 0) addMenuText("更换卡号")
                setMenuClickListener { v, index -> openUploadBankCard(v, index) }
            }

        // loadData is handed to the loading component as the block it can call to load again; the
        // call below does the first load directly.
        mLoadingStatusComponent.bind(findViewById<NestedScrollView>(R.id.nsvContainer)) {
            loadData()
        }
        loadData()
        // Both the submit button and the personal view's code button route to onClick, which
        // dispatches them by view id.
        findViewById<BltTextView>(R.id.bltTvVerify).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivTipIcon).setOnClickListener {
            onTipIconClick(it)
        }
    }

    private fun createAccountView(data: PaymentAccountResp) {
        // Type 0 builds the personal view; any other value, not just 1, builds the company view.
        if (data.accountType == 0) {
            //个人
            personView = PaymentAccountPersonView(this)
            // Index 0 puts the account view at the top of the container, above the views already
            // in the layout.
            findViewById<LinearLayout>(R.id.llContainer).addView(personView, 0)
            personView?.bindPaymentAccount(data)
            personView?.findViewById<TextView>(R.id.tvGetVerifyCode)?.setOnClickListener(this)
        } else {
            //企业
            companyView = PaymentAccountCompanyView(this)
            findViewById<LinearLayout>(R.id.llContainer).addView(companyView, 0)
            companyView?.bindData(data)
            // isApply == 1 means a small transfer was already requested, so the
            // amount-confirmation dialog opens right away with the server's prompt.
            if (data.isApply == 1) {
                showTransferValidationDialog(data.promptMsg)
            }
        }

        //隐私协议文字识别
        val protocolTips = StringBuilder()
        // Builds the agree text followed by the protocol names separated by "、"; for names A and B
        // this gives the agree string, then "A、B", after the trailing "、" is cut off below.
        protocolTips.append(resources.getString(R.string.agree))
        data.protocol_list.orEmpty().forEach {
            protocolTips.append(it.protocol_name)
            protocolTips.append("、")
        }
        var content = protocolTips.toString()
        // Only strips a trailing separator; with an empty or missing protocol list there is none
        // and content is just the agree string.
        if (content.endsWith("、")) {
            content = content.substring(0, content.length - 1)
        }
        // Each protocol name is then appended as a coloured, clickable span, and the chain ends on
        // the last span so applyTo receives the whole text.
        RichTextHelper.from(this, content)
            .appendText("")
            .run {
                var span: RichTextHelper.StyledSpan = this
                data.protocol_list.orEmpty().forEach { protocol ->
                    span = span.appendText(protocol.protocol_name)
                        .setForegroundColorRes(R.color.color_4e8cee)
                        .setClickListener { view ->
                            Bundle().also {
                                // The click opens the shared web route with the protocol's name as
                                // title and its URL, the same bundle keys openWebPage uses.
                                it.putString("title", protocol.protocol_name)
                                it.putString("url", protocol.protocol_url)
                                Router.getInstance().navigateWithBundle("/common/web", it)
                            }
                        }
                }
                span
            }
            .applyTo(findViewById(R.id.tvProtocol))
    }

    private fun loadData() {
        BltRequest.RequestStarter(this).post("Lakala/bankDetail")
            .putString("type", bankType)
            .build()
            .execute(object : LoadingHttpObserver<PaymentAccountResp>(mLoadingStatusComponent) {
                override fun onResultOk(data: PaymentAccountResp?) {
                    super.onResultOk(data)
                    // A null body leaves accountResp unset and adds no view, so the type-specific
                    // steps stay inactive.
                    if (data == null) return
                    accountResp = data
                    createAccountView(data)
                }
            })
    }

    private fun openUploadBankCard(v: View, index: Int) {
        val intent = Intent(this, UploadBankCardInfoActivity::class.java)
        // backTag is the extra that confirmBindCard and applySmallAmount read to choose between
        // opening the account list and finishing.
        intent.putExtra("backTag", true)
        startActivity(intent)
    }

    private fun submitByAccountType() {
        // The checks run on the loaded accountResp; a type other than 0 or 1 submits nothing.
        if (accountResp?.accountType == 0) {
            //个人
            submitVerifyCode()
        } else if (accountResp?.accountType == 1) {
            //企业
            applySmallAmount()
        }
    }

    /**
     * 查看协议
     * @param title String
     * @param url String
     */
    private fun openWebPage(title: String, url: String) {
        Bundle().also {
            it.putString("title", title)
            it.putString("url", url)
            Router.getInstance().navigateWithBundle("/common/web", it)
        }
    }

    private fun onTipIconClick(v: View) {
        toggleProtocolCheck()
    }

    /**
     * Flips the state and swaps the icon so the image always matches protocolChecked.
     */
    private fun toggleProtocolCheck() {
        protocolChecked = !protocolChecked
        val res = if (protocolChecked) {
            R.drawable.ic_tip_checked
        } else {
            R.drawable.ic_tip_uncheck
        }
        findViewById<ImageView>(R.id.ivTipIcon).setImageResource(res)
    }

    private fun submitVerify() {
        if (!protocolChecked) {
            ToastUtils.showError("请阅读并同意协议")
            return
        }
        // The nullable lookup allows a layout without this field; the code is only required here
        // for company accounts (type 1), and personal accounts are checked later in
        // submitVerifyCode.
        findViewById<EditText?>(R.id.etVerifyCode)?.apply {
            if (this.text.toString().trim().isEmpty() && accountResp?.accountType == 1) {
                ToastUtils.showWarning("请输入验证码")
                return
            }
        }
        findViewById<EditText?>(R.id.etMobileNumber)?.apply {
            val phoneNumber = this.text.toString()
            // The phone is required only when the account is not personal and isApply is not 1;
            // with accountResp null, "null" differs from "1", so that check counts as true.
            val isCreate = accountResp?.accountType != 0
            val isBackCreate = accountResp?.isApply.toString() != "1"
            if (TextUtils.isEmpty(phoneNumber) && isCreate && isBackCreate) {
                ToastUtils.showError("请输入手机号")
                return
            }
        }
        // The device IP and MAC are posted first, and only a successful response goes on to the
        // verification step.
        val ipAddress = DeviceUtils.getIpAddress(true)
        val netAddressImei = DeviceUtils.getMacAddress(null)
        BltRequest.RequestStarter(this).post("Lakala/registerAppendBehavior")
            .putString("ipAddress", ipAddress)
            .putString("macAddress", netAddressImei)
            .build()
            .execute(object : LoadingObserver<String>(this) {
                override fun onResultOk(data: String?) {
                    //提交校验验证信息 验证码or金额
                    submitByAccountType()
                }
            })
    }

    /**
     * 更新获取验证码的状态
     */
    private fun startCountDown() {
        // Saves the original button caption so onFinish can put it back after the countdown.
        val caption = personView?.findViewById<TextView>(R.id.tvGetVerifyCode)?.text
        personView?.findViewById<TextView>(R.id.tvGetVerifyCode)?.isEnabled = false
        // Runs 120000 ms with one tick per second; the button stays disabled for the whole span,
        // so no second request can start a new timer.
        countDownTimer = object : CountDownTimer(2 * 60 * 1000, 1000) {
            override fun onFinish() {
                personView?.findViewById<TextView>(R.id.tvGetVerifyCode)?.isEnabled = true
                personView?.findViewById<TextView>(R.id.tvGetVerifyCode)?.text = caption
            }

            // Adding 300 ms before dividing keeps a slightly late tick on its whole second: 119720
            // ms gives 120020 / 1000 = 120, shown as "120s".
            override fun onTick(millisUntilFinished: Long) {
                personView?.findViewById<TextView>(R.id.tvGetVerifyCode)?.text =
                    "${(millisUntilFinished + 300) / 1000}s"
            }
        }.start()
    }

    /**
     * 获取验证码
     */
    private fun requestVerifyCode() {
        // Unlike submitVerify, this lookup is non-nullable, so the personal view's layout must
        // contain etMobileNumber.
        val phoneNumber = findViewById<EditText>(R.id.etMobileNumber).text.toString()
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showError("请输入手机号")
            return
        }
        // The format check runs only after the empty check, so each case gets its own message.
        if (!StringValidator.isPhoneNumber(phoneNumber)) {
            ToastUtils.showError("您输入的手机号有误")
            return
        }
        BltRequest.RequestStarter(this).post("Lakala/applyForBindBankCard")
            .putString("bankCardNo", accountResp?.bankCardNo)
            .putString("mobile", phoneNumber)
            .putString("type", bankType ?: "")
            .build()
            .execute(object : LoadingObserver<String>(this) {
                // The countdown starts only after the server accepts the code request, so a failed
                // request leaves the button enabled.
                override fun onResultOk(data: String?) {
                    startCountDown()
                }
            })
    }

    /**
     * 小额打款申请
     */
    private fun applySmallAmount() {
        BltRequest.RequestStarter(this).post("Lakala/applyForSmallAmount")
            .putString("bankCardNo", accountResp?.bankCardNo)
            .putString("type", bankType ?: "")
            .build()
            .execute(object : LoadingObserver<PaymentCompanyVerifyApplyResp>(this) {
                override fun onResultOk(data: PaymentCompanyVerifyApplyResp?) {
                    // The dialog shows the server's message; on confirm, a true backTag opens the
                    // account list without finishing, otherwise the screen finishes.
                    showMessageDialog("提示", data?.message) { _, _ ->
                        if (intent.getBooleanExtra("backTag", false)) {
                            startActivity(Intent(this@PaymentBankVerifyActivity, PaymentAccountActivityNew::class.java))
                        } else {
                            finish()
                        }
                    }
                }
            })
    }

    /**
     * 提交验证码
     */
    private fun submitVerifyCode() {
        // Trimmed, so a code of only spaces is treated as empty and no request is sent.
        val code = findViewById<EditText>(R.id.etVerifyCode).text.toString().trim()
        if (code.isEmpty()) {
            ToastUtils.showWarning("请输入验证码")
            return
        }
        confirmBindCard(code)
    }

    private fun confirmBindCard(verifyCode: String?) {
        BltRequest.RequestStarter(this).post("Lakala/comfirmBindBankCard")
            .putString("bankCardNo", accountResp?.bankCardNo)
            .putString("code", verifyCode)
            .putString("type", bankType ?: "")
            .build()
            .execute(object : LoadingObserver<String>(this) {
                override fun onResultOk(data: String?) {
                    // On success with backTag false, the screen returns RESULT_OK to its caller
                    // before finishing; with backTag true it opens the account list instead.
                    showMessageDialog("提示", "银行卡验证通过") { _, _ ->
                        if (intent.getBooleanExtra("backTag", false)) {
                            startActivity(Intent(this@PaymentBankVerifyActivity, PaymentAccountActivityNew::class.java))
                        } else {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }
            })
    }

    /**
     * 检查银行卡是否匹配
     *
     */
    private fun confirmSmallAmount(dialog: Dialog, pay: String, account: String) {
        // Sends the dialog's first field as authAmt and its second field, the serial number, as
        // orderNo.
        BltRequest.RequestStarter(this).post("Lakala/comfirmSmallAmount")
            .putString("bankCardNo", accountResp?.bankCardNo)
            .putString("authAmt", pay)
            .putString("orderNo", account)
            .putString("type", bankType ?: "")
            .build()
            .execute(object : LoadingObserver<String>(this@PaymentBankVerifyActivity) {
                override fun onResultOk(data: String?) {
                    // On confirm, the result is set before the transfer dialog is dismissed and
                    // the screen finishes, whatever backTag says.
                    showMessageDialog("提示", "银行卡验证通过") { _, _ ->
                        setResult(Activity.RESULT_OK)
                        dialog.dismiss()
                        finish()
                    }
                }
            })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showTransferValidationDialog(msg: String?) {
        // Shows a dialog for entering the transferred amount and the authentication serial number,
        // with the server's prompt as its message.
        val dialog = Dialog(this, R.style.CustomWidthFullDialog)
        dialog.setContentView(R.layout.dialog_transfer_validation)
        val close: ImageView = dialog.findViewById(R.id.baseui_dialog_iv_close)
        val message: TextView = dialog.findViewById(R.id.baseui_dialog_tv_message)
        val input1: EditText = dialog.findViewById(R.id.baseui_dialog_et_input)
        val input2: EditText = dialog.findViewById(R.id.baseui_dialog_et_input2)
        val nature: TextView = dialog.findViewById(R.id.baseui_dialog_tv_nature)
        // setCancelable(false) below means the close icon is the only way to dismiss the dialog
        // without a successful confirmation.
        close.setOnClickListener { v: View ->
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        nature.setOnClickListener {
            if (input1.text.isNullOrEmpty()) {
                ToastUtils.showWarning("汇款金额不能为空")
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // Both fields must be non-empty before confirmSmallAmount runs; each path, including
            // the early returns, reports the click to the analytics helper.
            if (input2.text.isNullOrEmpty()) {
                ToastUtils.showWarning("鉴权序列号不能为空")
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            //汇款金额验证
            confirmSmallAmount(dialog, input1.text.toString(), input2.text.toString())
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        message.text = msg
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Dispatches the code button to requestVerifyCode and the submit button to submitVerify.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvGetVerifyCode -> {
                requestVerifyCode()
            }
            R.id.bltTvVerify -> {
                submitVerify()
            }

        }
        // The analytics call runs after the dispatch for every clicked view, including ids that
        // match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
