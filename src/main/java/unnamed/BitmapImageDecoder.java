package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a {@link Bitmap} from an {@link InputStream}.
 */
@RequiresApi(api = 28)
public final class BitmapImageDecoder implements ResourceDecoder<InputStream, Bitmap> {
  /**
   * All decoding is delegated to BitmapImageDecoderResourceDecoder.
   */
  public final BitmapImageDecoderResourceDecoder decoder = new BitmapImageDecoderResourceDecoder();

  @Override
  public boolean handles(@NonNull InputStream source, @NonNull Options options)
      throws IOException {
    // Accepts every stream; the stream and options are not examined.
    return true;
  }

  @Override
  @Nullable
  public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height,
      @NonNull Options options)
      throws IOException {
    // ImageDecoder exists only from API 28, which is why the class requires that level. The stream
    // passes through ByteBufferUtil.fromStream before the source is created.
    final ImageDecoder.Source imageSource = ImageDecoder.createSource(ByteBufferUtil.fromStream(source));
    return decoder.decode(imageSource, width, height, options);
  }
}
