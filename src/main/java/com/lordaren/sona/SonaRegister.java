/*
 * Loads the native "register" library once when the class is first used, then forwards
 * registration and verification to its native methods. registerSona hex-encodes the MD5 digest of
 * the app's package name and passes it, with the Base64-decoded key bytes, to register. verifySona
 * asks the native side whether registration took effect. Both check libraryLoaded first and return
 * a fallback instead of calling native code when the load failed.
 */
package com.lordaren.sona;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.tencent.karaoke.audiobasesdk.AudioLog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SonaRegister {
    /**
     * Set to true only by loadLibrary after a successful load.
     */
    public static boolean libraryLoaded;

    static {
        loadLibrary();
    }

    private static native int register(String packageHash, byte[] keyData);

    private static native boolean isVerified();

    /**
     * Does nothing once loaded. After a failure, each call tries the load again.
     */
    public static boolean loadLibrary() {
        if (!libraryLoaded) {
            try {
                System.loadLibrary("register");
                libraryLoaded = true;
            } catch (UnsatisfiedLinkError | Exception e) {
                Log.e("SonaRegister", "System.loadLibrary failed", e);
            }
        }
        return libraryLoaded;
    }

    public static final int registerSona(Context context, byte[] buff) {
        if (!libraryLoaded) {
            // Returns 7 without touching native code when the library is not loaded.
            return 7;
        }
        try {
            String packageName = context.getPackageName();
            MessageDigest instance = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset.
            byte[] digest = instance.digest(packageName.getBytes());
            // Hex-encode the MD5 digest of the package name
            StringBuffer stringBuffer = new StringBuffer();
            int i = 0;
            while (true) {
                if (i >= digest.length) {
                    break;
                }
                // Masking with 255 maps the signed byte to 0..255, so byte -1 becomes 255 and hex
                // "ff". A one-digit result such as "a" for 10 is padded to "0a", so the 16 digest
                // bytes always give 32 characters.
                int value = digest[i] & 255;
                String hexString = Integer.toHexString(value);
                if (hexString.length() == 1) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(hexString);
                i++;
            }
            // Flag 0 is Base64.DEFAULT. Malformed input makes decode throw
            // IllegalArgumentException, which this method does not catch.
            return register(stringBuffer.toString(), Base64.decode(buff, 0));
        } catch (NoSuchAlgorithmException e) {
            Log.e("SonaRegister", "error", e);
            return 4;
        }
    }

    public static final boolean verifySona() {
        if (!libraryLoaded) {
            Log.i("SonaRegister", "load so fail");
            return false;
        }
        boolean isVerified = isVerified();
        AudioLog.info("isVerified ", isVerified, "SonaRegister");
        return isVerified;
    }
}
