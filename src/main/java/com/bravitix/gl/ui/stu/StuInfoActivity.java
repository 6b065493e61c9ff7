/*
 * Shows one student's details and the parents bound to that student. The student comes from the
 * "stu_info" extra and fills StuInfoViewModel and the head image. setParentViews fetches the bound
 * parents from the server, replaces this student's rows in the local ParentBeanModel table, and
 * lists them. Tapping a row's relation icon confirms, then calls unbind, which removes the parent
 * on the server, in the list and in the table. The items list is shared by these two paths. A
 * subscription to PublishEvent.PARENT_BEAN triggers a refetch whenever a parent is added, and
 * onDestroy ends it.
 */
package com.bravitix.gl.ui.stu;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.bravitix.gl.CustomObserver;
import com.bravitix.gl.R;
import com.bravitix.gl.annotation.SignClickTrace;
import com.bravitix.gl.config.Constants;
import com.bravitix.gl.databinding.ActivityStuInfoBinding;
import com.bravitix.gl.db.ParentBeanModel;
import com.bravitix.gl.db.ParentBeanModel_Table;
import com.bravitix.gl.db.StuBeanModel;
import com.bravitix.gl.model.stu.ParentBean;
import com.bravitix.gl.model.stu.ParentBindBean;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.rxjava.PublishEvent;
import com.bravitix.gl.ui.Navigation;
import com.bravitix.gl.ui.base.BaseActivity;
import com.bravitix.gl.ui.stu.item.ParentInfoItem;
import com.bravitix.gl.util.AlertDialogUtil;
import com.bravitix.gl.util.FlowManagerUtil;
import com.bravitix.gl.util.GlideImageLoader;
import com.bravitix.gl.util.HttpRequestConfig;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 学生信息页面
 */

public class StuInfoActivity extends BaseActivity {
    ActivityStuInfoBinding mBind;
    FastItemAdapter adapter = new FastItemAdapter();
    /**
     * Mirrors the rows the adapter shows; unbind removes from it by adapter position, so it must
     * stay in step with the adapter.
     */
    List<ParentInfoItem> items = new ArrayList<>();
    /**
     * Held so onDestroy can end the event subscription.
     */
    private Subscription subscription;
    StuInfoViewModel model;
    // 当前学生id
    private int studentId;

    @Override
    public View getStatusBarView() {
        return mBind.statusBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = getBaseViewBinding();
        mBind.setPresenter(new ViewPresenter());
        mBind.setModel(model = new StuInfoViewModel());
        mBind.rvParent.setNestedScrollingEnabled(false);
        mBind.rvParent.setLayoutManager(new LinearLayoutManager(this));
        mBind.rvParent.setAdapter(adapter);
        initData();
        // Each published parent causes a full refetch rather than an insert, so the list always
        // matches the server; the refetch is delivered on the main thread because its handler
        // updates views.
        subscription = PublishEvent.PARENT_BEAN.observeOn(AndroidSchedulers.mainThread())
                .subscribe(parentBean -> setParentViews());
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The caller must supply the "stu_info" extra; the next line reads it without a null
        // check.
        final StuBeanModel info = getIntent().getParcelableExtra("stu_info");
        studentId = info.studentId;
        mBind.tvStuId.setText("ID:" + studentId);
        model.setAddress(info.address);
        model.setBirthDay(info.birthday);
        model.setCardNO(info.card_no);
        model.setIdNo(info.id_no);
        model.setName(info.name);
        model.setGender(info.gender);
        mBind.tvGender.setText(model.getGender());
        model.setClassName(info.className);
        model.setPhone1(info.parent_phone_no);
        model.setPhone2(info.parent_phone_no2);
        model.setGrade(info.student_type);
        mBind.tvGrade.setText(model.getGrade());
        model.setHealth(info.health_status);
        mBind.tvHealth.setText(model.getHealth());
        RequestOptions options = GlideImageLoader.getInstance()
                .getCompressOptions(R.drawable.ic_student, R.drawable.ic_student, 0.05, 1.f);
        GlideImageLoader.getInstance().setLocalImage(this, info.head_img_url, mBind.ivHead, options);
        // 设置家长视图
        setParentViews();
    }

