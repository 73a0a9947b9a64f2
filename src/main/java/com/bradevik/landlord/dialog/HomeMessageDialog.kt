/*
 * Shows a dialog that cannot be cancelled, built from a HomePageMessageDialogResp. The text of
 * each content item is joined with blank lines and written into the base dialog's message
 * TextView. Items that carry a urlscheme become clickable and send the scheme to UrlRouter. The
 * resp field has to be set before the view is created. A map of views by id is filled lazily by
 * getCachedView and emptied when the view is destroyed.
 */
package com.bradevik.landlord.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.elvalio.baseui.dialog.BltMessageDialog
import com.bradevik.basic.R
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.componentservice.util.UrlRouter
import com.bradevik.landlord.entity.resp.HomePageMessageDialogResp

class HomeMessageDialog : BltMessageDialog() {
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    var resp: HomePageMessageDialogResp? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        // Without a response, nothing is written to the message view.
        val dialogResp = resp ?: return
        val normalAlert = dialogResp.normalAlert
        val contents = StringBuilder()
        // 先拼接纯文本
        normalAlert?.content?.run {
            if (this.isNotEmpty()) {
                forEach {
                    contents.append(it.text).append("\n\n")
                }
            }
        }
        // 去掉末尾多余的换行
        val msg = if (contents.endsWith("\n\n")) {
            contents.substring(0, contents.length - 2)
        } else contents.toString()
        // 再处理有Url的Span
        var textBuilder = RichTextHelper.from(
            context!!,
            msg
        ).appendText("")
        // Each item with a urlscheme marks its own text, already in the joined text, as a
        // clickable span; nothing is appended.
        normalAlert?.content?.run {
            if (this.isNotEmpty()) {
                forEach {
                    if (!TextUtils.isEmpty(it.urlscheme)) {
                        textBuilder = textBuilder?.appendText(it.text)
                            ?.setClickListener { v -> onUrlClick(it, v) }
                    }
                }
            }
        }
        textBuilder?.applyTo(view.findViewById<TextView>(R.id.baseui_dialog_tv_message))
    }

    /**
     * 点击Url跳转
     */
    private fun onUrlClick(contentResp: HomePageMessageDialogResp.NormalAlertBean.ContentResp?, view: View) {
        UrlRouter.handleUrlScheme(contentResp?.urlscheme)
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
        // Returns the cached view or looks it up in the current fragment view. A view is cached
        // only when found, so a miss is looked up again on the next call.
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
        // Cleared so that views from a destroyed layout are not returned after the view is
        // recreated.
        clearViewCache()
    }
}
