package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Tells whether a picked file is audio: by its file extension, or by the MIME type that the
 * content provider reports for its Uri.
 */
public class AudioFileChecker {
    private static final Set<String> AUDIO_EXTENSIONS = new HashSet<>(Arrays.asList(
            "mp3", "wav", "m4a", "aac", "flac", "ogg", "amr", "wma", "ape", "opus", "mid", "midi"));

    /**
     * True when path ends with an audio file extension. A null path throws NullPointerException.
     */
    public static boolean isAudioFile(String path) {
        int dot = path.lastIndexOf('.');
        if (dot < 0) {
            return false;
        }
        return AUDIO_EXTENSIONS.contains(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    /**
     * True when the content type of uri is audio/*; without a known type the path decides.
     */
    public static boolean isAudioUri(Context context, Uri uri, String path) {
        String type = uri == null ? null : context.getContentResolver().getType(uri);
        if (type != null) {
            return type.startsWith("audio/");
        }
        return path != null && isAudioFile(path);
    }
}
