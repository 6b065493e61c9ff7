/*
 * Shows one published homework record as a list row. withData attaches a HomeWorksBean. bindView
 * writes its title, content and time, then turns its class id list into class aliases with one
 * local ClassBeanModel query per id. getType uses the class object's hash, which gives these rows
 * a view type of their own.
 */
package com.bravitix.gl.ui.homework.item;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravitix.gl.R;
import com.bravitix.gl.databinding.ItemRecordBinding;
import com.bravitix.gl.db.ClassBeanModel;
import com.bravitix.gl.db.ClassBeanModel_Table;
import com.bravitix.gl.model.homework.PublishHwork;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class ItemRecord extends AbstractItem<ItemRecord, ItemRecord.ViewHolder> {
    private PublishHwork.HomeWorksBean bean;

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getType() {
        // The value is the same for every ItemRecord, so all record rows share one view type.
        return ItemRecord.class.hashCode();
    }

    public ItemRecord withData(PublishHwork.HomeWorksBean bean) {
        this.bean = bean;
        return this;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.mBind.tvTitle.setText(bean.getTitle());
        holder.mBind.tvContent.setText(bean.getContent());
        holder.mBind.tvTime.setText(bean.getDatetime());
        // class_id_string is a comma-separated list of class ids, e.g. "3,7". Each id must parse
        // as an int; an id with no stored class row is left out.
        String classIdString = bean.getClass_id_string();
        String[] classId = classIdString.split(",");
        StringBuilder className = new StringBuilder();
        for (int i = 0; i < classId.length; i++) {
            ClassBeanModel classBeanModel = SQLite.select()
                    .from(ClassBeanModel.class)
                    .where(ClassBeanModel_Table.classId.eq(Integer.parseInt(classId[i])))
                    .querySingle();
            if (classBeanModel != null) {
                // Aliases are joined with the "、" separator, which leaves one separator after the
                // last alias.
                className.append(classBeanModel.alias).append("、");
            }
        }
        // Drops the final character, which is the trailing separator, so "A、B、" becomes "A、B".
        // Math.max holds the end index at 0 when no alias matched, which gives an empty label
        // instead of a negative index.
        holder.mBind.tvClasses.setText(className.toString()
                .substring(0, Math.max(0, className.toString().length() - 1)));
    }

    /**
     * Gives code that holds the item access to the bound record.
     */
    public PublishHwork.HomeWorksBean getBean() {
        return bean;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_record;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        ItemRecordBinding mBind;

        public ViewHolder(View view) {
            super(view);
            mBind = DataBindingUtil.bind(view);
        }
    }
}
