/*
 * Screen helpers for activities and views. One detects a navigation bar by comparing the full
 * display size with the usable size. Another reads the bar's height from the system dimension only
 * when a bar is detected. A third hit-tests a touch against a view's on-screen rectangle.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

public class ScreenUtils {
  public static boolean hasNavigationBar(Activity activity) {
    Display display = activity.getWindowManager().getDefaultDisplay();
    DisplayMetrics displayMetrics = new DisplayMetrics();
    display.getRealMetrics(displayMetrics);
    int height = displayMetrics.heightPixels;
    int width = displayMetrics.widthPixels;
    displayMetrics = new DisplayMetrics();
    display.getMetrics(displayMetrics);
    int contentHeight = displayMetrics.heightPixels;
    // Any shortfall in width or height counts: a real height of 2400 against a usable 2280 gives
    // true.
    return (width - displayMetrics.widthPixels > 0 || height - contentHeight > 0);
  }

  public static int getNavigationBarHeight(Activity activity) {
    int navHeight = 0;
    Resources res = activity.getResources();
    int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
    // Returns 0 when the system resource is missing or no bar is detected.
    if (id > 0 && hasNavigationBar(activity)) {
      navHeight = res.getDimensionPixelSize(id);
    }
    return navHeight;
  }

  public static boolean isTouchInView(MotionEvent event, View view) {
    boolean inView = false;
    if (event != null && view != null) {
      float touchX = event.getX();
      float touchY = event.getY();
      int[] position = new int[2];
      view.getLocationOnScreen(position);
      RectF rect = new RectF(position[0], position[1], position[0] + view.getWidth(), position[1] + view.getHeight());
      // Edges are inclusive, so a touch exactly on the right or bottom border counts as inside.
      if (touchX >= rect.left && touchX <= rect.right && touchY >= rect.top && touchY <= rect.bottom) {
        inView = true;
      }
    }
    return inView;
  }
}
