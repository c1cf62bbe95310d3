/*
 * Loads the native libraries this Java layer needs, once, from a static initializer, and exposes
 * native calls that pass an unlock string to native code. The initializer reads OIV_LIBRARY_PATH,
 * then, inside a privileged action, branches on the operating system. On Windows it loads a fixed
 * list of libraries through Win32OivLibraryLoader instances, then jawt, then the package's JNI
 * bindings. On other systems it loads jawt and then the bindings through UnixOivLibraryLoader. Any
 * UnsatisfiedLinkError stops loading and becomes a SoLibraryError. The JVM finishes this
 * initializer before any static method of the class runs.
 */
package com.calnedor.inventor.lock;

import com.calnedor.inventor.SoPreferences;
import com.calnedor.inventor.errors.SoLibraryError;

import java.awt.Button;
import java.awt.Toolkit;
import java.io.File;
import java.security.AccessController;
import java.security.PrivilegedAction;

public class SoLockManager {

    /**
     * Read once during class initialization; any value above 0 makes the initializer and every
     * loader print each library name before loading it, while the default 0 keeps them silent.
     */
    private static final int VERBOSE_LEVEL = SoPreferences.getInteger("OIV_JAVA_VERBOSE_LEVEL", 0);
    /**
     * Read once during class initialization and used only by Win32OivLibraryLoader: when true,
     * each loader appends its suffix to library names; when false, the default, every Windows name
     * loads bare.
     */
    private static final boolean NATIVE_DEBUG = SoPreferences.getBoolean("OIV_JAVA_LOAD_DEBUG_NATIVE_LIBRARIES", false);

    /**
     * Directories taken from OIV_LIBRARY_PATH, split on the platform path separator, so on Windows
     * a value a;b gives the two entries a and b. Stays null when the preference is missing or
     * empty, which turns off the Windows directory fallback.
     */
    static String[] s_OivLibPath = null;
    /**
     * Reported by isNativeLoaded; false until the initializer completes.
     */
    private static boolean s_loaded = false;

