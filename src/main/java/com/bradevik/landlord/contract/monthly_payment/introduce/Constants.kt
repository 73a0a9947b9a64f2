/*
 * Declares a file-private integer constant equal to 1, usable only here.
 */
package com.bradevik.landlord.contract.monthly_payment.introduce

private const val DEFAULT_VALUE = 1
