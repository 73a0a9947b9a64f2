/*
 * Carries one page of a list reply: "page", "sum" and a list of ListBean entries, each of which
 * may hold a nested ElectriciansheetDataBean. Gson fills the objects from JSON, and Parcelable
 * lets the same objects pass through an Android Parcel, for example inside an Intent or Bundle.
 * Each of the three classes writes its fields in writeToParcel and reads them back in its Parcel
 * constructor in exactly the same order and with the same types. Adding, removing or reordering a
 * field means changing both methods in the same position, or every later field is read from the
 * wrong bytes.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Describe: 预定合同列表
 */
public class MeterSubscribeListEntity implements Parcelable {

    /**
     * The page is kept as a String but the sum as an int; an absent key leaves null or 0
     * respectively.
     */
    @SerializedName("page")
    private String mPage;
    @SerializedName("sum")
    private int mSum;
    @SerializedName("list")
    private List<ListBean> mList;

    /**
     * The only constructor, used by CREATOR; Gson can't call it, so instances built from JSON
     * never run these reads. It reads page, sum, then the list, matching writeToParcel, and a list
     * written as null comes back as null, not empty.
     */
    public MeterSubscribeListEntity(Parcel parcel) {
        mPage = parcel.readString();
        mSum = parcel.readInt();
        mList = parcel.createTypedArrayList(ListBean.CREATOR);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the object from a Parcel;
     * without it, unmarshalling fails.
     */
    public static final Creator<MeterSubscribeListEntity> CREATOR = new Creator<MeterSubscribeListEntity>() {
        @Override
        public MeterSubscribeListEntity createFromParcel(Parcel in) {
            return new MeterSubscribeListEntity(in);
        }

        @Override
        public MeterSubscribeListEntity[] newArray(int size) {
            return new MeterSubscribeListEntity[size];
        }
    };

    /**
     * Returns the stored list itself, which is null when the JSON had no "list" key.
     */
    public List<ListBean> getList() {
        return mList;
    }

    public String getPage() {
        return mPage;
    }

    public int getSum() {
        return mSum;
    }

    /**
     * Keeps the given list reference, so later changes the caller makes to that list show up here.
     */
    public void setList(List<ListBean> List) {
        mList = List;
    }

    public void setPage(String Page) {
        mPage = Page;
    }

    public void setSum(int Sum) {
        mSum = Sum;
    }

    /**
     * Writes page, sum, then the list. writeTypedList calls each ListBean's own writeToParcel, and
     * it writes a null list as a marker that the constructor reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPage);
        dest.writeInt(mSum);
        dest.writeTypedList(mList);
    }

    /**
     * Returns 0 because none of these fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One entry of the "list" array. It is Parcelable itself, so writeTypedList and
     * createTypedArrayList can handle it.
     */
    public static class ListBean implements Parcelable {

        @SerializedName("name")
        private String mName;
        @SerializedName("address")
        private String mAddress;
        @SerializedName("make_date")
        private String mMakeDate;
        @SerializedName("half_day")
        private String mHalfDay;
        @SerializedName("room_detail")
        private String mRoomDetail;
        @SerializedName("flag")
        private int mFlag;
        @SerializedName("meter_electriciansheet_id")
        private int mMeterElectriciansheetId;
        @SerializedName("mas_id")
        private int mMasId;
        @SerializedName("mah_id")
        private int mMahId;
        @SerializedName("meter_public")
        private int mMeterPublic;
        @SerializedName("job_id")
        private String mJobId;
        @SerializedName("sub_name")
        private String mSubName;
        @SerializedName("sub_address")
        private String mSubAddress;
        @SerializedName("type")
        private int mType;
        @SerializedName("sheet_id")
        private String mSheetId;
        @SerializedName("sheet_house_id")
        private String mSheetHouseId;
        @SerializedName("room_count")
        private int mRoomCount;
        @SerializedName("msc_type")
        private int mMscType;
        /**
         * Null when the JSON has no "electriciansheet_data" object. That null survives the Parcel
         * round trip because writeParcelable and readParcelable both handle it.
         */
        @SerializedName("electriciansheet_data")
        private ElectriciansheetDataBean mElectriciansheetData;

        /**
         * Reads all 19 fields in the order writeToParcel writes them. For example, mSheetHouseId
         * is the sixteenth value read and the sixteenth written, so inserting a field before it in
         * only one method would load wrong data into it and into every field after.
         */
        public ListBean(Parcel in) {
            mName = in.readString();
            mAddress = in.readString();
            mMakeDate = in.readString();
            mHalfDay = in.readString();
            mRoomDetail = in.readString();
            mFlag = in.readInt();
            mMeterElectriciansheetId = in.readInt();
            mMasId = in.readInt();
            mMahId = in.readInt();
            mMeterPublic = in.readInt();
            mJobId = in.readString();
            mSubName = in.readString();
            mSubAddress = in.readString();
            mType = in.readInt();
            mSheetId = in.readString();
            mSheetHouseId = in.readString();
            mRoomCount = in.readInt();
            mMscType = in.readInt();
            // Passes this class's loader so the Parcel can resolve the ElectriciansheetDataBean
            // class named in the stream.
            mElectriciansheetData = in.readParcelable(ElectriciansheetDataBean.class.getClassLoader());
        }

        /**
         * Required by Parcelable; the outer constructor's createTypedArrayList uses it to build
         * each entry.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public String getAddress() {
            return mAddress;
        }

        public ElectriciansheetDataBean getElectriciansheetData() {
            return mElectriciansheetData;
        }

        public int getFlag() {
            return mFlag;
        }

        public String getHalfDay() {
            return mHalfDay;
        }

        public String getJobId() {
            return mJobId;
        }

        public int getMahId() {
            return mMahId;
        }

        public String getMakeDate() {
            return mMakeDate;
        }

        public int getMasId() {
            return mMasId;
        }

        public int getMeterElectriciansheetId() {
            return mMeterElectriciansheetId;
        }

        public int getMeterPublic() {
            return mMeterPublic;
        }

        public int getMscType() {
            return mMscType;
        }

        public String getName() {
            return mName;
        }

        public int getRoomCount() {
            return mRoomCount;
        }

        public String getRoomDetail() {
            return mRoomDetail;
        }

        public String getSheetId() {
            return mSheetId;
        }

        public String getSubAddress() {
            return mSubAddress;
        }

        public String getSubName() {
            return mSubName;
        }

        public int getType() {
            return mType;
        }

        /**
         * Returns the "sheet_house_id" value; its setter is setmSheetHouseId.
         */
        public String getmSheetHouseId() {
            return mSheetHouseId;
        }

        public void setAddress(String Address) {
            mAddress = Address;
        }

        public void setElectriciansheetData(ElectriciansheetDataBean ElectriciansheetData) {
            mElectriciansheetData = ElectriciansheetData;
        }

        public void setFlag(int Flag) {
            mFlag = Flag;
        }

        public void setHalfDay(String HalfDay) {
            mHalfDay = HalfDay;
        }

        public void setJobId(String JobId) {
            mJobId = JobId;
        }

        public void setMahId(int MahId) {
            mMahId = MahId;
        }

        public void setMakeDate(String MakeDate) {
            mMakeDate = MakeDate;
        }

        public void setMasId(int MasId) {
            mMasId = MasId;
        }

        public void setMeterElectriciansheetId(int MeterElectriciansheetId) {
            mMeterElectriciansheetId = MeterElectriciansheetId;
        }

        public void setMeterPublic(int MeterPublic) {
            mMeterPublic = MeterPublic;
        }

        public void setMscType(int MscType) {
            mMscType = MscType;
        }

        public void setName(String Name) {
            mName = Name;
        }

        public void setRoomCount(int RoomCount) {
            mRoomCount = RoomCount;
        }

        public void setRoomDetail(String RoomDetail) {
            mRoomDetail = RoomDetail;
        }

        public void setSheetId(String SheetId) {
            mSheetId = SheetId;
        }

        public void setSubAddress(String SubAddress) {
            mSubAddress = SubAddress;
        }

        public void setSubName(String SubName) {
            mSubName = SubName;
        }

        public void setType(int Type) {
            mType = Type;
        }

        public void setmSheetHouseId(String mSheetHouseId) {
            this.mSheetHouseId = mSheetHouseId;
        }

        /**
         * Passes flags on only to the nested writeParcelable call; the other writes don't use it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mName);
            dest.writeString(mAddress);
            dest.writeString(mMakeDate);
            dest.writeString(mHalfDay);
            dest.writeString(mRoomDetail);
            dest.writeInt(mFlag);
            dest.writeInt(mMeterElectriciansheetId);
            dest.writeInt(mMasId);
            dest.writeInt(mMahId);
            dest.writeInt(mMeterPublic);
            dest.writeString(mJobId);
            dest.writeString(mSubName);
            dest.writeString(mSubAddress);
            dest.writeInt(mType);
            dest.writeString(mSheetId);
            dest.writeString(mSheetHouseId);
            dest.writeInt(mRoomCount);
            dest.writeInt(mMscType);
            // writeParcelable records the nested bean's class name before its fields, which is why
            // the read side needs a class loader. A null bean is written as a null marker.
            dest.writeParcelable(mElectriciansheetData, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Three Strings for the "mobile", "name" and "estimate_start_time" keys.
         * estimate_start_time stays as the JSON text and isn't parsed into a date here.
         */
        public static class ElectriciansheetDataBean implements Parcelable {

            @SerializedName("mobile")
            private String mMobile;
            @SerializedName("name")
            private String mName;
            @SerializedName("estimate_start_time")
            private String mEstimateStartTime;

            /**
             * Reads mobile, name, then estimate start time, the order in which writeToParcel
             * writes them.
             */
            public ElectriciansheetDataBean(Parcel parcel) {
                mMobile = parcel.readString();
                mName = parcel.readString();
                mEstimateStartTime = parcel.readString();
            }

            /**
             * ListBean's constructor finds this through readParcelable, using the class resolved
             * by its loader.
             */
            public static final Creator<ElectriciansheetDataBean> CREATOR = new Creator<ElectriciansheetDataBean>() {
                @Override
                public ElectriciansheetDataBean createFromParcel(Parcel in) {
                    return new ElectriciansheetDataBean(in);
                }

                @Override
                public ElectriciansheetDataBean[] newArray(int size) {
                    return new ElectriciansheetDataBean[size];
                }
            };

            public String getEstimateStartTime() {
                return mEstimateStartTime;
            }

            public String getMobile() {
                return mMobile;
            }

            public String getName() {
                return mName;
            }

            public void setEstimateStartTime(String estimateStartTime) {
                mEstimateStartTime = estimateStartTime;
            }

            public void setMobile(String mobile) {
                mMobile = mobile;
            }

            public void setName(String name) {
                mName = name;
            }

            /**
             * Writes the three Strings; a null field is written as null and comes back as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(mMobile);
                dest.writeString(mName);
                dest.writeString(mEstimateStartTime);
            }

            /**
             * Returns 0 for the same reason as the outer classes: no field holds a file
             * descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }
        }
    }


}
