/*
 * Shows a clause title and its clauses, taken from the "data" extra, on a screen whose toolbar is
 * padded for the status bar and whose window is set to dark mode. A button opens
 * NewPromotionMainActivity. When the extra is missing, onCreate returns early and the text views
 * keep their layout defaults.
 */
package com.bradevik.promotion.ui

import android.content.Intent
import android.os.Bundle

import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.promotion.databinding.ActivityNewPromotionIntroduceBinding
import com.bradevik.promotion.entity.NewPromotionMainResp

class NewPromotionIntroduceActivity : BltBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewPromotionIntroduceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        BltStatusBarManager(this).apply {
            applyPaddingToViews(binding.toolbar)
            setDarkModeWindow(this@NewPromotionIntroduceActivity)
        }

        // This is wired before the extra is read, so the button still works when no data was
        // passed.
        binding.goConfig.setOnClickListener {
            startActivity(Intent(this, NewPromotionMainActivity::class.java))
        }

        val data = intent.getParcelableExtra<NewPromotionMainResp.ExtensionPackageQuestion>("data") ?: return

        binding.text1.text = data.clauseTitle

        // Clauses separated by a blank line
        val sb = StringBuilder()
        // For ["A", "B", "C"] this builds "A\n\nB\n\nC", with no trailing separator. A null list
        // leaves text2 set to an empty string.
        data.clauseList?.forEachIndexed { index, clause ->
            sb.append(clause)

            if (index != data.clauseList.lastIndex) {
                sb.append("\n\n")
            }
        }

        binding.text2.text = sb.toString()
    }

    private lateinit var binding: ActivityNewPromotionIntroduceBinding
}
