/*
 * Converts between Kotlin and java.time durations by splitting a value into whole seconds plus
 * nanoseconds and rebuilding it on the other side.
 */
package app.duration

import java.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

public fun toJavaDuration(value: kotlin.time.Duration): Duration =
    value.toComponents { seconds, nanoseconds -> Duration.ofSeconds(seconds, nanoseconds.toLong()) }

public fun fromJavaDuration(duration: Duration): kotlin.time.Duration =
    duration.seconds.toDuration(DurationUnit.SECONDS) + duration.nano.toDuration(DurationUnit.NANOSECONDS)
