package com.evmevex.qysdk.Response;

/** Stand-in for the QY camera SDK: where a channel's snapshot image is. */
public class PreviewCaptureResponseModel {
    private final String img_url;

    public PreviewCaptureResponseModel(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_url() {
        return img_url;
    }
}
