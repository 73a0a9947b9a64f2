/*
 * Routes the response's jumpUrlScheme through UrlRouter when it is non-empty, and ignores failed
 * responses and empty schemes.
 */
package com.bradevik.landlord.main.fragment.home.view

import android.text.TextUtils
import com.bradevik.basic.net.BaseResultObserver
import com.bradevik.componentservice.util.UrlRouter
import com.bradevik.landlord.entity.resp.HomePageMessage2Resp
import response.BltResponse

public class JumpSchemeCallback : BaseResultObserver<HomePageMessage2Resp>(){
    override fun onResultOk(resp: HomePageMessage2Resp?) {
        if (!TextUtils.isEmpty(resp?.jumpUrlScheme)) {
            UrlRouter.handleUrlScheme(resp?.jumpUrlScheme)
        }
    }

    override fun onResultNotOk(response: BltResponse<HomePageMessage2Resp>?) {
    }

}
