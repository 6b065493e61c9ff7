/*
 * Drives the punch-record search screen against the API server and the data the login stored.
 * setUp punches one student of class 102 through the API and opens the screen from the sign-in
 * screen's query button; the tests then change class, round and date through their dialogs and
 * wait, through awaitRows, for the list of who punched. The second test deletes local rounds and
 * students to check the screen's messages and row contents when they are missing.
 */
package com.bravitix.gl.ui.home.stu;

import static com.bravitix.gl.TestApp.click;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravitix.gl.R;
import com.bravitix.gl.TestApp;
import com.bravitix.gl.db.PunchRoundModel;
import com.bravitix.gl.db.PunchRoundModel_Table;
import com.bravitix.gl.db.StuBeanModel;
import com.bravitix.gl.db.StuBeanModel_Table;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.util.DateUtil;
import com.bravitix.gl.util.HttpRequestConfig;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private SearchActivity search;

    /** Logs in, punches 赵小丽 (class 102) for today's 入校 round, and opens the search from the sign-in screen. */
    @Before
    public void setUp() {
        TestApp.start();
        TestApp.logIn();
        // The round id comes from the rounds the login sync stored for class 102 and today's
        // weekday, so the punch lands in a round the screen will query.
        int roundId = SQLite.select().from(PunchRoundModel.class).where(PunchRoundModel_Table.classId.eq(102))
                .and(PunchRoundModel_Table.weekday.eq(DateUtil.getWeek()))
                .and(PunchRoundModel_Table.name.eq("入校")).querySingle().roundId;
        // await returns the last ResponseData; code 0 is the server's success.
        assertEquals(0, ((ResponseData<?>) TestApp.await(HttpRequestConfig.manualPunchCard(2001, roundId))).code);

        StuSignUpActivity signIn = TestApp.launch(StuSignUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StuSignUpActivity.class));
        ArrayList<View> query = new ArrayList<>();
        signIn.getWindow().getDecorView().findViewsWithText(query, "查询", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The click only starts SearchActivity; it is launched here from that started intent, so
        // it gets whatever extras the sign-in screen put there.
        click(query.get(0));
        search = TestApp.launch(SearchActivity.class, TestApp.nextStarted());
    }

    private static List<String> texts(ViewGroup rows, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // An id of 0 means the row itself is the TextView, as in the class dialog; otherwise
            // the TextView is found inside the row.
            texts.add(((TextView) (id == 0 ? row : row.findViewById(id))).getText().toString());
        }
        return texts;
    }

    private static ViewGroup dialogRows() {
        // Both the class and the round dialogs put their rows in ll_container; only the latest
        // dialog is read.
        return ShadowDialog.getLatestDialog().findViewById(R.id.ll_container);
    }

    private void awaitRows(String... names) {
        // Displayed child 0 is the list and child 1 the empty state, as the round change below
        // shows; the count check waits out the load, since rows come from the network.
        TestApp.waitFor(() -> search.mBind.vsSearch.getDisplayedChild() == 0 && search.adapter.getAdapterItemCount() == names.length);
        ViewGroup list = search.mBind.rvSearch;
        // Compares the names of attached rows only, then requires tv_type to be visible on each
        // row.
        assertEquals(List.of(names), texts(list, R.id.tv_name));
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.tv_type).getVisibility());
        }
    }

    @Test
    public void searchesPunchedStudentsByClassRoundAndDate() {
        assertEquals(DateUtil.getStringDateShort(), search.mBind.cbTime.getText().toString());
        assertEquals("一(1)班", search.mBind.cbClass.getText().toString());
        assertEquals("入校", search.mBind.cbType.getText().toString());

        click(search.mBind.cbClass);
        assertEquals(List.of("一(1)班", "一(2)班"), texts(dialogRows(), 0));
        // Index 1 is the second class, the one setUp punched in; the round stays as it was.
        click(dialogRows().getChildAt(1));
        assertEquals("一(2)班", search.mBind.cbClass.getText().toString());
        assertEquals("入校", search.mBind.cbType.getText().toString());
        awaitRows("赵小丽");

        click(search.mBind.cbType);
        assertEquals(List.of("入校", "离校"), texts(dialogRows(), R.id.tv_right));
        click(dialogRows().getChildAt(1));
        assertEquals("离校", search.mBind.cbType.getText().toString());
        // The second round has no punches, so the screen switches to its empty child with no
        // items.
        TestApp.waitFor(() -> search.mBind.vsSearch.getDisplayedChild() == 1 && search.adapter.getAdapterItemCount() == 0);

        // the picker opens on today; confirming it goes back to the first round of that weekday
        click(search.mBind.cbTime);
        Dialog picker = ShadowDialog.getLatestDialog();
        click(((DatePickerDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE));
        Calendar today = Calendar.getInstance();
        // Calendar months start at 0, hence the plus one, and nothing is zero-padded: MONTH 2 and
        // day 5 read as year-3-5.
        assertEquals(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH),
                search.mBind.cbTime.getText().toString());
        assertEquals("入校", search.mBind.cbType.getText().toString());
        awaitRows("赵小丽");
    }

    /** A punched student with no local row shows no other student's name in the reused row. */
    @Test
    public void roundsOrStudentsMissingLocallyNeitherCrashNorShowStaleRows() {
        // Any other student of class 102, that is, not the one setUp punched.
        StuBeanModel other = SQLite.select().from(StuBeanModel.class).where(StuBeanModel_Table.classId.eq(102))
                .and(StuBeanModel_Table.studentId.notIn(List.of(2001))).querySingle();
        PunchRoundModel leave = SQLite.select().from(PunchRoundModel.class).where(PunchRoundModel_Table.classId.eq(102))
                .and(PunchRoundModel_Table.weekday.eq(DateUtil.getWeek()))
                .and(PunchRoundModel_Table.name.eq("离校")).querySingle();
        // Punch them for today's second round, then delete their local row, so the server returns
        // a punch for a student the app has no row for.
        assertEquals(0, ((ResponseData<?>) TestApp.await(HttpRequestConfig.manualPunchCard(other.studentId, leave.roundId))).code);
        SQLite.delete().from(StuBeanModel.class).where(StuBeanModel_Table.studentId.eq(other.studentId)).execute();
        click(search.mBind.cbClass);
        click(dialogRows().getChildAt(1));
        awaitRows("赵小丽");
        // Kept to tell, by identity, when the round change has replaced the adapter's items.
        Object shown = search.adapter.getAdapterItem(0);
        click(search.mBind.cbType);
        click(dialogRows().getChildAt(1));
        // Without this wait, awaitRows could pass on the old single row before the new query
        // answers.
        TestApp.waitFor(() -> search.adapter.getAdapterItem(0) != shown);
        // The one row, for the deleted student, shows an empty name and not the name left in the
        // reused row.
        awaitRows("");

        // no round today for the class: picking it or today's date only says so
        SQLite.delete().from(PunchRoundModel.class).where(PunchRoundModel_Table.classId.eq(102)).execute();
        ShadowToast.reset();
        click(search.mBind.cbClass);
        click(dialogRows().getChildAt(1));
        assertEquals("没有轮次信息，无法查询", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(search.mBind.cbTime);
        click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("没有轮次信息，无法查询", ShadowToast.getTextOfLatestToast());

        // no round at all: the screen opens with nothing to reset to
        SQLite.delete().from(PunchRoundModel.class).execute();
        SearchActivity empty = TestApp.launch(SearchActivity.class);
        ShadowToast.reset();
        click(TestApp.byText(empty, "重置"));
        assertEquals("没有轮次信息，无法查询", ShadowToast.getTextOfLatestToast());
    }
}
