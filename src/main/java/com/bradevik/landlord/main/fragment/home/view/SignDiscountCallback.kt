/*
 * Decides what the home page does after the sign-discount request. An unsigned agreement opens the
 * sign page unless skipSign is set, and a successful signing requests the status again. A signed
 * agreement with money due opens the pay page, which hides the agreement image on success, and
 * otherwise a dialog shows the notice.
 */
package com.bradevik.landlord.main.fragment.home.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.callback.LoadingObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.utils.AppUtils
import com.bradevik.componentservice.entity.SignDiscountResp
import com.bradevik.landlord.R

class SignDiscountCallback(private val skipSign: Boolean,  val fragment: HomeFragment, activity: FragmentActivity) : LoadingObserver<SignDiscountResp>(activity) {

    override fun onResultOk(resp: SignDiscountResp?) {
        // The callbacks run inside the HomeFragment, so getString, requireView and
        // showMessageDialog are that fragment's.
        fragment.run {
            // A null response throws here because of the non-null assertion.
            if (resp!!.alreadySign == 0) {//未签署
                if (!skipSign) {
                    val bundle = Bundle()
                    bundle.putParcelable("data", resp)
                    Router.getInstance()
                            .navigateForCallback("/zaltaNorModule/sign", bundle) { resultCode, _ -> //这个是处理返回来需要刷新数据
                                if (resultCode == Activity.RESULT_OK) { //签署成功
                                   requestSignDiscount(true)
                                }
                            }
                }
            } else {//已签署
                if (resp.needPay == 1) {//有款项需要交，跳转到缴费
                    val bundle = Bundle()
                    // The pay page receives headId as the bill id, with "5" as the bill type.
                    bundle.putString("billId", resp.headId)
                    bundle.putString("billType", "5")
                    Router.getInstance()
                            .navigateForCallback("/payModule/payViewController", bundle) { resultCode, _ ->
                                if (resultCode == Activity.RESULT_OK) {
                                    AppUtils.showToastMessage("支付成功！")
                                    // requireView throws if the fragment's view is gone when the
                                    // pay page returns.
                                    requireView().findViewById<ImageView>(R.id.ivZaltaNorAgreement).visibility = View.GONE
                                }
                            }
                } else {//没有款项交，显示说明文字
                    showMessageDialog(getString(R.string.tips),resp.notice)
                }
            }
        }
    }
}
