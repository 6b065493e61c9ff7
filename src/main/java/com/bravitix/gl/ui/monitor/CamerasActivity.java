/*
 * Shows the school's cameras as a stack of rows built by CameraViewHelper. onCreate binds the
 * layout and starts qyLogin. qyLogin creates or reuses a QYSession4, points it at the video
 * server, installs an event delegate and logs in as a viewer. Only a zero login code publishes the
 * session to MyApplication.session4, sets Constants.isQYLogin and fetches the cameras for the
 * stored school_id. The rows then use that shared session for status and snapshot calls. onDestroy
 * releases the session.
 */
package com.bravitix.gl.ui.monitor;

import android.os.Bundle;
import android.view.View;

import com.bravitix.gl.CustomObserver;
import com.bravitix.gl.MyApplication;
import com.bravitix.gl.R;
import com.bravitix.gl.annotation.SignClickTrace;
import com.bravitix.gl.config.ConfigManager;
import com.bravitix.gl.config.Constants;
import com.bravitix.gl.databinding.ActivityCamerasBinding;
import com.bravitix.gl.model.camera.CameraData;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.ui.base.BaseActivity;
import com.bravitix.gl.util.HttpRequestConfig;
import com.socks.library.KLog;
import com.evmevex.qysdk.AlarmInfoBean;
import com.evmevex.qysdk.QYDisconnectReason;
import com.evmevex.qysdk.QYSDK;
import com.evmevex.qysdk.QYSession4;
import com.evmevex.qysdk.QYSession4Delegate;
import com.evmevex.qysdk.Request.ViewLoginRequestModel_v4;
import com.evmevex.util.Util;

import java.util.List;

/**
 * 摄像头列表
 */
public class CamerasActivity extends BaseActivity {

    ActivityCamerasBinding mBind;
    /**
     * Released in onDestroy; after a successful login the same object is also shared through
     * MyApplication.session4.
     */
    private QYSession4 session4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = getBaseViewBinding();
        mBind.setPresenter(new ViewPresenter());
        qyLogin();
    }

    @Override
    public View getStatusBarView() {
        return mBind.statusBarView;
    }

    private void getCameras(int schoolId) {
        HttpRequestConfig.getAllCameras(schoolId)
                .subscribe(new CustomObserver().setCallBack((CustomObserver.CallBack<ResponseData>) data -> {
                    // The progress shown in qyLogin is dismissed here, once the camera request
                    // answers, or where the server setup or the login fails.
                    dismissProgress();
                    // A non-success code, a null payload or a null camera list leaves the layout
                    // as it is.
                    if(data.code==Constants.REQ_SUCCESS_CODE&&data.data!=null&&((CameraData) data.data).getCameras()!=null) {
                        final List<CameraData.CamerasBean> list = ((CameraData) data.data).getCameras();
                        // Child 1 of the switcher is shown for an empty list and child 0
                        // otherwise; with an empty list the loop below adds no rows.
                        mBind.vsMonitor.setDisplayedChild(list.isEmpty()?1:0);
                        CameraViewHelper helper;
                        for (final CameraData.CamerasBean camera : list) {
                            // One helper per camera, each adding its own row to llContainer in
                            // list order.
                            helper = new CameraViewHelper(CamerasActivity.this, mBind.llContainer);
                            helper.addView(camera);
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != session4) {
            session4.Release();
        }
    }

    private void qyLogin() {
        // This progress stays up across the login and the camera request. It is dismissed by the
        // camera reply, a failed login or a failed server setup.
        showProgress("正在获取...");
        if (session4 == null) {
            session4 = QYSDK.CreateSession4(MyApplication.getInstance());
        }
        // A negative return from SetServer means the server could not be set, so the login is
        // skipped.
        if (session4.SetServer("203.0.113.10", 39100) >= 0) {
            // Every handler is empty, so messages, alarms, status changes and disconnects reach
            // the delegate but change nothing here.
            QYSession4Delegate delegate = new QYSession4Delegate() {


                @Override
                public void onMessage() {
                }

                @Override
                public void onAlarm(AlarmInfoBean alarmInfo) {
                }

                @Override
                public void onChannelStatus(String channelId, int status) {
                }

                @Override
                public void onDeviceStatus(String deviceId, int status) {
                }

                @Override
                public void onDisConnect(QYDisconnectReason reason) {
                }
            };
            session4.SetEventDelegate(delegate);

            // 设置登陆凭据
            ViewLoginRequestModel_v4 loginModel = new ViewLoginRequestModel_v4();
            loginModel.setUser("viewer_account");
            // The SDK receives the MD5 digest of the password, not the plain text.
            loginModel.setPasswd(Util.md5("YOUR_PASSWORD"));
            loginModel.setType(3);
            loginModel.setMode(0);
            loginModel.setLogin_mode(0);
            session4.ViewerLogin_v4(loginModel, responseCode -> {
                if (responseCode == 0) {
                    KLog.d("session登录成功");
                    Constants.isQYLogin = true;
                    // Publishing the session here is what later lets CameraViewHelper and
                    // PreviewVideoActivity reach it.
                    MyApplication.session4 = session4;
                    // school_id falls back to -1 when none is stored, and that value goes to the
                    // camera request unchanged.
                    getCameras(ConfigManager.getInt("school_id", -1));
                } else {
                    KLog.d("session登录失败");
                    dismissProgress();
                }

            });
        } else {
            KLog.d("设置服务器失败");
            dismissProgress();

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cameras;
    }

    @Override
    public boolean needBarColor() {
        return true;
    }

    public class ViewPresenter {
        @SignClickTrace("")
        public void finish() {
            CamerasActivity.this.finish();
        }
    }
}
