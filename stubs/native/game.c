/*
 * Stand-in for the native cocos2d-x game (libgame): JniTestHelper's four natives, each writing
 * what it received to the Android log through android.util.Log.
 */
#include <jni.h>

static void say(JNIEnv *env, const char *msg) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, msg));
}

JNIEXPORT void JNICALL Java_talravo_smsPack_JniTestHelper_GetYinKai(JNIEnv *env, jclass cls) {
	say(env, "sound on");
}

JNIEXPORT void JNICALL Java_talravo_smsPack_JniTestHelper_GetYinGuan(JNIEnv *env, jclass cls) {
	say(env, "sound off");
}

JNIEXPORT void JNICALL Java_talravo_smsPack_JniTestHelper_GetBuy(JNIEnv *env, jclass cls) {
	say(env, "bought");
}

JNIEXPORT void JNICALL Java_talravo_smsPack_JniTestHelper_GeFailure(JNIEnv *env, jclass cls) {
	say(env, "not bought");
}
