package com.bravitix.gl.ui.me;

import static com.bravitix.gl.TestApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravitix.gl.R;
import com.bravitix.gl.TestApp;
import com.bravitix.gl.config.ConfigManager;
import com.bravitix.gl.model.user.PersonBean;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.ui.home.MainActivity;
import com.bravitix.gl.ui.login.LoginActivity;
import com.bravitix.gl.util.HttpRequestConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {
    private MineActivity mine;
    private boolean renamed;

    /** Logs in the seed teacher by password and opens the profile from the home screen's header. */
    @Before
    public void setUp() {
        TestApp.start();
        Intent next = TestApp.logIn();
        MainActivity home = TestApp.launch(MainActivity.class, next);
        click((View) home.findViewById(R.id.iv_header).getParent());
        mine = TestApp.launch(MineActivity.class, TestApp.nextStarted());
        TestApp.waitFor(() -> "王老师".equals(text(R.id.tv_name)));
    }

    /** The seed name back. */
    @After
    public void tearDown() {
        if (renamed) {
            TestApp.await(HttpRequestConfig.updatePersonInfo("王老师", 2, "teacher_1.jpg"));
        }
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    private View byText(String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        mine.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void editsTheName() {
        click(mine.findViewById(R.id.rl_edit));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_container).getVisibility());
        EditText name = mine.findViewById(R.id.et_name);
        name.setText("王老师的新名字");
        click(mine.findViewById(R.id.tv_ok));
        assertEquals("最多输入6个字符", ShadowToast.getTextOfLatestToast());

        name.setText("王小老师");
        renamed = true;
        click(mine.findViewById(R.id.tv_ok));
        TestApp.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("王小老师", text(R.id.tv_name));
        assertEquals(View.GONE, mine.findViewById(R.id.rl_container).getVisibility());
        assertEquals("王小老师", ConfigManager.getString("teacher_name"));
        assertEquals("王小老师", ((ResponseData<PersonBean>) TestApp.await(HttpRequestConfig.getPersonInfo())).data.getName());
    }

    @Test
    public void logsOutToTheLoginScreen() {
        click(byText("退出登录"));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent next = TestApp.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(ConfigManager.getBoolean("isLogin", true));
        assertTrue(mine.isFinishing());
    }

    @Test
    public void showsTheVersionInAboutUs() {
        click(byText("关于我们"));
        AboutUsActivity about = TestApp.launch(AboutUsActivity.class, TestApp.nextStarted());
        assertEquals("版本号:1.0.2", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }
}
