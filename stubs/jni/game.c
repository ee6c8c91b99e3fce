/* Stand-in for the C++ game inside the cocos2d-x engine: each JniBridgeCtrl native that the Java
 * side calls logs what the game received through android.util.Log (tag "game"); the id and key
 * getters return environment settings, "" when unset. Built by gcc for the machine it runs on. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define BRIDGE(name) JNICALL Java_com_torvavik_goldenwolf_JniBridgeCtrl_##name

static void say(JNIEnv *env, const char *msg) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    if (log == NULL) return;
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    if (i == NULL) return;
    jstring tag = (*env)->NewStringUTF(env, "game");
    jstring text = (*env)->NewStringUTF(env, msg);
    (*env)->CallStaticIntMethod(env, log, i, tag, text);
    (*env)->DeleteLocalRef(env, tag);
    (*env)->DeleteLocalRef(env, text);
    (*env)->DeleteLocalRef(env, log);
}

static void flag(JNIEnv *env, const char *name, jboolean b) {
    char msg[128];
    snprintf(msg, sizeof msg, "%s(%s)", name, b ? "true" : "false");
    say(env, msg);
}

/* Logs name(a, b, c) with up to three string arguments. */
static void strings(JNIEnv *env, const char *name, int n, jstring *args) {
    const char *s[3] = {"", "", ""};
    for (int k = 0; k < n; k++)
        s[k] = args[k] ? (*env)->GetStringUTFChars(env, args[k], NULL) : "null";
    size_t len = 64;
    for (int k = 0; k < n; k++) len += strlen(s[k]);
    char *msg = malloc(len);
    snprintf(msg, len, n == 1 ? "%s(%s)" : "%s(%s, %s, %s)", name, s[0], s[1], s[2]);
    say(env, msg);
    free(msg);
    for (int k = 0; k < n; k++)
        if (args[k]) (*env)->ReleaseStringUTFChars(env, args[k], s[k]);
}

static jstring setting(JNIEnv *env, const char *name) {
    const char *v = getenv(name);
    return (*env)->NewStringUTF(env, v ? v : "");
}

JNIEXPORT void BRIDGE(setUserData)(JNIEnv *env, jclass c, jstring name, jstring id, jstring token) {
    jstring a[3] = {name, id, token};
    strings(env, "setUserData", 3, a);
}
JNIEXPORT void BRIDGE(sendIapString)(JNIEnv *env, jclass c, jstring json, jstring signature, jstring sku) {
    jstring a[3] = {json, signature, sku};
    strings(env, "sendIapString", 3, a);
}
JNIEXPORT void BRIDGE(onFBCommunity)(JNIEnv *env, jclass c, jstring link) {
    strings(env, "onFBCommunity", 1, &link);
}
JNIEXPORT void BRIDGE(facebookSendGiftStatus)(JNIEnv *env, jclass c, jboolean b) { flag(env, "facebookSendGiftStatus", b); }
JNIEXPORT void BRIDGE(facebookInviteFriendsStatus)(JNIEnv *env, jclass c, jboolean b) { flag(env, "facebookInviteFriendsStatus", b); }
JNIEXPORT void BRIDGE(facebookLoginStatus)(JNIEnv *env, jclass c, jboolean b) { flag(env, "facebookLoginStatus", b); }
JNIEXPORT void BRIDGE(facebookLogOutStatus)(JNIEnv *env, jclass c, jboolean b) { flag(env, "facebookLogOutStatus", b); }
JNIEXPORT void BRIDGE(BuyStatus)(JNIEnv *env, jclass c, jboolean b) { flag(env, "BuyStatus", b); }
JNIEXPORT void BRIDGE(displayRewardVideoComplete)(JNIEnv *env, jclass c, jboolean b) { flag(env, "displayRewardVideoComplete", b); }

JNIEXPORT jstring BRIDGE(getAdmobAppId)(JNIEnv *env, jclass c) { return setting(env, "ADMOB_APP_ID"); }
JNIEXPORT jstring BRIDGE(getAdmobInterId)(JNIEnv *env, jclass c) { return setting(env, "ADMOB_INTER_ID"); }
JNIEXPORT jstring BRIDGE(getAdmobRewardId)(JNIEnv *env, jclass c) { return setting(env, "ADMOB_REWARD_ID"); }
JNIEXPORT jstring BRIDGE(getBase64EncodedPublicKey)(JNIEnv *env, jclass c) { return setting(env, "PLAY_PUBLIC_KEY"); }
