/*
 * Wraps a native selection node that extends SoSeparator and keeps a list of selected paths.
 * Selection changes, queries and pick settings take ObjectManager.globalLock through acquireLock
 * and releaseLock. They pass the node's native handle, plus the handle of any SoPath or SoNode
 * argument, with null sent as Inventor.ZeroHandle. The callback add, remove and set methods
 * forward the listener and its userData straight to native code. Native handles that come back are
 * turned into Java wrappers through ObjectManager.getManagedObjectFor or toVector.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.misc.callbacks.SoSelectionClassCB;
import com.calnedor.inventor.misc.callbacks.SoSelectionPathCB;
import com.calnedor.inventor.misc.callbacks.SoSelectionPickCB;

import java.util.Vector;

@SuppressWarnings("deprecation")
public class SoSelection extends SoSeparator {

/**
 * The one-argument add and remove overloads both pass null as userData, so a callback added
 * without userData is removed with the same null pair.
 */
public void addChangeCallback(SoSelectionClassCB callback) {
		addChangeCallback(callback, null);
	}
	/**
	 * The callback and userData go to native code together. No Java-side list of callbacks is kept
	 * here.
	 */
	public void addChangeCallback(SoSelectionClassCB callback, Object userData) {
		addChangeCallbackImpl(getNativeResourceHandle(), callback, userData);
	}
	private static native void addChangeCallbackImpl(long handle, SoSelectionClassCB callback, Object userData);
	public void removeChangeCallback(SoSelectionClassCB callback) {
		removeChangeCallback(callback, null);
	}
	public void removeChangeCallback(SoSelectionClassCB callback, Object userData) {
		removeChangeCallbackImpl(getNativeResourceHandle(), callback, userData);
	}
	private static native void removeChangeCallbackImpl(long handle, SoSelectionClassCB callback, Object userData);
/**
 * Selection and deselection callbacks take SoSelectionPathCB, while change, start and finish
 * callbacks take SoSelectionClassCB, so a listener must match the event it is added to.
 */
public void addSelectionCallback(SoSelectionPathCB callback) {
		addSelectionCallback(callback, null);
	}
	public void addSelectionCallback(SoSelectionPathCB callback, Object userData) {
		addSelectionCallbackImpl(getNativeResourceHandle(), callback, userData);
	}
	private static native void addSelectionCallbackImpl(long handle, SoSelectionPathCB callback, Object userData);
	public void removeSelectionCallback(SoSelectionPathCB callback) {
		removeSelectionCallback(callback, null);
	}
	public void removeSelectionCallback(SoSelectionPathCB callback, Object userData) {
		removeSelectionCallbackImpl(getNativeResourceHandle(), callback, userData);
	}
	private static native void removeSelectionCallbackImpl(long handle, SoSelectionPathCB callback, Object userData);
public void addDeselectionCallback(SoSelectionPathCB callback) {
		addDeselectionCallback(callback, null);
	}
	public void addDeselectionCallback(SoSelectionPathCB callback, Object userData) {
		addDeselectionCallbackImpl(getNativeResourceHandle(), callback, userData);
	}
	private static native void addDeselectionCallbackImpl(long handle, SoSelectionPathCB callback, Object userData);
	public void removeDeselectionCallback(SoSelectionPathCB callback) {
		removeDeselectionCallback(callback, null);
	}
	public void removeDeselectionCallback(SoSelectionPathCB callback, Object userData) {
		removeDeselectionCallbackImpl(getNativeResourceHandle(), callback, userData);
	}
	private static native void removeDeselectionCallbackImpl(long handle, SoSelectionPathCB callback, Object userData);
public void addStartCallback(SoSelectionClassCB callback) {
		addStartCallback(callback, null);
	}
	public void addStartCallback(SoSelectionClassCB callback, Object userData) {
		addStartCallbackImpl(getNativeResourceHandle(), callback, userData);
	}
	private static native void addStartCallbackImpl(long handle, SoSelectionClassCB callback, Object userData);
	public void removeStartCallback(SoSelectionClassCB callback) {
		removeStartCallback(callback, null);
	}
	public void removeStartCallback(SoSelectionClassCB callback, Object userData) {
		removeStartCallbackImpl(getNativeResourceHandle(), callback, userData);
	}
	private static native void removeStartCallbackImpl(long handle, SoSelectionClassCB callback, Object userData);
public void addFinishCallback(SoSelectionClassCB callback) {
		addFinishCallback(callback, null);
	}
	public void addFinishCallback(SoSelectionClassCB callback, Object userData) {
		addFinishCallbackImpl(getNativeResourceHandle(), callback, userData);
	}
	private static native void addFinishCallbackImpl(long handle, SoSelectionClassCB callback, Object userData);
	public void removeFinishCallback(SoSelectionClassCB callback) {
		removeFinishCallback(callback, null);
	}
	public void removeFinishCallback(SoSelectionClassCB callback, Object userData) {
		removeFinishCallbackImpl(getNativeResourceHandle(), callback, userData);
	}
	private static native void removeFinishCallbackImpl(long handle, SoSelectionClassCB callback, Object userData);
