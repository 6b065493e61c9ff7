package com.evmevex.qysdk.Response;

/** Stand-in for the QY camera SDK (plain stand-in for now). */
public class PreviewCaptureResponseModel {
    private String img_url = "";

    public String getImg_url() {
        return img_url;
    }
}
