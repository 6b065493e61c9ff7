/*
 * Shows one parent's name, phone number, relation label and relation icon as a FastAdapter list
 * row, bound through data binding. withData stores the ParentBean, and bindView reads it each time
 * the row is bound. getBean hands the same object back to callers.
 */
package com.bravitix.gl.ui.stu.item;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravitix.gl.R;
import com.bravitix.gl.databinding.ItemParentInfoBinding;
import com.bravitix.gl.model.stu.ParentBean;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class ParentInfoItem extends AbstractItem<ParentInfoItem, ParentInfoItem.ViewHolder> {

    /**
     * Set by withData and read by bindView, so withData has to be called before the adapter binds
     * the row.
     */
    ParentBean bean;

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public ParentInfoItem withData(ParentBean bean) {
        this.bean = bean;
        return this;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.mBind.tvParentName.setText(bean.getName());
        holder.mBind.tvParentPhone.setText(bean.getPhone_no());

        String relation = "";
        int iconId = -1;
        // Relation codes 1, 2 and 99 each set a label and a small drawable. Any other code keeps
        // the empty label and the id -1 set above.
        switch (bean.getRelation()) {
            case 1:
                relation = "爸爸";
                iconId = R.drawable.ic_father_small;
                break;
            case 2:
                relation = "妈妈";
                iconId = R.drawable.ic_mom_small;
                break;
            case 99:
                relation = "其他";
                iconId = R.drawable.ic_other_small;
                break;
        }
        holder.mBind.cvParentHead.setBackgroundResource(iconId);
        holder.mBind.tvParentRelative.setText(relation);
    }

    public ParentBean getBean() {
        return bean;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_parent_info;
    }

    /**
     * Every ParentInfoItem reports type 0, so the adapter treats all of them as one view type.
     */
    @Override
    public int getType() {
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemParentInfoBinding mBind;

        public ViewHolder(View view) {
            super(view);
            mBind = DataBindingUtil.bind(itemView);

        }
    }
}
