/*
 * Checks changing a password from the profile screen. A wrong old password is refused and keeps
 * the screen open; the right one succeeds, and the new password then works for password login. The
 * changed flag tells tearDown to set the password back to TestApp.PASSWORD, so other tests can
 * still log in.
 */
package com.bravitix.gl.ui.me;

import static com.bravitix.gl.TestApp.click;
import static com.bravitix.gl.TestApp.byText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravitix.gl.R;
import com.bravitix.gl.TestApp;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.ui.home.MainActivity;
import com.bravitix.gl.util.HttpRequestConfig;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PawChangeActivityTest {
    private static final String NEW_PASSWORD = "Teacher456";
    private MineActivity mine;
    /**
     * Set just before the submit that can succeed, so the password is restored even when a later
     * assertion fails.
     */
    private boolean changed;

    /** Logs in the seed teacher by password and opens the profile from the home screen's header. */
    @Before
    public void setUp() {
        TestApp.start();
        Intent next = TestApp.logIn();
        MainActivity home = TestApp.launch(MainActivity.class, next);
        click((View) home.findViewById(R.id.iv_header).getParent());
        mine = TestApp.launch(MineActivity.class, TestApp.nextStarted());
    }

    /** The seed password back (answered with an error when it was not changed). */
    @After
    public void tearDown() {
        if (changed) {
            TestApp.await(HttpRequestConfig.changePassword(NEW_PASSWORD, TestApp.PASSWORD));
        }
    }

    @Test
    public void changesThePasswordGivenTheOldOne() {
        TextView resetPassword = mine.findViewById(R.id.tv_paw);
        // A teacher who already has a password sees the reset label here.
        assertEquals("重置密码", resetPassword.getText().toString());
        click(resetPassword);
        PawChangeActivity change = TestApp.launch(PawChangeActivity.class, TestApp.nextStarted());
        // The fields come in layout order: old password, new password, confirmation.
        List<EditText> fields = TestApp.fields(change.getWindow().getDecorView());
        fields.get(0).setText("NotMyPassword");
        fields.get(1).setText(NEW_PASSWORD);
        fields.get(2).setText(NEW_PASSWORD);
        click(byText(change, "确定"));
        TestApp.waitFor(() -> "重置密码失败".equals(ShadowToast.getTextOfLatestToast()));
        // After a rejected old password the screen stays open, so the same fields can be
        // resubmitted below.
        assertFalse(change.isFinishing());

        fields.get(0).setText(TestApp.PASSWORD);
        changed = true;
        click(byText(change, "确定"));
        TestApp.waitFor(change::isFinishing);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        // Code 0 from a fresh login with the new password shows that the server really stored it.
        assertEquals(0, ((ResponseData<?>) TestApp.await(HttpRequestConfig.loginWithPaw(TestApp.PHONE, NEW_PASSWORD))).code);
    }
}
