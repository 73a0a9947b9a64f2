/*
 * Parameterless marker annotation, kept at runtime, usable only on annotation classes.
 */
package app.annotations

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
@TargetRestricted(allowedTargets = [AnnotationTarget.ANNOTATION_CLASS])
annotation class AnnotationClassMarker
