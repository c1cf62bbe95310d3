package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.inventor.simplifier.SoSimplifier;

/**
 * 
 * Simplifier action that reorganizes a scene and processes the geometries to optimize the data structure.
 * It can generate triangle strips, texture coordinates, normals and vertex property nodes,
 * and match index arrays, depending on the flags set on the action.
 * 
 */

public class SoReorganizeAction extends SoSimplifyAction {

    /**
     * Returns the native type name of this action class, as resolved by the native library.
     */
    static native String getClassTypeId();

    
    /**
    * Creates a reorganize action without a supplied simplifier.
    */
    public SoReorganizeAction() {
        // The cast picks the simplifier constructor over the protected one; a null simplifier is
        // passed to native code as the zero handle.
        this((SoSimplifier)null);
    }


    /** Returns TRUE if normal generation is set to TRUE.  */
    public boolean areNormalGenerated() {
      // Every accessor holds the global object lock around the native call so the native action is
      // not used while another thread changes the managed object table.
      acquireLock(ObjectManager.globalLock);
      try {
        return areNormalGeneratedImpl(getNativeResourceHandle());      
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
    }

    /** Enable/disable triangle strip generation. */
    public void generateTriangleStrips(boolean flag) {
      acquireLock(ObjectManager.globalLock);
      try {
        generateTriangleStripsImpl(getNativeResourceHandle(), flag);      
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
    }

    /** Returns TRUE if triangle generation is set to TRUE. */
    public boolean areTriangleStripGenerated() {
      acquireLock(ObjectManager.globalLock);
      try {
        return areTriangleStripGeneratedImpl(getNativeResourceHandle());      
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
    }

    /** Enable/disable normal generation. */
    public void generateNormals(boolean flag) {
      acquireLock(ObjectManager.globalLock);
      try {
        generateNormalsImpl(getNativeResourceHandle(), flag);      
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
    }

    
    
    /**
     * Creates an action with the supplied simplifier.
     */
    public SoReorganizeAction(SoSimplifier simplifier) {
      // The native object is created under the global lock before the protected constructor wraps
      // its handle.
      this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(simplifier));
    }
    
    /** Returns the simplifier the action uses. */
    public SoSimplifier getSimplifier() {
      acquireLock(ObjectManager.globalLock);
      try {
        // The native simplifier handle is mapped back to its managed Java object, so callers get
        // the wrapper the object manager keeps for that handle.
        return ObjectManager.getManagedObjectFor(SoSimplifier.class, getSimplifierImpl(getNativeResourceHandle()));      
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
    }

    /** Returns a simplified scene graph. */
    public SoSeparator getSimplifiedSceneGraph() {
      acquireLock(ObjectManager.globalLock);
      try {
        // The simplified graph exists natively only after the action has been applied; this wraps
        // whatever handle the native side returns at call time.
        return ObjectManager.getManagedObjectFor(SoSeparator.class, getSimplifiedSceneGraphImpl(getNativeResourceHandle()));
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
    }


    /** Enable/disable texture coordinate generation. */
    public void generateTexCoords(boolean flag) {
      acquireLock(ObjectManager.globalLock);
      try {
        generateTexCoordsImpl(getNativeResourceHandle(), flag);      
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
    }

    /**
     * global command: Begins a report of the reorganization. 
     * finishReport() should be called when the report is done.
     */
    public static void startReport(String toBeIgnored) {
      // Static report commands have no instance handle, so they lock the global lock directly
      // instead of going through acquireLock.
      ObjectManager.globalLock.lock();
      try {
        // The string argument is forwarded unchanged to native code.
        startReportImpl1(toBeIgnored);      
      } finally {
        ObjectManager.globalLock.unlock();
      }
    }

    /**
     * global command: Terminates the report currently being generated. 
     */
    public static void finishReport() {
      ObjectManager.globalLock.lock();
      try {
        finishReportImpl();      
      } finally {
        ObjectManager.globalLock.unlock();
      }
    }
    
    
    /** 
     * global command: enables the given element type for this action. 
     * 
     * @throws IllegalArgumentException if the class has no native type.
     */
    public static void enableElement(Class<? extends Inventor> node, int element) {
      // The Java class must map to a native type name before any lock is taken, so an unmapped
      // class fails without touching native state.
      String nodeName = NativeTypeMap.getNativeTypeName(node);
      
      if (nodeName == null) {
        // Thrown with no message when the node class has no registered native type.
        throw new IllegalArgumentException();
      }
      
      ObjectManager.globalLock.lock();
      try {
        enableElementImpl(nodeName, element);
      } finally {
        ObjectManager.globalLock.unlock();
      }
    }
    
    /** Returns TRUE if the index array matching is set TRUE. */
    public boolean areIndexArraysMatched() {
      acquireLock(ObjectManager.globalLock);
      try {
        return areIndexArraysMatchedImpl(getNativeResourceHandle());      
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
    }

    /** 
     * Specify TRUE to create vertex property nodes.
     */
    public void generateVPNodes(boolean flag) {
      acquireLock(ObjectManager.globalLock);
      try {
        generateVPNodesImpl(getNativeResourceHandle(), flag);      
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
    }

    /** Returns TRUE if texture coord generation is set TRUE. */
    public boolean areTexCoordsGenerated() {
      acquireLock(ObjectManager.globalLock);
      try {
        return areTexCoordsGeneratedImpl(getNativeResourceHandle());      
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
    }

    /** 
     * Enable/disable matching of index arrays.
     */
    public void matchIndexArrays(boolean flag) {
      acquireLock(ObjectManager.globalLock);
      try {
        matchIndexArraysImpl(getNativeResourceHandle(), flag);      
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
    }

    /** Returns TRUE if VP node generation is set TRUE. */
    public boolean areVPNodesGenerated() {
      acquireLock(ObjectManager.globalLock);
      try {
        return areVPNodesGeneratedImpl(getNativeResourceHandle());      
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
    }
    
    /**
     * Shared by all public constructors: the superclass takes ownership of the native handle, then
     * this class sets up its fields.
     */
    protected SoReorganizeAction(ConstructorCommand command, long nativeResourceHandle) {
      super(command, nativeResourceHandle);
      initializeFields();
    }    


    
    
    ////////////////
    // Native methods
    ////////////////
    
    private static native long ctorImpl(long simplifier);
    /**
     * A null simplifier becomes the zero handle here, so native code always receives a long and
     * never a Java null.
     */
    private static long ctorImplSync(SoSimplifier simplifier) {
      ObjectManager.globalLock.lock();
      try {
        return ctorImpl((simplifier != null) ? simplifier.getNativeResourceHandle() : Inventor.ZeroHandle);
      } finally {
        ObjectManager.globalLock.unlock();
      }
    }
    
    private static native boolean areNormalGeneratedImpl(long handle);
    private static native void generateTriangleStripsImpl(long handle, boolean flag);
    private static native boolean areTriangleStripGeneratedImpl(long handle);
    private static native void generateNormalsImpl(long handle, boolean flag);
    private static native long getSimplifierImpl(long handle);
    private static native long getSimplifiedSceneGraphImpl(long handle);
    
    private static native void generateTexCoordsImpl(long handle, boolean flag);
    private static native void startReportImpl1(String toBeIgnored);
    private static native void finishReportImpl();
    private static native void enableElementImpl(String node, int element);
    private static native boolean areIndexArraysMatchedImpl(long handle);
    private static native void generateVPNodesImpl(long handle, boolean flag);
    private static native boolean areTexCoordsGeneratedImpl(long handle);
    private static native void matchIndexArraysImpl(long handle, boolean flag);
    private static native boolean areVPNodesGeneratedImpl(long handle);
}
