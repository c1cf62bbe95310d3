package com.calnedor.meshviz.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.fields.SoSField;
import com.calnedor.meshviz.nodes.PoMeshProperty;

/**
 * Single-value field that contains a mesh object
 *
 */
public abstract class PoSFMesh extends SoSField
{
    /**
     * The command and handle pass straight to SoSField, so a subclass decides whether a new native
     * object is created or an existing one is wrapped.
     */
    protected PoSFMesh(Inventor.ConstructorCommand command, long gcObject)
    {
        super(command, gcObject);

        //
        // Initialize the list of fields
        //

        initializeFields();
    }

    //
    // Native methods
    //

    private static native void addValuesSetImpl(long poSFMeshPtr, int fieldId, float[] values, String tag);

    /**
     * Differs from addValuesSetImpl only by the extra int binding, which is the enum's getValue()
     * and not its ordinal.
     */
    private static native void addValuesSetImpl1(long poSFMeshPtr, int fieldId, float[] values, int dataBinding, String tag);

    private static native void addVecsSetImpl(long poSFMeshPtr, int fieldId, Object[] values, String tag);

    private static native void addStringsSetImpl(long poSFMeshPtr, int fieldId, String[] values, String tag);

    static native String getClassTypeId();

    //
    // Public methods
    //

    /**
     * Adds a values set for the given field ID, with an empty tag
     * @param fieldId a field ID
     * @param values a values set
     */
    public void addValuesSet(int fieldId, float[] values)
    {
        // An empty tag is passed rather than null, so the native side always receives a string.
        addValuesSet(fieldId, values, "");
    }

    /**
     * Adds a string values set for the given field ID, with an empty tag
     * @param fieldId a field ID
     * @param values a string values set
     */
    public void addStringsSet(int fieldId, String[] values)
    {
        // Same empty-tag convention as addValuesSet, keeping untagged sets consistent across the
        // value kinds.
        addStringsSet(fieldId, values, "");
    }

    /**
     * Adds a values set with the given data binding for the given field ID, with an empty tag
     * @param fieldId a field ID
     * @param values a values set
     * @param dataBinding one of the supported bindings
     */
    public void addValuesSet(int fieldId, float[] values, PoMeshProperty.DataBindings dataBinding)
    {
        // Delegates to the four-argument overload so the lock is taken once, in that overload
        // only.
        addValuesSet(fieldId, values, dataBinding, "");
    }

    /**
     * Adds a vector set for the given field ID, with an empty tag
     * @param fieldId a field ID
     * @param values a vector set
     */
    public void addVecsSet(int fieldId, SbVec3f[] values)
    {
        // Vectors go to the native side as Object[], so any SbVec3f array is accepted without a
        // copy here.
        addVecsSet(fieldId, values, "");
    }

    /**
     * Adds a values set with the given data binding for the given field ID
     * @param fieldId a field ID
     * @param values a values set
     * @param dataBinding one of the supported bindings
     * @param tag a string tag to the values set
     */
    public void addValuesSet(int fieldId, float[] values, PoMeshProperty.DataBindings dataBinding, String tag)
    {
        // Every native call on the field's handle runs under the shared global lock, so calls from
        // different threads never reach the native mesh at once.
        acquireLock(ObjectManager.globalLock);
        try
        {
            // dataBinding is dereferenced before the native call, so a null binding throws
            // NullPointerException here and the lock is still released by finally.
            addValuesSetImpl1(getNativeResourceHandle(), fieldId, values, dataBinding.getValue(), tag);
        }
        finally
        {
            // Released in finally so a native exception cannot leave the global lock held.
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Adds a vector set for the given field ID
     * @param fieldId a field ID
     * @param values a vector set
     * @param tag a string tag to the values set
     */
    public void addVecsSet(int fieldId, SbVec3f[] values, String tag)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // SbVec3f[] widens to Object[] for the native signature; the element type is checked
            // only on the native side.
            addVecsSetImpl(getNativeResourceHandle(), fieldId, values, tag);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Adds a values set for the given field ID
     * @param fieldId a field ID
     * @param values a values set
     * @param tag a string tag to the values set
     */
    public void addValuesSet(int fieldId, float[] values, String tag)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // No binding argument, so whatever binding the native side uses by default applies.
            addValuesSetImpl(getNativeResourceHandle(), fieldId, values, tag);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Adds a string values set for the given field ID
     * @param fieldId a field ID
     * @param values a string values set
     * @param tag a string tag to the values set
     */
    public void addStringsSet(int fieldId, String[] values, String tag)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // The tag and values are passed as given; null values or tag reach the native side
            // unchecked.
            addStringsSetImpl(getNativeResourceHandle(), fieldId, values, tag);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
