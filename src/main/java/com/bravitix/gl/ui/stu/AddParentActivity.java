/*
 * Form that adds a parent to a student, whose id comes from the "stu_id" extra, or -1 when it is
 * missing. submit validates the name, phone and relation, then query looks the parent up by phone.
 * If the parent exists, bind links it at once; on a non-success code, create makes the parent
 * first and then binds. parentId is set by query or create before bind runs. relation is set by
 * the three choice buttons and sent with the bind. A successful bind publishes the new parent on
 * PublishEvent.PARENT_BEAN and closes the screen.
 */
package com.bravitix.gl.ui.stu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bravitix.gl.CustomObserver;
import com.bravitix.gl.R;
import com.bravitix.gl.annotation.SignClickTrace;
import com.bravitix.gl.config.Constants;
import com.bravitix.gl.databinding.ActivityAddParentBinding;
import com.bravitix.gl.model.stu.BindParents;
import com.bravitix.gl.model.stu.CreateParent;
import com.bravitix.gl.model.stu.ParentBean;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.rxjava.PublishEvent;
import com.bravitix.gl.ui.base.BaseActivity;
import com.bravitix.gl.util.HttpRequestConfig;
import com.bravitix.gl.util.validator.PhoneValidator;

public class AddParentActivity extends BaseActivity {
    ActivityAddParentBinding mBind;
    // 用于校验输入的手机号码
    private PhoneValidator phoneValidator = new PhoneValidator("");
    // 0以上为有效状态
    private int relation = 1;
    private int studentId;
    private int parentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = getBaseViewBinding();
        mBind.setPresenter(new ViewPresenter());
        // Preselects father to match the initial relation of 1.
        setSelect(true, false, false);
        studentId=getIntent().getIntExtra("stu_id",-1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_parent;
    }

    @Override
    public boolean needBarColor() {
        return true;
    }

    @Override
    public View getStatusBarView() {
        return mBind.statusBarView;
    }

    private void query() {
        // Looks the parent up by the phone exactly as typed.
        HttpRequestConfig.queryParents(mBind.tvPhone.getText().toString())
                .subscribe(new CustomObserver().setCallBack(new CustomObserver.CallBack<ResponseData>() {
                    @Override
                    public void _onNext(ResponseData data) {
                        // A success with no data or no parent in the body ends here, with no bind
                        // and no message.
                        if (data.code == Constants.REQ_SUCCESS_CODE) {
                            if (data.data != null) {
                                if (((BindParents) data.data).getParent() != null) {
                                    parentId = ((BindParents) data.data).getParent().getId();
                                    bind();
                                }
                            }
                        } else {
                            // Any code other than success is taken to mean the phone has no parent
                            // yet, so one is created from the typed phone and name.
                            create();
                        }
                    }
                }));
    }

    private void create() {
        HttpRequestConfig.createParent(mBind.tvPhone.getText().toString(), mBind.tvName.getText().toString())
                .subscribe(new CustomObserver().setCallBack(new CustomObserver.CallBack<ResponseData>() {
                    @Override
                    public void _onNext(ResponseData data) {
                        if (data.code == Constants.REQ_SUCCESS_CODE) {
                            // The new parent's id replaces parentId, so the bind that follows
                            // links the parent just created.
                            parentId = ((CreateParent) data.data).getParent_id();
                            bind();
                        }
                    }
                }));
    }

    private void bind() {
        HttpRequestConfig.bindParent(studentId, parentId, relation)
                .subscribe(new CustomObserver().setCallBack(new CustomObserver.CallBack<ResponseData>() {
                    @Override
                    public void _onNext(ResponseData data) {
                        if (data.code == Constants.REQ_SUCCESS_CODE) {
                            // The bind response body is unused; the published ParentBean is built
                            // from parentId, relation and the form fields, and its subscribers
                            // refresh their lists.
                            showToast("创建成功");
                            ParentBean bean = new ParentBean();
                            bean.setId(parentId);
                            bean.setName(mBind.tvName.getText().toString());
                            bean.setPhone_no(mBind.tvPhone.getText().toString());
                            bean.setRelation(relation);
                            PublishEvent.PARENT_BEAN.onNext(bean);
                            finish();
                        }
                    }
                }));
    }

    /**
     * Set as the binding's presenter; each choice method updates the highlighted icon and relation
     * together, so the two never disagree.
     */
    public class ViewPresenter {
        @SignClickTrace("")
        public void finish() {
            AddParentActivity.this.finish();
        }

        @SignClickTrace("")
        public void father() {
            setSelect(true, false, false);
            relation = 1;
        }

        @SignClickTrace("")
        public void mother() {
            setSelect(false, true, false);
            relation = 2;
        }

        @SignClickTrace("")
        public void other() {
            setSelect(false, false, true);
            // 99 marks "other", the code PhoneDialog maps to the other-relation image.
            relation = 99;
        }

        @SignClickTrace("")
        public void submit() {
            String tips = getValidateError();
            if (!TextUtils.isEmpty(tips)) {
                showToast(tips);
            } else {
                query();
            }
        }
    }

    /**
     * 获取表单校验信息
     */
    public String getValidateError() {
        // Checks run in order and the first failure wins; for example, an empty name with an
        // invalid phone returns only the name message. An empty result means the form is valid.
        String validateError = "";
        if (TextUtils.isEmpty(mBind.tvName.getText().toString())) {
            validateError = "请输入姓名";
        } else if (TextUtils.isEmpty(mBind.tvPhone.getText().toString())) {
            validateError = "请输入手机号";
        } else if (!phoneValidator.isValid(mBind.tvPhone.getText().toString())) {
            validateError = "请输入有效的手机号码";
        } else if (relation == -1) {
            validateError = "请选择关系";
        }
        return validateError;
    }

    /**
     * Expects exactly three flags, in father, mother, other order; fewer throw an
     * ArrayIndexOutOfBoundsException.
     */
    private void setSelect(boolean... isSelects) {
        mBind.ivFather.setSelected(isSelects[0]);
        mBind.ivMother.setSelected(isSelects[1]);
        mBind.ivOther.setSelected(isSelects[2]);
    }
}
