/*
 * Walks a chain of at most five screens, each built from the intent the previous one started. For
 * each screen the main looper runs for three seconds of virtual time, and the texts of shown views
 * are gathered depth first and printed as one line. The chain ends early when a screen starts no
 * activity.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravitix.gl.config.SystemConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import qiniuapi.QiniuUploadServer;
import teacherapi.TeacherApiServer;

/**
 * The start command's host (not a test; see README): runs the app as Android would, under
 * Robolectric. It starts the teacher API stand-in on loopback, points SystemConfig.HTTP_HOST at
 * it, starts the Qiniu upload stand-in with the JVM's https proxy at its relay, launches the
 * manifest's launcher activity, follows each activity the app starts and prints every screen
 * with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TeacherApiServer server = TeacherApiServer.start(0);
        // Set before the first activity is built, so every request the app makes goes to this
        // server's baseUrl.
        SystemConfig.HTTP_HOST = server.baseUrl();
        QiniuUploadServer.start(server::uploadTokenValid);
        Application app = RuntimeEnvironment.getApplication();
        // null when the manifest has no launcher activity, in which case the loop builds no
        // screen.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screens = 0; intent != null && screens < 5; screens++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // idleFor advances Robolectric's clock, so delayed posts due within the 3 seconds run
            // before the texts are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            List<String> texts = new ArrayList<>();
            collectTexts(activity.getWindow().getDecorView(), texts);
            System.out.println("SCREEN " + activity.getClass().getSimpleName() + ": " + texts);
            // Takes the earliest recorded start off the queue, or gives null, which ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
        server.stop();
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false if this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so their texts are listed; empty ones are left
        // out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
