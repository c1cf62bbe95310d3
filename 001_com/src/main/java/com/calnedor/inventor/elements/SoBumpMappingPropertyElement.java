package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Replaced element for bump mapping: normal-map space, texture format and three flags, all set in
 * one static call.
 */
public class SoBumpMappingPropertyElement extends SoReplacedElement {

    /**
     * Like TextureFormats, its constant values are read from native code when the enum
     * initialises.
     */
    public static enum NormalMapSpaces implements IntegerValuedEnum {
        TANGENT_SPACE(getTANGENTSPACE()),
        MODEL_SPACE(getMODELSPACE());

        private static native int getMODELSPACE();
        private static native int getTANGENTSPACE();

        private int value;
        private NormalMapSpaces(int v) { value = v; }

        @Deprecated public static NormalMapSpaces fromValue(int v) {
            return valueOf(v);
        }
        public static NormalMapSpaces valueOf(int v) {
            return IntegerValuedEnumHelper.fromIntValue(NormalMapSpaces.class,v);
        }
        @Override public int getValue() {
            return value;
        }
    }
    public static enum TextureFormats implements IntegerValuedEnum {
        HEIGHT_MAP(getHEIGHTMAP()),
        NORMAL_MAP(getNORMALMAP());

        private static native int getNORMALMAP();
        private static native int getHEIGHTMAP();

        private int value;
        private TextureFormats(int v) { value = v; }

        @Deprecated public static TextureFormats fromValue(int v) {
            return valueOf(v);
        }
        public static TextureFormats valueOf(int v) {
            return IntegerValuedEnumHelper.fromIntValue(TextureFormats.class,v);
        }
        @Override public int getValue() {
            return value;
        }
    }

    /**
     * Deprecated int copies of the enum values, kept for callers that still pass raw ints.
     */
    @Deprecated
    public static final int TANGENT_SPACE = NormalMapSpaces.getTANGENTSPACE();
    @Deprecated
    public static final int MODEL_SPACE = NormalMapSpaces.getMODELSPACE();
    @Deprecated
    public static final int HEIGHT_MAP = TextureFormats.getHEIGHTMAP();
    @Deprecated
    public static final int NORMAL_MAP = TextureFormats.getNORMALMAP();

    static {
        nativeDerivedClassInit();
    }

    private static native void nativeDerivedClassInit();

    static native String getClassTypeId();

    protected SoBumpMappingPropertyElement(ConstructorCommand command, long nativeHandle) {
        super(command,nativeHandle);
        initializeFields();
    }

    protected SoBumpMappingPropertyElement(ConstructorCommand command,String fieldsIdentifier,Object... args) {
        super(command,fieldsIdentifier,args);
        initializeFields();
    }

    private static native void initImpl(long nativeHandle,long s0);

    @Override protected void init(SoState s0) {
        acquireLock(ObjectManager.globalLock);
        try {
           initImpl(getNativeResourceHandle(),s0 == null ? ZeroHandle : s0.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    /**
     * Same three-step path as the other elements: create the native object under the lock,
     * register the subclass, and save the returned class stack index.
     */
    protected SoBumpMappingPropertyElement() {
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class myClass = getClass();
        int nativeClassIndex = initCustomClass(getNativeResourceHandle(),this,NativeTypeMap.processCustomClass(myClass),NativeTypeMap.getNativeTypeName(myClass), ElementManager.getSavedClassStackIndex(myClass));
        ElementManager.saveClassStackIndex(myClass,nativeClassIndex);
    }

    private static native int initCustomClass(long nativeHandle,Inventor implementation,boolean isCustomClass,String classType,int objSizeOrClassStackIndex);

    private static native int getClassStackIndexImpl();

    @Deprecated public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setImpl(long s0,long n0,int s1,boolean p0,boolean p1,boolean i0,int t0);

    /**
     * s1 and t0 must be non-null because getValue is called on them directly; the three booleans
     * and the enum values are forwarded to native code in the order given.
     */
    public static void set(SoState s0,SoNode n0,NormalMapSpaces s1,boolean p0,boolean p1,boolean i0,TextureFormats t0) {
        ObjectManager.globalLock.lock();
        try {
           // Both enums are converted to their native ints before the call, so the native side
           // receives plain values and no Java objects.
           setImpl(s0 == null ? ZeroHandle : s0.getNativeResourceHandle(),n0 == null ? ZeroHandle : n0.getNativeResourceHandle(),s1.getValue(),p0,p1,i0,t0.getValue());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
