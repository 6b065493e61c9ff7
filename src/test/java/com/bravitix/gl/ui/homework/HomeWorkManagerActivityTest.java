/*
 * Robolectric tests of the homework assignment form, opened as a user would from the third home
 * tile. Each test logs in once and keeps the returned intent, which openFromHome uses to open a
 * fresh home screen each time it is called. fill drives the class picker, title, content and date
 * picker, and returns the date text the picker produced so that tests can compare it with what the
 * server stored. Tests then press the first or second button in ll_bottom and check the toast, the
 * next started screen, and the server's draft and published lists.
 */
package com.bravitix.gl.ui.homework;

import static com.bravitix.gl.TestApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravitix.gl.R;
import com.bravitix.gl.TestApp;
import com.bravitix.gl.databinding.ActivityHwManagerBinding;
import com.bravitix.gl.model.homework.PublishHwork;
import com.bravitix.gl.model.homework.UnPublishHwork;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.ui.home.MainActivity;
import com.bravitix.gl.util.HttpRequestConfig;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Assign homework to classes, saved as a draft or published. */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkManagerActivityTest {

    /**
     * Set in setUp and reused, so a test that opens the form twice also opens two home screens.
     */
    private Intent home;

    @Before
    public void setUp() {
        TestApp.start();
        home = TestApp.logIn();
    }

    /** Home subscribes to app-wide events: destroy what the test opened. */
    @After
    public void tearDown() {
        TestApp.closeOpened();
    }

    /** Home's "课业管理" tile opens the screen. */
    private HomeWorkManagerActivity openFromHome() {
        MainActivity main = TestApp.open(MainActivity.class, home);
        RecyclerView tiles = main.findViewById(R.id.rv_main);
        // Position 2 is the third tile; the title check below fails loudly if the tile order
        // changes.
        View tile = tiles.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("课业管理", ((TextView) tile.findViewById(R.id.tv_title)).getText().toString());
        // The click has to land on pll_container inside the tile, not on the row view itself.
        click(tile.findViewById(R.id.pll_container));
        return TestApp.open(HomeWorkManagerActivity.class, TestApp.nextStarted());
    }

    /** Fills the form as a teacher would: both classes, title, today's date from the picker, content. */
    private String fill(HomeWorkManagerActivity activity, String title) {
        ActivityHwManagerBinding bind = activity.mBind;
        // The picker opens from a click on tvClasses' parent, not on the text view itself.
        click((View) bind.tvClasses.getParent());
        assertEquals(View.VISIBLE, bind.rlClass.getVisibility());
        // Each entry toggles; the unpicking test clicks the same two again to clear them.
        click(bind.lvClasses.getChildAt(0));
        click(bind.lvClasses.getChildAt(1));
        click(bind.btnSure);
        assertEquals(View.GONE, bind.rlClass.getVisibility());
        // Picked class names are joined with "、" in list order.
        assertEquals("一(1)班、一(2)班", bind.tvClasses.getText().toString());

        bind.tvTitle.setText(title);
        bind.etContent.setText(title + "的内容");
        click((View) bind.tvTime.getParent());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        android.widget.DatePicker date = picker.getDatePicker();
        // DatePicker months are zero-based, hence the +1, and no part is zero-padded; e.g. 5 March
        // 2030 gives "2030-3-5".
        String picked = date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDayOfMonth();
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(picked, ((TextView) bind.tvTime).getText().toString());
        return picked;
    }

    /**
     * Returns the first match or null, so assertNull can check that an item is absent.
     */
    private static <T> T find(List<T> list, java.util.function.Predicate<T> match) {
        for (T t : list) {
            if (match.test(t)) {
                return t;
            }
        }
        return null;
    }

    /** Classes picked and then all unpicked: the form asks for a class again. */
    @Test
    public void unpickingEveryClassAsksForOneAgain() {
        HomeWorkManagerActivity activity = openFromHome();
        fill(activity, "无班级");
        click((View) activity.mBind.tvClasses.getParent());
        click(activity.mBind.lvClasses.getChildAt(0));
        click(activity.mBind.lvClasses.getChildAt(1));
        click(activity.mBind.btnSure);
        assertEquals("", activity.mBind.tvClasses.getText().toString());
        // The first ll_bottom button, the same one that saves a draft in the other test, refuses
        // an empty class choice.
        click(((android.view.ViewGroup) activity.findViewById(R.id.ll_bottom)).getChildAt(0));
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savesADraftAndPublishesAnother() {
        // nanoTime modulo 100000 gives a suffix from 0 to 99999, so titles from repeated runs
        // against the same server seldom clash; a clash would let find return an older match.
        String draft = "草稿" + System.nanoTime() % 100000;
        HomeWorkManagerActivity activity = openFromHome();
        String date = fill(activity, draft);
        click(((android.view.ViewGroup) activity.findViewById(R.id.ll_bottom)).getChildAt(0));
        TestApp.waitFor(() -> "暂存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saving a draft moves on to the records screen.
        Intent next = TestApp.nextStarted();
        assertEquals(HomeWorkRecordActivity.class.getName(), next.getComponent().getClassName());

        // Page 0 with size 1000 fetches the drafts in one call, large enough for what these tests
        // create.
        ResponseData<UnPublishHwork> drafts = (ResponseData<UnPublishHwork>) TestApp.await(HttpRequestConfig.getUnPublish(0, 1000));
        UnPublishHwork.HomeworksBean saved = find(drafts.data.getHomeworks(), h -> draft.equals(h.getTitle()));
        assertNotNull(saved);
        // Both picked classes are stored as ids joined by a comma, in list order.
        assertEquals("101,102", saved.getClass_id_string());
        assertEquals(draft + "的内容", saved.getContent());
        // The server keeps the unpadded date text fill returned.
        assertEquals(date, saved.getDatetime());

        String published = "发布" + System.nanoTime() % 100000;
        activity = openFromHome();
        fill(activity, published);
        // The second ll_bottom button publishes instead of saving a draft.
        click(((android.view.ViewGroup) activity.findViewById(R.id.ll_bottom)).getChildAt(1));
        TestApp.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(HomeWorkRecordActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());

        ResponseData<PublishHwork> list = (ResponseData<PublishHwork>) TestApp.await(HttpRequestConfig.getPublish());
        assertNotNull(find(list.data.getHomeworks(), h -> published.equals(h.getTitle())));
        drafts = (ResponseData<UnPublishHwork>) TestApp.await(HttpRequestConfig.getUnPublish(0, 1000));
        // A published form must not also leave a draft behind.
        assertNull(find(drafts.data.getHomeworks(), h -> published.equals(h.getTitle())));
    }
}
