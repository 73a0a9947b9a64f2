/*
 * Fills a static explanation page from the plan info passed in, draws under the status bar where
 * that is possible, and links on to the promotion main page.
 */
package com.bradevik.promotion.ui

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.StatusBarUtils
import com.bradevik.promotion.databinding.ActivityPromotionWorryFreePlanBinding
import com.bradevik.promotion.entity.NewPromotionMainResp

/**
 * 安心推广计划说明：返还规则与示例，由推广首页和推广记录页带着 "data"（ExtensionPlanInfo）打开。
 */
class PromotionWorryFreePlanActivity : BltBaseActivity() {

    private lateinit var binding: ActivityPromotionWorryFreePlanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromotionWorryFreePlanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The page draws under a translucent status bar, so the back button moves below it.
        if (BltStatusBarManager(this).enableTranslucentStatusBar()) {
            val params = binding.ivBack.layoutParams as ViewGroup.MarginLayoutParams
            // Only the top margin changes; the back button keeps the rest of its layout
            // parameters.
            params.topMargin = StatusBarUtils.getStatusBarHeight(this)
        }
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.tvConfig.setOnClickListener {
            // The main page opens on top without finishing this one, so back returns here.
            startActivity(Intent(this, NewPromotionMainActivity::class.java))
        }

        // Without a "data" extra the texts keep their layout defaults.
        val data = intent.getParcelableExtra<NewPromotionMainResp.ExtensionPlanInfo>("data") ?: return
        binding.tvTitle.text = data.title
        binding.tvSubtitle.text = data.message
        binding.tvTitle1.text = data.backTitle
        // Entries are separated by a blank line, so ["a", "b"] shows as "a\n\nb"; a null list sets
        // null text.
        binding.tvText1.text = data.backList?.joinToString("\n\n")
        binding.tvTitle2.text = data.instanceTitle
        binding.tvText2.text = data.instanceList?.joinToString("\n\n")
    }
}
