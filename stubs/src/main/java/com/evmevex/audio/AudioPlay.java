/*
 * One shared instance; every method ignores its arguments.
 */
package com.evmevex.audio;

import com.evmevex.qysdk.QYPlayer;

/** Stand-in for the QY camera SDK's audio output (a plain stand-in: plays nothing). */
public class AudioPlay {
    private static final AudioPlay INSTANCE = new AudioPlay();

    public static AudioPlay getInstance() {
        return INSTANCE;
    }

    public void setHandlers(QYPlayer player) {
    }

    public void start() {
    }

    public void stop() {
    }

    public void play(byte[] data) {
    }
}
