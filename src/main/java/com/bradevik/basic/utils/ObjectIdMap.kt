/*
 * Gives each distinct key, compared by equals and hashCode, a Long id that counts up from 0.
 */
package com.bradevik.basic.utils

class ObjectIdMap {
    private val ids = HashMap<Any, Long>()
    private var nextId: Long = 0

    /**
     * nextId is not reset, so ids handed out after clearing keep counting up.
     */
    fun clear() = ids.clear()

    fun getId(target: Any): Long {
        var id = ids[target]
        if (id != null) {
            return id
        }
        id = nextId
        ids[target] = id
        nextId++
        return id
    }

}
