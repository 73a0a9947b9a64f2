package com.bradevik.landlord.main.fragment.home.view

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager

/**
 * @describe : For not scroll vertically in recycler view
 */
class TodoListLayoutManager(activity: FragmentActivity) : GridLayoutManager(activity, 4) {
    /**
     * Returning false keeps this four-column grid from scrolling on its own inside a scrolling
     * parent.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }
}
