/*
 * Lists the paid bills of one contract. Order/paidOrderList is posted once from onCreate with the
 * bill id and contract id, and the returned billList fills a padded RecyclerView. A null or empty
 * list, or a not-OK response, releases the loading component and shows a message in its place.
 * initViews runs first so the adapter, decoration and loading component are attached before the
 * request.
 */
package com.bradevik.landlord.contract.monthly_payment.pay_detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.lzh.compiler.parceler.annotation.Arg
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.resp.MonthlyPaymentPayDetailResp
import kotlinx.android.synthetic.main.monthly_payment_pay_detail.*
import response.BltResponse

/**
 * 描述:按月付支付明细
 * 入参: billId,contractId
 */
@Route(path = "/financeModule/monthlyPaymentPayDetail")
class MonthlyPaymentPayDetailActivity :BltBaseActivity(){
    /**
     * Read from the "billId" extra that start() writes.
     */
    @Arg("billId")
    var billId:String ? = null
    /**
     * Read from the "contractId" extra; sent to the server as compact_id.
     */
    @Arg("contractId")
    var compactId:String ? = null
    private val adapter = MonthlyPaymentPayDetailAdapter()
    private fun loadPayList(){
        // 账单 id 同时以 bill_id 和 order_id 传入
        val request = BltRequest.RequestStarter(this)
                .post("Order/paidOrderList")
                .addParam("bill_id",billId)
                .addParam("order_id",billId)
                .addParam("compact_id",compactId)
                .build()
        request.execute(object : LoadingHttpObserver<MonthlyPaymentPayDetailResp>(mLoadingStatusComponent){
            override fun onResultOk(t: MonthlyPaymentPayDetailResp?) {
                super.onResultOk(t)
                // isCollectionNotEmpty covers both a null response and a null or empty billList;
                // in those cases the adapter data is left as it was and the fixed message is
                // shown.
                if (AppUtils.isCollectionNotEmpty(t?.billList)){
                    adapter.setNewData(t?.billList)
                }else {
                    mLoadingStatusComponent.release()
                    mLoadingStatusComponent.setMessage("暂无任何支付明细")
                }
            }

            override fun onResultNotOk(response: BltResponse<MonthlyPaymentPayDetailResp>?) {
                // The server's message replaces the text only when both the response and its
                // message are non-null; otherwise nothing is set here after release.
                mLoadingStatusComponent.release()
                response?.getMessage()?.let {
                    mLoadingStatusComponent.setMessage(it)
                }
            }
        })
    }
    private fun initViews(){
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        adapter.bindToRecyclerView(rvPayDetail)
        // Shown by the adapter whenever it holds no rows.
        adapter.setEmptyView(R.layout.part_no_data,rvPayDetail)
        // 10 dp converted to pixels once and reused for every offset.
        val offset = AppUtils.dp2px(this , 10.0f)
        rvPayDetail.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the first row gets a top gap, so between rows there is a single 10 dp
                // bottom gap rather than 20 dp.
                if (parent.getChildAdapterPosition(view)==0){
                    outRect.top = offset
                }
                outRect.bottom = offset
                outRect.right = offset
                outRect.left = offset
            }
        })
        // loadPayList is given to the component as the block it runs to reload.
        mLoadingStatusComponent.bind(rvPayDetail){
            loadPayList()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.monthly_payment_pay_detail)
        initViews()
        loadPayList()
    }
    companion object{
        fun start(context: Context,billId:String?,compactId: String?){
            val starter = Intent(context,MonthlyPaymentPayDetailActivity::class.java)
            starter.putExtra("billId",billId)
            starter.putExtra("contractId",compactId)
            context.startActivity(starter)
        }
    }
}
