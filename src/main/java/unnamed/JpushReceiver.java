package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

/**
 * Receives JPush's notification-opened broadcast and hands the message's extra JSON on to
 * JpushJumpDispatcher.
 */
public class JpushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        JpushJumpDispatcher.dispatch(context, intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
    }
}
