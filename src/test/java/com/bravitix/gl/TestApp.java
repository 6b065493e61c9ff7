/*
 * Shared harness for the Robolectric tests. start() brings up one API server and one upload server
 * for the whole JVM, points the app's host at the API server and wipes what the previous test left
 * behind, so every setUp calls it first. Every waiting helper goes through waitFor, which pumps
 * the paused main looper while network threads answer. launch builds screens that stay alive,
 * while open records its controllers so closeOpened can tear them down. click moves the looper
 * clock on a second first, so the app's click guard accepts each click.
 */
package com.bravitix.gl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bravitix.gl.config.SystemConfig;
import com.bravitix.gl.repository.api.RetrofitUtil;
import com.bravitix.gl.ui.login.LoginActivity;
import com.bravitix.gl.util.ActivityManagerUtils;
import com.bravitix.gl.util.SignClickUtils;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import qiniuapi.QiniuUploadServer;
import teacherapi.TeacherApiServer;

/**
 * Runs the app against the teacher API and Qiniu upload stand-ins: one of each per test JVM,
 * HTTP_HOST and the https proxy pointed at them, and helpers to drive screens as a user would.
 */
public final class TestApp {
    /**
     * The seed teacher's login, typed into the login screen by logIn().
     */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "Teacher123";
    /**
     * Created by the first start() and reused by every later test in the JVM; nothing here stops
     * them.
     */
    private static TeacherApiServer server;
    private static QiniuUploadServer uploads;
    /**
     * Controllers from open() only, not launch(); static, so they stay until closeOpened() clears
     * them.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private TestApp() {
    }

    /**
     * Starts the server once, and clears what an earlier test left in the app's statics: the
     * activity stack, and the double-click guard's last click (each test's clock starts anew).
     */
    public static synchronized TeacherApiServer start() {
        // Null only before the first start(); later calls reuse the running servers, so server
        // data a test changes stays for later tests.
        if (server == null) {
            server = TeacherApiServer.start(0);
            // The upload server is handed the API server's uploadTokenValid as its check, so both
            // servers agree on which upload tokens are good.
            uploads = QiniuUploadServer.start(server::uploadTokenValid);
        }
        SystemConfig.HTTP_HOST = server.baseUrl();
        // answers to an earlier test's requests land here: let them, then drop what they started
        settle();
        // Each getNextStartedActivity call removes one intent, so this drains them all and the
        // next nextStarted() sees only the new test's starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        ActivityManagerUtils.getInstance().AppExit(RuntimeEnvironment.getApplication());
        try {
            Field lastClick = SignClickUtils.class.getDeclaredField("lastClick");
            lastClick.setAccessible(true);
            // Half of Long.MIN_VALUE, because the current time minus Long.MIN_VALUE would overflow
            // a long, while minus half of it stays in range.
            lastClick.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** The Qiniu upload stand-in (started by start()). */
    public static QiniuUploadServer uploads() {
        return uploads;
    }

    /** Waits until the app's requests have answered and what they posted has run. */
    public static void settle() {
        // The dispatcher of the app's shared OkHttp client, so runningCallsCount counts every
        // request the app has in flight.
        okhttp3.Dispatcher calls = RetrofitUtil.getInstance().client.dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
        // Then 200 ms more of looper pumping, so work that finished calls post to the main thread
        // also runs.
        long settled = System.currentTimeMillis() + 200;
        waitFor(() -> System.currentTimeMillis() > settled);
    }

    /** Runs the main looper until the condition holds (network answers come on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // A 15000 ms deadline; the condition is checked before each pass, so one that already
        // holds returns without idling.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle() runs the main-thread tasks that are due, which is where network threads post
            // their results; the 5 ms sleep gives those threads time.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Subscribes and waits until the stream ends; returns its last value, or its error. */
    public static Object await(Observable<?> observable) {
        // One-element arrays, because the lambdas cannot assign local variables.
        Object[] result = new Object[1];
        boolean[] done = new boolean[1];
        // An error replaces any value and ends the wait; each onNext overwrites, so the last value
        // wins, and an empty stream returns null.
        observable.subscribe(value -> result[0] = value, error -> {
            result[0] = error;
            done[0] = true;
        }, () -> done[0] = true);
        waitFor(() -> done[0]);
        return result[0];
    }

    /** Creates, starts and resumes the activity. */
    public static <T extends Activity> T launch(Class<T> activity) {
        return launch(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    /** Creates, starts and resumes the activity with the intent. */
    public static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible; the controller is dropped,
        // so this activity is never destroyed here.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /**
     * Logs the seed teacher in by password through the login screen and returns the intent of the
     * home screen the app starts once the school sync has stored the punch rounds.
     */
    public static Intent logIn() {
        // The order follows the screen: phone, then the tv_login_change toggle, then the password,
        // then login, each click through click() so the guard accepts it.
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        click(login.findViewById(R.id.tv_login_change));
        ((EditText) login.findViewById(R.id.et_paw)).setText(PASSWORD);
        click(login.findViewById(R.id.tv_login));
        // Waits up to waitFor's 15 seconds for the app to start the next screen.
        return nextStarted();
    }

    /** Opens the activity and keeps it for closeOpened(). */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Destroys what open() opened: the screens subscribe to app-wide events. */
    public static void closeOpened() {
        for (ActivityController<?> controller : opened) {
            // Pause and stop come before destroy, in the order Android would call them.
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Every EditText under the view, in layout order. */
    public static List<EditText> fields(View view) {
        List<EditText> out = new ArrayList<>();
        // Depth-first: an EditText is taken without looking inside it, and a group yields its
        // children's fields in child order.
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(fields(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The parent rows of a student info screen as "name relation phone". */
    public static List<String> parents(Activity info) {
        RecyclerView list = info.findViewById(R.id.rv_parent);
        List<String> rows = new ArrayList<>();
        // Reads only the rows the RecyclerView has attached, so rows scrolled out of view are
        // missing from the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_parent_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_parent_relative)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_parent_phone)).getText());
        }
        return rows;
    }

    /** Clicks a second after the last click, as a person would (the double-click guard). */
    public static void click(View view) {
        // The paused looper's clock moves on a second before the click, past the guard's window;
        // the idle afterwards runs what the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last view of the screen that shows the text. */
    public static View byText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains the string, case ignored; with no match found.size() -
        // 1 is -1 and get throws.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(found.size() - 1);
    }

    /** The row at position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The idle runs the layout pass the scroll requested, so the row is bound before its
        // holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the app starts an activity, and returns its intent. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // Taking the intent also removes it, so each started activity is returned only once.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
