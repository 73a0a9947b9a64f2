/*
 * Encodes an SSID, BSSID, password and local IP address as an ordered list of DataCode entries,
 * each pairing a 16-bit value with a sequence number. The constructor lays out a five-slot header
 * (total length, password length, SSID CRC, BSSID CRC, XOR checksum), then the IP, password and
 * SSID bytes, then weaves the BSSID bytes in among them. getBytes and getU8s only read that list,
 * which is fixed once the constructor returns.
 */
package app.evvidex.code;

import app.evvidex.util.ByteUtil;
import app.evvidex.util.CrcChecksum;

import com.espressif.iot.esptouch.security.ITouchEncryptor;
import com.espressif.iot.esptouch.task.ICodeData;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;

import java.net.InetAddress;
import java.util.LinkedList;

public class CodeDataGenerator implements ICodeData {
    private final LinkedList<DataCode> codeList;
    /**
     * Added to every combined byte pair in getU8s.
     */
    private final static int U8_OFFSET = 40;

    /**
     * Flattens the codes in list order into an array sized for six bytes per code; a DataCode
     * yielding more bytes would overflow it.
     */
    @Override
    public byte[] getBytes() {
        // Convert to dataU8s
        byte[] bytesData = new byte[codeList.size() * 6];
        int index = 0;
        for (DataCode codeU16 : codeList) {
            byte[] bytesOneU16 = codeU16.getBytes();
            for (byte b : bytesOneU16) {
                bytesData[index++] = b;
            }
        }
        return bytesData;
    }

    @Override
    public char[] getU8s() {
        byte[] bytes = getBytes();
        // Six bytes per code give three values per code, each built from a high byte followed by a
        // low byte.
        int len = bytes.length / 2;
        char[] u8s = new char[len];
        for (int i = 0; i < len; i++) {
            byte high = bytes[2 * i];
            byte low = bytes[2 * i + 1];
            u8s[i] = (char) (ByteUtil.combineBytes(high, low) + U8_OFFSET);
        }
        return u8s;
    }

    public CodeDataGenerator(byte[] ssidBytes, byte[] bssidBytes,
                              byte[] passwordBytes, InetAddress localAddress, ITouchEncryptor encryptor) {
        char totalLenU16;
        char passwordLenU16;
        char crcBssidU16;
        char crcSsidU16;
        char ssidLenU16;
        final int headerLen = 5;

        passwordLenU16 = (char) passwordBytes.length;
        CrcChecksum crc = new CrcChecksum();
        // SSID
        crc.update(ssidBytes);
        crcSsidU16 = (char) crc.getValue();
        // BSSID
        crc.reset();
        crc.update(bssidBytes);
        crcBssidU16 = (char) crc.getValue();
        ssidLenU16 = (char) ssidBytes.length;

        byte[] byteIp = PrivacyProxyCall.Proxy.getAddress(localAddress);
        int localAddressLen = byteIp.length;
        // Counts the five header slots and every IP, password and SSID byte, but not the BSSID
        // bytes; a 4-byte IPv4 address, an 8-byte password and a 6-byte SSID give 5 + 4 + 8 + 6 =
        // 23.
        totalLenU16 = (char) (headerLen + localAddressLen + passwordLenU16 + ssidLenU16);

        codeList = new LinkedList<DataCode>();
        int index = 0;
        char xorResult = 0;
        // totalLenU16
        char data = totalLenU16;
        xorResult ^= data;
        // index++ is evaluated before index - 1, so each header code's sequence number equals its
        // list position.
        codeList.add(index++, new DataCode(data, index - 1));

        // passwordLenU16
        data = passwordLenU16;
        xorResult ^= data;
        codeList.add(index++, new DataCode(data, index - 1));

        // crcSsidU16
        data = crcSsidU16;
        xorResult ^= data;
        codeList.add(index++, new DataCode(data, index - 1));

        // crcBssidU16
        data = crcBssidU16;
        xorResult ^= data;
        codeList.add(index++, new DataCode(data, index - 1));

        // slot of the xor checksum, inserted once all data is added
        int tmp = index;

        // localAddress
        index = headerLen;
        for (int i = 0; i < localAddressLen; ++i, ++index) {
            data = ByteUtil.toUnsignedChar(byteIp[i]);
            xorResult ^= data;
            // Data codes are numbered from 5 because sequence number 4 is held for the checksum.
            codeList.add(new DataCode(data, index));
        }

        // password
        index = headerLen + localAddressLen;
        for (int i = 0; i < passwordBytes.length; ++i, ++index) {
            data = ByteUtil.toUnsignedChar(passwordBytes[i]);
            xorResult ^= data;
            codeList.add(new DataCode(data, index));
        }

        // SSID
        index = headerLen + localAddressLen + passwordLenU16 + 0;
        for (int i = 0; i < ssidBytes.length; ++i, ++index) {
            data = ByteUtil.toUnsignedChar(ssidBytes[i]);
            xorResult ^= data;
            codeList.add(new DataCode(data, index));
        }

        // xorResult
        data = xorResult;
        // Inserting at position 4 shifts every data code one place right, so list positions again
        // match sequence numbers; the checksum covers header and data codes but not the BSSID.
        codeList.add(tmp, new DataCode(data, tmp));

        // BSSID, interleaved every 4 codes after the header
        index = totalLenU16;
        int byteIndex = 0;
        // BSSID codes continue the numbering after the last data code (23 onward in the example)
        // and go in at list positions 5, 9, 13 and so on, each insert leaving three earlier codes
        // between them; positions past the end are appended.
        for (int i = 0; i < bssidBytes.length; ++i, ++byteIndex) {
            data = ByteUtil.toUnsignedChar(bssidBytes[byteIndex]);
            DataCode codeU16 = new DataCode(data, index++);
            int codeIndex = headerLen + byteIndex * 4;
            if (codeIndex >= codeList.size()) {
                codeList.add(codeU16);
            } else {
                codeList.add(codeIndex, codeU16);
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : this.getBytes()) {
            String codeStr = ByteUtil.toHexString(b);
            stringBuilder.append("0x");
            // Pads a one-digit hex result with a leading zero; every byte, the last included, is
            // followed by a space.
            if (codeStr.length() == 1) {
                stringBuilder.append("0");
            }
            stringBuilder.append(codeStr);
            stringBuilder.append(" ");
        }

        return stringBuilder.toString();
    }
}
