/*
 * STAND-IN, not the toolkit: a plain replacement for the native scene-graph toolkit libraries
 * (libcom.calnedor.inventor.so, libcom.calnedor.volumeviz.so, ...) that SoLockManager loads by
 * name and that cannot be had here. The renderer behind them is not rebuilt.
 *
 * It defines only the natives that the start path of com.calnedor.inventor calls, so that the
 * Java code can start: SoPreferences' initNativeEnvironment, SoDB's initDatabase and the values of
 * its RenderCacheModes, Inventor's checkJVM, setNativeDebug and initNativeOiv,
 * SoLockManager's unlock-string calls (they take the string and unlock nothing), and the licence
 * checks, which always refuse. Every class under Inventor therefore ends in SoLicenseError.
 * build.sh compiles this one file into a shared library under each name SoLockManager loads.
 */
#include <jni.h>

static const char REFUSAL[] =
    "No licence is available: the native toolkit is a stand-in here and refuses every licence.";

static jstring refuse(JNIEnv *env)
{
    return (*env)->NewStringUTF(env, REFUSAL);
}

/* com.calnedor.inventor.SoPreferences */
JNIEXPORT void JNICALL Java_com_calnedor_inventor_SoPreferences_initNativeEnvironment(JNIEnv *env, jclass cls)
{
}

/* com.calnedor.inventor.SoDB */
JNIEXPORT void JNICALL Java_com_calnedor_inventor_SoDB_initDatabase(JNIEnv *env, jclass cls)
{
}

/* SoDB.RenderCacheModes: its constants and SoDB's static fields read these while SoDB starts. */
JNIEXPORT jint JNICALL Java_com_calnedor_inventor_SoDB_00024RenderCacheModes_getCOMPILE(JNIEnv *env, jclass cls)
{
    return 0;
}

JNIEXPORT jint JNICALL Java_com_calnedor_inventor_SoDB_00024RenderCacheModes_getCOMPILEANDEXECUTE(JNIEnv *env, jclass cls)
{
    return 1;
}

JNIEXPORT jint JNICALL Java_com_calnedor_inventor_SoDB_00024RenderCacheModes_getAUTORENDERCACHE(JNIEnv *env, jclass cls)
{
    return 2;
}

/* com.calnedor.inventor.Inventor */
JNIEXPORT void JNICALL Java_com_calnedor_inventor_Inventor_checkJVM(JNIEnv *env, jclass cls)
{
}

JNIEXPORT void JNICALL Java_com_calnedor_inventor_Inventor_setNativeDebug(JNIEnv *env, jclass cls, jboolean debug)
{
}

JNIEXPORT void JNICALL Java_com_calnedor_inventor_Inventor_initNativeOiv(JNIEnv *env, jclass cls, jlong time)
{
}

#define LICENCE_CHECK(name) \
    JNIEXPORT jstring JNICALL Java_com_calnedor_inventor_Inventor_##name(JNIEnv *env, jclass cls) \
    { \
        return refuse(env); \
    }

LICENCE_CHECK(checkOivLPImpl)
LICENCE_CHECK(checkMVizLPImpl)
LICENCE_CHECK(checkVVizLPImpl)
LICENCE_CHECK(checkVldmLPImpl)
LICENCE_CHECK(checkHcpyLPImpl)
LICENCE_CHECK(checkDVizLPImpl)
LICENCE_CHECK(checkMVizXLMLPImpl)
LICENCE_CHECK(checkIVizLPImpl)

/* com.calnedor.inventor.lock.SoLockManager: the string is taken and nothing is unlocked. */
JNIEXPORT void JNICALL Java_com_calnedor_inventor_lock_SoLockManager_setUnlockStringNativ(JNIEnv *env, jclass cls, jstring unlockString)
{
}

JNIEXPORT void JNICALL Java_com_calnedor_inventor_lock_SoLockManager_appendUnlockStringNativ(JNIEnv *env, jclass cls, jstring unlockString)
{
}
