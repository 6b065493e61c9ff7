package com.evmevex.qysdk.implement;

/** Stand-in for the QY camera SDK: the parameter object the native core hands to callbacks. */
public class QYParam {
}