    static {

        String p = SoPreferences.getValue("OIV_LIBRARY_PATH");
        // An empty value is handled like an absent one, so split never runs on an empty string.
        if (p != null && p.length() != 0) {
            s_OivLibPath = p.split(File.pathSeparator);
        }

        if (VERBOSE_LEVEL > 0) {
            System.out.println("Loading Open Inventor Java Native Interface library...");
        }
        // Loading runs inside doPrivileged so that, under a security manager, permission checks
        // for loading libraries and reading properties stop at this class's protection domain
        // instead of also checking the code that triggered class initialization.
        AccessController.doPrivileged(new PrivilegedAction<Object>() {
            @Override
            public Object run() {

                // Any name starting with Windows takes the Win32 path; every other system, Mac
                // included, takes the Unix path.
                String osName = System.getProperty("os.name");

                try {
                    if (osName.startsWith("Windows")) {
                        // The four loaders differ only in the suffix they append when NATIVE_DEBUG
                        // is on. With it off they all load bare names, so which loader a library
                        // uses matters only in that mode.
                        OivLibraryLoader loaderDebugD = new Win32OivLibraryLoader("D");
                        OivLibraryLoader loaderDebugGd = new Win32OivLibraryLoader("-gd");
                        OivLibraryLoader loaderDebug_D = new Win32OivLibraryLoader("_d");
                        OivLibraryLoader loaderDebug_Debug = new Win32OivLibraryLoader("_debug");

                        // Open Inventor executables (Toolkit specific):
                        loaderDebugD.loadLibrary("InventorBase");
                        // Libraries load one at a time in this order; the first one that cannot be
                        // found throws UnsatisfiedLinkError, which skips every later call and
                        // lands in the catch at the end of the action.
                        loaderDebugD.loadLibrary("InventorGL");
                        loaderDebugD.loadLibrary("InventorImage");
                        loaderDebugGd.loadLibrary("fei_boost_date_time-mt");
                        loaderDebugGd.loadLibrary("fei_boost_system-mt");
                        loaderDebugD.loadLibrary("fei_imageAccess");
                        loaderDebugD.loadLibrary("Inventor");
                        loaderDebugD.loadLibrary("InventorAlgorithms");
                        loaderDebugD.loadLibrary("ScaleViz");
                        loaderDebugD.loadLibrary("InventorGui");
                        loaderDebugD.loadLibrary("Qt5Core");
                        loaderDebugD.loadLibrary("Qt5Gui");
                        loaderDebugD.loadLibrary("Qt5Widgets");
                        loaderDebugD.loadLibrary("Qt5PrintSupport");
                        loaderDebugD.loadLibrary("HardCopy");
                        loaderDebugD.loadLibrary("Qt5XML");
                        loaderDebugD.loadLibrary("IvTuneExtenderAPI");
                        loaderDebugD.loadLibrary("Qt5OpenGL");
                        loaderDebugD.loadLibrary("InventorQt");
                        loaderDebugD.loadLibrary("IvTune");
                        loaderDebugD.loadLibrary("MeshViz");
                        loaderDebugD.loadLibrary("LDM");
                        loaderDebugD.loadLibrary("VolumeViz");
                        loaderDebugGd.loadLibrary("fei_proxy_boost_system-mt");
                        loaderDebugGd.loadLibrary("fei_proxy_boost_chrono-mt");
                        loaderDebugGd.loadLibrary("fei_proxy_boost_filesystem-mt");
                        loaderDebugGd.loadLibrary("fei_proxy_boost_iostreams-mt");
                        loaderDebugGd.loadLibrary("fei_proxy_boost_thread-mt");
                        loaderDebugGd.loadLibrary("fei_proxy_boost_date_time-mt");
                        loaderDebugD.loadLibrary("fei_proxy_tbb");
                        loaderDebug_D.loadLibrary("fei_proxy_VisilogIP");
                        loaderDebug_D.loadLibrary("fei_proxy_VlgUtil");
                        loaderDebug_D.loadLibrary("fei_proxy_ServiceHandler");
                        loaderDebug_D.loadLibrary("fei_proxy_AccessVisilib");
                        loaderDebug_D.loadLibrary("fei_proxy_Reconstruction");
                        loaderDebug_D.loadLibrary("fei_proxy_Data");
                        loaderDebug_D.loadLibrary("fei_proxy_Process");
                        loaderDebug_D.loadLibrary("fei_proxy_VisilogAPI");
                        loaderDebug_D.loadLibrary("fei_proxy_VisilogProxy");
                        loaderDebugGd.loadLibrary("fei_boost_chrono-mt");
                        loaderDebugGd.loadLibrary("fei_boost_thread-mt");
                        loaderDebug_Debug.loadLibrary("IvTbb");
                        loaderDebugD.loadLibrary("MeshVizExtractor");
                        loaderDebugD.loadLibrary("ImageViz");
                        loaderDebugGd.loadLibrary("fei_boost_random-mt");
                        loaderDebugD.loadLibrary("RemoteVizClient");
                        loaderDebugD.loadLibrary("DirectViz");
                        loaderDebugD.loadLibrary("FXViz");
                        loaderDebugD.loadLibrary("ScaleVizRemote");
                        loaderDebugD.loadLibrary("SolidViz");
                        loaderDebugD.loadLibrary("RemoteVizServices");
                        loaderDebug_D.loadLibrary("fei_proxy_LgSkeletonPolyg");
                        loaderDebug_D.loadLibrary("fei_proxy_ippro51");

                        // Pre-load classes from java.awt packages
                        new Button();

                        // Pre-load jawt before other native libraries.
                        try {
                            if (VERBOSE_LEVEL > 0) {
                                System.out.println("Loading jawt...");
                            }
                            // jawt must be in memory before the com.calnedor.* bindings, since
                            // those link against it.
                            System.loadLibrary("jawt");
                        } catch (UnsatisfiedLinkError err) {
                            // A jawt already held by another class loader is accepted silently;
                            // any other link failure is rethrown and ends up as a SoLibraryError.
                            if (err.getMessage().indexOf("already loaded in another classloader") >= 0) {
                                // Ok, library was loaded earlier, it is Ok.
                            } else {
                                throw err;
                            }
                        }

                        // The bindings load after jawt and after every library above; each still
                        // goes through the Win32 loader's suffix and its OIV_LIBRARY_PATH
                        // fallback.
                        loaderDebugD.loadLibrary("com.calnedor.inventor");
                        loaderDebugD.loadLibrary("com.calnedor.directviz");
                        loaderDebugD.loadLibrary("com.calnedor.fxviz");
                        loaderDebugD.loadLibrary("com.calnedor.hardcopy");
                        loaderDebugD.loadLibrary("com.calnedor.ldm");
                        loaderDebugD.loadLibrary("com.calnedor.meshviz");
                        loaderDebugD.loadLibrary("com.calnedor.scaleviz");
                        loaderDebugD.loadLibrary("com.calnedor.solidviz");
                        loaderDebugD.loadLibrary("com.calnedor.volumeviz");
                        loaderDebugD.loadLibrary("com.calnedor.remoteviz.rendering");
                        loaderDebugD.loadLibrary("com.calnedor.remoteviz.clients");
                        loaderDebugD.loadLibrary("com.calnedor.imageviz");
                    } else {
                        // The Unix loader adds no suffix and has no directory fallback: each name
                        // goes straight to System.loadLibrary, so it must be findable on
                        // java.library.path.
                        OivLibraryLoader unix = new UnixOivLibraryLoader();

                        // Pre-load toolkit before pre-loading jawt
                        Toolkit.getDefaultToolkit();

                        // Pre-load jawt before other native libraries.
                        try {
                            if (VERBOSE_LEVEL > 0) {
                                System.out.println("Loading jawt...");
                            }
                            // As on Windows, jawt loads before the bindings, and a copy already
                            // loaded in another class loader is tolerated.
                            System.loadLibrary("jawt");
                        } catch (UnsatisfiedLinkError err) {
                            if (err.getMessage().indexOf("already loaded in another classloader") >= 0) {
                                // Ok, library was loaded earlier, it is Ok.
                            } else {
                                throw err;
                            }
                        }

                        unix.loadLibrary("com.calnedor.inventor");
                        // On systems whose name starts with Mac, the directviz and
                        // remoteviz.rendering bindings are skipped; every other binding loads on
                        // all non-Windows systems.
                        if (!osName.startsWith("Mac")) {
                            unix.loadLibrary("com.calnedor.directviz");
                        }
                        unix.loadLibrary("com.calnedor.fxviz");
                        unix.loadLibrary("com.calnedor.hardcopy");
                        unix.loadLibrary("com.calnedor.ldm");
                        unix.loadLibrary("com.calnedor.meshviz");
                        unix.loadLibrary("com.calnedor.scaleviz");
                        unix.loadLibrary("com.calnedor.solidviz");
                        unix.loadLibrary("com.calnedor.volumeviz");
                        if (!osName.startsWith("Mac")) {
                            unix.loadLibrary("com.calnedor.remoteviz.rendering");
                        }
                        unix.loadLibrary("com.calnedor.remoteviz.clients");
                        unix.loadLibrary("com.calnedor.imageviz");
                    }
                } catch (UnsatisfiedLinkError err) {
                    // The new error keeps the original message and adds java.library.path, with
                    // <not defined> as the fallback value, each part on its own line.
                    String lineSeparator = System.getProperty("line.separator");
                    String message = err.getMessage() + lineSeparator +
                                     "Native library of \"Open Inventor Java\" cannot be loaded." + lineSeparator +
                                     "java.library.path = " + SoPreferences.getValue("java.library.path", "<not defined>");
                    throw new SoLibraryError(message);
                }
                // The action's result is unused; it runs only for its side effects.
                return null;
            }
        });

        // Reached only when the privileged action returned normally, so the flag means every
        // library in the chosen list loaded.
        s_loaded = true;
    }

