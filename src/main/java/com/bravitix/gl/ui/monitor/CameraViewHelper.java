/*
 * Builds one camera row: the constructor inflates item_camera and binds it. addView fills in the
 * name, asks the shared MyApplication.session4 for the channel's status and appends the row to the
 * container. The status callback sets _isOnline and switches between the snapshot image and an
 * offline image; when online, setBg requests a preview capture and loads its image URL with Glide.
 * A click walks the camera's rounds for today's weekday. It opens the preview only inside an open
 * time window on an online channel. Each helper holds one inflated view, and CamerasActivity
 * creates a new helper per camera.
 */
package com.bravitix.gl.ui.monitor;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bravitix.gl.MyApplication;
import com.bravitix.gl.R;
import com.bravitix.gl.annotation.SignClickTrace;
import com.bravitix.gl.databinding.ItemCameraBinding;
import com.bravitix.gl.model.camera.CameraData;
import com.bravitix.gl.ui.Navigation;
import com.bravitix.gl.ui.base.BaseActivity;
import com.bravitix.gl.util.DateUtil;
import com.evmevex.qysdk.Request.ChannelInfoRequestModel;
import com.evmevex.qysdk.Request.PreviewCaptureRequestModel;

public class CameraViewHelper {
    private BaseActivity context;
    private View view;
    ItemCameraBinding mBind;
    private LinearLayout container;
    /**
     * Starts false and changes only when the status callback arrives, so a click before that
     * answer is treated as offline.
     */
    boolean _isOnline;

    public CameraViewHelper(BaseActivity context, LinearLayout container) {
        this.context = context;
        this.container = container;
        view = View.inflate(context, R.layout.item_camera, null);
        mBind = DataBindingUtil.bind(view);
    }

    public void addView(final CameraData.CamerasBean data) {
        mBind.tvName.setText(data.getName());
        //检查摄像机是否在线
        ChannelInfoRequestModel model = new ChannelInfoRequestModel();
        model.setChan_id(data.getChannel_no());
        MyApplication.session4.ChannelInfo(model, (code, channelInfoResponseModel) -> {
            // A null response leaves the row in its layout's default state, with _isOnline still
            // false.
            if (channelInfoResponseModel != null) {
                // Only status 1 counts as online; any other value takes the offline branch and no
                // snapshot is requested.
                _isOnline= channelInfoResponseModel.getStatus() == 1;
                if(_isOnline){
                    mBind.tvStatus.setSelected(_isOnline);
                    mBind.tvStatus.setText("在线");
                    mBind.ivFail.setVisibility(View.GONE);
                    mBind.ivBg.setVisibility(View.VISIBLE);
                    setBg(data);
                }else{
                    mBind.ivFail.setVisibility(View.VISIBLE);
                    mBind.ivBg.setVisibility(View.GONE);
                    mBind.ivFail.setBackgroundResource(R.drawable.ic_offline);
                    mBind.tvStatus.setSelected(_isOnline);
                    mBind.tvStatus.setText("离线");
                }
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SignClickTrace(value = "video play")
            public void onClick(View view) {
                // Only rounds whose weekday equals DateUtil.getWeek() are looked at. Each matching
                // round is handled on its own, and if none match the click does nothing.
                for (CameraData.CamerasBean.RoundsBean rb : data.getRounds()) {
                    if (rb.getWeekday() == DateUtil.getWeek()) {
                        boolean isDuring = isDuring(rb.getTime_start(), rb.getTime_end());
                        if (isDuring) {
                            if (!_isOnline) {
                                context.showToast("设备不在线");
                                continue;
                            }
                            Navigation.startPreview(context, data.getChannel_no());
                        } else {
                            context.showToast("不在开放时间内");
                        }

                    }
                }

            }
        });
        container.addView(view);
    }

    /**
     * Removing the colons turns clock text into a number for DateUtil.isDuring, e.g. "08:30"
     * becomes 830 and "17:00" becomes 1700. Text that is not all digits after that throws
     * NumberFormatException.
     */
    private boolean isDuring(String startTime, String endTime) {
        long start = Long.parseLong(startTime.replace(":", ""));
        long end = Long.parseLong(endTime.replace(":", ""));
        return DateUtil.isDuring(start, end);
    }

    private void setBg(CameraData.CamerasBean data) {
        PreviewCaptureRequestModel model = new PreviewCaptureRequestModel();
        model.setChan_id(data.getChannel_no());
        MyApplication.session4.PreviewCapture(model, (code, previewCaptureResponseModel) -> {
            // A failed capture answers with no model and leaves the view as it is.
            if (previewCaptureResponseModel == null) {
                return;
            }
            String url = previewCaptureResponseModel.getImg_url();
            // Glide gets the application context, not the activity, so this load is not tied to
            // the activity's lifecycle.
            Glide.with(MyApplication.getInstance().getApplicationContext()).load(url).into(mBind.ivBg);
        });
    }

}
