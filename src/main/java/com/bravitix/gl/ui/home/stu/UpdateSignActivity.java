/*
 * Shows a list of rows in which tapping a row's button toggles its isUpdate flag and removes it
 * from the list. A select-all action marks every remaining row and reveals tvSign. initData fills
 * the shared items list and installs the click hook; the hook and chooseAll both work on that
 * list. The hook keeps items and the adapter the same size, and chooseAll relies on that.
 */
package com.bravitix.gl.ui.home.stu;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravitix.gl.R;
import com.bravitix.gl.databinding.ActivityUpdateSignBinding;
import com.bravitix.gl.db.StuBeanModel;
import com.bravitix.gl.ui.base.BaseActivity;
import com.bravitix.gl.ui.home.stu.item.SignUpdateItem;
import com.bravitix.gl.util.ScreenUtil;
import com.bravitix.gl.view.MyDefaultItemAnimator;
import com.bravitix.gl.view.SpaceItemDecoration;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import java.util.ArrayList;
import java.util.List;

/**
 * 补签
 */
public class UpdateSignActivity extends BaseActivity {

    ActivityUpdateSignBinding mBind;
    FastItemAdapter adapter = new FastItemAdapter();
    /**
     * Backing list shared with the adapter; the click hook removes rows from it and resets the
     * adapter to it.
     */
    List<SignUpdateItem> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_sign;
    }

    @Override
    public View getStatusBarView() {
        // Returns no status bar view, while needBarColor still asks for bar colouring.
        return null;
    }

    @Override
    public boolean needBarColor() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = getBaseViewBinding();
        mBind.rvUpdate.setLayoutManager(new LinearLayoutManager(this));
        // Lets the list scroll together with a parent scrolling container rather than on its own.
        mBind.rvUpdate.setNestedScrollingEnabled(false);
        mBind.rvUpdate.setItemAnimator(new MyDefaultItemAnimator());
        mBind.rvUpdate.addItemDecoration(new SpaceItemDecoration(LinearLayoutManager.VERTICAL, ScreenUtil.dip2px(15), Color.TRANSPARENT));
        mBind.rvUpdate.setAdapter(adapter);
        initData();

        mBind.setPresenter(new ViewPresenter());
    }


    /**
     * This builds 20 rows, each with an empty student and every flag cleared. items is the list
     * the click hook and chooseAll work on.
     */
    private void initData() {
        for (int i = 0; i < 20; i++) {
            SignUpdateItem item = new SignUpdateItem().withData(new StuBeanModel());
            item.setSelect(false);
            item.setChooseAll(false);
            item.setUpdate(false);
            items.add(item);
        }
        adapter.set(items);


        adapter.withItemEvent(new ClickEventHook<SignUpdateItem>() {

            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof SignUpdateItem.ViewHolder) {
                    return ((SignUpdateItem.ViewHolder) viewHolder).mBind.tvUpdateSign;
                }
                return null;
            }

            @Override
            public void onClick(View view, int position, FastAdapter<SignUpdateItem> fastAdapter, SignUpdateItem item) {
                // Sets the view's selected state to the value isUpdate is about to take, so the
                // two stay in step.
                view.setSelected(!item.isUpdate);
                item.isUpdate = !item.isUpdate;
                // The tapped row is dropped and the adapter reset to the shortened list, keeping
                // adapter count equal to items size.
                items.remove(item);
                adapter.set(items);
            }
        });
    }

    public class ViewPresenter {

        public void finish() {
            UpdateSignActivity.this.finish();
        }

        public void chooseAll() {
            // Indexes items by the adapter's count, which is safe only while the two sizes match.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                SignUpdateItem item = items.get(i);
                item.setSelect(true);
                item.setChooseAll(true);
            }
            // One full refresh redraws every row with its new flags; then tvSign becomes visible.
            adapter.notifyAdapterDataSetChanged();
            mBind.tvSign.setVisibility(View.VISIBLE);
        }
    }
}
