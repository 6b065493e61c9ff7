/*
 * Displays one published homework. It takes the list bean from the intent, fetches the detail from
 * the server by id and turns the class ids into local class aliases. It then fills a
 * HomeWorkViewModel bound to the layout. The ids of students who confirmed are kept for the
 * confirm-students button.
 */
package com.bravitix.gl.ui.homework;

import android.os.Bundle;
import android.view.View;

import com.bravitix.gl.CustomObserver;
import com.bravitix.gl.R;
import com.bravitix.gl.annotation.SignClickTrace;
import com.bravitix.gl.config.Constants;
import com.bravitix.gl.databinding.ActivityPublishedBinding;
import com.bravitix.gl.db.ClassBeanModel;
import com.bravitix.gl.db.ClassBeanModel_Table;
import com.bravitix.gl.model.homework.PublishDetailBean;
import com.bravitix.gl.model.homework.PublishHwork;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.ui.Navigation;
import com.bravitix.gl.ui.base.BaseActivity;
import com.bravitix.gl.util.HttpRequestConfig;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

public class PublishedDetailActivity extends BaseActivity {

    ActivityPublishedBinding mBind;
    HomeWorkViewModel model;

    /**
     * Starts empty and is replaced once the detail arrives, so a confirm tap before then opens the
     * next screen with no ids.
     */
    private List<Integer> stuIds=new ArrayList<>();

    @Override
    public View getStatusBarView() {
        return mBind.statusBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = getBaseViewBinding();
        mBind.setPresenter(new ViewPresenter());
        mBind.setViewModel(model=new HomeWorkViewModel());
        // Only the id of this bean is used, to fetch the full detail.
        PublishHwork.HomeWorksBean bean= getIntent().getParcelableExtra("publish_detail");

        getDetail(bean.getId());
    }

    /**
     * Only a success code with non-null data fills the model; otherwise the bound fields stay
     * empty.
     */
    private void getDetail(int id) {
        HttpRequestConfig.getPublishDetail(id)
                .subscribe(new CustomObserver<PublishDetailBean>().setCallBack(new CustomObserver.CallBack<ResponseData<PublishDetailBean>>() {
                    @Override
                    public void _onNext(ResponseData<PublishDetailBean> data) {
                        if (data.code==Constants.REQ_SUCCESS_CODE && data.data!=null){
                            PublishDetailBean bean=data.data;
                            // class_id_string holds comma-separated class ids. Each id is looked
                            // up in the local ClassBeanModel table, and the aliases are joined
                            // with "、". For example, "3,7" builds "alias3、alias7、" before
                            // trimming. An id with no local row is left out.
                            String[] classIds=bean.getClass_id_string().split(",");
                            StringBuilder classNames=new StringBuilder();
                            for (int i=0;i< classIds.length;i++){
                                // Each piece must be a plain integer, because Integer.parseInt
                                // throws on anything else.
                                ClassBeanModel beanModel= SQLite.select().from(ClassBeanModel.class).where(ClassBeanModel_Table.classId.eq(Integer.parseInt(classIds[i]))).querySingle();
                                if (beanModel == null) continue;
                                classNames.append(beanModel.alias);
                                classNames.append("、");
                            }
                            stuIds=bean.getConfirmed_student_ids();
                            // "、" is a single char, so removing the last char drops only the
                            // trailing separator; an empty text stays empty.
                            model.setClassName(classNames.toString().substring(0,Math.max(0,classNames.toString().length()-1)));
                            model.setContent(bean.getHomework().getContent());
                            model.setTitle(bean.getHomework().getTitle());
                            // The confirmed count is the size of the id list, turned into text for
                            // binding.
                            model.setConfirmNumb(""+bean.getConfirmed_student_ids().size());
                        }
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_published;
    }

    @Override
    public boolean needBarColor() {
        return true;
    }

    /**
     * Click handlers called from the layout through data binding.
     */
    public class ViewPresenter {
        @SignClickTrace("")
        public void finish() {
            PublishedDetailActivity.this.finish();
        }

        @SignClickTrace("")
        public void confirmStu(){
            // Hands a new ArrayList built from stuIds to the navigation call.
            Navigation.startConfirmStu(PublishedDetailActivity.this,new ArrayList<>(stuIds));
        }
    }
}
