package com.calnedor.scaleviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFUInt32;
import com.calnedor.inventor.nodes.SoNode;

/**
 * 
 * SoTileComposerParams: a node that specifies the parameters
 * of the tile compositor.
 * 
 */
public class SoTileComposerParams
extends SoNode
{
	/**
     * Whether hull optimization is used.
     */
    public final SoSFBool hullOptimization;
	/**
     * Whether load balancing is enabled.
     */
    public final SoSFBool enableLoadBalancing;
	/**
     * Interval between load balancings.
     */
    public final SoSFUInt32 loadBalancingInterval;

	static native String getClassTypeId();
    
    @SuppressWarnings({"unchecked", "rawtypes"})
	protected SoTileComposerParams(Inventor.ConstructorCommand constructorCommand, long pointer)
    {
        super(constructorCommand,pointer);
        initializeFields();
        // Here hullOptimization is a boolean. In SoRemoteParams a field with the same name is a
        // HullOptimizations enum.
        hullOptimization = ObjectManager.getManagedObjectFor(SoSFBool.class,getFieldHandle(getNativeResourceHandle(),"hullOptimization"));
        enableLoadBalancing = ObjectManager.getManagedObjectFor(SoSFBool.class,getFieldHandle(getNativeResourceHandle(),"enableLoadBalancing"));
        // The interval is an unsigned 32-bit field; its unit is not defined here.
        loadBalancingInterval = ObjectManager.getManagedObjectFor(SoSFUInt32.class,getFieldHandle(getNativeResourceHandle(),"loadBalancingInterval"));
    }
	public SoTileComposerParams() {
    	this(Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
    }
    /**
     * Constructor (native call).
     * @return the pointer to the native object
     */
    private static native long ctorImpl();
    /**
     * Native construction runs under the global lock.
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
