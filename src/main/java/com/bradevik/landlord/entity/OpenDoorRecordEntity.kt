/*
 * Holds a nullable list of events whose four string fields all default to null.
 */
package com.bradevik.landlord.entity

class OpenDoorRecordEntity {

    var lock_events: List<OpenDoorRecord>? = null

    class OpenDoorRecord {

        var source_name: String? = null

        var sourceid: String? = null

        var time: String? = null

        var username: String? = null
    }
}
