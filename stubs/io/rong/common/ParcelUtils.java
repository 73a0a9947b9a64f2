// Stand-in for Rong Cloud IM's io.rong.common.ParcelUtils (the IM service is not rebuilt): string
// fields written to and read from a Parcel in the same order, null kept as null.
package io.rong.common;

import android.os.Parcel;

public class ParcelUtils {

    public static void writeToParcel(Parcel out, String value) {
        // a presence flag first, so that a null reads back as null
        out.writeInt(value == null ? 0 : 1);
        if (value != null) {
            out.writeString(value);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == 0 ? null : in.readString();
    }
}
