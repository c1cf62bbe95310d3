/*
 * Wraps a native bump-mapping property element. Two enums hold native-supplied integers, one for
 * the normal-map space and one for the texture format, and deprecated int constants repeat those
 * numbers. set writes every property for a state and node in one locked native call, turning each
 * enum into an integer with getValue. init and the constructors follow the lock-and-forward
 * pattern that the other elements use, with a null state or node sent as ZeroHandle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoBumpMappingPropertyElement extends SoReplacedElement {

    public static enum NormalMapSpaces implements IntegerValuedEnum {
        /**
         * Values come from native getters during enum initialization, so they match the native
         * numbering rather than the ordinal.
         */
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
            // Reverses getValue through IntegerValuedEnumHelper; how an unmatched integer is
            // handled is decided by the helper.
            return IntegerValuedEnumHelper.fromIntValue(NormalMapSpaces.class,v);
        }
        @Override public int getValue() {
            return value;
        }
    }
    public static enum TextureFormats implements IntegerValuedEnum {
        /**
         * Same scheme as NormalMapSpaces: each constant's integer is fetched from native code when
         * TextureFormats is initialized.
         */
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

    @Deprecated
    public static final int TANGENT_SPACE = NormalMapSpaces.getTANGENTSPACE();
    @Deprecated
    public static final int MODEL_SPACE = NormalMapSpaces.getMODELSPACE();
    @Deprecated
    public static final int HEIGHT_MAP = TextureFormats.getHEIGHTMAP();
    @Deprecated
    public static final int NORMAL_MAP = TextureFormats.getNORMALMAP();

    static {
        // Runs once at class initialization, before any constructor or static method can reach
        // native code.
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

    private static native void initImpl(long nativeHandle,long state);

    @Override protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
           // init is an instance method, so it locks through acquireLock and releases in finally
           // even if native code throws.
           initImpl(getNativeResourceHandle(),state == null ? ZeroHandle : state.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            // Allocates the native object under the global lock; the returned handle becomes the
            // argument to this(...).
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    protected SoBumpMappingPropertyElement() {
        // The native object must exist before registration, because initCustomClass below needs
        // its handle.
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class myClass = getClass();
        // The runtime class supplies the native type name and the saved index, so a subclass
        // registers separately from this class.
        int nativeClassIndex = initCustomClass(getNativeResourceHandle(),this,NativeTypeMap.processCustomClass(myClass),NativeTypeMap.getNativeTypeName(myClass), ElementManager.getSavedClassStackIndex(myClass));
        // Stores the index returned for this class, so later instances of the same class pass it
        // to initCustomClass.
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

    private static native void setImpl(long state,long node,int normalMapSpace,boolean p0,boolean p1,boolean i0,int textureFormat);

    /**
     * normalMapSpace and textureFormat must be non-null because getValue is called on them
     * directly; the three booleans and the enum values are forwarded to native code in the order
     * given.
     */
    public static void set(SoState state,SoNode node,NormalMapSpaces normalMapSpace,boolean p0,boolean p1,boolean i0,TextureFormats textureFormat) {
        ObjectManager.globalLock.lock();
        try {
           // Java evaluates the arguments left to right, so the state and node handles are looked
           // up before either getValue call. A null enum therefore throws inside the try, after
           // those lookups, and the finally still unlocks.
           setImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(),node == null ? ZeroHandle : node.getNativeResourceHandle(),normalMapSpace.getValue(),p0,p1,i0,textureFormat.getValue());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
