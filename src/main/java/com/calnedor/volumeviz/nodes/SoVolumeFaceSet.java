/*
 * Wraps a native face-set node that carries volume rendering settings. The public constructor has
 * native code create the node and return a handle, taking the global lock while it does so. The
 * protected constructor then binds each public field wrapper to the native field with the matching
 * name. The nested Interpolations enum and the deprecated int constants take their values from
 * native getters when the class initializes.
 */
package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodes.SoFaceSet;

public class SoVolumeFaceSet extends SoFaceSet
{

        
    private static native long ctorImpl();
    /**
     * Holds ObjectManager.globalLock for the whole native creation call, so it cannot overlap
     * other native calls that take the same lock. The finally block releases the lock even if
     * ctorImpl throws.
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
  
  
    
    protected SoVolumeFaceSet( Inventor.ConstructorCommand cc, long h) {
        super(cc, h);
        // Fields are looked up only after super and initializeFields have run, using the handle
        // the superclass keeps. Each lookup passes the field name as a string, so it must match
        // the native field name exactly.
        initializeFields();    
        clipGeometry = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "clipGeometry"));
        offset = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "offset"));
        // The enum wrapper is typed to SoVolumeShape.Interpolations, not to the Interpolations
        // enum nested in this class.
        interpolation = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "interpolation"), SoVolumeShape.Interpolations.class);
        useVbo = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "useVbo"));
    }
    
    
        static native String getClassTypeId();

        public final SoSFBool clipGeometry;
        public final SoSFFloat offset;
        public final SoSFEnum<SoVolumeShape.Interpolations> interpolation;
        @Deprecated
        public final SoSFBool useVbo;

        public static enum Interpolations implements IntegerValuedEnum {
            /**
             * Each constant's int comes from a native call during enum initialization, so the
             * native library must be loaded before this enum is first used.
             */
            NEAREST(getNEAREST()),
            LINEAR(getLINEAR()),
            ;
            
            private int value;
            Interpolations(int v) { this.value = v; }
        
            @Override
            public int getValue() {
                return this.value;
            }
            
            private static native int getLINEAR();
            private static native int getNEAREST();

            @Deprecated
            public static Interpolations fromValue(int v) { return valueOf(v); }
            /**
             * Maps a native int back to its constant through IntegerValuedEnumHelper; fromValue
             * only delegates here.
             */
            public static Interpolations valueOf(int v) { return IntegerValuedEnumHelper.fromIntValue(Interpolations.class, v); }
            
        };

        /**
         * These hold the same native ints that NEAREST.getValue() and LINEAR.getValue() return,
         * and they are read once when the class initializes.
         */
        public static final @Deprecated int NEAREST = Interpolations.getNEAREST();
        public static final @Deprecated int LINEAR = Interpolations.getLINEAR();        
     
    
    
        public SoVolumeFaceSet()
        {
            // Creates the native node first, then passes CreateInstance and the new handle to the
            // protected constructor, which binds the fields.
            this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        }        
        
}
