/*
 * Inflates its layout through view binding and wires two controls. One is a back icon that acts as
 * system back. The other is a button that closes this screen and opens
 * NewPromotionRecordListActivity.
 */
package com.bradevik.promotion.ui

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.StatusBarUtils
import com.bradevik.promotion.databinding.ActivityNewPromotionBuySuccessBinding

class NewPromotionBuySuccessActivity : BltBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewPromotionBuySuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val statusBarManager = BltStatusBarManager(this)

        // Only a translucent status bar lets content draw beneath it. In that case the back icon's
        // top margin is set to the status bar height to keep it clear.
        if (statusBarManager.enableTranslucentStatusBar()) {
            val params = binding.ivBack.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = StatusBarUtils.getStatusBarHeight(this)
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.tvGoRecordList.setOnClickListener {
            // Finishing first takes this screen off the back stack, so pressing back from the
            // record list does not return here. The start call still runs in the same click.
            finish()
            startActivity(Intent(this, NewPromotionRecordListActivity::class.java))
        }
    }
    /**
     * Assigned in onCreate before any use.
     */
    private lateinit var binding: ActivityNewPromotionBuySuccessBinding
}
