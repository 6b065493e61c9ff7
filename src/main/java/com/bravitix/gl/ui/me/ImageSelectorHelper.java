/*
 * Shows a two-item dialog and starts the camera or a content picker with a request code. When the
 * activity later forwards the result, it writes the image to one fixed cache file, decodes that
 * file through BitmapUtils and passes both to the callback. Every failure ends silently or with a
 * toast, so the callback runs only on success.
 */
package com.bravitix.gl.ui.me;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.bravitix.gl.config.Constants;
import com.bravitix.gl.util.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user take a photo or pick an image, and hands the result to the callback as a bitmap
 * and a file (a copy in the app's cache directory). The activity must pass its
 * onActivityResult calls on.
 */
public class ImageSelectorHelper {

    public interface ImageSelectorCallBack {
        void onSelected(Bitmap bm, File file);
    }

    private final Activity activity;
    /**
     * Not final so that it can be replaced; a null callback makes onActivityResult ignore all
     * results.
     */
    private ImageSelectorCallBack callBack;

    public ImageSelectorHelper(Activity activity, ImageSelectorCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    public void setImageSelectorCallBack(ImageSelectorCallBack callBack) {
        this.callBack = callBack;
    }

    /** Asks: take a photo, or choose from the gallery. */
    public void showImageSelector() {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    // Item 0 is the camera and item 1 the gallery; this order must match the array
                    // passed to setItems.
                    if (which == 0) {
                        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Constants.REQ_TAKE_PHOTO);
                    } else {
                        start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), Constants.REQ_SELECT_PHOTO);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled results, and results with no Intent, end here before any file is touched.
        if (resultCode != Activity.RESULT_OK || data == null || callBack == null) {
            return;
        }
        // Both sources write to this one file, so a new selection replaces the last one, and a
        // callback still holding the old File sees the new contents.
        File file = new File(activity.getCacheDir(), "avatar.jpg");
        try {
            if (requestCode == Constants.REQ_TAKE_PHOTO) {
                // Without an output Uri the camera returns only a small thumbnail in the data
                // extra, so the saved image is that thumbnail.
                Bitmap thumb = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                if (thumb == null) {
                    return;
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    thumb.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            } else if (requestCode == Constants.REQ_SELECT_PHOTO) {
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                // Copies the picked content into the cache file so that later code reads a plain
                // local path instead of the content Uri.
                copy(uri, file);
            } else {
                return;
            }
        } catch (IOException e) {
            Toast.makeText(activity, "读取图片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = BitmapUtils.loadBitmap(file.getAbsolutePath());
        if (bitmap == null) {
            Toast.makeText(activity, "读取图片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        callBack.onSelected(bitmap, file);
    }

    private void start(Intent intent, int requestCode) {
        try {
            // Catches the case where no app can handle the intent, which would otherwise crash.
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可用的应用", Toast.LENGTH_SHORT).show();
        }
    }

    private void copy(Uri uri, File file) throws IOException {
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null; turning that into an IOException makes the caller
            // show its read-failure toast.
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
