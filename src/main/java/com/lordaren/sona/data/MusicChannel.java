/*
 * Three music channel choices: Accompany, Original and Smart.
 */
package com.lordaren.sona.data;

public enum MusicChannel {
    Accompany,
    Original,
    Smart
}
