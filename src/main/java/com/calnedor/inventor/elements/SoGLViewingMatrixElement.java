/*
 * Binds a native GL viewing-matrix element to Java. Each method takes the ObjectManager global
 * lock, directly for static calls and through acquireLock/releaseLock for instance calls, then
 * passes handles to a private native method with null mapped to Inventor.ZeroHandle. setElt sends
 * the matrix's backing float array and a flag to native code, and the one-argument form always
 * passes true. init, push and pop forward this element's handle and the state handle. The no-arg
 * constructor allocates a native object, registers the runtime class and saves its stack index in
 * ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.misc.SoState;

public class SoGLViewingMatrixElement extends SoViewingMatrixElement
{
    /**
     * Returns the class stack index that native code assigns to the registered class; the index
     * previously saved for that class is passed in.
     */
    private static native int initCustomClass(long nativeHandle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);
    private static native void nativeDerivedClassInit();

    static
    {
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();
 
    private static native long ctorImpl();
    /**
     * Static so it can run inside this(...) in the no-arg constructor, before the instance exists.
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try
        {
            return ctorImpl();
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    
    protected SoGLViewingMatrixElement(Inventor.ConstructorCommand command, String s, Object... args)
    {
        super(command, s, args);
        initializeFields();
    }

    protected SoGLViewingMatrixElement(Inventor.ConstructorCommand command, long objectAddr)
    {
        super(command, objectAddr);
        initializeFields();
    }

    private static native int getClassStackIndexImpl();
    @Deprecated
    public static int getClassStackIndex()
    {
        ObjectManager.globalLock.lock();
        try
        {
            return getClassStackIndexImpl();
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }
 
	private static native void initImpl(long this_, long state);

    @Override
    protected void init(SoState state)
    {
        acquireLock(ObjectManager.globalLock);
        try 
        {
            initImpl(this.getNativeResourceHandle(), state!=null?state.getNativeResourceHandle():Inventor.ZeroHandle);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
 
    /**
     * Registration uses getClass(), so a Java subclass gets its own native type name and stack
     * index rather than this class's.
     */
    protected SoGLViewingMatrixElement()
    {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        java.lang.Class<?> classType = getClass();
        int classIndex = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(classType), NativeTypeMap.getNativeTypeName(classType), ElementManager.getSavedClassStackIndex(classType));
        ElementManager.saveClassStackIndex(classType, classIndex);
    }

    private static native void pushImpl(long thisElt, long state);

    @Override
    public void push(SoState state)
    {
        acquireLock(ObjectManager.globalLock);

        try {
            pushImpl(this.getNativeResourceHandle(), state!=null?state.getNativeResourceHandle():Inventor.ZeroHandle);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void popImpl(long thisElem, long state, long topChild);

    /**
     * topChild may be null and is then sent as ZeroHandle together with the state handle.
     */
    @Override
    public void pop(SoState state, SoElement topChild)
    {
        acquireLock(ObjectManager.globalLock);
    	
        try 
    	{
            popImpl(this.getNativeResourceHandle(), state!=null?state.getNativeResourceHandle():Inventor.ZeroHandle, topChild!=null?topChild.getNativeResourceHandle():Inventor.ZeroHandle);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }    
    }

    private static native void setEltImpl(long This, float[] matrix, boolean flag);

    /**
     * A null matrix is sent as a null array instead of being rejected here, and flag reaches
     * native code unchanged.
     */
    @Override
    protected void setElt(SbMatrix matrix, boolean flag)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            setEltImpl(getNativeResourceHandle(), (matrix!=null?matrix.array:null), flag);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }   
    }

    

    /**
     * Uses true as the flag, so calling setElt(m) behaves the same as calling setElt(m, true).
     */
    @Override
    protected void setElt(SbMatrix matrix)
    {
        setElt(matrix, true);
    }
}
