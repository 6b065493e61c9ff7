/*
 * Shows one class as a checkable list row. withData attaches a ClassBeanModel, and each bindView
 * writes the model's name and the item's own selection flag into the checkbox. The flag is kept on
 * the item rather than the view, so a setSelected call changes the checkbox only after the row is
 * bound again.
 */
package com.bravitix.gl.ui.homework.item;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravitix.gl.R;
import com.bravitix.gl.databinding.ItemClassBinding;
import com.bravitix.gl.db.ClassBeanModel;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class ItemClass extends AbstractItem<ItemClass, ItemClass.ViewHolder> {
    private ClassBeanModel model;
    /**
     * Starts false, so a new row is unchecked until setSelected(true) is called and the row is
     * rebound.
     */
    private boolean isSelected = false;

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public ItemClass withData(ClassBeanModel model) {
        this.model = model;
        return this;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.mBind.cbClass.setChecked(isSelected);
        // withData must have run before binding, because model.name is read here without a null
        // check.
        holder.mBind.cbClass.setText(model.name);

    }

    public ClassBeanModel getModel() {
        return model;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Reports this item's own field, the same value bindView writes into the checkbox.
     */
    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_class;
    }

    @Override
    public int getType() {
        return 0;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        ItemClassBinding mBind;

        public ViewHolder(View view) {
            super(view);
            mBind = DataBindingUtil.bind(view);
        }
    }
}
