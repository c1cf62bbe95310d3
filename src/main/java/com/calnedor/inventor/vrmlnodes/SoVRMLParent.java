package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFNode;
import com.calnedor.inventor.fields.SoSFNode;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodes.SoGroup;

/**
 * <p class="hierarchy"> <code><span class="hierarchyItem">java.lang.Object</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItem">com.calnedor.inventor.misc.SoBase</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItem">com.calnedor.inventor.nodes.SoNode</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItem">com.calnedor.inventor.nodes.SoGroup</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItemCurrent">com.calnedor.inventor.vrmlnodes.SoVRMLParent</span>
 * </code> </p>
 */
public class SoVRMLParent
    extends SoGroup
{

    /**
     * No public constructor here; instances only come from wrapping through the protected
     * constructor.
     */
    static native String getClassTypeId();

    //------------- Fields --------------------
    public final SoMFNode children;
    public final SoSFNode metadata;
    public final SoSFVec3f bboxCenter;
    public final SoSFVec3f bboxSize;

    /**
     * Constructs or wraps a native instance of class 'SoVRMLParent'
     *
     * @param runtimeTypeCommand command to use when invoking the base class constructor
     * @param nativeHandle address of the native instance to wrap
     */
    protected SoVRMLParent(Inventor.ConstructorCommand runtimeTypeCommand, long nativeHandle) {
        // Base binding of the handle must come before the four field lookups below.
        super(runtimeTypeCommand,nativeHandle);
        initializeFields();

        
        // initialize fields
        children = ObjectManager.getManagedObjectFor(SoMFNode.class,getFieldHandle(getNativeResourceHandle(), "children"));
        // Each wrapper's cast type must match the native field type, SF for single and MF for
        // multiple values.
        metadata = ObjectManager.getManagedObjectFor(SoSFNode.class,getFieldHandle(getNativeResourceHandle(), "metadata"));
        bboxCenter = ObjectManager.getManagedObjectFor(SoSFVec3f.class,getFieldHandle(getNativeResourceHandle(), "bboxCenter"));
        bboxSize = ObjectManager.getManagedObjectFor(SoSFVec3f.class,getFieldHandle(getNativeResourceHandle(), "bboxSize"));
    }

}
