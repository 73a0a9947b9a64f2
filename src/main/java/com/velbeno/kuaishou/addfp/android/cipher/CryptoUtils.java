/*
 * Applies a symmetric byte transform built on the RC4 key schedule and keystream plus a fixed XOR,
 * and finds a storage volume directory through reflection. encrypt and decrypt both run the same
 * rc4Process, so feeding the output back through either one with the same key restores the input.
 * Both return null for a null or empty key or data, and print any throwable instead of rethrowing
 * it. getExternalStorageDir walks the StorageManager volume list and falls back to
 * PrivacyProxyCall.Proxy.getExternalStorageDirectory() when nothing matches or reflection fails.
 */
package com.velbeno.kuaishou.addfp.android.cipher;

import android.content.Context;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import com.yl.lib.privacy_proxy.PrivacyProxyCall;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

public class CryptoUtils {
    public CryptoUtils() {
    }

    // RC4 keystream XOR, with every output byte additionally XORed with 0x2A
    private static byte[] rc4Process(byte[] data, byte[] key) {
        byte[] state = new byte[256];

        // The permutation starts as the identity, 0 through 255, before the key scrambles it.
        for (int index = 0; index < 256; index++) {
            state[index] = (byte) index;
        }

        if (key.length == 0) {
            state = null;
        } else {
            int keyIndex = 0;
            int swapIndex = 0;

            for (int index = 0; index < 256; index++) {
                // The & binds looser than +, so the whole sum is reduced mod 256; for example
                // swapIndex 0, state[0] 0 and key byte 0x41 give 65.
                swapIndex = swapIndex + (state[index] & 255) + (key[keyIndex] & 255) & 255;
                byte temp = state[index];
                state[index] = state[swapIndex];
                state[swapIndex] = temp;
                // Key bytes are reused cyclically, so a 16-byte key is read 16 times over the 256
                // swaps.
                keyIndex = (keyIndex + 1) % key.length;
            }
        }

        byte[] result = new byte[data.length];
        int x = 0;
        int y = 0;

        for (int position = 0; position < data.length; ++position) {
            x = (x + 1) & 255;
            // Again the sum is masked to 0..255 after adding, so y stays a valid index.
            y = (state[x] & 255) + y & 255;
            byte temp = state[x];
            state[x] = state[y];
            state[y] = temp;
            // The keystream byte is read at (state[x] + state[y]) mod 256; for example 200 + 100 =
            // 300 reads index 44.
            result[position] = (byte) (state[(state[x] & 255) + (state[y] & 255) & 255] ^ data[position]);
            // XORing twice with 42 cancels out, so the transform stays its own inverse.
            result[position] = (byte) (result[position] ^ 42);
        }

        return result;
    }

    /**
     * Same body as decrypt: because the transform is self-inverse, both names produce identical
     * output for identical input.
     */
    public static byte[] encrypt(byte[] data, byte[] key) {
        try {
            if (key != null && key.length > 0 && data != null && data.length > 0) {
                byte[] result = rc4Process(data, key);
                return result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    public static byte[] decrypt(byte[] data, byte[] key) {
        try {
            if (key != null && key.length > 0 && data != null && data.length > 0) {
                byte[] result = rc4Process(data, key);
                return result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    public static File getExternalStorageDir(Context context, boolean removable) {
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

        try {
            Class<?> volumeClass = Class.forName("android.os.storage.StorageVolume");
            // Methods are looked up on the runtime classes, so a missing method throws here and is
            // caught below, leading to the fallback.
            Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
            Method getPath = volumeClass.getMethod("getPath");
            Method isRemovable = volumeClass.getMethod("isRemovable");
            Object volumes = getVolumeList.invoke(storageManager);
            int count = Array.getLength(volumes);

            for (int index = 0; index < count; ++index) {
                Object volume = Array.get(volumes, index);
                String path = (String) getPath.invoke(volume);
                boolean volumeRemovable = (Boolean) isRemovable.invoke(volume);
                // The first volume whose removable flag matches and whose path is non-empty wins;
                // later matches are ignored.
                if (removable == volumeRemovable && !TextUtils.isEmpty(path)) {
                    File dir = new File(path);
                    return dir;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Reached both when no volume matched and after any exception in the loop, including a
        // null unboxed Boolean.
        return PrivacyProxyCall.Proxy.getExternalStorageDirectory();
    }
}
