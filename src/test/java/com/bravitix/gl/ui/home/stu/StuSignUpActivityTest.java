/*
 * Robolectric tests of the student sign-in screen, run against the test server after a login that
 * fills the local class, student and round tables. openOnRound launches the screen and picks a
 * round by its position in the lvType label row, and rowNames reads the names the list shows.
 * unpunched builds the expected list from two sources: the server's punches for the class, round
 * and today's date, and the locally stored students of the class, kept in the local table's order.
 * So the server, the local table and the screen must agree on both content and order. One test
 * signs in a single student; the other confirms two rows before either answer arrives.
 */
package com.bravitix.gl.ui.home.stu;

import static com.bravitix.gl.TestApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravitix.gl.R;
import com.bravitix.gl.TestApp;
import com.bravitix.gl.db.PunchRoundModel;
import com.bravitix.gl.db.PunchRoundModel_Table;
import com.bravitix.gl.db.StuBeanModel;
import com.bravitix.gl.db.StuBeanModel_Table;
import com.bravitix.gl.model.stu.PunchCardStu;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.util.DateUtil;
import com.bravitix.gl.util.HttpRequestConfig;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StuSignUpActivityTest {
    /**
     * Both unpunched's server query and its local filter use this id, so the class the screen
     * preselects must be the one with this id for the row comparisons to hold.
     */
    private static final int CLASS_ID = 101;

    @Before
    public void setUp() {
        TestApp.start();
        // Every test needs the session and the synced local tables, since unpunched and the round
        // lookup read rows that only a login stores.
        TestApp.logIn();
    }

    /**
     * Reads the text of each direct child in order, casting every child to TextView; a child of
     * another type would throw ClassCastException.
     */
    private static List<String> labels(ViewGroup labelsView) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < labelsView.getChildCount(); i++) {
            texts.add(((TextView) labelsView.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** Opens the screen as the home tile does and picks the round at this label position. */
    private StuSignUpActivity openOnRound(int position) {
        StuSignUpActivity screen = TestApp.launch(StuSignUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StuSignUpActivity.class));
        // The index follows the order of lvType's labels, so 0 picks the first round label and 1
        // the second.
        click(screen.mBind.lvType.getChildAt(position));
        // Waiting on rows alone would never end for a round where every student is already
        // punched; the switcher moving to child 1 also ends the wait in that case.
        TestApp.waitFor(() -> screen.adapter.getAdapterItemCount() > 0 || screen.mBind.vsList.getDisplayedChild() == 1);
        return screen;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so this
     * needs every row bound; a list longer than the visible area would fail with a
     * NullPointerException.
     */
    private static List<String> rowNames(StuSignUpActivity screen) {
        List<String> names = new ArrayList<>();
        RecyclerView list = screen.mBind.rvSign;
        for (int i = 0; i < screen.adapter.getAdapterItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** Names of the class's students the server has no punch for in this round today. */
    private static List<String> unpunched(int roundId) {
        // The cast is unchecked; the awaited result is taken as the server's punch list for this
        // class and round on today's date as DateUtil formats it.
        @SuppressWarnings("unchecked")
        ResponseData<PunchCardStu> punched = (ResponseData<PunchCardStu>) TestApp.await(
                HttpRequestConfig.getPunchStu(CLASS_ID, roundId, DateUtil.getStringDateShort()));
        List<Integer> ids = new ArrayList<>();
        for (PunchCardStu.StudentsBean bean : punched.data.getStudents()) {
            ids.add(bean.getId());
        }
        List<String> names = new ArrayList<>();
        for (StuBeanModel stu : SQLite.select().from(StuBeanModel.class).where(StuBeanModel_Table.classId.eq(CLASS_ID)).queryList()) {
            // A student counts as unpunched only if the server's list holds no entry with its
            // studentId; e.g. with students 1, 2, 3 and punches for 2, the names of 1 and 3
            // remain.
            if (!ids.contains(stu.studentId)) {
                names.add(stu.name);
            }
        }
        return names;
    }

    @Test
    public void signsInAStudentNotYetPunchedForTheRound() {
        StuSignUpActivity screen = openOnRound(1);
        assertEquals(List.of("一(1)班", "一(2)班"), labels(screen.mBind.lvClass));
        assertEquals("一(1)班", screen.mBind.tvClassSelect.getText().toString());
        assertEquals(List.of("入校", "离校"), labels(screen.mBind.lvType));
        assertEquals("离校", screen.mBind.tvTypeSelect.getText().toString());
        // Finds today's weekday round whose name matches the selected label, as the login sync
        // stored it; querySingle yields null when no such round exists, and reading roundId would
        // then throw.
        int roundId = SQLite.select().from(PunchRoundModel.class)
                .where(PunchRoundModel_Table.classId.eq(CLASS_ID))
                .and(PunchRoundModel_Table.weekday.eq(DateUtil.getWeek()))
                .and(PunchRoundModel_Table.name.eq("离校")).querySingle().roundId;
        List<String> before = unpunched(roundId);
        // Row 0 is tapped below, so a round where everyone is already punched cannot run this
        // test.
        assertFalse(before.isEmpty());
        assertEquals(before, rowNames(screen));

        String signed = rowNames(screen).get(0);
        // The row's button opens a confirmation dialog; nothing is sent until its positive button
        // is pressed.
        click(screen.mBind.rvSign.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_update_sign));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        TestApp.waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the tapped row is removed and the rest keep their order; e.g. five unpunched rows
        // leave the last four.
        assertEquals(before.subList(1, before.size()), rowNames(screen));
        // The server must now hold a punch for the signed student, not just the screen hiding its
        // row.
        assertFalse(unpunched(roundId).contains(signed));

        // opened again, the screen leaves out the student the server now has a punch for
        List<String> after = rowNames(openOnRound(1));
        assertEquals(unpunched(roundId), after);
        assertFalse(after.contains(signed));
    }

    /** Two rows confirmed before either answer comes: each answer removes its own row. */
    @Test
    public void twoSignUpsInFlightRemoveTheirOwnRows() {
        StuSignUpActivity screen = openOnRound(0);
        List<String> before = rowNames(screen);
        // Two rows are needed so that both confirmations can be pending at once.
        assertTrue(before.size() >= 2);
        List<AlertDialog> confirms = new ArrayList<>();
        // Both dialogs are opened and kept first, so both requests are started before either
        // answer is handled.
        for (int i = 0; i < 2; i++) {
            click(screen.mBind.rvSign.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_update_sign));
            confirms.add((AlertDialog) ShadowDialog.getLatestDialog());
        }
        for (AlertDialog confirm : confirms) {
            // performClick is called back to back, with no wait between the two presses.
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // The count must fall by exactly two; e.g. six rows become four.
        TestApp.waitFor(() -> screen.adapter.getAdapterItemCount() == before.size() - 2);
        // The rows left must be exactly those after the first two, so each answer has to remove
        // the row it was sent for and not whatever row holds a shared position.
        assertEquals(before.subList(2, before.size()), rowNames(screen));
    }
}
