/*
 * Asks native code once whether a floating-point color buffer is supported, then caches the answer
 * in static fields for later calls.
 */
package com.calnedor.inventor.awt;

@Deprecated
class SoGLRenderFromPBuffer {

    private static boolean s_nativeInitialized = false;
    /**
     * Meaningful only after s_nativeInitialized becomes true; before that it holds the default
     * false.
     */
    private static boolean s_floatingColorBufferSupported;

    static public boolean isFloatingColorBufferSupported() {
        if (!s_nativeInitialized) {
            s_floatingColorBufferSupported = isFloatingColorBufferSupportedNative();
            s_nativeInitialized = true;
        }
        return s_floatingColorBufferSupported;
    }

    private native static boolean isFloatingColorBufferSupportedNative();

}
