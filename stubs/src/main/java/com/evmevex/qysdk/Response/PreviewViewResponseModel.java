package com.evmevex.qysdk.Response;

import com.evmevex.qysdk.QYResponseModel;

/** Stand-in for the QY camera SDK: the answer to a preview request. */
public class PreviewViewResponseModel {
    private final QYResponseModel model;
    /** The relay address the player connects to: "scheme://ip:port/preview/room/viewKey". */
    private final String view_context;

    public PreviewViewResponseModel(int ret, String msg, String view_context) {
        this.model = new QYResponseModel(ret, msg);
        this.view_context = view_context;
    }

    public QYResponseModel getModel() {
        return model;
    }

    public String getView_context() {
        return view_context;
    }
}
