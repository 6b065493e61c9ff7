/*
 * Lists the students of a chosen class who have no punch returned by the server for a chosen round
 * today, and lets the user punch them in by hand. initTag loads the classes from the local
 * database, preselects the first one and loads its rounds for today's weekday. Choosing a round
 * stores its id in current_roundId and calls getNoPunchStus, which subtracts the server's student
 * ids from the class's local students and hands the rest to setData. Each row's button asks for
 * confirmation and calls signUp, which removes the row on success. vsList shows child 0 for the
 * list and child 1 when it is empty.
 */
package com.bravitix.gl.ui.home.stu;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravitix.gl.CustomObserver;
import com.bravitix.gl.R;
import com.bravitix.gl.annotation.SignClickTrace;
import com.bravitix.gl.config.Constants;
import com.bravitix.gl.databinding.ActivityStuSignBinding;
import com.bravitix.gl.db.ClassBeanModel;
import com.bravitix.gl.db.ClassBeanModel_Table;
import com.bravitix.gl.db.PunchRoundModel;
import com.bravitix.gl.db.PunchRoundModel_Table;
import com.bravitix.gl.db.StuBeanModel;
import com.bravitix.gl.db.StuBeanModel_Table;
import com.bravitix.gl.model.stu.PunchCardStu;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.ui.Navigation;
import com.bravitix.gl.ui.base.BaseActivity;
import com.bravitix.gl.ui.home.stu.item.SignUpdateItem;
import com.bravitix.gl.util.AlertDialogUtil;
import com.bravitix.gl.util.DateUtil;
import com.bravitix.gl.util.HttpRequestConfig;
import com.bravitix.gl.util.ScreenUtil;
import com.bravitix.gl.view.MyDefaultItemAnimator;
import com.bravitix.gl.view.SpaceItemDecoration;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 代签
 */
