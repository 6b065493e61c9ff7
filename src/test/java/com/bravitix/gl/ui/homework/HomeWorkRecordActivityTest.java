/*
 * Robolectric tests of the homework records screen, whose fragment list holds the drafts page at
 * index 0 and the published page at index 1, each with an rv_home_work list. Tests seed drafts
 * through HttpRequestConfig.createHomework, open the screen with an empty intent, and compare the
 * rows with the server's lists in order. The newest draft is shown first, so a draft created last
 * appears at row 0. drag sends a synthetic finger gesture over a list's parent, downward to
 * refresh and upward to load more. The first load shows 10 rows, and one load more brings the list
 * to at most 20.
 */
package com.bravitix.gl.ui.homework;

import static com.bravitix.gl.TestApp.click;
import static com.bravitix.gl.TestApp.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravitix.gl.R;
import com.bravitix.gl.TestApp;
import com.bravitix.gl.model.homework.PublishHwork;
import com.bravitix.gl.model.homework.UnPublishHwork;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.util.HttpRequestConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The homework records, drafts tab (refresh, load more, delete, publish) and published tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkRecordActivityTest {
    /**
     * Set by open and read by list, so open must run before list.
     */
    private HomeWorkRecordActivity activity;

    @Before
    public void setUp() {
        TestApp.start();
        TestApp.logIn();
    }

    /** The fragments subscribe to app-wide events: destroy what a test opened. */
    @After
    public void tearDown() {
        TestApp.closeOpened();
    }

    private void open() {
        activity = TestApp.open(HomeWorkRecordActivity.class, new Intent());
    }

    private static String createDraft(String title) {
        // await blocks until the server answers, so the draft exists before any screen loads.
        TestApp.await(HttpRequestConfig.createHomework("101", title, "内容", "2030-1-1"));
        return title;
    }

    private static List<UnPublishHwork.HomeworksBean> serverDrafts() {
        // Size 1000 fetches every draft in one page, in the server's order.
        return ((ResponseData<UnPublishHwork>) TestApp.await(HttpRequestConfig.getUnPublish(0, 1000))).data.getHomeworks();
    }

    private RecyclerView list(int tab) {
        // Relies on getFragments returning the pages in tab order: 0 drafts, 1 published.
        Fragment page = activity.getSupportFragmentManager().getFragments().get(tab);
        return page.getView().findViewById(R.id.rv_home_work);
    }

    private static String title(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.tv_title)).getText().toString();
    }

    private static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(title(rv, i));
        }
        return out;
    }

    /** A finger drag of dy dp over the view, down (positive) or up (negative). */
    private static void drag(View view, float dy) {
        // Converts dp to pixels; e.g. 300 dp at density 1.5 gives 450 px.
        float px = dy * view.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // The gesture starts at the centre, then ten moves each go a tenth further, e.g. the fifth
        // at half the distance, and the finger lifts at the full distance 120 ms after the start.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + px * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + px, 0));
        // Runs what the gesture queued on the main looper before returning to the test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void draftsRefreshAndLoadMore() {
        // Eleven drafts guarantee more than one page even on a fresh server.
        for (int i = 0; i < 11; i++) {
            createDraft("页" + i);
        }
        // Counted before the extra draft below, hence total + 1 later.
        int total = serverDrafts().size();
        open();
        RecyclerView drafts = list(0);
        // The first load fills one page of 10 rows.
        TestApp.waitFor(() -> drafts.getAdapter().getItemCount() == 10);

        String added = createDraft("新" + System.nanoTime() % 100000);
        drag((View) drafts.getParent(), 300);
        // The count stays at 10 with the new draft on top, so a refresh replaces the first page
        // instead of appending to it.
        TestApp.waitFor(() -> drafts.getAdapter().getItemCount() == 10 && added.equals(title(drafts, 0)));

        // The list is scrolled to its last row before the upward drag so that the drag asks for
        // more.
        drafts.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        drag((View) drafts.getParent(), -300);
        // Capped at 20 because the second page adds at most 10 rows; e.g. total 14 gives 15 rows.
        TestApp.waitFor(() -> drafts.getAdapter().getItemCount() == Math.min(20, total + 1));
        List<String> server = new ArrayList<>();
        // The screen must show the same prefix of the server's list, in the same order.
        for (UnPublishHwork.HomeworksBean b : serverDrafts().subList(0, Math.min(20, total + 1))) {
            server.add(b.getTitle());
        }
        assertEquals(server, titles(drafts));
    }

    /** Taps a row's button and confirms the dialog that asks first. */
    private static void confirm(View button, String question) {
        click(button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void draftsAreDeletedOrPublishedToThePublishedTab() {
        // Created in this order, the newest, doomed, shows at row 0 and chosen at row 1; once
        // doomed is gone, chosen moves up to row 0.
        createDraft("留" + System.nanoTime() % 100000);
        String chosen = createDraft("发" + System.nanoTime() % 100000);
        String doomed = createDraft("删" + System.nanoTime() % 100000);
        open();
        RecyclerView drafts = list(0);
        TestApp.waitFor(() -> drafts.getAdapter().getItemCount() > 2 && doomed.equals(title(drafts, 0)));
        int count = drafts.getAdapter().getItemCount();

        // the top rows, with rows below them
        confirm(row(drafts, 0).findViewById(R.id.iv_delete), "是否删除该暂存作业");
        TestApp.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // A delete removes one row from the list without reloading it.
        assertEquals(count - 1, drafts.getAdapter().getItemCount());
        assertFalse(titles(drafts).contains(doomed));

        // Row 0 now holds chosen, the second-newest draft.
        confirm(row(drafts, 0).findViewById(R.id.tv_publish), "是否发布该暂存作业");
        TestApp.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(count - 2, drafts.getAdapter().getItemCount());
        assertFalse(titles(drafts).contains(chosen));
        List<String> left = new ArrayList<>();
        for (UnPublishHwork.HomeworksBean b : serverDrafts()) {
            left.add(b.getTitle());
        }
        // Both must be gone from the server's drafts, not only from the list.
        assertFalse(left.contains(doomed) || left.contains(chosen));

        // Child 0 of the tab layout is the strip that holds the tab views; its child 1 is the
        // published tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tablayout)).getChildAt(0);
        click(tabs.getChildAt(1));
        RecyclerView published = list(1);
        assertTrue(published.isShown());
        // The published list must pick up the newly published draft.
        TestApp.waitFor(() -> titles(published).contains(chosen));
        List<String> server = new ArrayList<>();
        for (PublishHwork.HomeWorksBean b : ((ResponseData<PublishHwork>) TestApp.await(HttpRequestConfig.getPublish())).data.getHomeworks()) {
            server.add(b.getTitle());
        }
        assertEquals(server, titles(published));
    }
}
