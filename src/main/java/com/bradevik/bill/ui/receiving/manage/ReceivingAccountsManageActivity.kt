/*
 * Lists the landlord's receiving accounts from Receiptaccount/getReceiptAccountList and reloads
 * them each time the screen comes back from another activity. onCreate wires the recycler, click
 * routing and loading-status retry, then loads once. loadAccounts replaces the adapter's rows with
 * the reply's list.
 */
package com.bradevik.bill.ui.receiving.manage

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.bill.databinding.ActivityReceivingAccountsManageBinding
import com.bradevik.bill.entity.ReceivingAccountsListBean
import com.bradevik.componentservice.util.UrlRouter

/**
 * 收款账户管理: the landlord's receiving accounts (bank card, Alipay and WeChat codes) with their
 * upload status. A row opens its own page through the url scheme the server gives it.
 */
@Route(path = "/billModule/receiveAccountNewList")
class ReceivingAccountsManageActivity : BltBaseActivity() {

    private lateinit var binding: ActivityReceivingAccountsManageBinding
    private val adapter = ReceivingAccountsManageAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReceivingAccountsManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        binding.accountsRecycler.layoutManager = LinearLayoutManager(this)
        // Attaches the adapter to the recycler; the layout manager is set first because a
        // RecyclerView without one lays out no rows.
        adapter.bindToRecyclerView(binding.accountsRecycler)
        adapter.setOnItemClickListener { _, _, position ->
            UrlRouter.handleUrlScheme(adapter.getItem(position)?.url_shceme)
        }
        // The loading component's retry action reruns the same request, so a failed load can be
        // retried without leaving the screen.
        mLoadingStatusComponent.bind(binding.accountsRecycler) { loadAccounts() }
        loadAccounts()
    }

    /**
     * Back from an account's page, its upload status may have changed.
     */
    override fun onRestart() {
        super.onRestart()
        loadAccounts()
    }

    private fun loadAccounts() {
        BltRequest.RequestStarter(this)
            .post("Receiptaccount/getReceiptAccountList")
            .build()
            .execute(object : LoadingHttpObserver<ReceivingAccountsListBean>(mLoadingStatusComponent) {
                override fun onResultOk(bean: ReceivingAccountsListBean?) {
                    super.onResultOk(bean)
                    // A null reply or list clears the rows instead of keeping the old accounts.
                    adapter.setNewData(bean?.list)
                }
            })
    }
}
