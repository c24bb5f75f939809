package com.tencent.qqmusic.business.lyricnew;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.zip.Inflater;

public class QRCDesDecrypt {
    private static QRCDesDecrypt mInstance;
    private static final String TAG = "QRCDesDecrypt";

    public static synchronized QRCDesDecrypt getInstance() {
        QRCDesDecrypt qRCDesDecrypt;
        synchronized (QRCDesDecrypt.class) {
            if (mInstance == null) {
                mInstance = new QRCDesDecrypt();
            }
            qRCDesDecrypt = mInstance;
        }
        return qRCDesDecrypt;
    }

    public String doit(String str) {
        if (str == null) {
            return null;
        }
        try {
            byte[] hexStringToBytes = hexStringToBytes(str);
            if (hexStringToBytes == null) {
                return null;
            }
            Log.i(TAG, "doit -> before decrypt: bytes01.length = " + hexStringToBytes.length);
            try {
                // The buffer is decrypted in place, so the same array, with unchanged length, goes
                // on to unZipByte.
                desDecrypt(hexStringToBytes, hexStringToBytes.length);
            } catch (UnsatisfiedLinkError e) {
                // The static block may have failed to load the library. Retry once here. A second
                // UnsatisfiedLinkError falls through to the Error handler below and yields null.
                System.loadLibrary("desdecrypt");
                desDecrypt(hexStringToBytes, hexStringToBytes.length);
            }
            Log.i(TAG, "doit -> after decrypt: bytes01.length = " + hexStringToBytes.length);
            hexStringToBytes = unZipByte(hexStringToBytes);
            if (hexStringToBytes == null) {
                return null;
            }
            return new String(hexStringToBytes);
        } catch (Exception e2) {
            Log.e(TAG, e2.toString());
            return null;
        } catch (Error e3) {
            Log.e(TAG, e3.toString());
            return null;
        }
    }

    private byte[] hexStringToBytes(String str) {
        try {
            if (str == null || str.length() <= 0) {
                return null;
            }
            str = str.toUpperCase();
            // An odd trailing character is dropped. "ABC" gives one byte 0xAB, and a one-character
            // string gives an empty array.
            int length = str.length() / 2;
            char[] toCharArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                // The first character of each pair is the high nibble: "1F" gives 0x1F.
                bArr[i] = (byte) (charToByte(toCharArray[i * 2]) << 4 | charToByte(toCharArray[(i * 2) + 1]));
            }
            return bArr;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

    private byte charToByte(char c) {
        if (c >= '0' && c <= '9') {
            return (byte) (c - 48);
        }
        if (c >= 'A' && c <= 'F') {
            return (byte) ((c - 65) + 10);
        }
        // Any non-hex character counts as 0 instead of failing.
        if (c < 'a' || c > 'f') {
            return (byte) 0;
        }
        return (byte) ((c - 97) + 10);
    }

    private byte[] unZipByte(byte[] bArr) {
        if (bArr == null) {
            return null;
        }
        Inflater inflater = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            // The default Inflater expects zlib-wrapped data.
            inflater = new Inflater();
            inflater.setInput(bArr);
            byteArrayOutputStream = new ByteArrayOutputStream(1);
            byte[] bArr2 = new byte[1024];
            while (!inflater.finished()) {
                int inflated = inflater.inflate(bArr2);
                // Zero output while the inflater wants more input or a dictionary means the stream
                // ended early. Returning null here stops an endless loop on truncated data.
                if (inflated == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    Log.e(TAG, "unZipByte -> incomplete compressed data");
                    return null;
                }
                byteArrayOutputStream.write(bArr2, 0, inflated);
            }
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        } finally {
            // Runs even on the early null return, so the inflater's native memory is always freed.
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception e2) {
                    Log.e(TAG, e2.toString());
                }
            }
            if (inflater != null) {
                try {
                    inflater.end();
                } catch (Exception e3) {
                    Log.e(TAG, e3.toString());
                }
            }
        }
    }

    // Decrypts the buffer in place.
    private native int desDecrypt(byte[] bArr, int i);

    static {
        // A load failure is only logged so that class initialization still succeeds and doit can
        // retry the load.
        try {
            System.loadLibrary("desdecrypt");
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "cannot load library desdecrypt from system lib", e);
        } catch (Exception e2) {
            Log.e(TAG, "cannot load library desdecrypt from system lib", e2);
        } catch (Error e3) {
            Log.e(TAG, "cannot load library desdecrypt from system lib", e3);
        }
    }
}
