/*
 * Wraps a native replaced element that keeps a reflective color and a receive-shadow flag in a
 * traversal state. Static getters build a new SbColor and let native code write its components
 * into the color's backing array, and boolean values come back directly. Setters pass the state
 * and node as handles, with null becoming Inventor.ZeroHandle. The reflective color is sent either
 * as one SbColor's float array or as the handle of an SoMFColor multiple-value field. All calls
 * run under ObjectManager.globalLock, and construction creates the native object and then
 * registers the runtime class.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.fields.SoMFColor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

// Class: SoMaterialElement
public class SoMaterialElement
    extends SoReplacedElement
{
    static
    {
        // Native class setup runs at class initialization, ahead of any use of the other native
        // methods.
        nativeDerivedClassInit();
    }

    

    private static native long copyMatchInfoImpl(long handle);
    private static native boolean getReceiveShadowImpl(long state);
    private static native void setReceiveShadowImpl(long state, long node, boolean receive);
    /**
     * Native code writes the color components into the caller's float array in place, instead of
     * returning a new object.
     */
    private static native void getReflectiveImpl(long state, float[] reflective);
    private static native boolean matchesImpl(long handle, long element);
    private static native void getDefaultReflectiveImpl(float[] reflective);
    private static native long ctorImpl();
    private static native boolean getDefaultReceiveShadowImpl();
    private static native void initImpl(long handle, long state);
    private static native int getClassStackIndexImpl();
    private static native int initCustomClass(long handle, Inventor class_for_custom_init,
            boolean needCustomClassInit, String customClassName, int parentIndex);
    /**
     * Lets the constructor hold the lock around ctorImpl while still calling this(...) as its
     * first statement.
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
    private static native void nativeDerivedClassInit();
    /**
     * The two reflective setters differ by payload: a float array for one SbColor, or a native
     * handle for an SoMFColor field.
     */
    private static native void setReflectiveImpl1(long state, long node, float[] reflective);
    private static native void setReflectiveImpl(long state, long node, long reflective);

    // Inventor constructor
    protected SoMaterialElement(ConstructorCommand flagSetter, long handle)
    {
        super(flagSetter, handle);

        initializeFields();
    }

    protected SoMaterialElement(ConstructorCommand flagSetter, String className, Object ... ctorParams)
    {
        super(flagSetter, className, ctorParams);


        initializeFields();
    }
    
    native static String getClassTypeId();

    //! From SoElement:
    protected boolean matches(final SoElement elt)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // A null element is passed as Inventor.ZeroHandle, so the native match test sees the
            // missing element.
            return matchesImpl(getNativeResourceHandle(),
                               (elt != null) ? elt.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    // Creates the native element and registers custom subclasses with the native type system.
    protected SoMaterialElement()
    {
        // The native element must exist before the registration below, which passes its handle.
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        final Class<?> ourClass = this.getClass();
        // Works out from the runtime class whether native type setup is still needed, so
        // subclasses get registered too.
        final boolean needCustomInit = NativeTypeMap.processCustomClass(ourClass);
        final String customClassName = NativeTypeMap.getNativeTypeName(ourClass);
        // Hands back this class's earlier saved stack index, if there is one.
        final int typeIdIndex = initCustomClass(getNativeResourceHandle(),
                                                  this,
                                                  needCustomInit,
                                                  customClassName,
                                                  ElementManager.getSavedClassStackIndex(ourClass));
        // Saves the index from initCustomClass per class for later constructions.
        ElementManager.saveClassStackIndex(ourClass, typeIdIndex);
    }
    
    //! From SoElement:
    
    //! Initializes element at beginning of action.
    //!
    protected void init(SoState state)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // The element is initialized against the given state's native handle, or
            // Inventor.ZeroHandle for a null state.
            initImpl(getNativeResourceHandle(),
                     (state != null) ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    //! Copies the match info of this element.
    //!
    protected SoElement copyMatchInfo()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // Maps the handle of the native copy to its managed SoElement wrapper.
            return ObjectManager.getManagedObjectFor(SoElement.class, Long.valueOf(copyMatchInfoImpl(getNativeResourceHandle())));
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    
    //! Returns receiveShadow value.
    //!
    public static boolean getReceiveShadow(SoState state)
    {
        ObjectManager.globalLock.lock();
        try
        {
            final long stateHandle = (state != null) ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle;
            // Reads the flag stored in the given state, with a null state sent as
            // Inventor.ZeroHandle.
            return getReceiveShadowImpl(stateHandle);
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }
    
    //! Returns reflective material color.
    //!
    public static SbColor getReflective(SoState state)
    {
        // The color is allocated outside the lock, and native code overwrites its array with the
        // state's reflective color.
        SbColor retValue = new SbColor();

        ObjectManager.globalLock.lock();
        try
        {
            final long stateHandle = (state != null) ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle;
            getReflectiveImpl(stateHandle, retValue.array);
            // Returning inside try still runs the finally block, so the lock is released before
            // the caller gets the color.
            return retValue;
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    //! Returns the default receive shadow value.
    //!
    public static boolean getDefaultReceiveShadow()
    {
        ObjectManager.globalLock.lock();
        try
        {
            // Returns the native default without needing any state.
            return getDefaultReceiveShadowImpl();
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }
    
    //! Returns the default reflective color.
    //!
    public static SbColor getDefaultReflective()
    {
        SbColor retValue = new SbColor();
        ObjectManager.globalLock.lock();
        try
        {
            // The default reflective color is written straight into the new color's backing array.
            getDefaultReflectiveImpl(retValue.array);
            return retValue;
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }
    
    //! Sets the receive shadow value.
    //!
    public static void setReceiveShadow(SoState state, SoNode node, boolean checkFlag)
    {
        ObjectManager.globalLock.lock();
        try
        {
            final long stateHandle = (state != null) ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle;
            final long nodeHandle = (node != null) ? node.getNativeResourceHandle().longValue() : Inventor.ZeroHandle;
            // checkFlag is the receive-shadow value stored for this state and node.
            setReceiveShadowImpl(stateHandle, nodeHandle, checkFlag);
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }
    
    //! Sets the reflective color.
    //!
    public static void setReflective(SoState state, SoNode node, SbColor color)
    {
        ObjectManager.globalLock.lock();
        try
        {
            final long stateHandle = (state != null) ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle;
            final long nodeHandle = (node != null) ? node.getNativeResourceHandle().longValue() : Inventor.ZeroHandle;
            // A null color is sent as a null array, not as Inventor.ZeroHandle, because this
            // native method takes the float data directly.
            setReflectiveImpl1(stateHandle, nodeHandle, (color != null) ? color.array : null);
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }
    
    @Deprecated
    public static int getClassStackIndex()
    {
        ObjectManager.globalLock.lock();
        try
        {
            // Reads the native class stack index under the global lock.
            return getClassStackIndexImpl();
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    //! Sets the reflective colors from a multiple-value color field.
    //!
    public static void setReflective(SoState state, SoNode node, SoMFColor color)
    {
        ObjectManager.globalLock.lock();
        try
        {
            final long stateHandle = (state != null) ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle;
            final long nodeHandle = (node != null) ? node.getNativeResourceHandle().longValue() : Inventor.ZeroHandle;
            final long colorHandle = (color != null) ? color.getNativeResourceHandle().longValue() : Inventor.ZeroHandle;
            // Each null argument becomes Inventor.ZeroHandle, and the field is passed by handle so
            // native code reads its color values there.
            setReflectiveImpl(stateHandle, nodeHandle, colorHandle);
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }
}
