// Stand-in for uCrop's UCropActivity, LuckSiege fork (io.github.lucksiege:ucrop, not served): shows the picture
// (loaded through the app's UCropImageEngine); "确定" cuts the largest centred part of the requested aspect ratio out
// of the source, writes it to the destination (JPEG, or PNG for a .png destination) and returns RESULT_OK with the
// output Uri and size; a source whose mime type is to be skipped is copied unchanged. Failures return RESULT_ERROR.
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCropActivity extends AppCompatActivity {
    private static final int MAX_SIDE = 4096;
    private Uri mInputUri;
    private Uri mOutputUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mInputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        mOutputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        if (mInputUri == null || mOutputUri == null) {
            setResultError(new NullPointerException("Both input and output Uri must be specified"));
            return;
        }
        String mime = mimeType(mInputUri);
        ArrayList<String> skip = intent.getStringArrayListExtra(UCrop.Options.EXTRA_SKIP_CROP_MIME_TYPE);
        boolean gifWebp = "image/gif".equals(mime) || "image/webp".equals(mime);
        if (skip != null && skip.contains(mime)
                || intent.getBooleanExtra(UCrop.Options.EXTRA_CROP_FORBID_GIF_WEBP, false) && gifWebp) {
            copySource();
            return;
        }
        // The screen holds only the picture and two text buttons, with no crop frame and no rotate
        // or scale controls, unlike uCrop, whose crop screen shows a movable crop frame with
        // aspect-ratio, rotate and scale controls.
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (String label : new String[]{"取消", "确定"}) {
            TextView button = new TextView(this);
            button.setText(label);
            button.setTextColor(Color.WHITE);
            button.setPadding(pad, pad, pad, pad);
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(v -> {
                if (label.equals("确定")) {
                    cropAndSaveImage();
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });
            bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        int side = getResources().getDisplayMetrics().widthPixels;
        if (UCrop.imageEngine != null) {
            UCrop.imageEngine.loadImage(this, mInputUri, side, side, bitmap -> {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            });
        } else {
            try {
                imageView.setImageBitmap(decode(side));
            } catch (IOException e) {
                setResultError(e);
            }
        }
    }

    private String mimeType(Uri uri) {
        String type = "content".equals(uri.getScheme()) ? getContentResolver().getType(uri) : null;
        if (type == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        }
        return type;
    }

    private InputStream open(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        return getContentResolver().openInputStream(uri);
    }

    private OutputStream create(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            return new FileOutputStream(file);
        }
        return getContentResolver().openOutputStream(uri);
    }

    private void copySource() {
        try (InputStream in = open(mInputUri); OutputStream out = create(mOutputUri)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream again = open(mInputUri)) {
                BitmapFactory.decodeStream(again, null, bounds);
            }
            setResultUri(Math.max(bounds.outWidth, 0), Math.max(bounds.outHeight, 0), 0, 0);
        } catch (IOException | RuntimeException e) {
            setResultError(e);
        }
    }

    /** The source picture, halved until its longer side is at most maxSide. */
    private Bitmap decode(int maxSide) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(mInputUri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap source;
        try (InputStream in = open(mInputUri)) {
            source = BitmapFactory.decodeStream(in, null, options);
        }
        if (source == null) {
            throw new IOException("Can't decode " + mInputUri);
        }
        return source;
    }

    /**
     * The crop is always the largest centred rectangle of the requested ratio, with no way for the
     * user to pick the region, whereas uCrop crops whatever part of the image the user has moved,
     * zoomed and rotated under its frame; uCrop's max result size options are also ignored here.
     */
    private void cropAndSaveImage() {
        try {
            Bitmap source = decode(MAX_SIDE);
            float ratioX = getIntent().getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
            float ratioY = getIntent().getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
            int width = source.getWidth(), height = source.getHeight();
            if (ratioX > 0 && ratioY > 0) {
                if (width * ratioY > height * ratioX) {
                    width = Math.max(1, Math.round(height * ratioX / ratioY));
                } else {
                    height = Math.max(1, Math.round(width * ratioY / ratioX));
                }
            }
            int left = (source.getWidth() - width) / 2, top = (source.getHeight() - height) / 2;
            Bitmap cropped = Bitmap.createBitmap(source, left, top, width, height);
            // The format follows the output name here, while uCrop takes it from its
            // compression-format option (JPEG by default) whatever the name; the quality is fixed
            // at 90 here, while uCrop reads it from its compression-quality option.
            boolean png = mOutputUri.toString().toLowerCase().endsWith(".png");
            try (OutputStream out = create(mOutputUri)) {
                cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResultUri(width, height, left, top);
        } catch (IOException | RuntimeException e) {
            setResultError(e);
        }
    }

    private void setResultUri(int width, int height, int offsetX, int offsetY) {
        setResult(RESULT_OK, new Intent()
                .putExtra(UCrop.EXTRA_OUTPUT_URI, mOutputUri)
                .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, height == 0 ? 0f : width / (float) height)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, width)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, height)
                .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_X, offsetX)
                .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_Y, offsetY));
        finish();
    }

    private void setResultError(Throwable throwable) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, throwable));
        finish();
    }
}
