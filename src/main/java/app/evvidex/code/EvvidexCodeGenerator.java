/*
 * Builds, once in the constructor, the guide code and the data code for the given network details
 * and stores each of their values as its own byte array via ByteUtil.charToBytes. The getters
 * return these stored arrays directly, so callers share the same instances.
 */
package app.evvidex.code;

import app.evvidex.util.ByteUtil;

import com.espressif.iot.esptouch.security.ITouchEncryptor;
import com.espressif.iot.esptouch.task.IEsptouchGenerator;

import java.net.InetAddress;

public class EvvidexCodeGenerator implements IEsptouchGenerator {
    private final byte[][] gcBytes2;
    private final byte[][] dcBytes2;

    public EvvidexCodeGenerator(byte[] ssid, byte[] bssid, byte[] password,
                                 InetAddress localInetAddress, ITouchEncryptor encryptor) {
        GuideCode guideCode = new GuideCode();
        char[] gcU8s = guideCode.getU8s();
        gcBytes2 = new byte[gcU8s.length][];
        for (int i = 0; i < gcBytes2.length; ++i) {
            // One row per value, in the guide code's order.
            gcBytes2[i] = ByteUtil.charToBytes(gcU8s[i]);
        }

        CodeDataGenerator dcGenerator = new CodeDataGenerator(ssid, bssid,
                password, localInetAddress, encryptor);
        char[] dcU8s = dcGenerator.getU8s();
        dcBytes2 = new byte[dcU8s.length][];
        for (int i = 0; i < dcBytes2.length; ++i) {
            dcBytes2[i] = ByteUtil.charToBytes(dcU8s[i]);
        }
    }

    @Override
    public byte[][] getDCBytes2() {
        return dcBytes2;
    }

    @Override
    public byte[][] getGCBytes2() {
        return gcBytes2;
    }

}
