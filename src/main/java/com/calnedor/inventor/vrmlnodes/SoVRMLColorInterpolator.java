/*
 * Exposes a native color interpolator's key list and its color key values as Java field wrappers.
 * Construction runs in two steps: the native node is created while the global lock is held, then
 * the protected constructor binds "key" and "keyValue" to managed wrappers. Each binding looks up
 * the field's native handle by name.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFColor;
import com.calnedor.inventor.fields.SoMFFloat;

/**
 * <p>A VRML color interpolator node.</p>
 */
public class SoVRMLColorInterpolator extends SoVRMLInterpolator {
    static native String getClassTypeId();
    private static native long ctorImpl(); private static long ctorImplSync() {
                                                   ObjectManager.globalLock.lock(); try { return ctorImpl();
                                               } finally { ObjectManager.globalLock.unlock(); }}


    /**
     * The name string passed to getFieldHandle is the only link between each Java field and its
     * native counterpart, so it must be kept in step with the field it feeds.
     */
    protected SoVRMLColorInterpolator(Inventor.ConstructorCommand useCase, long handle) {
        super(useCase, handle);
        initializeFields();

        // Initialize the exposed field reference
        key = ObjectManager.
                  <SoMFFloat>getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "key"));

        // Initialize the exposed field reference
        keyValue = ObjectManager.
                  <SoMFColor>getManagedObjectFor(SoMFColor.class, getFieldHandle(getNativeResourceHandle(), "keyValue"));

    }

    /**
     * <p>Constructor</p>
     */
    public SoVRMLColorInterpolator() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * key holds floats and keyValue holds colors, which matches the wrapper types requested in the
     * lookups above.
     */
    public final SoMFFloat key;
    public final SoMFColor keyValue;
}
