/*
 * Draws a bitmap clipped to a circle or rounded rectangle, with an optional stroked border. wrap
 * turns other drawables into this type, recursing into layer drawables and rasterizing the rest.
 * onBoundsChange and updateProperties recompute the geometry in updateMatrix: the shader matrix,
 * imageRect and borderRect from the bounds, scale type and border width. updateMatrix marks the
 * shader dirty, and draw then rebuilds the BitmapShader before painting, so geometry must be
 * updated before the next draw.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundedImageDrawable extends Drawable {

    /**
     * Returns an existing RoundedImageDrawable unchanged and null as null. Layer drawables have
     * each layer wrapped recursively, and anything else is rasterized. If rasterizing yields no
     * bitmap, the original drawable is returned.
     */
    public static Drawable wrap(Drawable drawable) {
        if (drawable != null) {
            if (drawable instanceof RoundedImageDrawable) {
                return drawable;
            } else if (drawable instanceof LayerDrawable) {
                LayerDrawable ld = (LayerDrawable) drawable;
                // When a constant state exists, layers are replaced on a fresh LayerDrawable
                // rather than on the one passed in.
                Drawable.ConstantState constantState = drawable.mutate().getConstantState();
                if (constantState != null) {
                    ld = (LayerDrawable) constantState.newDrawable();
                }
                int N = ld.getNumberOfLayers();
                for (int i = 0; i < N; i++) {
                    Drawable d = ld.getDrawable(i);
                    ld.setDrawable(i, RoundedImageDrawable.wrap(d));
                }
                return ld;
            } else {
                Bitmap bm = drawableToBitmap(drawable);
                if (bm != null) {
                    return new RoundedImageDrawable(bm);
                }
            }
        }
        return drawable;
    }

    /**
     * A BitmapDrawable's own bitmap is returned directly. Any other drawable is drawn into a new
     * ARGB_8888 bitmap, which also resets its bounds to that bitmap's size. Any Throwable during
     * creation or drawing yields null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Intrinsic sizes of -1 (no intrinsic size) or smaller than 2 become 2, so a ColorDrawable
        // renders at 2x2.
        int width = Math.max(drawable.getIntrinsicWidth(), 2);
        int height = Math.max(drawable.getIntrinsicHeight(), 2);
        Bitmap bitmap = null;
        try {
            // Create an empty bitmap
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // Draw the drawable on it
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } catch (Throwable t) {
            t.printStackTrace();
            bitmap = null;
        }
        // Return the copy
        return bitmap;
    }

    public static RoundedImageDrawable fromBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            return new RoundedImageDrawable(bitmap);
        }
        return null;
    }

    /**
     * Geometry kept in sync by updateMatrix. bitmapRect is the bitmap's own space and boundsRect
     * the drawable's bounds; layoutBounds is a working copy of boundsRect. drawBounds and
     * imageRect are where the image is painted, and borderRect is where the border stroke is
     * centred.
     */
    public final RectF bitmapRect = new RectF();
    public final RectF borderRect = new RectF();
    public final RectF imageRect = new RectF();
    public Path path = new Path();
    public RectF drawBounds = new RectF();
    public final RectF layoutBounds = new RectF();
    public final RectF boundsRect = new RectF();
    /**
     * When true, draw must build a new shader from shaderMatrix before painting.
     */
    public boolean shaderDirty = true;

    public Bitmap bitmap;
    public final Paint bitmapPaint;
    public final int bitmapWidth;
    public final int bitmapHeight;

    public final Matrix shaderMatrix = new Matrix();

    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    /**
     * A negative value means the four per-corner radii apply; zero or more applies one radius to
     * every corner.
     */
    public float cornerRadius = -1F;
    public float cornerTopLeft = 0F;
    public float cornerTopRight = 0F;
    public float cornerBottomLeft = 0F;
    public float cornerBottomRight = 0F;
    /**
     * Eight values as x/y pairs, in the order Path.addRoundRect expects: top-left, top-right,
     * bottom-right, bottom-left.
     */
    public float[] cornerRadii = new float[8];

    public float borderWidth = 0F;
    public int borderColor = -0x1000000;
    public final Paint borderPaint;

    public boolean oval = true;

    /**
     * The bitmap must be non-null, because its width and height are read here and fixed for this
     * drawable's life.
     */
    public RoundedImageDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.bitmapWidth = bitmap.getWidth();
        this.bitmapHeight = bitmap.getHeight();
        bitmapRect.set(0, 0, bitmapWidth, bitmapHeight);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setAntiAlias(true);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);

        // Applies the default border width of zero and the default border colour to the border
        // paint.
        this.updatePaint();
    }

    /**
     * Any scale type without a matching fit, such as CENTER, CENTER_CROP, CENTER_INSIDE or MATRIX,
     * maps to CENTER. Only updateMatrix's default branch calls this.
     */
    public static Matrix.ScaleToFit toScaleToFit(ImageView.ScaleType scaleType) {
        switch (scaleType) {
            case FIT_XY:
                return Matrix.ScaleToFit.FILL;
            case FIT_START:
                return Matrix.ScaleToFit.START;
            case FIT_CENTER:
                return Matrix.ScaleToFit.CENTER;
            case FIT_END:
                return Matrix.ScaleToFit.END;
            default:
                return Matrix.ScaleToFit.CENTER;
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (this.shaderDirty) {
            // CLAMP repeats edge pixels wherever the drawn shape extends past the transformed
            // bitmap.
            BitmapShader shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(this.shaderMatrix);
            this.bitmapPaint.setShader(shader);
            this.shaderDirty = false;
        }

        if (this.oval) {
            float cx = (this.imageRect.width() / 2) + this.imageRect.left;
            float cy = (this.imageRect.height() / 2) + this.imageRect.top;
            // The radius is half the smaller side of imageRect, capped by the smaller bitmap
            // dimension. For example, imageRect 200x100 with an 80x60 bitmap gives min(60, 50) =
            // 50.
            float radius = Math.min((this.imageRect.width() / 2), this.imageRect.height() / 2);
            canvas.drawCircle(cx, cy, Math.min(Math.min(this.bitmapHeight, this.bitmapWidth), radius),
                    this.bitmapPaint);

            if (this.borderWidth > 0) {
                cx = (this.borderRect.width() / 2) + this.borderRect.left;
                cy = (this.borderRect.height() / 2) + this.borderRect.top;
                radius = Math.min((this.borderRect.width() / 2), this.borderRect.height() / 2);
                canvas.drawCircle(cx, cy, Math.min(Math.min(this.bitmapHeight, this.bitmapWidth), radius),
                        this.borderPaint);
            }
        } else {
            // The non-oval path is rebuilt on every draw from imageRect and cornerRadii, and the
            // same Path object is then reused for the border.
            this.updatePath();
            canvas.drawPath(this.path, this.bitmapPaint);
            if (this.borderWidth > 0) {
                this.updateBorderPath();
                canvas.drawPath(this.path, this.borderPaint);
            }
        }
    }

    public void updateProperties(ImageView.ScaleType scaleType, float borderWidth, int borderColor, boolean isOval, float cornerRadius, float cornerTopLeft, float cornerTopRight, float cornerBottomLeft, float cornerBottomRight) {
        // A null scale type falls back to FIT_CENTER. The steps run in order: paint, corner radii,
        // then matrix, because updateMatrix reads borderWidth, oval and scaleType.
        if (scaleType == null) {
            scaleType = ImageView.ScaleType.FIT_CENTER;
        }
        if (this.scaleType != scaleType) {
            this.scaleType = scaleType;
        }

        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.updatePaint();

        this.oval = isOval;

        this.cornerRadius = cornerRadius;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.cornerBottomRight = cornerBottomRight;
        this.updateCornerRadii();

        this.updateMatrix();
        invalidateSelf();
    }

    public final void updatePaint() {
        this.borderPaint.setColor(this.borderColor);
        this.borderPaint.setStrokeWidth(this.borderWidth);
    }

    public final void updateBorderPath() {
        this.path.reset();
        this.path.addRoundRect(this.borderRect, this.cornerRadii, Path.Direction.CCW);
    }

    public final void updateCornerRadii() {
        // A non-negative cornerRadius overrides the per-corner values; for example, 12 fills all
        // eight entries with 12.
        if (this.cornerRadius >= 0F) {
            for (int i = 0; i < this.cornerRadii.length; i++) {
                this.cornerRadii[i] = this.cornerRadius;
            }
            return;
        }

        if (this.cornerRadius < 0F) {
            this.cornerRadii[0] = this.cornerRadii[1] = this.cornerTopLeft;
            this.cornerRadii[2] = this.cornerRadii[3] = this.cornerTopRight;
            this.cornerRadii[4] = this.cornerRadii[5] = this.cornerBottomRight;
            this.cornerRadii[6] = this.cornerRadii[7] = this.cornerBottomLeft;
        }
    }

    public final void updatePath() {
        this.path.reset();
        this.path.addRoundRect(this.imageRect, this.cornerRadii, Path.Direction.CCW);
    }

    public final void updateMatrix() {
        // The stroke is centred on its path, so half the width lies on each side. Ovals are inset
        // by the full border width and rounded rectangles by half.
        float offset = this.borderWidth / 2F;
        this.layoutBounds.set(this.boundsRect);

        switch (scaleType) {
            case CENTER:
                // CENTER does not scale. The painted area is the overlap of bitmap and bounds,
                // centred. For example, 100x100 bounds with a 60x200 bitmap give top -50 (clamped
                // to 0) and left 20, so drawBounds is (20,0,80,100) before the inset.
                float dy1 = Math.min(this.layoutBounds.height(), this.bitmapRect.height());
                float dx1 = Math.min(this.layoutBounds.width(), this.bitmapRect.width());
                float top = (this.layoutBounds.height() - this.bitmapRect.height()) / 2F;
                float left = (this.layoutBounds.width() - this.bitmapRect.width()) / 2F;
                float drawTop;
                if (top > 0F) {
                    drawTop = top;
                } else {
                    drawTop = 0F;
                }

                float drawLeft;
                if (left > 0F) {
                    drawLeft = left;
                } else {
                    drawLeft = 0F;
                }

                this.drawBounds = new RectF(drawLeft, drawTop, drawLeft + dx1, drawTop + dy1);
                this.drawBounds.inset(this.oval ? this.borderWidth : offset, this.oval ? this.borderWidth : offset);
                this.shaderMatrix.reset();
                this.shaderMatrix.postTranslate((int) (left + 0.5f) + offset, (int) (top + 0.5f) + offset);
                break;

            // CENTER_CROP scales the bitmap so it covers drawBounds, comparing aspect ratios by
            // cross-multiplying. For example, 100x100 bounds with a 400x200 bitmap give scale 0.5
            // and left (100-200)*0.5 = -50, which crops both sides.
            case CENTER_CROP:
                left = top = 0F;
                this.drawBounds.set(this.layoutBounds);
                this.drawBounds.inset(this.oval ? this.borderWidth : offset, this.oval ? this.borderWidth : offset);

                float scale;
                if (this.bitmapWidth * this.drawBounds.height() > this.drawBounds.width() * this.bitmapHeight) {
                    scale = this.drawBounds.height() / (float) this.bitmapHeight;
                    left = (this.drawBounds.width() - this.bitmapWidth * scale) * 0.5F;
                } else {
                    scale = this.drawBounds.width() / (float) this.bitmapWidth;
                    top = (this.drawBounds.height() - this.bitmapHeight * scale) * 0.5F;
                }

                this.shaderMatrix.reset();
                this.shaderMatrix.setScale(scale, scale);
                this.shaderMatrix.postTranslate((int) (left + 0.5f) + offset, (int) (top + 0.5f) + offset);
                break;

            case CENTER_INSIDE:
                float dx;
                float dy;
                float scale2;

                // CENTER_INSIDE only shrinks. For example, 200x100 bounds with a 400x400 bitmap
                // give scale2 = min(0.5, 0.25) = 0.25; because height is less than width, dx1 =
                // 100 and dy1 = 100, so dx = 50, dy = 0 and drawBounds is (50,0,150,100).
                if (this.bitmapWidth <= this.layoutBounds.width() && this.bitmapHeight <= this.layoutBounds.height()) {
                    scale2 = 1F;
                    dy1 = this.bitmapHeight;
                    dx1 = this.bitmapWidth;
                } else {
                    scale2 = Math.min(this.layoutBounds.width() / (float) this.bitmapWidth,
                            this.layoutBounds.height() / (float) this.bitmapHeight);
                    if (this.layoutBounds.height() < this.layoutBounds.width()) {
                        dx1 = scale2 * this.bitmapWidth;
                        dy1 = this.layoutBounds.height();
                    } else if (this.layoutBounds.height() > this.layoutBounds.width()) {
                        dx1 = this.layoutBounds.width();
                        dy1 = scale2 * this.bitmapHeight;
                    } else {
                        dx1 = scale2 * this.bitmapWidth;
                        dy1 = scale2 * this.bitmapHeight;
                    }
                }

                dx = (int) ((this.layoutBounds.width() - this.bitmapWidth * scale2) * 0.5F + 0.5F);
                dy = (int) ((this.layoutBounds.height() - this.bitmapHeight * scale2) * 0.5F + 0.5F);

                this.drawBounds = new RectF(dx, dy, dx1 + dx, dy1 + dy);
                this.drawBounds.inset(this.oval ? this.borderWidth : offset, this.oval ? this.borderWidth : offset);
                this.shaderMatrix.reset();
                this.shaderMatrix.setScale(scale2, scale2);
                this.shaderMatrix.postTranslate(dx, dy);
                break;

            case FIT_XY:
                // FIT_XY stretches the whole bitmap onto the inset bounds, ignoring aspect ratio.
                this.layoutBounds.inset(this.oval ? this.borderWidth : offset, this.oval ? this.borderWidth : offset);
                this.drawBounds.set(this.layoutBounds);
                this.shaderMatrix.reset();
                this.shaderMatrix.setRectToRect(this.bitmapRect, this.drawBounds, Matrix.ScaleToFit.FILL);
                break;

            default:
                // For FIT_START, FIT_CENTER, FIT_END and MATRIX, the bitmap rect is mapped into
                // the inset bounds using the matching fit, and that mapped rect becomes
                // drawBounds. The final matrix then maps the bitmap exactly onto it.
                this.layoutBounds.inset(this.oval ? this.borderWidth : offset, this.oval ? this.borderWidth : offset);
                this.drawBounds.set(this.bitmapRect);
                this.shaderMatrix.setRectToRect(this.bitmapRect, this.layoutBounds,
                        RoundedImageDrawable.toScaleToFit(this.scaleType));
                this.shaderMatrix.mapRect(this.drawBounds);
                this.shaderMatrix.setRectToRect(this.bitmapRect, this.drawBounds, Matrix.ScaleToFit.FILL);
                break;
        }
        // An oval border circles the image, pushed out by half the stroke width. A
        // rounded-rectangle border follows the bounds, inset by half its width so the stroke's
        // outer edge meets them.
        if (this.oval) {
            this.borderRect.set(
                    this.drawBounds.left - offset,
                    this.drawBounds.top - offset,
                    this.drawBounds.right + offset,
                    this.drawBounds.bottom + offset);
        } else {
            this.borderRect.set(this.boundsRect);
            this.borderRect.inset(offset, offset);
        }

        this.imageRect.set(this.drawBounds);
        // Forces draw to rebuild the shader with the new matrix.
        this.shaderDirty = true;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Geometry depends on the bounds, so it is recomputed on every change before the next
        // draw.
        super.onBoundsChange(bounds);
        this.boundsRect.set(bounds);
        this.updateMatrix();
        this.updateCornerRadii();
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the bitmap paint takes the alpha; the border keeps its colour's own alpha.
        this.bitmapPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter cf) {
        this.bitmapPaint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the clipped corners or the area outside the circle stay
        // transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
