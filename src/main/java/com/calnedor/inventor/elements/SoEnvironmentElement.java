/*
 * Exposes the environment element, which holds ambient light intensity and color, light
 * attenuation and fog settings in a native state. It also provides a value class,
 * EnvironmentParameters, that carries those settings as one native object. Static getters create a
 * fresh Java result, fill it through a native call under ObjectManager.globalLock and return it.
 * Setters and instance methods pass native handles or the float arrays behind SbColor and SbVec3f,
 * with ZeroHandle or null for absent objects. FogTypes maps fog kinds to integers read from native
 * code, and subclass construction registers the concrete class's stack index with ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Element wrapper whose static accessors read or write the environment settings of a given state.
 */
public class SoEnvironmentElement extends SoReplacedElement {

    /** Environment parameter values.  
*/

    static public class EnvironmentParameters extends Inventor {

        /**
         * Final wrappers bound once in the handle constructor from the native object's field
         * handles, so they keep referring to the same wrappers after setValue.
         */
        public final SbColor ambientColor;
        public final SbVec3f attenuation;
        public final SbColor fogColor;

        /**
         * Builds the native parameters in one call. The colors and attenuation cross as their
         * float arrays, or null when absent, while fogType must be non-null because its getValue
         * is called.
         */
        public EnvironmentParameters(float ambientIntensity, SbColor ambientColor, SbVec3f attenuation, FogTypes fogType, SbColor fogColor, float fogDensity, float fogScale) {
            this(ConstructorCommand.CreateInstance, ctorImpl1(ambientIntensity, ambientColor != null ? ambientColor.array : null, attenuation != null ? attenuation.array : null, fogType.getValue(), fogColor != null ? fogColor.array : null, fogDensity, fogScale));
        }

        /**
         * Copies a native array into new Java objects. One default EnvironmentParameters is
         * created per slot and its handle collected, then toArrayImpl fills each one from the
         * native array. For example, a length of 3 makes three objects and a three-handle list,
         * and 0 makes an empty array. arrayLength is narrowed to int for both array sizes.
         */
        static public EnvironmentParameters[] toArray(long arrayOfEnvironmentParameters, long arrayLength) {
            EnvironmentParameters[] result = new EnvironmentParameters[(int)arrayLength];
            long[] handleArray = new long[(int)arrayLength];
            for (int i = 0; i < arrayLength; ++i) {
                result[i] = new EnvironmentParameters();
                handleArray[i] = result[i].getNativeResourceHandle();
            }
            toArrayImpl(arrayOfEnvironmentParameters, handleArray);
            return result;
        }

        /**
         * Copies newVal into this object on the native side; newVal must be non-null because its
         * handle is read directly.
         */
        public void setValue(EnvironmentParameters newVal) {
            setValueImpl(getNativeResourceHandle(), newVal.getNativeResourceHandle());
        }

