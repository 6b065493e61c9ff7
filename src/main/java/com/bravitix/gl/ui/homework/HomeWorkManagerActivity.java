/*
 * Builds a homework assignment. The teacher picks target classes from a label view filled from the
 * local ClassBeanModel table, and fills title, content and date through HomeWorkViewModel. The
 * homework is then saved as a draft or published. Each label change keeps the models list and the
 * derived classIds string in sync. Both actions first call createHomework with classIds and the
 * view model's fields. A draft stops there, while publishing chains a second request with the
 * returned homework_id. On success either path opens the homework record screen and closes this
 * one.
 */
package com.bravitix.gl.ui.homework;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.addapp.pickers.picker.DatePicker;

import com.bravitix.gl.CustomObserver;
import com.bravitix.gl.R;
import com.bravitix.gl.annotation.SignClickTrace;
import com.bravitix.gl.config.Constants;
import com.bravitix.gl.databinding.ActivityHwManagerBinding;
import com.bravitix.gl.db.ClassBeanModel;
import com.bravitix.gl.db.ClassBeanModel_Table;
import com.bravitix.gl.model.homework.CreateResult;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.ui.Navigation;
import com.bravitix.gl.ui.base.BaseActivity;
import com.bravitix.gl.util.CustomPickerUtils;
import com.bravitix.gl.util.HttpRequestConfig;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 布置作业Activity
 */
public class HomeWorkManagerActivity extends BaseActivity {
    ActivityHwManagerBinding mBind;
    /**
     * Classes picked in the label view, in the order they were picked.
     */
    List<ClassBeanModel> models = new ArrayList<>();
    HomeWorkViewModel model;
    /**
     * classIds holds the comma-joined classId values of the picked classes and is rebuilt on each
     * selection change.
     */
    private String classIds, dateTime;

    @Override
    public void onBackPressed() {
        // Back first hides an open class panel; the screen closes only when the panel is already
        // hidden.
        if (mBind.rlClass.getVisibility() == View.VISIBLE) {
            mBind.rlClass.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public View getStatusBarView() {
        return mBind.statusBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = getBaseViewBinding();
        mBind.setPresenter(new ViewPresenter());
        // The view model is kept in model so the presenter's validation and create can read the
        // bound fields.
        mBind.setViewModel(model = new HomeWorkViewModel());
        fillData();
    }

    private void fillData() {
        //数据库总取出所有的班级信息
        List<ClassBeanModel> allClasses = SQLite.select().from(ClassBeanModel.class)
                .orderBy(ClassBeanModel_Table.classId, true).queryList();

        // Classes are listed by classId ascending, and each label shows the class alias.
        mBind.lvClasses.setLabels(allClasses, (layoutInflater, position, data) -> data.alias);
        mBind.lvClasses.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            ClassBeanModel classModel = (ClassBeanModel) data;
            if (isSelect) {
                this.models.add(classModel);
            } else {
                this.models.remove(classModel);
            }
            // Both strings are rebuilt from the whole selection on each change, so their order
            // follows the order in models.
            StringBuilder classNames = new StringBuilder();
            StringBuilder ids = new StringBuilder();
            for (ClassBeanModel beanModel : this.models) {
                classNames.append(beanModel.alias).append("、");
                ids.append(beanModel.classId).append(",");
            }
            // When the selection becomes empty, tvClasses and classIds are cleared, so nothing is
            // sent to classes no longer selected.
            if (TextUtils.isEmpty(classNames.toString())) {
                mBind.tvClasses.setText("");
                classIds = "";
                return;
            }
            // The trailing separator is cut off: picking classes with classId 3 then 5 builds
            // "3,5," and stores "3,5"; the names are joined with "、" and trimmed the same way.
            mBind.tvClasses.setText(classNames.toString().substring(0, classNames.toString().length() - 1));
            classIds = ids.toString().substring(0, ids.toString().length() - 1);
        });
    }

    /**
     * 暂存或者发布作业
     * @param isDraft 是否是暂存 是的话暂存
     */
    private void create(boolean isDraft) {
        // Title, content and date come from the view model at call time, and classes from the
        // current classIds.
        HttpRequestConfig.createHomework(classIds, model.getTitle(), model.getContent(), model.getDateTime())
                .subscribe(new CustomObserver().setCallBack((CustomObserver.CallBack<ResponseData>) data -> {
                    // A code other than REQ_SUCCESS_CODE ends here, with no toast or navigation
                    // from this callback.
                    if (data.code == Constants.REQ_SUCCESS_CODE) {
                        if (isDraft) {
                            showToast("暂存成功");
                            Navigation.startHwRecord(this);
                            finish();
                        } else {
                            // Publishing is two requests: the created homework's id from
                            // CreateResult is passed to publish, so publishing happens only after
                            // a successful create.
                            publish(((CreateResult) data.data).getHomework_id());
                        }
                    }
                }));
    }

    /**
     * 发布作业
     */
    private void publish(int id) {
        // This private publish(int) is separate from ViewPresenter.publish(), which starts the
        // flow through create(false).
        HttpRequestConfig.publishHomework(id).subscribe(new CustomObserver().setCallBack((CustomObserver.CallBack<ResponseData>) data -> {
            if (data.code == Constants.REQ_SUCCESS_CODE) {
                showToast("发布成功");
                Navigation.startHwRecord(this);
                finish();
            }
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hw_manager;
    }

    @Override
    public boolean needBarColor() {
        return true;
    }

    public class ViewPresenter {
        /**
         * 点击暂存
         */
        @SignClickTrace("")
        public void save() {
            // A non-empty error from the view model is shown as a toast and blocks the request.
            if (!TextUtils.isEmpty(model.getError())) {
                showToast(model.getError());
                return;
            }
            create(true);
        }

        /**
         * 点击发布
         */
        @SignClickTrace("")
        public void publish() {
            if (!TextUtils.isEmpty(model.getError())) {
                showToast(model.getError());
                return;
            }
            create(false);
        }

        @SignClickTrace("")
        public void finish() {
            HomeWorkManagerActivity.this.finish();
        }

        /**
         * 点击查看录制
         */
        @SignClickTrace("")
        public void recording() {
            Navigation.startHwRecord(HomeWorkManagerActivity.this);
        }

        @SignClickTrace("")
        public void showClasses() {
            // Toggles the class panel; chooseClass and Back only close it.
            mBind.rlClass.setVisibility(mBind.rlClass.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        }

        @SignClickTrace("")
        public void chooseClass() {
            mBind.rlClass.setVisibility(View.GONE);
        }

        /**
         * 点击选择作业时间
         */
        @SignClickTrace("暂存作业时间选择")
        public void chooseTime() {
            DatePicker picker = CustomPickerUtils.getInstance().getDatePicker(
                    new WeakReference<>(HomeWorkManagerActivity.this).get(), 3);
            // The picked date is stored in the view model as year, month and day joined with
            // hyphens; create later sends it through getDateTime.
            picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> model.setDateTime(year + "-" + month + "-" + day));
            picker.show();
        }
    }
}
