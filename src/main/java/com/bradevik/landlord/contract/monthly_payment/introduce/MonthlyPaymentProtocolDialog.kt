/*
 * Shows a protocol web page in a dialog fragment with a close button and a sign button.
 * newInstance stores the url in arguments; onViewCreated copies it into url and then calls
 * initViews, which wires both buttons, sets the WebView to half the screen height and loads the
 * page. Tapping sign does not dismiss the dialog; it only forwards the dialog itself to
 * onSignButtonClickListener, so the caller decides what happens next.
 */
package com.bradevik.landlord.contract.monthly_payment.introduce

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import app.loading.LoadingPage

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.bradevik.basic.widgets.ActivityWebViewClient
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.basic.widgets.LollipopFixedWebView
import com.bradevik.landlord.R

class MonthlyPaymentProtocolDialog : DialogFragment(), View.OnClickListener {

    private val loadingStatus = LoadingPage()

    companion object {
        // A null url is allowed; the dialog then opens with nothing loaded.
        fun newInstance(url: String?) = MonthlyPaymentProtocolDialog().apply {
            val bundle = Bundle()
            bundle.putString("url", url)
            arguments = bundle
        }
    }

    interface OnSignButtonClickListener {
        fun onSignButtonClick(dialogFragment: MonthlyPaymentProtocolDialog)
    }

    /**
     * While this is null, taps on the sign button do nothing.
     */
    var onSignButtonClickListener: OnSignButtonClickListener? = null

    /**
     * onViewCreated overwrites this with the "url" argument, so a value set directly before the
     * view is created is replaced.
     */
    var url: String? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(STYLE_NO_TITLE)
        // A ColorDrawable with no color is transparent, so only the inflated layout is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable())
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_monthly_payment_protocol, container, false)
    }

    // WebView 高度为屏幕高度的一半
    private fun adjustWebViewHeight() {
        // context!! throws if the fragment is detached; this runs from onViewCreated, where it is
        // attached.
        val heightPixels = context!!.resources.displayMetrics.heightPixels

        // For example, a 1920-pixel-tall screen gives a 960-pixel WebView; LinearLayout params
        // assume the WebView's parent is a LinearLayout.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (heightPixels * 0.5).toInt()
        )
        requireView().findViewById<LollipopFixedWebView>(R.id.webView).layoutParams = layoutParams
    }

    private fun initViews() {
        requireView().findViewById<ImageView>(R.id.ivCloseDialog).setOnClickListener(this)
        requireView().findViewById<BltTextView>(R.id.bltTvSignProtocol).setOnClickListener(this)

        adjustWebViewHeight()

        loadUrl(url.orEmpty())
    }

    private fun loadUrl(url: String) {
        // Both a null argument (made empty by orEmpty) and an empty string leave the WebView
        // blank.
        if (TextUtils.isEmpty(url)) {
            // 链接为空时不加载
        } else {
            requireView().findViewById<WebView>(R.id.webView).let {
                val settings = it.settings

                settings.builtInZoomControls = true
                settings.setSupportZoom(true)
                settings.setDisplayZoomControls(false)

                it.webChromeClient = WebChromeClient()

                // Zoom settings are applied before the client is set and the url is loaded.
                it.webViewClient = ActivityWebViewClient(activity, url, true)
                // jsbridge 所有跟webview有关的方法都需要添加切面 供神策SDK使用
                JSHookAop.loadUrl(it, url)
                it.loadUrl(url)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        url = arguments?.getString("url")

        initViews()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivCloseDialog -> dismiss()
            // The dialog stays open after the listener is called.
            R.id.bltTvSignProtocol -> onSignButtonClickListener?.onSignButtonClick(this)
        }
    }

}
