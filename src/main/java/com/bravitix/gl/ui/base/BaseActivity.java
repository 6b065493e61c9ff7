/*
 * Abstract base activity that subclasses fill in with a layout id, a status bar view and a
 * bar-colour hook. onCreate builds the Dagger component, then inflates the layout through data
 * binding and registers the activity with ActivityManagerUtils. It then looks up optional toolbar
 * views by id and applies the status bar settings. Toolbar and dialog helpers null-check those
 * views, so a layout without them simply ignores the calls. onResume rebuilds the ImmersionBar
 * each time, and onStart/onStop call the subscribe/unsubscribe hooks. Every touch event is copied
 * to registered listeners before normal dispatch.
 */
package com.bravitix.gl.ui.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.bravitix.gl.MyApplication;
import com.bravitix.gl.R;
import com.bravitix.gl.di.HasComponent;
import com.bravitix.gl.di.component.ActivityComponent;
import com.bravitix.gl.di.component.DaggerActivityComponent;
import com.bravitix.gl.di.module.ActivityModule;
import com.bravitix.gl.util.ActivityManagerUtils;
import com.bravitix.gl.util.SystemBarHelper;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;

import rx.Subscription;

public abstract class BaseActivity extends RxAppCompatActivity implements HasComponent<ActivityComponent> {

    /**
     * Built before super.onCreate, so it is already set when super.onCreate restores fragments
     * that may ask for it through getComponent.
     */
    private ActivityComponent mActivityComponent;
    /**
     * At most one dialog is tracked; each showProgress dismisses the one showing before replacing
     * it.
     */
    private MaterialDialog mProgressDialog;
    protected ViewDataBinding mDataBinding;
    private ImageView mBgTopIv,mToolbarLogo,mToolbarAdd;
    private TextView mToolbarTitle;
    private Toolbar mToolbar;
    private LinearLayout mToolbarRight;
    /**
     * setDark only acts on a change, so with this starting value setDark(false) does nothing.
     */
    private boolean mIsDark = false;//初始为白色的 Toolbar
    public String methodName;
    public ImmersionBar mImmersionBar;

    /**
     * 获取dataBinding
     */
    public <V extends ViewDataBinding> V getBaseViewBinding() {
        // Unchecked cast: the caller chooses the generated binding type, and a wrong choice throws
        // ClassCastException where the result is assigned.
        return (V) mDataBinding;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the component exists for anything that super.onCreate
        // restores.
        initializeInjector();
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this has to come ahead of
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        //加载当前的布局
        mDataBinding= DataBindingUtil.setContentView(this,getLayoutId());
        ActivityManagerUtils.getInstance().addActivity(this);
        /**
         * 初始化ToolBar
         */
        initToolbar();
        /**
         * 初始化状态栏
         */
        setStatusBar();
        setSystemBarColor();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh ImmersionBar is made on every resume and bound to the subclass's status bar view
        // when one is given.
        mImmersionBar = ImmersionBar.with(this);
        if(getStatusBarView() != null) {
            mImmersionBar.statusBarView(getStatusBarView());
        }
        Activity activity = ActivityManagerUtils.getInstance().getCurrentActivity();
        if (null != activity) {
            String activityName = activity.getLocalClassName();
            // Substring match on the local class name: any name containing one of these five
            // strings keeps the default font, and every other activity gets dark status bar text
            // with 0.2f as the second argument.
            if (!activityName.contains("MainActivity") && !activityName.contains("SplashActivity")
                    && !activityName.contains("MineActivity")&& !activityName.contains("PreviewVideoActivity")
                    &&!activityName.contains("LoginActivity"))
                mImmersionBar.statusBarDarkFont(true, 0.2f);
        }
        // init applies every setting chained above; nothing takes effect before it.
        mImmersionBar.flymeOSStatusBarFontColor(R.color.color_black).init();
    }