public class StuSignUpActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Assigned in onCreate right after super.onCreate; every other method reaches its views
     * through it, so none may run before that.
     */
    ActivityStuSignBinding mBind;
    /**
     * Single adapter for the screen: class changes clear it, setData replaces its contents and
     * signUp removes single rows from it.
     */
    FastItemAdapter adapter = new FastItemAdapter();
    /**
     * Written only when a round label is selected and read by signUp when its request is built, so
     * a confirmed sign-up uses whichever round is selected at that moment.
     */
    private int current_roundId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stu_sign;
    }

    @Override
    public View getStatusBarView() {
        return mBind.statusBarView;
    }

    @Override
    public boolean needBarColor() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = getBaseViewBinding();
        mBind.rvSign.setLayoutManager(new LinearLayoutManager(this));
        mBind.rvSign.setItemAnimator(new MyDefaultItemAnimator());
        mBind.rvSign.addItemDecoration(new SpaceItemDecoration(LinearLayoutManager.VERTICAL, ScreenUtil.dip2px(10), Color.TRANSPARENT));
        mBind.rvSign.setAdapter(adapter);
        // Gives the layout's bindings the finish and search actions.
        mBind.setPresenter(new ViewPresenter());

        initTag();
    }


    private void initTag() {
        // Sorted by ascending classId, so the preselected class is the one with the lowest id;
        // with no classes the method returns and no labels are set.
        List<ClassBeanModel> list = SQLite.select().from(ClassBeanModel.class).orderBy(ClassBeanModel_Table.classId, true).queryList();
        if (list.isEmpty()) return;

        // The first class is shown and its rounds loaded without waiting for a tap.
        int classId = list.get(0).classId;
        mBind.tvClassSelect.setVisibility(View.VISIBLE);
        mBind.tvClassSelect.setText(list.get(0).alias);

        setClassTag(list);
        // Only rounds of this class on today's weekday, earliest start first; the class listener
        // runs the same query.
        List<PunchRoundModel> types =
                SQLite
                        .select()
                        .from(PunchRoundModel.class)
                        .where(PunchRoundModel_Table.classId.eq(classId))
                        .and(PunchRoundModel_Table.weekday.eq(DateUtil.getWeek()))
                        .orderBy(PunchRoundModel_Table.startTime, true).queryList();
        setTypeTag(classId, types);
    }


    private void setClassTag(final List<ClassBeanModel> list) {
        // Label positions match list indexes, which the listener relies on to find the classId.
        mBind.lvClass.setLabels(list, (label, position, data) -> data.alias);
        mBind.lvClass.setSelects(0);
        mBind.lvClass.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            // Any change, select or deselect, first returns to the list view and empties it, so
            // rows of the previous class never stay on screen.
            mBind.vsList.setDisplayedChild(0);
            adapter.clear();
            if (isSelect) {
                int classId = list.get(position).classId;
                mBind.tvClassSelect.setVisibility(View.VISIBLE);
                mBind.tvClassSelect.setText(label.getText().toString());

                List<PunchRoundModel> types =
                        SQLite
                                .select()
                                .from(PunchRoundModel.class)
                                .where(PunchRoundModel_Table.classId.eq(classId))
                                .and(PunchRoundModel_Table.weekday.eq(DateUtil.getWeek()))
                                .orderBy(PunchRoundModel_Table.startTime, true).queryList();
                setTypeTag(classId, types);
            } else {
                mBind.tvClassSelect.setVisibility(View.GONE);
                mBind.vsList.setDisplayedChild(0);
                adapter.clear();
            }
        });
    }

    private void setTypeTag(int classId, final List<PunchRoundModel> list) {
        // The data handed back to the listener is the PunchRoundModel itself, which is why the
        // cast below holds.
        mBind.lvType.setLabels(list, (label, position, data) -> data.name);
        mBind.lvType.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            // Selecting records the round and reloads the students; deselecting only hides the
            // round text and leaves the current rows in place.
            if (isSelect) {
                PunchRoundModel model = (PunchRoundModel) data;
                current_roundId = model.roundId;
                KLog.d(position + "--" + model.name);
                mBind.tvTypeSelect.setVisibility(View.VISIBLE);
                mBind.tvTypeSelect.setText(model.name);
                getNoPunchStus(classId, model.roundId);
            } else {
                mBind.tvTypeSelect.setVisibility(View.GONE);
            }
        });
    }

    private boolean isDuring(PunchRoundModel model) {
        // Delegates to DateUtil.isDuring with the round's start and end times.
        return DateUtil.isDuring(model.startTime, model.endTime);
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // Fades the top bar as the app bar collapses: with a scroll range of 200 and an offset of
        // -50, alpha is 1 - 50/200 = 0.75, reaching 0 when fully collapsed.
        mBind.llTop.setAlpha(1 - (-verticalOffset) / (float) totalScrollRange);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBind.appbar != null) {
            // Registered here and removed in onDestroy.
            mBind.appbar.addOnOffsetChangedListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBind.appbar != null) {
            mBind.appbar.removeOnOffsetChangedListener(this);
        }
    }

    private void getNoPunchStus(int classId, int roundId) {
        showProgress("正在查询...");
        // Queries by class, round and today's date in the short string form from DateUtil.
        HttpRequestConfig.getPunchStu(classId, roundId, DateUtil.getStringDateShort()).subscribe(new CustomObserver().setCallBack((CustomObserver.CallBack<ResponseData>) data -> {
            dismissProgress();
            // On an error code, missing data or a missing student list it returns after closing
            // the progress, leaving the current rows as they are.
            if (data.code != Constants.REQ_SUCCESS_CODE || data.data == null || ((PunchCardStu) data.data).getStudents() == null) {
                return;
            }
            List<PunchCardStu.StudentsBean> students = ((PunchCardStu) data.data).getStudents();
            // Students whose ids the server returned are excluded: if the class holds students 1,
            // 2 and 3 and the server returns 2, rows are built for 1 and 3.
            List<Integer> punchedIds = new ArrayList<>();
            for (PunchCardStu.StudentsBean bean : students) {
                punchedIds.add(bean.getId());
            }
            List<StuBeanModel> noPunchStus =
                    SQLite
                            .select()
                            .from(StuBeanModel.class)
                            .where(StuBeanModel_Table.classId.eq(classId))
                            .and(StuBeanModel_Table.studentId.notIn(punchedIds))
                            .queryList();

            // Child 1 is shown when every local student was excluded.
            mBind.vsList.setDisplayedChild(noPunchStus.isEmpty() ? 1 : 0);
            setData(noPunchStus);
        }));
    }


    private void setData(List<StuBeanModel> list) {
        // Each row starts with all three flags cleared, then the whole list replaces the adapter's
        // contents.
        List<SignUpdateItem> items = new ArrayList<>();
        for (StuBeanModel stu : list) {
            SignUpdateItem item = new SignUpdateItem();
            item.withData(stu);
            item.setSelect(false);
            item.setChooseAll(false);
            item.setUpdate(false);
            items.add(item);
        }

        adapter.set(items);
        // Only the row's tvUpdateSign view triggers the hook; the rest of the row does not react
        // to taps.
        adapter.withItemEvent(new ClickEventHook<SignUpdateItem>() {

            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof SignUpdateItem.ViewHolder) {
                    return ((SignUpdateItem.ViewHolder) viewHolder).mBind.tvUpdateSign;
                }
                return null;
            }

            @SignClickTrace(value = "")
            @Override
            public void onClick(View view, int position, FastAdapter<SignUpdateItem> fastAdapter, SignUpdateItem item) {
                // Nothing is sent until the user confirms the dialog.
                new AlertDialogUtil().showDialog(StuSignUpActivity.this, "确认补签?", new AlertDialogUtil.positiveListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        super.onClick(dialog, which);
                        // The row is looked up again once the request succeeds, since the list
                        // may have changed in the meantime.
                        signUp(item.getModel().studentId, item);
                    }
                });
            }
        });
    }

    private void signUp(int studentId, SignUpdateItem item) {
        HttpRequestConfig.manualPunchCard(studentId, current_roundId).subscribe(new CustomObserver().setCallBack((CustomObserver.CallBack<ResponseData>) data -> {
            if (data.code == Constants.REQ_SUCCESS_CODE) {
                showToast("签到成功");
                // The item is located by identity; -1 means it is no longer in the adapter, and
                // then nothing is removed.
                int position = adapter.getAdapterPosition(item);
                if (position != -1) {
                    adapter.remove(position);
                }
                // After the last row is removed the empty view replaces the list.
                mBind.vsList.setDisplayedChild(adapter.getAdapterItemCount() > 0 ? 0 : 1);
            } else {
                // On failure the row stays so the user can try again.
                showToast("签到失败");
            }
        }));
    }

    /**
     * Actions the layout's bindings call; finish closes the screen and search opens the search
     * screen through Navigation.
     */
    public class ViewPresenter {

        @SignClickTrace(value = "")
        public void finish() {
            StuSignUpActivity.this.finish();
        }

        @SignClickTrace(value = "")
        public void search() {
            Navigation.startSearch(StuSignUpActivity.this);
        }
    }
}
