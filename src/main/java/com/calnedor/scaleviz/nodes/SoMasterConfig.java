package com.calnedor.scaleviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec2FilePathString;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFUShort;
import com.calnedor.inventor.nodes.SoNode;

/**
 * 
 * SoMasterConfig
 * 
 * Configuration of the master machine.
 * 
 */
public class SoMasterConfig
extends SoNode
{
	/**
     * Hostname/IP of the machine running the master.
     */
    public final SoSFString hostname;
	/**
     * Port of the master.
     */
    public final SoSFUShort port;
	/**
     * Mapping of local file paths to remote file paths.
     */
    public final SoMFVec2FilePathString remotePathMapping;

	/**
	 * Each class declares its own getClassTypeId, which is static and is not inherited, so the
	 * native side is asked for the type name of exactly this class.
	 */
	static native String getClassTypeId();
    
    @SuppressWarnings({"unchecked", "rawtypes"})
	protected SoMasterConfig(Inventor.ConstructorCommand constructorCommand, long pointer)
    {
        // The superclass has to bind the native pointer first, because every field lookup below
        // reads getNativeResourceHandle.
        super(constructorCommand,pointer);
        // initializeFields runs before the field handles are looked up, so the managed objects for
        // the hostname, port and path mapping fields can be found by name on the native node.
        initializeFields();
        hostname = ObjectManager.getManagedObjectFor(SoSFString.class,getFieldHandle(getNativeResourceHandle(),"hostname"));
        port = ObjectManager.getManagedObjectFor(SoSFUShort.class,getFieldHandle(getNativeResourceHandle(),"port"));
        remotePathMapping = ObjectManager.getManagedObjectFor(SoMFVec2FilePathString.class,getFieldHandle(getNativeResourceHandle(),"remotePathMapping"));
    }
	public SoMasterConfig() {
    	this(Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
    }
    /**
     * Constructor (native call).
     * @return the pointer to the native object
     */
    private static native long ctorImpl();
    /**
     * The native constructor is called while holding the global ObjectManager lock, and finally
     * releases the lock even if ctorImpl throws.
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
