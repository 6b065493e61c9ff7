/*
 * Shows one camera as a row in a FastAdapter list, with its name, its online or offline state and,
 * when it is online, a preview image. bindView records the camera in the holder and asks session4
 * for the channel's status by channel number; an online answer triggers setBg, which asks for a
 * preview capture and loads its image URL with Glide. Both answers arrive through callbacks, so
 * the holder's bound field is shared with them and lets each callback drop itself when the holder
 * has been recycled for another camera.
 */
package com.bravitix.gl.ui.monitor.item;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bravitix.gl.MyApplication;
import com.bravitix.gl.R;
import com.bravitix.gl.databinding.ItemCameraBinding;
import com.bravitix.gl.model.camera.CameraData;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.evmevex.qysdk.Request.ChannelInfoRequestModel;
import com.evmevex.qysdk.Request.PreviewCaptureRequestModel;

import java.util.List;

public class CameraItem extends AbstractItem<CameraItem, CameraItem.ViewHolder> {
    /**
     * Camera shown by this row, set through withData; it must be set before bindView, which reads
     * its name and channel number.
     */
    private CameraData.CamerasBean data;
    /**
     * Stays false until the first status answer arrives, and then holds the latest answer, so
     * isOnline() reports false for a row that was never bound.
     */
    private boolean isOnline;

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getType() {
        // Every CameraItem returns the same class hash, so FastAdapter treats all camera rows as
        // one view type and can reuse their holders for each other.
        return CameraItem.class.hashCode();
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // Recorded before any request is sent, so both callbacks can compare against the camera
        // this holder shows now.
        holder.bound = data;
        holder.mBind.tvName.setText(data.getName());
        final ChannelInfoRequestModel model = new ChannelInfoRequestModel();
        model.setChan_id(data.getChannel_no());
        // The holder is updated inside the callback, unless it has been bound to another camera
        // since, or no answer came. Only a status of 1 counts as online; any other value shows
        // the offline state.
        MyApplication.session4.ChannelInfo(model, (code, result) -> {
            if (result == null || holder.bound != data) {
                return;
            }
            isOnline = result.getStatus() == 1;
            if (isOnline) {
                holder.mBind.tvStatus.setSelected(isOnline);
                holder.mBind.tvStatus.setText("在线");
                holder.mBind.ivFail.setVisibility(View.GONE);
                holder.mBind.ivBg.setVisibility(View.VISIBLE);
                // Only an online camera requests a preview; an offline one shows the ic_offline
                // image in place of the preview.
                setBg(holder);
            } else {
                holder.mBind.ivFail.setVisibility(View.VISIBLE);
                holder.mBind.ivBg.setVisibility(View.GONE);
                holder.mBind.ivFail.setBackgroundResource(R.drawable.ic_offline);
                holder.mBind.tvStatus.setSelected(isOnline);
                holder.mBind.tvStatus.setText("离线");
            }
        });

    }

    public boolean isOnline(){
       return isOnline;
    }

    /**
     * Runs a second asynchronous request keyed by the same channel number, with the same
     * stale-holder check as the status callback.
     */
    private void setBg(final ViewHolder holder) {
        final PreviewCaptureRequestModel model = new PreviewCaptureRequestModel();
        model.setChan_id(data.getChannel_no());
        MyApplication.session4.PreviewCapture(model, (code, result) -> {
            if (result == null || holder.bound != data) {
                return;
            }
            final String path = result.getImg_url();
            // Using the application context ties the Glide load to the application's lifecycle
            // rather than to an activity's.
            Glide.with(MyApplication.getInstance()
                    .getApplicationContext())
                    .load(path)
                    .into(holder.mBind.ivBg);
        });
    }

    /**
     * Fluent setter that returns the item, so it can be created and filled in one expression.
     */
    public CameraItem withData(CameraData.CamerasBean data) {
        this.data = data;
        return this;
    }

    public CameraData.CamerasBean getData() {
        return data;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_camera;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Binding generated for the row layout, built once per holder from its item view.
         */
        ItemCameraBinding mBind;
        /**
         * The camera this holder was last bound to; late callbacks of another camera are dropped.
         */
        CameraData.CamerasBean bound;

        public ViewHolder(View itemView) {
            super(itemView);
            mBind = DataBindingUtil.bind(itemView);
        }
    }
}
