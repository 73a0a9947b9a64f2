/*
 * Shows the user's payment bank account and offers a verify action until the account is
 * authorised. loadData fetches the account and caches it in accountInfo. bindAccountInfo then
 * splits the card number across four text views and greys out the verify button when isAuth is 1.
 * Tapping verify opens PaymentBankVerifyActivity with the cached account. Its result either
 * disables the button or reloads the data.
 */
package com.bradevik.bill.ui.payment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.noober.background.BackgroundLibrary
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.bill.R
import com.bradevik.bill.entity.PaymentAccountResp

import kotlinx.android.synthetic.main.activity_payment_account.*

class PaymentAccountActivity : BltBaseActivity(), View.OnClickListener {

    // Null until the first successful load. The next request reuses its type, and onClick passes
    // it to the verify screen.
    var accountInfo: PaymentAccountResp? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContentView, so the layout inflated afterwards goes
        // through this library.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_account)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        mLoadingStatusComponent.bind(llContainer) {
            loadData()
        }
        bltTvVerify.setOnClickListener(this)
        loadData()
    }

    private fun loadData() {
        BltRequest.RequestStarter(this)
            .post("Lakala/bankDetail")
            .putString("type", accountInfo?.type ?: "")
            .build()
            .execute(object : LoadingHttpObserver<PaymentAccountResp?>(mLoadingStatusComponent) {
                override fun onResultOk(resp: PaymentAccountResp?) {
                    super.onResultOk(resp)
                    resp ?: return
                    accountInfo = resp
                    bindAccountInfo(resp)
                }
            })
    }

    private fun bindAccountInfo(resp: PaymentAccountResp) {
        tvBankName.text = resp.bankName
        // Spaces are stripped before grouping. Numbers of 12 digits or fewer, including a missing
        // number, show "XXXX" in all four boxes.
        val cardNumber = resp.bankCardNo?.replace(" ", "") ?: ""
        if (cardNumber.length > 12) {
            val length = cardNumber.length

            //银行卡号是否四位一组
            val fourDigits = length <= 17

            // A 16-digit number splits 4/4/4/4 and a 13-digit one 4/4/4/1. A 19-digit number uses
            // groups of 5 and splits 5/5/5/4.
            val groupLength = if(fourDigits) 4 else 5
            var i = 0
            arrayOf<TextView>(
                tvCardNo1,
                tvCardNo2,
                tvCardNo3,
                tvCardNo4).forEach {
                if (i != 3) {
                    it.text = cardNumber.substring(i * groupLength, groupLength * (i + 1))
                } else {
                    // The fourth box takes everything left over, so the split covers any length
                    // above 12 without cutting off digits.
                    it.text = cardNumber.substring(i * groupLength, cardNumber.length)
                }
                i++
            }
        } else {
            tvCardNo1.text = "XXXX"
            tvCardNo2.text = "XXXX"
            tvCardNo3.text = "XXXX"
            tvCardNo4.text = "XXXX"
        }

        tvCustomerService.text = "如有疑问请联系客服\n${resp.customerServiceTel}"
        // Assumes the button background is a GradientDrawable. The button is only ever disabled
        // here, never re-enabled.
        if (resp.isAuth == 1) {
            (bltTvVerify.background as GradientDrawable).setColor(ContextCompat.getColor(this@PaymentAccountActivity, R.color.color_cccccc))
            bltTvVerify.isEnabled = false
        }
    }

    // The request code is not checked, so any returning activity counts. RESULT_OK disables verify
    // locally without reloading; any other result refetches the account.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            (bltTvVerify.background as GradientDrawable).setColor(ContextCompat.getColor(this@PaymentAccountActivity, R.color.color_cccccc))
            bltTvVerify.isEnabled = false
        } else {
            loadData()
        }
    }

    override fun onClick(v: View) {
        // Clicks are ignored once the cached account is authorised. Before the first load
        // accountInfo is null, so the click still starts the verify screen, with a null extra.
        if (v.id == R.id.bltTvVerify && accountInfo?.isAuth != 1) {
            val verifyIntent = Intent(this, PaymentBankVerifyActivity::class.java)
            verifyIntent.putExtra("data", accountInfo)
            startActivityForResult(verifyIntent, 1)
        }
    }
}
