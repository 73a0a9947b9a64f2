// Stand-in for the view cache of the Kotlin Android Extensions plugin: an activity's synthetic property finds its
// view once and keeps it, so it still reaches the view after a loading page has taken the view's place in the
// layout, as the code written against the plugin expects.
@file:JvmName("ViewCache")

package kotlinx.android.synthetic

import android.app.Activity
import android.util.SparseArray
import android.view.View
import java.util.WeakHashMap

private val caches = WeakHashMap<Activity, SparseArray<View>>()

@Suppress("UNCHECKED_CAST")
fun <T : View> Activity.cachedView(id: Int): T {
    val cache = caches.getOrPut(this) { SparseArray() }
    var view = cache.get(id)
    if (view == null) {
        view = findViewById(id)
        if (view != null) {
            cache.put(id, view)
        }
    }
    return view as T
}
