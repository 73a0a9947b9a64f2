/*
 * Wraps a nullable list of records whose six string fields start empty, never null.
 */
package com.bradevik.landlord.entity

class LockOeratorRecordEntity {

    var list: List<Record>? = null

    class Record {

        var pwd_number = ""

        var state = ""

        var pwd_name = ""

        var note = ""

        var pwd_expiration_date = ""

        var add_pwd_name = ""

    }

}
