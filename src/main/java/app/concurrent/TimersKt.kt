@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.concurrent

import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.internal.InlineOnly

/** Creates a [Timer] whose thread has the given [name], or the default name when [name] is null. */
@PublishedApi
internal fun createTimer(name: String?, daemon: Boolean): Timer = if (name != null) Timer(name, daemon) else Timer(daemon)

/**
 * Creates a new [Timer] with the specified [action] scheduled to be executed
 * repeatedly with the specified [period] starting with [initialDelay].
 *
 * @param name The name of the thread that will execute the [action].
 * The name is displayed in logs and thread dumps to distinguish between different threads.
 * When not provided, the default name will be used.
 * @param daemon When true, the timer will terminate without waiting for the task to complete.
 * This is sufficient, for example, when the task doesn't change state managed by other threads.
 * @param initialDelay The delay in milliseconds before the task is to be executed for the first time.
 * @param period The interval in milliseconds between subsequent executions of the task.
 */
@InlineOnly
public inline fun fixedRateTimer(name: String? = null, daemon: Boolean = false, initialDelay: Long = 0L, period: Long, crossinline action: TimerTask.() -> Unit): Timer {
    // Each call starts a new timer thread; unless daemon, it keeps the JVM alive until the
    // returned Timer is cancelled.
    val timer = createTimer(name, daemon)
    // Fixed rate times runs from the first start and catches up missed ones. Example: period 1000,
    // thread stalled until 3500, runs due at 1000, 2000 and 3000 fire back to back. Period must be
    // positive.
    timer.scheduleAtFixedRate(timerTask(action), initialDelay, period)
    return timer
}

/**
 * Runs the specified [action] after a specified [delay]
 * and then repeatedly after each specified [period].
 * Return a handle to the scheduled task, which may be used for cancellation.
 */
@InlineOnly
public inline fun Timer.scheduleFixedDelay(delay: Long, period: Long, crossinline action: TimerTask.() -> Unit): TimerTask {
    // A fresh TimerTask per call, because a TimerTask can be scheduled only once.
    val timerTask = timerTask(action)
    // Fixed delay counts each period from the previous actual run. Example: period 1000, a run
    // starting 300 ms late shifts every later run by 300 ms.
    this.schedule(timerTask, delay, period)
    return timerTask
}

/** Runs the specified [action] after a specified [delay].
 * If this timer is already cancelled, nothing happens.
 * Return a handle to the scheduled task, which may be used for cancellation.
 */
@InlineOnly
public inline fun Timer.scheduleOnce(delay: Long, crossinline action: TimerTask.() -> Unit): TimerTask {
    val timerTask = timerTask(action)
    // A negative delay makes Timer.schedule throw IllegalArgumentException.
    schedule(timerTask, delay)
    return timerTask
}

/**
 * Runs the specified [action] at a specified [time]
 * and then repeatedly after each specified [period].
 * Return a handle to the scheduled task, which may be used for cancellation.
 */
@InlineOnly
public inline fun Timer.scheduleFixedDelayAt(time: Date, period: Long, crossinline action: TimerTask.() -> Unit): TimerTask {
    val timerTask = timerTask(action)
    // A time already past starts the first run at once; later runs follow at fixed delay.
    this.schedule(timerTask, time, period)
    return timerTask
}

/**
 * Runs the specified [action] at a specified [time].
 * If this timer is already cancelled, nothing happens.
 * Return a handle to the scheduled task, which may be used for cancellation.
 */
@InlineOnly
public inline fun Timer.scheduleAt(time: Date, crossinline action: TimerTask.() -> Unit): TimerTask {
    val timerTask = timerTask(action)
    // A time already past runs the task immediately.
    this.schedule(timerTask, time)
    return timerTask

}

/**
 * Runs the specified [action] after a specified [delay]
 * and then repeatedly with specified [period], evaluated from the start time of the first execution.
 * If this timer is already cancelled, nothing happens.
 * Return a handle to the scheduled task, which may be used for cancellation.
 */