    public void  setSystemBarColor(){
        // The boolean result is discarded, so only the subclass's side effects matter.
        needBarColor();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManagerUtils.getInstance().finishActivity(this);
        unsubscribe(subscription);
        // Null if the activity is destroyed before its first onResume.
        if(mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    public void setDark(boolean isDark){
        // No change means no work, so repeated calls do not reset the navigation icon.
        if (isDark == mIsDark)
            return;
        mIsDark=isDark;
        // Both default getters return the same back drawable; a subclass must override them to get
        // different icons.
        int leftDrawableRes = mIsDark ? getLeftDarkRes() : getLeftLightRes();
        setLeftRes(leftDrawableRes);
    }

    public boolean isDark() {
        return mIsDark;
    }

    /**
     * 是否ToolBar居中显示
     */
    public boolean isCenterTitle() {
        return true;
    }

    public boolean isImmersiveStatusBar() {
        return false;
    }
    public float getImmersiveStatusBarAlpha(){
        // Yields 0.3f only for a dark toolbar below API 23 on a system that is neither MIUI 6+ nor
        // Flyme 4+; for example, dark on API 21 gives 0.3f, and dark on API 23 gives 0.0f.
        return ((isDark() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                && !SystemBarHelper.isMIUI6Later() && !SystemBarHelper.isFlyme4Later()
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) ? 0.3f : 0.0f;
    }
    protected void setStatusBar() {
        // Called once from onCreate, so a later setDark does not re-run this status bar setup.
        if (isDark() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        if (isImmersiveStatusBar()) {
            SystemBarHelper.immersiveStatusBar(this, getImmersiveStatusBarAlpha());
            // Adjusts the toolbar's height and padding for the status bar drawn behind it.
            if (mToolbar != null) {
                SystemBarHelper.setHeightAndPadding(this, mToolbar);
            }
        }
    }

    public Toolbar getToobar() {
        return mToolbar;
    }

    /**
     * 初始化 toolbar
     */
    public void initToolbar() {
        // Each lookup returns null when the layout lacks that id.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            // A dark toolbar gets black title text, otherwise white; the same rule is applied to
            // the centred title below.
            mToolbar.setTitleTextColor(isDark()? Color.BLACK:Color.WHITE);
            setSupportActionBar(mToolbar);
        }
        mToolbarLogo = (ImageView) findViewById(R.id.toolbar_logo);
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        mToolbarRight = (LinearLayout) findViewById(R.id.toolbar_right);
        mToolbarAdd = (ImageView) findViewById(R.id.iv_add_manager);
        if (mToolbarTitle != null) {
            mToolbarTitle.setTextColor(isDark() ? Color.BLACK : Color.WHITE);
        }
        mBgTopIv= (ImageView) findViewById(R.id.bg_top_image);
        // Starts with an empty title.
        setActionBarTitle("");
    }

    public void setTopBgImageRes(int drawableId){
        if (mBgTopIv!=null){
            // Glide ties the image load to this activity's lifecycle.
            Glide.with(this).load(drawableId).into(mBgTopIv);
        }
    }

    public void setShowRight(boolean isShowRight){
        if (mToolbarRight!=null){
            mToolbarRight.setVisibility(isShowRight?View.VISIBLE:View.GONE);
        }
    }
    public void setShowAdd(boolean isShowAdd){
        if (mToolbarAdd!=null){
            mToolbarAdd.setVisibility(isShowAdd?View.VISIBLE:View.GONE);
        }
    }

    public void setTopBgImageUrl(String url){
        if (mBgTopIv!=null){
            Glide.with(this).load(url).into(mBgTopIv);
        }
    }

    public void setActionBarBgColor(int resId){
        if (mToolbar!=null){
            mToolbar.setBackgroundColor(resId);
        }
    }

    public ImageView getBgImage(){
        return mBgTopIv;
    }

    /**
     * 设置toolbar是否显示
     */
    public void setToobarShow(boolean isShow){
        if (mToolbar!=null){
            mToolbar.setVisibility(isShow?View.VISIBLE:View.GONE);
        }
    }

    public void setActionBarTitle(@StringRes int titleId) {
        setActionBarTitle(getString(titleId));
    }
    public void setActionBarTitle(String title) {
        // A centred title uses the custom TextView and hides the action bar's own title; otherwise
        // the action bar title is set.
        if (this.isCenterTitle() && mToolbarTitle != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);//隐藏默认标题
            mToolbarTitle.setText(title);
        } else if (mToolbar != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void setActionBarLogo(@DrawableRes int drawableId) {
        if (this.isCenterTitle() && mToolbarLogo != null) {
            // Hides the action bar logo so only the centred ImageView shows it.
            getSupportActionBar().setDisplayUseLogoEnabled(false);//隐藏默认Logo
            mToolbarLogo.setImageResource(drawableId);
        } else if (mToolbar != null) {
            mToolbar.setLogo(drawableId);
        }
    }
    public void setLeftRes(@DrawableRes int drawableRes) {
        if (mToolbar != null) {
            // -1 means clear the navigation icon rather than load a drawable.
            if (drawableRes == -1) {
                mToolbar.setNavigationIcon(null);
            } else {
                mToolbar.setNavigationIcon(drawableRes);
            }
        }
    }

    public int getLeftDarkRes() {
        return R.drawable.ic_back;
    }
    public int getLeftLightRes() {
        return R.drawable.ic_back;
    }
    /**
     * 为Toolbar设置左边事件
     */
    public void setLeftOnclick(View.OnClickListener listener) {
        // Both branches pick ic_back, so the icon is the same whatever isDark returns.
        setLeftOnclick(isDark() ? R.drawable.ic_back : R.drawable.ic_back, listener);
    }

    public void setLeftOnclick(@DrawableRes int DrawableId, View.OnClickListener listener) {
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(DrawableId);
            mToolbar.setNavigationOnClickListener(listener);
        }
    }
    public void setRightOnclick(View.OnClickListener listener) {
        if (mToolbarRight != null) {
            // The same listener goes to both the right-hand container and the add icon.
            mToolbarRight.setOnClickListener(listener);
        }
        if (mToolbarAdd!=null){
            mToolbarAdd.setOnClickListener(listener);
        }
    }
    public void setActionBarVisibility(int visibility) {
        if (mToolbar != null) {
            mToolbar.setVisibility(visibility);
        }
    }

    public void showProgress(String message) {
        if (mProgressDialog != null&&mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if(this!=null) {
            // Plain content dialog with no progress indicator; the other overload adds an
            // indeterminate spinner through progress(true, 0).
            mProgressDialog = new MaterialDialog.Builder(this).content(message).show();
        }
    }

    public void showProgress(String message, boolean isCancelable) {
        if (mProgressDialog != null&&mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = new MaterialDialog.Builder(this).content(message).progress(true, 0).cancelable(isCancelable).show();
    }

    public void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Cleared so later calls see no dialog to dismiss.
            mProgressDialog = null;
        }
    }

    public void showToast(int id) {
        Toast.makeText(this, getString(id), Toast.LENGTH_SHORT).show();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private Subscription subscription;
    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unsubscribe in onStop, so subclasses can hold subscriptions only while the
        // activity is visible.
        subscribe();
    }

    public void subscribe(){}

    @Override
    protected void onStop() {
        super.onStop();
        unsubscribe();
    }

    public void unsubscribe() {
    }

    public void unsubscribe(Subscription... subscriptions) {
        // Null entries are skipped; an empty call does nothing.
        for (Subscription subscription : subscriptions) {
            if (subscription != null) subscription.unsubscribe();
        }
    }

    /**
     * 获取布局Id
     */
    public abstract int getLayoutId();

    /**
     * 状态栏对应的View
     */
    public abstract View getStatusBarView();
    /**
     * 当顶部和底部需要颜色的时候
     */
    public abstract boolean needBarColor();

    /**
     * Injector
     */
    private void initializeInjector() {
        // Depends on the application-level repository component, which MyApplication must have
        // built before any activity is created.
        this.mActivityComponent = DaggerActivityComponent.builder()
                .activityModule(getActivityModule())
                .repositoryComponent(MyApplication.getInstance().getRepositoryComponent())
                .build();
    }

    /**
     * Subclasses may override this to supply a different module to the component.
     */
    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    public ActivityComponent getComponent() {
        return mActivityComponent;
    }
    public Fragment getCurrentFragment() {
        // The fragment now in R.id.container, or null if the layout has no such container or it is
        // empty.
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Kept in registration order; duplicates are allowed, and remove takes out only the first
     * match.
     */
    private ArrayList<MyTouchListener> myTouchListeners = new ArrayList<MyTouchListener>();

    // 注册触摸事件监听
    public void registerMyTouchListener(MyTouchListener listener) {
        myTouchListeners.add(listener);
    }

    // 取消注册触摸事件监听
    public void unRegisterMyTouchListener(MyTouchListener listener) {
        myTouchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners see every event first and cannot stop it; registering or unregistering from
        // inside onTouchEvent would break this loop with ConcurrentModificationException.
        for (MyTouchListener listener : myTouchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
    // 声明自定义的触摸事件的接口
    public interface MyTouchListener {
        public void onTouchEvent(MotionEvent ev);
    }
}
