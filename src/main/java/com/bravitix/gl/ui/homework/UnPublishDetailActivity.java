/*
 * Edits one saved homework passed in the intent. It fills the bound HomeWorkViewModel with the
 * title, content and class aliases, and shows a label picker of all locally stored classes with
 * the saved ones preselected. The picker keeps models, the selected classes, and rebuilds both the
 * shown names and classIds, the comma-joined ids sent on update. update checks the selection and
 * title length and sends the change to the server. On success it emits UPDATE_UNPUBLISH_HW so the
 * saved list can patch its row, then closes.
 */
package com.bravitix.gl.ui.homework;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bravitix.gl.CustomObserver;
import com.bravitix.gl.R;
import com.bravitix.gl.config.Constants;
import com.bravitix.gl.databinding.ActivityUnpublishBinding;
import com.bravitix.gl.db.ClassBeanModel;
import com.bravitix.gl.db.ClassBeanModel_Table;
import com.bravitix.gl.model.homework.UnPublishHwork;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.rxjava.PublishEvent;
import com.bravitix.gl.ui.base.BaseActivity;
import com.bravitix.gl.ui.homework.item.ItemClass;
import com.bravitix.gl.util.HttpRequestConfig;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

public class UnPublishDetailActivity extends BaseActivity {
    ActivityUnpublishBinding mBind;
    HomeWorkViewModel model;
    /**
     * Classes currently ticked in the picker, in the order they were ticked. It starts with the
     * saved classes in classId order.
     */
    List<ClassBeanModel> models = new ArrayList<>();

    /**
     * Comma-separated ids of the selected classes. An empty value means no class is selected and
     * blocks update.
     */
    private String classIds;
    UnPublishHwork.HomeworksBean bean;
    private List<ItemClass> items = new ArrayList<>();

    @Override
    public View getStatusBarView() {
        return mBind.statusBarView;
    }

    @Override
    public void onBackPressed() {
        // While the class picker panel is open, back closes the panel instead of the screen.
        if (mBind.rlClass.getVisibility() == View.VISIBLE) {
            mBind.rlClass.setVisibility(View.GONE);
        } else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = getBaseViewBinding();
        mBind.setPresenter(new ViewPresenter());
        mBind.setViewModel(model = new HomeWorkViewModel());

        bean = getIntent().getParcelableExtra("un_publish_detail");

        fillData();
    }

    private void fillData() {
        // Positions in allClass of the saved classes, used to preselect their labels.
        List<Integer> indexs = new ArrayList<>();
        //获取班级名称
        String[] cids = bean.getClass_id_string().split(",");
        // Starts as the saved id string, so an update made without touching the picker resends it
        // unchanged.
        classIds=bean.getClass_id_string();
        StringBuilder classNames = new StringBuilder();
        for (int i = 0; i < cids.length; i++) {
            ClassBeanModel classModel = SQLite.select().from(ClassBeanModel.class).where(ClassBeanModel_Table.classId.eq(Integer.parseInt(cids[i]))).querySingle();
            // An id with no local row is left out of the names.
            if (classModel == null) continue;
            classNames.append(classModel.alias);
            classNames.append("、");
        }

        model.setClassName(classNames.toString().substring(0, Math.max(0, classNames.toString().length() - 1)));
        model.setContent(bean.getContent());
        model.setTitle(bean.getTitle());
        mBind.etContent.requestFocus();


        //填充班级
        List<ClassBeanModel> allClass = SQLite.select().from(ClassBeanModel.class).orderBy(ClassBeanModel_Table.classId, true).queryList();

        for (int i = 0; i < allClass.size(); i++) {
            ClassBeanModel classModel = allClass.get(i);
            // For example, saved ids "7,3" with local classes 3, 5 and 7 give indexs [0, 2].
            for (int j = 0; j < cids.length; j++) {
                int cid = Integer.parseInt(cids[j]);
                if (classModel.classId == cid) {
                    indexs.add(i);
                }
            }
        }

        for (int i = 0; i < indexs.size(); i++) {
            models.add(allClass.get(indexs.get(i)));
        }

        // Each label shows the class alias.
        mBind.lvClasses.setLabels(allClass, (tv_layout, position, data) -> data.alias);
        mBind.lvClasses.setSelects(indexs);

        // On each toggle the class is added to or removed from models, then names and ids are
        // rebuilt from models. For example, models 3 and 7 give ids "3,7" once the trailing comma
        // is cut.
        mBind.lvClasses.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            ClassBeanModel classModel = (ClassBeanModel) data;
            if (isSelect) {
                models.add(classModel);
            } else
                models.remove(classModel);

            StringBuilder selectedNames = new StringBuilder();
            StringBuilder selectedIds = new StringBuilder();

            for (ClassBeanModel selected : models) {
                selectedNames.append(selected.alias);
                selectedNames.append("、");
                selectedIds.append(selected.classId);
                selectedIds.append(",");
            }

            // An empty selection is handled here because cutting the last char of an empty text
            // would fail.
            if (TextUtils.isEmpty(selectedNames.toString())) {
                mBind.tvClasses.setText("");
                classIds="";
            } else {
                mBind.tvClasses.setText(selectedNames.toString().substring(0, selectedNames.toString().length() - 1));
                classIds=selectedIds.toString().substring(0,selectedIds.toString().length()-1);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unpublish;
    }

    @Override
    public boolean needBarColor() {
        return true;
    }

    public class ViewPresenter {
        public void finish() {
            UnPublishDetailActivity.this.finish();
        }

        public void update() {
            // Validates before sending. A class must be selected, and the title in tvTitle must be
            // at most 10 chars.
            if (TextUtils.isEmpty(classIds)){
                showToast("请选择班级");
                return;
            }
            if (mBind.tvTitle.getText().toString().length()>10){
                showToast("标题长度不得超过10个字");
                return;
            }

            // The bean's saved datetime and id are sent with the edited classes, plus the title
            // and content from the model.
            HttpRequestConfig.publishUnpublish(bean.getDatetime(), classIds,
                    model.getTitle(),
                    model.getContent(),bean.getId())
                    .subscribe(new CustomObserver().setCallBack(new CustomObserver.CallBack<ResponseData>() {
                        @Override
                        public void _onNext(ResponseData data) {
                            if (data.code==Constants.REQ_SUCCESS_CODE) {
                                showToast("更改成功");
                                // Carries the new ids, title and content so the list fragment can
                                // update its row without reloading.
                                PublishEvent.UPDATE_UNPUBLISH_HW.onNext(new UpdateBean(classIds,model.getTitle(),model.getContent()));
                                finish();
                            }
                        }
                    }));
        }

        public void showClasses() {
            // Opens the class picker panel; chooseClass and the back key hide it.
            if (mBind.rlClass.getVisibility() == View.GONE)
                mBind.rlClass.setVisibility(View.VISIBLE);
        }

        public void chooseClass() {
            mBind.rlClass.setVisibility(View.GONE);
        }
    }
}
