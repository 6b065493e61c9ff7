/*
 * Robolectric tests of login, by SMS code and by password, against the TeacherApiServer that
 * TestApp.start returns. server.lastCode reads the code the server last issued for the test phone,
 * so a test can type the real code. Each test first submits a wrong credential and checks that
 * isLogin stays false. It then submits the right one, and assertLoggedInAndSynced checks the
 * started MainActivity, the stored config values and the synced local tables.
 */
package com.bravitix.gl.ui.login;

import static com.bravitix.gl.TestApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.bravitix.gl.R;
import com.bravitix.gl.TestApp;
import com.bravitix.gl.config.ConfigManager;
import com.bravitix.gl.db.ClassBeanModel;
import com.bravitix.gl.db.PunchRoundModel;
import com.bravitix.gl.db.StuBeanModel;
import com.bravitix.gl.ui.home.MainActivity;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import teacherapi.TeacherApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Returned by TestApp.start and used only to read issued codes.
     */
    private TeacherApiServer server;
    private LoginActivity activity;

    @Before
    public void setUp() {
        server = TestApp.start();
        activity = TestApp.launch(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_phone)).setText(TestApp.PHONE);
    }

    private void assertLoggedInAndSynced() {
        // The first screen started after login must be MainActivity.
        assertEquals(MainActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
        assertTrue(ConfigManager.getBoolean("isLogin", false));
        assertFalse(ConfigManager.getString("token").isEmpty());
        assertEquals("王老师", ConfigManager.getString("teacher_name"));
        // The sync stores exactly the two classes the test server serves.
        assertEquals(2, SQLite.select().from(ClassBeanModel.class).queryList().size());
        assertFalse(SQLite.select().from(StuBeanModel.class).queryList().isEmpty());
        // one home screen, also once every class's punch rounds are stored
        TestApp.waitFor(() -> SQLite.select().from(PunchRoundModel.class).queryList().size() == 28);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private String requestCode() {
        // The code held before the request; assertNotEquals then proves a new code was issued.
        String before = server.lastCode(TestApp.PHONE);
        click(activity.findViewById(R.id.tv_code));
        TestApp.waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(before, server.lastCode(TestApp.PHONE));
        return server.lastCode(TestApp.PHONE);
    }

    @Test
    public void logsInByCodeAndSyncsTheSchool() {
        String code = requestCode();
        // Swaps the last character for '0', or for '1' if it already is '0', so the code always
        // differs from the real one; e.g. "4821" becomes "4820" and "4830" becomes "4831".
        String wrong = code.substring(0, code.length() - 1) + (code.endsWith("0") ? "1" : "0");
        ((EditText) activity.findViewById(R.id.et_code)).setText(wrong);
        click(activity.findViewById(R.id.tv_login));
        TestApp.waitFor(() -> "登录失败，验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ConfigManager.getBoolean("isLogin", false));

        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        click(activity.findViewById(R.id.tv_login));
        assertLoggedInAndSynced();
    }

    @Test
    public void logsInByPasswordAfterSwitchingMode() {
        // Switches the form to password mode, where et_paw takes the password.
        click(activity.findViewById(R.id.tv_login_change));
        ((EditText) activity.findViewById(R.id.et_paw)).setText("wrong-password");
        click(activity.findViewById(R.id.tv_login));
        TestApp.waitFor(() -> "登录失败，密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ConfigManager.getBoolean("isLogin", false));

        ((EditText) activity.findViewById(R.id.et_paw)).setText(TestApp.PASSWORD);
        click(activity.findViewById(R.id.tv_login));
        assertLoggedInAndSynced();
    }
}
