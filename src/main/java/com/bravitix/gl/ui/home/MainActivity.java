/*
 * Main screen showing a two-column grid of four MainPageItem entries plus the teacher's name and
 * avatar, fetched through HttpRequestConfig.getPersonInfo. On create it builds the list, runs the
 * throttled UpdateDataUtil refresh with a progress message and asks for storage and camera
 * permissions. It also subscribes to PublishEvent.UPDATE_USER_INFO so each emission refetches the
 * profile, and releases that subscription in onDestroy. Back must be pressed twice within 2000 ms
 * to exit.
 */
package com.bravitix.gl.ui.home;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.BarHide;
import com.bravitix.gl.CustomObserver;
import com.bravitix.gl.MyApplication;
import com.bravitix.gl.R;
import com.bravitix.gl.annotation.SignClickTrace;
import com.bravitix.gl.config.ConfigManager;
import com.bravitix.gl.config.Constants;
import com.bravitix.gl.databinding.ActivityMainBinding;
import com.bravitix.gl.model.user.PersonBean;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.rxjava.PublishEvent;
import com.bravitix.gl.ui.Navigation;
import com.bravitix.gl.ui.base.BaseActivity;
import com.bravitix.gl.ui.home.item.MainPageItem;
import com.bravitix.gl.util.ActivityManagerUtils;
import com.bravitix.gl.util.HttpRequestConfig;
import com.bravitix.gl.util.UpdateDataUtil;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MainActivity extends BaseActivity {

    private ActivityMainBinding mBind;
    private FastItemAdapter adapter = new FastItemAdapter();
    private Subscription subscription;
    private long clickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = getBaseViewBinding();
        mBind.setPresenter(new ViewPresenter());
        initViews();
        initData();
        updateData();
        // Asked once per screen: asking again on resume would loop, since closing the dialog
        // resumes the screen.
        requestPermission();
        // The emitted value is ignored, and observeOn starts each getTeacherInfo call on the main
        // thread. The subscription is kept in a field so onDestroy can unsubscribe and stop
        // refetches for a destroyed screen.
        subscription = PublishEvent.UPDATE_USER_INFO.observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> getTeacherInfo());
    }

    private void requestPermission() {
        try {
            RxPermissions rxPermissions = new RxPermissions(this);
            // The three permissions are requested together and the callback gets one boolean that
            // is true only when all are granted, so denying any one shows the settings hint. An
            // exception thrown while requesting is only logged.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
                if (!granted) {
                    showToast("请在设置-应用-权限 中开启拍照、读写权限才能使用拍照或者图片选择功能");
                }
            });
        } catch (Exception e) {
            KLog.d("requestPermission" + e.toString());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not once, so the navigation bar is hidden again whenever this
        // screen comes back.
        mImmersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unsubscribe(subscription);
    }

    private void initViews() {
        mBind.rvMain.setLayoutManager(new GridLayoutManager(this, 2));
        mBind.rvMain.setAdapter(adapter);
        getTeacherInfo();
    }

    private void initData() {
        List<MainPageItem> items = new ArrayList<>();
        // Indexes 0 to 3 fill two rows of the two-column grid, and adapter.set replaces whatever
        // the adapter held.
        for (int index = 0; index < 4; index++) {
            items.add(new MainPageItem().withData(index));
        }
        adapter.set(items);

        getTeacherInfo();
    }


    private void updateData() {
        long currentTime = System.currentTimeMillis();
        long update = ConfigManager.getLong("update_time", -1);// 升级时间
        // Uses the same key and limit as HomeActivity. With no stored time, the default of -1
        // makes the difference exceed the limit, and the time is written right after the refresh
        // is started.
        if (currentTime - update > Constants.UPDATE_TIME_LIMIT) {// 三个小时才更新一次
            showProgress("正在获取数据...");
            new UpdateDataUtil().init(true).updateData();
            ConfigManager.putLong("update_time", System.currentTimeMillis());
        }
    }

    private void getTeacherInfo() {
        HttpRequestConfig.getPersonInfo().subscribe(new CustomObserver().setCallBack((CustomObserver.CallBack<ResponseData<PersonBean>>) personBeanResponseData -> {
            // Only a success code with non-null data updates the views. On any other response the
            // name and avatar keep what they already show.
            if (personBeanResponseData.code == Constants.REQ_SUCCESS_CODE && personBeanResponseData.data != null) {
                String name = personBeanResponseData.data.getName();
                String head_img_url = personBeanResponseData.data.getHead_img_url();
                mBind.tvName.setText(name);

                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .priority(Priority.NORMAL)
                        .placeholder(R.drawable.ic_head)
                        .error(R.drawable.ic_head)
                        .dontAnimate();

                // Glide is given the application context, so the request is not tied to this
                // activity's lifecycle. Placeholder and error both use ic_head, so a missing or
                // failing URL still shows the default head.
                Glide.with(MyApplication.getInstance())
                        .load(head_img_url)
                        .apply(options)
                        .into(mBind.ivHeader);
            }
        }));

    }

    @Override
    public void onBackPressed() {
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            Toast.makeText(this, "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
            clickTime = System.currentTimeMillis();
        } else {
            ActivityManagerUtils.getInstance().AppExit(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public boolean needBarColor() {
        return false;
    }

    public class ViewPresenter {
        /**
         * 进入个人中心
         */
        @SignClickTrace("个人中心")
        public void center() {
            Navigation.startPersonCenter(MainActivity.this);
        }

    }
}
