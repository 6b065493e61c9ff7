/*
 * Profile screen for the signed-in teacher. It shows the cached name and avatar at once, then
 * refreshes them from the server, and lets the user rename, replace the avatar, open the password
 * or about screens, or log out. An avatar change runs from the image selector to onSelected, then
 * getQiNiuInfo for an upload token and key, then update2QiNiu for the Qiniu upload, then
 * updateInfo to save to the server. The fields name, gender and url are shared by these steps:
 * getUserInfo fills them, ok and the upload change them, and updateInfo sends all three together.
 */
package com.bravitix.gl.ui.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bravitix.gl.CustomObserver;
import com.bravitix.gl.R;
import com.bravitix.gl.annotation.SignClickTrace;
import com.bravitix.gl.config.ConfigManager;
import com.bravitix.gl.config.Constants;
import com.bravitix.gl.databinding.ActivityMineBinding;
import com.bravitix.gl.model.punch.QiNiuBean;
import com.bravitix.gl.model.user.PersonBean;
import com.bravitix.gl.repository.net.ResponseData;
import com.bravitix.gl.rxjava.PublishEvent;
import com.bravitix.gl.ui.Navigation;
import com.bravitix.gl.ui.base.BaseActivity;
import com.bravitix.gl.ui.login.LoginActivity;
import com.bravitix.gl.util.ActivityManagerUtils;
import com.bravitix.gl.util.AlertDialogUtil;
import com.bravitix.gl.util.BitmapUtils;
import com.bravitix.gl.util.HttpRequestConfig;
import com.bravitix.gl.util.StringUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.socks.library.KLog;

import java.io.File;

public class MineActivity extends BaseActivity implements ImageSelectorHelper.ImageSelectorCallBack {

