/*
 * Shows a bank list fetched from the server and hands the bank the user taps back to the calling
 * activity. onCreate sets the layout and attaches the adapter, then a POST request loads the
 * banks, and a successful reply replaces the adapter's rows. A tap puts that row's item into the
 * result under "bankInfo" with RESULT_OK and finishes, so the result only reaches a caller that
 * started this activity for a result.
 */
package com.bradevik.bill.ui.payment.bankInfo

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.bill.R
import com.bradevik.bill.entity.BankListBean

import response.BltResponse

/**
 * 选择银行
 */
class ChoiceBankActivity : BltBaseActivity() {

    val adapter = ChoiceBankAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chioce_bank)
        initView()
    }

    private fun initView() {
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        findViewById<RecyclerView>(R.id.rvBankData).adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            // The tapped item is read from the adapter's current data, and putExtra only compiles
            // because BankInfoBean is Serializable or Parcelable.
            intent.putExtra("bankInfo", adapter.getItem(position))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        loadData()
    }

    private fun loadData() {
        BltRequest.RequestStarter(this)
            .post("Lakala/getBankList")
            .build()
            .execute(object : LoadingHttpObserver<BankListBean>(mLoadingStatusComponent) {
                override fun onResultOk(bean: BankListBean?) {
                    super.onResultOk(bean)
                    // A null bean passes a null list straight to setNewData.
                    adapter.setNewData(bean?.list)
                }

                override fun onResultNotOk(result: BltResponse<BankListBean>?) {
                    // On failure super is not called: the loading component is released here, and
                    // a message is shown only when both the response and its message are non-null.
                    mLoadingStatusComponent.release()
                    result?.getMessage()?.let {
                        mLoadingStatusComponent.setMessage(it)
                    }
                }
            })
    }
}
