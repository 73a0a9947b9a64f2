/*
 * Routes an activity result from a search screen to one of three abstract handlers, chosen by
 * which parcelable extra the result Intent carries; subclasses implement the handlers and may
 * override the hook for non-OK results.
 */
package com.bradevik.componentservice.util;

import android.app.Activity;
import android.content.Intent;

import com.bradevik.basic.router.ActivityCallback;
import com.bradevik.componentservice.entity.RoomDetailEntity;
import com.bradevik.componentservice.entity.Subdistrict;
import com.bradevik.componentservice.entity.UserSearchItem;

/**
 * 描述：将搜索结果按类型分发到对应的回调
 */
public abstract class SearchResultCallback implements ActivityCallback {
    @Override
    public void onCallback(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String searchContent = null;
            // searchContent stays null when the extra is absent, and is passed along with
            // whichever item is delivered.
            if (data.hasExtra("searchContent")) {
                searchContent = data.getStringExtra("searchContent");
            }
            // Extras are checked in the order subdistrict, renter, room, so only the first one
            // present is delivered; an OK result carrying none of them reaches no handler.
            if (data.hasExtra("subdistrict")) {
                Subdistrict subdistrict = data.getParcelableExtra("subdistrict");
                onSubdistrictSelected(searchContent, subdistrict);
            } else if (data.hasExtra("renter")) {
                UserSearchItem renter = data.getParcelableExtra("renter");
                onUserSelected(searchContent, renter);
            } else if (data.hasExtra("room")) {
                RoomDetailEntity roomDetailEntity = data.getParcelableExtra("room");
                onRoomSelected(searchContent, roomDetailEntity);
            }
        }else {
            onOtherResult(resultCode, data);
        }
    }

    public abstract void onSubdistrictSelected(String content, Subdistrict subdistrict);

    public abstract void onUserSelected(String content, UserSearchItem user);

    public abstract void onRoomSelected(String content, RoomDetailEntity room);

    /**
     * The default ignores cancelled and other non-OK results.
     */
    public void onOtherResult(int resultCode, Intent data){}
}
