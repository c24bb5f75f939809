/*
 * Collects Glide image header parsers in registration order, with each call guarded by the
 * instance lock.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ImageHeaderParserRegistry {
  public final List<ImageHeaderParser> parsers = new ArrayList<>();

  public synchronized void registerParser(@NonNull ImageHeaderParser parser) {
    parsers.add(parser);
  }

  @NonNull
  public synchronized List<ImageHeaderParser> getParsers() {
    // Hands out the backing list itself, so the lock covers only this call and not later reads of
    // the list.
    return parsers;
  }
}
