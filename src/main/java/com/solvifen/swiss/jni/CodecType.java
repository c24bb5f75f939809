/*
 * Names three codec choices as plain constants with no numeric codes attached.
 */
package com.solvifen.swiss.jni;

public enum CodecType {
    SBC, OPUS, QCELT
}
