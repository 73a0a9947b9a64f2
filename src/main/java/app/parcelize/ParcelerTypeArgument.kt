/*
 * Type-use annotation parameterized by a Parceler type; SOURCE retention drops it from compiled
 * output.
 */
package app.parcelize

import kotlinx.parcelize.Parceler
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class ParcelerTypeArgument<P : Parceler<*>>
