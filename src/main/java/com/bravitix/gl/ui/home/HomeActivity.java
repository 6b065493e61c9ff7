/*
 * Home screen whose layout calls a ViewPresenter that opens sign-in, homework, student management,
 * monitoring or the personal centre through Navigation. On create it runs UpdateDataUtil at most
 * once per Constants.UPDATE_TIME_LIMIT. Back must be pressed twice within 2000 ms to exit the app.
 */
package com.bravitix.gl.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bravitix.gl.R;
import com.bravitix.gl.config.ConfigManager;
import com.bravitix.gl.config.Constants;
import com.bravitix.gl.databinding.ActivityHomeBinding;
import com.bravitix.gl.ui.Navigation;
import com.bravitix.gl.ui.base.BaseActivity;
import com.bravitix.gl.util.ActivityManagerUtils;
import com.bravitix.gl.util.UpdateDataUtil;
import com.socks.library.KLog;

public class HomeActivity extends BaseActivity {
    private long clickTime = 0L;
    private static final int REQUEST_CODE_CAMERA = 0x11;
    ActivityHomeBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        mBind = getBaseViewBinding();
        mBind.setPresenter(new ViewPresenter());
        updateData();
    }


    private void updateData() {
        long currentTime = System.currentTimeMillis();
        // Defaults to -1 when nothing is stored, so the first launch always passes the check. The
        // key is shared with MainActivity, so a refresh from either screen holds off the other
        // until the limit passes.
        long update = ConfigManager.getLong("update_time", -1);// 升级时间
        KLog.d("current = " + currentTime + "----update=" + update);
        if (currentTime - update > Constants.UPDATE_TIME_LIMIT) {// 三个小时才更新一次
            new UpdateDataUtil().init(true).updateData();
            ConfigManager.putLong("update_time", System.currentTimeMillis());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public boolean needBarColor() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // clickTime starts at 0, so the first press always shows the prompt. For example, a second
        // press 1500 ms later exits, while one 2500 ms later only shows the prompt again.
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            Toast.makeText(this, "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
            clickTime = System.currentTimeMillis();
        } else {
            ActivityManagerUtils.getInstance().AppExit(this);
        }
    }


    public class ViewPresenter {

        public void signIn() {
            Navigation.startSignIn(HomeActivity.this);
        }

        public void homeWork() {
            Navigation.startHwManager(HomeActivity.this);
        }

        public void stuManager() {
            Navigation.startStuManager(HomeActivity.this);
        }

        public void monitor() {
            Navigation.startMonitorActivity(HomeActivity.this);
        }
        public void center() {
            Navigation.startPersonCenter(HomeActivity.this);
        }
    }

}
