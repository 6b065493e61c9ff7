/*
 * Holds the single constant Unknown.
 */
package com.evmevex.qysdk;

/** Stand-in for the QY camera SDK (a plain stand-in: compiles and does nothing). */
public enum QYDisconnectReason {
    Unknown
}
