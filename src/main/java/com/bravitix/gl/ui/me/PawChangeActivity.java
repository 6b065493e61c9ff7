/*
 * Password change screen. The layout edits a PawViewModel, and submit either shows the model's
 * validation message or sends the old and new passwords to the server. Success shows a toast and
 * closes the screen; failure keeps it open for another try.
 */
package com.bravitix.gl.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bravitix.gl.CustomObserver;
import com.bravitix.gl.R;
import com.bravitix.gl.config.Constants;
import com.bravitix.gl.databinding.ActivityPawChangeBinding;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.ui.base.BaseActivity;
import com.bravitix.gl.util.HttpRequestConfig;

public class PawChangeActivity extends BaseActivity {

    ActivityPawChangeBinding mBind;
    PawViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        mBind = getBaseViewBinding();
        mBind.setPresenter(new ViewPresenter());
        // The model is kept in a field so submit reads the same instance the layout writes into.
        mBind.setModel(model = new PawViewModel());
    }

    @Override
    public View getStatusBarView() {
        return mBind.statusBarView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paw_change;
    }

    @Override
    public boolean needBarColor() {
        return true;
    }

    public class ViewPresenter{
        public void finish(){
            PawChangeActivity.this.finish();
        }
        public void submit(){
            // Any non-empty getError2 text blocks the request and is shown as the toast; only
            // empty text lets it through.
            if (!TextUtils.isEmpty(model.getError2())){
                showToast(model.getError2());
            }else {
                HttpRequestConfig.changePassword(model.getOldPaw(), model.getNewPaw()).subscribe(new CustomObserver().setCallBack((CustomObserver.CallBack<ResponseData>) data -> {
                    if (data.code == Constants.REQ_SUCCESS_CODE) {
                        showToast("重置密码成功");
                        // Resolves to the presenter's finish, which closes the activity.
                        finish();
                    } else {
                        showToast("重置密码失败");
                    }
                }));
            }
        }
    }
}
