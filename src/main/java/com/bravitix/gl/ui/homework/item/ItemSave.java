/*
 * Shows one saved but unpublished homework draft as a list row. bindView fills in the title,
 * content, time and joined class aliases in the same way as ItemRecord, and also accepts an empty
 * id string. It then wires two buttons that emit this item on PublishEvent streams: ivDelete on
 * DELETE_UNPUBLISH and tvPublish on PUBLISH_HOME_WORK. Subscribers receive the item and read the
 * draft through getBean.
 */
package com.bravitix.gl.ui.homework.item;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bravitix.gl.R;
import com.bravitix.gl.annotation.SignClickTrace;
import com.bravitix.gl.databinding.ItemSaveBinding;
import com.bravitix.gl.db.ClassBeanModel;
import com.bravitix.gl.db.ClassBeanModel_Table;
import com.bravitix.gl.model.homework.UnPublishHwork;
import com.bravitix.gl.rxjava.PublishEvent;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class ItemSave extends AbstractItem<ItemSave, ItemSave.ViewHolder> {
    private UnPublishHwork.HomeworksBean bean;

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getType() {
        // Hash of the class object, which keeps these rows in a view type of their own, separate
        // from ItemRecord rows.
        return ItemSave.class.hashCode();
    }

    public ItemSave withData(UnPublishHwork.HomeworksBean bean) {
        this.bean = bean;
        return this;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.mBind.tvTitle.setText(bean.getTitle());
        holder.mBind.tvContent.setText(bean.getContent());
        holder.mBind.tvTime.setText(bean.getDatetime());

        // An empty id string has no ids, so tvClasses is cleared and both click listeners are
        // still set.
        String classIdString = bean.getClass_id_string();
        // Each comma-separated id must parse as an int. For ids "3,7" the loop builds "A、B、",
        // and the substring below trims it to "A、B". An id with no stored class is left out.
        String[] classId = TextUtils.isEmpty(classIdString) ? new String[0] : classIdString.split(",");
        StringBuilder className = new StringBuilder();
        for (int i = 0; i < classId.length; i++) {
            ClassBeanModel classBeanModel = SQLite.select()
                    .from(ClassBeanModel.class)
                    .where(ClassBeanModel_Table.classId.eq(Integer.parseInt(classId[i])))
                    .querySingle();
            if (classBeanModel != null) {
                className.append(classBeanModel.alias).append("、");
            }
        }
        // When no alias was appended, Math.max makes this substring(0, 0), so the label is set to
        // empty.
        holder.mBind.tvClasses.setText(className.toString()
                .substring(0, Math.max(0, className.toString().length() - 1)));


        // The listeners are replaced on every bind, so a recycled holder never keeps a listener
        // that points at the item it showed before.
        holder.mBind.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @SignClickTrace("")
            public void onClick(View v) {
               // The item itself is emitted rather than the bean, so a subscriber gets the whole
               // item and reaches the draft through getBean.
               PublishEvent.DELETE_UNPUBLISH.onNext(ItemSave.this);
            }
        });

        holder.mBind.tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            @SignClickTrace("")
            public void onClick(View v) {
                // Works the same way as delete, but on the publish stream. The row itself is not
                // changed here; it only emits.
                PublishEvent.PUBLISH_HOME_WORK.onNext(ItemSave.this);
            }
        });
    }

    public UnPublishHwork.HomeworksBean getBean() {
        return bean;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_save;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSaveBinding mBind;

        public ViewHolder(View view) {
            super(view);
            mBind = DataBindingUtil.bind(view);
        }
    }
}
