/*
 * Declares one file-private constant, 1, in a JVM class named Defaults.
 */
@file:JvmName("Defaults")

package app.constants2

private const val DEFAULT_VALUE = 1
