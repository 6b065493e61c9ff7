/*
 * Hosts the homework history screen: two fragments, drafts first and published second, sit in a
 * ViewPager whose tabs come from the linked TabLayout. Each tab gets a custom view inflated from
 * item_tab that shows the matching entry of titles. The selected-tab indicator is hidden by giving
 * it zero height.
 */
package com.bravitix.gl.ui.homework;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.bravitix.gl.R;
import com.bravitix.gl.databinding.ActivityHwRecordBinding;
import com.bravitix.gl.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 布置作业的录制history
 */
public class HomeWorkRecordActivity extends BaseActivity {
    ActivityHwRecordBinding mBind;
    private HomeWorkSaveFragment saveFragment;
    private HomeWorkRecordFragment recordFragment;
    /**
     * Order must match fragments: index 0 labels saveFragment and index 1 labels recordFragment.
     */
    private final String[] titles = {"暂存历史", "发布历史"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public View getStatusBarView() {
        return mBind.statusBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = getBaseViewBinding();
        mBind.setPresenter(new ViewPresenter());
        initViews();
    }

    private void initViews() {
        saveFragment = new HomeWorkSaveFragment();
        recordFragment = new HomeWorkRecordFragment();

        fragments.add(saveFragment);
        fragments.add(recordFragment);

        // Fragments are added in the order save, then record, which fixes the page order and so
        // the tab order.
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager(), fragments);
        mBind.viewPager.setAdapter(adapter);
        mBind.tablayout.setupWithViewPager(mBind.viewPager);
        mBind.tablayout.setSelectedTabIndicatorHeight(0);
        // Custom tab views are set after setupWithViewPager, because that call creates the tabs
        // from the adapter.
        setupTabIcons();
    }

    private void setupTabIcons() {
        // getTabAt(0) and getTabAt(1) need the adapter to provide two pages, or there is no tab to
        // customise.
        mBind.tablayout.getTabAt(0).setCustomView(getTabView(0));
        mBind.tablayout.getTabAt(1).setCustomView(getTabView(1));
    }

    /**
     * 返回自定义的布局
     */
    public View getTabView(int position) {
        View view = View.inflate(this, R.layout.item_tab, null);
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(titles[position]);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hw_record;
    }

    @Override
    public boolean needBarColor() {
        return true;
    }

    public class ViewPresenter {
        public void finish() {
            HomeWorkRecordActivity.this.finish();
        }
    }
}
