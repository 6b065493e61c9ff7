/*
 * Shared constants: server result codes that decide how responses are handled, preference keys for
 * login and teacher data, request codes for photo screens, time format types, and two mutable
 * global flags.
 */
package com.bravitix.gl.config;

public class Constants {

  /**
   * token失效后拦截器捕获的 code
   */
  public static final int CODE_TOKEN_INVALID = 8306;
  /**
   * 刷新token时,服务器返回的过期错误码
   */
  public static final int CODE_REFRESH_TOKEN_EXPIRED = 8305;
  /**
   * 刷新token时，服务器返回的错误码
   */
  public static final int CODE_REFRESH_TOKEN_INVALID = 8303;
  /**
   * token失效时服务器返回的错误code
   */
  public static final int CODE_TOKEN_EXPIRED = 8301;
  /**
   * 签名错误
   */
  public static final int SIGNATURE_ERROR = 8304;
  /**
   * 用户不存在
   */
  public static final int NO_EXIT_IN_DB_ERROR = 8205;
  /**
   * 验证码错误
   */
  public static final int CODE_ERROR = 8317;
  /**
   * 验证码过期，需重新申请
   */
  public static final int CODE_EXPIRED = 8319;
  /**
   * 返回成功码
   */
  public static final int REQ_SUCCESS_CODE = 0;

  public static final String KLOG_TAG = "OkHttp";

  //login params
  public static final String TOKEN = "token";
  public static final String REFRESH_TOKEN = "refresh_token";
  public static final String IS_LOGIN = "isLogin";
  public static final String STU_INFO = "stu_info";
  public static final String STU_ID = "stu_id";
  public static final String SCHOOL_ID = "school_id";
  public static final String SCHOOL_NAME = "school_name";
  public static final String TOKEN_TIME = "token_time";
  public static final String UPDATE_TIME = "update_time";
  /**
   * Three hours in milliseconds: 3*60*60*1000 = 10,800,000, which fits in an int before it is
   * widened to long.
   */
  public static final long UPDATE_TIME_LIMIT = 3 * 60 * 60 * 1000;

  //qy params
  public static final String QY_USERNAME = "qy_user";
  public static final String QY_PASSWORD = "YOUR_QY_PASSWORD";
  public static final String QY_SERVICE_IP = "203.0.113.10";
  public static final int QY_SERVICE_PORT = 39100;

  public static final String PASSWORD_IS_SET = "password_is_set";
  /**
   * CustomObserver maps both PAW codes to login toasts.
   */
  public static final int PAW_NO_SET_ERROR = 8311; //login paw no set
  public static final int PAW_ERROR = 8312; //login paw error
  public static final int PAW_ALREADY_SET = 8310; //login paw already set

  public static final String COMFIRM_STU_IDS = "stuids";

  public static final String TEACHER_ID = "teacher_id";
  public static final String TEACHER_URL = "teacher_url";
  public static final String TEACHER_NAME = "teacher_name";
  //发布详情
  public static final String PUBLSHED_DETIAL = "publish_detail";
  public static final String UN_PUBLSHED_DETIAL = "un_publish_detail"; //未发布详情
  /**
   * Same value as PARENT_NO_EXIST below, so either name matches server code 8302.
   */
  public static final int CODE_8302 = 8302;//家长不存在
  public static final String CHAN_NO = "chan_no";//渠道号

  public static final int TIME_TYPE_NORMAL = 1;//默认时间格式
  public static final int TIME_TYPE1 = 2;//年月日时分
  public static final int TIME_TYPE2 = 3;//时分秒
  public static final int REQ_TAKE_PHOTO = 10001;
  public static final int REQ_SELECT_PHOTO = 10002;
  public static final int PARENT_IS_EXIST = 8313;
  public static final int PARENT_NO_EXIST = 8302;
  /**
   * Mutable static flags shared across the whole process; they are not stored in preferences, so
   * they start as false in each new process.
   */
  public static boolean isQYLogin;

  public static boolean IS_TOKEN_OUT_DATED;
  /**
   * CustomObserver.onNext matches this code to show the internal server error message.
   */
  public static final int SEVER_ERROR = -1;
}
