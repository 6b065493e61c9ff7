/*
 * Static helpers that open the app's screens and system actions. Each screen helper builds an
 * explicit Intent for one activity, adds extras under fixed keys that the target activity has to
 * read, and passes the Intent to startActivityAnim. startActivityAnim adds the new-task flag when
 * the context is not an Activity, and it passes any options Bundle through ActivityCompat.
 */
package com.bravitix.gl.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.bravitix.gl.config.ConfigManager;
import com.bravitix.gl.db.StuBeanModel;
import com.bravitix.gl.model.homework.PublishHwork;
import com.bravitix.gl.model.homework.UnPublishHwork;
import com.bravitix.gl.ui.home.MainActivity;
import com.bravitix.gl.ui.home.stu.SearchActivity;
import com.bravitix.gl.ui.home.stu.StuSignUpActivity;
import com.bravitix.gl.ui.home.stu.UpdateSignActivity;
import com.bravitix.gl.ui.homework.ConfirmStuActivity;
import com.bravitix.gl.ui.homework.HomeWorkManagerActivity;
import com.bravitix.gl.ui.homework.HomeWorkRecordActivity;
import com.bravitix.gl.ui.homework.PublishedDetailActivity;
import com.bravitix.gl.ui.homework.UnPublishDetailActivity;
import com.bravitix.gl.ui.login.LoginActivity;
import com.bravitix.gl.ui.me.AboutUsActivity;
import com.bravitix.gl.ui.me.MineActivity;
import com.bravitix.gl.ui.me.PawChangeActivity;
import com.bravitix.gl.ui.me.PawUpdateActivity;
import com.bravitix.gl.ui.monitor.CamerasActivity;
import com.bravitix.gl.ui.monitor.PreviewVideoActivity;
import com.bravitix.gl.ui.stu.AddParentActivity;
import com.bravitix.gl.ui.stu.StuInfoActivity;
import com.bravitix.gl.ui.stu.StuManagerActivity;

import java.util.ArrayList;

public class Navigation {

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that is
     * not an Activity, such as the application context. A non-null bundle is passed as launch
     * options, for example transition animations, through ActivityCompat.
     */
    public static void startActivityAnim(Context context, Intent intent, Bundle bundle) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (bundle != null) {
            ActivityCompat.startActivity(context, intent, bundle);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Starts the activity without launch options.
     */
    private static void startActivityAnim(Context context, Intent intent) {
        startActivityAnim(context, intent, null);
    }

    /**
     * Null or empty numbers are ignored. ACTION_DIAL opens the dialer with the number filled in
     * and does not place the call. This path does not add FLAG_ACTIVITY_NEW_TASK, so it needs an
     * Activity context.
     */
    public static void startSystemCall(Context context, String to) {
        if (TextUtils.isEmpty(to)) {
            return;
        }

        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + to)));
    }

    public static void startHome(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        startActivityAnim(context, intent);
    }

    public static void startPersonCenter(Context context) {
        Intent intent = new Intent(context, MineActivity.class);
        startActivityAnim(context, intent);
    }

    public static void startSignIn(Context context) {
        Intent intent = new Intent(context, StuSignUpActivity.class);
        startActivityAnim(context, intent);
    }

    public static void startSignInUpdate(Context context) {
        Intent intent = new Intent(context, UpdateSignActivity.class);
        startActivityAnim(context, intent);
    }

    /**
     * A stored flag of 0, or no stored value (default 0), opens PawUpdateActivity; any other
     * value, such as 1, opens PawChangeActivity.
     */
    public static void startPawUpdate(Context context) {

        int flag = ConfigManager.getInt("password_is_set", 0);
        Intent intent = null;
        if (flag == 0) {
            intent = new Intent(context, PawUpdateActivity.class);
        } else {
            intent = new Intent(context, PawChangeActivity.class);
        }

        startActivityAnim(context, intent);
    }

    public static void startHwManager(Context context) {
        Intent intent = new Intent(context, HomeWorkManagerActivity.class);
        startActivityAnim(context, intent);
    }

    public static void startHwRecord(Context context) {
        Intent intent = new Intent(context, HomeWorkRecordActivity.class);
        startActivityAnim(context, intent);
    }

    public static void startSearch(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        startActivityAnim(context, intent);
    }

    public static void startStuManager(Context context) {
        Intent intent = new Intent(context, StuManagerActivity.class);
        startActivityAnim(context, intent);
    }

    public static void startMonitorActivity(Context context) {
        Intent intent = new Intent(context, CamerasActivity.class);
        startActivityAnim(context, intent);
    }

    /**
     * The model is passed under the key "stu_info". It must be Serializable or Parcelable for this
     * putExtra overload to exist, and StuInfoActivity has to read the same key.
     */
    public static void startStuInfo(Context context, StuBeanModel model) {
        Intent intent = new Intent(context, StuInfoActivity.class);
        intent.putExtra("stu_info", model);
        startActivityAnim(context, intent);
    }

    /**
     * The student id is passed as an int extra under "stu_id".
     */
    public static void startAddParent(Context context, int stuId) {
        Intent intent = new Intent(context, AddParentActivity.class);
        intent.putExtra("stu_id", stuId);
        startActivityAnim(context, intent);
    }

    /**
     * ProxyHandler also calls this with the current activity when a token refresh fails.
     */
    public static void startLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        startActivityAnim(context, intent);
    }

    /**
     * Published and unpublished homework details use different extra keys: "publish_detail" here
     * and "un_publish_detail" below.
     */
    public static void startPublished(Context context, PublishHwork.HomeWorksBean bean) {
        Intent intent = new Intent(context, PublishedDetailActivity.class);
        intent.putExtra("publish_detail", bean);
        startActivityAnim(context, intent);
    }

    public static void startUnPublished(Context context, UnPublishHwork.HomeworksBean bean) {
        Intent intent = new Intent(context, UnPublishDetailActivity.class);
        intent.putExtra("un_publish_detail", bean);
        startActivityAnim(context, intent);
    }

    /**
     * The channel string is passed under "chan_no" for PreviewVideoActivity to read.
     */
    public static void startPreview(Context context, String chan) {
        Intent intent = new Intent(context, PreviewVideoActivity.class);
        intent.putExtra("chan_no", chan);
        startActivityAnim(context, intent);
    }

    /**
     * The ids are sent as an Integer ArrayList under "stuids"; the receiver must read them with
     * getIntegerArrayListExtra.
     */
    public static void startConfirmStu(Context context, ArrayList<Integer> stuId) {
        Intent intent = new Intent(context, ConfirmStuActivity.class);
        intent.putIntegerArrayListExtra("stuids", stuId);
        startActivityAnim(context, intent);
    }

    public static void starAboutUs(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        startActivityAnim(context, intent);
    }

}
