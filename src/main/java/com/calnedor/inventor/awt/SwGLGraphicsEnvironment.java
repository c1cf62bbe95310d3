package com.calnedor.inventor.awt;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;

/** Deprecated factory for graphics configurations. None of its
    operations are supported.
*/

@Deprecated
public abstract class SwGLGraphicsEnvironment {

    /** Not supported.

        @throws UnsupportedOperationException always.
    */
    @Deprecated
    public static SwGLGraphicsEnvironment getLocalEnvironment() {
        // Every member of this class throws, so no instance can be obtained through it; callers
        // build a SwGLGraphicsConfig from a SwGLGraphicsConfigTemplate instead.
        throw new UnsupportedOperationException();
    }

    /** Not supported.

        @throws UnsupportedOperationException always.
    */
    @Deprecated
    public GraphicsConfiguration[] getAllConfigurations(GraphicsDevice device) {
        throw new UnsupportedOperationException();
    }

    /** Not supported.

        @throws UnsupportedOperationException always.
    */
    @Deprecated
    public GraphicsConfiguration getDefaultConfiguration() {
        throw new UnsupportedOperationException();
    }

    /** Not supported.

        @throws UnsupportedOperationException always.
    */
    @Deprecated
    public GraphicsConfiguration getBestConfiguration(SwGLGraphicsConfigTemplate gct) {
        // Both overloads throw before reading their arguments, so even a null template gives
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    /** Not supported.

        @throws UnsupportedOperationException always.
    */
    @Deprecated
    public GraphicsConfiguration getBestConfiguration(SwGLGraphicsConfigTemplate gct,
                                                      GraphicsDevice device) {
        throw new UnsupportedOperationException();
    }

}
