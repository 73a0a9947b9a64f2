/*
 * Lets the user search the branches of one bank and returns the chosen branch to the caller. The
 * bank id arrives as the "bankId" extra, and each edit of etSearch posts that id with the trimmed
 * query. A successful reply first passes the query to the adapter for highlighting, then replaces
 * its rows. Tapping a row returns it under "bankInfo" with RESULT_OK, as ChoiceBankActivity does,
 * while tvContactService posts the bank id and current query to a separate endpoint and shows a
 * success toast.
 */
package com.bradevik.bill.ui.payment.bankInfo

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.callback.LoadingObserver

import com.elvalio.baseui.toast.ToastUtils
import com.noober.background.view.BLEditText
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.StatusBarUtils
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.bill.R
import com.bradevik.bill.entity.BranchBankListBean

import response.BltResponse

/**
 * 选择支行
 */
class ChoiceBranchBankActivity : BltBaseActivity() {

    val adapter = ChoiceBranchBankAdapter()
    /**
     * Read once in initView and null when the caller sent no "bankId" extra.
     */
    private var bankId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choice_branch_bank)
        initView()
    }

    private fun initView() {
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        val headBar: LinearLayout = findViewById(R.id.llHeadBar)
        val headBarParams =headBar.layoutParams  as LinearLayout.LayoutParams
        // Pushes the header down by the status-bar height; the cast throws ClassCastException
        // unless the header's parent gives it LinearLayout params.
        headBarParams.setMargins(0,StatusBarUtils.getStatusBarHeight(this),0,0)
        headBar.layoutParams = headBarParams
        bankId = intent.getStringExtra("bankId")
        findViewById<RecyclerView>(R.id.rvBankData).adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            intent.putExtra("bankInfo", adapter.getItem(position))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        val etSearch: BLEditText = findViewById(R.id.etSearch)
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A request goes out on every edit, including one that empties the field, which
                // sends an empty query; a missing bankId is sent as an empty string.
                requestBranchBanks(bankId ?: "", s.toString().trim());
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        findViewById<BltTextView>(R.id.tvContactService).setOnClickListener {
            reportMissingBranch();
        }
    }

    /**
     * 请求获取支行数据
     *
     * @param bankId 银行ID
     * @param searchStr 搜索关键字
     */
    private fun requestBranchBanks(bankId: String, searchStr: String) {
        BltRequest.RequestStarter(this)
            .post("Lakala/getZhihangList")
            .param("bank_id", bankId)
            .param("zhihang", searchStr)
            .build()
            .execute(object : LoadingHttpObserver<BranchBankListBean>(mLoadingStatusComponent) {
                override fun onResultOk(bean: BranchBankListBean?) {
                    super.onResultOk(bean)
                    // The keyword is set before the new rows, and because blank keywords are
                    // ignored, clearing the search keeps the previous highlight.
                    adapter.updateSearchKeyword(searchStr)
                    adapter.setNewData(bean?.list)
                }

                override fun onResultNotOk(result: BltResponse<BranchBankListBean>?) {
                    // Failure handling matches the bank list: release the loading component, then
                    // show the server message if there is one.
                    mLoadingStatusComponent.release()
                    result?.getMessage()?.let { mLoadingStatusComponent.setMessage(it) }
                }
            })
    }

    /**
     * The query is read from etSearch at click time, not taken from the last request, and bankId
     * is passed as is, even when null; only success is handled here, and other outcomes are left
     * to LoadingObserver.
     */
    private fun reportMissingBranch() {
        BltRequest.RequestStarter(this)
                .post("Lakala/notFindzhihang")
                .param("bank_id", bankId)
                .param("zhihang", findViewById<BLEditText>(R.id.etSearch).text.toString().trim())
                .build()
                .execute(object : LoadingObserver<String>(this@ChoiceBranchBankActivity) {
                    override fun onResultOk(s: String?) {
                        ToastUtils.showSuccess("已成功通知管理人员！")
                    }
                })
    }
}
