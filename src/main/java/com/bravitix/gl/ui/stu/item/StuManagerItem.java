/*
 * Renders one student row in a FastAdapter list: a head image, the name, and the student's parents
 * loaded from the local DBFlow table. How many parents are stored decides which of four layouts is
 * shown. withData has to supply the context and the student before binding, and the click
 * listeners later use that context to open a PhoneDialog. bindView picks the layout with
 * showParent, sets icons through getNormalIcon or getBigIcon, and wires the views with callPhone.
 * A tap then opens the dialog for the parent at the same position in the query result.
 */
package com.bravitix.gl.ui.stu.item;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.bravitix.gl.R;
import com.bravitix.gl.annotation.SignClickTrace;
import com.bravitix.gl.databinding.ItemStuManagerBinding;
import com.bravitix.gl.db.ParentBeanModel;
import com.bravitix.gl.db.ParentBeanModel_Table;
import com.bravitix.gl.db.StuBeanModel;
import com.bravitix.gl.ui.stu.PhoneDialog;
import com.bravitix.gl.util.GlideImageLoader;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.List;

public class StuManagerItem extends AbstractItem<StuManagerItem, StuManagerItem.ViewHolder> {

    /**
     * Set by withData and used only when a parent view is clicked, to build the PhoneDialog.
     */
    private Context context;
    private StuBeanModel stuBeanModel;


    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getType() {
        // The class object's hash code is the same for every StuManagerItem instance, so all rows
        // of this class share one view type.
        return StuManagerItem.class.hashCode();
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        RequestOptions requestOptions = GlideImageLoader.getInstance().getCompressOptions(R.drawable.ic_student, R.drawable.ic_student, 0.05, 1.0);

        GlideImageLoader.getInstance().setLocalImage(holder.mBind.cvHeader.getContext(), stuBeanModel.head_img_url, holder.mBind.cvHeader, requestOptions);
        holder.mBind.tvName.setText(stuBeanModel.name);
        // The query runs on each bind. Index i in the result is the parent shown in slot i and the
        // one opened by child i of the chosen layout.
        List<ParentBeanModel> parentBeanModels = SQLite.select().from(ParentBeanModel.class).where(ParentBeanModel_Table.studentId.eq(stuBeanModel.studentId)).queryList();
        // Three, two and one parent each get their own layout, and an empty result shows only the
        // none image. Each branch sets all four visibilities because a recycled holder may still
        // show the layout of an earlier student.
        if (parentBeanModels.size() == 3) {
            showParent(holder, View.VISIBLE, View.GONE, View.GONE, View.GONE);
            holder.mBind.cv11.setBackgroundResource(getNormalIcon(parentBeanModels.get(0)));
            holder.mBind.cv12.setBackgroundResource(getNormalIcon(parentBeanModels.get(1)));
            holder.mBind.cv13.setBackgroundResource(getNormalIcon(parentBeanModels.get(2)));
            callPhone(holder.mBind.prl1, parentBeanModels);

        } else if (parentBeanModels.size() == 2) {
            showParent(holder, View.GONE, View.VISIBLE, View.GONE, View.GONE);
            holder.mBind.cv21.setBackgroundResource(getNormalIcon(parentBeanModels.get(0)));
            holder.mBind.cv22.setBackgroundResource(getNormalIcon(parentBeanModels.get(1)));
            callPhone(holder.mBind.prl2, parentBeanModels);

        } else if (parentBeanModels.size() == 1) {
            showParent(holder, View.GONE, View.GONE, View.VISIBLE, View.GONE);
            // A single parent gets the large icon and the parent's name instead of a row of small
            // icons.
            holder.mBind.ivRole.setBackgroundResource(getBigIcon(parentBeanModels.get(0)));
            holder.mBind.tvRelation.setText(parentBeanModels.get(0).name);
            callPhone(holder.mBind.prl3, parentBeanModels);
        } else if (parentBeanModels.isEmpty()) {
            showParent(holder, View.GONE, View.GONE, View.GONE, View.VISIBLE);

        }
    }

    /**
     * Takes one visibility per layout so the caller states all four at once. In each call from
     * bindView exactly one of them is VISIBLE.
     */
    private void showParent(ViewHolder holder, int threeParents, int twoParents, int oneParent, int none) {
        holder.mBind.prl1.setVisibility(threeParents);
        holder.mBind.prl2.setVisibility(twoParents);
        holder.mBind.prl3.setVisibility(oneParent);
        holder.mBind.ivNone.setVisibility(none);
    }

    private void callPhone(PercentRelativeLayout percentRelativeLayout, List<ParentBeanModel> list) {
        // With one parent only child 0 gets a listener. With two or three, every child of the
        // layout gets one, so child i opens parent i.
        int count = list.size() == 1 ? list.size() : percentRelativeLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            percentRelativeLayout.getChildAt(i).setOnClickListener(new CallPhoneListener(list, i));
        }
    }

    /**
     * Maps relation codes 1, 2 and 99 to large drawables. Any other code returns -1.
     */
    private int getBigIcon(ParentBeanModel bean) {
        int iconId = -1;
        switch (bean.relation) {
            case 1:
                iconId = R.drawable.ic_father_big;
                break;
            case 2:
                iconId = R.drawable.ic_mom_big;
                break;
            case 99:
                iconId = R.drawable.ic_other_big;
                break;
        }
        return iconId;
    }

    /**
     * Same codes as getBigIcon, mapped to the small drawables used in the two- and three-parent
     * rows.
     */
    private int getNormalIcon(ParentBeanModel bean) {
        int iconId = -1;
        switch (bean.relation) {
            case 1:
                iconId = R.drawable.ic_father_small;
                break;
            case 2:
                iconId = R.drawable.ic_mom_small;
                break;
            case 99:
                iconId = R.drawable.ic_other_small;
                break;
        }
        return iconId;
    }

    private String getRelation(ParentBeanModel bean) {
        String relation = "";
        switch (bean.relation) {
            case 1:
                relation = "爸爸";
                break;
            case 2:
                relation = "妈妈";
                break;
            case 99:
                relation = "其他";
                break;
        }
        return relation;
    }

    public StuManagerItem withData(Context context, StuBeanModel stuBeanModel) {
        this.stuBeanModel = stuBeanModel;
        this.context = context;
        return this;
    }

    public StuBeanModel getStuBeanModel() {
        return stuBeanModel;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_stu_manager;
    }

    /**
     * Holds the generated binding for item_stu_manager, created once for each inflated row view.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        ItemStuManagerBinding mBind;

        public ViewHolder(View view) {
            super(view);
            mBind = DataBindingUtil.bind(itemView);

        }


    }

    /**
     * Keeps the whole list and an index rather than one parent, and looks up the parent only when
     * clicked.
     */
    protected class CallPhoneListener implements View.OnClickListener {
        List<ParentBeanModel> models;
        int index;

        public CallPhoneListener(List<ParentBeanModel> models, int index) {
            this.index = index;
            this.models = models;
        }

        @Override
        @SignClickTrace("")
        public void onClick(View v) {
            PhoneDialog dialog = new PhoneDialog(context);
            dialog.show();
            dialog.initViews(models.get(index));

        }
    }
}
