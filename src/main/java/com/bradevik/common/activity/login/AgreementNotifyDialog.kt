/*
 * Shows the agreement page in a half-screen WebView and keeps the confirm button disabled for
 * fifteen seconds behind a countdown label. Confirming posts a read flag and, on success, runs
 * agreedCallback and dismisses. Declining logs out through the application and dismisses. The
 * timer starts in onViewCreated and is cancelled in onDestroy.
 */
package com.bradevik.common.activity.login

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import app.callback.LoadingObserver
import com.lzh.compiler.parceler.h_2
import com.lzh.compiler.parceler.annotation.Arg
import com.bradevik.basic.application.BaseApplication
import com.bradevik.basic.net.BltRequest
import com.bradevik.common.R
import kotlinx.android.synthetic.main.dialog_agreement_notify.*
import com.bradevik.basic.utils.AppUtils

class AgreementNotifyDialog : DialogFragment(), View.OnClickListener {
    /**
     * Filled from the "url" argument that AgreementNotifyFragment puts in the arguments bundle; a
     * null value loads an empty URL.
     */
    @Arg("url")
    var agreementUrl: String? = null
    var agreedCallback:(()->Unit)? = null
    private var countDownTimer: CountDownTimer? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_agreement_notify, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        h_2.j(this, arguments)
        //设置webView的高度为屏幕高度的一半
        val layoutParams = webView.layoutParams
        // Half the screen height, e.g. a 1920 px screen gives a 960 px WebView.
        layoutParams.height = AppUtils.getScreenHeight(requireContext()) / 2
        webView.layoutParams = layoutParams
        webView.settings.setSupportZoom(true)
        //设置支持缩放变化
        webView.settings.builtInZoomControls = true
        // 不显示缩放按钮
        webView.settings.displayZoomControls = false
        // 使用宽视口
        webView.settings.useWideViewPort = true
        // With a plain WebViewClient set, links open inside this WebView instead of being handed
        // to another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()
        webView.loadUrl(agreementUrl ?: "")
        tvDisagree.setOnClickListener(this)
        tvAgree.setOnClickListener(this)
        //确认按钮15s可点击
        tvAgree.isEnabled = false
        tvAgree.text = "确认(15s)"
        countDownTimer = object :CountDownTimer(15000L,1000){
            override fun onTick(millisUntilFinished: Long) {
                // Rounds to the nearest second rather than truncating, so a first tick at 14990 ms
                // shows 15s instead of 14s.
                tvAgree.text = "确认(${Math.rint((millisUntilFinished / 1000f).toDouble()).toFloat().toInt()}s)"
            }

            override fun onFinish() {
                // Only now can the user confirm; the colour change marks the enabled state, and
                // the context check skips it once the dialog is detached.
                tvAgree.isEnabled = true
                tvAgree.text = "确认"
                context?.let {
                    tvAgree.setTextColor(ContextCompat.getColor(it, R.color.red_ff3333))
                }
            }

        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun onDestroyView() {
        webView.destroy()
        super.onDestroyView()
    }

    private fun submitProtocolRead(agreed:Boolean){
        val activity = activity ?: return

        if(!agreed){
            (activity.application as BaseApplication).onLogout()
            // With no callback to hand control back to, the host activity is finished after
            // logout.
            if(agreedCallback==null){
                activity.finish()
            }
            dismiss()
            return
        }
        // Reached only when agreed is true, so is_read_ok is sent as 1 here.
        BltRequest.RequestStarter(this).post("Home/readProtocol")
            .addParam("is_read_ok",if(agreed)1 else 0).build()
            .execute(object : LoadingObserver<String>(requireActivity()) {
                // The dialog stays open unless the server reports success.
                override fun onResultOk(result: String?) {
                    agreedCallback?.invoke()
                    dismiss()
                }
            })
    }

    override fun onClick(v: View) {
       if(v == tvAgree){
           submitProtocolRead(true)
       }else if(v== tvDisagree){
           submitProtocolRead(false)
       }
    }
}
