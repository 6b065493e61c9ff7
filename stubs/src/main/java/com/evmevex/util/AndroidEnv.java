package com.evmevex.util;

import android.content.Context;
import android.graphics.Bitmap;

/** Stand-in for the QY camera SDK's snapshot helpers (a plain stand-in: saves nothing). */
public final class AndroidEnv {
    private AndroidEnv() {
    }

    public static void saveImageToGallery(Context context, String dir, Bitmap bmp, String name) {
    }

    /** The saved image's path ("" here). */
    public static String saveImageToString(Context context, String dir, Bitmap bmp, String name) {
        return "";
    }
}
