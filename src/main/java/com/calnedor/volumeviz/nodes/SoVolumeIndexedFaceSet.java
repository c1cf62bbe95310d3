/*
 * Wraps a native indexed face-set node with volume rendering fields. The public constructor
 * creates the native node under the global lock. The protected constructor then finds a managed
 * wrapper for each of the four fields by name, using the native handle. The nested Interpolations
 * enum and the deprecated int constants both read their values from native getters.
 */
package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodes.SoIndexedFaceSet;

public class SoVolumeIndexedFaceSet extends SoIndexedFaceSet
{

        
    private static native long ctorImpl();
    /**
     * Serializes native node creation on ObjectManager.globalLock, and the finally block releases
     * the lock even if the native call fails.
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
  
  
    
    protected SoVolumeIndexedFaceSet( Inventor.ConstructorCommand cc, long h) {
        super(cc, h);
        // The lookups below must follow super and initializeFields, because they use
        // getNativeResourceHandle() and field names that must match the native node exactly.
        initializeFields();    
        clipGeometry = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "clipGeometry"));
        offset = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "offset"));
        // The wrapper's enum class is SoVolumeShape.Interpolations rather than this class's nested
        // enum.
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
             * These constructor arguments are native calls evaluated when the enum initializes, so
             * the native library has to be available by then.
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
             * Converts an int into a constant through IntegerValuedEnumHelper; the deprecated
             * fromValue simply calls this method.
             */
            public static Interpolations valueOf(int v) { return IntegerValuedEnumHelper.fromIntValue(Interpolations.class, v); }
            
        };

        /**
         * Kept as raw ints that equal the enum constants' getValue() results, each fetched once
         * from native code at class initialization.
         */
        public static final @Deprecated int NEAREST = Interpolations.getNEAREST();
        public static final @Deprecated int LINEAR = Interpolations.getLINEAR();        
     
    
    
        public SoVolumeIndexedFaceSet()
        {
            // Gets a fresh native handle from ctorImplSync and hands it to the protected
            // constructor with CreateInstance.
            this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        }        
        
}
