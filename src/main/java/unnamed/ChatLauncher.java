package unnamed;

import com.tencent.qcloud.tuikit.tuiconversation.ui.page.PageChatUtils;

/**
 * Opens the one-to-one chat with a user (the TUIKit C2C chat screen).
 */
public class ChatLauncher {
    public static void startChat(String userId, String nickName, String avatar) {
        PageChatUtils.jumpToChat(userId, nickName, avatar, (String) null);
    }
}
