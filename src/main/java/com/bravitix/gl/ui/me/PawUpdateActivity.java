/*
 * Screen that sends a new paw value to the server through HttpRequestConfig.reSetPassword once
 * PawViewModel's checks pass. onCreate injects dependencies and binds the layout. It then attaches
 * a ViewPresenter and a new PawViewModel to the binding, so the layout's inputs and buttons reach
 * them. submit sends nothing while getError returns a message. After a success reply, or the
 * already-set reply, it stores password_is_set as 1 in ConfigManager and closes the screen.
 */
package com.bravitix.gl.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bravitix.gl.CustomObserver;
import com.bravitix.gl.R;
import com.bravitix.gl.config.ConfigManager;
import com.bravitix.gl.config.Constants;
import com.bravitix.gl.databinding.ActivityPawUpdateBinding;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.ui.base.BaseActivity;
import com.bravitix.gl.util.HttpRequestConfig;

public class PawUpdateActivity extends BaseActivity {

    ActivityPawUpdateBinding mBind;
    PawViewModel model;

    @Override
    public View getStatusBarView() {
        return mBind.statusBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        mBind= getBaseViewBinding();
        mBind.setPresenter(new ViewPresenter());
        // The model is created in each onCreate, so typed values are not carried over when the
        // activity is recreated.
        this.model=new PawViewModel();
        mBind.setModel(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paw_update;
    }

    @Override
    public boolean needBarColor() {
        return true;
    }
    public class ViewPresenter {
        public void finish(){
            PawUpdateActivity.this.finish();
        }

        public void submit(){
            // An empty message means every check passed; any text is the first failing check and
            // is shown as the toast.
            if(!TextUtils.isEmpty(model.getError())){
                showToast(model.getError());
                return;
            }
           HttpRequestConfig.reSetPassword(model.getPaw())
                    .subscribe(new CustomObserver()
                            .setCallBack((CustomObserver.CallBack<ResponseData>) data -> {
                                if(data.code==Constants.REQ_SUCCESS_CODE){
                                    showToast("设置密码成功");
                                    // The success reply and the already-set reply both set the
                                    // flag, so a later read of password_is_set sees 1 either way.
                                    ConfigManager.putInt("password_is_set",1);
                                    finish();
                                }else if(data.code==Constants.PAW_ALREADY_SET){
                                    showToast("密码已经设置过");
                                    ConfigManager.putInt("password_is_set",1);
                                    finish();
                                }else{
                                    // Any other code keeps the screen open with its input, so the
                                    // user can submit again.
                                    showToast("设置密码失败");
                                }
                            }));

        }
    }
}
