/*
 * Wraps a native callback action so Java code can register per-node-type and per-primitive
 * callbacks, fire them by hand, and read the traversal state the native action holds while it
 * runs. A public instance gets its native handle from ctorImpl under ObjectManager.globalLock;
 * every later call passes that handle to a static native method. Most query methods share one
 * shape: take the global lock, call native code, release it in finally, and turn the raw result
 * into a Java enum, vector, matrix or holder object. Vertex wrapper arrays become arrays of native
 * handles before the lock is taken.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbVec4f;
import com.calnedor.inventor.SbViewVolume;
import com.calnedor.inventor.SoPrimitiveVertex;
import com.calnedor.inventor.elements.SoDecimationTypeElement;
import com.calnedor.inventor.misc.callbacks.SoCallbackActionCB;
import com.calnedor.inventor.misc.callbacks.SoLineSegmentCB;
import com.calnedor.inventor.misc.callbacks.SoPointCB;
import com.calnedor.inventor.misc.callbacks.SoTriangleCB;
import com.calnedor.inventor.nodes.SoComplexity;
import com.calnedor.inventor.nodes.SoDrawStyle;
import com.calnedor.inventor.nodes.SoFont;
import com.calnedor.inventor.nodes.SoLightModel;
import com.calnedor.inventor.nodes.SoMaterialBinding;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoNormalBinding;
import com.calnedor.inventor.nodes.SoPickStyle;
import com.calnedor.inventor.nodes.SoShape;
import com.calnedor.inventor.nodes.SoShapeHints;
import com.calnedor.inventor.nodes.SoTexture;
import com.calnedor.inventor.nodes.SoTexture2Transform;
import com.calnedor.inventor.nodes.SoTextureCoordinateBinding;
import com.calnedor.inventor.nodes.SoTransparencyType;
import com.calnedor.inventor.nodes.SoUnits;

import java.util.Vector;

public class SoCallbackAction extends SoAction
{
    /**
     * Integer codes kept for callers using plain ints; each is read from the same native getter
     * that gives the Responses constant of the same name, so the two forms stay equal.
     */
    @Deprecated
    public static final int CONTINUE = Responses.getCONTINUE();
    @Deprecated
    public static final int ABORT = Responses.getABORT();
    @Deprecated
    public static final int PRUNE = Responses.getPRUNE();

    /**
     * Traversal responses whose integer codes come from the native library, not from Java
     * literals, so the mapping follows whatever the native side defines.
     */
    public static enum Responses
        implements IntegerValuedEnum
        {
    		/**
    		 * Each constant's code is fetched by a native static call while the enum class
    		 * initializes, so the native library must already be linked when Responses or the
    		 * outer class's deprecated int constants are first touched; otherwise the JVM throws
    		 * UnsatisfiedLinkError.
    		 */
    		CONTINUE(getCONTINUE()), // "CONTINUE"
            ABORT(getABORT()), // "ABORT"
            PRUNE(getPRUNE()); // "PRUNE"
    		
            /**
             * Private native getters, reached both by the enum constants and, through nested-class
             * access, by the outer class's deprecated int constants.
             */
            private native static int getCONTINUE();

			private native static int getABORT();

			private native static int getPRUNE();
            
			Responses(int value) {
				this.value = value;
			}
		
			/**
			 * Kept only as an alias: it forwards to valueOf(int) and adds no behavior.
			 */
			@Deprecated
			public static Responses fromValue(int value) {
				return valueOf(value);
			}
		
			/**
			 * Maps a native integer code back to its constant through IntegerValuedEnumHelper;
			 * this is also how getCurrentResponse turns its native result into an enum.
			 */
			public static Responses valueOf(int value) {
				return IntegerValuedEnumHelper.fromIntValue(Responses.class, value);
			}
		
			/**
			 * Returns the code fetched from native code when the class initialized;
			 * IntegerValuedEnumHelper depends on it for the reverse lookup.
			 */
			@Override
			public int getValue() {
				return value;
			}
		
			/**
			 * Set once per constant in the constructor and never changed.
			 */
			private final int value;
        };

    /**
     * Holder for getMaterial's result; getMaterial creates the four colors afresh on each call and
     * has native code fill them, so one result never shares color objects with another.
     */
    public static class Material
    	{
        public SbColor ambient;
        public SbColor diffuse;
        public SbColor specular;
        public SbColor emission;
        /**
         * Copied from the one-element array native code writes into; changing it does not affect
         * native state.
         */
        public float shininess;
        public float transparency;
        };

    /**
     * Holder for getTextureImage's result: image size, numComps, and the byte buffer returned by
     * the native call.
     */
    public static class TextureImage
    	{
        public SbVec2i32 size;
        public int numComps;
        /**
         * The byte array exactly as returned by getTextureImageImpl; this class makes no copy of
         * it.
         */
        public byte[] buffer;
        };

    /**
     * Registers a callback with the native action, passing the Java callback object and userData
     * straight through to native code.
     */
    public void addPreTailCallback(SoCallbackActionCB callback, Object userData)
        {
        addPreTailCallbackImpl(getNativeResourceHandle(), callback, userData);
        }
    
    public void addPostTailCallback(SoCallbackActionCB callback, Object userData)
        {
        addPostTailCallbackImpl(getNativeResourceHandle(), callback, userData);
        }
    
    /**
     * nodeType is passed as its Java binary class name string, so a null nodeType throws
     * NullPointerException before any native call; the same holds for the post, triangle, line
     * segment and point registrations.
     */
    public void addPreCallback(Class<? extends SoNode> nodeType, SoCallbackActionCB callback, Object userData)
        {
        addPreCallbackImpl(getNativeResourceHandle(),
            nodeType.getName(), callback, userData);
        }
    
    public void addPostCallback(Class<? extends SoNode> nodeType, SoCallbackActionCB callback, Object userData)
        {
        addPostCallbackImpl(getNativeResourceHandle(),
            nodeType.getName(), callback, userData);
        }
    
    /**
     * Registers a triangle callback for one node class; the native side receives the class name,
     * the SoTriangleCB object and userData.
     */
    public void addTriangleCallback(Class<? extends SoNode> nodeType, SoTriangleCB callback, Object userData)
        {
        addTriangleCallbackImpl(getNativeResourceHandle(),
            nodeType.getName(), callback, userData);
        }
    
    public void addLineSegmentCallback(Class<? extends SoNode> nodeType, SoLineSegmentCB callback, Object userData)
        {
        addLineSegmentCallbackImpl(getNativeResourceHandle(),
            nodeType.getName(), callback, userData);
        }
    
    public void addPointCallback(Class<? extends SoNode> nodeType, SoPointCB callback, Object userData)
        {
        addPointCallbackImpl(getNativeResourceHandle(),
            nodeType.getName(), callback, userData);
        }

    /**
     * Used for both new and wrapped native objects: the superclass stores the command and handle,
     * then initializeFields runs so the Java fields are set up only after the handle exists.
     */
    protected SoCallbackAction(Inventor.ConstructorCommand command, long nativeHandle)
        {
        super(command, nativeHandle);
        initializeFields();
        }
    
    /**
     * Native type identifier for this action class, reached at package level.
     */
    static native String getClassTypeId();

    /**
     * Creates a new native action; the handle comes from ctorImplSync before the protected
     * constructor runs.
     */
    public SoCallbackAction()
        {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        }

    /**
     * Static because it runs as an argument to this(...), before any instance exists, so it locks
     * ObjectManager.globalLock directly instead of using the inherited acquireLock helper; unlock
     * sits in finally so a native failure does not leave the lock held.
     */
    private static long ctorImplSync()
        {
        ObjectManager.globalLock.lock();
        try
            {
            return ctorImpl();
            }
        finally
            {
            ObjectManager.globalLock.unlock();
            }
        }

	/**
	 * Material at index 0, the same as getMaterial(0).
	 */
	public Material getMaterial()
        {
        return getMaterial(0);
        }

    /**
     * Runs the native pre-callbacks for one node under the global lock; a null node is sent as
     * Inventor.ZeroHandle, not as a Java null.
     */
    public void invokePreCallbacks(SoNode node)
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            invokePreCallbacksImpl(getNativeResourceHandle(),
                (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle);
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Mirror of invokePreCallbacks for the post-callbacks, with the same null-to-ZeroHandle rule
     * for node.
     */
    public void invokePostCallbacks(SoNode node)
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            invokePostCallbacksImpl(getNativeResourceHandle(),
                (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle);
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Reads the current font size from the native action; like the other scalar getters it returns
     * the native value unchanged.
     */
    public float getFontSize()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return getFontSizeImpl(getNativeResourceHandle());
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    public float getPointSize()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return getPointSizeImpl(getNativeResourceHandle());
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Turns each vertex wrapper array into a parallel array of native handles before locking, so
     * only the native call runs under the lock.
     */
    public void invokeLineSegmentCallbacks(SoShape shape, SoPrimitiveVertex[] v0, SoPrimitiveVertex[] v1)
        {
        long[] v0Impl = null;
        // A null array stays null, while a null element inside an array becomes
        // Inventor.ZeroHandle; for example v0 = {a, null} gives {a's handle, ZeroHandle}, and
        // array length is kept.
        if (v0 != null)
            {
            v0Impl = new long[v0.length];
            for (int i = 0; i < v0.length; ++i)
                {
                v0Impl[i] = (v0[i] != null) ? v0[i].getNativeResourceHandle() : Inventor.ZeroHandle;
                }
            }
        
        long[] v1Impl = null;
        if (v1 != null)
            {
            v1Impl = new long[v1.length];
            for (int i = 0; i < v1.length; ++i)
                {
                v1Impl[i] = (v1[i] != null) ? v1[i].getNativeResourceHandle() : Inventor.ZeroHandle;
                }
            }
        
        acquireLock(ObjectManager.globalLock);
        try
            {
            // A null shape becomes ZeroHandle; the two handle arrays are sent as built, null when
            // their source array was null.
            invokeLineSegmentCallbacksImpl(getNativeResourceHandle(),
                (shape != null) ? shape.getNativeResourceHandle() : Inventor.ZeroHandle, (v0 != null) ? v0Impl : null, (v1 != null) ? v1Impl : null);
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Returns the font name string straight from native code; no Java copy or check is made.
     */
    public String getFontName()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return getFontNameImpl(getNativeResourceHandle());
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Same handle conversion as invokeLineSegmentCallbacks, done for three vertex arrays; each
     * array is converted independently, so they may differ in length or nullness.
     */
    public void invokeTriangleCallbacks(SoShape shape, SoPrimitiveVertex[] v0, SoPrimitiveVertex[] v1, SoPrimitiveVertex[] v2)
        {
        long[] v0Impl = null;
        if (v0 != null)
            {
            v0Impl = new long[v0.length];
            for (int i = 0; i < v0.length; ++i)
                {
                v0Impl[i] = (v0[i] != null) ? v0[i].getNativeResourceHandle() : Inventor.ZeroHandle;
                }
            }
        
        long[] v1Impl = null;
        if (v1 != null)
            {
            v1Impl = new long[v1.length];
            for (int i = 0; i < v1.length; ++i)
                {
                v1Impl[i] = (v1[i] != null) ? v1[i].getNativeResourceHandle() : Inventor.ZeroHandle;
                }
            }
        
        long[] v2Impl = null;
        if (v2 != null)
            {
            v2Impl = new long[v2.length];
            for (int i = 0; i < v2.length; ++i)
                {
                v2Impl[i] = (v2[i] != null) ? v2[i].getNativeResourceHandle() : Inventor.ZeroHandle;
                }
            }
        
        acquireLock(ObjectManager.globalLock);
        try
            {
            invokeTriangleCallbacksImpl(getNativeResourceHandle(),
                (shape != null) ? shape.getNativeResourceHandle() : Inventor.ZeroHandle, (v0 != null) ? v0Impl : null, (v1 != null) ? v1Impl : null, (v2 != null) ? v2Impl : null);
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * The native integer is turned into SoFont.RenderStyles through
     * IntegerValuedEnumHelper.fromIntValue, the same conversion every enum getter here uses.
     */
    public SoFont.RenderStyles getFontRenderStyle()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return IntegerValuedEnumHelper.fromIntValue(SoFont.RenderStyles.class, getFontRenderStyleImpl(getNativeResourceHandle()));
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Native code fills the results through out-parameters: each color's backing float array is
     * written in place, and shininess and transparency come back through one-element arrays;
     * multNum selects which material is read.
     */
    public Material getMaterial(int multNum)
        {
        Material vr = new Material();
        SbColor ambient = new SbColor();
        SbColor diffuse = new SbColor();
        SbColor specular = new SbColor();
        SbColor emission = new SbColor();
        float[] shininess = new float[1];
        float[] transparency = new float[1];
        
        // Only the native call is inside the locked region; the holder is filled after release,
        // since it touches only local Java objects.
        acquireLock(ObjectManager.globalLock);
        try
            {
            getMaterialImpl(getNativeResourceHandle(), (ambient != null) ? ambient.array : (float[])null, (diffuse != null) ? diffuse.array : (float[])null, (specular != null) ? specular.array : (float[])null, (emission != null) ? emission.array : (float[])null, shininess, transparency, multNum);
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        
        vr.ambient = ambient;
        vr.diffuse = diffuse;
        vr.specular = specular;
        vr.emission = emission;
        // Element 0 is the only slot of the one-element out arrays; native code is expected to
        // have written it.
        vr.shininess = shininess[0];
        vr.transparency = transparency[0];
        
        return vr;
        }

    public SoMaterialBinding.Bindings getMaterialBinding()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return IntegerValuedEnumHelper.fromIntValue(SoMaterialBinding.Bindings.class, getMaterialBindingImpl(getNativeResourceHandle()));
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Reads the transparency type through the same lock-and-convert pattern as the other enum
     * getters.
     */
    @Deprecated
    public SoTransparencyType.TransparencyTypes getTransparencyType()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return IntegerValuedEnumHelper.fromIntValue(SoTransparencyType.TransparencyTypes.class, getTransparencyTypeImpl(getNativeResourceHandle()));
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Static, so it works without an action instance: the Java element class is mapped to a native
     * type name through NativeTypeMap first.
     */
    public static void enableElement(Class<? extends Inventor> elementType, int stackIndex)
        {
        String nativeElementType = NativeTypeMap.getNativeTypeName(elementType);
        // An element class with no native name is rejected with IllegalArgumentException before
        // the lock is taken, so no native call happens.
        if (nativeElementType == null)
            {
            throw new IllegalArgumentException();
            }
        // Locks globalLock directly because there is no instance whose acquireLock helper could be
        // used.
        ObjectManager.globalLock.lock();
        try
            {
            enableElementImpl(nativeElementType, stackIndex);
            }
        finally
            {
            ObjectManager.globalLock.unlock();
            }
        }

    /**
     * Reads the action's current response code from native code and maps it to a Responses
     * constant.
     */
    public Responses getCurrentResponse()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return IntegerValuedEnumHelper.fromIntValue(Responses.class, getCurrentResponseImpl(getNativeResourceHandle()));
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    public SoLightModel.Models getLightModel()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return IntegerValuedEnumHelper.fromIntValue(SoLightModel.Models.class, getLightModelImpl(getNativeResourceHandle()));
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * A new vector is allocated per call and its backing array is passed so native code writes the
     * three components in place; the same out-parameter pattern serves the coordinate, normal,
     * color and matrix getters below.
     */
    public SbVec3f getLightAttenuation()
        {
        SbVec3f vr = new SbVec3f();
        acquireLock(ObjectManager.globalLock);
        try
            {
            getLightAttenuationImpl(getNativeResourceHandle(), (vr != null) ? vr.array : (float[])null);
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        return vr;
        }

    /**
     * Count of coordinates in the current state; pair with getCoordinate3 or getCoordinate4 when
     * iterating indices.
     */
    public int getNumCoordinates()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return getNumCoordinatesImpl(getNativeResourceHandle());
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * index is forwarded to native code without any check on the Java side; keep it within
     * getNumCoordinates.
     */
    public SbVec3f getCoordinate3(int index)
        {
        SbVec3f vr = new SbVec3f();
        acquireLock(ObjectManager.globalLock);
        try
            {
            getCoordinate3Impl(getNativeResourceHandle(), index, (vr != null) ? vr.array : (float[])null);
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        return vr;
        }

    /**
     * Four-component form of getCoordinate3, filled through the same out-parameter array.
     */
    public SbVec4f getCoordinate4(int index)
        {
        SbVec4f vr = new SbVec4f();
        acquireLock(ObjectManager.globalLock);
        try
            {
            getCoordinate4Impl(getNativeResourceHandle(), index, (vr != null) ? vr.array : (float[])null);
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        return vr;
        }

    public SoComplexity.Types getComplexityType()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return IntegerValuedEnumHelper.fromIntValue(SoComplexity.Types.class, getComplexityTypeImpl(getNativeResourceHandle()));
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Four-component texture coordinate at index; bounds are left to native code, with
     * getNumTextureCoordinates giving the count.
     */
    public SbVec4f getTextureCoordinate4(int index)
        {
        SbVec4f vr = new SbVec4f();
        acquireLock(ObjectManager.globalLock);
        try
            {
            getTextureCoordinate4Impl(getNativeResourceHandle(), index, (vr != null) ? vr.array : (float[])null);
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        return vr;
        }

    /**
     * Returns the complexity value as a float, separate from the kind returned by
     * getComplexityType.
     */
    public float getComplexity()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return getComplexityImpl(getNativeResourceHandle());
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Native integer mapped into SoDecimationTypeElement.Types; getDecimationPercentage gives the
     * matching numeric value.
     */
    public SoDecimationTypeElement.Types getDecimationType()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return IntegerValuedEnumHelper.fromIntValue(SoDecimationTypeElement.Types.class, getDecimationTypeImpl(getNativeResourceHandle()));
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Integer scale factor for the line pattern, read alongside getLinePattern's 16-bit pattern.
     */
    public int getLinePatternScaleFactor()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return getLinePatternScaleFactorImpl(getNativeResourceHandle());
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Point form of the vertex-array conversion: a null array stays null, null elements become
     * ZeroHandle, and the handle array is built before the lock.
     */
    public void invokePointCallbacks(SoShape shape, SoPrimitiveVertex[] v)
        {
        long[] vImpl = null;
        if (v != null)
            {
            vImpl = new long[v.length];
            for (int i = 0; i < v.length; ++i)
                {
                vImpl[i] = (v[i] != null) ? v[i].getNativeResourceHandle() : Inventor.ZeroHandle;
                }
            }
        
        acquireLock(ObjectManager.globalLock);
        try
            {
            invokePointCallbacksImpl(getNativeResourceHandle(),
                (shape != null) ? shape.getNativeResourceHandle() : Inventor.ZeroHandle, (v != null) ? vImpl : null);
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    public float getLineWidth()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return getLineWidthImpl(getNativeResourceHandle());
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Asks native code whether primitives should be generated for shape; a null shape is sent as
     * ZeroHandle.
     */
    public boolean shouldGeneratePrimitives(SoShape shape)
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return shouldGeneratePrimitivesImpl(getNativeResourceHandle(),
                (shape != null) ? shape.getNativeResourceHandle() : Inventor.ZeroHandle);
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    public float getDecimationPercentage()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return getDecimationPercentageImpl(getNativeResourceHandle());
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    public SoDrawStyle.Styles getDrawStyle()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return IntegerValuedEnumHelper.fromIntValue(SoDrawStyle.Styles.class, getDrawStyleImpl(getNativeResourceHandle()));
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * The pattern comes back as a Java short, which is signed, so a native pattern with its top
     * bit set reads as a negative value.
     */
    public short getLinePattern()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return getLinePatternImpl(getNativeResourceHandle());
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Wrap mode for the T texture direction; getTextureWrapS reads the S direction through the
     * same enum type.
     */
    public SoTexture.WrapType getTextureWrapT()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return IntegerValuedEnumHelper.fromIntValue(SoTexture.WrapType.class, getTextureWrapTImpl(getNativeResourceHandle()));
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    public float getCreaseAngle()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return getCreaseAngleImpl(getNativeResourceHandle());
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    public SoTexture.WrapType getTextureWrapS()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return IntegerValuedEnumHelper.fromIntValue(SoTexture.WrapType.class, getTextureWrapSImpl(getNativeResourceHandle()));
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Count of texture coordinates, the index limit for getTextureCoordinate2 and
     * getTextureCoordinate4.
     */
    public int getNumTextureCoordinates()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return getNumTextureCoordinatesImpl(getNativeResourceHandle());
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    public SoUnits.UnitsType getUnits()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return IntegerValuedEnumHelper.fromIntValue(SoUnits.UnitsType.class, getUnitsImpl(getNativeResourceHandle()));
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    public SoShapeHints.ShapeTypes getShapeType()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return IntegerValuedEnumHelper.fromIntValue(SoShapeHints.ShapeTypes.class, getShapeTypeImpl(getNativeResourceHandle()));
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Returns a new SbMatrix whose backing float array native code fills; changing the result does
     * not affect the action.
     */
    public SbMatrix getModelMatrix()
        {
        SbMatrix vr = new SbMatrix();
        acquireLock(ObjectManager.globalLock);
        try
            {
            getModelMatrixImpl(getNativeResourceHandle(), (vr != null) ? vr.array : (float[])null);
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        return vr;
        }

    public SoShapeHints.FaceTypes getFaceType()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return IntegerValuedEnumHelper.fromIntValue(SoShapeHints.FaceTypes.class, getFaceTypeImpl(getNativeResourceHandle()));
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Native code writes the blend color into the backing array of a new SbColor.
     */
    public SbColor getTextureBlendColor()
        {
        SbColor vr = new SbColor();
        acquireLock(ObjectManager.globalLock);
        try
            {
            getTextureBlendColorImpl(getNativeResourceHandle(), (vr != null) ? vr.array : (float[])null);
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        return vr;
        }

    public SbMatrix getTextureMatrix()
        {
        SbMatrix vr = new SbMatrix();
        acquireLock(ObjectManager.globalLock);
        try
            {
            getTextureMatrixImpl(getNativeResourceHandle(), (vr != null) ? vr.array : (float[])null);
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        return vr;
        }

    /**
     * Size and numComps are out-parameters written by native code, while the pixel bytes are the
     * native call's return value; all three are placed into the holder after the lock is released.
     */
    public TextureImage getTextureImage()
        {
        TextureImage vr = new TextureImage();
        SbVec2i32 size = new SbVec2i32();
        int[] numComps = new int[1];
        
        acquireLock(ObjectManager.globalLock);
        try
            {
            vr.buffer = getTextureImageImpl(getNativeResourceHandle(), (size != null) ? size.array : (int[])null, numComps);
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        
        vr.size = size;
        vr.numComps = numComps[0];
        
        return vr;
        }

    /**
     * File name string exactly as returned by native code.
     */
    public String getTextureFileName()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return getTextureFileNameImpl(getNativeResourceHandle());
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    public SoTexture.Models getTextureModel()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return IntegerValuedEnumHelper.fromIntValue(SoTexture.Models.class, getTextureModelImpl(getNativeResourceHandle()));
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Two-component texture coordinate at index, filled through the vector's backing array.
     */
    public SbVec2f getTextureCoordinate2(int index)
        {
        SbVec2f vr = new SbVec2f();
        acquireLock(ObjectManager.globalLock);
        try
            {
            getTextureCoordinate2Impl(getNativeResourceHandle(), index, (vr != null) ? vr.array : (float[])null);
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        return vr;
        }

    public SoTextureCoordinateBinding.Bindings getTextureCoordinateBinding()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return IntegerValuedEnumHelper.fromIntValue(SoTextureCoordinateBinding.Bindings.class, getTextureCoordinateBindingImpl(getNativeResourceHandle()));
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * The native call returns a raw handle, which ObjectManager.getManagedObjectFor turns into an
     * SoTexture2Transform wrapper while the lock is still held.
     */
    public SoTexture2Transform getTextureTransformNode()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return ObjectManager.getManagedObjectFor(SoTexture2Transform.class, getTextureTransformNodeImpl(getNativeResourceHandle()));
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Returns the native switch value as a plain int.
     */
    public int getSwitch()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return getSwitchImpl(getNativeResourceHandle());
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    public SoNormalBinding.Bindings getNormalBinding()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return IntegerValuedEnumHelper.fromIntValue(SoNormalBinding.Bindings.class, getNormalBindingImpl(getNativeResourceHandle()));
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    public SoPickStyle.Styles getPickStyle()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return IntegerValuedEnumHelper.fromIntValue(SoPickStyle.Styles.class, getPickStyleImpl(getNativeResourceHandle()));
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Count of profile coordinates, the index limit for getProfileCoordinate2 and
     * getProfileCoordinate3.
     */
    public int getNumProfileCoordinates()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return getNumProfileCoordinatesImpl(getNativeResourceHandle());
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Reads the flag that setCallbackAll writes.
     */
    public boolean isCallbackAll()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return isCallbackAllImpl(getNativeResourceHandle());
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    public int getNumNormals()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return getNumNormalsImpl(getNativeResourceHandle());
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Sets the native action's callback-all flag; isCallbackAll reads it back.
     */
    public void setCallbackAll(boolean callback)
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            setCallbackAllImpl(getNativeResourceHandle(), callback);
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Normal at index, written into a new SbVec3f; getNumNormals gives the count.
     */
    public SbVec3f getNormal(int index)
        {
        SbVec3f vr = new SbVec3f();
        acquireLock(ObjectManager.globalLock);
        try
            {
            getNormalImpl(getNativeResourceHandle(), index, (vr != null) ? vr.array : (float[])null);
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        return vr;
        }

    public SbMatrix getProjectionMatrix()
        {
        SbMatrix vr = new SbMatrix();
        acquireLock(ObjectManager.globalLock);
        try
            {
            getProjectionMatrixImpl(getNativeResourceHandle(), (vr != null) ? vr.array : (float[])null);
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        return vr;
        }

    /**
     * The native call yields an array of node handles, which the inherited toVector turns into
     * SoNode wrappers; vr is declared outside try so it can be returned after the lock is
     * released.
     */
    public Vector<SoNode> getProfile()
        {
        Vector<SoNode> vr = null;
        acquireLock(ObjectManager.globalLock);
        try
            {
            vr = toVector(SoNode.class, getProfileImpl(getNativeResourceHandle()));
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        return vr;
        }

    public float getFocalDistance()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return getFocalDistanceImpl(getNativeResourceHandle());
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    public SoShapeHints.VertexOrderings getVertexOrdering()
        {
        acquireLock(ObjectManager.globalLock);
        try
            {
            return IntegerValuedEnumHelper.fromIntValue(SoShapeHints.VertexOrderings.class, getVertexOrderingImpl(getNativeResourceHandle()));
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Unlike the array-based getters, this passes the native handle of a freshly built
     * SbViewVolume, so native code fills that object directly.
     */
    public SbViewVolume getViewVolume()
        {
        SbViewVolume vr = new SbViewVolume();
        acquireLock(ObjectManager.globalLock);
        try
            {
            getViewVolumeImpl(getNativeResourceHandle(), vr.getNativeResourceHandle());
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        return vr;
        }

    /**
     * Two-component profile coordinate at index, filled in place.
     */
    public SbVec2f getProfileCoordinate2(int index)
        {
        SbVec2f vr = new SbVec2f();
        acquireLock(ObjectManager.globalLock);
        try
            {
            getProfileCoordinate2Impl(getNativeResourceHandle(), index, (vr != null) ? vr.array : (float[])null);
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        return vr;
        }

    /**
     * Viewing matrix written into a new SbMatrix's backing array, as with the model and projection
     * matrices.
     */
    public SbMatrix getViewingMatrix()
        {
        SbMatrix vr = new SbMatrix();
        acquireLock(ObjectManager.globalLock);
        try
            {
            getViewingMatrixImpl(getNativeResourceHandle(), (vr != null) ? vr.array : (float[])null);
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        return vr;
        }

    /**
     * Three-component profile coordinate at index, filled through the same out-parameter pattern.
     */
    public SbVec3f getProfileCoordinate3(int index)
        {
        SbVec3f vr = new SbVec3f();
        acquireLock(ObjectManager.globalLock);
        try
            {
            getProfileCoordinate3Impl(getNativeResourceHandle(), index, (vr != null) ? vr.array : (float[])null);
            }
        finally
            {
            releaseLock(ObjectManager.globalLock);
            }
        return vr;
        }

    /**
     * The native methods below are all static and take the instance handle explicitly;
     * out-parameters are Java arrays that native code writes into.
     */
    private static native void getProfileCoordinate2Impl(long nativeHandle, int index, float[] returnVal);

    private static native void getViewingMatrixImpl(long nativeHandle, float[] returnVal);

    private static native long[] getProfileImpl(long instanceHandle);

    private static native void getProjectionMatrixImpl(long nativeHandle, float[] returnVal);

    private static native void addPreCallbackImpl(long instanceHandle, String type, SoCallbackActionCB callback, Object userData);

    private static native void getModelMatrixImpl(long nativeHandle, float[] returnVal);

    private static native int getPickStyleImpl(long instanceHandle);

    private static native void setCallbackAllImpl(long nativeHandle, boolean callback);

    private static native float getPointSizeImpl(long instanceHandle);

    private static native boolean shouldGeneratePrimitivesImpl(long instanceHandle, long shapeHandle);

    /**
     * Four color arrays plus one-element shininess and transparency arrays are all out-parameters;
     * multNum is the only input besides the handle.
     */
    private static native void getMaterialImpl(long nativeHandle, float[] ambient, float[] diffuse, float[] specular, float[] emission, float[] shininess, float[] transparency, int multNum);

    private static native void invokePointCallbacksImpl(long instanceHandle, long shapeHandle, long[] v);

    /**
     * size and numComps are written in place, and the returned byte array is used as the image
     * buffer.
     */
    private static native byte[] getTextureImageImpl(long nativeHandle, int[] size, int[] numComps);

    private static native void addLineSegmentCallbackImpl(long instanceHandle, String type, SoLineSegmentCB callback, Object userData);

    private static native int getNormalBindingImpl(long instanceHandle);

    private static native void getProfileCoordinate3Impl(long nativeHandle, int index, float[] returnVal);

    /**
     * The only native method here besides ctorImpl that takes no instance handle, matching the
     * static enableElement.
     */
    private static native void enableElementImpl(String elementType, int stackIndex);

    /**
     * Receives the handle of a Java-owned view volume and fills that native object.
     */
    private static native void getViewVolumeImpl(long nativeHandle, long viewVolumeHandle);

    private static native int getDecimationTypeImpl(long instanceHandle);

    private static native int getTextureModelImpl(long nativeHandle);

    private static native void addPreTailCallbackImpl(long instanceHandle, SoCallbackActionCB callback, Object userData);

    /**
     * Returns a raw native handle that the caller wraps through ObjectManager.
     */
    private static native long getTextureTransformNodeImpl(long instanceHandle);

    private static native int getTransparencyTypeImpl(long nativeHandle);

    private static native float getComplexityImpl(long instanceHandle);

    private static native int getNumCoordinatesImpl(long nativeHandle);

    private static native int getCurrentResponseImpl(long instanceHandle);

    private static native int getDrawStyleImpl(long instanceHandle);

    private static native String getFontNameImpl(long instanceHandle);

    private static native int getLightModelImpl(long nativeHandle);

    private static native boolean isCallbackAllImpl(long instanceHandle);

    private static native short getLinePatternImpl(long instanceHandle);

    private static native float getCreaseAngleImpl(long instanceHandle);

    private static native void getNormalImpl(long nativeHandle, int i, float[] returnVal);

    private static native int getTextureWrapSImpl(long instanceHandle);

    private static native int getTextureWrapTImpl(long instanceHandle);

    private static native float getFocalDistanceImpl(long instanceHandle);

    private static native int getFaceTypeImpl(long instanceHandle);

    private static native void getTextureCoordinate2Impl(long nativeHandle, int i, float[] returnVal);

    private static native void getTextureBlendColorImpl(long nativeHandle, float[] returnVal);

    private static native int getTextureCoordinateBindingImpl(long nativeHandle);

    private static native int getVertexOrderingImpl(long nativeHandle);

    /**
     * Creates the native action and returns its handle; called only from ctorImplSync, under the
     * global lock.
     */
    private static native long ctorImpl();

    private static native int getMaterialBindingImpl(long nativeHandle);

    private static native int getShapeTypeImpl(long instanceHandle);

    private static native void invokePostCallbacksImpl(long instanceHandle, long nodeHandle);

    private static native void addPostCallbackImpl(long instanceHandle, String nodeName, SoCallbackActionCB callback, Object userData);

    private static native void addTriangleCallbackImpl(long instanceHandle, String type, SoTriangleCB callback, Object userData);

    private static native void getTextureMatrixImpl(long nativeHandle, float[] returnVal);

    private static native int getLinePatternScaleFactorImpl(long instanceHandle);

    private static native int getSwitchImpl(long instanceHandle);

    private static native float getLineWidthImpl(long instanceHandle);

    private static native void invokePreCallbacksImpl(long instanceHandle, long nodeHandle);

    private static native int getNumProfileCoordinatesImpl(long instanceHandle);

    private static native void addPostTailCallbackImpl(long instanceHandle, SoCallbackActionCB callback, Object userData);

    private static native void getLightAttenuationImpl(long nativeHandle, float[] returnVal);

    private static native void addPointCallbackImpl(long instanceHandle, String type, SoPointCB callback, Object userData);

    private static native int getFontRenderStyleImpl(long instanceHandle);

    private static native int getNumNormalsImpl(long instanceHandle);

    /**
     * Vertex arrays arrive as native handle arrays, with ZeroHandle for null elements and null for
     * absent arrays.
     */
    private static native void invokeLineSegmentCallbacksImpl(long instanceHandle, long shapeHandle, long[] v0, long[] v1);

    private static native void getCoordinate4Impl(long nativeHandle, int index, float[] returnVal);

    private static native float getFontSizeImpl(long instanceHandle);

    private static native int getComplexityTypeImpl(long nativeHandle);

    private static native float getDecimationPercentageImpl(long instanceHandle);

    private static native int getUnitsImpl(long instanceHandle);

    private static native int getNumTextureCoordinatesImpl(long instanceHandle);

    private static native void getCoordinate3Impl(long nativeHandle, int index, float[] returnVal);

    private static native void getTextureCoordinate4Impl(long nativeHandle, int i, float[] returnVal);

    /**
     * Triangle form with three handle arrays, built the same way as for the line segment and point
     * variants.
     */
    private static native void invokeTriangleCallbacksImpl(long instanceHandle, long shapeHandle, long[] v0, long[] v1, long[] v2);

    private static native String getTextureFileNameImpl(long instanceHandle);
    }
