/*
 * Assigns each recording mode an integer packed from four SwitchState values by
 * BitPacker.packRecordMode; getValue hands that integer out, and nothing maps an integer back to a
 * mode.
 */
package com.solvifen.swiss.provide.enums;

import com.solvifen.swiss.sdk.protocol.SwitchState;

import unnamed.BitPacker;

public enum RecordMode {
    /**
     * Each _CLOSE and _OPEN pair shares its first three states and differs only in the fourth,
     * CLOSE or OPEN.
     */
    NORMAL_CLOSE(BitPacker.packRecordMode(SwitchState.CLOSE, SwitchState.CLOSE, SwitchState.FOURTH, SwitchState.CLOSE)),
    NORMAL_OPEN(BitPacker.packRecordMode(SwitchState.CLOSE, SwitchState.CLOSE, SwitchState.FOURTH, SwitchState.OPEN)),

    DRY_CLOSE(BitPacker.packRecordMode(SwitchState.OPEN, SwitchState.CLOSE, SwitchState.THIRD, SwitchState.CLOSE)),
    DRY_OPEN(BitPacker.packRecordMode(SwitchState.OPEN, SwitchState.CLOSE, SwitchState.THIRD, SwitchState.OPEN)),

    SING_ALONG_CLOSE(BitPacker.packRecordMode(SwitchState.CLOSE, SwitchState.CLOSE, SwitchState.CLOSE, SwitchState.CLOSE)),
    SING_ALONG_OPEN(BitPacker.packRecordMode(SwitchState.CLOSE, SwitchState.CLOSE, SwitchState.CLOSE, SwitchState.OPEN)),

    CANTATA_CLOSE(BitPacker.packRecordMode(SwitchState.CLOSE, SwitchState.CLOSE, SwitchState.OPEN, SwitchState.CLOSE)),
    CANTATA_OPEN(BitPacker.packRecordMode(SwitchState.CLOSE, SwitchState.CLOSE, SwitchState.OPEN, SwitchState.OPEN)),
    THIRD_MODE(BitPacker.packRecordMode(SwitchState.OPEN, SwitchState.OPEN, SwitchState.THIRD, SwitchState.OPEN)),

    DEVOCAL_OPEN(BitPacker.packRecordMode(SwitchState.OPEN, SwitchState.CLOSE, SwitchState.OPEN, SwitchState.OPEN)),
    /**
     * REVERT takes the literal 0x6B directly instead of going through packRecordMode.
     */
    REVERT(0x6B);

    /**
     * Set only by the constructor, since the enum offers no setter.
     */
    private int value;

    RecordMode(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }

}
