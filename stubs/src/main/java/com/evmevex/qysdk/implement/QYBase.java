package com.evmevex.qysdk.implement;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the QY camera SDK's player base class: a main-thread handler for callbacks and an
 * Init hook.
 */
public abstract class QYBase {
    protected final Handler uiHandler = new Handler(Looper.getMainLooper());

    protected void Init() {
    }
}
