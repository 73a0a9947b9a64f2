/*
 * Turns an AddRoomParams into a POST to Housepublish/supplementHouse by copying its fields into a
 * parameter map under fixed server keys. Some keys are always sent and others only when the params
 * call for them. The returned BltRequest is built but not executed, so the caller has to start it.
 */
package com.bradevik.house.ui.room;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bradevik.basic.net.BltRequest;
import com.bradevik.house.entity.AddRoomParams;
import com.bradevik.house.entity.LinkmanResp;

import java.util.HashMap;
import java.util.Map;

public class SupplementHouseRequest {

    public BltRequest buildSupplementRequest(@NonNull Activity activity, @NonNull AddRoomParams params) {
            Map<String, Object> requestParam = new HashMap<>();
            requestParam.put("house_id", params.getHouseId());//房屋ID
            requestParam.put("rent_area", params.getRentArea());//出租面积
            // Direction, bedroom type, rent status and the one-price flag are read through
            // getId(), so each of them must be set on params or this throws NullPointerException.
            requestParam.put("room_direction", params.getRoomDirection().getId());//房间朝向
            requestParam.put("room_type", params.getBedroomType().getId());//房间布局
            requestParam.put("month_rent", params.getMonthRent());//租金
            requestParam.put("house_status", params.getRentStatus().getId());//是否已出租
            requestParam.put("room_name_alias", params.getRoomNameAlias());//房间别名
            requestParam.put("room_detail", params.getRoomDetail());//房间其他细节描述
            requestParam.put("only_one_price", params.getOnlyOnePrice().getId());//一房一价
            // Contact id, name and mobile are sent together or not at all, depending only on
            // whether a linkman was chosen.
            if (params.getSelectedLinkman() != null){
                LinkmanResp resp = params.getSelectedLinkman();
                requestParam.put("connect_id", resp.getServerUserId());//联系人user_id
                requestParam.put("connect_name", resp.getUserName());//联系人user_name
                requestParam.put("connect_mobile",resp.getUserMobile());//联系人user_mobile
            }
            //未出租
            if (params.getRentStatus().getId() == 0  ){
                // Reached only when the rent status id is 0. For any other status the viewing
                // start time, key location and key password keys are left out entirely.
                requestParam.put("trip_time_setting", params.getStartLookTime());//开始预约看房日期
                requestParam.put("house_key", params.getKeyLocation());//房间钥匙
                // The password is attached only for the key-location values "2" and "9". For
                // example, "2" sends house_key_password while "1" does not.
                if (!TextUtils.isEmpty(params.getKeyLocation()) && ("2".equals(params.getKeyLocation()) || "9".equals(params.getKeyLocation()))){
                    requestParam.put("house_key_password", params.getKeyPassWord());
                }
            }

            if (params.getFeeSetId() != null){
                requestParam.put("fee_set_id", params.getFeeSetId());//费用设置ID
            }

            // Unlike fee_set_id, short_rent is put even when its value is null.
            requestParam.put("short_rent", params.getShortRent());//短租价

            // The parameters go out in a form POST. HashMap gives no ordering of the keys.
            return new BltRequest.RequestStarter(activity)
                    .post("Housepublish/supplementHouse")
                    .addParams(requestParam)
                    .build();

    }
}
