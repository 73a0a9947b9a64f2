/*
 * Annotation for classes or properties that may appear several times on one element; it is itself
 * marked with AnnotationTypeMarker and is dropped at compile time.
 */
package app.markers

import app.annotations.AnnotationTypeMarker
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Repeatable
import kotlin.annotation.Retention
import kotlin.annotation.Target

@AnnotationTypeMarker
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Repeatable
@Retention(AnnotationRetention.SOURCE)
annotation class RepeatableMarker