    /**
     * 设置家长视图
     */
    private void setParentViews() {
        HttpRequestConfig.getBindParents(studentId).subscribe(new CustomObserver()
                .setCallBack(new CustomObserver.CallBack<ResponseData<ParentBindBean>>() {
                    @Override
                    public void _onNext(ResponseData<ParentBindBean> data) {
                        List<ParentBean> beanList;
                        // Only a success with a non-null parent list updates anything; any other
                        // answer leaves the list and the table as they were.
                        if (data.code == Constants.REQ_SUCCESS_CODE && data.data != null && data.data.getParents() != null) {
                            beanList = data.data.getParents();
                            // The add row shows while fewer than three parents are bound: with 2
                            // it is visible, with 3 it is hidden.
                            mBind.llAdd.setVisibility(beanList.size() < 3 ? View.VISIBLE : View.GONE);
                            items.clear();
                            // 先删除
                            SQLite.delete()
                                    .from(ParentBeanModel.class)
                                    .where(ParentBeanModel_Table.studentId.eq(studentId))
                                    .execute();
                            final List<ParentBeanModel> models = new ArrayList<>();
                            for (ParentBean bean : beanList) {
                                // Each stored row carries the studentId, which the delete queries
                                // in this class filter on.
                                models.add(new ParentBeanModel(bean, studentId));
                                items.add(new ParentInfoItem().withData(bean));
                            }
                            FlowManagerUtil.getInstance().saveAll(models);
                            adapter.set(items);
                            adapter.withItemEvent(new ClickEventHook() {
                                @Nullable
                                @Override
                                public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                                    // Only the relation icon of each row triggers the unbind
                                    // prompt; taps elsewhere on the row are not handled by this
                                    // hook.
                                    return ((ParentInfoItem.ViewHolder) viewHolder).mBind.ivRelative;
                                }

                                @SignClickTrace("")
                                @Override
                                public void onClick(View v, int position, FastAdapter fastAdapter, IItem item) {
                                    final ParentInfoItem parentInfoItem = (ParentInfoItem) item;
                                    new AlertDialogUtil().showDialog(StuInfoActivity.this,
                                            "是否确认解绑该家长", new AlertDialogUtil.positiveListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    super.onClick(dialog, which);
                                                    // The position is the adapter position at the moment
                                                    // of the click, and unbind removes that index from
                                                    // items.
                                                    unbind(parentInfoItem.getBean().getId(),position);
                                                }
                                            });
                                }
                            });
                        }
                    }
                }));
    }

    /**
     * 解绑家长
     */
    private void unbind(int parentId, int pos) {
        HttpRequestConfig.unBindParents(studentId, parentId)
                .subscribe(new CustomObserver().setCallBack(new CustomObserver.CallBack<ResponseData>() {
                    @Override
                    public void _onNext(ResponseData data) {
                        if (data.code == Constants.REQ_SUCCESS_CODE) {
                            showToast("解绑成功");
                            // After the row is removed, the add row is re-evaluated with the same
                            // under-three rule; for example, removing one of three parents shows
                            // it again.
                            items.remove(pos);
                            adapter.set(items);
                            mBind.llAdd.setVisibility(items.size() < 3 ? View.VISIBLE : View.GONE);
                            KLog.d(studentId+"---"+parentId);
                            // Deletes only this parent's row for this student, leaving the
                            // student's other parents in the table.
                            SQLite.delete()
                                    .from(ParentBeanModel.class)
                                    .where(ParentBeanModel_Table.studentId.eq(studentId))
                                    .and(ParentBeanModel_Table.parentId.eq(parentId))
                                    .execute();

                            // The confirmation dialog closes itself after 2000 ms through a
                            // one-shot Handler message.
                            final RelativeDialog dialog = new RelativeDialog(StuInfoActivity.this);
                            dialog.show();
                            new Handler(message -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                return false;
                            }).sendEmptyMessageDelayed(0, 2000);
                        } else {
                            showToast("解绑失败");
                        }
                    }
                }));
    }

    public class ViewPresenter {
        @SignClickTrace("")
        public void finish() {
            StuInfoActivity.this.finish();
        }

        @SignClickTrace("")
        public void addParent() {
            // Opens the add-parent form for this student; a parent added there comes back through
            // PARENT_BEAN and refreshes this list.
            Navigation.startAddParent(StuInfoActivity.this, studentId);
        }

        @SignClickTrace("紧急电话")
        public void callPhone(String phoneNum) {
            // An empty or null number starts no call.
            if (TextUtils.isEmpty(phoneNum)) {
                return;
            }
            Navigation.startSystemCall(StuInfoActivity.this, phoneNum);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stu_info;
    }

    @Override
    public boolean needBarColor() {
        return true;
    }
}
