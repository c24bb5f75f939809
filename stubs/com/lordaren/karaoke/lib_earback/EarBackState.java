// Stands in for the ear-back (in-ear monitoring) library's state enum (lib_earback.EarBackState).
package com.lordaren.karaoke.lib_earback;

public enum EarBackState {
    On,
    Off,
    UnKnow
}
