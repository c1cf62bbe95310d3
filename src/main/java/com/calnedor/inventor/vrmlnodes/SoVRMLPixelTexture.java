package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFImage;

/**
 * <p class="hierarchy"> <code><span class="hierarchyItem">java.lang.Object</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItem">com.calnedor.inventor.misc.SoBase</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItem">com.calnedor.inventor.nodes.SoNode</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItem">com.calnedor.inventor.vrmlnodes.SoVRMLNode</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItem">com.calnedor.inventor.vrmlnodes.SoVRMLTexture</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItemCurrent">com.calnedor.inventor.vrmlnodes.SoVRMLPixelTexture</span>
 * </code> </p>
 */
public class SoVRMLPixelTexture
    extends SoVRMLTexture
{

    /**
     * Native allocation; invoked only under the global lock through ctorImplSync.
     */
    private static native long ctorImpl();

    /**
     * Serializes native construction on the global lock, with unlock in finally.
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

    /**
     * Native type identifier for this class.
     */
    static native String getClassTypeId();

    //------------- Fields --------------------
    public final SoSFImage image;

    /**
     * Constructs or wraps a native instance of class 'SoVRMLPixelTexture'
     *
     * @param runtimeTypeCommand command to use when invoking the base class constructor
     * @param nativeHandle address of the native instance to wrap
     */
    protected SoVRMLPixelTexture(Inventor.ConstructorCommand runtimeTypeCommand, long nativeHandle) {
        // The handle must be bound before the image field lookup reads it.
        super(runtimeTypeCommand,nativeHandle);
        initializeFields();

        
        // initialize fields
        image = ObjectManager.getManagedObjectFor(SoSFImage.class,getFieldHandle(getNativeResourceHandle(), "image"));
    }

    /**
     * Constructor.
     */
    public SoVRMLPixelTexture() {
        // Creates the native texture under lock, then wraps it as a new instance.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
