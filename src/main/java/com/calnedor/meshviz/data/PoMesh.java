/*
 * Mesh nodekit base that binds its native node's coloring, index and crease-angle fields to Java
 * field objects. It also links the node to a mesh, a data mapping, a module data mapping and an
 * isovalues list. Each setter stores the given Java object in a private field, then passes its
 * native handle, or Inventor.ZeroHandle for null, to native code while holding the global lock.
 * Each getter instead asks native code for the current handle and turns it into a Java object
 * through ObjectManager, so it returns what the native node holds.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFNode;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;
import com.calnedor.meshviz.graph.PbDataMapping;
import com.calnedor.meshviz.graph.PbIsovaluesList;

/**
 * Mesh nodekit base class. 
 */
public class PoMesh extends Po3DdataMaster {

	/**
	 * All five int values come from native getters when the enum class initializes, so the native
	 * library must be loaded before ColoringTypes or PoMesh's deprecated int constants are used.
	 */
	public enum ColoringTypes implements IntegerValuedEnum {
		
		/**
		 * Colors are inherited.
		 */
		COLOR_INHERITED(getCOLORINHERITED()),
		/**
		 * Colors are set with averaged value.
		 */
		COLOR_AVERAGE(getCOLORAVERAGE()),
		/**
		 * Colors are set with given mapping.
		 */
		COLOR_MAPPING(getCOLORMAPPING()),
		/**
		 * Colors are set with contouring map default implementation.
		 */
		COLOR_CONTOURING(getCOLORCONTOURING()),
		/**
		 * Colors are set with contouring map specific implementation.
		 */
		COLOR_TEXTURE_CONTOURING(getCOLORTEXTURECONTOURING());

		private int value;

		private static native int getCOLORCONTOURING();

		private static native int getCOLORTEXTURECONTOURING();
	
		private ColoringTypes(int value) {
			this.value = value;
		}

		private static native int getCOLORINHERITED();

		private static native int getCOLORAVERAGE();

		private static native int getCOLORMAPPING();
		
		/**
		 * Returns the enum value matching the ordinal value passed as argument.
		 * @deprecated use the corresponding <code>valueOf(int)</code>
		 */
		@Deprecated
		public static ColoringTypes fromValue(int value) {
			// Kept only as a deprecated alias of valueOf(int).
			return valueOf(value);
		}
	
		/**
		 * Returns the enum value matching the ordinal value passed as argument.
		 */
		public static ColoringTypes valueOf(int value) {
			// The lookup itself, including what happens for an int no constant carries, lives in
			// IntegerValuedEnumHelper.
			return IntegerValuedEnumHelper.fromIntValue(ColoringTypes.class, value);
		}
	
		@Override
		public int getValue() {
			return value;
		}
    }
	
    /**
     * Colors are inherited.
     * @deprecated use the corresponding enum constants
     */

    @Deprecated
    public static final int COLOR_INHERITED = ColoringTypes.getCOLORINHERITED();
    /**
     * Colors are set with averaged value.
     * @deprecated use the corresponding enum constants
     */

    @Deprecated
    public static final int COLOR_AVERAGE = ColoringTypes.getCOLORAVERAGE();
    /**
     * Colors are set with given mapping.
     * @deprecated use the corresponding enum constants
     */

    @Deprecated
    public static final int COLOR_MAPPING = ColoringTypes.getCOLORMAPPING();
    /**
     * Colors are set with contouring map default implementation.
     * @deprecated use the corresponding enum constants
     */

    @Deprecated
    public static final int COLOR_CONTOURING = ColoringTypes.getCOLORCONTOURING();
    /**
     * Colors are set with contouring map specific implementation.
     * @deprecated use the corresponding enum constants
     */

    @Deprecated
    public static final int COLOR_TEXTURE_CONTOURING = ColoringTypes.getCOLORTEXTURECONTOURING();
    /**
     * Bound by name in the protected constructor; each is final, so it stays tied to the same
     * native field for this object's life.
     */
    public final SoSFInt32 valuesIndex;
    public final SoSFInt32 valuesIndexForCellFilter;
    public final SoSFInt32 vecsIndex;
    /**
     * Bound with ColoringTypes.class as an extra argument, which gives the field that enum as its
     * value type.
     */
    public final SoSFEnum<ColoringTypes> coloringType;
    public final SoSFNode moduleDataMapping;
    public final SoSFBool smoothTextureContouring;
    public final SoSFFloat creaseAngle;
        
    /**
     * Each holds the Java object last passed to its setter, including null; the getters don't read
     * these and rebuild their result from the native handle instead.
     */
    private PbMesh assignedMesh;
    private PbDataMapping assignedDataMapping;
    private PbDataMapping assignedModuleDataMapping;
    private PbIsovaluesList assignedIsovaluesList;