    ActivityMineBinding mBind;
    private ImageSelectorHelper imageSelectorHelper;
    /**
     * Full avatar address built from the cached key. getUserInfo compares the server value with it
     * to skip reloading the same picture.
     */
    private String headerUrl;
    private String name;
    private String teacherName;
    /**
     * Avatar value sent by updateInfo. It holds the server's head_img_url at first, then the
     * stored key after an upload or after updateInfo strips it.
     */
    private String url;
    /**
     * Sent back unchanged with every update; it stays 0 until getUserInfo succeeds.
     */
    private int gender;
    private UploadManager uploadManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        mBind = getBaseViewBinding();
        mBind.setPresenter(new ViewPresenter());
        initViews();
        // The fetch starts after initViews, so cached values show first and the response replaces
        // them only where they differ.
        getUserInfo();
        initQiNiu();
    }

    private void initViews() {
        imageSelectorHelper = new ImageSelectorHelper(this, this);
        imageSelectorHelper.setImageSelectorCallBack(this);
        // A stored 0 (or no value) means no password yet, so the label offers to add one; any
        // other value offers a reset.
        mBind.tvPaw.setText(ConfigManager.getInt("password_is_set",0) ==0?"添加密码":"重置密码");
        mBind.tvVersion.setText("版本号:" + StringUtils.getVersionName(this) );
        // The cache keeps only the key after the last '/', so the address prefix is put back here.
        headerUrl = "http://pic-cdn.example/"+ConfigManager.getString("teacher_url");
        teacherName = ConfigManager.getString("teacher_name");
        mBind.tvName.setText(teacherName);
        mBind.etName.setText(teacherName);
        RequestOptions options = new RequestOptions();
        // Placeholder and error both use ic_head, so an empty or broken key still shows the
        // default head.
        options.centerCrop().priority(Priority.NORMAL).placeholder(R.drawable.ic_head).error(R.drawable.ic_head).dontAnimate();
        Glide.with(this).load(headerUrl).apply(options).into(mBind.ivHead);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-read each time the activity returns to the front, so a change to password_is_set made
        // while away shows up.
        mBind.tvPaw.setText(ConfigManager.getInt("password_is_set",0) ==0?"添加密码":"重置密码");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the image helper; onSelected is the callback registered with it
        // in initViews.
        imageSelectorHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSelected(Bitmap bm, File file) {
        showProgress("正在上传图片");
        // The picked file is reloaded and compressed with the value 100F. This compressed bitmap,
        // not bm, is what gets uploaded; bm only feeds the size log below.
        Bitmap newBitmap = BitmapUtils.compressBitmap(BitmapUtils.loadBitmap(file.getAbsolutePath()), 100F);
        byte[] originalBytes= BitmapUtils.Bitmap2Bytes(bm);
        byte[] compressedBytes=BitmapUtils.Bitmap2Bytes(newBitmap);
        System.out.println("大小="+originalBytes.length+"--"+compressedBytes.length);
        getQiNiuInfo(newBitmap);
    }

    /**
     * 初始化七牛配置
     */
    private void initQiNiu() {
        // With these settings an image under 1 MiB goes in one request, while a 1.5 MiB one goes
        // in three 512 KiB chunks.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时
                .zone(FixedZone.zone2)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        uploadManager = new UploadManager(config);
    }

    private void getQiNiuInfo(Bitmap bitmap) {
        // Asks the server for an upload token and object key. On a non-success code or empty data
        // nothing further happens and the bitmap is dropped.
        HttpRequestConfig.getQiNiuInfo().subscribe(new CustomObserver().setCallBack((CustomObserver.CallBack<ResponseData>) data -> {
            if (data.code==Constants.REQ_SUCCESS_CODE){
                if (data.data!=null){
                    update2QiNiu(((QiNiuBean)data.data).getToken(),((QiNiuBean)data.data).getKey(),bitmap);
                }
            }
        }));
    }

    private void update2QiNiu(String token,String key,Bitmap bitmap) {
        byte[] bytes= BitmapUtils.Bitmap2Bytes(bitmap);
        // On success storedKey becomes url and is sent with the current name and gender. The view
        // shows the local bitmap rather than reloading it.
        uploadManager.put(bytes, key, token, (storedKey, info, res) -> {
            KLog.d(storedKey +"\n" +info+"\n"+String.valueOf(res));
            if (info.isOK()){
                url = storedKey;
                updateInfo();
                mBind.ivHead.setImageBitmap(bitmap);
            }else {
                showToast("上传失败,请重试");
            }

        }, null);
    }

    private void getUserInfo() {
        // Runs at start and again after a failed update, so the fields, cache and view return to
        // the server's values.
        HttpRequestConfig.getPersonInfo().subscribe(new CustomObserver().setCallBack((CustomObserver.CallBack<ResponseData>) data -> {
            if (data.code==Constants.REQ_SUCCESS_CODE){
                if (data.data!=null){
                    name = ((PersonBean) data.data).getName();
                    gender = ((PersonBean) data.data).getGender();
                    url = ((PersonBean) data.data).getHead_img_url();
                    String headImgUrl = ((PersonBean) data.data).getHead_img_url();
                    // Keeps the text after the last '/'. With no '/', lastIndexOf gives -1 and the
                    // whole string is kept. No avatar (null) is stored as "".
                    ConfigManager.putString("teacher_url",headImgUrl == null ? "" : headImgUrl.substring(headImgUrl.lastIndexOf("/")+1));
                    ConfigManager.putString("teacher_name",name);
                    // Compared with the name shown, which a rejected rename may have changed.
                    if (!TextUtils.isEmpty(name)){
                        if (!name.equals(mBind.tvName.getText().toString())){
                            mBind.tvName.setText(name);
                            mBind.etName.setText(name);
                        }
                    }
                    // url is head_img_url as the server gives it. If it equals headerUrl, the
                    // image loaded in initViews is kept; otherwise the server image loads at HIGH
                    // priority.
                    if (!TextUtils.isEmpty(url)){
                        if (!url.equals(headerUrl)){
                            KLog.d(url+"\n"+headerUrl);
                            RequestOptions options = new RequestOptions();
                            options.centerCrop().priority(Priority.HIGH).placeholder(R.drawable.ic_head).error(R.drawable.ic_head).dontAnimate();
                            Glide.with(this).load(url).apply(options).into(mBind.ivHead);
                        }
                    }
                }
            }
        }));
    }

    /**
     * Sends name, gender and avatar key to the server, then leaves edit mode whatever the result.
     */
    private void updateInfo(){
        // Before the profile has answered, or after it failed, the cached avatar key is sent.
        if (url == null) {
            url = ConfigManager.getString("teacher_url");
        }
        // Only the text after the last '/' is sent: a/b/k.png becomes k.png, and a bare key passes
        // through unchanged because lastIndexOf gives -1.
        int start = url.lastIndexOf("/");
         url = url.substring(start+1);
        HttpRequestConfig.updatePersonInfo(name, gender,url).subscribe(new CustomObserver().setCallBack((CustomObserver.CallBack<ResponseData>) data -> {
             // Only success writes the cache and notifies UPDATE_USER_INFO subscribers. A failure
             // reloads the profile instead, which undoes local changes.
             if (data.code==Constants.REQ_SUCCESS_CODE){
                 showToast("修改成功");
                 ConfigManager.putString("teacher_url",url);
                 ConfigManager.putString("teacher_name",name);
                 PublishEvent.UPDATE_USER_INFO.onNext(null);
             }else {
                 showToast("修改失败");
                 getUserInfo();
             }
            // Both branches reverse what edit() did, showing the label again and hiding the edit
            // box.
            mBind.tvName.setVisibility(View.VISIBLE);
            mBind.rlEdit.setVisibility(View.VISIBLE);
            mBind.rlContainer.setVisibility(View.GONE);
        }));
    }

    /**
     * The logout request goes out only after the user confirms. Local state changes only on a
     * success code: the login flag is cleared, login opens, and finishOtherActivity is called with
     * LoginActivity.class.
     */
    private void doLogout(){
        new AlertDialogUtil().showDialog(this, "确认退出账号?", new AlertDialogUtil.positiveListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                super.onClick(dialog, which);
                HttpRequestConfig.logout().subscribe(new CustomObserver().setCallBack((CustomObserver.CallBack<ResponseData>) data -> {
                    if (data.code==Constants.REQ_SUCCESS_CODE){
                        MineActivity.this.showToast("退出成功");
                        ConfigManager.putBoolean("isLogin",false);
                        ConfigManager.putString("teacher_url","null");
                        Navigation.startLogin(MineActivity.this);
                        ActivityManagerUtils.getInstance().finishOtherActivity(LoginActivity.class);
                    }
                }));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    public View getStatusBarView() {
        // No status bar view and needBarColor false, unlike the other screens here.
        return null;
    }

    @Override
    public boolean needBarColor() {
        return false;
    }

    public class ViewPresenter{
        @SignClickTrace("")
        public void addPaw(){
            Navigation.startPawUpdate(MineActivity.this);
        }

        @SignClickTrace("")
        public void about(){
            Navigation.starAboutUs(MineActivity.this);
        }

        @SignClickTrace("")
        public void logout(){
            doLogout();
        }

        @SignClickTrace("")
        public void head(){
            imageSelectorHelper.showImageSelector();
        }

        @SignClickTrace("")
        public void finish(){
            MineActivity.this.finish();
        }

        /**
         * Enters edit mode; updateInfo switches back when the server answers.
         */
        @SignClickTrace("")
        public void edit(){
            mBind.tvName.setVisibility(View.INVISIBLE);
            mBind.rlEdit.setVisibility(View.INVISIBLE);
            mBind.rlContainer.setVisibility(View.VISIBLE);
        }

        @SignClickTrace("")
        public void ok(){
            // The text is taken as typed, without trimming, so an empty name passes the length
            // check.
            name = mBind.etName.getText().toString();
            // A 7-character name is refused with a toast and nothing is sent. Six or fewer update
            // the label first and then the server.
            if (name.length()>6){
                showToast("最多输入6个字符");
            }else {
                mBind.tvName.setText(name);
                updateInfo();
            }
        }

    }
}
