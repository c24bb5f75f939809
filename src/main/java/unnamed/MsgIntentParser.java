/*
 * Reads a message id and byte payload from intent extras. Any exception is logged and the result
 * falls back to 0 or null.
 */
package unnamed;

import android.content.Intent;

public class MsgIntentParser {

    public static long getMsgId(Intent intent) {
        long msgId = 0;
        try {
            // Also yields 0 when the extra is absent; a null intent throws inside the try and ends
            // the same way.
            msgId = intent.getLongExtra("msg_id", 0L);
        } catch (Exception e) {
            Logger.e("PassByMsgIntentParser", "parserMsgId", e);
        }
        return msgId;
    }

    public static byte[] getMsgContent(Intent intent) {
        byte[] msgContent = null;
        try {
            msgContent = intent.getByteArrayExtra("msg_content");
        } catch (Exception e) {
            Logger.e("PassByMsgIntentParser", "parseMsgContent", e);
        }
        return msgContent;
    }
}
