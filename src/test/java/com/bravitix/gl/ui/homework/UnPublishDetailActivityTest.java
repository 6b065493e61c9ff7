/*
 * Tests the draft detail screen, reached from the records screen's drafts tab. Each test creates a
 * draft on the server with createHomework; as the newest draft it shows at row 0, and tapping that
 * row opens UnPublishDetailActivity. One test changes the class, title and content and saves with
 * the first ll_bottom button. It then checks the server's copy and the drafts row, which is
 * updated without reopening. The other test checks that class names come from the local class
 * table.
 */
package com.bravitix.gl.ui.homework;

import static com.bravitix.gl.TestApp.click;
import static com.bravitix.gl.TestApp.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravitix.gl.R;
import com.bravitix.gl.TestApp;
import com.bravitix.gl.db.ClassBeanModel;
import com.bravitix.gl.db.ClassBeanModel_Table;
import com.bravitix.gl.model.homework.UnPublishHwork;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.util.HttpRequestConfig;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A draft opened from the drafts tab is edited and saved. */
@RunWith(RobolectricTestRunner.class)
public class UnPublishDetailActivityTest {

    @Before
    public void setUp() {
        TestApp.start();
        TestApp.logIn();
    }

    /** The screens subscribe to app-wide events: destroy what the test opened. */
    @After
    public void tearDown() {
        TestApp.closeOpened();
    }

    /**
     * Reads a TextView's text under the given id within a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A draft for a class the local table no longer holds lists and opens with the class it has. */
    @Test
    public void leavesOutAClassMissingLocally() {
        String title = "缺" + System.nanoTime() % 100000;
        // The server stores the draft for both classes.
        TestApp.await(HttpRequestConfig.createHomework("101,102", title, "内容", "2030-1-1"));
        // Deleted after the draft is created and before the screen opens, so only the local table
        // lacks class 102.
        SQLite.delete().from(ClassBeanModel.class).where(ClassBeanModel_Table.classId.eq(102)).execute();
        HomeWorkRecordActivity records = TestApp.open(HomeWorkRecordActivity.class, new Intent());
        RecyclerView drafts = records.getSupportFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.rv_home_work);
        // The wait ends only when the new title reaches row 0, not at the first rows shown.
        TestApp.waitFor(() -> drafts.getAdapter().getItemCount() > 0 && title.equals(text(row(drafts, 0), R.id.tv_title)));
        // The drafts row also builds its class names from the local table.
        assertEquals("一(1)班", text(row(drafts, 0), R.id.tv_classes));
        click(row(drafts, 0));
        UnPublishDetailActivity detail = TestApp.open(UnPublishDetailActivity.class, TestApp.nextStarted());
        assertEquals("一(1)班", detail.mBind.tvClasses.getText().toString());
    }

    @Test
    public void editsADraftFromTheDraftsTab() {
        String title = "改" + System.nanoTime() % 100000;
        // Created for class 101 alone, so the picker starts with one class picked.
        TestApp.await(HttpRequestConfig.createHomework("101", title, "旧内容", "2030-1-1"));
        HomeWorkRecordActivity records = TestApp.open(HomeWorkRecordActivity.class, new Intent());
        RecyclerView drafts = records.getSupportFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.rv_home_work);
        TestApp.waitFor(() -> drafts.getAdapter().getItemCount() > 0 && title.equals(text(row(drafts, 0), R.id.tv_title)));
        click(row(drafts, 0));

        UnPublishDetailActivity detail = TestApp.open(UnPublishDetailActivity.class, TestApp.nextStarted());
        assertEquals("一(1)班", detail.mBind.tvClasses.getText().toString());
        assertEquals(title, detail.mBind.tvTitle.getText().toString());
        assertEquals("旧内容", detail.mBind.etContent.getText().toString());
        click((View) detail.mBind.tvClasses.getParent());
        // Child 1 toggles the second class on, added to the class already picked.
        click(detail.mBind.lvClasses.getChildAt(1));
        click(detail.mBind.btnSure);
        assertEquals("一(1)班、一(2)班", detail.mBind.tvClasses.getText().toString());
        String changed = title + "改";
        detail.mBind.tvTitle.setText(changed);
        detail.mBind.etContent.setText("新内容");
        // The first ll_bottom button saves the changes to the same draft.
        click(((ViewGroup) detail.findViewById(R.id.ll_bottom)).getChildAt(0));
        TestApp.waitFor(() -> "更改成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful save finishes the detail screen.
        assertTrue(detail.isFinishing());

        // The loop keeps the last match; with none, saved stays null and the next line throws.
        UnPublishHwork.HomeworksBean saved = null;
        for (UnPublishHwork.HomeworksBean b : ((ResponseData<UnPublishHwork>) TestApp.await(HttpRequestConfig.getUnPublish(0, 1000))).data.getHomeworks()) {
            if (changed.equals(b.getTitle())) {
                saved = b;
            }
        }
        assertEquals("新内容", saved.getContent());
        assertEquals("101,102", saved.getClass_id_string());
        // The date was not touched, so it keeps its original value.
        assertEquals("2030-1-1", saved.getDatetime());
        // The records screen stays open under the detail, and its row 0 must show the edit without
        // being reopened.
        View edited = row(drafts, 0);
        assertEquals(changed, text(edited, R.id.tv_title));
        assertEquals("新内容", text(edited, R.id.tv_content));
        assertEquals("一(1)班、一(2)班", text(edited, R.id.tv_classes));
    }
}
