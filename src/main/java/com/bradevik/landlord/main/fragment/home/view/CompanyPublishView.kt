/*
 * Shows a home-page banner whose text and tap target come from the "Home/getAppealPunish" request.
 * Attaching to a window registers the view with PipeManager, starts a load and sets the click
 * listener, and detaching cancels the pending request and unregisters. A company switch pushed
 * through the pipe reloads, and each load cancels the one before it, so only the latest response
 * sets the text, the visibility and the actionUrl that a tap later passes to UrlRouter.
 */
package com.bradevik.landlord.main.fragment.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bradevik.basic.net.BaseResultObserver
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.utils.pipe.PipeManager
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.componentservice.entity.CompanyData
import com.bradevik.componentservice.pipe.CompanyChangePipe
import com.bradevik.componentservice.util.UrlRouter
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.HomePublishResp
import response.BltResponse

class CompanyPublishView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), CompanyChangePipe, View.OnClickListener {

    /**
     * Kept so that a newer load or a detach can cancel the call still in flight.
     */
    private var request: BltRequest? = null

    /**
     * Replaced on every successful load, even with null, so a tap never follows an older company's
     * link.
     */
    private var actionUrl: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_home_publish, this, true)
    }

    /**
     * 加载发布提示
     */
    fun loadAppealPunish() {
        // The layout preview has no network, so nothing is requested there.
        if (isInEditMode) return
        request?.cancel()
        request = BltRequest.RequestStarter(context).post("Home/getAppealPunish").build().execute(object : BaseResultObserver<HomePublishResp>() {
            override fun onResultOk(resp: HomePublishResp?) {
                findViewById<BltTextView>(R.id.tvPublishContent).text = resp?.returnPunishDesc
                // A null or blank description hides the whole banner rather than showing an empty
                // one.
                visibility = if (resp?.returnPunishDesc.isNullOrBlank()) GONE else VISIBLE
                actionUrl = resp?.actionUrl
            }
            override fun onResultNotOk(response: BltResponse<HomePublishResp>?) {
                visibility = GONE
            }
        })
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        PipeManager.getInstance().register(this)
        // The load runs after registering, so a company change during the request cancels it and
        // reloads.
        loadAppealPunish()
        setOnClickListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here keeps a late response from touching a view that is no longer attached.
        request?.cancel()
        PipeManager.getInstance().unregister(this)
    }

    override fun onCompanyChange(data: CompanyData?) { //切换公司 重新加载
        loadAppealPunish()
    }

    override fun onHouseNumberChange(data: CompanyData?) {

    }

    override fun onClick(v: View) {
        // A null or blank actionUrl leaves the tap with no effect.
        if(v == this && !actionUrl.isNullOrBlank()){
            UrlRouter.handleUrlScheme(actionUrl)
        }
    }


}
