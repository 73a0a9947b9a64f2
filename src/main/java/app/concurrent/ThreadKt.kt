@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.concurrent

import kotlin.internal.InlineOnly

public fun thread(start: Boolean = true, isDaemon: Boolean = false, contextClassLoader: ClassLoader? = null, name: String? = null, priority: Int = -1, block: () -> Unit): Thread {
    val thread = object : Thread() {
        public override fun run() {
            block()
        }
    }
    if (isDaemon)
        thread.isDaemon = true
    // Only positive values are applied; the default -1 keeps the inherited priority.
    if (priority > 0)
        thread.priority = priority
    if (name != null)
        thread.name = name
    if (contextClassLoader != null)
        thread.contextClassLoader = contextClassLoader
    // With start false, the caller must start the returned thread.
    if (start)
        thread.start()
    return thread
}

/**
 * Gets the value in the thread-local variable associated with the current thread,
 * or sets this variable to the default value if it wasn't set.
 */
@InlineOnly
public inline fun <T> ThreadLocal<T>.getOrSet(default: () -> T): T {
    val value = get()
    // A stored null counts as unset, so default runs again on every call.
    return if (value == null) default().also { set(it) } else value
}
