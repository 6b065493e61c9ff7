/*
 * Shows which students punched in for one class, one round and one date, and lets the user change
 * each of the three filters. onCreate subscribes to the class and round selection events, builds
 * the list, and loads defaults: the first stored class, its earliest round on today's weekday, and
 * today's date. Every filter change ends in getPunchStus, which requests students for the current
 * class id, round id and date text, then fills the adapter or shows the empty view. currentClassId
 * and currentTypeId hold the live selection, while roundModel and classModel keep the defaults
 * that reset returns to.
 */
package com.bravitix.gl.ui.home.stu;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.addapp.pickers.picker.DatePicker;

import com.bravitix.gl.CustomObserver;
import com.bravitix.gl.R;
import com.bravitix.gl.config.Constants;
import com.bravitix.gl.databinding.ActivitySearchBinding;
import com.bravitix.gl.db.ClassBeanModel;
import com.bravitix.gl.db.PunchRoundModel;
import com.bravitix.gl.db.PunchRoundModel_Table;
import com.bravitix.gl.model.stu.PunchCardStu;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.rxjava.PublishEvent;
import com.bravitix.gl.ui.base.BaseActivity;
import com.bravitix.gl.ui.home.stu.item.StuSignItem;
import com.bravitix.gl.util.CustomPickerUtils;
import com.bravitix.gl.util.DateUtil;
import com.bravitix.gl.util.HttpRequestConfig;
import com.bravitix.gl.util.ScreenUtil;
import com.bravitix.gl.view.MyDefaultItemAnimator;
import com.bravitix.gl.view.SpaceItemDecoration;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SearchActivity extends BaseActivity {

    ActivitySearchBinding mBind;
    /**
     * Holds StuSignItem rows. setData replaces its contents, and an empty result clears it.
     */
    FastItemAdapter adapter = new FastItemAdapter();
    /**
     * Defaults chosen by initData. They stay null when no class or round is found, which reset
     * checks.
     */
    private PunchRoundModel roundModel;
    private ClassBeanModel classModel;
    private Subscription subType;
    private Subscription subClass;
    /**
     * Round and class ids of the current selection. The event handlers, time and type read and
     * change them, and they stay 0 until initData or an event sets them.
     */
    private int currentTypeId;
    private int currentClassId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public boolean needBarColor() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = getBaseViewBinding();
        mBind.setPresenter(new ViewPresenter());
        // A round arriving on TYPE_SELECT changes only the round, so the request reuses the
        // current class id and date.
        subType = PublishEvent.TYPE_SELECT.observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    mBind.cbType.setText(type.name);
                    currentTypeId = type.roundId;
                    getPunchStus(currentClassId, currentTypeId);
                });
        subClass = PublishEvent.CLASS_SELECT.observeOn(AndroidSchedulers.mainThread())
                .subscribe(selectedClass -> {
                    mBind.cbClass.setText(selectedClass.alias);
                    currentClassId = selectedClass.classId;
                    List<PunchRoundModel> models = SQLite.select()
                            .from(PunchRoundModel.class)
                            .where(PunchRoundModel_Table.weekday.eq(DateUtil.getWeek(mBind.cbTime.getText().toString())))
                            .and(PunchRoundModel_Table.classId.eq(currentClassId))
                            .orderBy(PunchRoundModel_Table.startTime, true).queryList();
                    if (models.isEmpty()) {
                        showToast("没有轮次信息，无法查询");
                        return;
                    }
                    mBind.cbType.setText(models.get(0).name);
                    currentTypeId = models.get(0).roundId;
                    getPunchStus(currentClassId, currentTypeId);
                });
        initViews();
        initData();
    }

    @Override
    public View getStatusBarView() {
        return mBind.statusBarView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subjects are reached as static fields, so without this these subscriptions would
        // keep calling into this activity's views after it is destroyed.
        unsubscribe(subClass, subType);
    }

    private void initViews() {
        mBind.cbTime.setText(DateUtil.getStringDateShort());
        mBind.rvSearch.setItemAnimator(new MyDefaultItemAnimator());
        mBind.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        mBind.rvSearch.addItemDecoration(new SpaceItemDecoration(LinearLayoutManager.VERTICAL, ScreenUtil.dip2px(15), Color.TRANSPARENT));
        mBind.rvSearch.setAdapter(adapter);
    }

    private void initData() {

        // Defaults take the first class in query order and, for it, the earliest round on today's
        // weekday. With either missing, only a toast appears and the list stays empty.
        List<ClassBeanModel> models = SQLite.select()
                .from(ClassBeanModel.class)
                .queryList();
        if (models.isEmpty()) {
            showToast("没有轮次信息，无法查询");
            return;
        }
        List<PunchRoundModel> roundList = SQLite.select()
                .from(PunchRoundModel.class)
                .where(PunchRoundModel_Table.weekday.eq(DateUtil.getWeek(mBind.cbTime.getText()
                        .toString())))
                .and(PunchRoundModel_Table.classId.eq(models.get(0).classId))
                .orderBy(PunchRoundModel_Table.startTime, true).queryList();
        if (roundList.isEmpty() || models.isEmpty()) {
            showToast("没有轮次信息，无法查询");
            return;
        }

        roundModel = roundList.get(0);
        classModel = models.get(0);
        currentClassId = classModel.classId;
        currentTypeId = roundModel.roundId;
        mBind.cbTime.setText(DateUtil.getStringDateShort());
        mBind.cbType.setText(roundModel.name);
        mBind.cbClass.setText(classModel.alias);
        getPunchStus(classModel.classId, roundModel.roundId);
    }

    /**
     * The progress indicator is dismissed whenever the callback runs, but the list changes only
     * when the code equals Constants.REQ_SUCCESS_CODE and a student list is present. An empty list
     * switches vsSearch to its second child and clears the adapter; other results leave the
     * previous rows shown.
     */
    private void getPunchStus(int classId, int typeId) {
        showProgress("正在获取数据...");
        HttpRequestConfig.getPunchStu(classId, typeId, mBind.cbTime.getText().toString())
                .subscribe(new CustomObserver().setCallBack((CustomObserver.CallBack<ResponseData<PunchCardStu>>) data -> {
                    dismissProgress();
                    if (data.code == Constants.REQ_SUCCESS_CODE) {
                        if (data.data != null) {
                            if (data.data.getStudents() != null) {
                                List<PunchCardStu.StudentsBean> beans = data.data.getStudents();
                                if (beans.isEmpty()) {
                                    mBind.vsSearch.setDisplayedChild(1);
                                    adapter.clear();
                                } else {
                                    setData(beans);
                                }
                            }
                        }
                    }
                }));
    }

    private void setData(List<PunchCardStu.StudentsBean> beans) {
        // Child 0 shows the list, undoing the empty view that an earlier empty result may have
        // switched to.
        mBind.vsSearch.setDisplayedChild(0);
        List<StuSignItem> items = new ArrayList<>();
        for (PunchCardStu.StudentsBean bean : beans) {
            items.add(new StuSignItem().withData(bean));
        }
        adapter.set(items);
    }

    public class ViewPresenter {
        public void finish() {
            SearchActivity.this.finish();
        }

        public void reset() {
            // Nothing to go back to when initData found no class or round.
            if (roundModel == null) {
                showToast("没有轮次信息，无法查询");
                return;
            }
            mBind.cbTime.setText(DateUtil.getStringDateShort());
            mBind.cbType.setText(roundModel.name);
            mBind.cbClass.setText(classModel.alias);
            getPunchStus(classModel.classId, roundModel.roundId);
        }

        public void type() {
            // TypeDialog gets the date text and the class id through these overrides, which are
            // read when the dialog calls them, so it sees the current selection.
            TypeDialog typeDialog = new TypeDialog(SearchActivity.this) {
                @Override
                public String getTime() {
                    return SearchActivity.this.mBind.cbTime.getText().toString();
                }

                @Override
                public int getClassId() {
                    return currentClassId;
                }
            };
            // Each dismiss listener flips its label's check state when the dialog closes, however
            // it is closed.
            typeDialog.setOnDismissListener(dialog -> mBind.cbType.toggle());
            typeDialog.show();
        }

        public void time() {
            DatePicker datePicker = CustomPickerUtils.getInstance().getDatePicker(SearchActivity.this, 3);
            // Picking a date changes the weekday, so the earliest round of the current class on
            // that weekday replaces the round. querySingle after ascending startTime yields that
            // first round. A null result means no round, which leaves the new date shown with the
            // old round.
            datePicker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> {
                mBind.cbTime.setText(year + "-" + month + "-" + day);
                String time = mBind.cbTime.getText().toString();
                PunchRoundModel model = SQLite.select()
                        .from(PunchRoundModel.class)
                        .where(PunchRoundModel_Table.weekday.eq(DateUtil.getWeek(time)))
                        .and(PunchRoundModel_Table.classId.eq(currentClassId))
                        .orderBy(PunchRoundModel_Table.startTime, true)
                        .querySingle();
                if (model == null) {
                    showToast("没有轮次信息，无法查询");
                    return;
                }
                mBind.cbType.setText(model.name);
                currentTypeId = model.roundId;
                getPunchStus(currentClassId, currentTypeId);
            });
            datePicker.setOnDismissListener(dialog -> mBind.cbTime.toggle());
            datePicker.show();
        }

        public void sClass() {
            ClassDialog classDialog = new ClassDialog(SearchActivity.this);
            classDialog.setOnDismissListener(dialog -> mBind.cbClass.toggle());
            classDialog.show();
        }
    }
}
