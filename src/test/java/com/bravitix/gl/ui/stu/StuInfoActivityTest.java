/*
 * Tests the seed teacher's student list and info screens: calling a parent from the list row's
 * avatar popup or from the info screen, showing a student's details, and unbinding a parent after
 * confirming. row finds a list item by its adapter position. open taps that item and waits until
 * the info screen shows an expected number of parents. dialed checks that the last started intent
 * is a dial action and returns its tel URI. The unbound flag makes tearDown bind parent 5004 to
 * student 1002 again with the value 2, as the seed has it.
 */
package com.bravitix.gl.ui.stu;

import static com.bravitix.gl.TestApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravitix.gl.R;
import com.bravitix.gl.TestApp;
import com.bravitix.gl.db.ParentBeanModel;
import com.bravitix.gl.db.ParentBeanModel_Table;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.util.HttpRequestConfig;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StuInfoActivityTest {
    private StuManagerActivity students;
    /**
     * Set just before the unbinding is confirmed, so tearDown rebinds even when a later check
     * fails.
     */
    private boolean unbound;

    /** Logs in the seed teacher by password and opens the student list as the home tile does. */
    @Before
    public void setUp() {
        TestApp.start();
        TestApp.logIn();
        students = TestApp.launch(StuManagerActivity.class);
    }

    /** Binds 刘妈妈 to 刘小红 again, as the seed has it. */
    @After
    public void tearDown() {
        if (unbound) {
            // The rebind must return code 0, so a failed restore fails the test instead of
            // silently leaving the seed changed.
            assertEquals(0, ((ResponseData<?>) TestApp.await(HttpRequestConfig.bindParent(1002, 5004, 2))).code);
        }
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only
        // positions near the top can be used here.
        return ((RecyclerView) students.findViewById(R.id.rv_stu)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String dialed() {
        Intent dial = TestApp.nextStarted();
        // ACTION_DIAL opens the dialer with the number rather than calling it, and the action is
        // checked before the number is read.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getDataString();
    }
    private StuInfoActivity open(int position, int parentCount) {
        click(row(position));
        StuInfoActivity info = TestApp.launch(StuInfoActivity.class, TestApp.nextStarted());
        // Counts the laid-out rows of the parent list, so the caller must know in advance how many
        // parents the student has.
        TestApp.waitFor(() -> ((RecyclerView) info.findViewById(R.id.rv_parent)).getChildCount() == parentCount);
        return info;
    }

    @Test
    public void showsTheStudentAndDialsHisParents() {
        // 张小明 has two parents: the list row's second avatar is his mother
        click(row(0).findViewById(R.id.cv_22));
        // The avatar opens a PhoneDialog showing the relative's name with the relation in
        // brackets, and the phone number.
        Dialog phone = ShadowDialog.getLatestDialog();
        assertTrue(phone instanceof PhoneDialog && phone.isShowing());
        View popup = phone.getWindow().getDecorView();
        assertEquals("张妈妈(妈妈)", text(popup, R.id.tv_relative));
        assertEquals("13600001001", text(popup, R.id.tv_phone));
        click(phone.findViewById(R.id.iv_phone));
        assertEquals("tel:13600001001", dialed());
        // Dialing from the popup also closes it.
        assertFalse(phone.isShowing());

        StuInfoActivity info = open(0, 2);
        View screen = info.getWindow().getDecorView();
        // The student id is shown behind an ID: prefix, and each field is read from the decor
        // view.
        assertEquals("ID:1001", text(screen, R.id.tv_stu_id));
        assertEquals("张小明", text(screen, R.id.et_name));
        assertEquals("男", text(screen, R.id.tv_gender));
        assertEquals("一(1)班", text(screen, R.id.tv_class_name));
        assertEquals("走读生", text(screen, R.id.tv_grade));
        assertEquals("健康", text(screen, R.id.tv_health));
        assertEquals(Arrays.asList("张爸爸 爸爸 13700001001", "张妈妈 妈妈 13600001001"), TestApp.parents(info));
        // With two parents bound, the add entry is still visible.
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_add).getVisibility());
        // tv_call2 dials the second parent, the same number the list popup dialed.
        click(info.findViewById(R.id.tv_call2));
        assertEquals("tel:13600001001", dialed());
    }

    @Test
    public void unbindsAParentAfterConfirming() {
        // 刘小红's second parent, her mother
        StuInfoActivity info = open(1, 2);
        RecyclerView list = info.findViewById(R.id.rv_parent);
        // Tapping the second row's relation icon asks for confirmation before unbinding that
        // parent.
        click(list.getChildAt(1).findViewById(R.id.iv_relative));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        unbound = true;
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        TestApp.waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        // Runs the pending main looper tasks, so the list refresh that follows the toast is done
        // before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("刘爸爸 爸爸 13700001002"), TestApp.parents(info));
        // The local ParentBeanModel table must agree: one row is left for student 1002, parent
        // 5003.
        List<ParentBeanModel> stored = SQLite.select().from(ParentBeanModel.class)
                .where(ParentBeanModel_Table.studentId.eq(1002)).queryList();
        assertEquals(1, stored.size());
        assertEquals(5003, stored.get(0).parentId);
        Dialog notice = ShadowDialog.getLatestDialog();
        // A RelativeDialog notice follows the unbinding and must close by itself within two
        // seconds of looper time.
        assertTrue(notice instanceof RelativeDialog && notice.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(notice.isShowing());
    }
}
