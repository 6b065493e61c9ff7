package com.evmevex.video;

import android.graphics.Bitmap;
import android.view.SurfaceHolder;

/** Stand-in for the QY camera SDK's video decoder (plain stand-in for now: draws nothing). */
public class VideoPlayer {
    public void SetCacheTime(int millis) {
    }

    public void SetSurfaceView(SurfaceHolder holder) {
    }

    public void AddVideoData(byte[] data) {
    }

    /** The last decoded frame (none for now). */
    public Bitmap CaptureBitmap() {
        return null;
    }

    public void Release() {
    }
}
