/*
 * Wraps the base texture-image element. A Targets enum takes its integer values from native
 * getters, and deprecated int constants mirror those values. Instance methods forward this
 * element's native handle, plus a state handle where one is taken, to matching native methods
 * under ObjectManager.globalLock. Class setup follows the same pattern as SoTextureImageElement:
 * native class init at load, locked native construction, and stack index registration in the
 * no-arg constructor.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoTextureImageElementBase extends SoReplacedTextureElement {

    /**
     * Each constant's value is read from a native getter when the enum initializes, so the numbers
     * are not fixed in Java.
     */
    public static enum Targets implements IntegerValuedEnum {
        TEXTURE2D(getTEXTURE2D()),
        TEXTURECUBEMAP(getTEXTURECUBEMAP());

        private static native int getTEXTURE2D();
        private static native int getTEXTURECUBEMAP();

        @Deprecated
        public static Targets fromValue(int value) {
            return valueOf(value);
        }
        /**
         * Maps an integer back to its constant through IntegerValuedEnumHelper; fromValue simply
         * forwards here.
         */
        public static Targets valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Targets.class,value);
        }

        private Targets(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        private int value;
    };

    /**
     * Read from the same native getters as the enum constants, called again when this class
     * initializes.
     */
    @Deprecated public final static int TEXTURE2D = Targets.getTEXTURE2D();
    @Deprecated public final static int TEXTURECUBEMAP = Targets.getTEXTURECUBEMAP();

    static native String getClassTypeId();

    static {
        nativeDerivedClassInit();
    }

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return  ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void initImpl(long nativeHandle, long arg1Handle);

    private static native void pushImpl(long nativeHandle, long arg1Handle);

    private static native boolean hasTransparencyImpl(long nativeHandle, long state, int texBitmap);

    private static native void setFilterEltImpl(long nativeHandle, int minFilter, int min, int mag);

    private static native long ctorImpl();

    private static native int initCustomClass(long nativeHandle, Inventor inventorInstance, boolean bNode,
        String nativeTypeName, int nStackIndex);

    protected SoTextureImageElementBase(Inventor.ConstructorCommand ctorCmd, String subclassTypeName, Object... args) {
        super(ctorCmd, subclassTypeName, args);
        initializeFields();
    }

    protected SoTextureImageElementBase(Inventor.ConstructorCommand ctorCmd, long nativeInstance) {
        super(ctorCmd, nativeInstance);
        initializeFields();
    }

    private static native void nativeDerivedClassInit();

    /**
     * Unlike the static calls in SoTextureImageElement, these instance methods lock through
     * acquireLock and releaseLock and pass this element's handle first; a null state becomes
     * Inventor.ZeroHandle.
     */
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            SoTextureImageElementBase.initImpl(getNativeResourceHandle(), ((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void push(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            SoTextureImageElementBase.pushImpl(getNativeResourceHandle(), ((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Per-instance counterpart of the static containsTransparency in SoTextureImageElement,
     * passing texBitmap unchanged.
     */
    protected boolean hasTransparency(SoState state, int texBitmap) {
        acquireLock(ObjectManager.globalLock);
        try {
            return SoTextureImageElementBase.hasTransparencyImpl(getNativeResourceHandle(), ((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle), texBitmap);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Forwards the three filter ints unchanged; nothing checks their range in Java.
     */
    protected void setFilterElt(int minFilter, int min, int mag) {
        acquireLock(ObjectManager.globalLock);
        try {
            SoTextureImageElementBase.setFilterEltImpl(getNativeResourceHandle(), minFilter, min, mag);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Same construction sequence as in SoTextureImageElement, using this class's own ctorImpl and
     * initCustomClass.
     */
    protected SoTextureImageElementBase() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class nClass = this.getClass();
        ElementManager.saveClassStackIndex(nClass, SoTextureImageElementBase.initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(nClass), NativeTypeMap.getNativeTypeName(nClass), ElementManager.getSavedClassStackIndex(nClass)));
    }

    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int getClassStackIndexImpl();


}
