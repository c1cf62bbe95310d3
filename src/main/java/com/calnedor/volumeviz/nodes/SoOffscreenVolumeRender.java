/*
 * Abstract node that extracts rendered volume data. Seven fields are bound to the native node by
 * name: two sub-scene graphs, a box size, a trigger, an opacity threshold, a component mode and a
 * data-space matrix. Three native operations run under the global lock. synchronousExtraction runs
 * an extraction through a scene manager, getMaxBoxSize fills an integer vector for a state, and
 * ijkToXyzBox converts an integer index box to a double box. Results come back in the backing
 * arrays of freshly created Java value objects.
 */
package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.SbBox3d;
import com.calnedor.inventor.SbBox3i32;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.SoSceneManager;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFMatrix;
import com.calnedor.inventor.fields.SoSFNode;
import com.calnedor.inventor.fields.SoSFVec3i32;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/*

\ingroup VolumeVizNodes

\class SoOffscreenVolumeRender
\brief The SoOffscreenVolumeRender is a class to extract textures only.

Whenever the trigger field is written, the extraction of the box defined by boxSize is done.

*/
public abstract class SoOffscreenVolumeRender extends SoNode {
    /**
     * Each native call takes the node handle first. Apart from the boolean that
     * synchronousExtractionImpl returns directly, results come back by filling a caller-supplied
     * array.
     */
    private static native boolean synchronousExtractionImpl(long obj, long sceneManager);
    private static native void getMaxBoxSizeImpl(long obj, long state, int[] temp);
    private static native void ijkToXyzBoxImpl(long obj, int[] ijkBox, double[] temp);

        /**
         * The constant values come from native getters at enum initialisation. Use valueOf(int) to
         * map a stored components value back to ALPHA or RGBA.
         */
        public enum ComponentsType implements IntegerValuedEnum {
        ALPHA(ComponentsType.getALPHA()),
        RGBA(ComponentsType.getRGBA());
        ;
        private static native int getALPHA();
        private static native int getRGBA();

        ComponentsType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        @Deprecated
        public static ComponentsType fromValue(int value) {
            return ComponentsType.valueOf(value);
        }

        public static ComponentsType valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(ComponentsType.class, value);
        }

        private int value;
    }

    @Deprecated public static final int ALPHA = ComponentsType.getALPHA();
    @Deprecated public static final int RGBA = ComponentsType.getRGBA();
    public final SoSFNode volumerenderSceneGraph;
    public final SoSFNode bboxSceneGraph;
    public final SoSFVec3i32 boxSize;
    public final SoSFBool trigger;
    public final SoSFFloat opacityThreshold;
    public final SoSFEnum<ComponentsType> components;
    public final SoSFMatrix dataSpaceMatrix;

    /**
     * This is the only constructor, and the class declares no native constructor. Instances
     * therefore come from subclasses or from an existing native handle.
     */
    protected SoOffscreenVolumeRender(ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
        initializeFields();
         volumerenderSceneGraph = ObjectManager.getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(),"volumerenderSceneGraph") );
         bboxSceneGraph = ObjectManager.getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(),"bboxSceneGraph") );
         boxSize = ObjectManager.getManagedObjectFor(SoSFVec3i32.class, getFieldHandle(getNativeResourceHandle(),"boxSize") );
         trigger = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(),"trigger") );
         opacityThreshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(),"opacityThreshold") );
         components = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(),"components"), ComponentsType.class);
         dataSpaceMatrix = ObjectManager.getManagedObjectFor(SoSFMatrix.class, getFieldHandle(getNativeResourceHandle(),"dataSpaceMatrix") );

    }

    static native String getClassTypeId();

        public SbVec3i32 getMaxBoxSize()
    {
        // The null cast selects the SoState overload, so the native query gets ZeroHandle as the
        // state.
        return getMaxBoxSize((SoState)null);
    }

        public boolean synchronousExtraction(SoSceneManager sceneManager)
    {
    acquireLock(ObjectManager.globalLock);
        try {
            // A null sceneManager is passed as ZeroHandle. The boolean result is returned exactly
            // as native code gives it.
            return synchronousExtractionImpl(getNativeResourceHandle(), sceneManager != null ? sceneManager.getNativeResourceHandle() : ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

    }

    // Returns the maximal, possible texture size
    public SbVec3i32 getMaxBoxSize(SoState state)
    {
                // A new SbVec3i32 is made on each call, and native code fills its backing array in
                // place, so the caller owns the returned vector.
                SbVec3i32 returnValue = new SbVec3i32();
        acquireLock(ObjectManager.globalLock);
        try {
            getMaxBoxSizeImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : ZeroHandle, returnValue.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return returnValue;
    }

    public SbBox3d ijkToXyzBox(SbBox3i32 ijkBox)
    {
                SbBox3d  returnValue = new SbBox3d ();
                acquireLock(ObjectManager.globalLock);
        try {
            // Unlike the handle arguments elsewhere, a null ijkBox is passed as a Java null array
            // rather than ZeroHandle. The box is sent as its value array, not as a native object.
            ijkToXyzBoxImpl(getNativeResourceHandle(), ijkBox != null ? ijkBox.array : null, returnValue.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return returnValue;
    }


}
