/*
 * Wraps a native indexed 2D texture node with minValue, maxValue, an SoSFArray2D imageIndex,
 * rescaleTexCoord and wrapT fields, plus a native computeDataRange operation. Construction creates
 * the native node under the global lock and then binds the five fields by name. computeDataRange
 * runs its native routine while holding the same lock through the inherited acquire/release
 * methods.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFArray2D;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;

public class SoIndexedTexture2 extends SoTexture {
    private static native long ctorImpl();

    /**
     * The lock guards only the native allocation; the field binding that follows runs unlocked.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoIndexedTexture2(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
        this.minValue = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "minValue"));
        this.maxValue = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "maxValue"));
        this.imageIndex = ObjectManager.getManagedObjectFor(SoSFArray2D.class, getFieldHandle(getNativeResourceHandle(), "imageIndex"));
        this.rescaleTexCoord = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "rescaleTexCoord"));
        // Enum fields take an extra enum class argument, so the returned SoSFEnum is typed by
        // SoTexture.WrapType and matches the generic field declaration.
        this.wrapT = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "wrapT"), SoTexture.WrapType.class);
    }

    static native String getClassTypeId();

    // Methods
    private static native void computeDataRangeImpl(long nativeResourceHandle);

    /**
     * It returns nothing. Whatever the native routine computes stays on the native node, and no
     * Java field is assigned here.
     */
    public void computeDataRange(){
        // The finally block below releases the lock even if the native call throws.
        acquireLock(ObjectManager.globalLock);
        try {
            computeDataRangeImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }


    // Fields
    public final SoSFFloat minValue;
    public final SoSFFloat maxValue;
    public final SoSFArray2D imageIndex;
    public final SoSFBool rescaleTexCoord;
    public final SoSFEnum<SoTexture.WrapType> wrapT;

    public SoIndexedTexture2() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
