/*
 * Decodes image files at a reduced size and re-encodes bitmaps as JPEG within a byte budget.
 * loadBitmap first reads only the bounds to pick a power-of-two subsample, then decodes once,
 * giving null when the file can't be decoded. compressBitmap and Bitmap2Bytes both get their bytes
 * from encode, the one place that writes JPEG.
 */
package com.bravitix.gl.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Avatar bitmap helpers: decode a file at a bounded size, shrink to a byte budget, encode.
 */
public final class BitmapUtils {
    /** Longest side, in pixels, that loadBitmap decodes to (roughly: by powers of two). */
    private static final int MAX_SIDE = 1280;
    /**
     * Starting quality of compressBitmap's search and the fixed quality of Bitmap2Bytes.
     */
    private static final int QUALITY = 90;

    private BitmapUtils() {
    }

    /** Decodes the image file, subsampled so its longest side is at most about MAX_SIDE. */
    public static Bitmap loadBitmap(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        // Doubles the sample while halving once more would still leave the longest side at or
        // above MAX_SIDE: a 4000 px side gives 2 (4000/2 = 2000 passes, 4000/4 = 1000 < 1280
        // stops), so the decoded side is 2000.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * A copy whose JPEG encoding fits in {@code maxKb} kilobytes: the JPEG quality is lowered
     * first, then the size scaled down. A null bitmap gives null.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, float maxKb) {
        if (bitmap == null) {
            return null;
        }
        long budget = (long) (maxKb * 1024);
        Bitmap current = bitmap;
        while (true) {
            byte[] bytes = null;
            // Tries qualities 90, 70, 50, 30 and 10; the first encoding within budget is decoded
            // into a new bitmap and returned.
            for (int quality = QUALITY; quality >= 10; quality -= 20) {
                bytes = encode(current, quality);
                if (bytes.length <= budget) {
                    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
            }
            // At 16 px or less on a side the quality-10 bytes of the last pass are returned even
            // when over budget, which ends the loop; bytes is set because the quality loop always
            // runs at least once.
            if (current.getWidth() <= 16 || current.getHeight() <= 16) {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            // Shrinks both sides to four fifths (1000x800 becomes 800x640) and repeats the quality
            // search.
            current = Bitmap.createScaledBitmap(current,
                    current.getWidth() * 4 / 5, current.getHeight() * 4 / 5, true);
        }
    }

    /** JPEG bytes of the bitmap. */
    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        return encode(bitmap, QUALITY);
    }

    private static byte[] encode(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
