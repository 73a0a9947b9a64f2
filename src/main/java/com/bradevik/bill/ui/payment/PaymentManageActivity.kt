/*
 * Loads from the server whether the entry for changing the payment method should be shown, then
 * sends the user to one of two payment setting screens or to the receiving accounts screen.
 * onCreate wires the two click targets and binds the loading status component to a retry that
 * reruns the same request, then fires the first request itself. The response is kept in
 * paymentManagerEntity, and onClick reads it later to choose which setting screen to open. Each
 * navigation branch also finishes this activity.
 */
package com.bradevik.bill.ui.payment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.bill.R
import com.bradevik.bill.entity.PaymentManagerEntity
import com.bradevik.bill.ui.receiving.manage.ReceivingAccountsManageActivity
import kotlinx.android.synthetic.main.activity_payment_manage.*

@Route(path = "/billModule/settleWayManager")
class PaymentManageActivity : BltBaseActivity(), View.OnClickListener {

    // Stays null until a request succeeds; onClick treats null the same as any pageStyle other
    // than "1".
    private var paymentManagerEntity: PaymentManagerEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_manage)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        bltTvChangePaymentMethod.setOnClickListener(this)
        bltTvMyAccount.setOnClickListener(this)
        // The retry action of the loading status view issues the same request again, so a failed
        // load can be repeated without leaving the screen.
        mLoadingStatusComponent.bind(nsv) {
            loadPaymentManagerInfo()
        }
        loadPaymentManagerInfo()
    }

    private fun loadPaymentManagerInfo() {
        BltRequest.RequestStarter(this).post("Outmoneystyle/getIsShowChange").build()
            .execute(object : LoadingHttpObserver<PaymentManagerEntity?>(mLoadingStatusComponent) {
                override fun onResultOk(entity: PaymentManagerEntity?) {
                    super.onResultOk(entity)
                    paymentManagerEntity = entity
                    // Only the exact string "1" shows the button; a null entity or any other value
                    // hides it, so the button is only clickable after a successful load.
                    if ("1" == entity?.isShowSettleStyle) {
                        bltTvChangePaymentMethod.visibility = View.VISIBLE
                    } else {
                        bltTvChangePaymentMethod.visibility = View.GONE
                    }
                }
            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bltTvChangePaymentMethod -> {//修改分账方式
                // pageStyle "1" opens PaymentMethodSettingActivityNew; any other value, or no
                // loaded entity, opens PaymentMethodSettingActivity.
                if (paymentManagerEntity?.pageStyle=="1") {
                    startActivity(
                        Intent(
                            this,
                            PaymentMethodSettingActivityNew::class.java
                        )
                    )
                }else{
                    startActivity(
                        Intent(
                            this,
                            PaymentMethodSettingActivity::class.java
                        )
                    )
                }

                // Finishing after startActivity takes this screen off the back stack, so going
                // back from the opened screen skips past it.
                finish()
            }
            R.id.bltTvMyAccount -> {


                startActivity(
                    Intent(
                        this,
                        ReceivingAccountsManageActivity::class.java
                    )
                )
                finish()
            }
        }
    }
}
