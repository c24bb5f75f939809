/*
 * Forwards M4A information to a delegate only while the service's player state is 2. Before
 * forwarding, it moves the state to 3 and registers the given write-error listener on the service.
 */
package com.tencent.karaoke.recordsdk.media;

import com.tencent.karaoke.decodesdk.M4AInformation;

import java.lang.ref.WeakReference;

import unnamed.M4AInformationListener;
import unnamed.OnWriteErrorListener;

public final class M4aInfoDispatcher implements M4AInformationListener {
    public final KaraRecordService recordService;
    public final OnWriteErrorListener recordHolder;
    public final M4AInformationListener delegate;

    public M4aInfoDispatcher(final KaraRecordService recordService, final OnWriteErrorListener recordHolder, final M4AInformationListener delegate) {
        this.recordService = recordService;
        this.recordHolder = recordHolder;
        this.delegate = delegate;
    }

    @Override
    public final void onInformation(final M4AInformation information) {
        // A later call finds state 3 and is dropped, so the delegate sees at most one callback for
        // each time the state is set to 2.
        if (recordService.playerState.isState(2)) {
            recordService.playerState.setState(3);
            // A weak reference, so the service's field alone does not keep the listener from being
            // collected.
            recordService.writeErrorListenerRef = new WeakReference<>(recordHolder);
            delegate.onInformation(information);
        }
    }
}
