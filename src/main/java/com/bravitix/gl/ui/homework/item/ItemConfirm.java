/*
 * Shows one student as a list row with name, avatar and parent phone. withData sets the
 * StuBeanModel. bindView loads the avatar through the shared GlideImageLoader and reads the parent
 * row by studentId from the local DBFlow database, so each bind runs one synchronous query.
 */
package com.bravitix.gl.ui.homework.item;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.bravitix.gl.R;
import com.bravitix.gl.databinding.ItemConfirmBinding;
import com.bravitix.gl.db.ParentBeanModel;
import com.bravitix.gl.db.ParentBeanModel_Table;
import com.bravitix.gl.db.StuBeanModel;
import com.bravitix.gl.util.GlideImageLoader;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class ItemConfirm extends AbstractItem<ItemConfirm, ItemConfirm.ViewHolder> {
    private StuBeanModel model;

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.mBind.tvName.setText(model.name);
        RequestOptions requestOptions = GlideImageLoader.getInstance()
                .getCompressOptions(R.drawable.ic_head, R.drawable.ic_head,
                        0.05, 1.0f);
        // The request uses the image view's own context, and model.head_img_url is passed through
        // as the image source.
        GlideImageLoader.getInstance()
                .setLocalImage(holder.mBind.ivHeader.getContext(), model.head_img_url, holder.mBind.ivHeader, requestOptions);

        // querySingle yields the first matching ParentBeanModel or null, so only one parent phone
        // is shown even when several rows share the studentId.
        ParentBeanModel parentBeanModel = SQLite.select()
                .from(ParentBeanModel.class)
                .where(ParentBeanModel_Table.studentId.eq(model.studentId))
                .querySingle();
        // With no parent row the phone view is cleared, so a recycled row shows no other
        // student's number.
        if (parentBeanModel != null) {
            //家长电话
            holder.mBind.tvPhone.setText(parentBeanModel.phone_no);
        } else {
            holder.mBind.tvPhone.setText("");
        }
    }

    /**
     * Must be called before the item is bound, because bindView dereferences model directly.
     */
    public ItemConfirm withData(StuBeanModel model) {
        this.model = model;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_confirm;
    }

    @Override
    public int getType() {
        return 0;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        ItemConfirmBinding mBind;

        public ViewHolder(View view) {
            super(view);
            // DataBindingUtil.bind attaches the generated binding to the inflated item_confirm
            // view, so tvName, ivHeader and tvPhone are all reached through mBind.
            mBind = DataBindingUtil.bind(view);
        }
    }
}
