/*
 * Shows a paged list of saved, not yet published homework and lets the user open, delete or
 * publish each entry. loadData fetches a page of LENGTH rows starting at offset. doRefresh
 * replaces the shared items list and doLoadMore appends to it, and both hand the list to the
 * adapter through setData. Tapping a row records its position in updatePosition before opening the
 * edit screen, and the UPDATE_UNPUBLISH_HW event later patches the row at that position. Delete
 * and publish events first ask for confirmation and then call the server. On success they drop the
 * item and switch vsSave to its empty child once nothing is left.
 */
package com.bravitix.gl.ui.homework;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.bravitix.gl.CustomObserver;
import com.bravitix.gl.R;
import com.bravitix.gl.annotation.SignClickTrace;
import com.bravitix.gl.config.Constants;
import com.bravitix.gl.databinding.FragmentHomeWorkBinding;
import com.bravitix.gl.model.homework.UnPublishHwork;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.rxjava.PublishEvent;
import com.bravitix.gl.ui.Navigation;
import com.bravitix.gl.ui.base.BaseFragment;
import com.bravitix.gl.ui.homework.item.ItemSave;
import com.bravitix.gl.util.AlertDialogUtil;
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
import rx.functions.Action1;

public class HomeWorkSaveFragment extends BaseFragment {
    /**
     * Backs the list. It is refilled from items with set or setNewList, and only the update event
     * edits a single row in place.
     */
    FastItemAdapter adapter = new FastItemAdapter();

    FragmentHomeWorkBinding mBind;

