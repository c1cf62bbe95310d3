/*
 * Exposes a native nodekit catalog as a set of read-only queries about its parts, each asked
 * either by an integer index or by a part name. Every public query takes ObjectManager.globalLock
 * through acquireLock and passes getNativeResourceHandle() and the key to a matching static native
 * method. It then releases the lock in a finally block, so an exception from the native side
 * cannot leave the lock held. Queries that answer with a type get a type-name string back from
 * native code and turn it into a Java class with NativeTypeMap.getJavaClass. The class has only a
 * protected late-init constructor, and the kit classes obtain instances through
 * ObjectManager.getManagedObjectFor.
 */
package com.calnedor.inventor.nodekits;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoNodekitCatalog extends Inventor {
    
    /**
     * Handle chosen only for catalogs built with ConstructorCommand.CreateInstance; when it is
     * deleted it hands the raw native pointer to deleteNativeHandleImpl.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        private static native void deleteNativeHandleImpl(long nativeHandle);
        
        public NativeResourceHandle(Inventor invObject, long nativeHandle, Inventor.ConstructorCommand ctor) {
            super(invObject, nativeHandle, ctor);
        }
        
        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            // The handle is not an Inventor object, so it locks ObjectManager.globalLock directly
            // instead of through acquireLock. Holding it keeps the native delete from running at
            // the same time as another wrapper's native call under the same lock.
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(nativeHandle);
            }
            finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }
        
	/**
	 * Each query has two native entry points: the plain name takes an entry index, and the name
	 * ending in 1 takes a part name. All of them receive the native pointer as _this, since static
	 * natives get no Java object.
	 */
	private static native String getTypeImpl(long _this, int i);
    private static native String getTypeImpl1(long _this, String name);
    private static native boolean isPublicImpl(long _this, int i);
    private static native boolean isPublicImpl1(long _this, String name);
    private static native String getDefaultTypeImpl(long _this, int i);
    private static native String getDefaultTypeImpl1(long _this, String name);
    private static native int getNumEntriesImpl(long _this);
    private static native String getNameImpl(long _this, int i);
    private static native String getRightSiblingNameImpl(long _this, int i);
    private static native String getRightSiblingNameImpl1(long _this, String name);
    private static native int getPartNumberImpl(long _this, String name);
    private static native boolean isListImpl(long _this, int i);
    private static native boolean isListImpl1(long _this, String name);
    private static native String getParentNameImpl(long _this, int i);
    private static native String getParentNameImpl1(long _this, String name);
    private static native int getParentPartNumberImpl(long _this, int i);
    private static native int getParentPartNumberImpl1(long _this, String name);
    private static native int getRightSiblingPartNumberImpl(long _this, int i);
    private static native int getRightSiblingPartNumberImpl1(long _this, String name);
    private static native String getListContainerTypeImpl(long _this, int i);
    private static native String getListContainerTypeImpl1(long _this, String name);
    private static native boolean isNullByDefaultImpl(long _this, int i);
    private static native boolean isNullByDefaultImpl1(long _this, String name);
    private static native boolean isLeafImpl(long _this, int i);
    private static native boolean isLeafImpl1(long _this, String name);

    /**
     * Picks how the native pointer is owned. For CreateInstance it wraps the pointer in the nested
     * handle, whose deleteNativeHandle calls the native delete. For any other ConstructorCommand
     * it uses the generic com.calnedor.internal.NativeResourceHandle, which gets no such override
     * here.
     */
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctor, long scalars) {
        if (ctor == ConstructorCommand.CreateInstance) {
            return new NativeResourceHandle(this, scalars, ctor);
        } else {
            return new com.calnedor.internal.NativeResourceHandle(this, scalars, ctor);
        }
    }
    
    protected SoNodekitCatalog(ConstructorCommand lateInitCtor, long scalars)
    {
        super(lateInitCtor, scalars);
        
        // Complete construction by initializing field wrapper objects, if any, since the compiler
        // doesn't allow the fields themselves to be initialized to a non-null value until after the
        // superclass's ctor has been called.
        initializeFields();
        
        // From this point forward it is OK to access fields, virtual methods, etc.
    }
    
	/**
	 * Overloads Object.getClass() rather than overriding it, so the no-argument getClass() still
	 * returns the Java runtime class. The native side answers with a type name for entry i, and
	 * NativeTypeMap.getJavaClass maps that name to the Java wrapper class.
	 */
	public Class<? extends Inventor> getClass(int i) {
        acquireLock(ObjectManager.globalLock);
        try {
            return NativeTypeMap.getJavaClass(getTypeImpl(getNativeResourceHandle(), i));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
	/**
	 * Same lookup as getClass(int), keyed by part name through getTypeImpl1.
	 */
	public Class<? extends Inventor> getClass(String name) {
        acquireLock(ObjectManager.globalLock);
        try {
            return NativeTypeMap.getJavaClass(getTypeImpl1(getNativeResourceHandle(), name));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
	/**
	 * No range check is made on i in Java; the value goes straight to native code.
	 */
	public boolean isPublic(int i) {
        acquireLock(ObjectManager.globalLock);
        try {
            return isPublicImpl(getNativeResourceHandle(), i);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
	public boolean isPublic(String name) {
        acquireLock(ObjectManager.globalLock);
        try {
            return isPublicImpl1(getNativeResourceHandle(), name);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
	/**
	 * Works like getClass(int), but reads the entry's default type name through getDefaultTypeImpl
	 * before mapping it to a Java class.
	 */
	public Class<? extends Inventor> getDefaultClass(int i) {
        acquireLock(ObjectManager.globalLock);
        try {
            return NativeTypeMap.getJavaClass(getDefaultTypeImpl(getNativeResourceHandle(), i));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
	public Class<? extends Inventor> getDefaultClass(String name) {
        acquireLock(ObjectManager.globalLock);
        try {
            return NativeTypeMap.getJavaClass(getDefaultTypeImpl1(getNativeResourceHandle(), name));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
	/**
	 * Reads the entry count from native code. The index-based queries take i as a plain int with
	 * no bounds applied on this side.
	 */
	public int getNumEntries() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getNumEntriesImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
	/**
	 * Index-to-name query. getPartNumber(String) is the only shown query that goes the other way,
	 * from a name to a number.
	 */
	public String getName(int i) {
        acquireLock(ObjectManager.globalLock);
        try {
            return getNameImpl(getNativeResourceHandle(), i);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
	/**
	 * Returns the string the native catalog gives for the right sibling of entry i; the String
	 * overload below asks the same thing by part name.
	 */
	public String getRightSiblingName(int i) {
        acquireLock(ObjectManager.globalLock);
        try {
            return getRightSiblingNameImpl(getNativeResourceHandle(), i);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
	public String getRightSiblingName(String name) {
        acquireLock(ObjectManager.globalLock);
        try {
            return getRightSiblingNameImpl1(getNativeResourceHandle(), name);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
	/**
	 * Unlike the other queries, this one has no int overload. The int it returns comes straight
	 * from getPartNumberImpl, without any checks.
	 */
	public int getPartNumber(String name) {
        acquireLock(ObjectManager.globalLock);
        try {
            return getPartNumberImpl(getNativeResourceHandle(), name);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
	public boolean isList(int i) {
        acquireLock(ObjectManager.globalLock);
        try {
            return isListImpl(getNativeResourceHandle(), i);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
	public boolean isList(String name) {
        acquireLock(ObjectManager.globalLock);
        try {
            return isListImpl1(getNativeResourceHandle(), name);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
	/**
	 * Parent by index, as a name; getParentPartNumber asks for the same parent as an int instead.
	 */
	public String getParentName(int i) {
        acquireLock(ObjectManager.globalLock);
        try {
            return getParentNameImpl(getNativeResourceHandle(), i);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
	public String getParentName(String name) {
        acquireLock(ObjectManager.globalLock);
        try {
            return getParentNameImpl1(getNativeResourceHandle(), name);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
	/**
	 * Returns the int from getParentPartNumberImpl unchanged.
	 */
	public int getParentPartNumber(int i) {
        acquireLock(ObjectManager.globalLock);
        try {
            return getParentPartNumberImpl(getNativeResourceHandle(), i);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
	public int getParentPartNumber(String name) {
        acquireLock(ObjectManager.globalLock);
        try {
            return getParentPartNumberImpl1(getNativeResourceHandle(), name);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
	/**
	 * Returns the int from getRightSiblingPartNumberImpl unchanged, for the entry at index i.
	 */
	public int getRightSiblingPartNumber(int i) {
        acquireLock(ObjectManager.globalLock);
        try {
            return getRightSiblingPartNumberImpl(getNativeResourceHandle(), i);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
	public int getRightSiblingPartNumber(String name) {
        acquireLock(ObjectManager.globalLock);
        try {
            return getRightSiblingPartNumberImpl1(getNativeResourceHandle(), name);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
	/**
	 * Maps the native list container type name for entry i to a Java class, in the same way
	 * getClass(int) does.
	 */
	public Class<? extends Inventor> getListContainerClass(int i) {
        acquireLock(ObjectManager.globalLock);
        try {
            return NativeTypeMap.getJavaClass(getListContainerTypeImpl(getNativeResourceHandle(), i));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
	public Class<? extends Inventor> getListContainerClass(String name) {
        acquireLock(ObjectManager.globalLock);
        try {
            return NativeTypeMap.getJavaClass(getListContainerTypeImpl1(getNativeResourceHandle(), name));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
	/**
	 * Boolean answer from the native catalog for entry i, returned as is.
	 */
	public boolean isNullByDefault(int i) {
        acquireLock(ObjectManager.globalLock);
        try {
            return isNullByDefaultImpl(getNativeResourceHandle(), i);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
	public boolean isNullByDefault(String name) {
        acquireLock(ObjectManager.globalLock);
        try {
            return isNullByDefaultImpl1(getNativeResourceHandle(), name);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
	public boolean isLeaf(int i) {
        acquireLock(ObjectManager.globalLock);
        try {
            return isLeafImpl(getNativeResourceHandle(), i);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
	/**
	 * Last of the paired queries. Like each of the others, it keeps the acquireLock, try and
	 * finally shape, which a new query should copy so that its native call runs with
	 * ObjectManager.globalLock held.
	 */
	public boolean isLeaf(String name) {
        acquireLock(ObjectManager.globalLock);
        try {
            return isLeafImpl1(getNativeResourceHandle(), name);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
