/*
 * Shows a privacy-policy consent dialog that cannot be cancelled. Its two buttons only pass
 * "agree" or "not_agree" to the callback, so the caller decides what happens next. onCreateDialog
 * builds the dialog from its layout and wires the views. onResume sizes the window to a share of
 * the screen on every resume. The body is a string resource followed by two red links, and each
 * link opens a web page in CommonWebViewActivity. A lazy view cache keyed by id is emptied when
 * the view is destroyed.
 */
package com.bradevik.landlord.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment

import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.common.activity.web.CommonWebViewActivity
import com.bradevik.componentservice.util.BaseUrlHelper
import com.bradevik.landlord.R

class PrivatePolicyDialog : DialogFragment() {
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Receives AGREE_VALUE or NOT_AGREE_VALUE. If no callback is set, the buttons do nothing.
     */
    var callback: ((value: String) -> Unit)? = null

    private fun setupViews(dialog: Dialog) {
        val tvContent: TextView? = dialog.findViewById(R.id.tv_content)
        val tvNotAgree: TextView? = dialog.findViewById(R.id.tv_not_agree)
        tvNotAgree?.setOnClickListener {
            callback?.invoke(NOT_AGREE_VALUE)
        }
        val tvAgree: TextView? = dialog.findViewById(R.id.tv_agree)
        tvAgree?.setOnClickListener {
            callback?.invoke(AGREE_VALUE)
        }
        // Skipped when the fragment has no activity, which leaves the content text as the layout
        // defines it.
        activity?.let {
            RichTextHelper.fromResource(it, R.string.private_policy)
                .appendText("《隐私政策》")
                .setClickListener {
                    // The page URL is the mobile base URL plus the privacy path, and the title is
                    // passed as a separate extra.
                    val bundle = Bundle()
                    bundle.putString(
                        "url",
                        BaseUrlHelper.getMobileBaseUrl() + "landweb/textprivacy"
                    )
                    bundle.putString("title", "隐私政策")
                    val intent = Intent(activity, CommonWebViewActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                .setForegroundColor(resources.getColor(R.color.color_ee3e43))
                .appendText("《示例用户协议》")
                .setClickListener {
                    // Built the same way as the privacy link, but with the user-agreement path and
                    // title.
                    val bundle = Bundle()
                    bundle.putString(
                        "url",
                        BaseUrlHelper.getMobileBaseUrl() + "landweb/textuser"
                    )
                    bundle.putString("title", "示例用户协议")
                    val intent = Intent(activity, CommonWebViewActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                .setForegroundColor(resources.getColor(R.color.color_ee3e43))
                .applyTo(tvContent)
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mDialog = AppCompatDialog(requireActivity(), R.style.CustomDialog)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // This must come before setupViews, because the views are found on the dialog only after
        // its content is set.
        mDialog.setContentView(R.layout.dialog_private_policy)
        mDialog.setCanceledOnTouchOutside(false)
        // Together with the line above, this keeps both outside touches and the back key from
        // dismissing the dialog.
        isCancelable = false
        setupViews(dialog = mDialog)
        return mDialog
    }

    override fun onResume() {
        super.onResume()

        // Sized here rather than at creation, so the window exists and the size is applied again
        // on each resume.
        val window = dialog?.window
        if (window != null) {
            //获取手机屏幕的宽度和高度
            val width = AppUtils.getDisplayMetrics(activity).widthPixels
            val height = AppUtils.getDisplayMetrics(activity).heightPixels

            //宽度为屏幕的80%，高度为屏幕的60%
            val params = window.attributes
            // A 1080 x 1920 screen gives a window of 864 x 1152 pixels.
            params.width = (width * 0.8f).toInt()
            params.height = (height * 0.6f).toInt()
            window.attributes = params
        }

    }

    companion object {
        const val AGREE_VALUE = "agree"
        const val NOT_AGREE_VALUE = "not_agree"
    }

    /**
     * 清除View缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 缓存View控件
     */
    fun getCachedView(id: Int): View? {
        // Returns the cached view, or finds it in the fragment view and caches it only when it is
        // found.
        var view = viewCache[id]
        if (view != null) {
            return view
        }
        view = getView()?.findViewById(id)
        if (view != null) {
            viewCache[id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that stale views are not returned after the view is recreated.
        clearViewCache()
    }
}
