/*
 * Reloads the hosting ContractDetailActivity after any successful result and ignores the returned
 * string; a null activity makes it return without reloading.
 */
package com.bradevik.landlord.contract.detail.view

import app.callback.LoadingObserver
import androidx.fragment.app.FragmentActivity

class ReloadDataCallback(activity: FragmentActivity?) : LoadingObserver<String>(activity) {

    override fun onResultOk(data: String?) {
        val detailActivity: ContractDetailActivity = activity as ContractDetailActivity? ?: return
        detailActivity.loadData()
    }
}
