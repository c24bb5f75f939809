// Stands in for the karaoke audio SDK's word description (audiobasesdk), an element of the array
// that the native pitch correction returns per sentence; nothing reads its fields here.
package com.tencent.karaoke.audiobasesdk;

public class KaraAudioPitchCorrectionWordDesc {
}