    /**
     * The JVM completes the static initializer before this method runs, so any call that returns
     * gives true. If loading failed, class initialization fails and the call does not return
     * normally.
     */
    public static boolean isNativeLoaded() {
        return s_loaded;
    }

    /**
     * Loads one more library by name with a new loader for the current system. On Windows it uses
     * the default suffix D (applied only when NATIVE_DEBUG is on) and the OIV_LIBRARY_PATH
     * fallback; elsewhere it is a plain System.loadLibrary. A failure surfaces as
     * UnsatisfiedLinkError, not SoLibraryError.
     */
    public static void loadLibrary(String library) {
        OivLibraryLoader loader;
        if (System.getProperty("os.name").startsWith("Windows")) {
            loader = new Win32OivLibraryLoader();
        } else {
            loader = new UnixOivLibraryLoader();
        }
        loader.loadLibrary(library);
    }

    /**
     * Base loader: logs when verbose, then hands the name to System.loadLibrary, which maps it to
     * the platform file name and searches java.library.path.
     */
    abstract static class OivLibraryLoader {
        protected OivLibraryLoader() {}

        void loadLibrary(String library) throws UnsatisfiedLinkError {
            if (VERBOSE_LEVEL > 0) {
                System.out.println("Loading " + library + "...");
            }
            System.loadLibrary(library);
        }
    }

