/*
 * Five player callbacks, none with a default body.
 */
package com.evmevex.qysdk;

/** Stand-in for the QY camera SDK: the player events QYPlayerImplement reports. */
public interface QYPlayDelegate {
    void onAudioCallBackFn(int code, byte[] data, int length);

    void onDisConnect(QYDisconnectReason reason);

    void onReplayTimeChange(long time);

    void onVideoSizeChange(int width, int height);

    void onWordNotic(String words);
}
