/*
 * Declares connection, PTZ, replay, talk, audio, capture and recording calls plus two callback
 * types, all without bodies, so every behavior comes from whichever class implements it.
 */
package com.evmevex.qysdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;

import com.evmevex.qysdk.Request.CtrlPTZRequestModel;
import com.evmevex.qysdk.Request.CtrlRelaySpeenModel;
import com.evmevex.qysdk.Request.CtrlReplayTimeRequestModel;
import com.evmevex.qysdk.Request.SetDrawRectRequestModel;
import com.evmevex.qysdk.implement.QYParam;

/**
 * Stand-in for the QY camera SDK's player interface: exactly the methods the app's
 * QYPlayerImplement overrides, and the two callback types they take.
 */
public interface QYPlayer {

    interface OnCommonCallBack {
        void on(int code);
    }

    interface OnPlayCallBack {
        void on(int code, QYParam param);
    }

    void SetQYPlayDelegate(QYPlayDelegate delegate);

    void SetQYPlay4EventDelegat();

    void StartConnect(String url, OnCommonCallBack callBack);

    void Release();

    void Call(String data, int actionType, OnPlayCallBack callback);

    void CtrlPTZ(CtrlPTZRequestModel model, OnCommonCallBack callBack);

    void CtrlPTZSet(CtrlPTZRequestModel model, OnCommonCallBack callBack);

    void CtrlReplaySpeen(CtrlRelaySpeenModel model, OnCommonCallBack callBack);

    void CtrlReplayTime(CtrlReplayTimeRequestModel model, OnCommonCallBack callBack);

    float GetFlow();

    void SetDrawRect(SetDrawRectRequestModel model, OnCommonCallBack callBack);

    void SendWords(String words, OnCommonCallBack callBack);

    void SendAudioData(byte[] bytes);

    void SendRawAudioData(int code, byte[] data);

    int ActionType();

    int CtrlAudio(boolean switchFlag);

    int CtrlTalk(boolean switchFlag);

    Bitmap CaptureGetBitmap();

    int Capture(Context context, String imgName);

    String CaptureGetImgUrl(Context context, String imgDir, String imgName);

    int SetCanvas(SurfaceHolder surfaceHolder);

    void startRecord(String abuRecordFileName);

    int endRecord();
}
