/*
 * Tests the detail screen of a published homework, reached by tapping the seeded 背诵古诗 row on the
 * records screen's published tab. The detail screen builds class names from the local class table,
 * so a class deleted locally is left out even though the server still lists it. openSeedDetail
 * waits until the confirmed count reads 3 and treats that as the end of loading. The confirm
 * screen's two lists are compared as sets, ignoring their order.
 */
package com.bravitix.gl.ui.homework;

import static com.bravitix.gl.TestApp.click;
import static com.bravitix.gl.TestApp.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravitix.gl.R;
import com.bravitix.gl.TestApp;
import com.bravitix.gl.db.ClassBeanModel;
import com.bravitix.gl.db.ClassBeanModel_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A published homework's detail, and its confirmed and unconfirmed students. */
@RunWith(RobolectricTestRunner.class)
public class PublishedDetailActivityTest {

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

    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(rv, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /**
     * A set drops order and duplicates, so the list comparisons ignore row order.
     */
    private static HashSet<String> set(String... names) {
        return new HashSet<>(Arrays.asList(names));
    }

    /** Opens 背诵古诗 from the published tab of the records. */
    private static PublishedDetailActivity openSeedDetail() {
        HomeWorkRecordActivity records = TestApp.open(HomeWorkRecordActivity.class, new Intent());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) records.findViewById(R.id.tablayout)).getChildAt(0);
        click(tabs.getChildAt(1));
        // Index 1 in the fragment list is the published page.
        RecyclerView published = records.getSupportFragmentManager().getFragments().get(1)
                .getView().findViewById(R.id.rv_home_work);
        TestApp.waitFor(() -> texts(published, R.id.tv_title).contains("背诵古诗"));
        // Taps the row at the first position whose title matches.
        click(row(published, texts(published, R.id.tv_title).indexOf("背诵古诗")));

        PublishedDetailActivity detail = TestApp.open(PublishedDetailActivity.class, TestApp.nextStarted());
        // The wait ends once the count reads 3, the number of confirmed names checked in the first
        // test.
        TestApp.waitFor(() -> "3".equals(detail.mBind.tvConfirmNumb.getText().toString()));
        return detail;
    }

    @Test
    public void showsTheSeedHomeworkAndWhoConfirmedIt() {
        PublishedDetailActivity detail = openSeedDetail();
        assertEquals("一(1)班、一(2)班", detail.mBind.tvClasses.getText().toString());
        assertEquals("背诵古诗", detail.mBind.tvTitle.getText().toString());
        assertEquals("背诵《静夜思》并默写一遍", detail.mBind.tvContent.getText().toString());
        // ll_confirm opens the screen listing confirmed and unconfirmed students.
        click(detail.findViewById(R.id.ll_confirm));

        ConfirmStuActivity confirm = TestApp.open(ConfirmStuActivity.class, TestApp.nextStarted());
        // the lists keep the local table's order, which the sync's order of classes decides
        assertEquals(set("张小明", "刘小红", "赵小丽"), new HashSet<>(texts(confirm.mBind.rvConfirm, R.id.tv_name)));
        assertEquals(set("陈小刚", "孙小华", "周小雨"), new HashSet<>(texts(confirm.mBind.rvUnConfirm, R.id.tv_name)));
    }

    /** A class the local table no longer holds is left out of the names. */
    @Test
    public void leavesOutAClassMissingLocally() {
        // Only the local row is removed; the server still assigns the homework to both classes.
        SQLite.delete().from(ClassBeanModel.class).where(ClassBeanModel_Table.classId.eq(102)).execute();
        // Only the class left locally is shown, with no separator after it.
        assertEquals("一(1)班", openSeedDetail().mBind.tvClasses.getText().toString());
    }
}
