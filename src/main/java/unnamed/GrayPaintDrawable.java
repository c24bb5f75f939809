/*
 * Base drawable that keeps one filled, anti-aliased paint for subclasses to draw with. Alpha and
 * color filter changes are forwarded to that paint, so they apply to whatever subclasses draw with
 * it.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public abstract class GrayPaintDrawable extends Drawable {
  public Paint paint;

  public GrayPaintDrawable() {
    this.paint = new Paint();
    this.paint.setStyle(Paint.Style.FILL);
    this.paint.setAntiAlias(true);
    // Starting color, kept until setPaintColor replaces it.
    this.paint.setColor(-5592406);
  }

  public void setPaintColor(int color) {
    this.paint.setColor(color);
  }

  @Override
  public void setAlpha(int alpha) {
    this.paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    this.paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return -3;
  }
}
