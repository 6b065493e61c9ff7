/*
 * Tests the camera screens against the test API server and the camera SDK classes of the test
 * build, where channel 1001 is online and 1002 offline. setUp opens every camera for the whole day
 * and logs in to the home screen. The tests open the camera list from a home tile and check the
 * status rows and what a tap does. They also check that the monitor screen lists the same cameras.
 * Finally they drive the preview screen's lifecycle by hand to see it create a player, end its
 * counter thread on close and refuse an unknown channel.
 */
package com.bravitix.gl.ui.monitor;

import static com.bravitix.gl.TestApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravitix.gl.R;
import com.bravitix.gl.TestApp;
import com.bravitix.gl.ui.home.MainActivity;
import com.evmevex.qysdk.implement.QYPlayerImplement;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import teacherapi.TeacherApiServer;

/** Camera lists and live preview, on the camera SDK stand-ins (1001 online, 1002 offline). */
@RunWith(RobolectricTestRunner.class)
public class CamerasActivityTest {
    private TeacherApiServer server;
    private MainActivity home;

    @Before
    public void setUp() {
        server = TestApp.start();
        // 00:00 to 23:59 covers any time of day the test runs, so the online camera is inside its
        // hours.
        server.setCameraHours("00:00", "23:59");
        home = TestApp.launch(MainActivity.class, TestApp.logIn());
    }

    /** Opens 视频监控 from home and waits until both rows show their status. */
    private ViewGroup openCameras() {
        RecyclerView tiles = home.findViewById(R.id.rv_main);
        // The fourth tile of the home grid is the camera entry, and its pll_container child takes
        // the click.
        click(tiles.getChildAt(3).findViewById(R.id.pll_container));
        ViewGroup rows = TestApp.launch(CamerasActivity.class, TestApp.nextStarted()).findViewById(R.id.ll_container);
        // The second row turning offline shows that the status of both rows has loaded, not just
        // the list itself.
        TestApp.waitFor(() -> rows.getChildCount() == 2 && "离线".equals(text(rows.getChildAt(1), R.id.tv_status)));
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void camerasShowStatusAndOpenThePreviewInsideTheirHours() {
        ViewGroup rows = openCameras();
        assertEquals("一(1)班教室 在线", text(rows.getChildAt(0), R.id.tv_name) + " " + text(rows.getChildAt(0), R.id.tv_status));
        assertEquals("一(2)班教室 离线", text(rows.getChildAt(1), R.id.tv_name) + " " + text(rows.getChildAt(1), R.id.tv_status));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.iv_bg).getVisibility());

        click(rows.getChildAt(0));
        Intent preview = TestApp.nextStarted();
        assertEquals(PreviewVideoActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("1001", preview.getStringExtra("chan_no"));
        click(rows.getChildAt(1));
        // Tapping the offline camera starts nothing and only shows the offline toast.
        assertEquals("设备不在线", ShadowToast.getTextOfLatestToast());

        // Adds 12 to the current hour modulo 24, giving a one-minute window far from now; at
        // 15:30, for example, the window is 03:00 to 03:01, so a tap must report being outside the
        // hours.
        String hour = String.format("%02d", (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 12) % 24);
        server.setCameraHours(hour + ":00", hour + ":01");
        // The list is opened again so the screen loads the new hours.
        rows = openCameras();
        click(rows.getChildAt(0));
        assertEquals("不在开放时间内", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void monitorListsTheSameCameras() {
        RecyclerView list = TestApp.launch(MonitorActivity.class).findViewById(R.id.rv_monitor);
        // Uses the same loaded-status check as openCameras, read through TestApp.row because this
        // screen uses a RecyclerView.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2 && "离线".equals(text(TestApp.row(list, 1), R.id.tv_status)));
        assertEquals("一(1)班教室 在线", text(TestApp.row(list, 0), R.id.tv_name) + " " + text(TestApp.row(list, 0), R.id.tv_status));
        click(TestApp.row(list, 0));
        assertEquals("1001", TestApp.nextStarted().getStringExtra("chan_no"));
    }

    /** Live threads running a player's traffic counter. */
    private static long flowCounters() {
        // Counts threads whose stack has any frame in a nested or anonymous class of
        // QYPlayerImplement, found by the class name followed by a dollar sign.
        return Thread.getAllStackTraces().values().stream().filter(frames -> Arrays.stream(frames)
                .anyMatch(frame -> frame.getClassName().startsWith(QYPlayerImplement.class.getName() + "$"))).count();
    }

    @Test
    public void previewConnectsToAnOnlineChannelAndRefusesAnUnknownOne() throws Exception {
        openCameras();
        // Clears the toasts left by the list screen, so the null check below sees only the
        // preview's own toasts.
        ShadowToast.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewVideoActivity.class);
        ActivityController<PreviewVideoActivity> screen = Robolectric.buildActivity(PreviewVideoActivity.class,
                intent.putExtra("chan_no", "1001")).setup();
        // The player field is private, so reflection reads it; a non-null value means the preview
        // created a player for channel 1001.
        Field player = PreviewVideoActivity.class.getDeclaredField("previewPlayer");
        player.setAccessible(true);
        assertNotNull(player.get(screen.get()));
        assertNull(ShadowToast.getTextOfLatestToast());
        // closing the preview releases the player, whose traffic counter thread then ends
        TestApp.waitFor(() -> flowCounters() == 1);
        // The controller runs pause, stop and destroy in order, as a real close would.
        screen.pause().stop().destroy();
        TestApp.waitFor(() -> flowCounters() == 0);

        TestApp.launch(PreviewVideoActivity.class, intent.putExtra("chan_no", "9999"));
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The unknown channel gives an error toast carrying code -2 and the channel-missing
        // message.
        assertEquals("申请预览房间失败\n错误码：-2\n错误提示：通道不存在", ShadowToast.getTextOfLatestToast());
    }
}
