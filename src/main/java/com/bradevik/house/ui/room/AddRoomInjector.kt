/*
 * Wires AddRoomActivity's fields. statusBarManager is assigned first because the presenter is
 * built with it and loadingStatusComponent.
 */
package com.bradevik.house.ui.room

import com.bradevik.basic.utils.BltStatusBarManager

/**
 * 注入
 */
object AddRoomInjector {
    fun inject(activity: AddRoomActivity) {
        activity.statusBarManager = BltStatusBarManager(activity)
        activity.addRoomApi = SupplementHouseRequest()
        activity.presenter = AddRoomViewImpl(activity, activity, activity.statusBarManager, activity.loadingStatusComponent)
    }
}
