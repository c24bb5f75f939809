/*
 * Clips an attached ViewGroup to a shape from ClipPathBuilder by drawing a filled path with a
 * Porter-Duff mode onto the view's layer. attach() sets up the layer and the mode and marks the
 * paths dirty. drawClip(), given the view's canvas, rebuilds the paths when they are dirty and
 * then draws them. On API 27 and below the shape itself is drawn with DST_IN, keeping only content
 * inside it. On API 28 and above the bounds minus the shape are drawn with DST_OUT, erasing
 * content outside it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

public class ViewClipHelper {
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * DST_OUT erases the view's pixels wherever the paint draws; DST_IN keeps them only where it
   * draws.
   */
  public PorterDuffXfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
  public PorterDuffXfermode maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

  public boolean clipEnabled;
  public final Path clipPath = new Path();
  public final Path outlinePath = new Path();
  public ClipPathBuilder pathBuilder = new ClipPathBuilder();
  /**
   * Starts true so that the first drawClip() builds the paths.
   */
  public boolean dirty = true;
  public View view;

  public ViewClipHelper() {
    paint.setAntiAlias(true);
    // With DST_IN and DST_OUT only the source alpha matters, so any opaque colour gives the full
    // effect.
    paint.setColor(0xFF0000FF);
    paint.setStyle(Paint.Style.FILL);
    paint.setStrokeWidth(1f);
  }

  /**
   * The clip shape is sized from the given canvas size, while the outline uses the view's own
   * size. If either canvas size is zero, the old clip path is kept.
   */
  public final void updatePath(int width, int height) {
    outlinePath.reset();
    outlinePath.addRect(0, 0, getView().getWidth() * 1f, getView().getHeight() * 1f, Path.Direction.CW);
    if (width > 0 && height > 0) {
      pathBuilder.setSize(width, height);
      clipPath.reset();
      clipPath.set(pathBuilder.getPath());

      // On API 28+ the view bounds minus the clip shape are drawn instead of the shape itself
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
        outlinePath.op(clipPath, Path.Op.DIFFERENCE);
      }
      if (ViewCompat.getElevation(getView()) > 0) {
        try {

          // Runs only for elevated views; any exception is printed and ignored.
          getView().setOutlineProvider(getView().getOutlineProvider());

        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    getView().postInvalidate();
  }

  public boolean isClipActive() {
    // The clip is inactive before attach() sets a view, for views that are not ViewGroups, and
    // when clipping is disabled.
    if (getView() == null || !(getView() instanceof ViewGroup) || !clipEnabled) {
      return false;
    }
    return true;
  }

  public void drawClip(Canvas canvas) {
    if (!isClipActive()) {
      return;
    }
    // Paths are rebuilt lazily on the first draw after attach() or invalidateClip().
    if (dirty) {
      updatePath(canvas.getWidth(), canvas.getHeight());
      dirty = false;
    }
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
      canvas.drawPath(clipPath, paint);
    } else {
      canvas.drawPath(outlinePath, paint);
    }
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
      getView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
  }

  public View getView() {
    return view;
  }

  public void attach(View view, boolean clipEnabled, ClipPathBuilder.ClipPathListener pathListener) {
    this.view = view;
    this.clipEnabled = clipEnabled;
    if (!isClipActive()) {
      return;
    }
    getView().setDrawingCacheEnabled(true);
    // Clearing willNotDraw makes the ViewGroup run its draw pass, so drawClip gets a canvas to
    // work on.
    getView().setWillNotDraw(false);
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
      // On API 27 and below the DST_IN mode also goes on the layer paint passed with the software
      // layer.
      paint.setXfermode(maskXfermode);
      getView().setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
    } else {
      paint.setXfermode(clearXfermode);
      getView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    pathBuilder.setListener(pathListener);
    invalidateClip();
  }

  public void onLayoutChanged(boolean changed, int left, int top, int right, int bottom) {
    if (!isClipActive()) {
      return;
    }
    if (changed) {
      invalidateClip();
    }
  }

  /**
   * Requires attach() to have set a view. It only marks the paths dirty and schedules a redraw;
   * the rebuild happens in drawClip.
   */
  public void invalidateClip() {
    dirty = true;
    getView().postInvalidate();
  }
}
