/*
 * Sets whether a RemoteAction's icon is shown, forwarding to setShouldShowIcon.
 */
package unnamed;

import android.app.RemoteAction;

public final class RemoteActionHelper {

  public static void setIconVisible(RemoteAction remoteAction, boolean visible) {
    remoteAction.setShouldShowIcon(visible);
  }
}
