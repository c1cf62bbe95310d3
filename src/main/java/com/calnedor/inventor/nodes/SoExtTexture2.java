/*
 * Wraps a native texture node that loads its image from a file, exposes its fields as managed Java
 * objects and forwards node and global calls to native code. The public constructor creates the
 * native node under ObjectManager.globalLock and passes its handle to the protected constructor,
 * which binds the six declared fields by name. Instance operations lock through the inherited
 * acquireLock/releaseLock with the global lock, while the static memory and palette calls lock
 * ObjectManager.globalLock directly. The nested enums hold integers fetched from native getters,
 * and the deprecated int constants read those same getters.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFilePathString;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoExtTexture2 extends SoTexture {

    /**
     * Modes for the syncMode field; each constant's integer comes from a native getter when the
     * enum class initializes, so a constant's ordinal and its stored value need not agree.
     */
    public enum Syncs implements IntegerValuedEnum {
        SYNCHRONOUS(getSYNCHRONOUS()),
        ASYNCHRONOUS(getASYNCHRONOUS());

        private int value;

        Syncs(int value) {
            this.value = value;
        }

        private static native int getASYNCHRONOUS();

        private static native int getSYNCHRONOUS();

        /**
         * @deprecated  Use {@link #valueOf(int)}
         */
        @Deprecated
        public static Syncs fromValue(int value) {
            return valueOf(value);
        }

        public static Syncs valueOf(int value) {
            // Maps a native integer back to its constant through IntegerValuedEnumHelper, the
            // reverse of getValue; the deprecated fromValue above only forwards here.
            return IntegerValuedEnumHelper.fromIntValue(Syncs.class, value);
        }

        public int getValue() {
            return value;
        }
    };

    public enum Loadings implements IntegerValuedEnum {
        AUTO(getAUTO()),
        MANUAL(getMANUAL());

        private int value;

        Loadings(int value) {
            this.value = value;
        }

        private static native int getMANUAL();

        private static native int getAUTO();

        /**
         * @deprecated  Use {@link #valueOf(int)}
         */
        @Deprecated
        public static Loadings fromValue(int value) {
            return valueOf(value);
        }

        public static Loadings valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Loadings.class, value);
        }

        public int getValue() {
            return value;
        }
    };

    /**
     * Result holder built by getImageSize: size receives the two-component vector and nc the
     * integer written into the call's single-element array.
     */
    public static class ImageSize {  
        public SbVec2s size;
        public int nc;
    };

    /**
     * @deprecated Use {@link Syncs#SYNCHRONOUS}
     */
    @Deprecated
    public static final int SYNCHRONOUS = Syncs.getSYNCHRONOUS();
    /**
     * @deprecated Use {@link Syncs#ASYNCHRONOUS}
     */
    @Deprecated
    public static final int ASYNCHRONOUS = Syncs.getASYNCHRONOUS();
    /**
     * @deprecated Use {@link Loadings#AUTO}
     */
    @Deprecated
    public static final int AUTO = Loadings.getAUTO();
    /**
     * @deprecated Use {@link Loadings#MANUAL}
     */
    @Deprecated
    public static final int MANUAL = Loadings.getMANUAL();

    public final SoSFFilePathString filename;
    public final SoSFEnum<SoTexture.WrapType> wrapT;
    public final SoSFBool loadingStatus;
    public final SoSFEnum<SoExtTexture2.Syncs> syncMode;
    public final SoSFEnum<SoExtTexture2.Loadings> loadingMode;
    public final SoSFInt32 loadingThreadPriority;

    private static native long ctorImpl();

    private static native void useTexturePaletteImpl(boolean use);

    private static native void loadTextureImpl(long nativeResourceHandle);

    private static native void getImageSizeImpl(long nativeResourceHandle, short[] size, int[] nc);

    private static native void allowPrequalifyFileImpl(long nativeResourceHandle, boolean allow);

    private static native void setMemorySpaceImpl(double memorySpace);

    /**
     * Static helper so the native constructor runs under the global lock; the public constructor
     * must call this(...) as its first statement, so the lock can only be taken inside the
     * expression that computes that call's argument.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native double getGlobalMemoryUsedImpl();

    private static native double getMemorySpaceImpl();

    /**
     * Shared construction path: super binds the base node to nr, initializeFields runs next, and
     * only then are the field handles looked up by name on the handle the superclass now holds.
     */
    protected SoExtTexture2(Inventor.ConstructorCommand cmd, long nr) {
        super(cmd, nr);
        this.initializeFields();

        this.filename = ObjectManager.getManagedObjectFor(SoSFFilePathString.class, getFieldHandle(this.getNativeResourceHandle(), "filename"));
        // ObjectManager receives the raw SoSFEnum class plus WrapType.class, and the unchecked
        // cast only supplies the generic type, which erasure does not check at run time.
        this.wrapT = (SoSFEnum<SoTexture.WrapType>)ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "wrapT"), SoTexture.WrapType.class);
        this.loadingStatus = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "loadingStatus"));
        this.syncMode = (SoSFEnum<SoExtTexture2.Syncs>)ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "syncMode"), SoExtTexture2.Syncs.class);
        this.loadingMode = (SoSFEnum<SoExtTexture2.Loadings>)ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "loadingMode"), SoExtTexture2.Loadings.class);
        this.loadingThreadPriority = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(this.getNativeResourceHandle(), "loadingThreadPriority"));
    }

    static native String getClassTypeId();

    public static void setMemorySpace(double memorySpace) {
        ObjectManager.globalLock.lock();
        try {
            setMemorySpaceImpl(memorySpace);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Creates fresh output holders, lets the native call fill them while the lock is held, then
     * copies them into a new ImageSize, so each call returns a new object and nothing is cached on
     * the Java side.
     */
    public ImageSize getImageSize() {
        ImageSize ret = new ImageSize();
        SbVec2s size = new SbVec2s();
        // One-element array used as an out parameter, since Java cannot pass an int by reference;
        // slot 0 is copied into ret.nc after the call.
        int[] nc = new int[1];
        this.acquireLock(ObjectManager.globalLock);
        try {
            // size was just created, so its backing array is passed and the same SbVec2s that
            // receives the values is the one returned.
            getImageSizeImpl(this.getNativeResourceHandle(), size == null ? null : size.array, nc);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }

        ret.size = size;
        ret.nc = nc[0];
        return ret;
    }

    public void allowPrequalifyFile(boolean allow) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            allowPrequalifyFileImpl(this.getNativeResourceHandle(), allow);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    public static double getMemorySpace() {
        ObjectManager.globalLock.lock();
        try {
            return getMemorySpaceImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoExtTexture2() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Native loading for this node runs with the global lock held; finally releases it even if the
     * native call throws.
     */
    public void loadTexture() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            loadTextureImpl(this.getNativeResourceHandle());
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    public static double getGlobalMemoryUsed() {
        ObjectManager.globalLock.lock();
        try {
            return getGlobalMemoryUsedImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static void useTexturePalette(boolean use) {
        ObjectManager.globalLock.lock();
        try {
            useTexturePaletteImpl(use);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
