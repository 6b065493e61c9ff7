/*
 * Plays the live view of one channel, whose number arrives in the chan_no intent extra. onCreate
 * starts preview only when Constants.isQYLogin is set. preview uses the session read from
 * MyApplication.session4 when this activity object was built. A successful PreviewView reply
 * yields a view context. A new QYPlayerImplement is then attached to the SurfaceView's holder and
 * connected with that context, replacing any player from an earlier reply. onDestroy releases the
 * player but not the session.
 */
package com.bravitix.gl.ui.monitor;

import android.os.Bundle;
import android.view.View;

import com.gyf.barlibrary.BarHide;
import com.bravitix.gl.MyApplication;
import com.bravitix.gl.R;
import com.bravitix.gl.config.Constants;
import com.bravitix.gl.databinding.ActivityPreviewsBinding;
import com.bravitix.gl.ui.base.BaseActivity;
import com.evmevex.qysdk.QYPlayer;
import com.evmevex.qysdk.QYResponseModel;
import com.evmevex.qysdk.QYSession4;
import com.evmevex.qysdk.Request.PreviewViewRequestModel;
import com.evmevex.qysdk.implement.QYPlayerImplement;

public class PreviewVideoActivity extends BaseActivity {

    private ActivityPreviewsBinding mBind;
    private String chanNo;
    private QYPlayer previewPlayer;
    /**
     * Read once, when the object is built; a session published later is not seen by this instance.
     */
    private QYSession4 session4 = MyApplication.session4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = getBaseViewBinding();
        chanNo = getIntent().getStringExtra("chan_no");
        // If no login has happened yet, the screen stays blank and shows no message.
        if (Constants.isQYLogin)
            preview();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Applied on every resume, so the navigation bar is hidden again each time the activity
        // comes back to the front.
        mImmersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
    }

    private void preview() {
        if (session4 == null) {
            showToast("播放失败:session登录失败");
            return;
        }
        PreviewViewRequestModel previewViewRequestModel = new PreviewViewRequestModel();
        previewViewRequestModel.setChan_id(chanNo);

        session4.PreviewView(previewViewRequestModel, (responseCode, previewViewResponseModel) -> {
            QYResponseModel responseModel = previewViewResponseModel.getModel();
            // There are two kinds of failure. One is a non-zero responseCode from the call; the
            // other is a non-zero getRet in the reply model, whose message is shown with it.
            if (responseCode == 0) {
                if (responseModel.getRet() == 0) {
                    // Any earlier player is released before a new one is made, so only one player
                    // draws into the surface at a time.
                    if (previewPlayer != null) {
                        previewPlayer.Release();
                        previewPlayer = null;
                    }
                    previewPlayer = new QYPlayerImplement();
                    previewPlayer.SetCanvas(mBind.sfv.getHolder()); // 开始连接时前建立surfaceview
                    previewPlayer.StartConnect(previewViewResponseModel.getView_context(),result -> {
                        // Any non-zero connect result counts as a playback failure.
                        if (result != 0) {
                            showToast("播放失败");
                        }

                    });
                } else {//控制端申请预览房间失败
                    showToast("申请预览房间失败\n错误码：" + responseModel.getRet() + "\n错误提示：" + responseModel.getMsg());
                }
            } else {
                showToast("申请预览房间失败");
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing here frees the player's resources; the shared session stays open for other
        // screens.
        if (previewPlayer != null) {
            previewPlayer.Release();
            previewPlayer = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_previews;
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public boolean needBarColor() {
        return false;
    }
}
