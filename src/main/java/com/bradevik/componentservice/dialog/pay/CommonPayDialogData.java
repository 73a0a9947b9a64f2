/*
 * Collects what the pay dialog shows and sends, and moves it across a Parcel as one unit together
 * with its channel list. Several setters write the same field, so for headId, tips, feeName and a
 * channel's name, whichever setter runs last wins. writeToParcel and the Parcel constructor handle
 * the eight fields in one fixed order, and each channel parcels its own three strings through its
 * CREATOR.
 */
package com.bradevik.componentservice.dialog.pay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * What CommonPayDialog shows and pays: the order (head id) sent to Pay/prepay, the texts, the
 * amount and the pay channels. Callers fill some fields under other setter names (setBillId,
 * setTip, setTipText, setDescription, setPayName, and setChannelName on a channel); each sets the
 * field that the dialog reads.
 */
public class CommonPayDialogData implements Parcelable {

    private String headId;
    private String title;
    private String tips;
    private String feeName;
    private String amount;
    private String confirmText;
    private String cancelText;
    /**
     * Stored as given and may be null; a null list is written as a marker and read back as null,
     * not as an empty list.
     */
    private List<PayChannelEntity> payChannels;

    public CommonPayDialogData() {
    }

    public String getHeadId() {
        return headId;
    }

    public void setHeadId(String headId) {
        this.headId = headId;
    }

    /**
     * Writes the same field as setHeadId: setBillId("B1") followed by setHeadId("H2") leaves
     * headId "H2", which is what getHeadId returns.
     */
    public void setBillId(String billId) {
        this.headId = billId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTips() {
        return tips;
    }

    /**
     * setTip, setTipText and setDescription all overwrite tips, so the current value cannot tell
     * which of them set it.
     */
    public void setTip(String tip) {
        this.tips = tip;
    }

    public void setTipText(String tip) {
        this.tips = tip;
    }

    public void setDescription(String tip) {
        this.tips = tip;
    }

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public void setPayName(String feeName) {
        this.feeName = feeName;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Kept as text; nothing here parses or checks the amount, so its format is whatever the caller
     * passed.
     */
    public void setPayAmount(String amount) {
        this.amount = amount;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public List<PayChannelEntity> getPayChannels() {
        return payChannels;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getPayChannels.
     */
    public void setPayChannelList(List<PayChannelEntity> payChannels) {
        this.payChannels = payChannels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headId);
        dest.writeString(title);
        dest.writeString(tips);
        dest.writeString(feeName);
        dest.writeString(amount);
        dest.writeString(confirmText);
        dest.writeString(cancelText);
        // Must stay the last write, matching createTypedArrayList as the last read in the Parcel
        // constructor; reordering either side alone shifts the values that are read back.
        dest.writeTypedList(payChannels);
    }

    protected CommonPayDialogData(Parcel in) {
        headId = in.readString();
        title = in.readString();
        tips = in.readString();
        feeName = in.readString();
        amount = in.readString();
        confirmText = in.readString();
        cancelText = in.readString();
        payChannels = in.createTypedArrayList(PayChannelEntity.CREATOR);
    }

    public static final Creator<CommonPayDialogData> CREATOR = new Creator<CommonPayDialogData>() {
        @Override
        public CommonPayDialogData createFromParcel(Parcel in) {
            return new CommonPayDialogData(in);
        }

        @Override
        public CommonPayDialogData[] newArray(int size) {
            return new CommonPayDialogData[size];
        }
    };

    /**
     * A pay channel: its id is the pay_method sent to Pay/prepay ("5" SDK pay, "6" WeChat).
     */
    public static class PayChannelEntity implements Parcelable {

        /**
         * The id is read back only through getPayMethod and the icon only through getIconUrl;
         * setId and setIcon are their setters.
         */
        private String id;
        private String name;
        private String icon;

        public PayChannelEntity() {
        }

        public String getPayMethod() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setChannelName(String name) {
            this.name = name;
        }

        public String getIconUrl() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor below: id, name, icon.
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(icon);
        }

        protected PayChannelEntity(Parcel in) {
            id = in.readString();
            name = in.readString();
            icon = in.readString();
        }

        public static final Creator<PayChannelEntity> CREATOR = new Creator<PayChannelEntity>() {
            @Override
            public PayChannelEntity createFromParcel(Parcel in) {
                return new PayChannelEntity(in);
            }

            @Override
            public PayChannelEntity[] newArray(int size) {
                return new PayChannelEntity[size];
            }
        };
    }
}