    /**
     * Internal preloading constructor invoked via downcasting mechanism.
     */
     protected PoMesh(final Inventor.ConstructorCommand command, final long nativeResourceHandle) {
         // The superclass constructor must finish before the field lookups below, since they use
         // getNativeResourceHandle.
         super(command, nativeResourceHandle);
         
         initializeFields();
         
        this.valuesIndex = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "valuesIndex"));     
        this.valuesIndexForCellFilter = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "valuesIndexForCellFilter"));     
        this.vecsIndex = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "vecsIndex"));     
        this.coloringType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "coloringType"), ColoringTypes.class);     
        this.moduleDataMapping = ObjectManager.getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "moduleDataMapping"));     
        this.smoothTextureContouring = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "smoothTextureContouring"));     
        this.creaseAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "creaseAngle"));     
    }
    



    public void setMesh(PbMesh mesh) {
        // The reference is stored before the lock is taken, so it is updated even if the native
        // call then fails.
        this.assignedMesh = mesh;
        acquireLock(ObjectManager.globalLock);
        try {
            // A null mesh is sent as Inventor.ZeroHandle instead of being dereferenced.
            setMeshImpl(getNativeResourceHandle(), mesh == null ? Inventor.ZeroHandle : mesh.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }


    public PbIsovaluesList getIsovaluesList() {
        acquireLock(ObjectManager.globalLock);
        try {
            // Wraps whatever handle native code returns through ObjectManager; no local field is
            // consulted.
            return ObjectManager.getManagedObjectFor(PbIsovaluesList.class, getIsovaluesListImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    

    public PbDataMapping getModuleDataMapping() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(PbDataMapping.class, getModuleDataMappingImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    

    public PbMesh getMesh() {
        acquireLock(ObjectManager.globalLock);
        try {
            // PoMesh2D overrides this with a PbMesh2D return type and its own native lookup.
            return ObjectManager.getManagedObjectFor(PbMesh.class, getMeshImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }








    public PbDataMapping getDataMapping() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(PbDataMapping.class, getDataMappingImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }


    public void setIsovaluesList(PbIsovaluesList isovaluesList) {
        // Same order as setMesh: keep the Java reference, then pass the handle, or
        // Inventor.ZeroHandle for null, under the global lock.
        this.assignedIsovaluesList = isovaluesList;
        acquireLock(ObjectManager.globalLock);
        try {
            setIsovaluesListImpl(getNativeResourceHandle(), isovaluesList == null ? Inventor.ZeroHandle : isovaluesList.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Links the data mapping the same way; getDataMapping reads it back from the native node, not
     * from assignedDataMapping.
     */
    public void setDataMapping(PbDataMapping dataMapping) {
        this.assignedDataMapping = dataMapping;
        acquireLock(ObjectManager.globalLock);
        try {
            setDataMappingImpl(getNativeResourceHandle(), dataMapping == null ? Inventor.ZeroHandle : dataMapping.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Sets the module data mapping link through its own native call, separate from setDataMapping;
     * getModuleDataMapping reads it back from native code.
     */
    public void setModuleDataMapping(PbDataMapping moduleDataMapping) {
        this.assignedModuleDataMapping = moduleDataMapping;
        acquireLock(ObjectManager.globalLock);
        try {
            setModuleDataMappingImpl(getNativeResourceHandle(), moduleDataMapping == null ? Inventor.ZeroHandle : moduleDataMapping.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }





    /*
     * Native Methods    
     */
    private static native void setIsovaluesListImpl(final long nativeResourceHandle, final long isovaluesListHandle);

    private static native void setModuleDataMappingImpl(final long nativeResourceHandle, final long mappingHandle);

    private static native void setDataMappingImpl(final long nativeResourceHandle, final long mappingHandle);

    /**
     * The native getters return raw handles, which the public getters above convert with
     * ObjectManager.getManagedObjectFor.
     */
    private static native long getMeshImpl(final long nativeResourceHandle);

    private static native long getModuleDataMappingImpl(final long nativeResourceHandle);

    private static native long getDataMappingImpl(final long nativeResourceHandle);

    private static native long getIsovaluesListImpl(final long nativeResourceHandle);

    /**
     * Private, so PoMesh2D's own setMeshImpl and getMeshImpl are separate natives, not overrides
     * of these.
     */
    private static native void setMeshImpl(final long nativeResourceHandle, final long meshHandle);

    native static String getClassTypeId();






    /* 
     * Stubs for public static methods from superclasses (since those are not inherited in Java)    
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
        // Hides Po3DdataMaster's static stub and resolves PoMesh's catalog through its own native
        // method under globalLock.
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long getClassNodekitCatalogImpl();
    

}
