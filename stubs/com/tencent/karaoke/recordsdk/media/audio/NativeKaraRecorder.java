// Stands in for the karaoke SDK's native OpenSL ES recorder (recordsdk NativeKaraRecorder): the
// native library is not on this host, so init reports that the recorder could not be built.
package com.tencent.karaoke.recordsdk.media.audio;

import android.util.Log;

import unnamed.OnWriteErrorListener;
import unnamed.RecordRequest;

public final class NativeKaraRecorder extends AudioEngine {
    public final boolean openSlWhitelisted;

    public NativeKaraRecorder(RecordRequest request, int scoreStartPos, boolean openSlWhitelisted) {
        super(request, scoreStartPos);
        this.openSlWhitelisted = openSlWhitelisted;
    }

    @Override
    public int init(OnWriteErrorListener errListener) {
        super.init(errListener);
        Log.w("NativeKaraRecorder", "OpenSL recorder not available");
        mCurrentState.setState(0);
        return -3001;
    }
}
