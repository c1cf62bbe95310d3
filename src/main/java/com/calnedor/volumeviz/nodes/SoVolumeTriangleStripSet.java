/*
 * Extends a triangle strip set node with four fields backed by native code: clipGeometry, offset,
 * interpolation and the deprecated useVbo. Creation takes the same two steps as the other nodes
 * here. First, ctorImplSync makes the native node under ObjectManager.globalLock. Then the
 * protected constructor binds each field by its native name, after initializeFields has run. The
 * nested Interpolations enum reads its two integers from native code and backs the deprecated
 * NEAREST and LINEAR int constants.
 */
package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodes.SoTriangleStripSet;

/**
 * SoVolumeTriangleStripSet defines a renderable set of triangle strips textured with volume data.
 */

public class SoVolumeTriangleStripSet extends SoTriangleStripSet
{


    /**
     * Holds only NEAREST and LINEAR, each read from native code at class initialization.
     * valueOf(int) maps an integer back to its constant through IntegerValuedEnumHelper.
     */
    public enum Interpolations implements IntegerValuedEnum
    {
        NEAREST(getNEAREST()),
        LINEAR(getLINEAR());

        private Interpolations(int value) {
            this.value = value;
        }

        private static native int getNEAREST();
        private static native int getLINEAR();

        /**
         * Deprecated alias that only forwards to valueOf(int).
         */
        @Deprecated // Use valueOf instead.
        public static Interpolations fromValue(int value)
        {
            return Interpolations.valueOf(value);
        }

        public static Interpolations valueOf(int value)
        {
            return IntegerValuedEnumHelper.fromIntValue(Interpolations.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }

        private int value;
    }

    /** 
     * @deprecated */
    @Deprecated
    public static final int NEAREST = Interpolations.getNEAREST();
    /** 
     * @deprecated */
    @Deprecated
    public static final int LINEAR = Interpolations.getLINEAR();

    /**
     * Whether the geometry is clipped to the volume.
     */
    public final SoSFBool clipGeometry;

    /** 
     * Offset of the triangles in the view direction.
     */
    public final SoSFFloat offset;

    /** 
     * Interpolation used for rendering.
     */
    public final SoSFEnum<SoVolumeShape.Interpolations> interpolation;

    /** 
     * @deprecated */
    @Deprecated
    public final SoSFBool useVbo;
    /**
     * The lock is held only around native creation, and finally releases it even if ctorImpl
     * throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private native static long ctorImpl();
    /**
     * @exclude
     */
    protected SoVolumeTriangleStripSet(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        // Runs after super has attached the native handle and before the field lookups, which all
        // use that handle.
        initializeFields();
        clipGeometry = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "clipGeometry"));
        offset = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "offset"));
        // This field is typed with SoVolumeShape.Interpolations, the five-constant enum, not the
        // two-constant nested enum of this class. Values read from it are therefore
        // SoVolumeShape.Interpolations constants.
        interpolation = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "interpolation"), SoVolumeShape.Interpolations.class);
        useVbo = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "useVbo"));
    }
    native static String getClassTypeId();
    /** Creates a SoVolumeTriangleStripSet with default settings.*/
    public SoVolumeTriangleStripSet()
    {
        // ctorImplSync runs as the argument, so the native node exists before the protected
        // constructor wraps it.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
