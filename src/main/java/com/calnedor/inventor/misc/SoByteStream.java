/*
 * Wraps a native byte stream object. The convert overloads pass a node or path handle, together
 * with a persist flag, to native code. getData returns the native data as a ByteBuffer set to
 * platform byte order, and getNumBytes returns a count from native code. The static unconvert
 * turns a stream back into a vector of SoPath wrappers. Every native call runs under the global
 * lock, and only streams made with CreateInstance get the handle that deletes their native object.
 */
package com.calnedor.inventor.misc;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.SoPath;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SoByteStream extends com.calnedor.inventor.Inventor
        {
private static final class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle
        {
private static native void deleteNativeHandleImpl(long handle);

public NativeResourceHandle(com.calnedor.inventor.Inventor inventor, long nativeHandle, ConstructorCommand ctorCmd)
        {
        super( inventor, nativeHandle, ctorCmd );
        }

@Override
protected void deleteNativeHandle(long nativeHandle)
        {
        ObjectManager.globalLock.lock();
        try {
        deleteNativeHandleImpl(nativeHandle);
        } finally {
        ObjectManager.globalLock.unlock();
        }
        }
        }



@Override
protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCmd, long nativeHandle)
        {
        // Objects wrapped with any other command use the plain handle type; CreateInstance gets
        // the nested handle, which frees the native object under the lock.
        if( ctorCmd != ConstructorCommand.CreateInstance )
        {
        return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, ctorCmd);
        }
        else
        {
        return new NativeResourceHandle(this, nativeHandle, ctorCmd);
        }
        }


protected SoByteStream(ConstructorCommand cmd, long nativeHandle)
        {
        super(cmd, nativeHandle);
        initializeFields();
        }

        private static native void convertImpl1(long handle, long path, boolean persist);
public void convert(  com.calnedor.inventor.SoPath  path)
        {
        // persist defaults to true in both single-argument convert overloads.
        convert( path, true );
        }
public void convert(  com.calnedor.inventor.SoPath  path, boolean persist)
        {
        acquireLock(ObjectManager.globalLock);
        try {
        convertImpl1(getNativeResourceHandle(), path != null ? path.getNativeResourceHandle() : ZeroHandle, persist);} finally {releaseLock(ObjectManager.globalLock);}}

        private static native Object getDataImpl(long handle);
public java.nio.ByteBuffer getData()
        {
        acquireLock(ObjectManager.globalLock);
        ByteBuffer result;
        try {
        // The cast assumes the native call returns a ByteBuffer; the lock is released before the
        // byte order is adjusted, since that step touches only the Java buffer.
        result = (ByteBuffer) getDataImpl(getNativeResourceHandle());
        } finally {releaseLock(ObjectManager.globalLock);}
        // Sets the buffer to the platform's native order, so for example a big-endian buffer on a
        // little-endian machine then reads multi-byte values as little-endian.
        if (result.order() != ByteOrder.nativeOrder()) {
        result.order(ByteOrder.nativeOrder());
        }
        return result;
        }

        private static native long getNumBytesImpl(long handle);
public long getNumBytes()
        {
        acquireLock(ObjectManager.globalLock);
        try {
        return getNumBytesImpl(getNativeResourceHandle());} finally {releaseLock(ObjectManager.globalLock);}}

        private static native void convertImpl(long handle, long node, boolean persist);
public void convert(  com.calnedor.inventor.nodes.SoNode  node)
        {
        convert( node, true );
        }
public void convert(  com.calnedor.inventor.nodes.SoNode  node, boolean persist)
        {
        acquireLock(ObjectManager.globalLock);
        try {
        convertImpl(getNativeResourceHandle(), node != null ? node.getNativeResourceHandle() : ZeroHandle, persist);} finally {releaseLock(ObjectManager.globalLock);}}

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

public SoByteStream()
        {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
        }

        private static native long[] unconvertImpl(long stream);
public static java.util.Vector<com.calnedor.inventor.SoPath> unconvert(  com.calnedor.inventor.misc.SoByteStream  stream)
        {
        ObjectManager.globalLock.lock();
        try {
        // A null stream is passed as ZeroHandle; the returned array of native handles is turned
        // into SoPath wrappers by toVector while the lock is still held.
        return toVector(SoPath.class, unconvertImpl(stream != null ? stream.getNativeResourceHandle() : ZeroHandle));
        } finally {ObjectManager.globalLock.unlock();}}
        }
