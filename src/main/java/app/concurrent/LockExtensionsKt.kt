@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.concurrent

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.internal.InlineOnly

@InlineOnly
inline fun <T> ReentrantReadWriteLock.withReadLock(action: () -> T): T {
    val readLock = this.readLock()
    readLock.lock()
    try {
        return action()
    } finally {
        readLock.unlock()
    }
}

/**
 * Executes the given [action] under this lock.
 *
 * @return the return value of the action.
 */
@InlineOnly
inline fun <T> Lock.withLock(action: () -> T): T {
    lock()
    try {
        return action()
    } finally {
        unlock()
    }
}

/**
 * Executes the given [action] under the write lock of this lock.
 * Read locks held by the current thread are released first and re-acquired afterwards.
 *
 * @return the return value of the action.
 */
@InlineOnly
inline fun <T> ReentrantReadWriteLock.withWriteLock(action: () -> T): T {
    val readLock = this.readLock()
    val writeLock = this.writeLock()
    // With the write lock already held, reentry works despite read holds, so nothing is released.
    val readHoldCount = if (writeHoldCount == 0) this.readHoldCount else 0

    // Upgrading read to write would deadlock, so read holds go first; another writer may run
    // meanwhile.
    repeat(readHoldCount) { readLock.unlock() }

    writeLock.lock()
    return try {
        action()
    } finally {
        // Read holds are restored before the write unlock, so no writer gets between them.
        repeat(readHoldCount) { readLock.lock() }
        writeLock.unlock()
    }
}
