/*
 * Holds one private constant that no shown code reads.
 */
package com.bradevik.landlord.info

object InfoConstants{
  private const val VALUE = 1
}
