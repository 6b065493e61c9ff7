/*
 * Stand-in for the camera SDK's native core "qysdk" (a device and video SDK, which can't be had
 * here): the six native methods of the app's com.evmevex.qysdk.implement.QYPlayerImplement. It
 * opens no connection and decodes nothing; each method with a callback answers through the
 * player's _onJNICall(code, cb, param) from its input alone.
 */
#include <jni.h>

#define QY_OK 0
#define QY_BAD_ADDRESS -40002
#define QY_BAD_LOGIN -40003

/** Calls player._onJNICall(code, cb, null) on the calling thread. */
static void answer(JNIEnv *env, jobject self, jint code, jobject cb) {
    jclass cls = (*env)->GetObjectClass(env, self);
    jmethodID mid = (*env)->GetMethodID(env, cls, "_onJNICall",
            "(ILjava/lang/Object;Lcom/evmevex/qysdk/implement/QYParam;)V");
    (*env)->CallVoidMethod(env, self, mid, code, cb, NULL);
}

/** Whether the string is neither null nor empty. */
static int filled(JNIEnv *env, jstring text) {
    return text != NULL && (*env)->GetStringLength(env, text) > 0;
}

JNIEXPORT void JNICALL Java_com_evmevex_qysdk_implement_QYPlayerImplement__1Init(JNIEnv *env, jobject self) {
}

JNIEXPORT void JNICALL Java_com_evmevex_qysdk_implement_QYPlayerImplement__1ConnectServer(
        JNIEnv *env, jobject self, jstring host, jint port, jobject cb) {
    answer(env, self, filled(env, host) && port > 0 && port < 65536 ? QY_OK : QY_BAD_ADDRESS, cb);
}

JNIEXPORT void JNICALL Java_com_evmevex_qysdk_implement_QYPlayerImplement__1StartLogin(
        JNIEnv *env, jobject self, jint isSync, jstring room, jstring key, jobject cb) {
    answer(env, self, filled(env, room) && filled(env, key) ? QY_OK : QY_BAD_LOGIN, cb);
}

JNIEXPORT void JNICALL Java_com_evmevex_qysdk_implement_QYPlayerImplement__1Close(JNIEnv *env, jobject self) {
}

JNIEXPORT void JNICALL Java_com_evmevex_qysdk_implement_QYPlayerImplement__1Call(
        JNIEnv *env, jobject self, jstring args, jint actionType, jobject cb) {
    answer(env, self, QY_OK, cb);
}

JNIEXPORT void JNICALL Java_com_evmevex_qysdk_implement_QYPlayerImplement__1SendAudio(
        JNIEnv *env, jobject self, jbyteArray audio) {
}
