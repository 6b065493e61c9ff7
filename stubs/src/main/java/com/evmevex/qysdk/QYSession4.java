/*
 * Every answer is posted to the main looper, never given inside the call, so callers see it only
 * after that looper runs. ViewerLogin_v4 succeeds only after SetServer took a non-empty ip.
 * PreviewView builds its address from the stored ip and port, and Release clears the ip so later
 * logins fail. CHANNELS is static and shared by all sessions.
 */
package com.evmevex.qysdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evmevex.qysdk.Request.ChannelInfoRequestModel;
import com.evmevex.qysdk.Request.PreviewCaptureRequestModel;
import com.evmevex.qysdk.Request.PreviewViewRequestModel;
import com.evmevex.qysdk.Request.ViewLoginRequestModel_v4;
import com.evmevex.qysdk.Response.ChannelInfoResponseModel;
import com.evmevex.qysdk.Response.PreviewCaptureResponseModel;
import com.evmevex.qysdk.Response.PreviewViewResponseModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the QY camera SDK's viewer session (a device SDK, which can't be had here). It
 * opens no connection: it keeps the server address and the event delegate it is given, and answers
 * from its own channel table (channel id → online), which holds the teacher API stand-in's seed
 * cameras. Every callback arrives on the main thread.
 */
public class QYSession4 {
    static final int FAILED = -1;
    static final int NO_CHANNEL = -2;
    static final int OFFLINE = -3;
    private static final Map<String, Boolean> CHANNELS = new HashMap<>();

    static {
        CHANNELS.put("1001", true);
        CHANNELS.put("1002", false);
    }

    public interface OnLoginCallBack {
        void on(int code);
    }

    public interface OnResultCallBack<T> {
        void on(int code, T model);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private String serverIp;
    private int serverPort;
    private QYSession4Delegate delegate;

    QYSession4(Context context) {
        this.context = context;
    }

    /** Keeps the server address; an empty one is refused with a negative result. */
    public int SetServer(String ip, int port) {
        if (ip == null || ip.isEmpty()) {
            return FAILED;
        }
        serverIp = ip;
        serverPort = port;
        return 0;
    }

    /** Keeps the delegate for session events (this stand-in raises none). */
    public void SetEventDelegate(QYSession4Delegate delegate) {
        this.delegate = delegate;
    }

    /** Succeeds (0) once a server is set and both user and password are given. */
    public void ViewerLogin_v4(ViewLoginRequestModel_v4 model, final OnLoginCallBack callBack) {
        final boolean given = !isEmpty(model.getUser()) && !isEmpty(model.getPasswd());
        // Credentials are checked only for being non-empty, never compared.
        final int code = serverIp != null && given ? 0 : FAILED;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.on(code);
            }
        });
    }

    /**
     * Answers 0 and the relay address "live://ip:port/preview/room/key" for an online channel, or
     * a non-zero ret with a message for an unknown or offline one.
     */
    public void PreviewView(PreviewViewRequestModel model, final OnResultCallBack<PreviewViewResponseModel> callBack) {
        Boolean online = CHANNELS.get(model.getChan_id());
        final PreviewViewResponseModel result;
        if (online == null) {
            result = new PreviewViewResponseModel(NO_CHANNEL, "通道不存在", "");
        } else if (!online) {
            result = new PreviewViewResponseModel(OFFLINE, "设备不在线", "");
        } else {
            String room = "room" + model.getChan_id();
            // A random key makes each preview address different.
            String key = UUID.randomUUID().toString().replace("-", "");
            result = new PreviewViewResponseModel(0, "", "live://" + serverIp + ":" + serverPort + "/preview/" + room + "/" + key);
        }
        // The outer code is always 0; a failure shows only in the model's ret.
        post(callBack, 0, result);
    }

    /** Answers the channel's status (1 online, 0 offline), or an error and no model for an unknown channel. */
    public void ChannelInfo(ChannelInfoRequestModel model, OnResultCallBack<ChannelInfoResponseModel> callBack) {
        Boolean online = CHANNELS.get(model.getChan_id());
        if (online == null) {
            post(callBack, NO_CHANNEL, null);
        } else {
            post(callBack, 0, new ChannelInfoResponseModel(online ? 1 : 0));
        }
    }

    /** Answers the path of a placeholder snapshot, copied once into the app's cache folder. */
    public void PreviewCapture(PreviewCaptureRequestModel model, OnResultCallBack<PreviewCaptureResponseModel> callBack) {
        File snapshot = new File(context.getCacheDir(), "qy_snapshot.png");
        if (!snapshot.exists()) {
            try (InputStream in = QYSession4.class.getResourceAsStream("/qysdk/snapshot.png");
                 OutputStream out = new FileOutputStream(snapshot)) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                post(callBack, FAILED, null);
                return;
            }
        }
        post(callBack, 0, new PreviewCaptureResponseModel(snapshot.getAbsolutePath()));
    }

    /** Forgets the server and the delegate. */
    public void Release() {
        serverIp = null;
        delegate = null;
    }

    /** Answers the callback on the main thread. */
    private <T> void post(final OnResultCallBack<T> callBack, final int code, final T model) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.on(code, model);
            }
        });
    }

    /** Whether the text is null or empty. */
    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
