/*
 * Names the four job kinds: write, flush, seek, finish.
 */
package com.tencent.karaoke.recordsdk.refactor.stream.base;

public enum JobType
{
    Write,
    Flush,
    Seek,
    Finish;

    private JobType()
    {
    }
}
