/*
 * Five session-event callbacks, none with a default body.
 */
package com.evmevex.qysdk;

/** Stand-in for the QY camera SDK: the session events the app listens to. */
public interface QYSession4Delegate {
    void onMessage();

    void onAlarm(AlarmInfoBean alarmInfo);

    void onChannelStatus(String channelId, int status);

    void onDeviceStatus(String deviceId, int status);

    void onDisConnect(QYDisconnectReason reason);
}
