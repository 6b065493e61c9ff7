/*
 * decoder always returns 0 and leaves pcm untouched.
 */
package com.evmevex.audio;

/** Stand-in for the QY camera SDK's ADPCM decoder (a plain stand-in: decodes nothing). */
public final class adpcm {
    private adpcm() {
    }

    /** Decodes into pcm and returns the number of bytes written. */
    public static int decoder(byte[] adpcm, byte[] pcm) {
        return 0;
    }
}
