/*
 * Shows the about screen: it binds the layout named by getLayoutId, fills the version label from
 * the app's version name and sends the back action through a presenter.
 */
package com.bravitix.gl.ui.me;

import android.os.Bundle;
import android.view.View;

import com.bravitix.gl.R;
import com.bravitix.gl.annotation.SignClickTrace;
import com.bravitix.gl.databinding.ActivityAboutUsBinding;
import com.bravitix.gl.ui.base.BaseActivity;
import com.bravitix.gl.util.StringUtils;

public class AboutUsActivity extends BaseActivity {
    ActivityAboutUsBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind= getBaseViewBinding();
        mBind.setPresenter(new ViewPresenter());
        mBind.tvVersion.setText("版本号:"+ StringUtils.getVersionName(this));
    }

    @Override
    public View getStatusBarView() {
        return mBind.statusBarView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public boolean needBarColor() {
        return true;
    }

    /**
     * Presenter bound into the layout. Its finish closes the outer activity through
     * AboutUsActivity.this, because a plain finish() here would call the presenter's own method.
     */
    public class ViewPresenter{

        @SignClickTrace("")
        public void finish(){
            AboutUsActivity.this.finish();
        }
    }
}
