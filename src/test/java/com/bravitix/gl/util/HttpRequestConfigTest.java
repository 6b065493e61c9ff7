/*
 * Exercises the request layer against the teacher API server that TestApp.start returns. Each test
 * logs in by password, stores the session with keep, then changes server or stored state. Expired
 * tokens must be refreshed and the call retried, and a foreign school id must be refused. A bad
 * refresh token must end in an error, a cleared login flag and the login screen.
 */
package com.bravitix.gl.util;

import static com.bravitix.gl.TestApp.PASSWORD;
import static com.bravitix.gl.TestApp.PHONE;
import static com.bravitix.gl.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.bravitix.gl.TestApp;
import com.bravitix.gl.config.ConfigManager;
import com.bravitix.gl.model.user.LoginBean;
import com.bravitix.gl.model.user.PersonBean;
import com.bravitix.gl.repository.net.RefreshTokenInvalidException;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.ui.login.LoginActivity;
import com.bravitix.gl.ui.me.AboutUsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teacherapi.TeacherApiServer;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestConfigTest {
    private TeacherApiServer server;

    @Before
    public void setUp() {
        server = TestApp.start();
    }

    @SuppressWarnings("unchecked")
    private static <T> ResponseData<T> answer(io.reactivex.Observable<ResponseData<T>> call) {
        // await returns Object: the value on success, the error on failure (see the last test), so
        // a failed call here shows up as a ClassCastException rather than a ResponseData.
        return (ResponseData<T>) await(call);
    }

    /** Stores the session as LoginActivity does. */
    private static void keep(LoginBean login) {
        ConfigManager.putString("token", login.getToken());
        ConfigManager.putString("refresh_token", login.getRefresh_token());
        ConfigManager.putInt("teacher_id", login.getTeacher().getId());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() {
        keep(answer(HttpRequestConfig.loginWithPaw(PHONE, PASSWORD)).data);
        String oldToken = ConfigManager.getString("token");
        // Expiring tokens on the server makes the stored token stale; a code of 0 and a different
        // stored token show the refresh happened and the call was sent again.
        server.expireTokens();
        ResponseData<PersonBean> person = answer(HttpRequestConfig.getPersonInfo());
        assertEquals(0, person.code);
        assertNotEquals(oldToken, ConfigManager.getString("token"));
    }

    @Test
    public void aSchoolThatIsNotTheTeachersIsRefused() {
        keep(answer(HttpRequestConfig.loginWithPaw(PHONE, PASSWORD)).data);
        // 999 stands for any school id the teacher does not belong to; the server answers with
        // code -1 and its message instead of data.
        ConfigManager.putInt("school_id", 999);
        ResponseData<?> refused = answer(HttpRequestConfig.queryParents("13700001001"));
        assertEquals(-1, refused.code);
        assertEquals("not the teacher's school", refused.message);
    }

    @Test
    public void invalidRefreshTokenEndsTheSessionAtTheLoginScreen() {
        keep(answer(HttpRequestConfig.loginWithPaw(PHONE, PASSWORD)).data);
        ConfigManager.putBoolean("isLogin", true);
        ConfigManager.putString("refresh_token", "not-a-refresh-token");
        server.expireTokens();
        TestApp.launch(AboutUsActivity.class);
        // The refresh with the bad token fails and await hands back the error itself; the next two
        // lines check that handling it cleared isLogin and started LoginActivity.
        assertTrue(await(HttpRequestConfig.getPersonInfo()) instanceof RefreshTokenInvalidException);
        // The default here is true, so this passes only if false was actually stored.
        assertFalse(ConfigManager.getBoolean("isLogin", true));
        assertEquals(LoginActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
    }
}
