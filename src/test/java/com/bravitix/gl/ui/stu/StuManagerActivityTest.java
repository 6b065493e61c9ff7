/*
 * Drives the student list the way a user reaches it. From the home screen opened after a password
 * login, it taps the second tile, builds the activity from the intent that tap recorded, and
 * checks the rows against the seed students. It then filters by name through the search box, opens
 * the one match, and cycles the screen through stop and restart. Finally it clears the search to
 * get every row back.
 */
package com.bravitix.gl.ui.stu;

import static com.bravitix.gl.TestApp.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bravitix.gl.R;
import com.bravitix.gl.TestApp;
import com.bravitix.gl.db.StuBeanModel;
import com.bravitix.gl.ui.home.MainActivity;
import com.bravitix.gl.ui.stu.item.StuManagerItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StuManagerActivityTest {
    private MainActivity home;

    /** Logs in the seed teacher by password and opens the home screen the login leads to. */
    @Before
    public void setUp() {
        TestApp.start();
        Intent next = TestApp.logIn();
        home = TestApp.launch(MainActivity.class, next);
    }

    /** The names of the list's rows, scrolled or not. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's items, not the child views, so rows that are not attached still
        // count; the casts throw ClassCastException if the list ever uses another adapter or row
        // type.
        for (Object row : ((FastItemAdapter<?>) list.getAdapter()).getAdapterItems()) {
            names.add(((StuManagerItem) row).getStuBeanModel().name);
        }
        return names;
    }

    @Test
    public void listsTheStudentsAndSearchesByName() {
        RecyclerView tiles = home.findViewById(R.id.rv_main);
        // getChildAt counts attached children only, so index 1 is the second tile as laid out, and
        // the tap needs that tile to be on screen.
        click(tiles.getChildAt(1).findViewById(R.id.pll_container)); // 学生管理
        // Under Robolectric the tap only records the started intent; the screen is built here from
        // that intent and brought to resumed.
        ActivityController<StuManagerActivity> screen = Robolectric.buildActivity(StuManagerActivity.class, TestApp.nextStarted()).setup();
        StuManagerActivity activity = screen.get();
        RecyclerView list = activity.findViewById(R.id.rv_stu);
        EditText search = activity.findViewById(R.id.et_content);
        List<String> all = Arrays.asList("张小明", "刘小红", "陈小刚", "赵小丽", "孙小华", "周小雨");
        assertEquals(all, names(list));

        search.setText("小红");
        // Idling the main looper runs whatever the text change queued there before the rows are
        // read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("刘小红"), names(list));
        // With the filter on, child 0 is the single row left, so the intent it starts must carry
        // that student, id 1002.
        click(list.getChildAt(0));
        StuBeanModel opened = TestApp.nextStarted().getParcelableExtra("stu_info");
        assertEquals(1002, opened.studentId);
        // back from the student, the search still filters the list
        screen.pause().stop().restart().start().resume();
        assertEquals(Arrays.asList("刘小红"), names(list));

        search.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(all, names(list));
    }
}
