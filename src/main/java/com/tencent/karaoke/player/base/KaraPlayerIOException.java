/*
 * An IOException whose public, mutable field type holds an integer code for the failure; it
 * defaults to the end-of-stream code, and the constants name codes for open, read, close,
 * unexpected end, connect, timeout, broken socket and out-of-range position.
 */
package com.tencent.karaoke.player.base;

import java.io.IOException;

public class KaraPlayerIOException extends IOException {
    public static final int SOURCE_TYPE_EOF = 0;

    public static final int SOURCE_TYPE_OPEN = 1;

    public static final int SOURCE_TYPE_READ = 2;

    public static final int SOURCE_TYPE_CLOSE = 3;

    public static final int SOURCE_ERROR_TYPE_UEOF = 4;

    /**
     * Not final and not checked against the constants, so any int can be assigned after
     * construction.
     */
    public int type = SOURCE_TYPE_EOF;

    // 建立连接出错
    public static final int SOURCE_CONNECT_SERVER_FAIL = 5;

    public static final int SOURCE_SOCKET_TIME_OUT = 6;

    // socket broken
    public static final int SOURCE_SOCKET_BROKEN = 7;

    // position out of range
    public static final int SOURCE_POSITION_OUT_OF_RANGE = 8;
}
