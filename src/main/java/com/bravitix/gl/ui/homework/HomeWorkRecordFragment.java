/*
 * Lists published homework. loadData requests the published list, replaces the adapter contents
 * with one ItemRecord per entry and switches vsRecord between an empty view and the list. Loading
 * runs when the views are set up, on pull-to-refresh, and each time PublishEvent.UPDATE_PUBLISH_HW
 * emits. subscribe makes the event subscription and onDestroy releases it. Tapping a row opens the
 * published homework's details with its bean.
 */
package com.bravitix.gl.ui.homework;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bravitix.gl.CustomObserver;
import com.bravitix.gl.R;
import com.bravitix.gl.annotation.SignClickTrace;
import com.bravitix.gl.config.Constants;
import com.bravitix.gl.databinding.FragmentHwReleaseBinding;
import com.bravitix.gl.model.homework.PublishHwork;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.rxjava.PublishEvent;
import com.bravitix.gl.ui.Navigation;
import com.bravitix.gl.ui.base.BaseFragment;
import com.bravitix.gl.ui.homework.item.ItemRecord;
import com.bravitix.gl.util.HttpRequestConfig;
import com.bravitix.gl.util.ScreenUtil;
import com.bravitix.gl.view.MyDefaultItemAnimator;
import com.bravitix.gl.view.SpaceItemDecoration;
import com.bravitix.gl.view.refresh.MaterialRefreshLayout;
import com.bravitix.gl.view.refresh.MaterialRefreshListener;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 布置作业的历史记录
 */
public class HomeWorkRecordFragment extends BaseFragment {
    FragmentHwReleaseBinding mBind;
    FastItemAdapter adapter = new FastItemAdapter();
    private Subscription subscriber;

    @Override
    public void findViews(View view) {

        mBind = getBaseViewBinding();
        mBind.rvHomeWork.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a 10dp gap, converted to pixels, through SpaceItemDecoration.
        mBind.rvHomeWork.addItemDecoration(new SpaceItemDecoration(1, ScreenUtil.dip2px(10.0F), 0));
        mBind.rvHomeWork.setItemAnimator(new MyDefaultItemAnimator());
        mBind.rvHomeWork.setAdapter(adapter);
        loadData();
        mBind.refreshLayout.setIsOverLay(true);
        mBind.refreshLayout.setWaveShow(false);
        // Only pull-to-refresh is used; load-more is off, and each loadData call fetches the whole
        // list.
        mBind.refreshLayout.setLoadMore(false);
        mBind.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadData();
            }
        });
    }

    private void loadData() {
        List<ItemRecord> items = new ArrayList<>();
        HttpRequestConfig.getPublish().subscribe(new CustomObserver().setCallBack((CustomObserver.CallBack<ResponseData>) data -> {
            // The refresh indicator is stopped on each response, whether it succeeded or not.
            if (null != mBind.refreshLayout)
                mBind.refreshLayout.finishRefresh();
            // A failed code or a missing list leaves the adapter and vsRecord unchanged, so the
            // previous list stays on screen.
            if (data.code == Constants.REQ_SUCCESS_CODE && null != data.data && null != ((PublishHwork) data.data).getHomeworks()) {
                items.clear();
                List<PublishHwork.HomeWorksBean> beans = ((PublishHwork) data.data).getHomeworks();
                // Child 0 is shown for an empty list and child 1 for the list itself.
                mBind.vsRecord.setDisplayedChild(beans.isEmpty() ? 0 : 1);
                for (PublishHwork.HomeWorksBean bean : beans) {
                    items.add(new ItemRecord().withData(bean));
                }
                // set replaces all items, so a reload does not add duplicates.
                adapter.set(items);
                // The click listener is set again on each successful load; returning false leaves
                // the click unconsumed.
                adapter.withOnClickListener(new FastAdapter.OnClickListener() {
                    @SignClickTrace("")
                    @Override
                    public boolean onClick(View v, IAdapter adapter, IItem item, int position) {
                        ItemRecord itemRecord = (ItemRecord) item;
                        Navigation.startPublished(getActivity(), itemRecord.getBean());
                        return false;
                    }
                });
            }
        }));
    }

    @Override
    public void subscribe() {
        // Events are observed on the main thread because loadData updates views; the Subscription
        // is kept so onDestroy can release it.
        subscriber = PublishEvent.UPDATE_PUBLISH_HW.observeOn(AndroidSchedulers.mainThread()).subscribe(v -> loadData());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unsubscribe(subscriber);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_hw_release;
    }

    @Override
    public void initializeInjector() {

    }
}
