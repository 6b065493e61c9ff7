/*
 * Shows the splash layout with a transparent status bar for 2000 ms, then opens the home screen if
 * the stored "isLogin" flag is true and the login screen otherwise, and finishes itself. The delay
 * runs as one message on a Handler created in onCreate, and onDestroy removes it.
 */
package com.bravitix.gl.ui.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.bravitix.gl.R;
import com.bravitix.gl.config.ConfigManager;
import com.bravitix.gl.ui.Navigation;
import com.bravitix.gl.ui.base.BaseActivity;

public class SplashActivity extends BaseActivity {
    private Handler handler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean needBarColor() {
        return false;
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .transparentBar()
                .init();
        // The callback handles the single message sent below; finishing afterwards keeps the
        // splash out of the back stack.
        handler = new Handler(message -> {
            if (ConfigManager.getBoolean("isLogin", false)) {
                Navigation.startHome(this);
            } else {
                Navigation.startLogin(this);
            }
            finish();
            return false;
        });
        // The message is sent once, so the route is chosen once, from the flag as it stands when
        // the delay ends.
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash before the delay drops the pending route.
        handler.removeCallbacksAndMessages(null);
    }
}
