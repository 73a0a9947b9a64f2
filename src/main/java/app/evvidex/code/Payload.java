/*
 * Holds a byte array, given directly (null throws NullPointerException) or converted from a
 * string; getData returns the stored array itself.
 */
package app.evvidex.code;

import app.evvidex.util.ByteUtil;

import java.util.Objects;

public class Payload {
    private final byte[] data;
    public byte[] getData() {
        return data;
    }

    public Payload(byte[] data) {
        this.data = Objects.requireNonNull(data, "data can't be null");

    }

    public Payload(String str) {
        this.data = ByteUtil.stringToBytes(str);
    }
}
