package com.evmevex.video;

/** Stand-in for the QY camera SDK's recorder (a plain stand-in: writes nothing). */
public class VideoRecord {
    public void Startrecord(String path) {
    }

    public void AddH264Data(byte[] data, int length) {
    }

    public void AddAudioData(byte[] data, int length) {
    }

    public void Endrecord() {
    }

    public void release() {
    }
}
