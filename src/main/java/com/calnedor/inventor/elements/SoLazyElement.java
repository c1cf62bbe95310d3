/*
 * Exposes a native lighting, color and material element to Java: wrapper methods take
 * ObjectManager.globalLock, turn any SoState, SoNode, SoColorPacker or SoElement argument into its
 * native handle (a null argument becomes Inventor.ZeroHandle), call a private native ...Impl
 * method, and release the lock in a finally block. Static methods lock the global lock directly,
 * while instance methods go through the inherited acquireLock and releaseLock and pass this
 * element's own handle. Color getters allocate a fresh SbColor and let the native side fill its
 * float array. The nested enums and the deprecated int constants that mirror them read their
 * numbers from native getters during class initialization. Instances either wrap an existing
 * native handle or, through the protected no-argument constructor, create a native element and
 * register the Java subclass with it.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * Java peer of a native element; every constructor reaches SoElement first and then calls
 * initializeFields, so subclass setup only runs once the native handle exists.
 */
public class SoLazyElement extends SoElement {

    /**
     * Takes the SbColor array as Object[] and passes it on unconverted, unlike the single-color
     * setAmbientImpl, which receives the color's float array.
     */
    private native static void setAmbientImpl1(long state, Object[] ambient);
    
    
    /**
     * Deprecated, use {@link SoLazyElement#setAmbient(SoState, SbColor)}.
     * Sets the ambient color to the specified colors.
     */
    @Deprecated
    public static void setAmbient(SoState state, SbColor[] ambient) {
        // The lock covers both the handle lookup and the native call; the finally block releases
        // it even when the native call throws.
        ObjectManager.globalLock.lock();
        try {
            // A null state is not rejected here; it is forwarded as Inventor.ZeroHandle and left
            // to the native side.
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            setAmbientImpl1(stateHandle, ambient);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    /**
     * Array form of the emissive setter; like the ambient one, it hands the native side the
     * SbColor objects themselves.
     */
    private native static void setEmissiveImpl1(long state, Object[] emissive);
    
    
    /**
     * Deprecated, use {@link SoLazyElement#setEmissive(SoState, SbColor)}.
     * Sets the emissive color to the specified colors.
     */
    @Deprecated
    static public void setEmissive(SoState state, SbColor[] emissive) {
        ObjectManager.globalLock.lock();
        try {
            // Same null-state mapping as in the array ambient setter.
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            setEmissiveImpl1(stateHandle, emissive);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    /**
     * Array form of the specular setter, reached only through the deprecated setSpecular(SoState,
     * SbColor[]).
     */
    private native static void setSpecularImpl1(long state, Object[] specular);
    
    /**
     * Deprecated, use {@link SoLazyElement#setSpecular(SoState, SbColor)}.
     * Sets the specular color to the specified colors.
     */
    @Deprecated
    static public void setSpecular(SoState state, SbColor[] specular) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            setSpecularImpl1(stateHandle, specular);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reached only through getDefaultColorIndex, which adds the global lock.
     */
    private native static int getDefaultColorIndexImpl();

    private native static float getDefaultLineWidthImpl();

    /**
     * Creates a fresh native element and returns its handle; it is called only from ctorImplSync,
     * so the creation always happens under the global lock.
     */
    private native static long ctorImpl();

    /**
     * Symbolic names for the element's cases. Each constant's number comes from a native getter
     * when the enum class initializes, so the native library must already be linked by then, or
     * initialization fails with an UnsatisfiedLinkError.
     */
    public enum Cases implements IntegerValuedEnum {
        LIGHT_MODEL_CASE(getLIGHTMODELCASE()),
        COLOR_MATERIAL_CASE(getCOLORMATERIALCASE()),
        DIFFUSE_CASE(getDIFFUSECASE()),
        AMBIENT_CASE(getAMBIENTCASE()),
        EMISSIVE_CASE(getEMISSIVECASE()),
        SPECULAR_CASE(getSPECULARCASE()),
        SHININESS_CASE(getSHININESSCASE()),
        BLENDING_CASE(getBLENDINGCASE()),
        TRANSPARENCY_CASE(getTRANSPARENCYCASE()),
        PATTERN_CASE(getPATTERNCASE()),
        SMOOTHING_CASE(getSMOOTHINGCASE()),
        LINE_WIDTH_CASE(getLINEWIDTHCASE());
        private static native int getPATTERNCASE();
        private static native int getTRANSPARENCYCASE();
        private static native int getBLENDINGCASE();
        private static native int getLINEWIDTHCASE();
        private static native int getSMOOTHINGCASE();
        private static native int getSHININESSCASE();
        private static native int getDIFFUSECASE();
        private static native int getCOLORMATERIALCASE();
        private static native int getLIGHTMODELCASE();
        private static native int getSPECULARCASE();
        private static native int getEMISSIVECASE();
        private static native int getAMBIENTCASE();
        
        /**
         * Stores the number the native getter returned; it is assigned only here, so it never
         * changes after enum initialization.
         */
        Cases(int v) {
            value = v;
        }
        private int value;

        /**
         * Kept for older callers; it simply delegates to valueOf(int).
         */
        @Deprecated
        public static Cases fromValue(int arg) {
            return valueOf(arg);
        }

        /**
         * An int overload, separate from the enum's generated valueOf(String);
         * IntegerValuedEnumHelper looks up the constant whose getValue equals arg.
         */
        public static Cases valueOf(int arg) {
            return IntegerValuedEnumHelper.fromIntValue(Cases.class, arg);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Mask numbers, also read from native getters at enum initialization. The declaration order
     * differs from Cases (TRANSPARENCY before BLENDING, PATTERN after ALL), so ordinals of the two
     * enums do not line up; compare by getValue, never by ordinal.
     */
    public enum Masks implements IntegerValuedEnum {
        LIGHT_MODEL_MASK(getLIGHTMODELMASK()),
        COLOR_MATERIAL_MASK(getCOLORMATERIALMASK()),
        DIFFUSE_MASK(getDIFFUSEMASK()),
        AMBIENT_MASK(getAMBIENTMASK()),
        EMISSIVE_MASK(getEMISSIVEMASK()),
        SPECULAR_MASK(getSPECULARMASK()),
        SHININESS_MASK(getSHININESSMASK()),
        TRANSPARENCY_MASK(getTRANSPARENCYMASK()),
        BLENDING_MASK(getBLENDINGMASK()),
        SMOOTHING_MASK(getSMOOTHINGMASK()),
        /**
         * ALL_MASK gets its own native getter rather than being built in Java from the other
         * masks.
         */
        ALL_MASK(getALLMASK()),
        PATTERN_MASK(getPATTERNMASK()),
        LINE_WIDTH_MASK(getLINEWIDTHMASK());
        private static native int getLINEWIDTHMASK();
        private static native int getSMOOTHINGMASK();
        private static native int getPATTERNMASK();
        private static native int getBLENDINGMASK();
        private static native int getDIFFUSEMASK();
        private static native int getTRANSPARENCYMASK();
        private static native int getCOLORMATERIALMASK();
        private static native int getLIGHTMODELMASK();
        private static native int getAMBIENTMASK();
        private static native int getSHININESSMASK();
        private static native int getSPECULARMASK();
        private static native int getEMISSIVEMASK();
        private static native int getALLMASK();
        
        Masks(int v) {
            value = v;
        }
        private int value;

        @Deprecated
        public static Masks fromValue(int arg) {
            return valueOf(arg);
        }

        public static Masks valueOf(int arg) {
            return IntegerValuedEnumHelper.fromIntValue(Masks.class, arg);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * The two light models; getLightModel, setLightModel and getDefaultLightModel use these
     * numbers as raw ints.
     */
    public enum LightModels implements IntegerValuedEnum {
        BASE_COLOR(getBASECOLOR()),
        PHONG(getPHONG());
        private static native int getBASECOLOR();
        private static native int getPHONG();
        
        LightModels(int v) {
            value = v;
        }
        private int value;

        @Deprecated
        public static LightModels fromValue(int arg) {
            return valueOf(arg);
        }

        /**
         * Converts the raw int from getLightModel or getDefaultLightModel back into a constant.
         */
        public static LightModels valueOf(int arg) {
            return IntegerValuedEnumHelper.fromIntValue(LightModels.class, arg);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * These deprecated constants call the enums' private native getters directly, which Java
     * allows inside one top-level class. Each field equals the matching constant's getValue, since
     * both come from the same getter: for example, LIGHT_MODEL_CASE and
     * Cases.LIGHT_MODEL_CASE.getValue() both come from getLIGHTMODELCASE. Calling
     * Cases.getLIGHTMODELCASE here also triggers initialization of Cases itself.
     */
    @Deprecated
    public final static int LIGHT_MODEL_CASE = Cases.getLIGHTMODELCASE();
    @Deprecated
    public final static int COLOR_MATERIAL_CASE = Cases.getCOLORMATERIALCASE();
    @Deprecated
    public final static int DIFFUSE_CASE = Cases.getDIFFUSECASE();
    @Deprecated
    public final static int AMBIENT_CASE = Cases.getAMBIENTCASE();
    @Deprecated
    public final static int EMISSIVE_CASE = Cases.getEMISSIVECASE();
    @Deprecated
    public final static int SPECULAR_CASE = Cases.getSPECULARCASE();
    @Deprecated
    public final static int SHININESS_CASE = Cases.getSHININESSCASE();
    @Deprecated
    public final static int BLENDING_CASE = Cases.getBLENDINGCASE();
    @Deprecated
    public final static int TRANSPARENCY_CASE = Cases.getTRANSPARENCYCASE();
    @Deprecated
    public final static int PATTERN_CASE = Cases.getPATTERNCASE();
    @Deprecated
    public final static int SMOOTHING_CASE = Cases.getSMOOTHINGCASE();
    @Deprecated
    public final static int LINE_WIDTH_CASE = Cases.getLINEWIDTHCASE();
    /**
     * The mask constants start here and use the same scheme as the case constants, through Masks'
     * native getters.
     */
    @Deprecated
    public final static int LIGHT_MODEL_MASK = Masks.getLIGHTMODELMASK();
    @Deprecated
    public final static int COLOR_MATERIAL_MASK = Masks.getCOLORMATERIALMASK();
    @Deprecated
    public final static int DIFFUSE_MASK = Masks.getDIFFUSEMASK();
    @Deprecated
    public final static int AMBIENT_MASK = Masks.getAMBIENTMASK();
    @Deprecated
    public final static int EMISSIVE_MASK = Masks.getEMISSIVEMASK();
    @Deprecated
    public final static int SPECULAR_MASK = Masks.getSPECULARMASK();
    @Deprecated
    public final static int SHININESS_MASK = Masks.getSHININESSMASK();
    @Deprecated
    public final static int TRANSPARENCY_MASK = Masks.getTRANSPARENCYMASK();
    @Deprecated
    public final static int BLENDING_MASK = Masks.getBLENDINGMASK();
    @Deprecated
    public final static int SMOOTHING_MASK = Masks.getSMOOTHINGMASK();
    @Deprecated
    public final static int ALL_MASK = Masks.getALLMASK();
    @Deprecated
    public final static int PATTERN_MASK = Masks.getPATTERNMASK();
    @Deprecated
    public final static int LINE_WIDTH_MASK = Masks.getLINEWIDTHMASK();
    /**
     * Light model numbers as plain ints, taken from LightModels' native getters.
     */
    @Deprecated
    public final static int BASE_COLOR = LightModels.getBASECOLOR();
    @Deprecated
    public final static int PHONG = LightModels.getPHONG();

    /**
     * Used by subclasses that build the native object from a type id and constructor arguments,
     * which are passed on unchanged to SoElement.
     */
    protected SoLazyElement(Inventor.ConstructorCommand command, String typeId, Object... args) {
        super(command, typeId, args);
        initializeFields();
    }

    /**
     * Wraps an already existing native element identified by handle; no new native object is
     * created here.
     */
    protected SoLazyElement(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    /**
     * Native type-id lookup; unlike the other natives, it is called without going through a
     * lock-taking wrapper here.
     */
    native static String getClassTypeId();

    /**
     * Static query, so it locks the global lock directly instead of using acquireLock.
     */
    protected static int getNumPatterns() {
        ObjectManager.globalLock.lock();
        try {
            return getNumPatternsImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private native static int getNumPatternsImpl();

    /**
     * Passes three values: this element's handle, the state handle and the element number,
     * unchanged.
     */
    protected void registerRedundantSet(SoState state, int element) {
        acquireLock(ObjectManager.globalLock);
        try {
            registerRedundantSetImpl(getNativeResourceHandle(), (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle(), element);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private native static void registerRedundantSetImpl(long handle, long state, int element);

    /**
     * Compares this element with elt on the native side; a null elt goes through as
     * Inventor.ZeroHandle rather than short-circuiting to false in Java.
     */
    @Override
    protected boolean matches(SoElement elt) {
        acquireLock(ObjectManager.globalLock);
        try {
            return matchesImpl(getNativeResourceHandle(), (elt == null) ? Inventor.ZeroHandle : elt.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private native static boolean matchesImpl(long handle, long elt);

    /**
     * Initializes this element against the given state on the native side, with the same
     * null-state mapping as elsewhere.
     */
    @Override
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            initImpl(getNativeResourceHandle(), (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private native static void initImpl(long handle, long state);

    /**
     * Wraps ctorImpl in a static helper because an argument to this(...) cannot sit inside a
     * try/finally. The helper lets the constructor still take and release the lock around native
     * creation.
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
     * Path for Java subclasses: creates a new native element and wraps it, then hands
     * initCustomClass this instance, the custom-class result from NativeTypeMap, the native type
     * name and any class stack index saved earlier for the same class.
     */
    protected SoLazyElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class clazz = this.getClass();
        int classStackIndex = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz));
        // Saves the index initCustomClass returns, so the next instance of the same Java class
        // passes it back in through getSavedClassStackIndex.
        ElementManager.saveClassStackIndex(clazz, classStackIndex);
    }

    /**
     * The native call returns a handle to a copy; ObjectManager.getManagedObjectFor turns it into
     * a Java SoElement before the lock is released.
     */
    @Override
    protected SoElement copyMatchInfo() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private native static long copyMatchInfoImpl(long handle);

    /**
     * The SbColor is created before locking, and the native side writes the three components into
     * its array; each call returns a new object.
     */
    public static SbColor getDefaultAmbient() {
        SbColor returnVal = new SbColor();
        ObjectManager.globalLock.lock();
        try {
            getDefaultAmbientImpl(returnVal.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return returnVal;
    }

    private native static void getDefaultAmbientImpl(float[] returnVal);
    
    

    /**
     * Passes the color's backing array rather than a copy; a null color becomes a null array.
     */
    public static void setAmbient(SoState state, SbColor ambient) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            setAmbientImpl(stateHandle, (ambient == null) ? null : ambient.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    private native static void setAmbientImpl(long state, float[] ambient);


    /**
     * Reached only through getDefaultAmbientIntensity, which adds the global lock.
     */
    private native static float getDefaultAmbientIntensityImpl();
    /**
     * Returns default ambient intensity.
     */
      public static float getDefaultAmbientIntensity() {
          ObjectManager.globalLock.lock();
          try {
              return getDefaultAmbientIntensityImpl();
          } finally {
              ObjectManager.globalLock.unlock();
          }
      }

    /**
     * The instance queries below all read from this element's own handle, not from a state.
     */
    private native static int getNumColorIndicesImpl(long handle);

    /**
     * Count taken from this element instance; compare getColorIndices, which reads from a state.
     */
    public int getNumColorIndices() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getNumColorIndicesImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private native static boolean isPackedImpl(long handle);

    /**
     * Answers for this element instance rather than for a state, so call it on an object from
     * getInstance.
     */
    public boolean isPacked() {
        acquireLock(ObjectManager.globalLock);
        try {
            return isPackedImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private native static boolean isTransparentImpl(long handle);

    /**
     * Same instance-level pattern: lock through acquireLock, then query by this element's handle.
     */
    public boolean isTransparent() {
        acquireLock(ObjectManager.globalLock);
        try {
            return isTransparentImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private native static int getNumDiffuseImpl(long handle);

    /**
     * Returns the native diffuse count; getDiffuse takes an index n, and no bounds check is made
     * in Java.
     */
    public int getNumDiffuse() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getNumDiffuseImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private native static int getNumTransparenciesImpl(long handle);

    /**
     * Count of transparency values; getTransparency accepts any n without a Java-side check.
     */
    public int getNumTransparencies() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getNumTransparenciesImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Called from the no-argument constructor; it returns the class stack index that
     * ElementManager then stores for the class.
     */
    private native static int initCustomClass(long handle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);

    /**
     * Static and deprecated; it locks directly and returns the native index without touching
     * ElementManager's saved values.
     */
    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private native static int getClassStackIndexImpl();

    /**
     * Pushes this element on the given state natively; the state handle follows the usual
     * null-to-ZeroHandle rule.
     */
    @Override
    public void push(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            pushImpl(getNativeResourceHandle(), (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private native static void pushImpl(long handle, long state);

    /**
     * The count passed on is derived from the array: for indices {3, 7, 9} numindices is 3, and a
     * null array sends 0 together with a null reference.
     */
    public static void setColorIndices(SoState state, SoNode node, int[] indices) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            long nodeHandle = (node == null) ? Inventor.ZeroHandle : node.getNativeResourceHandle();
            int length = (indices == null) ? 0 : indices.length;
            setColorIndicesImpl(stateHandle, nodeHandle, length, indices);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private native static void setColorIndicesImpl(long state, long node, int numindices, int[] indices);

    /**
     * Separate native query from getDefaultPacked; the two call different native methods.
     */
    public static int getDefaultPackedInternal() {
        ObjectManager.globalLock.lock();
        try {
            return getDefaultPackedInternalImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Converts three optional objects to handles and derives the count from colors; for example,
     * five packed ints send num 5, and null sends 0.
     */
    public static void setPacked(SoState state, SoNode node, SoColorPacker packer, int[] colors) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            long nodeHandle = (node == null) ? Inventor.ZeroHandle : node.getNativeResourceHandle();
            long packerHandle = (packer == null) ? Inventor.ZeroHandle : packer.getNativeResourceHandle();
            int length = (colors == null) ? 0 : colors.length;
            setPackedImpl(stateHandle, nodeHandle, packerHandle, length, colors);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private native static void setPackedImpl(long state, long node, long packer, int num, int[] colors);

    /**
     * Default index straight from the native side, under the global lock.
     */
    public static int getDefaultColorIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getDefaultColorIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private native static void setBlendingImpl(long state, boolean flag);

    /**
     * Stores the blending flag for the given state; getBlending reads it back.
     */
    public static void setBlending(SoState state, boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            setBlendingImpl(stateHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private native static int getColorIndexImpl(long state, int offset);

    /**
     * The offset goes to the native side as given; no bounds check is made in Java.
     */
    public static int getColorIndex(SoState state, int offset) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            return getColorIndexImpl(stateHandle, offset);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Lock wrapper around getDefaultShininessImpl.
     */
    public static float getDefaultShininess() {
        ObjectManager.globalLock.lock();
        try {
            return getDefaultShininessImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Takes the colors as Object[] together with an explicit count and the packer handle last;
     * setDiffuse supplies all three.
     */
    private native static void setDiffuseImpl(long state, long node, int numcolors, Object[] ptr, long packer);

    /**
     * The native call returns an element handle for the state, and
     * ObjectManager.getManagedObjectFor maps it to a SoLazyElement before unlocking.
     */
    public static SoLazyElement getInstance(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            return ObjectManager.getManagedObjectFor(SoLazyElement.class, getInstanceImpl(stateHandle));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Returns default shininess.
     */
    private native static float getDefaultShininessImpl();

    /**
     * Returns default transparency.
     */
    private native static float getDefaultTransparencyImpl();

    /**
     * Lock wrapper around getDefaultTransparencyImpl.
     */
    public static float getDefaultTransparency() {
        ObjectManager.globalLock.lock();
        try {
            return getDefaultTransparencyImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private native static int getDefaultPackedImpl();

    /**
     * Distinct from getDefaultPackedInternal; each forwards to its own native method.
     */
    public static int getDefaultPacked() {
        ObjectManager.globalLock.lock();
        try {
            return getDefaultPackedImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * numcolors is the array length, so two colors send 2; a null array sends 0 and null. The
     * SbColor objects themselves cross to the native side.
     */
    public static void setDiffuse(SoState state, SoNode node, SbColor[] colors, SoColorPacker packer) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            long nodeHandle = (node == null) ? Inventor.ZeroHandle : node.getNativeResourceHandle();
            int length = (colors == null) ? 0 : colors.length;
            long packerHandle = (packer == null) ? Inventor.ZeroHandle : packer.getNativeResourceHandle();
            setDiffuseImpl(stateHandle, nodeHandle, length, colors, packerHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private native static float getTransparencyImpl(long state, int offset);

    private native static int getLightModelImpl(long state);

    /**
     * Returns a raw int; LightModels.valueOf(int) turns it into a constant.
     */
    public static int getLightModel(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            return getLightModelImpl(stateHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private native static boolean getBlendingImpl(long state);

    /**
     * Reads the flag that setBlending stores for the state.
     */
    public static boolean getBlending(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            return getBlendingImpl(stateHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Returns nth transparency.
     */
    public static float getTransparency(SoState state, int n) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            // n is forwarded as the native offset without a range check.
            return getTransparencyImpl(stateHandle, n);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private native static void getAmbientImpl(long state, float[] returnVal);

    /**
     * A fresh SbColor is filled in place by the native side, as with the default-color getters.
     */
    public static SbColor getAmbient(SoState state) {
        SbColor returnVal = new SbColor();
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            getAmbientImpl(stateHandle, returnVal.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return returnVal;
    }

    private native static boolean getColorMaterialImpl(long state);

    /**
     * Reads the flag that setColorMaterial stores.
     */
    public static boolean getColorMaterial(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            return getColorMaterialImpl(stateHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Lock wrapper around getDefaultLineWidthImpl.
     */
    public static float getDefaultLineWidth() {
        ObjectManager.globalLock.lock();
        try {
            return getDefaultLineWidthImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Takes the transparency values as float[] with a separate count; the packer handle comes
     * last, as in setDiffuseImpl.
     */
    private native static void setTransparencyImpl(long state, long node, int numtrans, float[] ptr, long packer);

    /**
     * Returns the state's color indices as an IntBuffer view instead of the int array that
     * getColorIndices returns.
     */
    public static IntBuffer getDirectColorIndices(SoState state) {
        ByteBuffer retVal = null;
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            // The native method is declared to return Object, so the cast to ByteBuffer happens
            // here, still under the lock.
            retVal = (ByteBuffer)getDirectColorIndicesImpl(stateHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        // ByteBuffer defaults to big-endian order; switching to native order makes the int view
        // read values as the platform stores them. order(ByteOrder) changes the buffer in place
        // and returns it.
        if (retVal.order() != ByteOrder.nativeOrder())
            retVal = retVal.order(ByteOrder.nativeOrder());
        // asIntBuffer reads the remaining bytes four at a time, so 12 bytes give 3 ints. The
        // read-only wrapper stops callers from writing through the view, though it still shares
        // content with retVal.
        return retVal.asIntBuffer().asReadOnlyBuffer();
    }

    private native static void setSpecularImpl(long state, float[] specular);

    /**
     * Single-color form; passes the SbColor's backing array, or null for a null color.
     */
    public static void setSpecular(SoState state, SbColor specular) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            setSpecularImpl(stateHandle, (specular == null) ? null : specular.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private native static int getDefaultLightModelImpl();

    /**
     * Raw int, comparable with LightModels.getValue or the deprecated BASE_COLOR and PHONG
     * constants.
     */
    public static int getDefaultLightModel() {
        ObjectManager.globalLock.lock();
        try {
            return getDefaultLightModelImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    static {
        // Static field initializers run in text order before this block, so the deprecated
        // constants above already hold their native numbers when nativeDerivedClassInit runs.
        nativeDerivedClassInit();
    }

    /**
     * Fresh SbColor each call, filled by getDefaultDiffuseImpl.
     */
    public static SbColor getDefaultDiffuse() {
        SbColor returnVal = new SbColor();
        ObjectManager.globalLock.lock();
        try {
            getDefaultDiffuseImpl(returnVal.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return returnVal;
    }

    /**
     * Single-color emissive setter; the deprecated array version uses setEmissiveImpl1 instead.
     */
    public static void setEmissive(SoState state, SbColor emissive) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            setEmissiveImpl(stateHandle, (emissive == null) ? null : emissive.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private native static void nativeDerivedClassInit();

    private native static void getDefaultSpecularImpl(float[] returnVal);

    /**
     * Fresh SbColor, filled by getDefaultSpecularImpl under the lock.
     */
    public static SbColor getDefaultSpecular() {
        SbColor returnVal = new SbColor();
        ObjectManager.globalLock.lock();
        try {
            getDefaultSpecularImpl(returnVal.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return returnVal;
    }

    private native static void getDefaultDiffuseImpl(float[] returnVal);

    private native static void getDefaultEmissiveImpl(float[] returnVal);

    /**
     * Fresh SbColor, filled by getDefaultEmissiveImpl under the lock.
     */
    public static SbColor getDefaultEmissive() {
        SbColor returnVal = new SbColor();
        ObjectManager.globalLock.lock();
        try {
            getDefaultEmissiveImpl(returnVal.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return returnVal;
    }

    /**
     * Forwards the float as given; any range rule is left to the native side.
     */
    public static void setShininess(SoState state, float shininess) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            setShininessImpl(stateHandle, shininess);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Returns the packed colors from state.
     */
    private native static int[] getPackedColorsImpl(long state);

    /**
     * Returns the int array that the native side produces, with no Java-side copy or wrapper.
     */
    public static int[] getPackedColors(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            return getPackedColorsImpl(stateHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Fills a new SbColor through getSpecularImpl; it pairs with setSpecular(SoState, SbColor).
     */
    public static SbColor getSpecular(SoState state) {
        SbColor returnVal = new SbColor();
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            getSpecularImpl(stateHandle, returnVal.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return returnVal;
    }

    /**
     * n is forwarded as the native offset unchecked, and the result is written into a new SbColor.
     */
    public static SbColor getDiffuse(SoState state, int n) {
        SbColor returnVal = new SbColor();
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            getDiffuseImpl(stateHandle, n, returnVal.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return returnVal;
    }

    private native static void setShininessImpl(long state, float shininess);

    private native static int getDefaultPackedInternalImpl();
    
    private native static void getSpecularImpl(long state, float[] returnVal);

    /**
     * Stores the color-material flag that getColorMaterial reads back.
     */
    public static void setColorMaterial(SoState state, boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            setColorMaterialImpl(stateHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reached only through getInstance, which maps the returned handle to a Java object.
     */
    private native static long getInstanceImpl(long state);

    private native static float getShininessImpl(long state);

    /**
     * Returns nth diffuse color.
     */
    private native static void getDiffuseImpl(long state, int offset, float[] returnVal);

    /**
     * Array form of the state's color indices; getDirectColorIndices gives a read-only buffer view
     * instead.
     */
    public static int[] getColorIndices(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            return getColorIndicesImpl(stateHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private native static int[] getColorIndicesImpl(long state);

    private native static void setEmissiveImpl(long state, float[] emissive);

    private native static void setLightModelImpl(long state, int model);

    private native static void setColorMaterialImpl(long state, boolean flag);

    private native static void getEmissiveImpl(long state, float[] returnVal);

    private native static boolean getSmoothingImpl(long state);

    /**
     * model is a raw int, so pass LightModels.X.getValue() or the deprecated BASE_COLOR and PHONG
     * constants.
     */
    public static void setLightModel(SoState state, int model) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            setLightModelImpl(stateHandle, model);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * New SbColor filled by getEmissiveImpl.
     */
    public static SbColor getEmissive(SoState state) {
        SbColor returnVal = new SbColor();
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            getEmissiveImpl(stateHandle, returnVal.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return returnVal;
    }

    private native static void setSmoothingImpl(long state, boolean flag);

    /**
     * Stores the smoothing flag that getSmoothing reads.
     */
    public static void setSmoothing(SoState state, boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            setSmoothingImpl(stateHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private native static Object getDirectColorIndicesImpl(long state);

    /**
     * Reads the value set through setShininess.
     */
    public static float getShininess(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            return getShininessImpl(stateHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * numtrans is the array length: {0.5f, 0.25f} sends 2, and a null array sends 0 with null.
     */
    public static void setTransparency(SoState state, SoNode node, float[] transparency, SoColorPacker packer) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            long nodeHandle = (node == null) ? Inventor.ZeroHandle : node.getNativeResourceHandle();
            long packerHandle = (packer == null) ? Inventor.ZeroHandle : packer.getNativeResourceHandle();
            int length = (transparency == null) ? 0 : transparency.length;
            setTransparencyImpl(stateHandle, nodeHandle, length, transparency, packerHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads back the flag stored by setSmoothing.
     */
    public static boolean getSmoothing(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            long stateHandle = (state == null) ? Inventor.ZeroHandle : state.getNativeResourceHandle();
            return getSmoothingImpl(stateHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

}
