/*
 * Subclasses the JPush message receiver without overrides, so inherited callback behavior applies
 * unchanged.
 */
package com.bradevik.landlord.jpush

import cn.jpush.android.service.JPushMessageReceiver

class JpushReceiver : JPushMessageReceiver() {
}
