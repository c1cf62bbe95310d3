/*
 * Java peer of a native cell filter configured by an interval: min and max give its bounds and the
 * bool field in holds the inside/outside flag. The public constructor creates the native node
 * under the global lock, and the protected one binds each of the three fields by name to that
 * node.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;

public class PoIntervalCellFilter extends PoCellFilter {


    /** Lower bound of the interval */
    public final SoSFFloat min;
    /** Upper bound of the interval */
    public final SoSFFloat max;
    /** Inside/outside flag of the interval filter. */
    public final SoSFBool in;

    private static native long ctorImpl();

    /* Creates the native object while holding the global lock */
    private static  long ctorImplSync() {
        // Creation runs in a static helper so the lock can wrap ctorImpl before this(...) hands
        // the handle on; finally unlocks on any outcome.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected PoIntervalCellFilter(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
        // min and max are separate float fields, so this Java code does not check that min is at
        // most max.
        min = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "min"));
max = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "max"));
in = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "in"));
}
    static native String getClassTypeId();            
        

    /** Constructor. */
    public PoIntervalCellFilter() {
        this(Inventor.ConstructorCommand.CreateInstance, PoIntervalCellFilter.ctorImplSync());
    }
}
