/*
 * Lists the four states a job can be in.
 */
package com.tencent.karaoke.recordsdk.refactor.stream.base;

public enum JobState
{
    Idle,
    Start,
    Stop,
    Error;

    private JobState()
    {
    }
}
