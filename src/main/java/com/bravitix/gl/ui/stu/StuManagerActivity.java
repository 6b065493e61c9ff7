/*
 * Lists every student stored in the local StuBeanModel table, ordered by studentId ascending. A
 * search box narrows the list to students whose names contain the typed text. items holds the full
 * list and tempItems the filtered one; the adapter shows whichever applies. Tapping a row
 * remembers its position and opens the student's info screen. onRestart reloads the table,
 * reapplies the current search and scrolls back to the remembered row.
 */
package com.bravitix.gl.ui.stu;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.bravitix.gl.R;
import com.bravitix.gl.annotation.SignClickTrace;
import com.bravitix.gl.databinding.ActivityStuManagerBinding;
import com.bravitix.gl.db.StuBeanModel;
import com.bravitix.gl.db.StuBeanModel_Table;
import com.bravitix.gl.ui.Navigation;
import com.bravitix.gl.ui.base.BaseActivity;
import com.bravitix.gl.ui.stu.item.StuManagerItem;
import com.bravitix.gl.view.MyDefaultItemAnimator;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生管理页面
 */

public class StuManagerActivity extends BaseActivity {
    ActivityStuManagerBinding mBind;
    FastItemAdapter adapter = new FastItemAdapter();
    List<StuManagerItem> items = new ArrayList<>();
    /**
     * -1 means no row has been opened yet, so no scroll is restored.
     */
    private int currentPos = -1;
    /**
     * Rows matching the current search; they are rebuilt on every text change.
     */
    List<StuManagerItem> tempItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = getBaseViewBinding();
        mBind.setPresenter(new ViewPresenter());
        mBind.rvStu.setLayoutManager(new LinearLayoutManager(this));
        mBind.rvStu.setItemAnimator(new MyDefaultItemAnimator());
        mBind.etContent.addTextChangedListener(new SearchWatcher());
        setViews();
    }

    private class SearchWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            final String keyStr = s.toString();
            tempItems.clear();
            // An empty box shows the full list kept in items.
            if (TextUtils.isEmpty(keyStr)) {
                adapter.set(items);
                return;
            }
            // Each change re-reads the whole table rather than filtering items.
            final List<StuBeanModel> list = SQLite.select().from(StuBeanModel.class)
                    .orderBy(StuBeanModel_Table.studentId, true)
                    .queryList();
            for (StuBeanModel bean : list) {
                // String.contains is a case-sensitive substring match, so "Li" matches "Lily" but
                // not "lily".
                if (bean.name.contains(keyStr)) {
                    tempItems.add(new StuManagerItem().withData(StuManagerActivity.this, bean));
                }
            }
            // 搜索过滤
            adapter.set(tempItems);
        }
    }

    @Override
    public View getStatusBarView() {
        return mBind.statusBarView;
    }

    public class ViewPresenter {
        @SignClickTrace("")
        public void finish() {
            StuManagerActivity.this.finish();
        }
    }

    @Override
    protected void onRestart() {
        // Runs when the screen returns from being stopped, for example back from the info screen,
        // so changes to the table since then appear.
        super.onRestart();
        setViews();
    }

    /**
     * 设置视图
     */
    private void setViews() {
        // The full list is rebuilt from the table in the same order the search uses.
        items.clear();
        final List<StuBeanModel> list = SQLite.select().from(StuBeanModel.class)
                .orderBy(StuBeanModel_Table.studentId, true)
                .queryList();
        for (StuBeanModel bean : list) {
            items.add(new StuManagerItem().withData(StuManagerActivity.this, bean));
        }
        mBind.rvStu.setAdapter(adapter);
        // Shows the rows for the query still in the search box, all of them when it is empty.
        new SearchWatcher().afterTextChanged(mBind.etContent.getText());
        // Scrolls back to the row opened last, in the list it was opened from, so the user
        // returns to where they left off.
        if (currentPos != -1) {
            mBind.rvStu.scrollToPosition(currentPos);
        }
        adapter.withOnClickListener(new FastAdapter.OnClickListener<StuManagerItem>() {
            @SignClickTrace("")
            @Override
            public boolean onClick(View v, IAdapter<StuManagerItem> adapter, StuManagerItem item, int position) {
                // The position belongs to the list shown at the time of the click, filtered or
                // full, and is restored against that same view on return.
                currentPos = position;
                Navigation.startStuInfo(StuManagerActivity.this, item.getStuBeanModel());
                // Returning false leaves the click unconsumed.
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stu_manager;
    }

    @Override
    public boolean needBarColor() {
        return true;
    }
}
