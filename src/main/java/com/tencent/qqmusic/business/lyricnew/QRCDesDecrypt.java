/*
 * Turns a hex string into text: the hex is decoded to bytes, the bytes are decrypted in place by a
 * native routine from the "desdecrypt" library, then zlib-inflated and decoded with the platform
 * default charset. A failure at any step is logged and yields null rather than an exception. The
 * static block tries to load the library once when the class loads, and doit loads it again and
 * retries if the native call throws UnsatisfiedLinkError. getInstance lazily creates one shared
 * instance.
 */
package com.tencent.qqmusic.business.lyricnew;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.zip.Inflater;

public class QRCDesDecrypt {
    private static QRCDesDecrypt mInstance;
    private static final String TAG = "QRCDesDecrypt";

    /**
     * Locks on the class object twice, through the synchronized static method and the inner block,
     * so only one instance is ever created.
     */
    public static synchronized QRCDesDecrypt getInstance() {
        synchronized (QRCDesDecrypt.class) {
            if (mInstance == null) {
                mInstance = new QRCDesDecrypt();
            }
            return mInstance;
        }
    }

    /**
     * Returns null for null or empty input, for truncated compressed data, and for any Exception
     * or Error raised along the way, so callers cannot tell which step failed.
     */
    public String doit(String hexText) {
        if (hexText == null) {
            return null;
        }
        try {
            byte[] bytes = hexStringToBytes(hexText);
            if (bytes == null) {
                return null;
            }
            Log.i(TAG, "doit -> before decrypt: bytes01.length = " + bytes.length);
            try {
                // The int result is ignored, and the same array is passed on to unZipByte as the
                // decrypted data.
                desDecrypt(bytes, bytes.length);
            } catch (UnsatisfiedLinkError e) {
                // Covers a failed load in the static block. If the retried call fails again, the
                // Error is caught below and null is returned.
                System.loadLibrary("desdecrypt");
                desDecrypt(bytes, bytes.length);
            }
            Log.i(TAG, "doit -> after decrypt: bytes01.length = " + bytes.length);
            bytes = unZipByte(bytes);
            if (bytes == null) {
                return null;
            }
            // Uses the platform default charset, so the text depends on the device's setting.
            return new String(bytes);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        } catch (Error e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

    /**
     * An odd-length string drops its last character because length is hex.length() / 2, so "1F3"
     * gives one byte, 0x1F.
     */
    private byte[] hexStringToBytes(String hex) {
        try {
            if (hex == null || hex.length() <= 0) {
                return null;
            }
            hex = hex.toUpperCase();
            int length = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // charToByte returns 0 to 15, so "A5" gives 10 << 4 | 5 = 165, stored as the
                // signed byte -91.
                bytes[i] = (byte) (charToByte(chars[i * 2]) << 4 | charToByte(chars[(i * 2) + 1]));
            }
            return bytes;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

    /**
     * Characters that are not hex digits map to 0 instead of failing, so "G1" decodes as 0x01.
     */
    private byte charToByte(char c) {
        if (c >= '0' && c <= '9') {
            return (byte) (c - 48);
        }
        if (c >= 'A' && c <= 'F') {
            return (byte) ((c - 65) + 10);
        }
        if (c < 'a' || c > 'f') {
            return (byte) 0;
        }
        return (byte) ((c - 97) + 10);
    }

    private byte[] unZipByte(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        Inflater inflater = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            inflater = new Inflater();
            inflater.setInput(bytes);
            byteArrayOutputStream = new ByteArrayOutputStream(1);
            byte[] buffer = new byte[1024];
            while (!inflater.finished()) {
                int inflated = inflater.inflate(buffer);
                // A zero result while more input or a dictionary is needed means the stream can't
                // progress, and returning null here stops an endless loop.
                if (inflated == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    Log.e(TAG, "unZipByte -> incomplete compressed data");
                    return null;
                }
                byteArrayOutputStream.write(buffer, 0, inflated);
            }
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
            }
            if (inflater != null) {
                try {
                    // Frees the inflater's native memory on every exit path, including the early
                    // return.
                    inflater.end();
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
            }
        }
    }

    // Decrypts the buffer in place.
    private native int desDecrypt(byte[] data, int length);

    static {
        // A load failure is only logged, so the class still initialises and doit can try loading
        // again.
        try {
            System.loadLibrary("desdecrypt");
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "cannot load library desdecrypt from system lib", e);
        } catch (Exception e) {
            Log.e(TAG, "cannot load library desdecrypt from system lib", e);
        } catch (Error e) {
            Log.e(TAG, "cannot load library desdecrypt from system lib", e);
        }
    }
}
