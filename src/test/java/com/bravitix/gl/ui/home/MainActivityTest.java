/*
 * Drives the home screens after a real password login: each grid tile and the header must open
 * their screens, the older HomeActivity's buttons too, the permission prompt must show once, and
 * back must need two presses. setUp leaves the started-activity queue empty, so opened() returns
 * the start caused by the test's own click, waiting for it through TestApp.nextStarted.
 */
package com.bravitix.gl.ui.home;

import static com.bravitix.gl.TestApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravitix.gl.R;
import com.bravitix.gl.TestApp;
import com.bravitix.gl.ui.home.stu.StuSignUpActivity;
import com.bravitix.gl.ui.homework.HomeWorkManagerActivity;
import com.bravitix.gl.ui.me.MineActivity;
import com.bravitix.gl.ui.monitor.CamerasActivity;
import com.bravitix.gl.ui.stu.StuManagerActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity home;

    /** Logs in by password and opens the home screen the login starts. */
    @Before
    public void setUp() {
        TestApp.start();
        home = TestApp.launch(MainActivity.class, TestApp.logIn());
        // The header name comes from the logged-in teacher's data, so the tests begin only once it
        // shows.
        TestApp.waitFor(() -> "王老师".equals(((TextView) home.findViewById(R.id.tv_name)).getText().toString()));
        // Drains the starts made during login and loading, so opened() sees only starts caused by
        // clicks.
        while (shadowOf(home.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
    }

    private View tile(int position) {
        RecyclerView grid = home.findViewById(R.id.rv_main);
        // A holder exists only for rows already laid out, which the four tiles are; pll_container
        // inside the item is the view clicked.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.pll_container);
    }

    private String opened() {
        return TestApp.nextStarted().getComponent().getClassName();
    }

    @Test
    public void tilesAndHeaderOpenTheirScreens() {
        String[] titles = {"学生签到", "学生管理", "课业管理", "视频监控"};
        Class<?>[] screens = {StuSignUpActivity.class, StuManagerActivity.class, HomeWorkManagerActivity.class, CamerasActivity.class};
        // Positions 0 to 3 pair with titles[i] and screens[i]; the title is checked first, so a
        // reordered grid fails on the title rather than the screen.
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) tile(i).findViewById(R.id.tv_title)).getText().toString());
            click(tile(i));
            assertEquals(screens[i].getName(), opened());
        }
        // The click goes to the header image's parent, not the image.
        click((View) home.findViewById(R.id.iv_header).getParent());
        assertEquals(MineActivity.class.getName(), opened());
    }

    /** The older home screen: five buttons, found by their descriptions. */
    @Test
    public void olderHomeButtonsOpenTheirScreens() {
        HomeActivity older = TestApp.launch(HomeActivity.class);
        String[] buttons = {"个人中心", "学生签到", "课业管理", "学生管理", "视频监控"};
        Class<?>[] screens = {MineActivity.class, StuSignUpActivity.class, HomeWorkManagerActivity.class,
                StuManagerActivity.class, CamerasActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            ArrayList<View> found = new ArrayList<>();
            older.getWindow().getDecorView().findViewsWithText(found, buttons[i], View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            // Exactly one view per description, so a duplicate or missing button fails here
            // instead of clicking the wrong one.
            assertEquals(1, found.size());
            click(found.get(0));
            assertEquals(screens[i].getName(), opened());
        }
    }

    /** The permissions are denied here: closing their prompt resumes home, which asks no more. */
    @Test
    public void asksForDeniedPermissionsOncePerScreen() {
        // Reset so a toast from setUp's home screen is not counted.
        ShadowToast.reset();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // Two more resumes after the first; one toast in all means a resume does not ask again.
        screen.pause().resume().pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("请在设置-应用-权限 中开启拍照、读写权限才能使用拍照或者图片选择功能", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondBackPressExitsTheApp() {
        // The clock does not move between the two presses, so the second comes within whatever
        // window the first opened.
        home.onBackPressed();
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
