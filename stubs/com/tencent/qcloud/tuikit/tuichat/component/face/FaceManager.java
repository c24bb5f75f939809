// Stand-in for TUIKit TUIChat's FaceManager: puts message text into a TextView. This build ships no
// emoji pictures, so text stays plain; the result tells whether any "[name]" emoji code was present.
package com.tencent.qcloud.tuikit.tuichat.component.face;

import android.widget.TextView;

import java.util.regex.Pattern;

public class FaceManager {
    private static final Pattern EMOJI_CODE = Pattern.compile("\\[[^\\[\\]\\s]{1,8}\\]");

    public static boolean handlerEmojiText(TextView textView, String text, boolean typing) {
        if (textView == null) {
            return false;
        }
        textView.setText(text);
        return text != null && EMOJI_CODE.matcher(text).find();
    }
}