/**
 * The shorter overloads fill in userData as null and autoize as true. setPickFilterCallback(cb)
 * therefore equals setPickFilterCallback(cb, null, true).
 */
public void setPickFilterCallback(SoSelectionPickCB callback) {
		setPickFilterCallback(callback, null, true);
	}
	public void setPickFilterCallback(SoSelectionPickCB callback, Object userData) {
		setPickFilterCallback(callback, userData, true);
	}
	public void setPickFilterCallback(SoSelectionPickCB callback, Object userData, boolean autoize) {
		setPickFilterCallbackImpl(getNativeResourceHandle(), callback, userData, autoize);
	}
	private static native void setPickFilterCallbackImpl(long handle, SoSelectionPickCB callback, Object userData, boolean autoize);
	/**
	 * Legacy int policy values, each equal to the matching Policies constant's getValue(). They
	 * suit the SoSelection(int) constructor, for example new SoSelection(SHIFT).
	 */
	@Deprecated
    public static final int SINGLE = Policies.getSINGLE();
    
    @Deprecated
    public static final int TOGGLE = Policies.getTOGGLE();
	
	@Deprecated
    public static final int SHIFT = Policies.getSHIFT();
	
	@Deprecated
    public static final int DISABLE = Policies.getDISABLE();
	
	/**
	 * The field is typed by Policies, so reads and writes use the enum instead of raw ints.
	 */
	public final SoSFEnum<Policies> policy;
	
	
	private static long ctorImplSync() {
    		ObjectManager.globalLock.lock();
    		try {
    			return ctorImpl();
    		} finally {
    			ObjectManager.globalLock.unlock();
    		}
    	}
	
	private static native void setPickRadiusImpl(long nativeResourceHandle, float value);
	
	/**
	 * This helper is static, so it locks ObjectManager.globalLock directly instead of using
	 * acquireLock. The lock is released before the Java wrapper is built.
	 */
	private static long ctorImpl1Sync(int policy) {
    		ObjectManager.globalLock.lock();
    		try {
    			return ctorImpl1(policy);
    		} finally {
    			ObjectManager.globalLock.unlock();
    		}
    	}
	
	private static native void setPickMatchingImpl(long nativeResourceHandle, boolean newVal);
	private static native float getPickRadiusImpl(long nativeResourceHandle);
	private static native void deselectImpl2(long nativeResourceHandle, long node);
	private static native void selectImpl(long nativeResourceHandle, long path);
	private static native void selectImpl1(long nativeResourceHandle, long node);
	private static native void deselectImpl(long nativeResourceHandle, long path);
	private static native void deselectImpl1(long nativeResourceHandle, int i);
	private static native long ctorImpl();
	private static native long ctorImpl1(int policy);
	private static native long getValueAtImpl(long nativeResourceHandle, int i);
	
	/**
	 * The policy wrapper is bound by name only after super and initializeFields have run on the
	 * given handle.
	 */
	protected SoSelection(Inventor.ConstructorCommand command, long handle) {
    	super(command, handle);
    	initializeFields();
    	policy = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "policy"), Policies.class);
    }
	/**
	 * This takes a raw int rather than Policies. Callers pass a Policies getValue() or a legacy
	 * constant, and the number goes to native creation unchecked here.
	 */
	public SoSelection(int policy) {
    	this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(policy));
    }
	public SoSelection() {
    	this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
	private static native boolean isPickMatchingImpl(long nativeResourceHandle);
	
	/**
	 * The whole list is cleared in one native call under the global lock.
	 */
	public void deselectAll() {
		acquireLock(ObjectManager.globalLock);
		try {
			deselectAllImpl(getNativeResourceHandle());
		} finally {			
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void deselectAllImpl(long nativeResourceHandle);
	private static native long getPathImpl(long nativeResourceHandle, int i);
	private static native long[] getListImpl(long nativeResourceHandle);
	private static native void toggleImpl1(long nativeResourceHandle, long node);
	private static native void toggleImpl(long nativeResourceHandle, long path);
	private static native boolean isSelectedImpl1(long nativeResourceHandle, long node);
	private static native boolean isSelectedImpl(long nativeResourceHandle, long path);
	/**
	 * A null path is not dereferenced here. It reaches native code as Inventor.ZeroHandle.
	 */
	public void toggle(SoPath path) {
		acquireLock(ObjectManager.globalLock);
		try {
			toggleImpl(getNativeResourceHandle(), (path != null) ? path.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {			
			releaseLock(ObjectManager.globalLock);
		}
	}
/**
 * The native call returns an array of path handles, and toVector wraps each one as an SoPath. The
 * lock is held until the whole Vector is built, so the list cannot change mid-conversion.
 */
public Vector<SoPath> getList() {
		Vector<SoPath> returnValue = null;
		acquireLock(ObjectManager.globalLock);
		try {
		returnValue = toVector(SoPath.class, getListImpl(getNativeResourceHandle()));
		} finally {			
			releaseLock(ObjectManager.globalLock);
		}
		return returnValue;
	}
public void deselect(SoPath path) {
		acquireLock(ObjectManager.globalLock);
		try {
			deselectImpl(getNativeResourceHandle(), (path != null) ? path.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {			
			releaseLock(ObjectManager.globalLock);
		}
	}
/**
 * Returning from inside try still runs finally, so the lock is released after the count is read.
 */
public int getNumSelected() {
		acquireLock(ObjectManager.globalLock);
		try {
		return getNumSelectedImpl(getNativeResourceHandle());
		} finally {			
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native int getNumSelectedImpl(long nativeResourceHandle);
	
	public boolean isPickMatching() {
    		acquireLock(ObjectManager.globalLock);
    		try {
    			return isPickMatchingImpl(getNativeResourceHandle());
    		} finally {
    			releaseLock(ObjectManager.globalLock);
    		}
    }
	public float getPickRadius() {
    		acquireLock(ObjectManager.globalLock);
    		try {
    			return getPickRadiusImpl(getNativeResourceHandle());
    		} finally {
    			releaseLock(ObjectManager.globalLock);
    		}
    }
	public boolean isSelected(SoPath path) {
		acquireLock(ObjectManager.globalLock);
		try {
		 return isSelectedImpl(getNativeResourceHandle(), (path != null) ? path.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
    }
	/**
	 * The raw handle for index i is wrapped through getManagedObjectFor while the lock is still
	 * held.
	 */
	public SoPath getValueAt(int i) {
    		acquireLock(ObjectManager.globalLock);
    		try {
    			return ObjectManager.getManagedObjectFor(SoPath.class, getValueAtImpl(getNativeResourceHandle(), i));
    		} finally {
    			releaseLock(ObjectManager.globalLock);
    		}
    }
	/**
	 * deselect has three overloads. SoNode goes to deselectImpl2, int goes to deselectImpl1 and
	 * SoPath goes to deselectImpl, so these Impl suffixes do not match the order of the select and
	 * toggle ones.
	 */
	public void deselect(SoNode node) {
		acquireLock(ObjectManager.globalLock);
		try {
		 deselectImpl2(getNativeResourceHandle(), (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
    }
	/**
	 * The index is passed to native code as given, with no range check on the Java side.
	 */
	public void deselect(int i) {
		acquireLock(ObjectManager.globalLock);
		try {
		 deselectImpl1(getNativeResourceHandle(), i);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
    }
	public void toggle(SoNode node) {
		acquireLock(ObjectManager.globalLock);
		try {
		 toggleImpl1(getNativeResourceHandle(), (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
    }
	/**
	 * getPath and getValueAt each send an index to their own native call and wrap the returned
	 * handle as an SoPath.
	 */
	public SoPath getPath(int i) {
    		acquireLock(ObjectManager.globalLock);
    		try {
    			return ObjectManager.getManagedObjectFor(SoPath.class, getPathImpl(getNativeResourceHandle(), i));
    		} finally {
    			releaseLock(ObjectManager.globalLock);
    		}
    }
	
	
	/**
	 * A node argument goes to isSelectedImpl1 and a path argument goes to isSelectedImpl. A bare
	 * null literal is ambiguous between the two overloads, so callers must cast it.
	 */
	public boolean isSelected(SoNode node) {
		acquireLock(ObjectManager.globalLock);
		try {
			return isSelectedImpl1(getNativeResourceHandle(), (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
    }
	public void setPickMatching(boolean newVal) {
    		acquireLock(ObjectManager.globalLock);
    		try {
    		 setPickMatchingImpl(getNativeResourceHandle(), newVal);
    		} finally {
    			releaseLock(ObjectManager.globalLock);
    		}
    }
	
	/**
	 * select is overloaded for SoPath and SoNode, so select(null) does not compile without a cast
	 * such as (SoPath) null. A null of either type is sent as Inventor.ZeroHandle.
	 */
	public void select(SoPath path) {
		acquireLock(ObjectManager.globalLock);
		try {
			selectImpl(getNativeResourceHandle(), (path != null) ? path.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
    }
	public void select(SoNode node) {
		acquireLock(ObjectManager.globalLock);
		try {
		 selectImpl1(getNativeResourceHandle(), (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
    }
	/**
	 * The radius goes unchanged to native code under the lock. getPickRadius reads it back the
	 * same way.
	 */
	public void setPickRadius(float value) {
		acquireLock(ObjectManager.globalLock);
		try {
			 setPickRadiusImpl(getNativeResourceHandle(), value);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
    }
	
	

/**
 * Each policy's integer is fetched from native code when the enum initializes. The legacy int
 * constants above trigger that initialization the first time they are read.
 */
public enum Policies implements IntegerValuedEnum {
    SINGLE(getSINGLE()),
    TOGGLE(getTOGGLE()),
    SHIFT(getSHIFT()),
    DISABLE(getDISABLE());
    
    private static native int getSINGLE();
    private static native int getTOGGLE();
    private static native int getSHIFT();
    private static native int getDISABLE();

    @Deprecated
    public static Policies fromValue(int value) { return valueOf(value); }
    
    public static Policies valueOf(int value) {
        return IntegerValuedEnumHelper.fromIntValue(Policies.class, value);
    }
    
    private int value;

    Policies(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
	static native String getClassTypeId();

}
