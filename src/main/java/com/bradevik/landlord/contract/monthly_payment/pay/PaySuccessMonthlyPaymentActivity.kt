/*
 * Shows the outcome of a monthly-payment order and polls the server until the payment is
 * confirmed. onCreate shows the loading page and, after 2.5 s, posts Order/orderPayInfo with the
 * bill id as order_id. Each result whose isSuccess is not 1 schedules the same query again in 2.5
 * s. Once it is 1, the amount text and two non-scrolling lists are filled. Every delayed step
 * checks isFinishing/isDestroyed before and after the wait, so polling ends with the activity.
 */
package com.bradevik.landlord.contract.monthly_payment.pay

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.BackgroundLibrary
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.resp.PaySuccessMonthlyPaymentResp
import kotlinx.android.synthetic.main.activity_pay_success_monthly_payment.*

/**
 * 按月付支付成功界面
 * 传入参数：bill_id
 * 支付成功后获取页面数据
 */
@Route(path = "/financeModule/monthlyPaymentPaySuccess")
class PaySuccessMonthlyPaymentActivity :BltBaseActivity(){
    // Filled from the "bill_id" extra, the key start() writes, and sent to the server under
    // order_id.
    @Arg("bill_id")
    var billId:String ? = null
    private val payDetailAdapter  = PaySuccessPayDetailAdapter()
    private val outContentAdapter = PaySuccessOutContentAdapter()

    private fun loadPayInfo(){
            val request = BltRequest.RequestStarter(this)
                    .post("Order/orderPayInfo")
                    .addParam("order_id",billId)
                    .build()
        request.execute(object : LoadingHttpObserver<PaySuccessMonthlyPaymentResp>(mLoadingStatusComponent){
            override fun onResultOk(t: PaySuccessMonthlyPaymentResp?) {
                // Only isSuccess 1 counts as paid: 0, any other number or a null response keeps
                // success false and leads to another query.
                var success = false
                when(t?.isSuccess){
                    0 -> success = false
                    1 -> success = true
                }
                if (success){
                    mLoadingStatusComponent.showDataPage()
                    bindPayInfo(t)
                }else{
                    scheduleReload()
                }
            }
        })
    }
    // 2.5 秒后重新查询支付结果
    private fun scheduleReload(){
        // The same check runs again inside the runnable because the activity may finish during the
        // 2500 ms wait.
        if (isFinishing||isDestroyed) return
        rvPayDetail.postDelayed({
            if (!isFinishing&&!isDestroyed){
                loadPayInfo()
            }
        },2500L)
    }
    private fun bindPayInfo(resp : PaySuccessMonthlyPaymentResp?){
        if (resp==null){
            return
        }
        tvAmount.text = resp.amount
        outContentAdapter.setNewData(resp.outContent)
        payDetailAdapter.setNewData(resp.payDetail)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so it is in place before setContentView inflates the
        // layout.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_success_monthly_payment)
        //支付详情
        rvPayDetail.layoutManager = object  : LinearLayoutManager(this){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        payDetailAdapter.bindToRecyclerView(rvPayDetail)
        //服务项目
        rvOutContent.layoutManager = object : LinearLayoutManager(this){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        outContentAdapter.bindToRecyclerView(rvOutContent)
        // The block handed to bind calls loadPayInfo, so whenever the component runs it a fresh
        // query is sent.
        mLoadingStatusComponent.bind(flContainer){
            loadPayInfo()
        }
        mLoadingStatusComponent.showLoadingPage()
        // No request goes out immediately; the first query is sent only after this 2.5 s delay,
        // while the loading page is shown.
        scheduleReload()
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
    }
    companion object{
        fun start(context: Context,billId : String?){
            val starter = Intent(context,PaySuccessMonthlyPaymentActivity::class.java)
            starter.putExtra("bill_id",billId)
            context.startActivity(starter)
        }
    }

}
