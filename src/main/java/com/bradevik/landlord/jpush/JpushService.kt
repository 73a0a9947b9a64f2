/*
 * A JPush common service subclass that adds no members of its own.
 */
package com.bradevik.landlord.jpush

import cn.jpush.android.service.JCommonService

class JpushService: JCommonService() {

}
