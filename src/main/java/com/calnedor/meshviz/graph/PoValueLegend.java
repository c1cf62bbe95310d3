/*
 * Wraps a native value-legend node: five field wrappers, bound by name to native fields, hold the
 * out-of-range strings and the value range shown. Getter and setter pairs for the data mapping,
 * the numeric format and the isovalues list pass handles to native code while holding
 * ObjectManager.globalLock. Each setter first keeps its Java argument in a private field and then
 * sends its handle to native code, using Inventor.ZeroHandle for null. Each getter wraps whatever
 * handle the native side returns. No public constructor is shown, so instances are built by
 * subclasses or from existing handles through the protected constructor.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFUShort;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoValueLegend extends PoLegend 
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
     * Final wrappers assigned once in the protected constructor; a native field name that differs
     * from the looked-up name breaks that lookup.
     */
    public final SoSFString upperUndefString;
    public final SoSFString lowerUndefString;
    public final SoSFUShort periodValue;
    public final SoSFUShort firstValue;
    public final SoSFUShort lastValue;
    /**
     * super binds the native handle first, because initializeFields and every getFieldHandle call
     * below read getNativeResourceHandle().
     */
    protected PoValueLegend(Inventor.ConstructorCommand constructorCommand, long nativeContext) {
        super(constructorCommand, nativeContext);
        initializeFields();
        upperUndefString = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "upperUndefString"));
        lowerUndefString = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "lowerUndefString"));
        periodValue = ObjectManager.getManagedObjectFor(SoSFUShort.class, getFieldHandle(getNativeResourceHandle(), "periodValue"));
        firstValue = ObjectManager.getManagedObjectFor(SoSFUShort.class, getFieldHandle(getNativeResourceHandle(), "firstValue"));
        lastValue = ObjectManager.getManagedObjectFor(SoSFUShort.class, getFieldHandle(getNativeResourceHandle(), "lastValue"));
    }

    static native String getClassTypeId();

    private static native long getFormatImpl(long objRef);
    /**
     * Returns a wrapper for the native format handle rather than m_format_setFormat, so it
     * reflects the native node's current state.
     */
    public PbNumericDisplayFormat getFormat() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(PbNumericDisplayFormat.class,getFormatImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native long getClassNodekitCatalogImpl();

    private static native void setDataMappingImpl(long objRef, long dataMapping);

    /**
     * The three m_ fields each hold the last object passed to their setter, so those Java objects
     * stay reachable as long as this legend is.
     */
    private PbDataMapping m_dataMapping_setDataMapping;
    public void setDataMapping(PbDataMapping dataMapping) {
        m_dataMapping_setDataMapping = dataMapping;
        acquireLock(ObjectManager.globalLock);
        try {
            // Null clears the native mapping by sending Inventor.ZeroHandle, and the lock is
            // released in finally even if the native call throws.
            setDataMappingImpl(getNativeResourceHandle(), (dataMapping != null) ? dataMapping.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setFormatImpl(long objRef, long format);

    private PbNumericDisplayFormat m_format_setFormat;
    public void setFormat(PbNumericDisplayFormat format) {
        m_format_setFormat = format;
        acquireLock(ObjectManager.globalLock);
        try {
            setFormatImpl(getNativeResourceHandle(), (format != null) ? format.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native long getDataMappingImpl(long objRef);
    public PbDataMapping getDataMapping() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(PbDataMapping.class,getDataMappingImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native long getIsovaluesListImpl(long objRef);
    /**
     * Like the other getters, this wraps the native handle through ObjectManager, which runs under
     * the global lock taken by acquireLock.
     */
    public PbIsovaluesList getIsovaluesList() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(PbIsovaluesList.class,getIsovaluesListImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setIsovaluesListImpl(long objRef, long isovaluesList);

    private PbIsovaluesList m_isovaluesList_setIsovaluesList;
    public void setIsovaluesList(PbIsovaluesList isovaluesList) {
        m_isovaluesList_setIsovaluesList = isovaluesList;
        acquireLock(ObjectManager.globalLock);
        try {
            setIsovaluesListImpl(getNativeResourceHandle(), (isovaluesList != null) ? isovaluesList.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

}
