/*
 * Collects everything needed to add a room, using the constants enums for direction, fixed-price
 * status, rent status and bedroom type instead of the raw ints and Strings of AddHouseRoomReq.
 * Only house_id and rent_area carry @SerializedName; if Gson handled this object, the other fields
 * would use their Java names as keys. The nested Builder creates one instance up front. Each of
 * its setters forwards to the matching setter here and returns the Builder, so calls chain, and
 * build() hands back that same instance.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;
import com.bradevik.house.constants.BedroomType;
import com.bradevik.house.constants.FixedPriceStatus;
import com.bradevik.house.constants.RentStatus;
import com.bradevik.house.constants.RoomDirection;

public class AddRoomParams {
    @SerializedName("house_id")
    private String houseId;
    private String roomNameAlias;
    @SerializedName("rent_area")
    private String rentArea;
    private String feeSetId;
    /**
     * The four enum fields stay null until set, and neither this class nor the Builder supplies a
     * default.
     */
    private RoomDirection roomDirection;
    private FixedPriceStatus onlyOnePrice;
    private String monthRent;
    private RentStatus rentStatus;
    /**
     * Kept by reference, so edits to the passed LinkmanResp after setting are visible through
     * getSelectedLinkman.
     */
    private LinkmanResp selectedLinkman;
    private String roomDetail;
    private String shortRent;
    private String keyLocation;
    /**
     * Filled through the Builder's setPassWord, whose name differs from this field's.
     */
    private String keyPassWord;
    /**
     * Held as free text. This class does no date or time parsing.
     */
    private String startLookTime;
    private BedroomType bedroomType;

    public BedroomType getBedroomType() {
        return bedroomType;
    }

    public String getFeeSetId() {
        return feeSetId;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getKeyLocation() {
        return keyLocation;
    }

    public String getKeyPassWord() {
        return keyPassWord;
    }

    public String getMonthRent() {
        return monthRent;
    }

    public FixedPriceStatus getOnlyOnePrice() {
        return onlyOnePrice;
    }

    public String getRentArea() {
        return rentArea;
    }

    public RentStatus getRentStatus() {
        return rentStatus;
    }

    public String getRoomDetail() {
        return roomDetail;
    }

    public RoomDirection getRoomDirection() {
        return roomDirection;
    }

    public String getRoomNameAlias() {
        return roomNameAlias;
    }

    public LinkmanResp getSelectedLinkman() {
        return selectedLinkman;
    }

    public String getShortRent() {
        return shortRent;
    }

    public String getStartLookTime() {
        return startLookTime;
    }

    public void setBedroomType(BedroomType bedroomType) {
        this.bedroomType = bedroomType;
    }

    public void setFeeSetId(String feeSetId) {
        this.feeSetId = feeSetId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setKeyLocation(String keyLocation) {
        this.keyLocation = keyLocation;
    }

    public void setKeyPassWord(String keyPassWord) {
        this.keyPassWord = keyPassWord;
    }

    public void setMonthRent(String monthRent) {
        this.monthRent = monthRent;
    }

    public void setOnlyOnePrice(FixedPriceStatus onlyOnePrice) {
        this.onlyOnePrice = onlyOnePrice;
    }

    public void setRentArea(String rentArea) {
        this.rentArea = rentArea;
    }

    public void setRentStatus(RentStatus rentStatus) {
        this.rentStatus = rentStatus;
    }

    public void setRoomDetail(String roomDetail) {
        this.roomDetail = roomDetail;
    }

    public void setRoomDirection(RoomDirection roomDirection) {
        this.roomDirection = roomDirection;
    }

    public void setRoomNameAlias(String roomNameAlias) {
        this.roomNameAlias = roomNameAlias;
    }

    public void setSelectedLinkman(LinkmanResp selectedLinkman) {
        this.selectedLinkman = selectedLinkman;
    }

    public void setShortRent(String shortRent) {
        this.shortRent = shortRent;
    }

    public void setStartLookTime(String startLookTime) {
        this.startLookTime = startLookTime;
    }


    /**
     * Unlike an immutable builder, it mutates one AddRoomParams throughout. build() does no
     * validation, so any field never set stays null. Every field of AddRoomParams has a setter
     * here.
     */
    public static class Builder {
        /**
         * Created once in the constructor; every Builder setter writes into it.
         */
        private AddRoomParams mAddRoomParams;

        public Builder() {
            mAddRoomParams = new AddRoomParams();
        }

        /**
         * Returns the live instance, not a copy. For example, after p = b.build() followed by
         * b.setMonthRent("2000"), p.getMonthRent() is "2000", and calling build() twice returns
         * the same object.
         */
        public AddRoomParams build() {
            return mAddRoomParams;
        }

        public Builder setBedroomType(BedroomType bedroomType) {
            mAddRoomParams.setBedroomType(bedroomType);
            return this;
        }

        public Builder setFeeSetId(String feeSetId) {
            mAddRoomParams.setFeeSetId(feeSetId);
            return this;
        }

        public Builder setHouseId(String houseId) {
            mAddRoomParams.setHouseId(houseId);
            return this;
        }

        public Builder setKeyLocation(String keyLocation) {
            mAddRoomParams.setKeyLocation(keyLocation);
            return this;
        }

        public Builder setMonthRent(String monthRent) {
            mAddRoomParams.setMonthRent(monthRent);
            return this;
        }

        public Builder setOnlyOnePrice(FixedPriceStatus onlyOnePrice) {
            mAddRoomParams.setOnlyOnePrice(onlyOnePrice);
            return this;
        }

        /**
         * This is the one Builder setter whose name does not match its target field. It is the
         * Builder's only way to set keyPassWord.
         */
        public Builder setPassWord(String passWord) {
            mAddRoomParams.setKeyPassWord(passWord);
            return this;
        }

        public Builder setRentArea(String rentArea) {
            mAddRoomParams.setRentArea(rentArea);
            return this;
        }

        public Builder setRentStatus(RentStatus rentStatus) {
            mAddRoomParams.setRentStatus(rentStatus);
            return this;
        }

        public Builder setRoomDetail(String roomDetail) {
            mAddRoomParams.setRoomDetail(roomDetail);
            return this;
        }

        public Builder setRoomDirection(RoomDirection roomDirection) {
            mAddRoomParams.setRoomDirection(roomDirection);
            return this;
        }

        public Builder setRoomNameAlias(String roomNameAlias) {
            mAddRoomParams.setRoomNameAlias(roomNameAlias);
            return this;
        }

        public Builder setSelectedLinkman(LinkmanResp selectedLinkman) {
            mAddRoomParams.setSelectedLinkman(selectedLinkman);
            return this;
        }

        public Builder setShortRent(String shortRent) {
            mAddRoomParams.setShortRent(shortRent);
            return this;
        }

        public Builder setStartLookTime(String startLookTime) {
            mAddRoomParams.setStartLookTime(startLookTime);
            return this;
        }
    }
}
