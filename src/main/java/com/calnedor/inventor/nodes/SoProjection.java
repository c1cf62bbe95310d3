/*
 * Wraps a native projection node. Six fields are bound by name at construction, and methods
 * attach, add, read back and apply SbProjection objects on the native side. Every native call runs
 * with ObjectManager.globalLock held: instance methods take it through the inherited
 * acquireLock/releaseLock, and the static checkProjection takes it directly because it has no
 * instance. Java objects cross as native handles, with null sent as Inventor.ZeroHandle, and
 * results come back as handles wrapped by ObjectManager or SbVec3f.toArray.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFMatrix;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.projection.SbProjection;

@SuppressWarnings("unused")
public class SoProjection extends SoNode {

    /**
     * Strong reference to the last projection passed to setProjection, so that Java object stays
     * reachable while this node is; getProjection does not read it but asks the native side.
     */
    private SbProjection projection; // Source Projection

    public final SoSFBool isOn;                        // Turns this level of projection on or off
    public final SoSFMatrix matrix;                    // Projection matrix
    public final SoSFInt32 projTypeId;                 // Projection type id
    public final SoMFFloat floatParameters;            // Floating parameters
    public final SoMFString parameters;                // String parameters
    public final SoMFString parametersIn;              // String parameters (input)


    protected SoProjection(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
        this.isOn = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isOn"));
        this.matrix = ObjectManager.getManagedObjectFor(SoSFMatrix.class, getFieldHandle(getNativeResourceHandle(), "matrix"));
        this.projTypeId = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "projTypeId"));
        this.floatParameters = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "floatParameters"));
        this.parameters = ObjectManager.getManagedObjectFor(SoMFString.class, getFieldHandle(getNativeResourceHandle(), "parameters"));
        this.parametersIn = ObjectManager.getManagedObjectFor(SoMFString.class, getFieldHandle(getNativeResourceHandle(), "parametersIn"));
    }

    private static native long ctorImpl();

    private static native void setProjectionImpl(long projectionHandle, long otherProjectionHandle);

    private static native long getProjectionImpl(long projectionHandle);

    private static native long checkProjectionImpl(long stateHandle, long nodeHandle, int numDs, Object[] otherDs);

    private static native void addProjectionImpl(long projectionHandle, String[] results, long otherProjectionHandle, int index);

    static native String getClassTypeId();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoProjection() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Passes the state and node handles, the vector count and the array itself to native code,
     * then turns the returned handle into an array of the same length. For example, three input
     * vectors give toArray(result, 3), and a null array sends count 0.
     */
    public static SbVec3f[] checkProjection(SoState state, SoNode node, SbVec3f[] vec3fs) {
        long result = Inventor.ZeroHandle;

        ObjectManager.globalLock.lock();
        try {
            result = checkProjectionImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, vec3fs != null ? vec3fs.length : 0, vec3fs);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return SbVec3f.toArray(result, vec3fs != null ? vec3fs.length : 0);
    }

    public void setProjection(SbProjection projection) {
        // The Java reference is stored before the lock is taken, so it is updated even if the
        // native call then throws.
        this.projection = projection;
        acquireLock(ObjectManager.globalLock);
        try {
            setProjectionImpl(getNativeResourceHandle(), projection != null ? projection.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public String addProjection(SbProjection projectionToAdd, int index) {
        // One-element array used as an out parameter: native code writes the name into slot 0,
        // which stays null if nothing is written, since a new String array starts with null
        // elements.
        String[] outName = new String[1];
        acquireLock(ObjectManager.globalLock);
        try {
            addProjectionImpl(getNativeResourceHandle(), outName, projectionToAdd != null ? projectionToAdd.getNativeResourceHandle() : Inventor.ZeroHandle, index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return outName[0];
    }

    public SbProjection getProjection() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The return inside try still runs the finally block, so the lock is released after
            // the wrapper is obtained.
            return ObjectManager.getManagedObjectFor(SbProjection.class, getProjectionImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
