package com.evmevex.qysdk.Response;

import com.evmevex.qysdk.QYResponseModel;

/** Stand-in for the QY camera SDK (plain stand-in for now). */
public class PreviewViewResponseModel {
    private final QYResponseModel model = new QYResponseModel();
    /** The relay address the player connects to: "scheme://ip:port/preview/room/viewKey". */
    private String view_context = "";

    public QYResponseModel getModel() {
        return model;
    }

    public String getView_context() {
        return view_context;
    }
}
