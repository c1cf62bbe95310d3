/*
 * Wraps a native projection node with three enum fields whose value types come from
 * SbProj4Projection: ellipsoid, coordinate system and projection. The public constructor creates
 * the native instance under the global lock and hands its handle to the protected constructor.
 * That constructor passes the handle up the superclass chain before binding the fields by name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.projection.SbProj4Projection;

public class SoGeoProjection extends SoProjection
{

 
    
    public final SoSFEnum<SbProj4Projection.PredefinedEllipsoids> ellipsoid;
    public final SoSFEnum<SbProj4Projection.CoordinateSystems> coordinateSystem;
    public final SoSFEnum<SbProj4Projection.Projections> projection;
    
    static native String getClassTypeId(); 
    private static native long ctorImpl(); 
    private static long ctorImplSync(){ ObjectManager.globalLock.lock(); try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); } } 
    public SoGeoProjection(){ this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
    
    protected SoGeoProjection(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle); 
        initializeFields();
        
        // Each enum field is bound together with its enum class, so the wrapper uses that type as
        // its value type.
        this.ellipsoid = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "ellipsoid"), SbProj4Projection.PredefinedEllipsoids.class);
        this.coordinateSystem = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "coordinateSystem"), SbProj4Projection.CoordinateSystems.class);
        this.projection = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "projection"), SbProj4Projection.Projections.class);
        
    }    
}
