/*
 * Shows the deduct rule layout as a static screen, setting only a white status bar tint when it is
 * created.
 */
package com.bradevik.zaltanor.activity

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.zaltanor.R

class DeductRuleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deduct_rule)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
    }
}