        /**
         * Same choice as in SoElement: only CreateInstance objects get the deletable handle that
         * frees the native parameters.
         */
        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeResourceHandle) {
            if (command == ConstructorCommand.CreateInstance) {
                return new NativeResourceHandle(this, nativeResourceHandle, command);
            }
            return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, command);
        }
        /**
         * Runs after the handle is stored, because the three final field wrappers are read from
         * this object's native field handles.
         */
        protected EnvironmentParameters(ConstructorCommand command, long nativeResourceHandle) {
            super(command, nativeResourceHandle);
            initializeFields();
            this.ambientColor = ObjectManager.getBasicObjectFor(com.calnedor.inventor.SbColor.class, getAmbientColorFieldHandle(getNativeResourceHandle()));
            this.attenuation = ObjectManager.getBasicObjectFor(com.calnedor.inventor.SbVec3f.class, getAttenuationFieldHandle(getNativeResourceHandle()));
            this.fogColor = ObjectManager.getBasicObjectFor(com.calnedor.inventor.SbColor.class, getFogColorFieldHandle(getNativeResourceHandle()));
        }

        /**
         * Creates default native parameters owned through a deletable handle.
         */
        public EnvironmentParameters() {
            this(ConstructorCommand.CreateInstance, ctorImpl());
        }

        /**
         * Starts from defaults and then copies source in, so source must be non-null.
         */
        public EnvironmentParameters(EnvironmentParameters source) {
            this();
            setValue(source);
        }

        /**
         * Deleting this handle frees the native parameters while holding the global lock.
         */
        private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

            public NativeResourceHandle(Inventor managedObject, long nativeResourceHandle, ConstructorCommand source) { 
                super(managedObject, nativeResourceHandle, source);
            }

            @Override
            protected void deleteNativeHandle(long nativeResourceHandle) {
                ObjectManager.globalLock.lock();
                try {
                    deleteNativeHandleImpl(nativeResourceHandle);
                } finally {
                    ObjectManager.globalLock.unlock();
                }
            }

            private static native void deleteNativeHandleImpl(long nativeResourceHandle);
        }

        static private native void setValueImpl(long nativeCppThisPointer, long newVal);
        static private native long ctorImpl();
        static private native long ctorImpl1(float ambientIntensity, float[] ambientColor, float[] attenuation, int fogType, float[] fogColor, float fogDensity, float fogScale);
        static private native long getAmbientColorFieldHandle(long nativeCppThisPointer);
        static private native long getFogColorFieldHandle(long nativeCppThisPointer);
        static private native long getAttenuationFieldHandle(long nativeCppThisPointer);
        static private native void toArrayImpl(long arrayOfEnvironmentParameters, long[] handleArray);
    }

    /**
     * Same integers as the matching FogTypes constants, read from native code when this class
     * initializes.
     */
    @Deprecated
    final static public int NONE = FogTypes.getNONE();
    @Deprecated
    final static public int HAZE = FogTypes.getHAZE();
    @Deprecated
    final static public int FOG = FogTypes.getFOG();
    @Deprecated
    final static public int SMOKE = FogTypes.getSMOKE();

    /**
     * Allocates a new EnvironmentParameters and has the native side fill it from the state, so
     * each call returns a separate object. A null state is sent as ZeroHandle.
     */
    static public EnvironmentParameters get(SoState state) {
        EnvironmentParameters outData = new EnvironmentParameters();
        ObjectManager.globalLock.lock();
        try {
            getImpl1(state != null ? state.getNativeResourceHandle() : ZeroHandle, outData != null ? outData.getNativeResourceHandle() : ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return outData;
    }

    /**
     * Stores data into the state on behalf of node; each null argument is sent as ZeroHandle.
     */
    static public void set(SoState state, SoNode node, EnvironmentParameters data) {
        ObjectManager.globalLock.lock();
        try {
            setImpl1(state != null ? state.getNativeResourceHandle() : ZeroHandle, node != null ? node.getNativeResourceHandle() : ZeroHandle, data != null ? data.getNativeResourceHandle() : ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Asks the native side directly, whereas the generic getClassStackIndex(Class) inherited from
     * SoElement goes through ElementManager.
     */
    @Deprecated
    static public int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Uses this class's own pushImpl native rather than the one SoElement calls.
     */
    @Override
    public void push(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            pushImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Native accessor for this class's own type id string.
     */
    static native String getClassTypeId();

    static {
        // Class-specific native registration, run once when this class initializes, after its
        // superclass has initialized.
        nativeDerivedClassInit();
    }

    /**
     * Static for the same reason as in SoElement: it supplies the handle argument to this(...).
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Wraps an existing native handle, then initializes fields.
     */
    protected SoEnvironmentElement(ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
    /**
     * Builds the native object by class name and parameters through the superclass.
     */
    protected SoEnvironmentElement(ConstructorCommand command, String nativeClassName, Object... parameters) {
        super(command, nativeClassName, parameters);
        initializeFields();
    }

    /**
     * Follows the same steps as SoElement's no-argument constructor but calls this class's own
     * ctorImpl and initCustomClass, saving the returned stack index per Java class.
     */
    protected SoEnvironmentElement() 
    {
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class<?> javaClass = this.getClass();
        ElementManager.saveClassStackIndex(javaClass, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(javaClass), NativeTypeMap.getNativeTypeName(javaClass), ElementManager.getSavedClassStackIndex(javaClass)));
    }
    /**
     * Uses this class's own native copy and wraps the returned handle as an SoElement.
     */
    @Override
    protected SoElement copyMatchInfo() {
        acquireLock(ObjectManager.globalLock);
        try { return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle())); }
        finally { releaseLock(ObjectManager.globalLock); }
    }

    /**
     * A null elem is sent as ZeroHandle to this class's own native comparison.
     */
    @Override
    protected boolean matches(SoElement elem) {
        acquireLock(ObjectManager.globalLock);
        try { return matchesImpl(getNativeResourceHandle(), elem != null ? elem.getNativeResourceHandle() : ZeroHandle); }
        finally { releaseLock(ObjectManager.globalLock); }
    }

    /** Initializes data for instance of element. 
*/

    @Override
    protected void init(SoState state) {
        // A null state is sent as ZeroHandle; the call runs under the instance lock helpers.
        acquireLock(ObjectManager.globalLock);
        try {
            initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /** Returns the current ambient light intensity in the state. */

    static public float getAmbientIntensity(SoState state) {
        // The float comes straight from the native call, and a null state is sent as ZeroHandle.
        ObjectManager.globalLock.lock();
        try { return getAmbientIntensityImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle); }
        finally { ObjectManager.globalLock.unlock(); }
    }

    /** Sets the element from parameters given as separate arguments. */

    protected void setElt(float ambientIntensity, SbColor ambientColor, SbVec3f attenuation, FogTypes fogType, SbColor fogColor, float fogVisibility) {
        // fogType must be non-null because its getValue is called. Null colors or a null
        // attenuation are sent as null arrays.
        acquireLock(ObjectManager.globalLock);
        try { setEltImpl(getNativeResourceHandle(), ambientIntensity, ambientColor != null ? ambientColor.array : null, attenuation != null ? attenuation.array : null, fogType.getValue(), fogColor != null ? fogColor.array : null, fogVisibility); }
        finally { releaseLock(ObjectManager.globalLock); }
    }

    /** Returns the current light attenuation in the state. 
*/

    public static SbVec3f getLightAttenuation(SoState state) {
        // A new SbVec3f is created so the native call can fill its backing array; each call
        // returns a separate vector.
        SbVec3f attenuation = new SbVec3f();
        ObjectManager.globalLock.lock();
        try { getLightAttenuationImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle, attenuation != null ? attenuation.array : null); }
        finally { ObjectManager.globalLock.unlock(); }
        return attenuation;
    }

    /** Set an element. */

    protected void setElt(EnvironmentParameters data) {
        // Replaces this element's values from data's native object, or ZeroHandle when data is
        // null.
        acquireLock(ObjectManager.globalLock);
        try { setEltImpl1(getNativeResourceHandle(), data != null ? data.getNativeResourceHandle() : ZeroHandle); }
        finally { releaseLock(ObjectManager.globalLock); }
    }
    
    /** Returns the current ambient color in the state. */

    static public SbColor getAmbientColor(SoState state) {
        // Same pattern as getLightAttenuation: a fresh SbColor whose array is filled natively.
        SbColor color = new SbColor();
        ObjectManager.globalLock.lock();
        try { getAmbientColorImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle, color != null ? color.array : null); }
        finally { ObjectManager.globalLock.unlock(); }
        return color;
    }

    /**
     * Separate-argument form of set; fogType must be non-null, and absent colors or vectors are
     * sent as null arrays.
     */
    @Deprecated
    static public void set(SoState state, SoNode node, float ambientIntensity, SbColor ambientColor, SbVec3f attenuation, FogTypes fogType, SbColor fogColor, float fogVisibility) {
        ObjectManager.globalLock.lock();
        try {
            setImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle, node != null ? node.getNativeResourceHandle() : ZeroHandle, ambientIntensity, ambientColor != null ? ambientColor.array : null, attenuation != null ? attenuation.array : null, fogType.getValue(), fogColor != null ? fogColor.array : null, fogVisibility);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Each constant's integer comes from native code when the enum initializes, so the ordinal is
     * not the native value. valueOf(int) maps a native integer back to a constant through
     * IntegerValuedEnumHelper.
     */
    static public enum FogTypes implements IntegerValuedEnum {
        
        NONE(getNONE()),
        HAZE(getHAZE()),
        FOG(getFOG()),
        SMOKE(getSMOKE()),
        ;

        /**
         * Native integer for this fog kind, fixed by the constructor.
         */
        private int value;

        FogTypes(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Kept as an alias that simply forwards to valueOf(int).
         */
        @Deprecated
        public static FogTypes fromValue(int value) { return valueOf(value); }

        /**
         * Converts a native fog integer back to its constant by looking it up through
         * IntegerValuedEnumHelper.
         */
        public static FogTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(FogTypes.class, value);
        }

        static native private int getNONE();
        static native private int getHAZE();
        static native private int getFOG();
        static native private int getSMOKE();
    }


    /**
     * The natives take raw handles or float arrays, and ZeroHandle or null stands in for an absent
     * Java object.
     */
    static private native void getImpl1(long state, long data);
    static private native void setImpl1(long state, long node, long data);
    static private native int getClassStackIndexImpl();
    static private native void pushImpl(long nativeResourceHandle, long state);
    static private native void setImpl(long state, long node, float ambientIntensity, float[] ambientColor, float[] attenuation, int fogType, float[] fogColor, float fogVisibility);
    static private native long ctorImpl();
    static private native int initCustomClass(long nativeResourceHandle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);
    static private native void nativeDerivedClassInit();
    static private native void initImpl(long nativeResourceHandle, long state);
    static private native boolean matchesImpl(long nativeResourceHandle, long elem);
    static private native long copyMatchInfoImpl(long nativeResourceHandle);
    static private native float getAmbientIntensityImpl(long state);
    static private native void setEltImpl(long nativeResourceHandle, float ambientIntensity, float[] ambientColor, float[] attenuation, int fogType, float[] fogColor, float fogVisibility);
    static private native void getAmbientColorImpl(long state, float[] color);
    static private native void getLightAttenuationImpl(long state, float[] attenuation);
    static private native void setEltImpl1(long nativeResourceHandle, long data);
}
