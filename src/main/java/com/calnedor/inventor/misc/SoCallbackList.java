/*
 * Keeps a Java list of callback objects in step with a native callback list. Adding, removing and
 * clearing update the Java Vector first, then the native list through getAddress(). Invoking first
 * hands the data to each registered callback through setCallbackData, then asks the native list to
 * run. The count comes only from the Java list.
 */
package com.calnedor.inventor.misc;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.inventor.misc.callbacks.SoCallbackListCB;

import java.util.Enumeration;
import java.util.Vector;

public class SoCallbackList extends com.calnedor.inventor.Inventor {
    /**
     * Mirrors the native list; removeElement drops only the first equal entry, so a callback added
     * twice remains once after one removal.
     */
    private Vector callbackList;

    public SoCallbackList() {
        super(ConstructorCommand.CreateInstance, constructor());
        callbackList = new Vector();
    }

    native protected static long constructor();

    // no acquireLock(globalLock) because these methods don't deal with native resources
    public void addCallback(SoCallbackListCB cb, java.lang.Object data) {
        callbackList.addElement(cb);
        addCCallback(getAddress(), cb, data);
    }

    native void addCCallback(long callbackListHandle, SoCallbackListCB cb, java.lang.Object data);

    public void removeCallback(SoCallbackListCB cb, java.lang.Object data)
    {
        callbackList.removeElement(cb);
        removeCCallback(getAddress(), cb, data);
    }

    native void removeCCallback(long callbackListHandle, SoCallbackListCB cb, java.lang.Object data);

    public void clearCallbacks() {
        callbackList.removeAllElements();
        clearCallbacks1(getAddress());
    }

    native void clearCallbacks1(long callbackListHandle);

    public int getNumCallbacks() {
        return callbackList.size();
    }

    private void prepareCallbacks(Object data) {
        Enumeration em = callbackList.elements();
        while (em.hasMoreElements())
            setCallbackData((SoCallbackListCB) em.nextElement(), data);
    }

    private native void setCallbackData(SoCallbackListCB cb, Object data);

    public void invokeCallbacks(Object data) {
        prepareCallbacks(data);
        invokeCCallbacks(getAddress(), data);
    }

    native void invokeCCallbacks(long callbackListHandle, Object data);

    native protected void deleteNativeObject(long nativeHandle);

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCmd, long nativeHandle) {
        // The anonymous handle frees the native object by calling this instance's
        // deleteNativeObject.
        return new com.calnedor.internal.DeletableNativeResourceHandle(this, nativeHandle, ctorCmd) {
            @Override
            protected void deleteNativeHandle(long nativeHandle) {
                deleteNativeObject(nativeHandle);
            }
        };
    }
}
