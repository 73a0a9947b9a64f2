/*
 * Holds one evaluation record that Gson decodes from the JSON keys in each @SerializedName, with
 * nested history entries and photos, and lets Android pass it between components as a Parcelable.
 * Parcel writing and reading are paired by position: writeToParcel emits twenty scalar fields,
 * then the photo list, then the history list, and the Parcel constructor reads them back in that
 * same sequence, so the two methods must change together. HistoryBean and PhotoListBean follow the
 * same pattern, and the outer class rebuilds their lists through their CREATOR objects. Getters
 * and setters store and return the same references, including list objects.
 */
package com.bradevik.comment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Any field whose key is absent from the JSON keeps its Java default: null for the strings and
 * lists, 0 for the two ints.
 */
public class EvaluateDetailEntity implements Parcelable {

    @SerializedName("eval_score")
    private String mEvalScore;
    @SerializedName("facilities")
    private String mFacilities;
    @SerializedName("agency_attitude")
    private String mAgencyAttitude;
    @SerializedName("content")
    private String mContent;
    @SerializedName("from_user_id")
    private String mFromUserId;
    /**
     * Kept as an int, unlike the string fields around it, so it is parcelled with writeInt and
     * readInt; changing its type means changing both parcel methods.
     */
    @SerializedName("is_read")
    private int mIsRead;
    @SerializedName("house_intro")
    private String mHouseIntro;
    @SerializedName("time")
    private String mTime;
    @SerializedName("nickname")
    private String mNickname;
    @SerializedName("head_portrait")
    private String mHeadPortrait;
    @SerializedName("mobile")
    private String mMobile;
    /**
     * Also an int; its parcel slot sits between mMobile and mCompany in both directions.
     */
    @SerializedName("reply_del")
    private int mReplyDel;
    @SerializedName("company")
    private String mCompany;
    @SerializedName("count")
    private String mCount;
    @SerializedName("reply_can")
    private String mReplyCan;
    @SerializedName("reply_content")
    private String mReplyContent;
    @SerializedName("reply_time")
    private String mReplyTime;
    @SerializedName("reply_id")
    private String mReplyId;
    @SerializedName("eval_house_id")
    private String mEvalHouseId;
    /**
     * Lacks the m prefix but is mapped and parcelled like the others, as the last string before
     * the two lists.
     */
    @SerializedName("contract_id")
    private String contractId;
    /**
     * Declared as ArrayList rather than List, which matches the ArrayList that
     * Parcel.createTypedArrayList returns; getPhotoList hands callers this same list object.
     */
    @SerializedName("photo_list")
    private ArrayList<PhotoListBean> mPhotoList;
    /**
     * Each history element carries its own photo list, so one detail nests photos two levels deep.
     */
    @SerializedName("history")
    private List<HistoryBean> mHistory;

    /**
     * No-argument constructor for Gson and for code that builds an empty instance and fills it
     * through setters; it sets no field.
     */
    public EvaluateDetailEntity(){

    }

    public String getAgencyAttitude() {
        return mAgencyAttitude;
    }

    public String getCompany() {
        return mCompany;
    }

    public String getContent() {
        return mContent;
    }

    public String getContractId() {
        return contractId;
    }

    public String getCount() {
        return mCount;
    }

    public String getEvalHouseId() {
        return mEvalHouseId;
    }

    public String getEvalScore() {
        return mEvalScore;
    }

    public String getFacilities() {
        return mFacilities;
    }

    public String getFromUserId() {
        return mFromUserId;
    }

    public String getHeadPortrait() {
        return mHeadPortrait;
    }

    public List<HistoryBean> getHistory() {
        return mHistory;
    }

    public String getHouseIntro() {
        return mHouseIntro;
    }

    public int getIsRead() {
        return mIsRead;
    }

    public String getMobile() {
        return mMobile;
    }

    public String getNickname() {
        return mNickname;
    }

