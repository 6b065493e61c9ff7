package com.evmevex.qysdk;

import com.evmevex.qysdk.Request.ChannelInfoRequestModel;
import com.evmevex.qysdk.Request.PreviewCaptureRequestModel;
import com.evmevex.qysdk.Request.PreviewViewRequestModel;
import com.evmevex.qysdk.Request.ViewLoginRequestModel_v4;
import com.evmevex.qysdk.Response.ChannelInfoResponseModel;
import com.evmevex.qysdk.Response.PreviewCaptureResponseModel;
import com.evmevex.qysdk.Response.PreviewViewResponseModel;

/**
 * Stand-in for the QY camera SDK's viewer session (plain stand-in for now: SetServer answers 0,
 * the requests are accepted and never answered, Release does nothing).
 */
public class QYSession4 {

    public interface OnLoginCallBack {
        void on(int code);
    }

    public interface OnResultCallBack<T> {
        void on(int code, T model);
    }

    QYSession4() {
    }

    public int SetServer(String ip, int port) {
        return 0;
    }

    public void SetEventDelegate(QYSession4Delegate delegate) {
    }

    public void ViewerLogin_v4(ViewLoginRequestModel_v4 model, OnLoginCallBack callBack) {
    }

    public void PreviewView(PreviewViewRequestModel model, OnResultCallBack<PreviewViewResponseModel> callBack) {
    }

    public void ChannelInfo(ChannelInfoRequestModel model, OnResultCallBack<ChannelInfoResponseModel> callBack) {
    }

    public void PreviewCapture(PreviewCaptureRequestModel model, OnResultCallBack<PreviewCaptureResponseModel> callBack) {
    }

    public void Release() {
    }
}
