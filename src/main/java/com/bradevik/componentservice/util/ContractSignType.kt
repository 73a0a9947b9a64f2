/*
 * Contract sign types; value is sent as the type request parameter.
 */
package com.bradevik.componentservice.util

enum class ContractSignType(val value: Int) {
    NEW_CONTRACT(1),
    RENEW(2),
    CHANGE(3),
    SUBLET(4),
    DEPOSIT(5)
}
