/*
 * Passes the before-sign response, which may be null, to the supplied lambda once the
 * LoadingObserver reports a successful result.
 */
package com.bradevik.landlord.contract.detail.view

import app.callback.LoadingObserver
import androidx.fragment.app.FragmentActivity
import com.bradevik.landlord.entity.BeforeSignResp

class BeforeSignCallback(val callback: (BeforeSignResp?) -> Unit, activity: FragmentActivity) : LoadingObserver<BeforeSignResp>(activity) {

    override fun onResultOk(data: BeforeSignResp?) {
        callback(data)
    }
}
