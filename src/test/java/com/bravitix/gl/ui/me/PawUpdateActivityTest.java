/*
 * Checks setting a first password for the seed teacher who has none, so this teacher logs in by
 * SMS code. The test server issues the code and exposes it through lastCode, and the test types in
 * exactly what was sent. After login the profile offers to add a password. Mismatched entries are
 * refused; matching ones save the password, set password_is_set and make password login succeed
 * for that phone.
 */
package com.bravitix.gl.ui.me;

import static com.bravitix.gl.TestApp.click;
import static com.bravitix.gl.TestApp.byText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravitix.gl.R;
import com.bravitix.gl.TestApp;
import com.bravitix.gl.config.ConfigManager;
import com.bravitix.gl.db.PunchRoundModel;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.ui.home.MainActivity;
import com.bravitix.gl.ui.login.LoginActivity;
import com.bravitix.gl.util.HttpRequestConfig;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import teacherapi.TeacherApiServer;

@RunWith(RobolectricTestRunner.class)
public class PawUpdateActivityTest {
    /** The seed teacher who has no password (no other test uses this teacher). */
    private static final String PHONE = "13900139000";
    private TeacherApiServer server;
    private MineActivity mine;

    /** Logs the teacher in by SMS code and opens the profile from the home screen's header. */
    @Before
    public void setUp() {
        server = TestApp.start();
        LoginActivity login = TestApp.launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        // Requesting a code makes the server generate one; the success toast shows the request
        // finished before lastCode is read.
        click(login.findViewById(R.id.tv_code));
        TestApp.waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.et_code)).setText(server.lastCode(PHONE));
        click(login.findViewById(R.id.tv_login));
        // The home screen intent is taken now, before the other intents that are drained below.
        Intent next = TestApp.nextStarted();
        // Waits until the local PunchRoundModel table holds 14 rows, which the test treats as the
        // end of the work that follows login.
        TestApp.waitFor(() -> SQLite.select().from(PunchRoundModel.class).queryList().size() == 14);
        // Drains every other activity started meanwhile, so the nextStarted after the header click
        // returns the profile screen and not a leftover intent.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        MainActivity home = TestApp.launch(MainActivity.class, next);
        click((View) home.findViewById(R.id.iv_header).getParent());
        mine = TestApp.launch(MineActivity.class, TestApp.nextStarted());
    }

    @Test
    public void setsAFirstPassword() {
        TextView addPassword = mine.findViewById(R.id.tv_paw);
        // Without a password, the profile's password entry offers to add one.
        assertEquals("添加密码", addPassword.getText().toString());
        click(addPassword);
        PawUpdateActivity update = TestApp.launch(PawUpdateActivity.class, TestApp.nextStarted());
        List<EditText> fields = TestApp.fields(update.getWindow().getDecorView());
        fields.get(0).setText("Li12345678");
        // The confirmation differs by one character, so the submit must stop on the screen with
        // the mismatch toast.
        fields.get(1).setText("Li1234567");
        click(byText(update, "确定"));
        assertEquals("两次输入的密码不一致,请重新输入", ShadowToast.getTextOfLatestToast());

        fields.get(1).setText("Li12345678");
        click(byText(update, "确定"));
        TestApp.waitFor(update::isFinishing);
        assertEquals("设置密码成功", ShadowToast.getTextOfLatestToast());
        // The flag is stored as 1, and a password login with the new password must return code 0.
        assertEquals(1, ConfigManager.getInt("password_is_set", 0));
        assertEquals(0, ((ResponseData<?>) TestApp.await(HttpRequestConfig.loginWithPaw(PHONE, "Li12345678"))).code);
    }
}
