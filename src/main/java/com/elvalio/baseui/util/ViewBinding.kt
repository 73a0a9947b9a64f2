package com.elvalio.baseui.util

import android.view.View
import androidx.viewbinding.ViewBinding
import com.elvalio.baseui.R

// Returns the binding cached in the view's tag, creating and caching it on first use.
inline fun <reified VB : ViewBinding> View.getOrCreateBinding(binding: (View) -> VB): VB {
    val viewBinding = getTag(R.id.viewBinding)
    // A tag holding anything other than VB is overwritten by a fresh binding.
    return viewBinding as? VB ?: binding(this).also { setTag(R.id.viewBinding, it) }
}
