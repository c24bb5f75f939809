// Stands in for the karaoke audio SDK's native time-rescoring effect (audiobasesdk.audiofx): the
// tree only holds a field of this type and calls nothing on it.
package com.tencent.karaoke.audiobasesdk.audiofx;

public class AEtimrescore {
}
