/*
 * Repeatable class or property annotation pairing a type with a Parceler for it; source retention
 * only.
 */
package app.parcelize

import kotlinx.parcelize.Parceler
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention

@Repeatable
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class RepeatableParceler<T : Any, P : Parceler<T>>
