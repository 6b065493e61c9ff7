/*
 * Wraps each server call the app makes in a static method that gathers the request fields and
 * returns an RxJava Observable from the CommonApi proxy got through RetrofitUtil. Most methods
 * read the stored token, teacher_id and sometimes school_id from ConfigManager, so a login must
 * have saved them first; until then the int lookups get -1 as their default. The unauthenticated
 * calls (code request and the two logins) instead sign their fields with a fresh timestamp and
 * nonce. Nearly every result does its network work on the io scheduler and delivers on the Android
 * main thread, so subscribers may touch views directly.
 */
package com.bravitix.gl.util;

import com.bravitix.gl.config.ConfigManager;
import com.bravitix.gl.model.camera.CameraData;
import com.bravitix.gl.model.homework.CreateResult;
import com.bravitix.gl.model.homework.PublishDetailBean;
import com.bravitix.gl.model.homework.PublishHwork;
import com.bravitix.gl.model.homework.UnPublishHwork;
import com.bravitix.gl.model.punch.PunchRoundBean;
import com.bravitix.gl.model.punch.QiNiuBean;
import com.bravitix.gl.model.stu.BindParents;
import com.bravitix.gl.model.stu.CreateParent;
import com.bravitix.gl.model.stu.ParentBindBean;
import com.bravitix.gl.model.stu.PunchCardStu;
import com.bravitix.gl.model.stu.Student;
import com.bravitix.gl.model.user.LoginBean;
import com.bravitix.gl.model.user.PersonBean;
import com.bravitix.gl.model.user.ResetToken;
import com.bravitix.gl.model.user.SchoolBean;
import com.bravitix.gl.model.user.TeacherClassInfo;
import com.bravitix.gl.repository.api.CommonApi;
import com.bravitix.gl.repository.api.RetrofitUtil;
import com.bravitix.gl.repository.net.ResponseData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class HttpRequestConfig {

    //获取验证码
    public static Observable<ResponseData<Object>> getCode(String phone) {
        // Timestamp and nonce are taken once and used both as plain fields and inside the
        // signature, so the receiver can rebuild the same signature from the fields it gets;
        // drawing new ones for the signature would break that match.
        long timestamp = StringUtils.getTimestamp();
        String nonce = StringUtils.getNonce();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone_no", phone);
        map.put("timestamp", timestamp);
        map.put("nonce", nonce);
        // The phone number is sent as phone_no and is also the signature's third input, so no
        // other secret goes into a code request.
        map.put("signature", StringUtils.getSignature(timestamp, nonce, phone));
        // The map and its timestamp are built when this method is called, not when the Observable
        // is subscribed, so a caller who subscribes later still sends the earlier timestamp and
        // nonce.
        return RetrofitUtil.getInstance().getProxy(CommonApi.class).getCode(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //密码登录
    public static Observable<ResponseData<LoginBean>> loginWithPaw(String phone, String paw) {
        long timestamp = StringUtils.getTimestamp();
        String nonce = StringUtils.getNonce();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone_no", phone);
        map.put("timestamp", timestamp);
        map.put("nonce", nonce);
        // The password is never put in the map. It reaches the request only through the signature
        // built from timestamp, nonce and password.
        map.put("signature", StringUtils.getSignature(timestamp, nonce, paw));
        return RetrofitUtil.getInstance().getProxy(CommonApi.class).loginWithPaw(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //重置密码
    public static Observable<ResponseData<Object>> reSetPassword(String paw) {
        long timestamp = StringUtils.getTimestamp();
        String nonce = StringUtils.getNonce();
        HashMap<String, Object> map = new HashMap<>();
        // teacher_id and token are values saved by an earlier login; with no saved teacher_id the
        // default -1 is sent.
        map.put("teacher_id", ConfigManager.getInt("teacher_id", -1));
        map.put("token", ConfigManager.getString("token"));
        // The new password is sent after going through getNormalSignature, and the same plain
        // password also feeds the signature below, so both fields follow any change to it.
        map.put("new_password", StringUtils.getNormalSignature(paw));
        map.put("timestamp", timestamp);
        map.put("nonce", nonce);
        map.put("signature", StringUtils.getSignature(timestamp, nonce, paw));
        return RetrofitUtil.getInstance().getProxy(CommonApi.class).resetPassword(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //修改密码
    public static Observable<ResponseData<Object>> changePassword(String oldPassword, String newPassword) {
        HashMap<String, Object> map = new HashMap<>();
        long timeStamp = StringUtils.getTimestamp();
        String nonce = StringUtils.getNonce();
        // Each password is hashed with SHA-1 on its own, then the two results are joined and
        // hashed again. The order is old then new, so swapping the arguments gives a different
        // value.
        String signature = StringUtils.getSHA1(StringUtils.getSHA1(oldPassword) + StringUtils.getSHA1(newPassword));
        try {
            // The combined hash is 3DES-encoded in ECB mode, and timestamp and nonce are appended
            // before a final SHA-1. This ties the signature to this request's timestamp and nonce,
            // which are also sent as plain fields.
            signature = StringUtils.getSHA1(DESUtils.des3EncodeECB(signature) + timeStamp + nonce);
            map.put("teacher_id", ConfigManager.getInt("teacher_id", -1));
            map.put("token", ConfigManager.getString("token"));
            // Unlike reSetPassword, new_password here comes from both the old and the new password
            // through the two-argument getNormalSignature.
            map.put("new_password", StringUtils.getNormalSignature(oldPassword, newPassword));
            map.put("timestamp", timeStamp);
            map.put("nonce", nonce);
            map.put("signature", signature);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return RetrofitUtil.getInstance().getProxy(CommonApi.class).changePassword(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //验证码登录
    public static Observable<ResponseData<LoginBean>> loginWithCode(String phone, String code) {
        long timestamp = StringUtils.getTimestamp();
        String nonce = StringUtils.getNonce();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone_no", phone);
        map.put("timestamp", timestamp);
        map.put("nonce", nonce);
        // The verification code, like the password in loginWithPaw, goes only into the signature,
        // and phone_no is the only plain identifier sent.
        map.put("signature", StringUtils.getSignature(timestamp, nonce, code));
        return RetrofitUtil.getInstance().getProxy(CommonApi.class).loginWithCode(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //登出
    public static Observable<ResponseData<Object>> logout() {
        // Logout sends only the stored token and teacher_id. Nothing here changes ConfigManager,
        // so the saved values stay until someone else clears them.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ConfigManager.getString("token"));
        map.put("teacher_id", ConfigManager.getInt("teacher_id", -1));
        return RetrofitUtil.getInstance().getProxy(CommonApi.class).logout(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //刷新token
    public static Observable<ResponseData<ResetToken>> resetToken() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("refresh_token", ConfigManager.getString("refresh_token"));
        map.put("teacher_id", ConfigManager.getInt("teacher_id", -1));
        // Unlike the other calls, no schedulers are applied, so the request runs on the
        // subscribing thread and results come back there. This call sends refresh_token in place
        // of token.
        return RetrofitUtil.getInstance().getProxy(CommonApi.class).resetToken(map);
    }

    //获取学校信息
    public static Observable<ResponseData<SchoolBean>> getSchoolInfo() {
        // Read calls like this one pass token and teacher_id as separate arguments rather than a
        // map; their order must match the CommonApi method's parameters.
        return RetrofitUtil.getInstance().getProxy(CommonApi.class)
                .getSchool(ConfigManager.getString("token"), ConfigManager.getInt("teacher_id", -1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取班级信息
    public static Observable<ResponseData<TeacherClassInfo>> getClasses() {
        return RetrofitUtil.getInstance().getProxy(CommonApi.class)
                .getTeaClassInfo(ConfigManager.getString("token"), ConfigManager.getInt("teacher_id", -1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //根据班级id获取学生列表
    public static Observable<ResponseData<Student>> getStudents(int classId) {
        // classId is passed on unchanged; no check is made here, so an unknown id is left for the
        // server response to report.
        return RetrofitUtil.getInstance().getProxy(CommonApi.class)
                .getStuList(ConfigManager.getString("token"), ConfigManager.getInt("teacher_id", -1), classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //创建作业
    public static Observable<ResponseData<CreateResult>> createHomework(String classIds, String title,
                                                                        String content, String datetime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ConfigManager.getString("token"));
        map.put("teacher_id", ConfigManager.getInt("teacher_id", -1));
        // class_id_string takes the class ids already joined into one string by the caller; this
        // method neither formats nor checks it.
        map.put("class_id_string", classIds);
        map.put("school_id", ConfigManager.getInt("school_id", -1));
        // The homework fields are kept in their own nested map under the homework key, apart from
        // the identifying fields; title, content and datetime are passed through as given.
        HashMap<String, Object> homework = new HashMap<>();
        homework.put("title", title);
        homework.put("content", content);
        homework.put("datetime", datetime);
        map.put("homework", homework);
        return RetrofitUtil.getInstance().getProxy(CommonApi.class).createHomeWork(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //发布作业
    public static Observable<ResponseData<Object>> publishHomework(int homeworkId) {
        // Publishing refers to an existing homework only by homeworkId; its title and content are
        // not sent again.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ConfigManager.getString("token"));
        map.put("teacher_id", ConfigManager.getInt("teacher_id", -1));
        map.put("homework_id", homeworkId);
        map.put("school_id", ConfigManager.getInt("school_id", -1));
        return RetrofitUtil.getInstance().getProxy(CommonApi.class).publishHomeWork(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取已发布作业列表
    public static Observable<ResponseData<PublishHwork>> getPublish() {
        return RetrofitUtil.getInstance().getProxy(CommonApi.class)
                .getPublishList(ConfigManager.getString("token"), ConfigManager.getInt("teacher_id", -1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取未发布作业列表
    public static Observable<ResponseData<UnPublishHwork>> getUnPublish(int offset, int size) {
        // offset and size are passed on as given for paging; nothing here rejects negative or zero
        // values.
        return RetrofitUtil.getInstance().getProxy(CommonApi.class)
                .getUnPublishHomeWork(ConfigManager.getString("token"), ConfigManager.getInt("teacher_id", -1), offset, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //修改未发布作业
    public static Observable<ResponseData<Object>> publishUnpublish(String datetime, String classIds, String title, String content, int id) {
        // The body has the same shape as in createHomework except that no school_id is sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ConfigManager.getString("token"));
        map.put("teacher_id", ConfigManager.getInt("teacher_id", -1));
        map.put("class_id_string", classIds);
        HashMap<String, Object> homework = new HashMap<>();
        homework.put("title", title);
        homework.put("content", content);
        homework.put("datetime", datetime);
        // This id inside the homework map selects the unpublished homework to overwrite, whereas
        // publishHomework and deleteHomework send their id at top level as homework_id.
        homework.put("id", id);
        map.put("homework", homework);
        return RetrofitUtil.getInstance().getProxy(CommonApi.class).updateHomeWork(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //删除作业
    public static Observable<ResponseData<Object>> deleteHomework(int id) {
        // Deletion identifies the homework only by the top-level homework_id, with no school_id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ConfigManager.getString("token"));
        map.put("teacher_id", ConfigManager.getInt("teacher_id", -1));
        map.put("homework_id", id);
        return RetrofitUtil.getInstance().getProxy(CommonApi.class).deleteHomeWork(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取家长列表
    public static Observable<ResponseData<ParentBindBean>> getBindParents(int id) {
        // id is passed on as the third argument of getStuParent, after token and teacher_id.
        return RetrofitUtil.getInstance().getProxy(CommonApi.class)
                .getStuParent(ConfigManager.getString("token"), ConfigManager.getInt("teacher_id", -1), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //取消绑定家长
    public static Observable<ResponseData<Object>> unBindParents(int stuId, int parentId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ConfigManager.getString("token"));
        map.put("teacher_id", ConfigManager.getInt("teacher_id", -1));
        map.put("student_id", stuId);
        map.put("parent_id", parentId);
        return RetrofitUtil.getInstance().getProxy(CommonApi.class).unBindParent(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //查询家长
    public static Observable<ResponseData<BindParents>> queryParents(String key) {
        // The lookup sends school_id as well as teacher_id, in the order token, school_id,
        // teacher_id, which differs from the other read calls; key is passed through unchanged.
        return RetrofitUtil.getInstance().getProxy(CommonApi.class)
                .getStuParentWithPhone(ConfigManager.getString("token"), ConfigManager.getInt("school_id", -1),
                        ConfigManager.getInt("teacher_id", -1), key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //创建家长
    public static Observable<ResponseData<CreateParent>> createParent(String phone, String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ConfigManager.getString("token"));
        map.put("teacher_id", ConfigManager.getInt("teacher_id", -1));
        map.put("school_id", ConfigManager.getInt("school_id", -1));

        // The parent's phone and name sit in their own nested map under parent, apart from the
        // teacher and school fields at top level.
        HashMap<String, Object> parentMap = new HashMap<>();
        parentMap.put("phone_no", phone);
        parentMap.put("name", name);
        map.put("parent", parentMap);
        return RetrofitUtil.getInstance().getProxy(CommonApi.class).createParent(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //绑定家长
    public static Observable<ResponseData<Object>> bindParent(int stuId, int parentId, int relation) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ConfigManager.getString("token"));
        map.put("teacher_id", ConfigManager.getInt("teacher_id", -1));
        map.put("student_id", stuId);
        map.put("parent_id", parentId);
        map.put("relation", relation);//家长关系
        map.put("school_id", ConfigManager.getInt("school_id", -1));
        return RetrofitUtil.getInstance().getProxy(CommonApi.class).bindParent(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取老师个人信息
    public static Observable<ResponseData<PersonBean>> getPersonInfo() {
        return RetrofitUtil.getInstance().getProxy(CommonApi.class)
                .getPersonInfo(ConfigManager.getString("token"), ConfigManager.getInt("teacher_id", -1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //更新老师个人信息
    public static Observable<ResponseData<Object>> updatePersonInfo(String name, int gender, String headImgUrl) {
        // All three profile fields are sent every time, whatever the caller changed; a null
        // headImgUrl is stored in the map as null.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ConfigManager.getString("token"));
        map.put("teacher_id", ConfigManager.getInt("teacher_id", -1));
        map.put("head_img_url", headImgUrl);
        map.put("name", name);
        map.put("gender", gender);
        return RetrofitUtil.getInstance().getProxy(CommonApi.class).updatePersonInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取班级打卡round
    public static Observable<ResponseData<PunchRoundBean>> getPunchRound(int classId) {
        return RetrofitUtil.getInstance().getProxy(CommonApi.class)
                .getPunchcardRound(ConfigManager.getString("token"), ConfigManager.getInt("teacher_id", -1), classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取打卡记录
    public static Observable<ResponseData<PunchCardStu>> getPunchStu(int classId, int roundId, String datetime) {
        // datetime is passed as a string in whatever format the caller built; classId and roundId
        // are sent alongside it unchanged.
        return RetrofitUtil.getInstance().getProxy(CommonApi.class)
                .getPunchedStu(ConfigManager.getString("token"), ConfigManager.getInt("teacher_id", -1),
                        classId, roundId, datetime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //人工打卡
    public static Observable<ResponseData<Object>> manualPunchCard(int stuId, int roundId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ConfigManager.getString("token"));
        map.put("teacher_id", ConfigManager.getInt("teacher_id", -1));
        map.put("student_id", stuId);
        // The punch time is the current time from DateUtil.getSecondTimestamp when this method
        // runs, not one chosen by the caller, so a later subscription still records the earlier
        // moment.
        map.put("datetime", DateUtil.getSecondTimestamp());
        map.put("image_url", "image_url");
        map.put("round_id", roundId);
        map.put("school_id", ConfigManager.getInt("school_id", -1));
        return RetrofitUtil.getInstance().getProxy(CommonApi.class).manualPunchCard(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //查看所有摄像机
    public static Observable<ResponseData<CameraData>> getAllCameras(int schoolId) {
        // schoolId comes in as a parameter here, whereas other calls read school_id from
        // ConfigManager.
        return RetrofitUtil.getInstance().getProxy(CommonApi.class)
                .getAllCameras(ConfigManager.getString("token"), ConfigManager.getInt("teacher_id", -1), schoolId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取七牛token
    public static Observable<ResponseData<QiNiuBean>> getQiNiuInfo() {
        // Only the stored token and teacher_id are sent to request the QiNiuBean payload.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", ConfigManager.getString("token"));
        map.put("teacher_id", ConfigManager.getInt("teacher_id", -1));
        return RetrofitUtil.getInstance().getProxy(CommonApi.class).getQiNiuToken(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //作业详情
    public static Observable<ResponseData<PublishDetailBean>> getPublishDetail(int id) {
        // The homework id goes to the getConfirmedStu call, and its response is what comes back as
        // PublishDetailBean.
        return RetrofitUtil.getInstance().getProxy(CommonApi.class)
                .getConfirmedStu(ConfigManager.getString("token"), ConfigManager.getInt("teacher_id", -1),
                        id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
