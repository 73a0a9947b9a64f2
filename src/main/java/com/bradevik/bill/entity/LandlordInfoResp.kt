/*
 * Plain data holder for a landlord's name, ID card, mobile, company flag and protocol links.
 */
package com.bradevik.bill.entity

class LandlordInfoResp {
    var name: String = ""
    var idcard: String = ""
    var mobile: String = ""
    var is_company: String = ""
    var protocol_list: List<Protocol> = arrayListOf()

    class Protocol {
        var protocol_name: String? = null
        var protocol_url: String? = null
    }
}