@InlineOnly
public inline fun Timer.scheduleFixedRate(delay: Long, period: Long, crossinline action: TimerTask.() -> Unit): TimerTask {
    val timerTask = timerTask(action)
    // Late runs are caught up in quick succession, not skipped.
    this.scheduleAtFixedRate(timerTask, delay, period)
    return timerTask
}

/**
 * Runs the specified [action] at a specified [time]
 * and then repeatedly with specified [period], evaluated from the start time of the first execution.
 * If this timer is already cancelled, nothing happens.
 * Return a handle to the scheduled task, which may be used for cancellation.
 */
@InlineOnly
public inline fun Timer.scheduleFixedRateAt(time: Date, period: Long, crossinline action: TimerTask.() -> Unit): TimerTask {
    val timerTask = timerTask(action)
    // If time is past, every missed run from time until now executes back to back.
    this.scheduleAtFixedRate(timerTask, time, period)
    return timerTask
}

/**
 * Creates a new [Timer] with the specified [action] scheduled to be executed
 * repeatedly with the specified [period] starting with [startAt].
 *
 * @param name The name of the thread that will execute the [action].
 * The name is displayed in logs and thread dumps to distinguish between different threads.
 * When not provided, the default name will be used.
 * @param daemon When true, the timer will terminate without waiting for the task to complete.
 * This is sufficient, for example, when the task doesn't change state managed by other threads.
 * @param startAt The [Date] when the task is to be executed for the first time.
 * @param period The interval in milliseconds between subsequent executions of the task.
 */
@InlineOnly
public inline fun fixedRateTimer(name: String? = null, daemon: Boolean = false, startAt: Date, period: Long, crossinline action: TimerTask.() -> Unit): Timer {
    val timer = createTimer(name, daemon)
    // The caller owns the returned Timer and must cancel it to end its thread.
    timer.scheduleAtFixedRate(timerTask(action), startAt, period)
    return timer
}

/** Creates a new [TimerTask] with the specified [action] to be run later. */
@InlineOnly
public inline fun timerTask(crossinline action: TimerTask.() -> Unit): TimerTask {
    return object : TimerTask() {
        override fun run() {
            // The receiver is the task itself, so action can call cancel() to stop later runs. An
            // exception thrown here ends the timer thread and every task on it.
            this.action()
        }
    }
}

/**
 * Creates a new [Timer] with the specified [action] scheduled to be executed
 * repeatedly with the specified [period] starting with [initialDelay].
 *
 * @param name The name of the thread that will execute the [action].
 * The name is displayed in logs and thread dumps to distinguish between different threads.
 * When not provided, the default name will be used.
 * @param daemon When true, the timer will terminate without waiting for the task to complete.
 * This is sufficient, for example, when the task doesn't change state managed by other threads.
 * @param initialDelay The delay in milliseconds before the task is to be executed for the first time.
 * @param period The interval in milliseconds between subsequent executions of the task.
 */
@InlineOnly
public inline fun timer(name: String? = null, daemon: Boolean = false, initialDelay: Long = 0L, period: Long, crossinline action: TimerTask.() -> Unit): Timer {
    // Unlike fixedRateTimer, runs drift here: each period counts from the previous actual run.
    val timer = createTimer(name, daemon)
    timer.schedule(timerTask(action), initialDelay, period)
    return timer
}

/**
 * Creates a new [Timer] with the specified [action] scheduled to be executed
 * repeatedly with the specified [period] starting with [startAt].
 *
 * @param name The name of the thread that will execute the [action].
 * The name is displayed in logs and thread dumps to distinguish between different threads.
 * When not provided, the default name will be used.
 * @param daemon When true, the timer will terminate without waiting for the task to complete.
 * This is sufficient, for example, when the task doesn't change state managed by other threads.
 * @param startAt The [Date] when the task is to be executed for the first time.
 * @param period The interval in milliseconds between subsequent executions of the task.
 */
@InlineOnly
public inline fun timer(name: String? = null, daemon: Boolean = false, startAt: Date, period: Long, crossinline action: TimerTask.() -> Unit): Timer {
    val timer = createTimer(name, daemon)
    // Fixed delay from startAt; a late run pushes back all later ones.
    timer.schedule(timerTask(action), startAt, period)
    return timer
}
