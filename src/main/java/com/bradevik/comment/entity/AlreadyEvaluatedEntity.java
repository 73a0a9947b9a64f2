/*
 * Holds one page of evaluation records as Gson maps them from JSON through the @SerializedName
 * keys, and lets the same data move between Android components as a Parcelable. The outer object
 * carries paging values (modify_time, total_size, page_size, ir) plus a list of InfoListBean
 * entries. Each entry carries an evaluation's text, score, user and reply fields and its own list
 * of PhotoListBean images. At all three levels, writeToParcel and the Parcel constructor must
 * handle the same fields in the same order. The nested lists are written with writeTypedList and
 * rebuilt through the nested class's CREATOR.
 */
package com.bradevik.comment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * =======================================
 * describe:已评价Entity
 * =======================================
 */
public class AlreadyEvaluatedEntity implements Parcelable{

    /**
     * Stored as an int, while the two size values below are kept as Strings, so callers must parse
     * those before doing arithmetic with them.
     */
    @SerializedName("modify_time")
    private int mModifyTime;
    @SerializedName("total_size")
    private String mTotalSize;
    @SerializedName("page_size")
    private String mPageSize;
    @SerializedName("ir")
    private String mIr;

    /**
     * Gson leaves this null when the JSON has no infoList key, and unparceling a list that was
     * written as null also gives null, so check before iterating.
     */
    @SerializedName("infoList")
    private List<InfoListBean> mInfoList;

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * object's list.
     */
    public List<InfoListBean> getInfoList() {
        return mInfoList;
    }

    public String getIr() {
        return mIr;
    }

    public int getModifyTime() {
        return mModifyTime;
    }

    public String getPageSize() {
        return mPageSize;
    }

    public String getTotalSize() {
        return mTotalSize;
    }

    /**
     * Keeps the given reference without copying it; later changes to the caller's list show
     * through here.
     */
    public void setInfoList(List<InfoListBean> infoList) {
        mInfoList = infoList;
    }

    public void setIr(String ir) {
        mIr = ir;
    }

    public void setModifyTime(int modifyTime) {
        mModifyTime = modifyTime;
    }

    public void setPageSize(String pageSize) {
        mPageSize = pageSize;
    }

