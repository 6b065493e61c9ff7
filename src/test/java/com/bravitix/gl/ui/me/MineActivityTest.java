/*
 * Drives the profile screen through Robolectric against the test API server that TestApp starts.
 * Each test logs the seed teacher in by password, taps the home screen's header to reach
 * MineActivity, then performs one action: renaming, uploading a head image, logging out or opening
 * the about screen. It checks the screen, the stored config values and what the server returns
 * afterwards. The renamed flag is shared between a test and tearDown, so the server profile is put
 * back only when a test may have changed it. This keeps the seed data the same for the tests that
 * run later.
 */
package com.bravitix.gl.ui.me;

import static com.bravitix.gl.TestApp.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravitix.gl.R;
import com.bravitix.gl.TestApp;
import com.bravitix.gl.config.ConfigManager;
import com.bravitix.gl.model.user.PersonBean;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.ui.home.MainActivity;
import com.bravitix.gl.ui.login.LoginActivity;
import com.bravitix.gl.util.BitmapUtils;
import com.bravitix.gl.util.HttpRequestConfig;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import teacherapi.TeacherApiServer;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {
    private MineActivity mine;
    private TeacherApiServer server;
    /**
     * Set before a test's change reaches the server, so tearDown restores the profile even when a
     * later assertion fails; it stays false for tests that change nothing.
     */
    private boolean renamed;

    /** Logs in the seed teacher by password and opens the profile from the home screen's header. */
    @Before
    public void setUp() {
        server = TestApp.start();
        Intent next = TestApp.logIn();
        MainActivity home = TestApp.launch(MainActivity.class, next);
        // The header image's parent is the area that takes the click, so the click goes to it
        // rather than to the image view.
        click((View) home.findViewById(R.id.iv_header).getParent());
        // nextStarted yields the intent the click started, and launch turns that intent into the
        // running profile screen.
        mine = TestApp.launch(MineActivity.class, TestApp.nextStarted());
        // Waits until the name field shows the seed name, so the screen's first load has finished
        // before any test acts.
        TestApp.waitFor(() -> "王老师".equals(text(R.id.tv_name)));
        // the profile request's answer, not only the cached name
        TestApp.settle();
    }

    /** The seed name back. */
    @After
    public void tearDown() {
        if (renamed) {
            // Sends the seed name, the value 2 and the seed head image key in one request, which
            // also undoes the head image test because that test sets renamed too.
            TestApp.await(HttpRequestConfig.updatePersonInfo("王老师", 2, "teacher_1.jpg"));
        }
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    @Test
    public void editsTheName() {
        click(mine.findViewById(R.id.rl_edit));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_container).getVisibility());
        EditText name = mine.findViewById(R.id.et_name);
        name.setText("王老师的新名字");
        click(mine.findViewById(R.id.tv_ok));
        // A seven-character name is refused on the screen with the six-character limit toast,
        // before any request is made.
        assertEquals("最多输入6个字符", ShadowToast.getTextOfLatestToast());

        name.setText("王小老师");
        // Flagged just before the valid submit, since from here on the server's name may change.
        renamed = true;
        click(mine.findViewById(R.id.tv_ok));
        // The success toast comes only after the server answers, so the test waits for it instead
        // of asserting at once.
        TestApp.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("王小老师", text(R.id.tv_name));
        assertEquals(View.GONE, mine.findViewById(R.id.rl_container).getVisibility());
        // The new name must also be cached under teacher_name and come back from a fresh profile
        // request, so both the local copy and the server agree.
        assertEquals("王小老师", ConfigManager.getString("teacher_name"));
        assertEquals("王小老师", ((ResponseData<PersonBean>) TestApp.await(HttpRequestConfig.getPersonInfo())).data.getName());
    }

    /** Picks the image from the gallery through the head image's chooser. */
    private void pick(File image) {
        click(mine.findViewById(R.id.iv_head));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent gallery = Shadows.shadowOf(mine).getNextStartedActivityForResult().intent;
        // Fakes the gallery's answer with a result carrying the file's URI, which drives the
        // screen's upload path as a real pick would.
        Shadows.shadowOf(mine).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    /** The picked image goes up to the Qiniu stand-in and its key becomes the head image. */
    @Test
    public void uploadsANewHeadImage() throws Exception {
        File image = new File(mine.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A blank 300 by 200 PNG is written to the cache so the picked URI points at a
            // readable image.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        renamed = true;
        pick(image);
        TestApp.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String key = ConfigManager.getString("teacher_url");
        Bitmap shown = ((BitmapDrawable) ((ImageView) mine.findViewById(R.id.iv_head)).getDrawable()).getBitmap();
        // The bytes of the bitmap now shown must equal what the upload store holds under the key
        // saved in teacher_url, so the screen uploads exactly what it displays.
        assertArrayEquals(BitmapUtils.Bitmap2Bytes(shown), TestApp.uploads().file(key));
        PersonBean teacher = ((ResponseData<PersonBean>) TestApp.await(HttpRequestConfig.getPersonInfo())).data;
        // The profile must report the head image as the server's image prefix followed by the same
        // key.
        assertEquals("http://pic-cdn.example/" + key, teacher.getHead_img_url());

        // A negative lifetime makes every new upload token already expired, so the second pick
        // must end in the retry toast; the lifetime goes back to 3600 afterwards.
        server.setUploadTokenLifetime(-60);
        pick(image);
        TestApp.waitFor(() -> "上传失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        server.setUploadTokenLifetime(3600);
    }

    @Test
    public void logsOutToTheLoginScreen() {
        click(TestApp.byText(mine, "退出登录"));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Presses the confirmation's positive button; the next started intent must then be the
        // login screen.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent next = TestApp.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // The default of true means this passes only if isLogin was stored as false, not merely
        // removed.
        assertFalse(ConfigManager.getBoolean("isLogin", true));
        assertTrue(mine.isFinishing());
    }

    @Test
    public void showsTheVersionInAboutUs() {
        click(TestApp.byText(mine, "关于我们"));
        AboutUsActivity about = TestApp.launch(AboutUsActivity.class, TestApp.nextStarted());
        assertEquals("版本号:1.0.2", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }
}
