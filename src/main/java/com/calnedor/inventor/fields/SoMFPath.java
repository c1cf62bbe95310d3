/*
 * Wraps a native multiple-value field of path references, following the node field's pattern.
 * SoPath arguments become native handles, with null sent as Inventor.ZeroHandle. The public
 * accessors and mutators run their native calls between acquireLock and releaseLock on
 * ObjectManager.globalLock, and mutators call a superclass notification hook first. getValueAt
 * maps returned handles back to SoPath wrappers, and disposal empties the field before disposing
 * the paths it held.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;

/**
 * Defines a multiple-value field of pointers to path instances.
 */
@SuppressWarnings("unused")
public class SoMFPath extends SoMField {
	/**
	 * Reads every path wrapper before deleteValues(0, nbNode) empties the field. It then disposes
	 * the non-null ones that report isDisposable, and only then calls the superclass disposal.
	 */
	@Override
	protected void internalDispose() {
		int nbNode = getNum();
		if (nbNode > 0) {
			SoPath[] nodes = new SoPath[nbNode];
			for (int i = 0; i < nbNode; i++) {
				nodes[i] = getValueAt(i);
			}
			deleteValues(0, nbNode);
			for (int i = 0; i < nbNode; i++) {
				if (nodes[i] != null && nodes[i].isDisposable()) {
					nodes[i].dispose();
				}
			}
		}
		super.internalDispose();
	}
	
	protected SoMFPath(Inventor.ConstructorCommand command, long h) {
		super(command, h);
		initializeFields();
	}
	private static native boolean equalsImpl(long h1, long h2);
	private static native int findImpl(long handle, long value, boolean ignoreBaseClass);
	private static native void disableDeleteValuesImpl(long handle);
	private static native void set1ValueImpl(long handle, int index, long pathHandle);
	private static native void setValuesImpl(long handle, int start, int num, long[] paths);
	private static native void setValueImpl(long handle, long value);
	private static native long getValueSizeImpl(long handle);
	private static native long getValueAtImpl(long handle, int index);
	private static native void addFieldToContainerNative(long handle, long containerHandle, String name, int fieldType);
	static native String getClassTypeId();
	private static native long ctorImpl();
	/**
	 * Locks ObjectManager.globalLock directly because it runs inside the this(...) argument,
	 * before the instance exists. The finally block unlocks even if ctorImpl throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * SoMField()
	 */
	@Deprecated
	public SoMFPath() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * SoMFPath(_SoFieldContainer, SbName, const FieldTypes)
	 */
	public SoMFPath(SoFieldContainer container, String name, SoField.FieldTypes fieldType) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		// A null container is sent as Inventor.ZeroHandle, and the field type travels as its
		// integer from getValue().
		addFieldToContainerNative(this.getNativeResourceHandle(), container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle().longValue(), name, fieldType.getValue());
	}

	/**
	 * void set1Value(int , SoPath)
	 */
	public void set1Value(int index, SoPath path) {
		// The index goes to the single-value hook before the lock is taken; a null path reaches
		// the native side as Inventor.ZeroHandle.
		super.onSet1Value(index);
		acquireLock(ObjectManager.globalLock);
		try {
			set1ValueImpl(getNativeResourceHandle(), index, (path != null ? path.getNativeResourceHandle() : Inventor.ZeroHandle));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * void setValues(int,int,const *SoPath)
	 */
	public void setValues(int start, SoPath[] path) {
		// A null array is treated as zero values, and a null handle array is passed to the native
		// side.
		super.onSetValues(start, path != null ? path.length : 0);
		long[] values = null;
		if (path != null) {
			// Null elements become Inventor.ZeroHandle. For example {p, null} at start 1 sends
			// start 1, num 2 and {handle(p), ZeroHandle}.
			values = new long[path.length];
			for(int i=0;i<path.length;i++) {
				values[i] = (path[i] != null ? path[i].getNativeResourceHandle() : Inventor.ZeroHandle);
			}
		}
		acquireLock(ObjectManager.globalLock);
		try {
			setValuesImpl(getNativeResourceHandle(), start, path != null ? path.length : 0, values);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}


	/**
	 * void setValue(SoPath)
	 */
	public void setValue(SoPath path) {
		super.onSetValue();
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl(getNativeResourceHandle(), (path != null ? path.getNativeResourceHandle() : Inventor.ZeroHandle));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}


	
	/**
	 * int find(const SoPath *, bool)
	 */
	public int find(SoPath path) {
		// Defaults ignoreBaseClass to false.
		return find(path, false);
	}
	
	/**
	 * int find(const SoPath *, bool)
	 */
	public int find(SoPath path, boolean ignoreBaseClass) {
		acquireLock(ObjectManager.globalLock);
		try {
			return findImpl(getNativeResourceHandle(), (path != null ? path.getNativeResourceHandle() : Inventor.ZeroHandle), ignoreBaseClass);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * long getValueSize()
	 */
	@Override
	public long getValueSize() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueSizeImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * SoPath getValueAt(int)
	 */
	public SoPath getValueAt(int index) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Maps the raw handle from the native call to the SoPath wrapper that ObjectManager
			// holds for it.
			return ObjectManager.getManagedObjectFor(SoPath.class, Long.valueOf(getValueAtImpl(getNativeResourceHandle(), index)));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * SoPath get1Value(int)
	 */
	@Deprecated
	public SoPath get1Value(int index) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Delegates to getValueAt, which acquires the global lock again inside this one.
			return getValueAt(index);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * bool operator==(const SoMFPath &)
	 */
	@Override
	public boolean equals(Object obj) {
		// Identity returns true without a native call. Null or any non-SoMFPath is unequal;
		// otherwise the native side compares the two fields by handle.
		if (obj == this) {
			return true;
		}
		if (obj instanceof SoMFPath == false) {
			return false;
		}
		SoMFPath other = (SoMFPath)obj;
		acquireLock(ObjectManager.globalLock);
		try {
			return equalsImpl(this.getNativeResourceHandle(), other.getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * void disableDeleteValues
	 */
	public void disableDeleteValues() {
		acquireLock(ObjectManager.globalLock);
		try {
			disableDeleteValuesImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
