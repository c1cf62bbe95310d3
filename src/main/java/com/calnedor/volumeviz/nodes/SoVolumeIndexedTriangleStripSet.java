/*
 * Wraps a native indexed triangle-strip node that adds volume rendering fields. Creating one calls
 * native code under ObjectManager.globalLock to get a handle. After the superclass and
 * initializeFields run, each public field is bound to the native field with the same name. The
 * nested Interpolations enum and the deprecated int constants get their numeric values from native
 * getters.
 */
package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodes.SoIndexedTriangleStripSet;

public class SoVolumeIndexedTriangleStripSet extends SoIndexedTriangleStripSet
{

        
    private static native long ctorImpl();
    /**
     * Wraps ctorImpl in the global lock. Because the unlock sits in finally, an exception from
     * native code cannot leave the lock held.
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
  
  
    
    protected SoVolumeIndexedTriangleStripSet( Inventor.ConstructorCommand cc, long h) {
        super(cc, h);
        // Field binding uses the handle set up by super, so these lookups run only after it. Each
        // name string must equal the native field's name.
        initializeFields();    
        clipGeometry = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "clipGeometry"));
        offset = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "offset"));
        // Bound with SoVolumeShape.Interpolations as its enum type, not with the Interpolations
        // declared below.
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
             * The values come from getNEAREST and getLINEAR at enum initialization, which needs
             * the native library already loaded.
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
             * Looks up the constant whose native int equals v, using IntegerValuedEnumHelper;
             * fromValue forwards to this method.
             */
            public static Interpolations valueOf(int v) { return IntegerValuedEnumHelper.fromIntValue(Interpolations.class, v); }
            
        };

        /**
         * Each constant equals the matching enum constant's getValue(), taken from native code
         * once when the class loads.
         */
        public static final @Deprecated int NEAREST = Interpolations.getNEAREST();
        public static final @Deprecated int LINEAR = Interpolations.getLINEAR();        
     
    
    
        public SoVolumeIndexedTriangleStripSet()
        {
            // Native creation happens first, then the protected constructor wraps the handle and
            // binds the fields.
            this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        }        
        
}
