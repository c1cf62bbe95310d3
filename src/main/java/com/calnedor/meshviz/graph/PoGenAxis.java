package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
  <p>Chart axis with a defined gradient.
  <p>poGenAxis is a node that defines a chart axis with a defined gradient. It is derived from <a href="PoCartesianAxis.html">poCartesianAxis</a>.

 */
public class PoGenAxis
        extends PoCartesianAxis
{
    public final SoMFString gradList;

    static native String getClassTypeId();

    private static native long ctorImpl1(
    float[] positionArray,
    float length,
    int directionValue,
    String[] gradListArray,
    short gradListCount);

    private static native long ctorImpl();

    /**
       Constructs a poGenAxis object.
    */
    public PoGenAxis(
      SbVec3f position,
      float length,
      PoCartesianAxis.Types direction,
      String[] gradList)
    {
        // The native axis is built first, and the Java wrapper then attaches to its handle.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(position, length, direction, gradList));
    }

    /**
       Constructs a poGenAxis object without argument.
    */
    public PoGenAxis()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * gradList is bound after initializeFields, by name, to the native node's field.
     */
    protected PoGenAxis(Inventor.ConstructorCommand ctorCommand, long handle)
    {
        super(ctorCommand, handle);
        initializeFields() ;
        gradList = ObjectManager.getManagedObjectFor(SoMFString.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "gradList")));
    }

    private native static long getClassNodekitCatalogImpl();

    /**
       Receives the nodekit catalog for the poGenAxis.
       @return the nodekit catalog for the poGenAxis
    */
    public static SoNodekitCatalog getClassNodekitCatalog()
    {
    ObjectManager.globalLock.lock();
    try
    {
        return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, Long.valueOf(getClassNodekitCatalogImpl()));
    }
    finally
    {
        ObjectManager.globalLock.unlock();
    }
    }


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

    private static long ctorImpl1Sync(
    SbVec3f position,
    float length,
    PoCartesianAxis.Types direction,
    String[] gradList)
    {
    ObjectManager.globalLock.lock();
    try
    {
        // A null position is passed to native code as a null array, but a null direction or
        // gradList throws NullPointerException here.
        return ctorImpl1(position != null ? position.array : null, length, direction.getValue(), gradList, (short) gradList.length);
    }
    finally
    {
        ObjectManager.globalLock.unlock();
    }
    }
}
