/*
 * Wraps a native streaming library to run one preview, playback or talk session against a relay
 * server. StartConnect parses a URL into host, port, room and key, then connects and logs in
 * through native calls. Those calls and the JSON commands sent by Call report back through
 * _onJNICall into anonymous Callback objects. Media arrives in _onPlayMessageNew, which splits
 * video, audio and text by message type and hands them to the VideoPlayer, the VideoRecord, the
 * AudioPlay singleton and the QYPlayDelegate. Recording state and audio buffers are shared between
 * caller threads and the media path under the instance lock, and Release ends both the session and
 * the flow-counting thread.
 */
package com.evmevex.qysdk.implement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;

import com.evmevex.audio.AudioPlay;
import com.evmevex.audio.adpcm;
import com.evmevex.qysdk.QYDisconnectReason;
import com.evmevex.qysdk.QYPlayDelegate;
import com.evmevex.qysdk.QYPlayer;
import com.evmevex.qysdk.Request.CtrlPTZRequestModel;
import com.evmevex.qysdk.Request.CtrlRelaySpeenModel;
import com.evmevex.qysdk.Request.CtrlReplayTimeRequestModel;
import com.evmevex.qysdk.Request.SetDrawRectRequestModel;
import com.evmevex.util.AndroidEnv;
import com.evmevex.util.RecordThreadV4;
import com.evmevex.video.VideoPlayer;
import com.evmevex.video.VideoRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QYPlayerImplement extends QYBase implements QYPlayer {

    static {
        // The native methods below need the library loaded before any instance exists, so it is
        // loaded when the class is first initialized.
        System.loadLibrary("qysdk");
    }

    /**
     * Receives size, time, text and audio events; it may be null, and every use checks it first.
     */
    private QYPlayDelegate delegate;

    private SurfaceHolder surfaceHolder;

    /**
     * Created lazily by SetCanvas and kept until Release; while it is null, frames are not
     * displayed and captures return null or -1.
     */
    private VideoPlayer video;
    /**
     * Set by CtrlAudio; when false, incoming audio is still recorded and passed to the delegate
     * but not played.
     */
    private boolean audioSwitch = false;
    private boolean talkSwitch = false;

    /**
     * Last size reported to the delegate, so onVideoSizeChange fires only when a key frame carries
     * a different size.
     */
    private int videoWidth;
    private int videoHeight;

    /**
     * Static, so every instance shares one set of values; StartConnect overwrites relayType for
     * the whole process.
     */
    public static String relayIp;
    public static int relayPort;
    public static String relayId;
    public static int relayType;
    public static String relayRoomId;
    public static String relayViewKey;
    public static String relayChannelId;

    /**
     * Running count of video bytes received, headers included; nothing here resets it.
     */
    private int bitRateB = 0;

    /**
     * Eight-byte accumulator for the frame time; each video packet shifts all 64 old bits out, so
     * no reset is needed between packets.
     */
    private long timeStamp;

    /**
     * Last value reported through onReplayTimeChange, used to suppress repeats.
     */
    private long backTime;

    private VideoRecord videoRecord;
    /**
     * isStartRecord gates writes to videoRecord and is read under the instance lock on the media
     * path; isRecordKey is set when a recording starts and cleared by the first key frame after
     * it.
     */
    private boolean isStartRecord = false;
    private boolean isRecordKey = false;
    /**
     * 0 when the last endRecord found the file on disk, -1 otherwise or before any endRecord.
     */
    private int ifIsRecordSuc = -1;
    private RecordThreadV4 recordThread;
    private String recordAbuPath;
    //--pcm2adpcm
    private int audioType = -1;
    /**
     * The -1 starting values never match a parsed header, so the first audio header always counts
     * as a format change.
     */
    private int audioCycle = -1;
    private int audioBit = -1;
    private int audioChannel = -1;
    /**
     * Block size in bytes of one decoded audio block, taken from each header; blockBuff holds one
     * decoded block and adpcmBuff the quarter-size compressed input.
     */
    private int audioBlock = -1;
    private byte[] blockBuff;
    private byte[] adpcmBuff;
    //流量统计
    private ConcurrentLinkedQueue<byte[]> audioData = new ConcurrentLinkedQueue<byte[]>();
    /**
     * Bytes of video payload received since the flow thread last read the count.
     */
    private final AtomicInteger total = new AtomicInteger();
    /**
     * Kilobytes received in the last full second, written by the flow thread and read by GetFlow.
     */
    private float flow = 0;
    /**
     * Volatile so the flow thread sees the write in Release and leaves its loop within about one
     * second.
     */
    private volatile boolean released = false;

    /**
     * The base Init runs before the native _Init, then this instance registers with the AudioPlay
     * singleton. A background thread then turns the byte count into kilobytes once a second: 5120
     * bytes in one second give a flow of 5.0. The thread lives until Release sets released.
     */
    public QYPlayerImplement() {
        super.Init();
        _Init();
        AudioPlay.getInstance().setHandlers(this);

        new Thread(new Runnable() {

            @Override
            public void run() {
                while (!released) {
                    try {
                        Thread.sleep(1000);
                        // getAndSet reads and clears in one atomic step, so bytes the media path
                        // adds between the read and the reset are not lost.
                        flow = (float) total.getAndSet(0) / 1024;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }

    /**
     * Native calls take this as a plain Object and hand it back through _onJNICall with a result
     * code and parameters.
     */
    public interface Callback {
        void on(int code, QYParam param);
    }

    /**
     * The native side calls this for every asynchronous result; the Object is the callback that
     * was passed to the native method. A null callback is skipped. Any exception, including a
     * failed cast, is printed and swallowed so it does not reach the native caller.
     */
    public void _onJNICall(int code, Object call, QYParam param) {
        try {
            Callback cb = (Callback) call;
            if (cb != null)
                cb.on(code, param);
        } catch (Exception e) {
            System.out.println("zwc_error:" + e.getMessage().toString());
        }
    }

    private native void _Init();

    /**
     * The callback receives 0 on success; StartConnect logs in only after that.
     */
    private native void _ConnectServer(String url, int port, Object cb);

    private native void _StartLogin(int isSync, String user, String pass, Object cb);

    private native void _Close();

    /**
     * actionType selects the command and the JSON text in args carries its parameters; the result
     * reaches cb through _onJNICall.
     */
    private native void _Call(String args, int actionType, Object cb);

    private native void _SendAudio(byte[] audio);

    @Override
    public void SetQYPlayDelegate(QYPlayDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void SetQYPlay4EventDelegat() {
    }

    @Override
    public void StartConnect(final String url, final OnCommonCallBack callBack) {

        if (!url.equals("")) {

            final int start = url.indexOf("://");
            String actionType = url.substring(0, start);//播放行为，直播，回放，对讲
            final String[] info = url.substring(start + 3).split("/");

            String ip = info[0].split(":")[0];
            int port = Integer.valueOf(info[0].split(":")[1]);

            final String roomId = info[2];
            final String viewKey = info[3];
            if (info[1].equals("preview")) {//直播
                relayType = 0;
            } else if (info[1].equals("playback")) {
                relayType = 1;
            } else if (info[1].equals("talk")) {
                relayType = 2;
            }

            // Playback gets no cache and the other modes one second; this applies only if
            // SetCanvas already created the player.
            if (null != video) {
                if (1 == relayType) {
                    video.SetCacheTime(0);
                } else {
                    video.SetCacheTime(1000);
                }
            }

            // Connecting and logging in are chained. callBack receives either a non-zero connect
            // code or the login code, called directly without posting to uiHandler.
            _ConnectServer(ip, port, new Callback() {
                public void on(int code, QYParam param) {
                    if (0 == code) {
                        // 1 is passed as isSync; the room id and view key act as user and
                        // password.
                        _StartLogin(1, roomId, viewKey, new Callback() {
                            @Override
                            public void on(int code, QYParam param) {
                                callBack.on(code);
                            }
                        });
                    } else {
                        callBack.on(code);
                    }
                }
            });

        } else {

            callBack.on(-40001);
        }
    }

    /**
     * Sets released first so the flow thread stops, then closes the native session. It then frees
     * the player and finishes any recording under the same lock the media path uses, so no packet
     * is written to a released recorder.
     */
    @Override
    public void Release() {

        released = true;
        this._Close();

        if (video != null) {
            video.Release();
            video = null;
        }

        synchronized (this) {
            if (isStartRecord && videoRecord != null) {
                videoRecord.Endrecord();
            }
            isStartRecord = false;

            if (videoRecord != null) {
                videoRecord.release();
                videoRecord = null;
            }
        }
    }

    @Override
    public void Call(String data, int actionType, final OnPlayCallBack callback) {
        // Every command in this class goes through here. The result is posted to uiHandler from
        // QYBase before callback runs, so callers see it on that handler's thread.
        _Call(data, actionType, new Callback() {

            @Override
            public void on(final int code, final QYParam param) {
                uiHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        callback.on(code, param);
                    }
                });
            }
        });
    }

    //云台控制
    @Override
    public void CtrlPTZ(CtrlPTZRequestModel model, final OnCommonCallBack callBack) {

        // Sends action, time, speed and prepoint as one JSON object under command 1715002. A JSON
        // error is only printed, and the partly filled object is still sent.
        JSONObject json = new JSONObject();
        try {
            json.put("action", model.getPTZtype());
            json.put("time", model.getDuration());
            json.put("speed", model.getSpeed());
            json.put("prepoint", model.getPrepoint());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.Call(json.toString(), 1715002, new OnPlayCallBack() {
            public void on(int code, QYParam param) {
                callBack.on(code);
            }
        });
    }

    //云台预置点
    @Override
    public void CtrlPTZSet(CtrlPTZRequestModel model, final OnCommonCallBack callBack) {

        // Sends exactly what CtrlPTZ sends for the same model, under the same command 1715002.
        JSONObject json = new JSONObject();
        try {
            json.put("action", model.getPTZtype());
            json.put("time", model.getDuration());
            json.put("speed", model.getSpeed());
            json.put("prepoint", model.getPrepoint());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.Call(json.toString(), 1715002, new OnPlayCallBack() {
            @Override
            public void on(int code, QYParam param) {
                callBack.on(code);
            }
        });
    }

    //回放倍速
    @Override
    public void CtrlReplaySpeen(CtrlRelaySpeenModel model, final OnCommonCallBack callBack) {
        // Sends the speed under command 1715006 and reports only the result code.
        JSONObject json = new JSONObject();
        try {
            json.put("speed", model.getSpeed());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call(json.toString(), 1715006, new OnPlayCallBack() {
            @Override
            public void on(int code, QYParam param) {
                callBack.on(code);
            }
        });
    }

    //回放控制，ctrl为1时带上跳转时间（秒）
    @Override
    public void CtrlReplayTime(CtrlReplayTimeRequestModel model, final OnCommonCallBack callBack) {
        // Command 1715005 carries play, set to the model's ctrl value. When ctrl is 1 it also
        // carries the jump target as year, month, day, hour, min and sec strings.
        JSONObject json = new JSONObject();
        String[] startTime = new String[6];
        try {
            if (model.getCtrl() == 1) {
                if (model.getTime() != 0) {
                    // The time is in seconds, so it is scaled to milliseconds. Formatting with the
                    // six marker characters and splitting on them yields six number strings in
                    // order, since split drops the trailing empty piece. The default time zone
                    // decides the hour.
                    startTime = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒").format(new Date(model.getTime() * 1000)).split("[年月日时分秒]");
                }
                // If the time is 0 the array keeps six nulls, and org.json's put with a null value
                // removes the key, so no date fields are sent.
                json.put("year", startTime[0]);
                json.put("month", startTime[1]);
                json.put("day", startTime[2]);
                json.put("hour", startTime[3]);
                json.put("min", startTime[4]);
                json.put("sec", startTime[5]);
            }
            json.put("play", model.getCtrl());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call(json.toString(), 1715005, new OnPlayCallBack() {
            @Override
            public void on(int code, QYParam param) {
                callBack.on(code);
            }
        });

    }

    //流量统计
    @Override
    public float GetFlow() {

        // Rounds to one decimal: a flow of 12.345 becomes 123.45, rounds to 123, and returns 12.3.
        return Math.round(flow * 10) / (float) 10;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone and drops the milliseconds, returning
     * epoch seconds; a malformed string throws ParseException.
     */
    @SuppressLint("SimpleDateFormat")
    private long dateToStamp(String s) throws ParseException {
        long ts = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        ts = date.getTime();

        return ts / 1000;
    }

    //电子围栏
    @Override
    public void SetDrawRect(SetDrawRectRequestModel model, final OnCommonCallBack callBack) {
        // Produces {"region":{"leftup":[x,y],"rightdown":[x,y]}} from the model's two corners and
        // sends it as command 1715007.
        JSONObject json = new JSONObject();
        JSONObject region = new JSONObject();
        JSONArray leftTop = new JSONArray();
        JSONArray rightBottom = new JSONArray();
        try {
            leftTop.put(0, model.getLefttop().getX());
            leftTop.put(1, model.getLefttop().getY());
            rightBottom.put(0, model.getRightbottom().getX());
            rightBottom.put(1, model.getRightbottom().getY());
            region.put("leftup", leftTop);
            region.put("rightdown", rightBottom);
            json.put("region", region);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.Call(json.toString(), 1715007, new OnPlayCallBack() {
            public void on(int code, QYParam param) {
                callBack.on(code);
            }
        });
    }

    //发送文字给设备端
    @Override
    public void SendWords(String words, final OnCommonCallBack callBack) {
        // Wraps the text as {"words": ...} and sends it with command 1715005, the same code
        // CtrlReplayTime uses.
        JSONObject json = new JSONObject();
        try {
            json.put("words", words);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.Call(json.toString(), 1715005, new OnPlayCallBack() {
            public void on(int code, QYParam param) {
                callBack.on(code);
            }
        });
    }


    /**
     * The bytes go to the native session unchanged, with no encoding or length check here.
     */
    @Override
    public void SendAudioData(byte[] bytes) {
        //发送语音
        _SendAudio(bytes);
    }

    @Override
    public void SendRawAudioData(final int code,final byte[] data) {
        // Forwards the caller's code and data to the delegate; when a delegate is set, a null data
        // array throws when its length is read.
        if (delegate != null) {
			delegate.onAudioCallBackFn(code,data, data.length);
        }
    }

    /**
     * Reads the static relayType, so the result reflects the last StartConnect of any instance.
     */
    @Override
    public int ActionType() {
        return relayType;
    }

    @Override
    public int CtrlAudio(boolean switchFlag) {
        // Starts or stops the shared AudioPlay output; the flag also decides whether
        // _onPlayMessageNew hands audio to it. Always returns 0.
        audioSwitch = switchFlag;
        if (this.audioSwitch) {
            AudioPlay.getInstance().start();
        } else {
            AudioPlay.getInstance().stop();
        }
        return 0;
    }

    //主要用来控制声卡采集数据
    @Override
    public int CtrlTalk(boolean switchFlag) {


        talkSwitch = !switchFlag;
        // Turning talk on makes a new RecordThreadV4 each time, with this instance as its handler.
        // Turning it off pauses the last thread, if any, and restarts audio output. Always returns
        // 0.
        if (true == switchFlag) {


            recordThread = new RecordThreadV4();
            recordThread.setHandlers(this);
            recordThread.start();
        } else {

            if (null != recordThread) {
                recordThread.pause();
            }


            AudioPlay.getInstance().start();
        }
        return 0;
    }

    @Override
    public Bitmap CaptureGetBitmap() {
        // Returns whatever the player captures, or null before SetCanvas or after Release.
        if (video != null) {
            return video.CaptureBitmap();
        } else {
            return null;
        }

    }

    @Override
    public int Capture(Context context, String imgName) {

        // imgName is a full path: "pics/a/shot.jpg" gives the directory "pics/a/" and the name
        // "shot". A path without a dot throws; a path without a slash gives an empty directory.
        // The bitmap is recycled after saving. The result is 0 on success, or -1 when there is no
        // player or no frame.
        if (video != null) {
            Bitmap bmp = video.CaptureBitmap();
            //从路径中提取出文件名字和目录
            int lastSlash = imgName.lastIndexOf("/");
            int lastDot = imgName.lastIndexOf(".");
            String imgPath = imgName.substring(0, lastSlash + 1);
            imgName = imgName.substring(lastSlash + 1, lastDot);
            if (null != bmp) {
                AndroidEnv.saveImageToGallery(context, imgPath, bmp, imgName);
                if (bmp != null && !bmp.isRecycled()) {
                    // 回收
                    bmp.recycle();
                }
                return 0;
            } else {
                return -1;
            }

        } else {
            return -1;
        }
    }

    @Override
    public String CaptureGetImgUrl(Context context, String imgDir, String imgName) {

        // Captures once to test for a frame and again to save, so the saved image may be a later
        // frame. Returns the string from AndroidEnv, or null.
        if (video != null) {
            if (null != video.CaptureBitmap()) {
                return AndroidEnv.saveImageToString(context, imgDir, video.CaptureBitmap(), imgName);
            }
            return null;

        } else {
            return null;
        }
    }

    @Override
    public int SetCanvas(SurfaceHolder surfaceHolder) {
        // Always returns 0.
        startPlayer(surfaceHolder);
        return 0;
    }

    //录像
    @Override
    public void startRecord(String abuRecordFileName) {

        // The flags are cleared before the lock is taken, so the media path stops writing the next
        // time it checks them while any older recording is closed and replaced.
        recordAbuPath = abuRecordFileName;
        ifIsRecordSuc = -1;
        isStartRecord = false;
        isRecordKey = false;
        synchronized (this) {
            if (null != videoRecord) {

                videoRecord.Endrecord();
                videoRecord.release();
                videoRecord = null;
                videoRecord = new VideoRecord();
            } else {
                videoRecord = new VideoRecord();
            }

            int lastIndex = abuRecordFileName.lastIndexOf("/");
            // Recording starts only when the path has a slash after its first character. Otherwise
            // a recorder exists but isStartRecord stays false, and endRecord reports -1 unless the
            // file already exists.
            if (lastIndex > 0) {
                String path = abuRecordFileName.substring(0, lastIndex + 1);
                File dir = new File(path);
                if (!dir.exists())
                    dir.mkdirs();

                isStartRecord = true;
                isRecordKey = true;

                videoRecord.Startrecord(abuRecordFileName);

                // Requests a key frame right after starting, so a decodable frame arrives soon
                // after the first written packet.
                ForceOutKeyFrames();
            }
        }
    }

    @Override
    public int endRecord() {

        // Closes the recorder only if a recording is running, then judges success only by whether
        // recordAbuPath exists: 0 if it does, -1 if not.
        synchronized (this) {
            if (true == isStartRecord) {
                isStartRecord = false;
                if (null != videoRecord) {
                    videoRecord.Endrecord();
                    videoRecord.release();
                    videoRecord = null;
                }
            }
        }
        if (true == fileIsExists(recordAbuPath)) {
            ifIsRecordSuc = 0;
        } else {
            ifIsRecordSuc = -1;
        }
        return ifIsRecordSuc;
    }

    private void startPlayer(SurfaceHolder sh) {

        //上次surfaceHolder
        surfaceHolder = sh;

        // The player is created once and reused, so repeated calls only move it to a new surface;
        // a null holder creates the player without attaching it.
        if (video == null) {

            video = new VideoPlayer();
        }

        if (sh != null) {

            video.SetSurfaceView(sh);
        }
    }

    private void _onDisconnectNew() {
        // Posts onDisConnect with reason Unknown through uiHandler; without a delegate nothing
        // happens.
        if (delegate != null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    delegate.onDisConnect(QYDisconnectReason.Unknown);
                }
            });
        }
    }

    public void _onPlayMessageNew(int messageType, int b, byte[] data) {
        // Called with each media packet; null data is ignored. Type 1517000 is video, 1517001
        // audio, and 1517003 UTF-8 text for onWordNotic.
        if (null != data) {
            if (messageType == 1517000) {

                // The first 15 bytes are a header, so only the rest counts toward flow. Bytes 0 to
                // 7 are a big-endian timestamp, byte 10 marks a key frame when 1, and bytes 11 to
                // 14 hold width and height.
                total.addAndGet(data.length - 15);
                for (int i = 0; i < 8; i++) {
                    timeStamp <<= 8;
                    timeStamp |= data[i] & 0xff;
                }
                // Dividing by 1000 and reporting only changes means stamps 5000 and 5999 both give
                // 5 and are reported once.
                long time = timeStamp / 1000;
                if (null != delegate && time != backTime) {
                    delegate.onReplayTimeChange(time);
                    backTime = time;
                }
                bitRateB = bitRateB + data.length;
                // Example: bytes 0x07 0x80 give 1920 and 0x04 0x38 give 1080.
                int videoW = ((data[11] & 0xFF) << 8) | (data[12] & 0xFF);
                int videoH = ((data[13] & 0xFF) << 8) | (data[14] & 0xFF);

                // Size changes are checked only on key frames.
                if (1 == data[10]) {
                    if (videoW != videoWidth || videoH != videoHeight) {

                        videoWidth = videoW;
                        videoHeight = videoH;
                        if (null != delegate) {

                            delegate.onVideoSizeChange(videoWidth, videoHeight);
                        }
                    }
                    if (true == isStartRecord && true == isRecordKey) {
                        isRecordKey = false;
                    }
                }

                //保存并播放视频数据
                synchronized (this) {
                    // The lock keeps startRecord, endRecord and Release from releasing the
                    // recorder between this check and the write. The whole packet, header
                    // included, goes to both the recorder and the player.
                    if (true == isStartRecord) {
                        videoRecord.AddH264Data(data, data.length);
                    }
                }
                if (video != null) {
                    video.AddVideoData(data);
                }


            } else if (messageType == 1517001) {

                //保存并播放音频数据
                synchronized (this) {
                    if (true == isStartRecord) {
                        videoRecord.AddAudioData(data, data.length);
                    }
                }
                // The header must be parsed first, because sendRawAudio uses the buffers and block
                // size it sets.
                checkAudioTrack(data);
                sendRawAudio(data);

                if (true == audioSwitch) {
                    AudioPlay.getInstance().play(data);
                }
            } else if (messageType == 1517003) {
                String words;
                try {
                    words = new String(data, "UTF-8");
                    if (null != delegate) {
                        delegate.onWordNotic(words);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    public void _onRequest(String method, int appid, int roomid, int userid, int severid) {
        // Only logs its arguments.
        System.out.println("===intuppept_messagezwc=123456==:" + method + ";" + appid + ";" + roomid + ";" + userid + ";" + severid);
    }

    private void checkAudioTrack(byte[] audio) {

        // Recognises three packet lengths; any other length changes nothing. Packets of 167 and
        // 647 bytes carry a 7-byte header at offset 0: type, two-byte cycle, bit, channel and
        // two-byte block size. Packets of 655 bytes carry the same fields at offsets 8 to 14. A
        // block of 640 gives a 160-byte adpcmBuff, exactly the bytes that follow the header of a
        // 167-byte packet.
        if (167 == audio.length) {

            int _audioType = audio[0] & 0xFF;
            int _audioCycle = ((audio[1] & 0xFF) << 8) | (audio[2] & 0xFF);
            int _audioBit = audio[3] & 0xFF;
            int _audioChannel = audio[4] & 0xFF;
            int _audioBlock = ((audio[5] & 0xFF) << 8) | (audio[6] & 0xFF);

            if (_audioType != audioType || _audioCycle != audioCycle
                    || _audioBit != audioBit || _audioChannel != audioChannel) {

                audioType = _audioType;
                audioCycle = _audioCycle;
                audioBit = _audioBit;
                audioChannel = _audioChannel;

                synchronized (this) {
                }
            }

            audioBlock = _audioBlock;
            synchronized (this) {
                // The buffers are replaced only when the block size changes, under the lock that
                // sendRawAudio also holds while calling the delegate.
                if (null == blockBuff || blockBuff.length != audioBlock) {
                    blockBuff = new byte[audioBlock];
                    adpcmBuff = new byte[audioBlock / 4];
                }
            }
        }
        if (647 == audio.length) {

            int _audioType = audio[0] & 0xFF;
            int _audioCycle = ((audio[1] & 0xFF) << 8) | (audio[2] & 0xFF);
            int _audioBit = audio[3] & 0xFF;
            int _audioChannel = audio[4] & 0xFF;
            int _audioBlock = ((audio[5] & 0xFF) << 8) | (audio[6] & 0xFF);

            if (_audioType != audioType || _audioCycle != audioCycle
                    || _audioBit != audioBit || _audioChannel != audioChannel) {

                audioType = _audioType;
                audioCycle = _audioCycle;
                audioBit = _audioBit;
                audioChannel = _audioChannel;
                synchronized (this) {
                }
            }

            audioBlock = _audioBlock;
            synchronized (this) {
                if (null == blockBuff || blockBuff.length != audioBlock) {
                    blockBuff = new byte[audioBlock];
                    adpcmBuff = new byte[audioBlock / 4];
                }
            }
        }
        if (655 == audio.length) {
            int _audioType = audio[8] & 0xFF;
            int _audioCycle = ((audio[9] & 0xFF) << 8) | (audio[10] & 0xFF);
            int _audioBit = audio[11] & 0xFF;
            int _audioChannel = audio[12] & 0xFF;
            int _audioBlock = ((audio[13] & 0xFF) << 8) | (audio[14] & 0xFF);

            if (_audioType != audioType || _audioCycle != audioCycle
                    || _audioBit != audioBit || _audioChannel != audioChannel) {

                audioType = _audioType;
                audioCycle = _audioCycle;
                audioBit = _audioBit;
                audioChannel = _audioChannel;
                audioBlock = _audioBlock;
                synchronized (this) {
                }
            }

            audioBlock = _audioBlock;
            synchronized (this) {
                if (null == blockBuff || blockBuff.length != audioBlock) {
                    blockBuff = new byte[audioBlock];
                    adpcmBuff = new byte[audioBlock / 4];
                }
            }

        }
    }

    public boolean fileIsExists(String strFile) {
        // Any exception, such as one from a null path, counts as missing.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    private void sendRawAudio(byte[] audio) {
        // Turns each audio packet into one block of decoded audio for the delegate, always with
        // code 1. A 167-byte packet is ADPCM, decoded from the quarter-size input after its
        // header. A 647-byte packet is copied raw from offset 7, and a 655-byte one from offset
        // 15, only when its type is 2. The same blockBuff is reused for every packet, so a
        // delegate that keeps the data must copy it before returning.
        if (167 == audio.length) {

            // Skips the packet when checkAudioTrack has not sized the buffers, or when the block
            // size would read past the packet or the buffer.
            if (null == adpcmBuff || null == blockBuff || audioBlock / 4 > audio.length - 7
                    || audioBlock / 4 > adpcmBuff.length) {
                return;
            }
            System.arraycopy(audio, 7, adpcmBuff, 0, audioBlock / 4);
            int status = adpcm.decoder(adpcmBuff, blockBuff);
            synchronized (this) {
                // A status outside 1 to the buffer length is treated as a failed decode, and
                // nothing is delivered.
                if (status > 0 && status <= blockBuff.length && delegate != null) {

                    delegate.onAudioCallBackFn(1,blockBuff, blockBuff.length);
                }
            }
        } else if (655 == audio.length) {
            if (2 == audioType) {
                if (null == blockBuff || audioBlock > audio.length - 15 || audioBlock > blockBuff.length) {
                    return;
                }
                System.arraycopy(audio, 15, blockBuff, 0, audioBlock);

                synchronized (this) {
                    if (delegate != null) {
                        delegate.onAudioCallBackFn(1,blockBuff, blockBuff.length);
                    }
                }
            }
        } else if (647 == audio.length) {

            if (null == blockBuff || audioBlock > audio.length - 7 || audioBlock > blockBuff.length) {
                return;
            }
            System.arraycopy(audio, 7, blockBuff, 0, audioBlock);
            synchronized (this) {
                if (delegate != null) {

                    delegate.onAudioCallBackFn(1,blockBuff, blockBuff.length);
                }
            }
        }
    }


    //强制编码器插入关键帧
    private void ForceOutKeyFrames() {
        // Sends an empty argument with command 1014002 and ignores the result.
        this.Call("", 1014002, new OnPlayCallBack() {

            @Override
            public void on(int code, QYParam param) {
            }
        });
    }

    //把手机录音数据追加写入文件并播放
    public void playWav(byte[] data, int size) {
        Log.e("zwc===", "123456");
        // Runs only when external storage is mounted. Each call appends the data to one file at
        // the storage root and starts a new MediaPlayer on the whole file from its beginning, so
        // earlier data is played again. The player releases itself on completion, and IO errors
        // are only printed.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
            File rootDir = new File(rootPath);
            if (!rootDir.exists()) {
                rootDir.mkdirs();
            }
            try {
                File _file = new File(rootDir, "PhoneToPlatform.h264");
                if (!_file.exists()) {
                    _file.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(_file, true);
                fos.write(data, 0, size);
                fos.flush();
                fos.close();

                MediaPlayer player = new MediaPlayer();
                try (FileInputStream in = new FileInputStream(_file)) {
                    player.setDataSource(in.getFD());
                }
                player.setOnCompletionListener(MediaPlayer::release);
                player.prepare();
                player.start();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}
