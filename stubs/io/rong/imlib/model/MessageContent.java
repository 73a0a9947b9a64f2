// Stand-in for Rong Cloud IM's io.rong.imlib.model.MessageContent (the IM service is not rebuilt):
// the base of every message body; a body encodes itself to bytes and parcels itself.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    public abstract byte[] encode();
}
