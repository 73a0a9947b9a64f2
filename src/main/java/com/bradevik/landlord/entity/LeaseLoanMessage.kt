/*
 * A page of Info records, with its page size and total size held as strings.
 */
package com.bradevik.landlord.entity

data class LeaseLoanMessage(
    val infoList: List<Info>,
    val page_size: String,
    val total_size: String
)
