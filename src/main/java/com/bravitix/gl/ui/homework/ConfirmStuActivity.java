/*
 * Shows which local students will receive a homework before it is sent, splitting the StuBeanModel
 * rows into two lists. The caller passes student ids in the "stuids" intent extra. initData
 * queries the table once for ids in that list and once for ids outside it, and each result fills
 * its own FastItemAdapter and RecyclerView. The only action, through ViewPresenter, closes the
 * screen.
 */
package com.bravitix.gl.ui.homework;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bravitix.gl.R;
import com.bravitix.gl.databinding.ActivityConfirmBinding;
import com.bravitix.gl.db.StuBeanModel;
import com.bravitix.gl.db.StuBeanModel_Table;
import com.bravitix.gl.ui.base.BaseActivity;
import com.bravitix.gl.ui.homework.item.ItemConfirm;
import com.bravitix.gl.view.MyDefaultItemAnimator;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送作业前 确认接收作业的学生Activity
 */
public class ConfirmStuActivity extends BaseActivity {
    ActivityConfirmBinding mBind;
    /**
     * Each adapter is created with the activity and attached to its RecyclerView before initData
     * fills it.
     */
    private FastItemAdapter confirmAdapter = new FastItemAdapter(), unConfirmAdapter = new FastItemAdapter();

    @Override
    public View getStatusBarView() {
        return mBind.statusBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = getBaseViewBinding();
        mBind.setPresenter(new ViewPresenter());
        mBind.rvConfirm.setItemAnimator(new MyDefaultItemAnimator());
        mBind.rvConfirm.setLayoutManager(new LinearLayoutManager(this));
        mBind.rvUnConfirm.setItemAnimator(new MyDefaultItemAnimator());
        mBind.rvUnConfirm.setLayoutManager(new LinearLayoutManager(this));
        mBind.rvConfirm.setAdapter(confirmAdapter);
        mBind.rvUnConfirm.setAdapter(unConfirmAdapter);
        // Runs after both adapters are attached, so set() updates lists that are already bound to
        // their views.
        initData();
    }

    private void initData() {
        ArrayList<Integer> ids = getIntent().getIntegerArrayListExtra("stuids");
        // The in and notIn queries on the same id list put each local student with a studentId
        // into exactly one of the two lists.
        List<StuBeanModel> confirmedStudents = SQLite.select().from(StuBeanModel.class)
                .where(StuBeanModel_Table.studentId.in(ids)).queryList();
        List<StuBeanModel> unconfirmedStudents = SQLite.select().from(StuBeanModel.class)
                .where(StuBeanModel_Table.studentId.notIn(ids)).queryList();
        confirmAdapter.set(getItems(confirmedStudents));
        unConfirmAdapter.set(getItems(unconfirmedStudents));
    }

    /**
     * Wraps each model in an ItemConfirm in query order; an empty input returns an empty list,
     * which leaves that adapter empty.
     */
    private List<ItemConfirm> getItems(List<StuBeanModel> models) {
        List<ItemConfirm> items = new ArrayList<>();
        if (!models.isEmpty()) {
            for (StuBeanModel model : models) {
                items.add(new ItemConfirm().withData(model));
            }
        }
        return items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm;
    }

    @Override
    public boolean needBarColor() {
        return true;
    }

    public class ViewPresenter {
        public void finish() {
            ConfirmStuActivity.this.finish();
        }
    }
}
