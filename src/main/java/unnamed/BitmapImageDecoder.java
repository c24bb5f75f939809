package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a {@link Bitmap} from an {@link InputStream}.
 */
@RequiresApi(api = 28)
public final class BitmapImageDecoder implements wy1<InputStream, Bitmap> {
  /**
   * All decoding is delegated to xa.
   */
  public final xa decoder = new xa();

  @Override
  public boolean a(@NonNull InputStream source, @NonNull dm1 options)
      throws IOException {
    // Accepts every stream; the stream and options are not examined.
    return true;
  }

  @Override
  @Nullable
  public ry1<Bitmap> b(@NonNull InputStream source, int width, int height,
      @NonNull dm1 options)
      throws IOException {
    // ImageDecoder exists only from API 28, which is why the class requires that level. The stream
    // passes through eh.b before the source is created.
    final ImageDecoder.Source source1 = ImageDecoder.createSource(eh.b(source));
    return decoder.b(source1, width, height, options);
  }
}
