/*
 * Wraps a native gate engine whose input and output types are fixed when it is constructed. The
 * type is given as a Java class, and NativeTypeMap translates it into a native type name for
 * ctorImpl. After construction the protected constructor binds the enable flag, the trigger, the
 * multi-value input and the single output to their native handles.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMField;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFTrigger;

public class SoGate extends SoEngine
{
    static native String getClassTypeId();
    private static native long ctorImpl(String types);
    /**
     * The class is mapped to a native name before the lock is taken. An unmapped class makes
     * getNativeTypeName return null, which throws IllegalArgumentException without ever acquiring
     * globalLock or calling native code.
     */
    private static long ctorImplSync(Class<? extends Inventor> type)
    {
        String nativeTypeStr = NativeTypeMap.getNativeTypeName(type);
        if (nativeTypeStr == null)
        {
            throw new IllegalArgumentException();
        }
        ObjectManager.globalLock.lock();
        try
        {
            return ctorImpl(nativeTypeStr);
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long getOutputFieldHandle(long enginePtr);

    public final SoSFBool enable;
    public final SoSFTrigger trigger;
    /**
     * Typed only as the general SoMField. Callers that need the concrete field class must cast,
     * matching the type they passed to the constructor.
     */
    public final SoMField input;

    public final SoEngineOutput output;

    protected SoGate(ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        initializeFields();

        enable = ObjectManager.getManagedObjectFor(SoSFBool.class,
                getFieldHandle(getNativeResourceHandle(),"enable"));

        trigger = ObjectManager.getManagedObjectFor(SoSFTrigger.class,
                getFieldHandle(getNativeResourceHandle(),"trigger"));

        input = ObjectManager.getManagedObjectFor(SoMField.class,
                getFieldHandle(getNativeResourceHandle(),"input"));

        output = ObjectManager.getManagedObjectFor(SoEngineOutput.class, 
                getOutputFieldHandle(getNativeResourceHandle()));
    }

    /**
     * Each call to this constructor creates a separate native gate for the given class; an
     * unmapped class fails as described for ctorImplSync.
     */
    public SoGate(Class<? extends Inventor> cls)
    {
        this(ConstructorCommand.CreateInstance, ctorImplSync(cls));
    }
}
