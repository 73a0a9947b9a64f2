/*
 * Holds the account list as LiveData, which survives configuration changes, and the activity both
 * writes it and observes it.
 */
package com.bradevik.bill.ui.payment.accounts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bradevik.bill.entity.PaymentAccountResp

class PaymentAccountViewModel : ViewModel() {
    val accounts = MutableLiveData<List<PaymentAccountResp>>()
}
