/*
 * Declares the house-list presenter contract and nests ParamsBuilder, the mutable parameter map
 * sent with each list request. Several filters exclude each other: setIsShelves(true) drops
 * rent_status, is_monthly_pay, is_photo and is_device, and setting any of those four drops
 * is_shelves. Every value the builder writes is a String. Page "P" and size "S" start at 1 and 10,
 * and reset restores them.
 */
package com.bradevik.house.ui.list.presenter;

import androidx.annotation.IntRange;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.basic.utils.GsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface HouseSourcePresenter extends BasePresenterInterface {

    void loadData(int page);

    void setHouseListEntrance(int entrance);

    /**
     * 刷新上架房源
     */
    void tryRefreshShelves();

    /**
     * 下载所有的片区
     */
    void httpLoadSubstricts();

    /**
     * Returns the builder whose parameters go out with the next loadData, so filter changes take
     * effect only when a load starts.
     */
    ParamsBuilder  getParamsBuilder();


    /**
     * 请求参数
     */
    final class ParamsBuilder {
        //出租状态取值：0-3
        public static final int RENT_STATUS_0=0;
        public static final int RENT_STATUS_1=1;
        public static final int RENT_STATUS_2=2;
        public static final int RENT_STATUS_3=3;

        /**
         * Maps server field names to values. getParams hands out this same map, so edits made
         * through it change the builder's state directly.
         */
        private final Map<String, Object> params = new HashMap<>();
        /**
         * Becomes true only through setSubdistrictIdWithFlag(true, ...). While it is true,
         * clearSubdistrictIfFlagged and clearUserAndRoom may drop the subdistrict.
         */
        private boolean subdistrictFlag;
        /**
         * Holds the ids gathered by addSubdistricts, duplicates kept. subdistrict_id holds them as
         * a JSON array, so adding "3" then "7" gives ["3","7"].
         */
        private final List<String> subdistricts = new ArrayList<>();

        {
            // Runs before any constructor body, so a fresh builder already holds "P"="1" and
            // "S"="10" for getPage to parse.
            setPage(1);
            setPageSize(10);
        }

        public void removeIsShelves() {
            params.remove("is_shelves");
        }

        /**
         * Stores "1" or "0" and drops is_shelves. is_photo, is_device and rent_status drop
         * is_shelves in the same way.
         */
        public void setIsMonthlyPay(boolean isMonthlyPay) {
            params.put("is_monthly_pay", isMonthlyPay ? "1" : "0");
            removeIsShelves();
        }

        public void removeIsMonthlyPay() {
            params.remove("is_monthly_pay");
        }

        public void setIsPhoto(boolean isPhoto) {
            params.put("is_photo", isPhoto ? "1" : "0");
            removeIsShelves();
        }

        public void removeIsPhoto() {
            params.remove("is_photo");
        }

        /**
         * Unlike the 1/0 flags, true maps to "2" and false to "1", and is_shelves is left as it
         * is.
         */
        public void setContractStatus(boolean isContract) {
            params.put("contract_status", isContract ? "2" : "1");

        }

        public void removeContractStatus() {
            params.remove("contract_status");
        }


        public void setIsContract(boolean isContract) {
            params.put("is_contract", isContract ? "1" : "0");
        }

        public void removeIsContract() {
            params.remove("is_contract");
        }

        public void setIsDevice(boolean isDevice) {
            params.put("is_device", isDevice ? "1" : "0");

            removeIsShelves();
        }

        public void removeIsDevice() {
            params.remove("is_device");
        }

        /**
         * Only true clears the four status filters; setIsShelves(false) stores "0" and keeps them.
         */
        public void setIsShelves(boolean isShelves) {
            params.put("is_shelves", isShelves ? "1" : "0");
            if(isShelves){
                removeRentStatus();
                removeIsMonthlyPay();
                removeIsPhoto();
                removeIsDevice();
            }
        }

        /**
         * Only reset or an edit through getParams removes this key. The presenter sets it to "1"
         * before each load for the "Meter" source.
         */
        public void setNotDevice(String item) {
            params.put("not_device ", item);
        }

        public void setOnlyOnePrice(String onlyOnePrice) {
            params.put("only_one_price", onlyOnePrice);
        }

        public void removeOnlyOnePrice() {
            params.remove("only_one_price");
        }

        public void clearShelfFilters() {
            removeRentStatus();
            removeIsMonthlyPay();
            removeIsPhoto();
            removeIsDevice();
            removeIsShelves();
            removeOnlyOnePrice();
        }

        /**
         * The subdistricts list is cleared with the params, so a later addSubdistricts starts a new
         * list.
         */
        public void reset() {
            // Clearing the map also removes user_id, room_detail and house_status, so page and
            // size are put back to match a fresh builder.
            params.clear();
            setPage(1);
            setPageSize(10);
            subdistrictFlag = false;
            subdistricts.clear();
        }

        public void setPageSize(int size) {
            params.put("S", String.valueOf(size));
        }

        public void setPage(int currentPage) {
            params.put("P", String.valueOf(currentPage));
        }

        /**
         * Casts and parses "P", so the value must stay a decimal String; after setPage(3),
         * getPage() returns 3.
         */
        public int getPage() {
            return Integer.parseInt((String) params.get("P"));
        }

        /**
         * With no ids the list is emptied, but subdistrict_id keeps its old value, because
         * addSubdistricts ignores null or empty input.
         */
        public void setSubdistricts(String... subdistricts) {
            this.subdistricts.clear();
            addSubdistricts(subdistricts);
        }

        /**
         * Rebuilds subdistrict_id from the whole accumulated list on each call, which replaces any
         * bare id set by setSubdistrictId.
         */
        public void addSubdistricts(String... subdistricts) {
            if (subdistricts != null && subdistricts.length > 0) {
                this.subdistricts.addAll(Arrays.asList(subdistricts));
                params.put("subdistrict_id", GsonUtil.getGson().toJson(this.subdistricts));
            }
        }

        /**
         * Writes a bare id rather than JSON and leaves the list and flag untouched.
         */
        public void setSubdistrictId(String subId) {
            params.put("subdistrict_id", subId);
        }

        public void setSubdistrictIdWithFlag(boolean flag, String subId) {
            subdistrictFlag = flag;
            params.put("subdistrict_id", subId);
        }

        public void clearSubdistrict() {
            params.remove("subdistrict_id");
            subdistrictFlag = false;
            subdistricts.clear();
        }

        /**
         * Clears the subdistrict and the flag only while subdistrictFlag is true; otherwise
         * nothing changes.
         */
        public void clearSubdistrictIfFlagged(boolean forced) {
            if (subdistrictFlag) {
                params.remove("subdistrict_id");
                subdistricts.clear();
                subdistrictFlag = false;
            }
        }

        /**
         * The 0–3 range is a lint annotation and is not checked at runtime. Setting a rent status
         * drops is_shelves.
         */
        public void setRentStatus(@IntRange(from = RENT_STATUS_0,to = RENT_STATUS_3) int rentStatus) {
            params.put("rent_status", String.valueOf(rentStatus));
            removeIsShelves();
        }

        public void removeRentStatus() {
            params.remove("rent_status");
        }

        /**
         * Copies only the listed keys that are present, so rent_status and subdistrict_id never
         * appear. After setIsShelves(true) and setIsContract(false), the result holds is_shelves=1
         * and is_contract=0.
         */
        public Map<String, String> getSelectedFilters() {
            String[] keys = {"is_shelves", "is_contract", "is_monthly_pay", "is_photo", "is_device", "only_one_price"};
            Map<String, String> result = new HashMap<>();
            for (String key : keys) {
                if (params.containsKey(key)) {
                    result.put(key, (String) params.get(key));
                }
            }
            return result;
        }

        public void setRoomDetail(String keys) {
            params.put("room_detail", keys);
        }

        public void removeRoomDetail() {
            params.remove("room_detail");
        }

        public void setUserId(String id) {
            params.put("user_id", id);
        }

        public void removeUserId() {
            params.remove("user_id");
        }

        /**
         * Always removes the user and the room detail, but drops the subdistrict only if it was
         * set with the flag.
         */
        public void clearUserAndRoom() {
            removeUserId();
            clearSubdistrictIfFlagged(true);
            removeRoomDetail();
        }

        public Map<String, Object> getParams() {
            return params;
        }

        public void setHouseStatus(int houseStatus) {
            params.put("house_status", String.valueOf(houseStatus));
        }

        public void removeHouseStatus() {
            params.remove("house_status");
        }
    }
}
