/*
 * Holds four string settings that start empty rather than null.
 */
package com.bradevik.landlord.entity

class LockConfigEntity {

    var auto_send_pwd = ""

    var send_pwd_desc = ""

    var auto_delete_pwd = ""

    var delete_pwd_desc = ""
}
