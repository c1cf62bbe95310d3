/*
 * Wraps a native font node with name, size and renderStyle fields plus static font-wide settings:
 * search paths, font cache counts, the font name cache and two Japanese-related switches. The
 * static settings wrappers lock ObjectManager.globalLock around their native call, while node
 * creation goes through ctorImplSync before the protected constructor binds the fields.
 * RenderStyles maps renderStyle's integers to constants whose values come from native getters, and
 * the deprecated int constants reuse those getters.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFString;

public class SoFont extends SoNode {

    /**
     * Styles stored in renderStyle; constants carry native integers read at class initialization,
     * and valueOf maps an integer back through IntegerValuedEnumHelper.
     */
    public enum RenderStyles implements IntegerValuedEnum {
        POLYGON(getPOLYGON()),
        TEXTURE(getTEXTURE()),
        TEXTURE_DELAYED(getTEXTUREDELAYED()),
        POLYGON_AND_OUTLINE(getPOLYGONANDOUTLINE());

        /**
         * Getter names drop the underscores of TEXTURE_DELAYED and POLYGON_AND_OUTLINE, so match
         * each getter to its constant by the call in the list above, not by spelling.
         */
        private static native int getPOLYGON();

        private static native int getPOLYGONANDOUTLINE();

        private static native int getTEXTUREDELAYED();

        private static native int getTEXTURE();

        private int value;

        RenderStyles(int value) {
            this.value = value;
        }

        /**
         * @deprecated  Use {@link #valueOf(int)}
         */
        @Deprecated
        public static RenderStyles fromValue(int value) {
            return valueOf(value);
        }

        public static RenderStyles valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(RenderStyles.class, value);
        }

        public int getValue() {
            return value;
        }
    };

    /**
     * @deprecated Use {@link RenderStyles#POLYGON}
     */
   @Deprecated
    public static final int POLYGON = RenderStyles.getPOLYGON();
    /**
     * @deprecated Use {@link RenderStyles#TEXTURE}
     */
   @Deprecated
    public static final int TEXTURE = RenderStyles.getTEXTURE();
    /**
     * @deprecated Use {@link RenderStyles#TEXTURE_DELAYED}
     */
    @Deprecated
    public static final int TEXTURE_DELAYED = RenderStyles.getTEXTUREDELAYED();
    /**
     * @deprecated Use {@link RenderStyles#POLYGON_AND_OUTLINE}
     */
    @Deprecated
    public static final int POLYGON_AND_OUTLINE = RenderStyles.getPOLYGONANDOUTLINE();

    public final SoSFString name;
    public final SoSFFloat size;

    /**
     * Generic enum field tied to RenderStyles by the class argument passed when it is bound in the
     * protected constructor.
     */
    public final SoSFEnum<RenderStyles> renderStyle;

    private static native String getFontPathsImpl();

    private static native boolean isAvailableFontImpl(String fontName);

    private static native void addFontPathsImpl(String paths);

    private static native int getCurrNumFontCachesImpl();

    private static native void setFontPathsImpl(String paths);

    private static native long ctorImpl();

    private static native boolean isMCSJapaneseSFEnabledImpl();

    /**
     * Lock-then-create helper, needed because the public constructor's this(...) call must come
     * first and cannot sit inside try/finally.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
            try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void enableMCSJapaneseSFImpl(boolean enable);

    private static native void enableJapaneseSFImpl(boolean enable);

    private static native void setNumFontCachesImpl(int numCaches);

    private static native void clearFontNameCacheImpl();

    private static native boolean isJapaneseSFEnabledImpl();

    private static native int getNumFontCachesImpl();

    /**
     * When a subclass such as SoFontStyle is built, this constructor runs first and binds these
     * three fields on the subclass's native handle.
     */
    protected SoFont(Inventor.ConstructorCommand cmd, long nr) {
        super(cmd, nr);
        this.initializeFields();

        this.name = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFString.class, getFieldHandle(this.getNativeResourceHandle(), "name"));
        this.size = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "size"));
        this.renderStyle = (SoSFEnum<SoFont.RenderStyles>)ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "renderStyle"), SoFont.RenderStyles.class);
    }

    static native String getClassTypeId();

    /**
     * Shorthand for enableJapaneseSF(true); the lock is taken by the overload it calls, not here.
     */
    public static void enableJapaneseSF() {
        enableJapaneseSF(true);
    }

    /**
     * Same shape as enableJapaneseSF() but routed to the deprecated MCS variant.
     */
    @Deprecated
    public static void enableMCSJapaneseSF() {
        enableMCSJapaneseSF(true);
    }

    public static int getNumFontCaches() {
        ObjectManager.globalLock.lock();
        try {
            return getNumFontCachesImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * The string is passed through unchanged, so any splitting of several paths happens in native
     * code; this differs from setFontPaths only in which native call it reaches.
     */
    public static void addFontPaths(String paths) {
        ObjectManager.globalLock.lock();
        try {
            addFontPathsImpl(paths);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static int getCurrNumFontCaches() {
        ObjectManager.globalLock.lock();
        try {
            return getCurrNumFontCachesImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoFont() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public static void setFontPaths(String paths) {
        ObjectManager.globalLock.lock();
        try {
            setFontPathsImpl(paths);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Returns the string native code builds on each call; nothing is cached in Java, so results
     * can change after addFontPaths or setFontPaths.
     */
    public static String getFontPaths() {
        ObjectManager.globalLock.lock();
        try {
            return getFontPathsImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static boolean isJapaneseSFEnabled() {
        ObjectManager.globalLock.lock();
        try {
            return isJapaneseSFEnabledImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    @Deprecated
    public static void enableMCSJapaneseSF(boolean enable) {
        ObjectManager.globalLock.lock();
        try {
            enableMCSJapaneseSFImpl(enable);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    @Deprecated
    public static boolean isMCSJapaneseSFEnabled() {
        ObjectManager.globalLock.lock();
        try {
            return isMCSJapaneseSFEnabledImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Clears a native cache under the global lock; no Java state is touched.
     */
    public static void clearFontNameCache() {
        ObjectManager.globalLock.lock();
        try {
            clearFontNameCacheImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * numCaches is forwarded as given with no Java range check, so zero or negative values reach
     * native code unchanged.
     */
    public static void setNumFontCaches(int numCaches) {
        ObjectManager.globalLock.lock();
        try {
            setNumFontCachesImpl(numCaches);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Locked overload reached both by enableJapaneseSF() and by direct callers.
     */
    public static void enableJapaneseSF(boolean enable) {
        ObjectManager.globalLock.lock();
        try {
            enableJapaneseSFImpl(enable);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * fontName goes straight to native code with no null check in Java.
     */
    public static boolean isAvailableFont(String fontName) {
        ObjectManager.globalLock.lock();
        try {
            return isAvailableFontImpl(fontName);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
