package com.evmevex.video;

import android.graphics.Bitmap;
import android.view.SurfaceHolder;

/** Stand-in for the QY camera SDK's video decoder (a plain stand-in: draws nothing). */
public class VideoPlayer {
    public void SetCacheTime(int millis) {
    }

    public void SetSurfaceView(SurfaceHolder holder) {
    }

    public void AddVideoData(byte[] data) {
    }

    /** The last decoded frame. */
    public Bitmap CaptureBitmap() {
        return null;
    }

    public void Release() {
    }
}
