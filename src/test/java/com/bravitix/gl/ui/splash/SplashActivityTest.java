/*
 * Checks where the launcher entry leads. The splash screen moves on after a delay: to the login
 * screen on a first run, to home when a login is stored, and nowhere when the user leaves early.
 * startFromLauncher builds the splash from the package's launch intent, moves the main looper two
 * seconds ahead so the delayed step fires, and returns the activity that was started.
 */
package com.bravitix.gl.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bravitix.gl.MyApplication;
import com.bravitix.gl.R;
import com.bravitix.gl.TestApp;
import com.bravitix.gl.config.ConfigManager;
import com.bravitix.gl.ui.home.MainActivity;
import com.bravitix.gl.ui.login.LoginActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The Robolectric application, which the first test requires to be the app's own
     * MyApplication.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestApp.start();
    }

    private Intent startFromLauncher() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Moving the main looper's clock two seconds ahead runs posts delayed up to that time
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstRunReachesTheLoginScreen() {
        assertTrue(app instanceof MyApplication);
        Intent next = startFromLauncher();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = TestApp.launch(LoginActivity.class, next);
        // Compared with the string resource, so the check follows the resource rather than a
        // literal.
        assertEquals(app.getString(R.string.act_get_code), ((TextView) login.findViewById(R.id.tv_code)).getText().toString());
    }

    @Test
    public void leavingTheSplashEarlyStartsNothing() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Backing out and destroying the splash before the clock moves must cancel its pending
        // step, so after two seconds nothing has been started.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void storedLoginReachesHome() {
        // With isLogin stored as true, the same launch path must end at home instead of login.
        ConfigManager.putBoolean("isLogin", true);
        assertEquals(MainActivity.class.getName(), startFromLauncher().getComponent().getClassName());
    }
}
