/*
 * Implements l90 with a method a that ignores the Activity it receives.
 */
package unnamed;

import android.app.Activity;

public final class ActivityLifecycleNoOp implements l90 {

  @Override
  public void a(Activity activity) {}
}
