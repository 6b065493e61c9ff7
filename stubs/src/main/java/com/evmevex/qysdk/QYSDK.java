package com.evmevex.qysdk;

import android.content.Context;

/** Stand-in for the QY camera SDK (plain stand-in for now: compiles and does nothing). */
public final class QYSDK {
    private QYSDK() {
    }

    public static QYSession4 CreateSession4(Context context) {
        return new QYSession4();
    }
}