    public ArrayList<PhotoListBean> getPhotoList() {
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

    public void setAgencyAttitude(String agencyAttitude) {
        mAgencyAttitude = agencyAttitude;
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

    public void setCount(String count) {
        mCount = count;
    }

    public void setEvalHouseId(String evalHouseId) {
        mEvalHouseId = evalHouseId;
    }

    public void setEvalScore(String evalScore) {
        mEvalScore = evalScore;
    }

    public void setFacilities(String facilities) {
        mFacilities = facilities;
    }

    public void setFromUserId(String fromUserId) {
        mFromUserId = fromUserId;
    }

    public void setHeadPortrait(String headPortrait) {
        mHeadPortrait = headPortrait;
    }

    public void setHistory(List<HistoryBean> history) {
        mHistory = history;
    }

    public void setHouseIntro(String houseIntro) {
        mHouseIntro = houseIntro;
    }

    public void setIsRead(int isRead) {
        mIsRead = isRead;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    public void setPhotoList(ArrayList<PhotoListBean> photoList) {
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
    /**
     * Rebuilds an instance from a Parcel made by writeToParcel; each read consumes the next value,
     * so this order must mirror writeToParcel exactly. Swapping mFacilities and mAgencyAttitude in
     * only one method would silently exchange their values, and moving an int read among the
     * string reads would misalign every field after it.
     */
    public EvaluateDetailEntity(Parcel parcel){
        mEvalScore=parcel.readString();
        mFacilities=parcel.readString();
        mAgencyAttitude=parcel.readString();
        mContent=parcel.readString();
        mFromUserId=parcel.readString();
        mIsRead=parcel.readInt();
        mHouseIntro=parcel.readString();
        mTime=parcel.readString();
        mNickname=parcel.readString();
        mHeadPortrait=parcel.readString();
        mMobile=parcel.readString();
        mReplyDel=parcel.readInt();
        mCompany=parcel.readString();
        mCount=parcel.readString();
        mReplyCan=parcel.readString();
        mReplyContent=parcel.readString();
        mReplyTime=parcel.readString();
        mReplyId=parcel.readString();
        mEvalHouseId=parcel.readString();
        contractId=parcel.readString();
        // A list that writeTypedList wrote as null comes back null here, and an empty list comes
        // back as an empty ArrayList.
        mPhotoList=parcel.createTypedArrayList(PhotoListBean.CREATOR);
        mHistory=parcel.createTypedArrayList(HistoryBean.CREATOR);
    }
    /**
     * Writes the fields in the fixed order the Parcel constructor reads them; flags is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mEvalScore);
        dest.writeString(mFacilities);
        dest.writeString(mAgencyAttitude);
        dest.writeString(mContent);
        dest.writeString(mFromUserId);
        dest.writeInt(mIsRead);
        dest.writeString(mHouseIntro);
        dest.writeString(mTime);
        dest.writeString(mNickname);
        dest.writeString(mHeadPortrait);
        dest.writeString(mMobile);
        dest.writeInt(mReplyDel);
        dest.writeString(mCompany);
        dest.writeString(mCount);
        dest.writeString(mReplyCan);
        dest.writeString(mReplyContent);
        dest.writeString(mReplyTime);
        dest.writeString(mReplyId);
        dest.writeString(mEvalHouseId);
        dest.writeString(contractId);
        // Photos go before history, and each HistoryBean then writes its own photos through
        // PhotoListBean.writeToParcel.
        dest.writeTypedList(mPhotoList);
        dest.writeTypedList(mHistory);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild instances and arrays of this class from a Parcel; createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<EvaluateDetailEntity> CREATOR = new Creator<EvaluateDetailEntity>() {
        @Override
        public EvaluateDetailEntity createFromParcel(Parcel in) {
            return new EvaluateDetailEntity(in);
        }

        @Override
        public EvaluateDetailEntity[] newArray(int size) {
            return new EvaluateDetailEntity[size];
        }
    };

    /**
     * One earlier evaluation with its own scores, text, time and photos, parcelled the same way as
     * the outer class: facilities first and the photo list last, in both directions.
     */
    public static class HistoryBean implements Parcelable {

        @SerializedName("facilities")
        private String mFacilities;
        @SerializedName("agency_attitude")
        private String mAgencyAttitude;
        @SerializedName("eval_score")
        private String mEvalScore;
        @SerializedName("content")
        private String mContent;
        @SerializedName("time")
        private String mTime;
        /**
         * Typed as List here, while the outer class uses ArrayList for the same key; both are
         * filled from PhotoListBean.CREATOR when unparcelled.
         */
        @SerializedName("photo_list")
        private List<PhotoListBean> mPhotoList;

        public String getAgencyAttitude() {
            return mAgencyAttitude;
        }

        public String getContent() {
            return mContent;
        }

        public String getEvalScore() {
            return mEvalScore;
        }

        public String getFacilities() {
            return mFacilities;
        }

        public List<PhotoListBean> getPhotoList() {
            return mPhotoList;
        }

        public String getTime() {
            return mTime;
        }

        public void setAgencyAttitude(String agencyAttitude) {
            mAgencyAttitude = agencyAttitude;
        }

        public void setContent(String content) {
            mContent = content;
        }

        public void setEvalScore(String evalScore) {
            mEvalScore = evalScore;
        }

        public void setFacilities(String facilities) {
            mFacilities = facilities;
        }

        public void setPhotoList(List<PhotoListBean> photoList) {
            mPhotoList = photoList;
        }

        public void setTime(String time) {
            mTime = time;
        }

        /**
         * Reads five strings and then the typed photo list, in the order writeToParcel writes
         * them.
         */
        public HistoryBean(Parcel parcel){
            mFacilities=parcel.readString();
            mAgencyAttitude=parcel.readString();
            mEvalScore=parcel.readString();
            mContent=parcel.readString();
            mTime=parcel.readString();
            mPhotoList=parcel.createTypedArrayList(PhotoListBean.CREATOR);
        }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mFacilities);
            dest.writeString(mAgencyAttitude);
            dest.writeString(mEvalScore);
            dest.writeString(mContent);
            dest.writeString(mTime);
            dest.writeTypedList(mPhotoList);

        }

        @Override
        public int describeContents() {
            return 0;
        }
        /**
         * Used by the outer Parcel constructor's createTypedArrayList to rebuild each history
         * entry.
         */
        public static final Creator<HistoryBean> CREATOR = new Creator<HistoryBean>() {
            @Override
            public HistoryBean createFromParcel(Parcel in) {
                return new HistoryBean(in);
            }

            @Override
            public HistoryBean[] newArray(int size) {
                return new HistoryBean[size];
            }
        };

    }

    /**
     * One photo record with an int id and three strings; the int is parcelled first, then
     * thumbnail, image URL and src, in that order both ways.
     */
    public static class PhotoListBean implements Parcelable {

        @SerializedName("picture_id")
        private int mPictureId;
        @SerializedName("thumbnail")
        private String mThumbnail;
        @SerializedName("imgurl")
        private String mImgurl;
        @SerializedName("src")
        private String mSrc;

        /**
         * Must read the int first, since writeToParcel writes mPictureId before the strings.
         */
        public PhotoListBean(Parcel parcel){
            mPictureId=parcel.readInt();
            mThumbnail=parcel.readString();
            mImgurl=parcel.readString();
            mSrc=parcel.readString();
        }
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

        /**
         * Returns only the image URL; with it null, this returns "null".
         */
        @Override
        public String toString() {
            return String.valueOf(mImgurl);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mPictureId);
            dest.writeString(mThumbnail);
            dest.writeString(mImgurl);
            dest.writeString(mSrc);

        }

        @Override
        public int describeContents() {
            return 0;
        }
        /**
         * Shared by the outer class and HistoryBean to rebuild their photo lists.
         */
        public static final Creator<PhotoListBean> CREATOR = new Creator<PhotoListBean>() {
            @Override
            public PhotoListBean createFromParcel(Parcel in) {
                return new PhotoListBean(in);
            }

            @Override
            public PhotoListBean[] newArray(int size) {
                return new PhotoListBean[size];
            }
        };
    }
}
