/*
 * Declares two constants that are private to this file: a progress fraction and a delay in
 * milliseconds.
 */
package uploader.oss

private const val progressThreshold = 0.99f
private const val delayMillis = 500L
