package com.calnedor.scaleviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.nodes.SoGroup;

/**
 * 
 * SoScaleVizConfig is a group node holding a ScaleViz
 * configuration.
 * 
 */
public class SoScaleVizConfig
extends SoGroup
{
	/**
     * The name of this configuration.
     */
    public final SoSFString name;

	/**
	 * This returns the native type name for this group subclass, not the one for SoGroup.
	 */
	static native String getClassTypeId();
    
    @SuppressWarnings({"unchecked", "rawtypes"})
	protected SoScaleVizConfig(Inventor.ConstructorCommand constructorCommand, long pointer)
    {
        super(constructorCommand,pointer);
        // The fields are initialized before the name field's handle is looked up on the native
        // node.
        initializeFields();
        name = ObjectManager.getManagedObjectFor(SoSFString.class,getFieldHandle(getNativeResourceHandle(),"name"));
    }
	public SoScaleVizConfig() {
    	this(Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
    }
    /**
     * Constructor (native call).
     * @return the pointer to the native object
     */
    private static native long ctorImpl();
    /**
     * Creation of the native node is serialized through ObjectManager.globalLock. The unlock in
     * finally runs even when ctorImpl throws.
     */
    private static long ctorImplSync() {
		ObjectManager.globalLock.lock();;
		try {
    		return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();;
		}
	}
    
}