    /**
     * Page size sent with every request.
     */
    private static final int LENGTH = 10;
    /**
     * Rows currently shown, in the same order as the adapter, so publish and delete can remove one
     * item and push the whole list again.
     */
    List<ItemSave> items = new ArrayList<>();
    /**
     * The three event subscriptions are created in subscribe and released together in onDestroy.
     */
    private Subscription subsDelete;
    private Subscription subPublish;
    private Subscription subUpdate;
    /**
     * Adapter position of the last tapped row. The update event writes the edited fields into
     * whichever row sits at this position when the event arrives.
     */
    private int updatePosition;
    /**
     * Count of server rows already requested, including rows filtered out for an empty class id
     * string. A refresh resets it to 0 and each successful page adds its raw size, so after pages
     * of 10 and 4 rows the next load asks from 14.
     */
    private int offset = 0;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_home_work;
    }

    @Override
    public void initializeInjector() {

    }

    @Override
    public void findViews(View parent) {
        mBind = getBaseViewBinding();
        mBind.rvHomeWork.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBind.rvHomeWork.addItemDecoration(new SpaceItemDecoration(1, ScreenUtil.dip2px(10), 0));
        mBind.rvHomeWork.setItemAnimator(new MyDefaultItemAnimator());
        mBind.rvHomeWork.setAdapter(adapter);

        // Loads the first page as soon as the list is wired to its adapter.
        loadData(LoadStyle.REFRESH);

        mBind.refreshLayout.setIsOverLay(true);
        mBind.refreshLayout.setWaveShow(false);
        // Enables pull-up loading, which routes to onRefreshLoadMore.
        mBind.refreshLayout.setLoadMore(true);
        mBind.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadData(LoadStyle.REFRESH);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadData(LoadStyle.LOAD_MORE);
            }

        });

    }

    public enum LoadStyle {
        REFRESH,//刷新
        LOAD_MORE,//加载更多
        LOAD_DATA;//加载数据
    }

    /**
     * Requests LENGTH rows from offset. Only a success code with a non-null homework list reaches
     * the merge step; any other response changes nothing here.
     */
    public void loadData(final LoadStyle style) {
        if (style == LoadStyle.REFRESH){
            offset=0;
        }
        HttpRequestConfig.getUnPublish(offset, LENGTH)
                .subscribe(new CustomObserver<UnPublishHwork>().setCallBack(new CustomObserver.CallBack<ResponseData<UnPublishHwork>>() {
                    @Override
                    public void _onNext(ResponseData<UnPublishHwork> data) {
                        if (data.code == Constants.REQ_SUCCESS_CODE && data.data != null && data.data.getHomeworks() != null) {
                            List<UnPublishHwork.HomeworksBean> homeworks = data.data.getHomeworks();
                            // Child 1 is the empty state, shown only when a refresh returns no
                            // rows. A load-more that returns nothing keeps child 0, the list,
                            // visible.
                            mBind.vsSave.setDisplayedChild(style == LoadStyle.REFRESH && homeworks.isEmpty() ? 1 : 0);
                            if (style == LoadStyle.REFRESH) {
                                doRefresh(homeworks);
                            }else if (style == LoadStyle.LOAD_MORE){
                                doLoadMore(homeworks);
                            }
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all three event subscriptions set up in subscribe.
        unsubscribe(subsDelete,subPublish,subUpdate);
    }

    /**
     * Rebuilds items from scratch. Beans with an empty class id string are skipped but still
     * counted in offset, so the next page starts after every row the server sent.
     */
    private void doRefresh(List<UnPublishHwork.HomeworksBean> list) {
        items.clear();
        List<ItemSave> pageItems = new ArrayList<>();
        for (UnPublishHwork.HomeworksBean bean : list) {
            if (!TextUtils.isEmpty(bean.getClass_id_string()))
                pageItems.add(new ItemSave().withData(bean));
        }
        offset+=list.size();
        items.addAll(pageItems);
        setData();
        if (mBind.refreshLayout != null) {
            mBind.refreshLayout.finishRefresh();
        }
    }

    private void doLoadMore(List<UnPublishHwork.HomeworksBean> list) {
        // The load-more indicator is stopped first, so it also stops when an empty page makes the
        // method return early.
        if (mBind.refreshLayout != null) {
            mBind.refreshLayout.finishRefreshLoadMore();
        }
        if (list == null || list.isEmpty())
            return;
        for (UnPublishHwork.HomeworksBean bean : list) {
            if (!TextUtils.isEmpty(bean.getClass_id_string()))
                items.add(new ItemSave().withData(bean));
        }
        offset+=list.size();
        setData();
    }

    /**
     * Pushes the whole items list into the adapter and attaches the click listener again on every
     * call.
     */
    private void setData() {
        adapter.set(items);
        adapter.withOnClickListener(new FastAdapter.OnClickListener() {
            @SignClickTrace("")
            @Override
            public boolean onClick(View v, IAdapter adapter, IItem item, int position) {
                // Remembered so the UPDATE_UNPUBLISH_HW handler knows which row to patch after the
                // edit screen sends its changes.
                updatePosition=position;
                final ItemSave itemSave= (ItemSave) item;
                Navigation.startUnPublished(getActivity(), itemSave.getBean());
                // Returning false leaves the click unconsumed for the adapter's other handling.
                return false;
            }
        });
    }

    /**
     * Listens on three app-wide event streams. Each is observed on the main thread because the
     * handlers show dialogs or touch the adapter.
     */
    @Override
    public void subscribe() {
        subsDelete = PublishEvent.DELETE_UNPUBLISH.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ItemSave>() {
            @Override
            public void call(final ItemSave itemSave) {
                // The delete request is sent only from the dialog's positive button.
                AlertDialogUtil dialogUtil = new AlertDialogUtil();
                dialogUtil.showDialog(getActivity(), "是否删除该暂存作业", new AlertDialogUtil.positiveListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        super.onClick(dialog, which);
                        delete(itemSave);
                    }
                });
            }
        });

        subPublish = PublishEvent.PUBLISH_HOME_WORK.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ItemSave>() {
            @Override
            public void call(final ItemSave itemSave) {
                // Publishing likewise waits for the positive button of a confirmation dialog.
                AlertDialogUtil dialogUtil = new AlertDialogUtil();
                dialogUtil.showDialog(getActivity(), "是否发布该暂存作业", new AlertDialogUtil.positiveListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        super.onClick(dialog, which);
                        publish(itemSave);
                    }
                });
            }
        });

        subUpdate=PublishEvent.UPDATE_UNPUBLISH_HW.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<UpdateBean>() {
            @Override
            public void call(UpdateBean updateBean) {
                // The row is found by position, not by identity, so updatePosition must still
                // point at the edited item.
                ItemSave itemSave= (ItemSave) adapter.getAdapterItem(updatePosition);
                UnPublishHwork.HomeworksBean bean = itemSave.getBean();
                // Only the class ids, content and title are copied. The bean is then bound to the
                // item again and set back at the same position.
                bean.setClass_id_string(updateBean.getClass_id_string());
                bean.setContent(updateBean.getContent());
                bean.setTitle(updateBean.getTitle());
                adapter.set(updatePosition,itemSave.withData(bean));
            }
        });
    }

    /**
     * On success this removes the item from items and reloads the adapter. It shows the empty
     * child when no rows remain and emits UPDATE_PUBLISH_HW with a null payload as a bare signal.
     */
    private void publish(final ItemSave itemSave) {
        HttpRequestConfig.publishHomework(itemSave.getBean().getId())
                .subscribe(new CustomObserver().setCallBack(new CustomObserver.CallBack<ResponseData>() {
                    @Override
                    public void _onNext(ResponseData data) {
                        if (data.code == Constants.REQ_SUCCESS_CODE) {
                            showToast("发布成功");
                            items.remove(itemSave);
                            adapter.setNewList(items);
                            mBind.vsSave.setDisplayedChild(adapter.getAdapterItemCount() == 0 ? 1 : 0);
                            PublishEvent.UPDATE_PUBLISH_HW.onNext(null);
                        }
                    }
                }));
    }

    /**
     * Same flow as publish on success, except that no event is emitted.
     */
    private void delete(final ItemSave itemSave) {
        HttpRequestConfig.deleteHomework(itemSave.getBean().getId())
                .subscribe(new CustomObserver().setCallBack(new CustomObserver.CallBack<ResponseData>() {
                    @Override
                    public void _onNext(ResponseData data) {
                        if (data.code == Constants.REQ_SUCCESS_CODE) {
                            showToast("删除成功");
                            items.remove(itemSave);
                            adapter.setNewList(items);
                            mBind.vsSave.setDisplayedChild(adapter.getAdapterItemCount() == 0 ? 1 : 0);
                        }
                    }
                }));
    }
}
