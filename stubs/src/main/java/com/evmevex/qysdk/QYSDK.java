/*
 * Every call returns a new, separate session.
 */
package com.evmevex.qysdk;

import android.content.Context;

/** Stand-in for the QY camera SDK's entry point: creates viewer sessions (see QYSession4). */
public final class QYSDK {
    private QYSDK() {
    }

    public static QYSession4 CreateSession4(Context context) {
        return new QYSession4(context);
    }
}
