// Stand-in for the view cache of the Kotlin Android Extensions plugin: an activity's synthetic property finds its
// view once and keeps it, so it still reaches the view after a loading page has taken the view's place in the
// layout, as the code written against the plugin expects. The cache is a tag on the activity's window, so it goes
// with the activity (its views hold the activity, so a map keyed by the activity would keep every one alive).
@file:JvmName("ViewCache")

package kotlinx.android.synthetic

import android.app.Activity
import android.util.SparseArray
import android.view.View
import com.bradevik.landlord.R

@Suppress("UNCHECKED_CAST")
fun <T : View> Activity.cachedView(id: Int): T {
    val decor = window.decorView
    val cache = decor.getTag(R.id.syntheticViewCache) as SparseArray<View>?
        ?: SparseArray<View>().also { decor.setTag(R.id.syntheticViewCache, it) }
    var view = cache.get(id)
    if (view == null) {
        view = findViewById(id)
        if (view != null) {
            cache.put(id, view)
        }
    }
    return view as T
}
