/*
 * Adds a short zValuesIndex field and typed mesh access for 2D meshes on top of PoMesh.
 * setMesh(PbMesh2D) overloads rather than overrides PoMesh.setMesh(PbMesh), storing the reference
 * in this class's own private field and calling this class's own native setter. getMesh overrides
 * with a PbMesh2D return and its own native getter.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFShort;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * Mesh2D nodekit base class. 
 */
public class PoMesh2D extends PoMesh {

    /**
     * Bound after PoMesh's fields, by the native field name "zValuesIndex".
     */
    public final SoSFShort zValuesIndex;
        
    private PbMesh2D assignedMesh;

    /**
     * Internal preloading constructor invoked via downcasting mechanism.
     */
     protected PoMesh2D(final Inventor.ConstructorCommand command, final long nativeResourceHandle) {
         super(command, nativeResourceHandle);
         
         initializeFields();
         
        this.zValuesIndex = ObjectManager.getManagedObjectFor(SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "zValuesIndex"));     
    }
    

    /**
     * Chosen over the inherited setMesh(PbMesh) only when the argument's static type is PbMesh2D;
     * a PbMesh-typed reference still calls PoMesh's version.
     */
    public void setMesh(PbMesh2D mesh) {
        this.assignedMesh = mesh;
        acquireLock(ObjectManager.globalLock);
        try {
            setMeshImpl(getNativeResourceHandle(), mesh == null ? Inventor.ZeroHandle : mesh.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }


    /*
     * Native Methods    
     */
    native static String getClassTypeId();



    /* 
     * Stubs for public static methods from superclasses (since those are not inherited in Java)    
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    @Override
    public PbMesh2D getMesh() {
        acquireLock(ObjectManager.globalLock);
        try {
            // Since this overrides PoMesh's getMesh, callers holding a PoMesh reference to this
            // object also get this PbMesh2D lookup.
            return ObjectManager.getManagedObjectFor(PbMesh2D.class, getMeshImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }








    private static native long getClassNodekitCatalogImpl();
    
    private static native long getMeshImpl(final long nativeResourceHandle);

    private static native void setMeshImpl(final long nativeResourceHandle, final long meshHandle);
}
