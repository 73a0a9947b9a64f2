/*
 * Holds a single decoration URL string.
 */
package com.bradevik.landlord.entity

data class Decoration(val decoration_url: String)
