/*
 * Runtime, documented annotation for annotation classes that records an array of allowed targets,
 * and is applied to itself.
 */
package app.annotations

@AnnotationClassMarker
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
@TargetRestricted(allowedTargets = [AnnotationTarget.ANNOTATION_CLASS])
annotation class TargetRestricted(val allowedTargets: Array<AnnotationTarget>)
