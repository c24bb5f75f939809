// Stand-in for ImagePreview's IThumbViewInfo (com.ycjiang:ImagePreview, not served): an image (or video) to preview.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
