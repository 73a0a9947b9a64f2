/*
 * Declares an empty class with no members, state or behavior.
 */
package com.bradevik.landlord.contract.add

class ContractAddUtils
