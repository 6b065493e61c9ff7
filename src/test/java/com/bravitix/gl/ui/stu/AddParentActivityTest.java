/*
 * Tests adding parents to a student from the student info screen. Each submit goes through a fresh
 * add screen. A bad or empty phone is refused with a toast, a phone the school knows is bound to
 * the student, and an unknown phone first creates a parent and then binds it. setUp opens the
 * third student in the list and waits for his single seed parent. tearDown asks the server for his
 * bound parents and unbinds every one except id 5005, so the seed stays as it was.
 */
package com.bravitix.gl.ui.stu;

import static com.bravitix.gl.TestApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bravitix.gl.R;
import com.bravitix.gl.TestApp;
import com.bravitix.gl.model.stu.ParentBean;
import com.bravitix.gl.model.stu.ParentBindBean;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.util.HttpRequestConfig;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddParentActivityTest {
    /** 陈小刚, whose only seed parent is 陈爸爸 (5005). */
    private static final int STUDENT = 1003;
    private StuInfoActivity info;

    /** Logs in the seed teacher by password and opens 陈小刚 from the student list. */
    @Before
    public void setUp() {
        TestApp.start();
        TestApp.logIn();
        StuManagerActivity students = TestApp.launch(StuManagerActivity.class);
        // findViewHolderForAdapterPosition needs row 2 to be laid out; its item view is what gets
        // the click.
        click(((RecyclerView) students.findViewById(R.id.rv_stu)).findViewHolderForAdapterPosition(2).itemView);
        info = TestApp.launch(StuInfoActivity.class, TestApp.nextStarted());
        // TestApp.parents reads the info screen's parent rows; a single row means the seed data
        // has finished loading.
        TestApp.waitFor(() -> TestApp.parents(info).size() == 1);
    }

    /** Leaves 陈小刚 with his seed parent only. */
    @After
    public void tearDown() {
        ResponseData<ParentBindBean> bound = (ResponseData<ParentBindBean>) TestApp.await(HttpRequestConfig.getBindParents(STUDENT));
        for (ParentBean parent : bound.data.getParents()) {
            // Parents other than 5005 were added by the test, so only those are unbound.
            if (parent.getId() != 5005) {
                TestApp.await(HttpRequestConfig.unBindParents(STUDENT, parent.getId()));
            }
        }
    }
    /** Opens the add screen from the info screen, fills it in, picks a relation and submits. */
    private AddParentActivity add(String name, String phone, int relationIcon) {
        click(info.findViewById(R.id.ll_add));
        AddParentActivity add = TestApp.launch(AddParentActivity.class, TestApp.nextStarted());
        ((EditText) add.findViewById(R.id.tv_name)).setText(name);
        ((EditText) add.findViewById(R.id.tv_phone)).setText(phone);
        // The relation icon's parent takes the click, and isSelected on the icon then confirms
        // that the screen registered the choice.
        click((View) add.findViewById(relationIcon).getParent());
        assertTrue(add.findViewById(relationIcon).isSelected());
        click(add.findViewById(R.id.tv_submit));
        return add;
    }

    @Test
    public void bindsAParentFoundByPhoneOrCreatesOne() {
        // A ten-digit number, one digit short, so validation refuses it before any request.
        AddParentActivity invalid = add("孙妈妈", "1360000200", R.id.iv_mother);
        assertEquals("请输入有效的手机号码", ShadowToast.getTextOfLatestToast());
        // A refused screen stays open, so it is finished here before the next add call opens
        // another one.
        invalid.finish();
        // An empty phone gets its own toast, different from the invalid-number one.
        add("孙妈妈", "", R.id.iv_mother).finish();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        // a parent the school has: looked up and bound, the info screen lists her by her stored name
        AddParentActivity found = add("孙阿姨", "13600002002", R.id.iv_mother);
        TestApp.waitFor(found::isFinishing);
        // The toast says created even though this phone already belonged to a parent, who is only
        // bound.
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        TestApp.waitFor(() -> TestApp.parents(info).size() == 2);

        // a phone the school does not know: created, then bound
        AddParentActivity created = add("陈奶奶", "15800001401", R.id.iv_other);
        TestApp.waitFor(created::isFinishing);
        TestApp.waitFor(() -> TestApp.parents(info).size() == 3);
        // Rows read name, relation and phone; the found parent keeps the server's stored name
        // rather than the typed one, and the other-relation icon shows as its own label.
        assertEquals(Arrays.asList("陈爸爸 爸爸 13700001003", "孙妈妈 妈妈 13600002002", "陈奶奶 其他 15800001401"),
                TestApp.parents(info));
        // Once three parents are bound, the add entry is hidden.
        assertEquals(View.GONE, info.findViewById(R.id.ll_add).getVisibility());
    }
}
