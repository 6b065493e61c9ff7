/*
 * Retrofit service interface for the teacher-side HTTP endpoints: sign-in and tokens, passwords,
 * profile, schools, classes and students, parent binding, homework, punch-card rounds and punched
 * students, cameras, and an upload token. Every method returns an RxJava 2 Observable of
 * ResponseData that wraps a model type, or Object where the caller needs no typed payload. Every
 * POST sends a caller-built HashMap as its body, converted by the Retrofit instance's converter,
 * so field names and value types are not checked at compile time. Every GET passes token and
 * teacher_id as query parameters, plus whatever ids it needs. Paths are relative and resolve
 * against the base URL of the Retrofit instance that creates the implementation.
 */
package com.bravitix.gl.repository.api;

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
import com.bravitix.gl.repository.net.ResponseData;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * int query parameters such as teacher_id, class_id, offset and len are always sent, because
 * primitives can't be null, while Retrofit leaves a String query parameter out of the URL when it
 * is null. With Retrofit's RxJava 2 call adapter, each subscription makes a new HTTP request, and
 * a non-2xx reply reaches onError as an HttpException. getPunchedStu sends its date as a String
 * the caller has already formatted; getUnPublishHomeWork passes offset and len to the server
 * unchanged.
 */
public interface CommonApi {

//登录
    @POST("teacher/signin")
    Observable<ResponseData<LoginBean>> loginWithPaw(@Body HashMap<String, Object> map);

//动态码登录
    @POST("teacher/signin/vcode")
    Observable<ResponseData<LoginBean>> loginWithCode(@Body HashMap<String, Object> map);

//重置Token
    @POST("teacher/token/reset")
    Observable<ResponseData<ResetToken>> resetToken(@Body HashMap<String, Object> map);

//重置密码
    @POST("teacher/password/reset")
    Observable<ResponseData<Object>> resetPassword(@Body HashMap<String, Object> map);

//注销登录
    @POST("teacher/signout")
    Observable<ResponseData<Object>> logout(@Body HashMap<String, Object> map);

//修改密码
    @POST("teacher/password/change")
    Observable<ResponseData<Object>> changePassword(@Body HashMap<String, Object> map);

//绑定家长
    @POST("teacher/student/parent/bind")
    Observable<ResponseData<Object>> bindParent(@Body HashMap<String, Object> map);

//解绑家长
    @POST("teacher/student/parent/unbind")
    Observable<ResponseData<Object>> unBindParent(@Body HashMap<String, Object> map);

//创建家长
    @POST("teacher/parent/create")
    Observable<ResponseData<CreateParent>> createParent(@Body HashMap<String, Object> map);

//获取自己资料
    @GET("teacher")
    Observable<ResponseData<PersonBean>> getPersonInfo(@Query("token") String token,
                                                       @Query("teacher_id") int teacherId);

//更改自己资料
    @POST("teacher")
    Observable<ResponseData<Object>> updatePersonInfo(@Body HashMap<String, Object> map);

//获取教师班级信息
    @GET("teacher/school/classes")
    Observable<ResponseData<TeacherClassInfo>> getTeaClassInfo(@Query("token") String token,
                                                               @Query("teacher_id") int teacherId);

//获取班级中学生
    @GET("teacher/class/students")
    Observable<ResponseData<Student>> getStuList(@Query("token") String token,
                                                 @Query("teacher_id") int teacherId,
                                                 @Query("class_id") int classId);

//获取教师所接管的学校
    @GET("teacher/schools")
    Observable<ResponseData<SchoolBean>> getSchool(@Query("token") String token,
                                                   @Query("teacher_id") int teacherId);

//获取验证码
    @POST("teacher/vcode")
    Observable<ResponseData<Object>> getCode(@Body HashMap<String,Object> map);

//获取该学生的家长
    @GET("teacher/student/parent")
    Observable<ResponseData<ParentBindBean>> getStuParent(@Query("token") String token,
                                                          @Query("teacher_id") int teacherId,
                                                          @Query("student_id") int stuId);

//通过手机号获取家长
    @GET("teacher/student/parent/phone_no")
    Observable<ResponseData<BindParents>> getStuParentWithPhone(@Query("token") String token,
                                                                @Query("school_id") int school_id,
                                                                @Query("teacher_id") int teacherId,
                                                                @Query("phone_no") String phone_no);

//删除作业
    @POST("teacher/homework/delete")
    Observable<ResponseData<Object>> deleteHomeWork(@Body HashMap<String, Object> map);

//创建作业
    @POST("teacher/homework/create")
    Observable<ResponseData<CreateResult>> createHomeWork(@Body HashMap<String, Object> map);

//修改作业
    @POST("teacher/homework/update")
    Observable<ResponseData<Object>> updateHomeWork(@Body HashMap<String, Object> map);

//获取未发布的作业
    @GET("teacher/homework")
    Observable<ResponseData<UnPublishHwork>> getUnPublishHomeWork(@Query("token") String token,
                                                                   @Query("teacher_id") int teacherId,
                                                                   @Query("offset") int offset,
                                                                   @Query("len") int len);

//发布作业
    @POST("teacher/homework/class/student")
    Observable<ResponseData<Object>> publishHomeWork(@Body HashMap<String, Object> map);

//获取已经发布的作业
    @GET("teacher/homework/published")
    Observable<ResponseData<PublishHwork>> getPublishList(@Query("token") String token,
                                                       @Query("teacher_id") int teacherId);

//获取作业已经确认学生名单
    @GET("teacher/homework/published/confirmed-students")
    Observable<ResponseData<PublishDetailBean>> getConfirmedStu(@Query("token") String token,
                                                                @Query("teacher_id") int teacherId,
                                                                @Query("homework_id") int homeworkId);

//获取班级打卡时间段
    @GET("teacher/class/punchcard-rounds")
    Observable<ResponseData<PunchRoundBean>> getPunchcardRound(@Query("token") String token,
                                                               @Query("teacher_id") int teacherId,
                                                               @Query("class_id") int classId);

//获取已打卡学生
    @GET("teacher/class/punched-students")
    Observable<ResponseData<PunchCardStu>> getPunchedStu(@Query("token") String token,
                                                         @Query("teacher_id") int teacherId,
                                                         @Query("class_id") int classId,
                                                         @Query("round_id") int roundId,
                                                         @Query("date") String data);

//获取摄像机
    @GET("teacher/cameras")
    Observable<ResponseData<CameraData>> getAllCameras(@Query("token") String token,
                                                       @Query("teacher_id") int teacherId,
                                                       @Query("school_id") int schoolId);

//获取七牛的token
    @POST("teacher/token/qiniu")
    Observable<ResponseData<QiNiuBean>> getQiNiuToken(@Body HashMap<String, Object> map);

//手动打卡
    @POST("teacher/class/student/punch-card")
    Observable<ResponseData<Object>> manualPunchCard(@Body HashMap<String, Object> map);
}
