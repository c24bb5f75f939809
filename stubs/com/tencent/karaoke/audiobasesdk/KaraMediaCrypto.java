// Stands in for the karaoke audio SDK's native media cipher (audiobasesdk.KaraMediaCrypto): the
// position-keyed cipher is not available here, so data passes unchanged and cached files stay readable.
package com.tencent.karaoke.audiobasesdk;

import java.nio.ByteBuffer;

public class KaraMediaCrypto {
    public int java_init() {
        return 0;
    }

    public void java_release() {
    }

    public int encrypt(int filePos, byte[] buf, int len) {
        return len;
    }

    public int encryptByteBuffer(int filePos, ByteBuffer buf, int len) {
        return len;
    }

    public int decrypt(int filePos, byte[] buf, int len) {
        return len;
    }
}
