/*
 * Base wrapper for reference-counted native scene objects. nativeDerivedClassInit runs once when
 * the class loads. The no-argument constructor also passes the new native handle and this Java
 * instance to initCustomClass. Instance methods hold the global lock around one native call each,
 * while static methods lock it directly. Disposal is allowed only at a reference count of exactly
 * one.
 */
package com.calnedor.inventor.misc;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoInput;

public class SoBase extends com.calnedor.inventor.Inventor implements com.calnedor.inventor.SafeDisposable
        {
static
        {
        nativeDerivedClassInit();
        }

/**
 * Always throws, so an SoBase's native handle cannot be replaced through this method.
 */
protected void setNativeResourceHandle(long nativeResource)
        {
        throw new RuntimeException("Operation not implemented.");
        }


@Deprecated
private static SoBase newInstance(long handle)
        {
        // A zero handle yields null instead of a wrapper; the debug line is printed only when
        // VERBOSE_LEVEL is above zero.
        if( handle == 0 )
        {
        if( VERBOSE_LEVEL>0 )
        {
        System.out.println("DEBUG: JAVA MTHD->SoBase.newInstance with null native address");
        }
        return null;
        }
        return ObjectManager.getManagedObjectFor(com.calnedor.inventor.misc.SoBase.class, handle);
        }

@Deprecated
private static SoBase newInstance(long handle, String clazz)
        {
        // The class name is ignored; the lookup always uses SoBase.class.
        return newInstance( handle );
        }

private static native long ctorImpl();
private static long ctorImplSync()
        {
        ObjectManager.globalLock.lock();
        try {
        return ctorImpl();
        } finally {
        ObjectManager.globalLock.unlock();
        }
        }

@Override
protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCmd, long nativeHandle)
        {
        // Every SoBase gets a reference-counted handle, whatever the constructor command.
        return new com.calnedor.internal.RefCountedNativeResourceHandle( this, nativeHandle, ctorCmd );
        }


protected SoBase(ConstructorCommand cmd, long nativeHandle)
        {
        super(cmd, nativeHandle);
        initializeFields();
        }

protected SoBase(ConstructorCommand cmd, String clazz, Object... args)
        {
        super(cmd, clazz, args);
        initializeFields();
        }
        private static native boolean hasMultipleWriteRefsImpl(long handle);
protected boolean hasMultipleWriteRefs()
        {
        acquireLock(ObjectManager.globalLock);
        try {
        // Instance methods go through acquireLock on globalLock, while static methods in this
        // class lock globalLock directly.
        return hasMultipleWriteRefsImpl(getNativeResourceHandle());} finally {releaseLock(ObjectManager.globalLock);}}

        native static String getClassTypeId();

@Override
public boolean isDisposable()
        {
        // Checking an already disposed object throws rather than returning false; otherwise only a
        // reference count of exactly 1 counts as disposable, so a count of 2 returns false.
        if (hasDispose()) throw new IllegalStateException("Object already disposed.");
        return (getRefCount() == 1);
        }

@Override
public boolean dispose()
        {
        // Never returns false: it returns true after internalDispose, throws when other references
        // remain, and passes on the already-disposed exception from isDisposable.
        if (isDisposable()) {
        internalDispose();
        return true;
        } else {
        throw new IllegalStateException("Object still referenced.");
        }
        }

protected SoBase()
        {
        // initCustomClass needs the handle set up by the this(...) call, so it must run after it.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
        initCustomClass(getNativeResourceHandle(), this);
        }

        private static native boolean readInstanceImpl(long handle, long input, short flags);
protected boolean readInstance(SoInput input, short flags)
        {
        acquireLock(ObjectManager.globalLock);
        try {
        return readInstanceImpl(getNativeResourceHandle(), input != null ? input.getNativeResourceHandle() : ZeroHandle, flags);} finally {releaseLock(ObjectManager.globalLock);}}

public String getName()
        {
        acquireLock(ObjectManager.globalLock);
        try {
        return getNameImpl(getNativeResourceHandle());} finally {releaseLock(ObjectManager.globalLock);}}

        private static native String getNameImpl(long handle);
        private static native void nativeDerivedClassInit();
        private static native int getCurrentWriteCounterImpl();
/**
 * Static, so it locks globalLock directly instead of through acquireLock.
 */
protected static int getCurrentWriteCounter()
        {
        ObjectManager.globalLock.lock();
        try {
        return getCurrentWriteCounterImpl();} finally {ObjectManager.globalLock.unlock();}}

public void touch()
        {
        acquireLock(ObjectManager.globalLock);
        try {
        touchImpl(getNativeResourceHandle());} finally {releaseLock(ObjectManager.globalLock);}}

        private static native String getFileFormatNameImpl(long handle);
protected String getFileFormatName()
        {
        acquireLock(ObjectManager.globalLock);
        try {
        return getFileFormatNameImpl(getNativeResourceHandle());} finally {releaseLock(ObjectManager.globalLock);}}

        private static native boolean isSynchronizableImpl(long handle);
public boolean isSynchronizable()
        {
        acquireLock(ObjectManager.globalLock);
        try {
        return isSynchronizableImpl(getNativeResourceHandle());} finally {releaseLock(ObjectManager.globalLock);}}

        private static native long getPROTOImpl(String name);
public static com.calnedor.inventor.vrmlnodes.SoVRMLPROTODef  getPROTO(String name)
        {
        ObjectManager.globalLock.lock();
        try {
        // Whatever handle the name lookup returns is wrapped by ObjectManager as an
        // SoVRMLPROTODef.
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.vrmlnodes.SoVRMLPROTODef.class, getPROTOImpl(name));} finally {ObjectManager.globalLock.unlock();}}

        private static native long getEXTERNPROTOImpl(String name);
public static com.calnedor.inventor.vrmlnodes.SoVRMLEXTERNPROTODef  getEXTERNPROTO(String name)
        {
        ObjectManager.globalLock.lock();
        try {
        return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.vrmlnodes.SoVRMLEXTERNPROTODef.class, getEXTERNPROTOImpl(name));} finally {ObjectManager.globalLock.unlock();}}

        private static native void initCustomClass(long handle, Inventor instance);
        private static native void setNameImpl(long handle, String name);
public void setName(String name)
        {
        acquireLock(ObjectManager.globalLock);
        try {
        setNameImpl(getNativeResourceHandle(), name);} finally {releaseLock(ObjectManager.globalLock);}}

        private static native void touchImpl(long handle);
        private static native void setSynchronizableImpl(long handle, boolean flag);
public void setSynchronizable(boolean flag)
        {
        acquireLock(ObjectManager.globalLock);
        try {
        setSynchronizableImpl(getNativeResourceHandle(), flag);} finally {releaseLock(ObjectManager.globalLock);}}

        }
