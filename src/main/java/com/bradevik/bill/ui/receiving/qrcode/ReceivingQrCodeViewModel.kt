/*
 * Exposes the "type" saved-state value as LiveData, which the activity observes and sends with
 * each request.
 */
package com.bradevik.bill.ui.receiving.qrcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ReceivingQrCodeViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val type: LiveData<String> = savedStateHandle.getLiveData("type")
}
