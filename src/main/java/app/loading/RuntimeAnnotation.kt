/*
 * Marker annotation with no members, kept at runtime so reflection can read it.
 */
package app.loading

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeAnnotation
