/*
 * Shows the album layout and tints the status bar white, with no further behaviour.
 */
package com.bradevik.basic.ui

import android.graphics.Color
import android.os.Bundle

import com.bradevik.basic.R
import com.bradevik.basic.utils.BltStatusBarManager

class AlbumActivity : BltBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_album)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)

    }
}
