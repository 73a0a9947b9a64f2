/*
 * Parcelable value object for one payment way: id, type, name, pay day and remark, all nullable.
 * writeToParcel and CREATOR must handle the fields in the same order. Each nullable Int is stored
 * as a 0/1 presence flag followed by the value when present.
 */
package com.bradevik.landlord.contract.monthly_payment.vo

import android.os.Parcel
import android.os.Parcelable
import app.markers.ClassMarker

@ClassMarker
class PayWayVo(
    var payWayId: String? = null,
    var payWayType: Int? = null,
    var payWayName: String? = null,
    var payDay: Int? = null,
    var remark: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.payWayId)
        // A null Int writes only the flag 0, and a non-null one writes 1 and then the value, so
        // payDay 15 becomes the ints 1, 15.
        if (this.payWayType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.payWayType!!)
        }
        out.writeString(this.payWayName)
        if (this.payDay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.payDay!!)
        }
        out.writeString(this.remark)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PayWayVo> = object : Parcelable.Creator<PayWayVo> {
                override fun createFromParcel(`in`:Parcel): PayWayVo {
                    // Arguments are read in write order. Each flag decides whether a second int is
                    // read, so changing the order on either side shifts every later field.
                    return PayWayVo(
                        `in`.readString(),
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        `in`.readString()
                    )
                }

                override fun newArray(size: Int): Array<PayWayVo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
