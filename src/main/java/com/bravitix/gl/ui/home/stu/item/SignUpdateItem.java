/*
 * Renders one student row for updating sign-in state. bindView pushes three public flags and a
 * StuBeanModel into the bound views, loading the avatar through GlideImageLoader and the name from
 * the model. Callers set the flags through setSelect, setUpdate and setChooseAll before a bind. A
 * tap on ivSelect flips isSelect in place, so getModel and isSelect together tell a caller which
 * students were picked.
 */
package com.bravitix.gl.ui.home.stu.item;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.bravitix.gl.R;
import com.bravitix.gl.databinding.ItemSignUpdateBinding;
import com.bravitix.gl.db.StuBeanModel;
import com.bravitix.gl.util.GlideImageLoader;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * 学生签到更新Item
 */
public class SignUpdateItem extends AbstractItem<SignUpdateItem, SignUpdateItem.ViewHolder> {
    private StuBeanModel model;
    public boolean isSelect, isUpdate, isChooseAll;

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getType() {
        // Every SignUpdateItem shares one view type, keyed on the class hash, so all of them reuse
        // the same holders.
        return SignUpdateItem.class.hashCode();
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // With isChooseAll, vsSign switches to its second child; the ivSelect state set here is
        // then replaced by the isSelect assignment two statements below.
        if (isChooseAll) {
            holder.mBind.vsSign.setDisplayedChild(1);
            holder.mBind.ivSelect.setSelected(true);
        }
        // isUpdate is shown only as the selected state of tvUpdateSign.
        holder.mBind.tvUpdateSign.setSelected(isUpdate);
        holder.mBind.ivSelect.setSelected(isSelect);
        // The listener is attached again on each bind, so a recycled holder toggles the item it
        // currently shows; flipping the field as well as the view keeps the next bind in step.
        holder.mBind.ivSelect.setOnClickListener(v -> {
            holder.mBind.ivSelect.setSelected(!isSelect);
            isSelect = !isSelect;
        });
        RequestOptions options = GlideImageLoader.getInstance().getCompressOptions(
                R.drawable.ic_head, R.drawable.ic_head, 0.05, 1.0);
        // withData must have been called before binding, because model's fields are read here
        // directly.
        GlideImageLoader.getInstance().setLocalImage(holder.mBind.cvHeader.getContext(), model.head_img_url,
                holder.mBind.cvHeader, options);
        holder.mBind.tvName.setText(model.name);
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public void setChooseAll(boolean chooseAll) {
        isChooseAll = chooseAll;
    }

    public SignUpdateItem withData(StuBeanModel model) {
        this.model = model;
        return this;
    }

    public StuBeanModel getModel() {
        return model;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_sign_update;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemSignUpdateBinding mBind;

        public ViewHolder(View itemView) {
            super(itemView);
            mBind = DataBindingUtil.bind(itemView);
        }
    }
}
