/*
 * Binds one student's punch-card record. The bean given to withData supplies the id, the time and
 * the proxy flag, while the name and avatar come from a local DBFlow lookup of StuBeanModel by
 * studentId. bindView runs that single-row query on each bind, so the row shows the local table as
 * it stands at bind time.
 */
package com.bravitix.gl.ui.home.stu.item;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.bravitix.gl.R;
import com.bravitix.gl.databinding.ItemStuSignBinding;
import com.bravitix.gl.db.StuBeanModel;
import com.bravitix.gl.db.StuBeanModel_Table;
import com.bravitix.gl.model.stu.PunchCardStu;
import com.bravitix.gl.util.DateUtil;
import com.bravitix.gl.util.GlideImageLoader;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

/**
 * 学生打卡item
 */
public class StuSignItem extends AbstractItem<StuSignItem, StuSignItem.ViewHolder> {
    private PunchCardStu.StudentsBean bean;

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getType() {
        return StuSignItem.class.hashCode();
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // The bean id goes through Integer.valueOf to match the integer studentId column;
        // querySingle gives null when no row matches.
        StuBeanModel model = SQLite.select().from(StuBeanModel.class)
                .where(StuBeanModel_Table.studentId.eq(Integer.valueOf(bean.getId()))).querySingle();
        // With no local row, the name is left empty and the avatar is the placeholder, so a
        // recycled holder shows nothing of another student.
        if (null == model) model = new StuBeanModel();
        // Placeholder and error image are both ic_head, so a missing or failed avatar shows the
        // default head.
        RequestOptions options = GlideImageLoader.getInstance().getCompressOptions(
                R.drawable.ic_head, R.drawable.ic_head, 0.05, 1.0);
        GlideImageLoader.getInstance().setLocalImage(holder.mBind.cvHeader.getContext(), model.head_img_url,
                holder.mBind.cvHeader, options);
        holder.mBind.tvName.setText(model.name);
        // datetime is formatted as "yyyy-MM-dd HH:mm" and only the part after the space is kept,
        // so a value formatted as "... 08:30" displays as "08:30".
        String time = DateUtil.secondToDate(bean.getDatetime(), "yyyy-MM-dd HH:mm");
        holder.mBind.tvTime.setText(time.split(" ")[1]);
        // tvType appears only when is_proxy is exactly 1; any other value hides it with GONE,
        // which also removes its layout space.
        holder.mBind.tvType.setVisibility(bean.getIs_proxy() == 1 ? View.VISIBLE : View.GONE);
    }

    public StuSignItem withData(PunchCardStu.StudentsBean bean) {
        this.bean = bean;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_stu_sign;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemStuSignBinding mBind;

        public ViewHolder(View itemView) {
            super(itemView);
            mBind = DataBindingUtil.bind(itemView);
        }
    }
}
