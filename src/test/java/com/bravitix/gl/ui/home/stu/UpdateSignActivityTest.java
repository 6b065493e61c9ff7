/*
 * Robolectric test of the make-up sign screen, reached through Navigation.startSignInUpdate
 * without logging in. The intent that call starts is taken from TestApp.nextStarted and used to
 * launch UpdateSignActivity. The test taps one row's button and then the select-all control,
 * checking the adapter items and the confirm button after each step.
 */
package com.bravitix.gl.ui.home.stu;

import static com.bravitix.gl.TestApp.click;
import static com.bravitix.gl.TestApp.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.bravitix.gl.R;
import com.bravitix.gl.TestApp;
import com.bravitix.gl.ui.Navigation;
import com.bravitix.gl.ui.home.stu.item.SignUpdateItem;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateSignActivityTest {

    @Before
    public void setUp() {
        TestApp.start();
    }

    @Test
    public void opensAndSelectAllMarksEveryRowAndShowsTheConfirmButton() {
        Navigation.startSignInUpdate(RuntimeEnvironment.getApplication());
        // The screen is launched with the very intent Navigation started, so it gets whatever
        // extras that call puts on it.
        UpdateSignActivity screen = TestApp.launch(UpdateSignActivity.class, TestApp.nextStarted());
        assertEquals(View.GONE, screen.mBind.tvSign.getVisibility());
        // No wait comes before this count, so the 20 rows must already be in the adapter once the
        // launch returns.
        assertEquals(20, screen.adapter.getAdapterItemCount());
        SignUpdateItem tapped = (SignUpdateItem) screen.adapter.getAdapterItem(0);
        click(row(screen.mBind.rvUpdate, 0).findViewById(R.id.tv_update_sign));
        // the tap flips the row's flag and takes the row out of the list
        assertTrue(tapped.isUpdate);
        assertEquals(19, screen.adapter.getAdapterItemCount());

        ArrayList<View> chooseAll = new ArrayList<>();
        // The select-all control is found by its text; FIND_VIEWS_WITH_TEXT matches any view whose
        // text contains the string, and get(0) takes the first match.
        screen.getWindow().getDecorView().findViewsWithText(chooseAll, "全选", View.FIND_VIEWS_WITH_TEXT);
        click(chooseAll.get(0));
        assertEquals(View.VISIBLE, screen.mBind.tvSign.getVisibility());
        assertEquals("确认补签", ((TextView) screen.mBind.tvSign).getText().toString());
        // Only the 19 remaining rows are checked, since the tapped row is no longer in the
        // adapter.
        for (int i = 0; i < screen.adapter.getAdapterItemCount(); i++) {
            SignUpdateItem row = (SignUpdateItem) screen.adapter.getAdapterItem(i);
            assertTrue(row.isSelect && row.isChooseAll);
        }
    }
}
