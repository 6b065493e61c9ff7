/*
 * A list row used as a coloured spacer or divider between groups. Each bind paints the row root
 * with the stored colour and sets the inner layout's height to the stored pixel height. Defaults
 * are black and ScreenUtil.dip2px(20f), and the constructors override the colour, or the colour
 * and height.
 */
package com.bravitix.gl.ui.base.items;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.bravitix.gl.R;
import com.bravitix.gl.databinding.ItemGroupBinding;
import com.bravitix.gl.util.ScreenUtil;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * 说明：群组Item
 */

public class GroupItem extends AbstractItem<GroupItem, GroupItem.ViewHolder> {

    private int height = ScreenUtil.dip2px(20f);
    private int color = Color.BLACK;
    private Context context;
    public GroupItem() {
    }
    public GroupItem(@ColorInt int bgColor) {
        color = bgColor;
    }
    public GroupItem(@ColorInt int bgColor, int h, Context context) {
        this.context = context;
        color = bgColor;
        height = h;

    }

    @Override
    public int getType() {
        // Every GroupItem reports the same type, so RecyclerView reuses one holder across all of
        // them. That is why bindView resets colour and height on each bind instead of relying on
        // the inflated values.
        return GroupItem.class.hashCode();
    }

    @Override
    public void bindView(ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
        holder.binding.getRoot().setBackgroundColor(color);
        holder.binding.layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        protected ItemGroupBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_group;
    }
}