    public void setTotalSize(String totalSize) {
        mTotalSize = totalSize;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format: one int, three Strings, then the typed list. Parcel
     * stores the list as a count followed by each element written through
     * InfoListBean.writeToParcel, or as -1 when the list is null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mModifyTime);
        dest.writeString(this.mTotalSize);
        dest.writeString(this.mPageSize);
        dest.writeString(this.mIr);
        dest.writeTypedList(this.mInfoList);
    }

    public AlreadyEvaluatedEntity() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. Swapping two readString calls would
     * silently swap values, and swapping a readInt with a readString would misalign every value
     * after it.
     */
    public AlreadyEvaluatedEntity(Parcel in) {
        this.mModifyTime = in.readInt();
        this.mTotalSize = in.readString();
        this.mPageSize = in.readString();
        this.mIr = in.readString();
        this.mInfoList = in.createTypedArrayList(InfoListBean.CREATOR);
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public, static and called
     * CREATOR.
     */
    public static final Parcelable.Creator<AlreadyEvaluatedEntity> CREATOR = new Parcelable.Creator<AlreadyEvaluatedEntity>() {
        @Override
        public AlreadyEvaluatedEntity createFromParcel(Parcel source) {
            return new AlreadyEvaluatedEntity(source);
        }

        @Override
        public AlreadyEvaluatedEntity[] newArray(int size) {
            return new AlreadyEvaluatedEntity[size];
        }
    };

    public static class InfoListBean implements Parcelable {
        @SerializedName("time")
        private String mTime;
        @SerializedName("nickname")
        private String mNickname;
        @SerializedName("eval_score")
        private String mEvalScore;
        @SerializedName("landlord_service")
        private String mLandlordService;
        @SerializedName("level")
        private int mLevel;
        @SerializedName("house_intro")
        private String mHouseIntro;
        @SerializedName("reply_del")
        private int mReplyDel;
        @SerializedName("mobile")
        private String mMobile;
        @SerializedName("company")
        private String mCompany;
        @SerializedName("house_id")
        private String mHouseId;
        @SerializedName("from_user_id")
        private String mFromUserId;
        @SerializedName("reply_can")
        private String mReplyCan;
        @SerializedName("is_read")
        private int mIsRead;
        @SerializedName("eval_house_id")
        private String mEvalHouseId;
        @SerializedName("reply_id")
        private String mReplyId;
        @SerializedName("content")
        private String mContent;
        @SerializedName("head_portrait")
        private String mHeadPortrait;
        @SerializedName("reply_content")
        private String mReplyContent;
        @SerializedName("reply_time")
        private String mReplyTime;

        /**
         * Null when the JSON has no photo_list key; it is parceled as the second to last value.
         */
        @SerializedName("photo_list")
        private List<PhotoListBean> mPhotoList;
        @SerializedName("lan_co_id")
        private int mLanCoId;
        /**
         * Mapped from contract_id like the other fields despite the different naming, and parceled
         * right after mEvalHouseId.
         */
        @SerializedName("contract_id")
        private String contractId;

        @Expose
        private int isLocationReply;
        public String getCompany() {
            return mCompany;
        }

        public String getContent() {
            return mContent;
        }

        public String getContractId() {
            return contractId;
        }

        public String getEvalHouseId() {
            return mEvalHouseId;
        }

        public String getEvalScore() {
            return mEvalScore;
        }

        public String getFromUserId() {
            return mFromUserId;
        }

        public String getHeadPortrait() {
            return mHeadPortrait;
        }

        public String getHouseId() {
            return mHouseId;
        }

        public String getHouseIntro() {
            return mHouseIntro;
        }

        /**
         * Returns 0 unless the JSON supplied the value, a setter changed it, or it was restored
         * from a Parcel, since an int field defaults to 0.
         */
        public int getIsLocationReply() {
            return isLocationReply;
        }

        public int getIsRead() {
            return mIsRead;
        }

        public int getLanCoId() {
            return mLanCoId;
        }

        public String getLandlordService() {
            return mLandlordService;
        }

        public int getLevel() {
            return mLevel;
        }

        public String getMobile() {
            return mMobile;
        }

        public String getNickname() {
            return mNickname;
        }

        public List<PhotoListBean> getPhotoList() {
            return mPhotoList;
        }

        public String getReplyCan() {
            return mReplyCan;
        }

        public String getReplyContent() {
            return mReplyContent;
        }

        public int getReplyDel() {
            return mReplyDel;
        }

        public String getReplyId() {
            return mReplyId;
        }

        public String getReplyTime() {
            return mReplyTime;
        }

        public String getTime() {
            return mTime;
        }

        public void setCompany(String company) {
            mCompany = company;
        }

        public void setContent(String content) {
            mContent = content;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public void setEvalHouseId(String evalHouseId) {
            mEvalHouseId = evalHouseId;
        }

        public void setEvalScore(String evalScore) {
            mEvalScore = evalScore;
        }

        public void setFromUserId(String fromUserId) {
            mFromUserId = fromUserId;
        }

        public void setHeadPortrait(String headPortrait) {
            mHeadPortrait = headPortrait;
        }

        public void setHouseId(String houseId) {
            mHouseId = houseId;
        }

        public void setHouseIntro(String houseIntro) {
            mHouseIntro = houseIntro;
        }

        public void setIsLocationReply(int isLocationReply) {
            this.isLocationReply = isLocationReply;
        }

        public void setIsRead(int isRead) {
            mIsRead = isRead;
        }

        public void setLanCoId(int lanCoId) {
            mLanCoId = lanCoId;
        }

        public void setLandlordService(String landlordService) {
            mLandlordService = landlordService;
        }

        public void setLevel(int level) {
            mLevel = level;
        }

        public void setMobile(String mobile) {
            mMobile = mobile;
        }

        public void setNickname(String nickname) {
            mNickname = nickname;
        }

        public void setPhotoList(List<PhotoListBean> photoList) {
            mPhotoList = photoList;
        }

        public void setReplyCan(String replyCan) {
            mReplyCan = replyCan;
        }

        public void setReplyContent(String replyContent) {
            mReplyContent = replyContent;
        }

        public void setReplyDel(int replyDel) {
            mReplyDel = replyDel;
        }

        public void setReplyId(String replyId) {
            mReplyId = replyId;
        }

        public void setReplyTime(String replyTime) {
            mReplyTime = replyTime;
        }

        public void setTime(String time) {
            mTime = time;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 23 values in an order unrelated to the field declarations: mHouseId first,
         * mPhotoList twenty-second and isLocationReply last. For example, the int values land at
         * positions 6 (mIsRead), 8 (mLanCoId), 9 (mLevel), 14 (mReplyDel) and 23
         * (isLocationReply), and every other position holds a String except the list.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mHouseId);
            dest.writeString(this.mEvalScore);
            dest.writeString(this.mContent);
            dest.writeString(this.mLandlordService);
            dest.writeString(this.mFromUserId);
            dest.writeInt(this.mIsRead);
            dest.writeString(this.mHouseIntro);
            dest.writeInt(this.mLanCoId);
            dest.writeInt(this.mLevel);
            dest.writeString(this.mTime);
            dest.writeString(this.mNickname);
            dest.writeString(this.mHeadPortrait);
            dest.writeString(this.mMobile);
            dest.writeInt(this.mReplyDel);
            dest.writeString(this.mCompany);
            dest.writeString(this.mReplyCan);
            dest.writeString(this.mReplyContent);
            dest.writeString(this.mReplyTime);
            dest.writeString(this.mReplyId);
            dest.writeString(this.mEvalHouseId);
            dest.writeString(this.contractId);
            // Each photo is written through PhotoListBean.writeToParcel; a null list is written as
            // -1 and read back as null.
            dest.writeTypedList(this.mPhotoList);
            dest.writeInt(this.isLocationReply);
        }

        public InfoListBean() {
        }

        /**
         * Mirrors writeToParcel value by value. A new field needs its write and its read at the
         * same position in both methods, or every later read picks up the wrong value.
         */
        public InfoListBean(Parcel in) {
            this.mHouseId = in.readString();
            this.mEvalScore = in.readString();
            this.mContent = in.readString();
            this.mLandlordService = in.readString();
            this.mFromUserId = in.readString();
            this.mIsRead = in.readInt();
            this.mHouseIntro = in.readString();
            this.mLanCoId = in.readInt();
            this.mLevel = in.readInt();
            this.mTime = in.readString();
            this.mNickname = in.readString();
            this.mHeadPortrait = in.readString();
            this.mMobile = in.readString();
            this.mReplyDel = in.readInt();
            this.mCompany = in.readString();
            this.mReplyCan = in.readString();
            this.mReplyContent = in.readString();
            this.mReplyTime = in.readString();
            this.mReplyId = in.readString();
            this.mEvalHouseId = in.readString();
            this.contractId = in.readString();
            // Rebuilds each photo through PhotoListBean.CREATOR, which reads the int id first and
            // then three Strings.
            this.mPhotoList = in.createTypedArrayList(PhotoListBean.CREATOR);
            this.isLocationReply = in.readInt();
        }

        /**
         * The outer class's Parcel constructor uses this CREATOR to rebuild mInfoList, and Android
         * also looks it up by name.
         */
        public static final Parcelable.Creator<InfoListBean> CREATOR = new Parcelable.Creator<InfoListBean>() {
            @Override
            public InfoListBean createFromParcel(Parcel source) {
                return new InfoListBean(source);
            }

            @Override
            public InfoListBean[] newArray(int size) {
                return new InfoListBean[size];
            }
        };

        /**
         * One image attached to an evaluation: src, thumbnail and imgurl strings plus a numeric
         * picture_id.
         */
        public static class PhotoListBean implements Parcelable {
            @SerializedName("src")
            private String mSrc;
            @SerializedName("thumbnail")
            private String mThumbnail;
            @SerializedName("imgurl")
            private String mImgurl;
            @SerializedName("picture_id")
            private int mPictureId;

            public String getImgurl() {
                return mImgurl;
            }

            public int getPictureId() {
                return mPictureId;
            }

            public String getSrc() {
                return mSrc;
            }

            public String getThumbnail() {
                return mThumbnail;
            }

            public void setImgurl(String imgurl) {
                mImgurl = imgurl;
            }

            public void setPictureId(int pictureId) {
                mPictureId = pictureId;
            }

            public void setSrc(String src) {
                mSrc = src;
            }

            public void setThumbnail(String thumbnail) {
                mThumbnail = thumbnail;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the int id first, then thumbnail, imgurl and src. This differs from the
             * declaration order, and the Parcel constructor below must keep the same sequence.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.mPictureId);
                dest.writeString(this.mThumbnail);
                dest.writeString(this.mImgurl);
                dest.writeString(this.mSrc);
            }

            /**
             * Returns only the image URL. When mImgurl is null the result is the four-letter text
             * "null" rather than a null reference, because String.valueOf turns a null object into
             * that string.
             */
            @Override
            public String toString(){
                return String.valueOf(mImgurl);
            }
            public PhotoListBean() {
            }

            /**
             * Reads the int first and then the three Strings in write order; reading a String
             * first would misinterpret the id bytes and shift every later value.
             */
            public PhotoListBean(Parcel in) {
                this.mPictureId = in.readInt();
                this.mThumbnail = in.readString();
                this.mImgurl = in.readString();
                this.mSrc = in.readString();
            }

            /**
             * The parent InfoListBean uses this CREATOR when it rebuilds mPhotoList from a Parcel.
             */
            public static final Parcelable.Creator<PhotoListBean> CREATOR = new Parcelable.Creator<PhotoListBean>() {
                @Override
                public PhotoListBean createFromParcel(Parcel source) {
                    return new PhotoListBean(source);
                }

                @Override
                public PhotoListBean[] newArray(int size) {
                    return new PhotoListBean[size];
                }
            };
        }
    }
}
