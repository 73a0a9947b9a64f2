/*
 * Declares a single integer constant that is visible only inside this file.
 */
package com.bradevik.bill.ui.payment.accounts

private const val VALUE = 1
