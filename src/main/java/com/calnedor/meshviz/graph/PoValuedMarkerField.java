/*
 * Wraps a native node that draws markers at 2D points, each with a value and a size, bound by name
 * to native multi-value fields. Constructors obtain a native handle under ObjectManager.globalLock
 * and pass it to the protected constructor, which binds the field wrappers. The data mapping
 * setter keeps its Java argument and sends its handle to native code, while the getter wraps the
 * handle the native side returns.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFVec2f;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoValuedMarkerField extends PoGraphMaster 
{
    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Final wrappers bound in the protected constructor to the native fields named point, value,
     * size and markerString.
     */
    public final SoMFVec2f point;
    public final SoMFFloat value;
    public final SoMFFloat size;
    public final SoSFString markerString;
    private static native long ctorImpl();
  
    /**
     * count tells the native side how many entries to read; point is passed as Object[], which
     * Java array covariance allows for SbVec2f[].
     */
    private static native long ctorImpl1(int count, Object[] point, float[] value, float[] size);

    private static long ctorImpl1Sync(SbVec2f[] point, float[] value, float[] size) {
        ObjectManager.globalLock.lock();
        try {
            // The count comes from the points array alone, and value and size are passed through
            // unchanged; a null points array throws NullPointerException here, inside the try, so
            // the lock is still released.
            return PoValuedMarkerField.ctorImpl1(point.length, point, value, size);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
  

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return PoValuedMarkerField.ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getClassNodekitCatalogImpl();

    protected PoValuedMarkerField(Inventor.ConstructorCommand constructorCommand, long nativeContext) {
        super(constructorCommand, nativeContext);
        initializeFields();
        point = ObjectManager.getManagedObjectFor(SoMFVec2f.class, getFieldHandle(getNativeResourceHandle(), "point"));
        value = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "value"));
        size = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "size"));
        markerString = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "markerString"));
    }

    static native String getClassTypeId();

    /**
     * For example, two points with value {1f, 2f} and size {0.5f, 0.5f} gives count 2 to the
     * native constructor.
     */
    public PoValuedMarkerField(SbVec2f[] points, float[] value, float[] size) { 
        this(Inventor.ConstructorCommand.CreateInstance, PoValuedMarkerField.ctorImpl1Sync(points, value, size));
    }

    private static native void setDataMappingImpl(long objRef, long dataMapping);

    /**
     * Holds the last mapping given to setDataMapping, so the Java object stays reachable while
     * this node is; null is sent as Inventor.ZeroHandle.
     */
    private PbDataMapping m_dataMapping_setDataMapping;
    public void setDataMapping(PbDataMapping dataMapping) {
        m_dataMapping_setDataMapping = dataMapping;
        acquireLock(ObjectManager.globalLock);
        try {
            setDataMappingImpl(getNativeResourceHandle(), (dataMapping != null) ? dataMapping.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

        /**
         * The native default constructor starts with the native defaults for points, values and
         * sizes.
         */
        public PoValuedMarkerField() {
        this(Inventor.ConstructorCommand.CreateInstance, PoValuedMarkerField.ctorImplSync());
    }

    private static native long getDataMappingImpl(long objRef);
    /**
     * Wraps the handle the native node holds now, which need not be the same object as
     * m_dataMapping_setDataMapping.
     */
    public PbDataMapping getDataMapping() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(PbDataMapping.class,getDataMappingImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

}
