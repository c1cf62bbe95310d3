/*
 * Bridges a native GL uniform shader parameter element to Java. Every operation takes the shared
 * ObjectManager global lock, turns Java wrappers into native handles (null becomes
 * Inventor.ZeroHandle), and calls a private static native method. An instance either wraps an
 * existing native address or, through the no-arg constructor, gets a new native object and
 * registers its runtime class, with the class stack index cached in ElementManager. The static
 * initializer runs native class setup when the class loads, before any constructor or native call.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoUniformShaderParameter;

public class SoGLUniformShaderParameterElement extends SoUniformShaderParameterElement
{
    /**
     * Registers the given Java class with the native type system and returns its class stack
     * index; the index saved earlier for the same class is passed in, and the no-arg constructor
     * saves the result again.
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
     * Kept static so the no-arg constructor can call it inside this(...), before the instance
     * exists; the lock covers only the native allocation.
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

    
    protected SoGLUniformShaderParameterElement(Inventor.ConstructorCommand command, String s, Object... args)
    {
        super(command, s, args);
        initializeFields();
    }

    protected SoGLUniformShaderParameterElement(Inventor.ConstructorCommand command, long objectAddr)
    {
        super(command, objectAddr);
        initializeFields();
    }

    private static native boolean needToSetUniformParameterImpl(long This, long param, long glelem);

    /**
     * A null param or glelem reaches native code as ZeroHandle instead of failing in Java, so the
     * native side decides the answer for missing arguments.
     */
    protected boolean needToSetUniformParameter(SoUniformShaderParameter param, SoGLUniformShaderParameterElement glelem)
    {
        acquireLock(ObjectManager.globalLock);
        try 
        {
            return needToSetUniformParameterImpl(getNativeResourceHandle(), (param!=null?param.getNativeResourceHandle():Inventor.ZeroHandle), (glelem!=null?glelem.getNativeResourceHandle():Inventor.ZeroHandle));
        } 
        finally 
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
 
    protected SoGLUniformShaderParameterElement()
    {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        java.lang.Class<?> classType = getClass();
        // getClass() returns the runtime subclass, so a Java subclass is registered under its own
        // type and gets its own saved stack index.
        int classIndex = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(classType), NativeTypeMap.getNativeTypeName(classType), ElementManager.getSavedClassStackIndex(classType));
        ElementManager.saveClassStackIndex(classType, classIndex);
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
 

    private static native void popImpl(long This, long state, long topChild);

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
}
