/*
 * A routed screen with no UI of its own: when the injected miniProgramUrl is non-blank it hands it
 * to UrlRouter.handleUrlScheme, and it finishes at once whether or not a URL was given.
 */
package com.bradevik.application.ui.miniprogram

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.lzh.compiler.parceler.annotation.Arg
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.componentservice.util.UrlRouter

@Route(path = "/applicationModule/openWXMiniProgram")
class WxMiniProgramRedirectActivity : BltBaseActivity(){

    @Arg("miniProgramUrl")
    var miniProgramUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!miniProgramUrl.isNullOrBlank()) {
            UrlRouter.handleUrlScheme(miniProgramUrl)
        }
        finish()
    }
}