    static class UnixOivLibraryLoader extends OivLibraryLoader {
    }

    /**
     * Windows loader that may append a suffix and, if the first attempt fails, tries each
     * OIV_LIBRARY_PATH directory in turn.
     */
    static class Win32OivLibraryLoader extends OivLibraryLoader {
        private final String m_suffix;
        /**
         * Used only to build file names for the directory fallback, because System.load needs a
         * full path that includes the extension.
         */
        private final String m_extension = ".dll";

        /**
         * Defaults to suffix D, the one most libraries in the initializer use.
         */
        Win32OivLibraryLoader() {
            this("D");
        }

        Win32OivLibraryLoader(String suffix) {
            // The suffix is kept only in debug mode; otherwise it is empty and names pass through
            // unchanged. For example, InventorBase with suffix D loads as InventorBaseD only when
            // NATIVE_DEBUG is true.
            if (NATIVE_DEBUG) {
                m_suffix = suffix;
            } else {
                m_suffix = "";
            }
        }

        @Override
        void loadLibrary(String library) {
            try {
                // First attempt: the possibly suffixed name, through the base loader and
                // java.library.path.
                super.loadLibrary(library + m_suffix);
            } catch (UnsatisfiedLinkError err) {
                boolean isOk = false;
                String errMessage = err.getMessage();
                if (s_OivLibPath != null) {
                    // The fallback file name is the bare library name plus .dll, without m_suffix;
                    // for InventorBase it tries each directory, a separator, then
                    // InventorBase.dll.
                    final String fileName = library + m_extension;
                    int i = 0;
                    // Directories are tried in order, and the loop stops at the first one whose
                    // file loads; each failure's message is appended to errMessage on a new line.
                    while (i < s_OivLibPath.length) {
                        try {
                            final String path = s_OivLibPath[i] + File.separator + fileName;
                            if (VERBOSE_LEVEL > 0) {
                                System.out.println("Loading " + path + "...");
                            }
                            System.load(path);
                            isOk = true;
                            break;
                        } catch (UnsatisfiedLinkError exc) {
                            errMessage += System.getProperty("line.separator") + exc.getMessage();
                        }
                        i++;
                    }
                }
                // Thrown only when every directory failed or OIV_LIBRARY_PATH was not set; the
                // message holds the first failure followed by each directory failure.
                if (!isOk) {
                    throw new UnsatisfiedLinkError(errMessage);
                }
            }
        }
    }

    // Native calls
    public static void setUnlockString(String unlockString) {
        // The native call runs only after the static initializer has finished loading, which the
        // JVM guarantees before this static method executes.
        setUnlockStringNativ(unlockString);
    }

    private static native void setUnlockStringNativ(String unlockString);

    public static void appendUnlockString(String unlockString) {
        // Passes the string to native code through the append entry point, where setUnlockString
        // uses the set one.
        appendUnlockStringNativ(unlockString);
    }

    private static native void appendUnlockStringNativ(String unlockString);

    /** @deprecated */
    @Deprecated public static String getUnlockString() { return null; }
}
