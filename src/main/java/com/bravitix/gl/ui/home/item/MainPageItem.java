/*
 * Renders one of four home-screen tiles in a FastAdapter list and opens the matching feature
 * screen when the tile is tapped. withData stores the tile index before binding. bindView sizes
 * the tile from the screen width, chooses the title, background and icon for that index, and
 * attaches a listener that switches on the same index to pick the Navigation call.
 */
package com.bravitix.gl.ui.home.item;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bravitix.gl.MyApplication;
import com.bravitix.gl.R;
import com.bravitix.gl.annotation.SignClickTrace;
import com.bravitix.gl.databinding.ItemMainPageBinding;
import com.bravitix.gl.ui.Navigation;
import com.bravitix.gl.util.ActivityManagerUtils;
import com.bravitix.gl.util.ScreenUtil;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class MainPageItem extends AbstractItem<MainPageItem, MainPageItem.ViewHolder> {

    /**
     * Tile index set by withData. Both switches in bindView branch on it, and the click listener
     * reads it when tapped, not when bound.
     */
    private int position;

    @Override
    public int getType() {
        // Every instance returns 0, so all tiles share one view type.
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_main_page;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        ViewGroup.LayoutParams params = holder.mBind.pllContainer.getLayoutParams();
        // Width and height are both fractions of the screen width, so the tile keeps its
        // proportions on any device. On a 1080 px wide screen this gives 496 by 518 px, since the
        // int cast truncates 496.8 and 518.4.
        params.width = (int) (ScreenUtil.getScreenWidth(MyApplication.getInstance()) * 0.46);
        params.height = (int) (ScreenUtil.getScreenWidth(MyApplication.getInstance()) * 0.48);
        holder.mBind.pllContainer.setLayoutParams(params);
        String title = "";
        int iconId = -1;
        int bgId = -1;
        // Only indexes 0 to 3 are handled; any other value leaves the empty title and the -1
        // resource ids.
        switch (position) {
            case 0:
                title = "学生签到";
                bgId = R.drawable.ic_image1;
                iconId = R.drawable.ic_icon1;
                break;
            case 1:
                title = "学生管理";
                iconId = R.drawable.ic_icon2;
                bgId = R.drawable.ic_image2;
                break;
            case 2:
                title = "课业管理";
                iconId = R.drawable.ic_icon3;
                bgId = R.drawable.ic_image3;
                break;
            case 3:
                title = "视频监控";
                iconId = R.drawable.ic_icon4;
                bgId = R.drawable.ic_image4;
                break;
        }
        holder.mBind.tvTitle.setText(title);
        holder.mBind.ivBg.setBackgroundResource(bgId);
        Drawable drawable = MyApplication.getInstance().getResources().getDrawable(iconId);

        // setCompoundDrawables draws nothing unless the drawable has bounds. The icon therefore
        // gets a square side of 4% of the screen width, which is 43 px on a 1080 px screen.
        int length = (int) (ScreenUtil.getScreenWidth(MyApplication.getInstance()) * 0.04);
        drawable.setBounds(0, 0, length, length);
        holder.mBind.tvTitle.setCompoundDrawables(drawable, null, null, null);
        holder.mBind.pllContainer.setOnClickListener(new View.OnClickListener() {
            @SignClickTrace("进入各个功能")
            @Override
            public void onClick(View v) {
                // The current activity from ActivityManagerUtils is the launch context; when it is
                // null the tap does nothing.
                Activity activity = ActivityManagerUtils.getInstance().getCurrentActivity();
                if (activity != null) {
                    switch (position) {
                        case 0:
                            Navigation.startSignIn(activity);
                            break;
                        case 1:
                            Navigation.startStuManager(activity);
                            break;
                        case 2:
                            Navigation.startHwManager(activity);
                            break;
                        case 3:
                            Navigation.startMonitorActivity(activity);
                            break;
                    }
                }
            }
        });
    }

    public MainPageItem withData(int position) {
        this.position = position;
        return this;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        ItemMainPageBinding mBind;

        public ViewHolder(View itemView) {
            super(itemView);
            mBind = DataBindingUtil.bind(itemView);
        }
    }
}
