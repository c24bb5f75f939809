/*
 * Stream source progress, from None through header download to ALLDone.
 */
package com.tencent.karaoke.recordsdk.refactor.stream.base;

public enum StreamDataSource$Status
{

    None, Error, HeaderDownloaded, Prepared, DataDownloading, ALLDone;

    private StreamDataSource$Status()
    {
    }
}
