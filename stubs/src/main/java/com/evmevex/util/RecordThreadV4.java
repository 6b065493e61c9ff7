package com.evmevex.util;

import com.evmevex.qysdk.QYPlayer;

/**
 * Stand-in for the QY camera SDK's microphone thread (a plain stand-in: the thread records
 * nothing and ends at once).
 */
public class RecordThreadV4 extends Thread {
    public void setHandlers(QYPlayer player) {
    }

    public void pause() {
    }
}
