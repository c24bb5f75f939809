// Stands in for the ear-back (in-ear monitoring) library's scene enum (lib_earback.EarBackScene).
package com.lordaren.karaoke.lib_earback;

public enum EarBackScene {
    NormalRecord
}
