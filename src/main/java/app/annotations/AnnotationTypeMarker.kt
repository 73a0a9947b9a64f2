/*
 * Parameterless marker annotation, kept at runtime and allowed only on other annotation classes.
 */
package app.annotations

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
@TargetRestricted(allowedTargets = [AnnotationTarget.ANNOTATION_CLASS])
annotation class AnnotationTypeMarker
