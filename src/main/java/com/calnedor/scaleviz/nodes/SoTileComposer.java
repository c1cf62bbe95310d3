package com.calnedor.scaleviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec2f;

/**
 * 
 * SoTileComposer is a SoBaseScreen defined
 * by a 2D tile.
 * 
 */
public class SoTileComposer
extends SoBaseScreen
{
	/**
     * The 2D origin of the tile.
     */
    public final SoSFVec2f tileOrigin;
	/**
     * The 2D size of the tile.
     */
    public final SoSFVec2f tileSize;

	static native String getClassTypeId();
    
    @SuppressWarnings({"unchecked", "rawtypes"})
	protected SoTileComposer(Inventor.ConstructorCommand constructorCommand, long pointer)
    {
        super(constructorCommand,pointer);
        // tileOrigin and tileSize are looked up by name, and only after initializeFields has run.
        initializeFields();
        tileOrigin = ObjectManager.getManagedObjectFor(SoSFVec2f.class,getFieldHandle(getNativeResourceHandle(),"tileOrigin"));
        tileSize = ObjectManager.getManagedObjectFor(SoSFVec2f.class,getFieldHandle(getNativeResourceHandle(),"tileSize"));
    }
	public SoTileComposer() {
    	this(Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
    }
    /**
     * Constructor (native call).
     * @return the pointer to the native object
     */
    private static native long ctorImpl();
    /**
     * The global lock guards native construction, and finally releases it.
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
