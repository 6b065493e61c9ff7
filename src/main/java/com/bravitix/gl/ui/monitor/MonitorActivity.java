/*
 * Lists the school's cameras in a RecyclerView backed by a FastItemAdapter of CameraItem entries.
 * onCreate sets up the list, pauses Glide loads while the list scrolls and resumes them when it
 * stops, then calls qyLogin. A successful viewer login on the QYSession4 publishes the session to
 * MyApplication.session4 and sets Constants.isQYLogin. Only after that does getCameras run, and
 * setData then fills the adapter and installs the click handler. A click checks the item's rounds
 * for today's weekday, its open time window and its online flag before starting the preview with
 * the channel number. onDestroy releases the session.
 */
package com.bravitix.gl.ui.monitor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bravitix.gl.CustomObserver;
import com.bravitix.gl.MyApplication;
import com.bravitix.gl.R;
import com.bravitix.gl.annotation.SignClickTrace;
import com.bravitix.gl.config.ConfigManager;
import com.bravitix.gl.config.Constants;
import com.bravitix.gl.databinding.ActivityMonitorBinding;
import com.bravitix.gl.model.camera.CameraData;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.ui.Navigation;
import com.bravitix.gl.ui.base.BaseActivity;
import com.bravitix.gl.ui.monitor.item.CameraItem;
import com.bravitix.gl.util.DateUtil;
import com.bravitix.gl.util.HttpRequestConfig;
import com.bravitix.gl.view.MyDefaultItemAnimator;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.socks.library.KLog;
import com.evmevex.qysdk.AlarmInfoBean;
import com.evmevex.qysdk.QYDisconnectReason;
import com.evmevex.qysdk.QYSDK;
import com.evmevex.qysdk.QYSession4;
import com.evmevex.qysdk.QYSession4Delegate;
import com.evmevex.qysdk.Request.ViewLoginRequestModel_v4;
import com.evmevex.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 1 登录session
 * 2 获取学校摄像头
 * 3 摄像头点击事件
 */
public class MonitorActivity extends BaseActivity {


    ActivityMonitorBinding mBind;
    /**
     * Owned by this activity and released in onDestroy; after login the same object is also shared
     * through MyApplication.session4.
     */
    private QYSession4 session4;
    /**
     * Backing list passed to adapter.set; setData appends one CameraItem per camera bean to it.
     */
    private List<CameraItem> items = new ArrayList<>();
    FastItemAdapter adapter = new FastItemAdapter();

    @Override
    public View getStatusBarView() {
        return mBind.statusBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = getBaseViewBinding();
        mBind.setPresenter(new ViewPresenter());
        mBind.rvMonitor.setLayoutManager(new LinearLayoutManager(this));
        mBind.rvMonitor.setItemAnimator(new MyDefaultItemAnimator());
        mBind.rvMonitor.setAdapter(adapter);
        // Pausing image requests while dragging or settling keeps thumbnails from loading for rows
        // that are only scrolling past. IDLE resumes the requests that were held back.
        mBind.rvMonitor.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 滚动停止
                        Glide.with(MonitorActivity.this).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // 正在滚动
                        Glide.with(MonitorActivity.this).pauseRequests();
                        break;
                }
            }
        });
        qyLogin();
    }

    private void getCameras(int schoolId) {
        // Progress appears only after login succeeds. A login or server failure in qyLogin shows
        // no progress and no message.
        showProgress("正在获取...");
        HttpRequestConfig.getAllCameras(schoolId)
                .subscribe(new CustomObserver().setCallBack((CustomObserver.CallBack<ResponseData>) data -> {
                    dismissProgress();
                    // A non-success code, a null payload or a null camera list leaves the list
                    // empty and the switcher unchanged.
                    if(data.code==Constants.REQ_SUCCESS_CODE&&data.data!=null&&((CameraData) data.data).getCameras()!=null) {
                        final List<CameraData.CamerasBean> list = ((CameraData) data.data).getCameras();
                        // Child 1 of the switcher is shown for an empty list and child 0
                        // otherwise.
                        mBind.vsMonitor.setDisplayedChild(list.isEmpty()?1:0);
                        setData(list);
                    }
                }));
    }

    private void setData(List<CameraData.CamerasBean> list) {
        for (CameraData.CamerasBean bean : list) {
            // Each bean is wrapped through withData. The click handler later reads the bean back
            // with getData and the online flag with isOnline.
            items.add(new CameraItem().withData(bean));
        }
        // set replaces the adapter's contents with the whole items list.
        adapter.set(items);
        // The listener is installed only here, so clicks are handled only after a camera reply has
        // been accepted.
        adapter.withOnClickListener(new FastAdapter.OnClickListener() {
            @Override
            @SignClickTrace("")
            public boolean onClick(View v, IAdapter clickedAdapter, IItem item, int position) {
                CameraItem cameraItem = (CameraItem) item;
                for (CameraData.CamerasBean.RoundsBean rb : cameraItem.getData().getRounds()) {
                    // Only rounds for today's weekday count. Each matching round is handled on its
                    // own, and a click with no matching round does nothing.
                    if (rb.getWeekday() == DateUtil.getWeek()) {
                        boolean isDuring = isDuring(rb.getTime_start(), rb.getTime_end());
                        if (isDuring) {
                            if (!cameraItem.isOnline()) {
                                showToast("设备不在线");
                                continue;
                            }
                            Navigation.startPreview(MonitorActivity.this, cameraItem.getData().getChannel_no());
                        } else {
                            showToast("不在开放时间内");
                        }
                    }
                }
                // Returning false tells FastAdapter the click was not consumed.
                return false;
            }
        });
    }

    /**
     * Removing the colons gives a number for DateUtil.isDuring, e.g. "09:15" becomes 915 and
     * "21:00" becomes 2100. Text that is not all digits after that throws NumberFormatException.
     */
    private boolean isDuring(String startTime, String endTime) {
        long start = Long.parseLong(startTime.replace(":", ""));
        long end = Long.parseLong(endTime.replace(":", ""));
        return DateUtil.isDuring(start, end);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != session4) {
            session4.Release();
        }
    }

    private void qyLogin() {
        if (session4 == null) {
            // Created with the activity as its context; the session is reused if one already
            // exists on this instance.
            session4 = QYSDK.CreateSession4(this);
        }
        // A negative return from SetServer means the server could not be set; the branch below
        // then only logs.
        if (session4.SetServer("203.0.113.10", 39100) >= 0) {
            // Every handler is empty, so messages, alarms, status changes and disconnects are
            // received but ignored.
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
                // Only code 0 counts as a successful login; the flag and the shared session are
                // set before the camera request starts.
                if (responseCode == 0) {
                    KLog.d("session登录成功");
                    Constants.isQYLogin = true;
                    MyApplication.session4 = session4;
                    // school_id falls back to -1 when none is stored, and that value is sent as
                    // is.
                    getCameras(ConfigManager.getInt("school_id", -1));
                } else {
                    // A failed login only writes a log line, so the list stays empty with no
                    // message to the user.
                    KLog.d("session登录失败");
                }

            });
        } else {
            KLog.d("设置服务器失败");

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_monitor;
    }

    @Override
    public boolean needBarColor() {
        return true;
    }

    public class ViewPresenter {
        @SignClickTrace("")
        public void finish() {
            MonitorActivity.this.finish();
        }
    }
}
