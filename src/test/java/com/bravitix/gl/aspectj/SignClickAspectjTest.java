/*
 * Checks the click guard's timing on the query button: an accepted click starts SearchActivity,
 * and later clicks start nothing until enough time has passed since that accepted click.
 * clickAfter moves the paused looper's clock by a chosen amount before clicking, and started()
 * takes the next recorded activity start, null when there is none.
 */
package com.bravitix.gl.aspectj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bravitix.gl.TestApp;
import com.bravitix.gl.ui.home.stu.SearchActivity;
import com.bravitix.gl.ui.home.stu.StuSignUpActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guard woven around @SignClickTrace methods, through the sign-in screen's query button. */
@RunWith(RobolectricTestRunner.class)
public class SignClickAspectjTest {

    @Before
    public void setUp() {
        // Resets the guard's last click, so the first click below is judged only by its own
        // timing.
        TestApp.start();
    }

    private static void clickAfter(View view, long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started() {
        // Each call consumes the intent it returns, so null means nothing started since the last
        // call.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aClickWithinTheWindowOfTheLastAcceptedOneIsIgnored() {
        StuSignUpActivity signIn = TestApp.launch(StuSignUpActivity.class);
        ArrayList<View> found = new ArrayList<>();
        // The button is found by its content description, not by shown text.
        signIn.getWindow().getDecorView().findViewsWithText(found, "查询", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View query = found.get(0);

        // TestApp.click moves the clock on a full second, so this first click is accepted.
        TestApp.click(query);
        assertEquals(SearchActivity.class.getName(), started().getComponent().getClassName());
        clickAfter(query, 0);
        assertNull(started());
        // an ignored click does not restart the window, which runs from the last accepted click
        clickAfter(query, 300);
        assertNull(started());
        // This click is 300 + 200 = 500 ms after the accepted one and goes through; with the
        // rejection at 300 ms, the window is over 300 ms and at most 500 ms.
        clickAfter(query, 200);
        assertEquals(SearchActivity.class.getName(), started().getComponent().getClassName());
    }
}
