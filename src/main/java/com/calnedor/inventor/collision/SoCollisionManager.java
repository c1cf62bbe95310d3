/*
 * Binds a native collision manager to Java and routes native collision events to Java callbacks.
 * Property getters and setters pass the manager's native handle to static native methods while the
 * global lock is held. Three callback channels (a filter, bounding-box listeners and precise
 * collision listeners) are kept in static tables, so that static notify methods can find the Java
 * object from the number the native side passes in. Each native hook is installed only when the
 * first Java callback appears and is dropped when the last one goes. finalize tears all three
 * channels down. The nested item classes wrap native records, each with its own deletable handle.
 */
package com.calnedor.inventor.collision;

import com.calnedor.internal.ObjectManager;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Instances come either from the public constructor, which builds a new native manager, or from
 * the protected (command, handle) constructor, which wraps a handle that already exists;
 * createHandleForNativeResource decides which handle wrapper owns it.
 */
public class SoCollisionManager extends com.calnedor.inventor.Inventor
{
  
    /**
     * Keeps at most one filter per native handle. A non-null value replaces any earlier one, and
     * the native hook is set only when none was stored before, so swapping filter A for B makes no
     * native call. Null removes the entry and unhooks only if a filter was stored, so calling
     * setFilter(null) twice does nothing the second time.
     */
    public void setFilter(com.calnedor.inventor.collision.SoCollisionManager.Filter value)
    {
        if (value != null) {
            // put returns the previous mapping; whether that is null decides if the native hook
            // still has to be installed.
            com.calnedor.inventor.collision.SoCollisionManager.Filter old = filtering.put(new Long(this.getNativeResourceHandle()), value);
            if (old == null) {
                this.setFilterCallbackNative(this.getNativeResourceHandle());
            }
        }
        else {
            com.calnedor.inventor.collision.SoCollisionManager.Filter old = filtering.remove(new Long(this.getNativeResourceHandle()));
            if (old != null) {
                this.unsetFilterCallbackNative(this.getNativeResourceHandle());
            }
        }
    }
  
    /**
     * Static and shared by every manager, keyed by the boxed native handle, because notifyFilter
     * has no instance and only the handle to go on; Hashtable synchronizes each get, put and
     * remove.
     */
    private static Hashtable<Long, com.calnedor.inventor.collision.SoCollisionManager.Filter> filtering = new Hashtable<Long, com.calnedor.inventor.collision.SoCollisionManager.Filter>();
    /**
     * Looks up the filter stored under the manager handle, turns both path handles into managed
     * SoPath objects and returns the filter's boolean verdict, passing the paths in the order
     * accept declares them.
     */
    private static boolean notifyFilter(long handle, long pathHandle1, long pathHandle2)
    {
        com.calnedor.inventor.collision.SoCollisionManager.Filter callbackRef = filtering.get(new Long(handle));
        com.calnedor.inventor.SoPath value = ObjectManager.getManagedObjectFor(com.calnedor.inventor.SoPath.class, pathHandle1);
        com.calnedor.inventor.SoPath value2 = ObjectManager.getManagedObjectFor(com.calnedor.inventor.SoPath.class, pathHandle2);
        return callbackRef.accept(value, value2);
    }
  
    /**
     * These two hooks are kept paired with the contents of the filtering table by setFilter.
     */
    private native void setFilterCallbackNative(long handle);
    private native void unsetFilterCallbackNative(long handle);
  
  
    /**
     * The listener list belongs to the instance. The first add publishes that same Vector object
     * into the static table and hooks the native callback, and later adds only append to it.
     * Because the table holds a reference to the list and not a copy, notifyBBoxCollisionListeners
     * sees later adds and removes without any republishing. Duplicates are allowed: adding one
     * listener twice makes it run twice per event.
     */
    public void addBBoxCollisionListener(com.calnedor.inventor.collision.SoCollisionManager.BBoxCollisionListener listener)
    {
        // The check comes before the add, so publishing and hooking happen only on the step from
        // an empty list to one listener.
        if (bboxCollisionListeners.isEmpty()) {
            bboxCollisionListening.put(this.getNativeResourceHandle(), bboxCollisionListeners);
            this.setBBoxCollisionCallbackNative(this.getNativeResourceHandle());
        }
        bboxCollisionListeners.add(listener);
    }
    
    /**
     * Vector.remove drops only the first occurrence, so a listener added twice is still registered
     * once after one call. The empty check runs after the removal.
     */
    public void removeBBoxCollisionListener(com.calnedor.inventor.collision.SoCollisionManager.BBoxCollisionListener listener)
    {
        bboxCollisionListeners.remove(listener);
        if (bboxCollisionListeners.isEmpty()) {
            // The native hook is unset before the table entry goes, so a callback that still
            // arrives between the two steps finds its list in the table.
            this.unsetBBoxCollisionCallbackNative(this.getNativeResourceHandle());
            bboxCollisionListening.remove(this.getNativeResourceHandle());
        }
    }
    
    /**
     * Vector gives synchronized add, remove and get; this same object is shared by reference with
     * bboxCollisionListening.
     */
    private Vector<com.calnedor.inventor.collision.SoCollisionManager.BBoxCollisionListener> bboxCollisionListeners = new Vector<com.calnedor.inventor.collision.SoCollisionManager.BBoxCollisionListener>();
    /**
     * Maps a native manager handle to the live listener list of the instance that owns it.
     */
    private static Hashtable<Long, Vector<com.calnedor.inventor.collision.SoCollisionManager.BBoxCollisionListener>> bboxCollisionListening = new Hashtable<Long, Vector<com.calnedor.inventor.collision.SoCollisionManager.BBoxCollisionListener>>();
    /**
     * Every listener registered for the handle is called in order with the same two paths. The
     * paths are looked up again for each listener, but the handles pathHandle1 and pathHandle2 do
     * not change inside the loop.
     */
    private static void notifyBBoxCollisionListeners(long handle, long pathHandle1, long pathHandle2)
    {
        // size() is read again on every pass, so a listener appended to this live list during the
        // loop is also called in the same dispatch.
        Vector<com.calnedor.inventor.collision.SoCollisionManager.BBoxCollisionListener> listeners = bboxCollisionListening.get(new Long(handle));
        for (int i = 0; i < listeners.size(); i++) {
            com.calnedor.inventor.SoPath value = ObjectManager.getManagedObjectFor(com.calnedor.inventor.SoPath.class, pathHandle1);
            com.calnedor.inventor.SoPath value2 = ObjectManager.getManagedObjectFor(com.calnedor.inventor.SoPath.class, pathHandle2);
            listeners.get(i).bboxCollide(value, value2);
        }
    }
  
    /**
     * Paired hooks for the bounding-box channel, driven by the empty or non-empty state of the
     * instance's list.
     */
    private native void setBBoxCollisionCallbackNative(long handle);
    private native void unsetBBoxCollisionCallbackNative(long handle);
  
/**
 * Pairs a path with its vertex array. Both fields are public and mutable, and the constructor
 * stores the array reference it is given rather than a copy.
 */
public static class CollidingPrimitive {   public com.calnedor.inventor.SoPath path;   public com.calnedor.inventor.SbVec3f[] vertices;
    public CollidingPrimitive(com.calnedor.inventor.SoPath __path, com.calnedor.inventor.SbVec3f[] __vertices) { path = __path; vertices = __vertices; }
    
}
    /**
     * Each call asks the native side for a new callback key, so registering the same listener
     * twice gives two keys and two native callbacks. For example, adding L twice yields keys k1
     * and k2, callbackKeys2Listeners maps both of them to L, and localListeners2CallbackKeys maps
     * L to [k1, k2] in that order.
     */
    public void addCollisionListener(com.calnedor.inventor.collision.SoCollisionManager.CollisionListener listener)
    {
        // The native registration comes first because its returned key is what both Java tables
        // are indexed by.
        long callbackKey = this.addCollisionCallbackNative(this.getNativeResourceHandle());
        callbackKeys2Listeners.put(new Long(callbackKey), listener);
        // The key list for a listener is created lazily on its first registration with this
        // instance.
        Vector<Long> localKeys = localListeners2CallbackKeys.get(listener);
        if (localKeys == null) {
            localKeys = new Vector<Long>();
            localListeners2CallbackKeys.put(listener, localKeys);
        }
        localKeys.add(new Long(callbackKey));
    }

    /**
     * Removes the oldest key for the listener (index 0), so with [k1, k2] one call drops k1 and
     * leaves k2 active; it takes as many removals as there were adds. A listener that was never
     * added, or whose keys are used up, leads to no change.
     */
    public void removeCollisionListener(com.calnedor.inventor.collision.SoCollisionManager.CollisionListener listener)
    {
        Vector<Long> localKeys = localListeners2CallbackKeys.get(listener);
        if (localKeys != null && !localKeys.isEmpty()) {
            Long callbackKey = localKeys.remove(0);
            // The Java mapping is dropped before the native callback is removed.
            callbackKeys2Listeners.remove(callbackKey);
            this.removeCollisionCallbackNative(this.getNativeResourceHandle(), callbackKey);
        }
    }
    
    /**
     * Walks every key of every listener on this instance, removing each from the static table and
     * from the native side, then clears the instance map; finalize is its only caller here.
     */
    private void removeAllCollisionListeners()
    {
        for (Enumeration<Vector<Long>> en = localListeners2CallbackKeys.elements(); en.hasMoreElements(); ) {
            Vector<Long> localKeys = en.nextElement();
            for (int i = 0; i < localKeys.size(); i++) {
                Long callbackKey = localKeys.get(i);
                callbackKeys2Listeners.remove(callbackKey);
                this.removeCollisionCallbackNative(this.getNativeResourceHandle(), callbackKey);
            }
        }
        localListeners2CallbackKeys.clear();
    }

    /**
     * Shared by all instances, because notifyCollisionListeners receives only a callback key and
     * must find the listener from it alone.
     */
    private static Hashtable<Long, com.calnedor.inventor.collision.SoCollisionManager.CollisionListener> callbackKeys2Listeners = new Hashtable<Long, com.calnedor.inventor.collision.SoCollisionManager.CollisionListener>();
    /**
     * Per instance, listener to its callback keys in registration order; removeCollisionListener
     * relies on that order to take the oldest key first.
     */
    private Hashtable<com.calnedor.inventor.collision.SoCollisionManager.CollisionListener, Vector<Long>> localListeners2CallbackKeys = new Hashtable<com.calnedor.inventor.collision.SoCollisionManager.CollisionListener, Vector<Long>>();
    /**
     * The first argument is looked up in callbackKeys2Listeners, so it is a callback key from
     * addCollisionCallbackNative, not a manager handle. Each side becomes a CollidingPrimitive
     * only when its path handle is non-zero, and the listener's int result is returned unchanged
     * to the caller.
     */
    private static int notifyCollisionListeners(long handle, long pathHandle1, com.calnedor.inventor.SbVec3f[] vertices1, long pathHandle2, com.calnedor.inventor.SbVec3f[] vertices2)
    {
        com.calnedor.inventor.collision.SoCollisionManager.CollisionListener callbackRef = callbackKeys2Listeners.get(new Long(handle));
        com.calnedor.inventor.collision.SoCollisionManager.CollidingPrimitive collidingPrimitive1 = null;
        com.calnedor.inventor.collision.SoCollisionManager.CollidingPrimitive collidingPrimitive2 = null;
        // A zero path handle gives a null primitive, and the vertex array for that side is then
        // not passed on at all.
        if (pathHandle1 != 0) {
            collidingPrimitive1 = new com.calnedor.inventor.collision.SoCollisionManager.CollidingPrimitive
                (
                 ObjectManager.getManagedObjectFor(com.calnedor.inventor.SoPath.class, pathHandle1),
                 vertices1
                 );
        }
        if (pathHandle2 != 0) {
            collidingPrimitive2 = new com.calnedor.inventor.collision.SoCollisionManager.CollidingPrimitive
                (
                 ObjectManager.getManagedObjectFor(com.calnedor.inventor.SoPath.class, pathHandle2),
                 vertices2
                 );
        }
        return callbackRef.collide(collidingPrimitive1, collidingPrimitive2);
    }
  
    /**
     * Returns the key under which the native side will report this registration; the remove call
     * needs that same key back.
     */
    private native long addCollisionCallbackNative(long handle);
    private native void removeCollisionCallbackNative(long handle, long key);
  
    /**
     * Tears down all three callback channels for this handle, unsetting each native hook and then
     * removing the matching table entry, before super.finalize runs. The unset calls are made
     * whether or not a hook was ever set.
     */
    protected void finalize() throws java.lang.Throwable
    {
        unsetFilterCallbackNative(this.getNativeResourceHandle());
        filtering.remove(this.getNativeResourceHandle());
        unsetBBoxCollisionCallbackNative(this.getNativeResourceHandle());
        bboxCollisionListening.remove(new Long(this.getNativeResourceHandle()));
        removeAllCollisionListeners();
        super.finalize();
    }

/**
 * Each of these static natives takes the manager's native handle as its first argument; the public
 * wrappers below call them with the global lock held.
 */
private static native boolean isActivatedImpl(long value);

private static native void setGluingImpl(long value, boolean __val);

private static native void activateImpl(long value, boolean __val);

private static native boolean isGluingImpl(long value);

private static native boolean isSceneBBoxOnlyImpl(long value);

private static native void setSceneImpl(long value, long __val);

private static native void setTransformImpl(long value, long __val);

private static native long getSceneImpl(long value);

private static native long getObjectImpl(long value);

/**
 * Response codes whose int values are fetched from native getters when the enum is initialized, so
 * getValue and ordinal need not match; valueOf(int) maps a native value back to a constant.
 */
public enum Resps implements com.calnedor.inventor.IntegerValuedEnum {
NEXT_PRIMITIVE(getNEXTPRIMITIVE()),
NEXT_SHAPE(getNEXTSHAPE()),
ABORT(getABORT());

/**
 * These natives run during enum initialization, so the native library has to be loaded before
 * Resps is first touched, or initialization fails.
 */
private static native int getNEXTPRIMITIVE();

private static native int getNEXTSHAPE();

private static native int getABORT();

private int value;

Resps(int value)
{
    this.value = value;
}

@Override
public int getValue()
{
    return value;
}

/**
 * @deprecated
 *
 * @see #valueOf(int)
 */
@Deprecated
public static Resps fromValue(int value)
{
    return valueOf(value);
}

/**
 * An overload beside the implicit valueOf(String); matching an int to a constant is left to
 * IntegerValuedEnumHelper.
 */
public static Resps valueOf(int value)
{
    return com.calnedor.inventor.IntegerValuedEnumHelper.<Resps>fromIntValue(Resps.class, value);
}

}


/**
 * Kinds of transform change, with values read from native getters at initialization in the same
 * way as Resps.
 */
public enum TransformChangeTypes implements com.calnedor.inventor.IntegerValuedEnum {
NONE(getNONE()),
TRANSLATION(getTRANSLATION()),
SCALE(getSCALE()),
ROTATION(getROTATION()),
ORIENTATION(getORIENTATION()),
CENTER(getCENTER());

private static native int getNONE();

private static native int getTRANSLATION();

private static native int getSCALE();

private static native int getROTATION();

private static native int getORIENTATION();

private static native int getCENTER();

private int value;

TransformChangeTypes(int value)
{
    this.value = value;
}

@Override
public int getValue()
{
    return value;
}

/**
 * @deprecated
 *
 * @see #valueOf(int)
 */
@Deprecated
public static TransformChangeTypes fromValue(int value)
{
    return valueOf(value);
}

/**
 * Maps a native int back to a constant through the shared helper, as Resps.valueOf(int) does.
 */
public static TransformChangeTypes valueOf(int value)
{
    return com.calnedor.inventor.IntegerValuedEnumHelper.<TransformChangeTypes>fromIntValue(TransformChangeTypes.class, value);
}

}


/**
 * Axis identifiers whose int values come from native getters when the enum is initialized.
 */
public enum Axis implements com.calnedor.inventor.IntegerValuedEnum {
X_AXIS(getXAXIS()),
Y_AXIS(getYAXIS()),
Z_AXIS(getZAXIS());

private static native int getXAXIS();

private static native int getYAXIS();

private static native int getZAXIS();

private int value;

Axis(int value)
{
    this.value = value;
}

@Override
public int getValue()
{
    return value;
}

/**
 * @deprecated
 *
 * @see #valueOf(int)
 */
@Deprecated
public static Axis fromValue(int value)
{
    return valueOf(value);
}

public static Axis valueOf(int value)
{
    return com.calnedor.inventor.IntegerValuedEnumHelper.<Axis>fromIntValue(Axis.class, value);
}

}


/**
 * Two position constants with native-supplied values; valueOf(int) converts them back.
 */
public enum Positions implements com.calnedor.inventor.IntegerValuedEnum {
BEGIN(getBEGIN()),
END(getEND());

private static native int getBEGIN();

private static native int getEND();

private int value;

Positions(int value)
{
    this.value = value;
}

@Override
public int getValue()
{
    return value;
}

/**
 * @deprecated
 *
 * @see #valueOf(int)
 */
@Deprecated
public static Positions fromValue(int value)
{
    return valueOf(value);
}

public static Positions valueOf(int value)
{
    return com.calnedor.inventor.IntegerValuedEnumHelper.<Positions>fromIntValue(Positions.class, value);
}

}


/**
 * Wraps a native record. Its path field is read once in the constructor and is final, so a later
 * setValue changes the native record but not the Java path field.
 */
public static class ShapeBBoxInformationItem extends com.calnedor.inventor.Inventor  {
    /**
     * Frees the native record with the global lock held, so the deletion does not overlap other
     * native calls made under that lock; the lock is released in finally even if the delete
     * throws.
     */
    private static final class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle
    {
        private static native void deleteNativeHandleImpl(long handle);
        public
        NativeResourceHandle(com.calnedor.inventor.Inventor owner,
                             long handle,
                             com.calnedor.inventor.Inventor.ConstructorCommand command)
        {
            super(owner, handle, command);
        }

        protected void deleteNativeHandle(long handle)
        {
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(handle);
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }

private static native void setValueImpl(long value, long __val);

private static native long ctorImpl();

private static native void toArrayImpl(long value, long[] array);

private static native long getPathFieldHandle(long handle);

public final com.calnedor.inventor.SoPath path;

/**
 * The order matters: super registers the handle, initializeFields runs next, and only then is the
 * path field handle read from the now-valid native handle.
 */
protected ShapeBBoxInformationItem(com.calnedor.inventor.Inventor.ConstructorCommand command, long handle)
{
    super(command, handle);
    this.initializeFields();
    this.path = ObjectManager.getManagedObjectFor(com.calnedor.inventor.SoPath.class, getPathFieldHandle(this.getNativeResourceHandle()));
}

/**
 * Only records this class allocated itself (CreateInstance) get the deletable handle that frees
 * native memory; wrappers around existing handles get the plain NativeResourceHandle instead.
 */
@Override
protected com.calnedor.internal.AbstractNativeResourceHandle createHandleForNativeResource(com.calnedor.inventor.Inventor.ConstructorCommand command, long handle)
{
    if (command != com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance) {
        return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
    } else {
        return new NativeResourceHandle(this, handle, command);
    }
}

/**
 * Allocates a fresh native record through this(), then copies the other item's value into it on
 * the native side.
 */
public ShapeBBoxInformationItem(com.calnedor.inventor.collision.SoCollisionManager.ShapeBBoxInformationItem other)
{
    this();
    setValue(other);
}

public void setValue(com.calnedor.inventor.collision.SoCollisionManager.ShapeBBoxInformationItem __val)
{
    setValueImpl(this.getNativeResourceHandle(), __val.getNativeResourceHandle());
}

public ShapeBBoxInformationItem()
{
    this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImpl());
}

/**
 * Builds size new wrappers, collects their native handles and has native code fill them from the
 * array at handle. For example, size 3 gives three new items and a handles array of length 3, all
 * filled by one toArrayImpl call. size is cast to int.
 */
public static com.calnedor.inventor.collision.SoCollisionManager.ShapeBBoxInformationItem[] toArray(long handle, long size)
{
    com.calnedor.inventor.collision.SoCollisionManager.ShapeBBoxInformationItem[] arr = new com.calnedor.inventor.collision.SoCollisionManager.ShapeBBoxInformationItem[(int) size];
    long[] handles = new long[(int) size];
    for (int i = 0; i < size; ++i) {
        arr[i] = new ShapeBBoxInformationItem();
        handles[i] = arr[i].getNativeResourceHandle();
    }
    toArrayImpl(handle, handles);
    return arr;
}

}


/**
 * Wraps a native record with seven reference fields, all resolved once in the constructor; next
 * has this same type, so items can refer to one another.
 */
public static class SceneInformationItem extends com.calnedor.inventor.Inventor  {
    private static final class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle
    {
        private static native void deleteNativeHandleImpl(long handle);
        public
        NativeResourceHandle(com.calnedor.inventor.Inventor owner,
                             long handle,
                             com.calnedor.inventor.Inventor.ConstructorCommand command)
        {
            super(owner, handle, command);
        }

        protected void deleteNativeHandle(long handle)
        {
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(handle);
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }

private static native long getComplistFieldHandle(long handle);

private static native long getPairtableFieldHandle(long handle);

private static native long getNextFieldHandle(long handle);

private static native long ctorImpl();

private static native void setValueImpl(long value, long __val);

private static native long getRootFieldHandle(long handle);

private static native void toArrayImpl(long value, long[] array);

private static native long getSensorFieldHandle(long handle);

private static native long getShapebboxinformationFieldHandle(long handle);

private static native long getManagerlistFieldHandle(long handle);

public final com.calnedor.inventor.collision.SoCollisionManager.SceneInformationItem next;

/**
 * Each field handle is fetched from native code and turned into a managed wrapper. All the final
 * fields are assigned here, and the public constructors reach this one through this(...).
 */
protected SceneInformationItem(com.calnedor.inventor.Inventor.ConstructorCommand command, long handle)
{
    super(command, handle);
    this.initializeFields();
    this.root = ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodes.SoGroup.class, getRootFieldHandle(this.getNativeResourceHandle()));
    this.sensor = ObjectManager.getManagedObjectFor(com.calnedor.inventor.sensors.SoNodeSensor.class, getSensorFieldHandle(this.getNativeResourceHandle()));
    this.manager_list = ObjectManager.getManagedObjectFor(com.calnedor.inventor.collision.SoCollisionManager.ManagerListItem.class, getManagerlistFieldHandle(this.getNativeResourceHandle()));
    this.shape_bbox_information = ObjectManager.getManagedObjectFor(com.calnedor.inventor.collision.SoCollisionManager.ShapeBBoxInformationItem.class, getShapebboxinformationFieldHandle(this.getNativeResourceHandle()));
    this.pair_table = ObjectManager.getManagedObjectFor(com.calnedor.inventor.collision.SoCollisionManager.PairTableItem.class, getPairtableFieldHandle(this.getNativeResourceHandle()));
    this.comp_list = ObjectManager.getManagedObjectFor(com.calnedor.inventor.collision.SoCollisionManager.CompListItem.class, getComplistFieldHandle(this.getNativeResourceHandle()));
    this.next = ObjectManager.getManagedObjectFor(com.calnedor.inventor.collision.SoCollisionManager.SceneInformationItem.class, getNextFieldHandle(this.getNativeResourceHandle()));
}

/**
 * Same rule as in the other item classes: only self-allocated records get the deleting handle.
 */
@Override
protected com.calnedor.internal.AbstractNativeResourceHandle createHandleForNativeResource(com.calnedor.inventor.Inventor.ConstructorCommand command, long handle)
{
    if (command != com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance) {
        return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
    } else {
        return new NativeResourceHandle(this, handle, command);
    }
}

/**
 * Fresh native record first, then a native copy of the other item's contents.
 */
public SceneInformationItem(com.calnedor.inventor.collision.SoCollisionManager.SceneInformationItem other)
{
    this();
    setValue(other);
}

public void setValue(com.calnedor.inventor.collision.SoCollisionManager.SceneInformationItem __val)
{
    setValueImpl(this.getNativeResourceHandle(), __val.getNativeResourceHandle());
}

public SceneInformationItem()
{
    this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImpl());
}

/**
 * Same fill scheme as ShapeBBoxInformationItem.toArray: new wrappers, their handles, then one
 * native fill.
 */
public static com.calnedor.inventor.collision.SoCollisionManager.SceneInformationItem[] toArray(long handle, long size)
{
    com.calnedor.inventor.collision.SoCollisionManager.SceneInformationItem[] arr = new com.calnedor.inventor.collision.SoCollisionManager.SceneInformationItem[(int) size];
    long[] handles = new long[(int) size];
    for (int i = 0; i < size; ++i) {
        arr[i] = new SceneInformationItem();
        handles[i] = arr[i].getNativeResourceHandle();
    }
    toArrayImpl(handle, handles);
    return arr;
}

/**
 * These fields are a snapshot taken at construction time; setValue does not reassign them.
 */
public final com.calnedor.inventor.collision.SoCollisionManager.CompListItem comp_list;
public final com.calnedor.inventor.collision.SoCollisionManager.PairTableItem pair_table;
public final com.calnedor.inventor.collision.SoCollisionManager.ManagerListItem manager_list;
public final com.calnedor.inventor.collision.SoCollisionManager.ShapeBBoxInformationItem shape_bbox_information;
public final com.calnedor.inventor.sensors.SoNodeSensor sensor;
public final com.calnedor.inventor.nodes.SoGroup root;
}


/**
 * Exposes no fields, only allocation, copying through setValue, and array filling.
 */
public static class PairTableItem extends com.calnedor.inventor.Inventor  {
    private static final class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle
    {
        private static native void deleteNativeHandleImpl(long handle);
        public
        NativeResourceHandle(com.calnedor.inventor.Inventor owner,
                             long handle,
                             com.calnedor.inventor.Inventor.ConstructorCommand command)
        {
            super(owner, handle, command);
        }

        protected void deleteNativeHandle(long handle)
        {
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(handle);
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }

private static native long ctorImpl();

private static native void setValueImpl(long value, long __val);

private static native void toArrayImpl(long value, long[] array);

protected PairTableItem(com.calnedor.inventor.Inventor.ConstructorCommand command, long handle)
{
    super(command, handle);
    this.initializeFields();
}

@Override
protected com.calnedor.internal.AbstractNativeResourceHandle createHandleForNativeResource(com.calnedor.inventor.Inventor.ConstructorCommand command, long handle)
{
    if (command != com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance) {
        return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
    } else {
        return new NativeResourceHandle(this, handle, command);
    }
}

/**
 * Allocates its own native record and then copies the other item's value into it.
 */
public PairTableItem(com.calnedor.inventor.collision.SoCollisionManager.PairTableItem other)
{
    this();
    setValue(other);
}

public void setValue(com.calnedor.inventor.collision.SoCollisionManager.PairTableItem __val)
{
    setValueImpl(this.getNativeResourceHandle(), __val.getNativeResourceHandle());
}

/**
 * Creates size empty items and lets native code fill them in one call.
 */
public static com.calnedor.inventor.collision.SoCollisionManager.PairTableItem[] toArray(long handle, long size)
{
    com.calnedor.inventor.collision.SoCollisionManager.PairTableItem[] arr = new com.calnedor.inventor.collision.SoCollisionManager.PairTableItem[(int) size];
    long[] handles = new long[(int) size];
    for (int i = 0; i < size; ++i) {
        arr[i] = new PairTableItem();
        handles[i] = arr[i].getNativeResourceHandle();
    }
    toArrayImpl(handle, handles);
    return arr;
}

public PairTableItem()
{
    this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImpl());
}

}


/**
 * Holds a reference to a manager and to another item of the same type, both resolved once when it
 * is constructed.
 */
public static class ManagerListItem extends com.calnedor.inventor.Inventor  {
    private static final class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle
    {
        private static native void deleteNativeHandleImpl(long handle);
        public
        NativeResourceHandle(com.calnedor.inventor.Inventor owner,
                             long handle,
                             com.calnedor.inventor.Inventor.ConstructorCommand command)
        {
            super(owner, handle, command);
        }

        protected void deleteNativeHandle(long handle)
        {
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(handle);
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }

private static native long ctorImpl();

private static native void setValueImpl(long value, long __val);

private static native long getNextFieldHandle(long handle);

private static native void toArrayImpl(long value, long[] array);

private static native long getManagerFieldHandle(long handle);

public final com.calnedor.inventor.collision.SoCollisionManager.ManagerListItem next;

/**
 * manager and next are looked up from their native field handles after initializeFields has run.
 */
protected ManagerListItem(com.calnedor.inventor.Inventor.ConstructorCommand command, long handle)
{
    super(command, handle);
    this.initializeFields();
    this.manager = ObjectManager.getManagedObjectFor(com.calnedor.inventor.collision.SoCollisionManager.class, getManagerFieldHandle(this.getNativeResourceHandle()));
    this.next = ObjectManager.getManagedObjectFor(com.calnedor.inventor.collision.SoCollisionManager.ManagerListItem.class, getNextFieldHandle(this.getNativeResourceHandle()));
}

@Override
protected com.calnedor.internal.AbstractNativeResourceHandle createHandleForNativeResource(com.calnedor.inventor.Inventor.ConstructorCommand command, long handle)
{
    if (command != com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance) {
        return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
    } else {
        return new NativeResourceHandle(this, handle, command);
    }
}

public ManagerListItem(com.calnedor.inventor.collision.SoCollisionManager.ManagerListItem other)
{
    this();
    setValue(other);
}

public void setValue(com.calnedor.inventor.collision.SoCollisionManager.ManagerListItem __val)
{
    setValueImpl(this.getNativeResourceHandle(), __val.getNativeResourceHandle());
}

public ManagerListItem()
{
    this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImpl());
}

/**
 * Fills size freshly allocated items from the native array at handle.
 */
public static com.calnedor.inventor.collision.SoCollisionManager.ManagerListItem[] toArray(long handle, long size)
{
    com.calnedor.inventor.collision.SoCollisionManager.ManagerListItem[] arr = new com.calnedor.inventor.collision.SoCollisionManager.ManagerListItem[(int) size];
    long[] handles = new long[(int) size];
    for (int i = 0; i < size; ++i) {
        arr[i] = new ManagerListItem();
        handles[i] = arr[i].getNativeResourceHandle();
    }
    toArrayImpl(handle, handles);
    return arr;
}

public final com.calnedor.inventor.collision.SoCollisionManager manager;
}


/**
 * Like PairTableItem, it offers only allocation, copying and array filling.
 */
public static class CompListItem extends com.calnedor.inventor.Inventor  {
    private static final class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle
    {
        private static native void deleteNativeHandleImpl(long handle);
        public
        NativeResourceHandle(com.calnedor.inventor.Inventor owner,
                             long handle,
                             com.calnedor.inventor.Inventor.ConstructorCommand command)
        {
            super(owner, handle, command);
        }

        protected void deleteNativeHandle(long handle)
        {
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(handle);
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }

private static native long ctorImpl();

private static native void setValueImpl(long value, long __val);

private static native void toArrayImpl(long value, long[] array);

protected CompListItem(com.calnedor.inventor.Inventor.ConstructorCommand command, long handle)
{
    super(command, handle);
    this.initializeFields();
}

@Override
protected com.calnedor.internal.AbstractNativeResourceHandle createHandleForNativeResource(com.calnedor.inventor.Inventor.ConstructorCommand command, long handle)
{
    if (command != com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance) {
        return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
    } else {
        return new NativeResourceHandle(this, handle, command);
    }
}

/**
 * Fresh native record, then a native copy of the other item.
 */
public CompListItem(com.calnedor.inventor.collision.SoCollisionManager.CompListItem other)
{
    this();
    setValue(other);
}

public void setValue(com.calnedor.inventor.collision.SoCollisionManager.CompListItem __val)
{
    setValueImpl(this.getNativeResourceHandle(), __val.getNativeResourceHandle());
}

/**
 * Builds size new wrappers and has native code fill them from the array at handle.
 */
public static com.calnedor.inventor.collision.SoCollisionManager.CompListItem[] toArray(long handle, long size)
{
    com.calnedor.inventor.collision.SoCollisionManager.CompListItem[] arr = new com.calnedor.inventor.collision.SoCollisionManager.CompListItem[(int) size];
    long[] handles = new long[(int) size];
    for (int i = 0; i < size; ++i) {
        arr[i] = new CompListItem();
        handles[i] = arr[i].getNativeResourceHandle();
    }
    toArrayImpl(handle, handles);
    return arr;
}

public CompListItem()
{
    this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImpl());
}

}



/**
 * The deleting handle used for managers built with CreateInstance; it frees them with the global
 * lock held.
 */
private static final class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle
{
    private static native void deleteNativeHandleImpl(long handle);
    public
    NativeResourceHandle(com.calnedor.inventor.Inventor owner,
                         long handle,
                         com.calnedor.inventor.Inventor.ConstructorCommand command)
    {
        super(owner, handle, command);
    }

    protected void deleteNativeHandle(long handle)
    {
        ObjectManager.globalLock.lock();
        try {
            deleteNativeHandleImpl(handle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}


/**
 * Plain int mirrors of the enum values, read through the enums' private natives, which this
 * enclosing class can reach; they are set during class initialization and so also need the native
 * library loaded.
 */
@Deprecated
public static final int NEXT_PRIMITIVE = Resps.getNEXTPRIMITIVE();
@Deprecated
public static final int NEXT_SHAPE = Resps.getNEXTSHAPE();
@Deprecated
public static final int ABORT = Resps.getABORT();

/**
 * Mirrors of the TransformChangeTypes values, fetched from the same native getters.
 */
@Deprecated
public static final int NONE = TransformChangeTypes.getNONE();
@Deprecated
public static final int TRANSLATION = TransformChangeTypes.getTRANSLATION();
@Deprecated
public static final int SCALE = TransformChangeTypes.getSCALE();
@Deprecated
public static final int ROTATION = TransformChangeTypes.getROTATION();
@Deprecated
public static final int ORIENTATION = TransformChangeTypes.getORIENTATION();
@Deprecated
public static final int CENTER = TransformChangeTypes.getCENTER();

/**
 * Mirrors of the Axis values.
 */
@Deprecated
public static final int X_AXIS = Axis.getXAXIS();
@Deprecated
public static final int Y_AXIS = Axis.getYAXIS();
@Deprecated
public static final int Z_AXIS = Axis.getZAXIS();

/**
 * Mirrors of the Positions values.
 */
@Deprecated
public static final int BEGIN = Positions.getBEGIN();
@Deprecated
public static final int END = Positions.getEND();


    /**
     * Static so that it can run inside the constructor's this(...) call, before an instance
     * exists. Null arguments become ZeroHandle, and the native constructor runs with the global
     * lock held.
     */
    private static long ctorImplSync(com.calnedor.inventor.SoPath path, com.calnedor.inventor.nodes.SoGroup root, com.calnedor.inventor.nodes.SoTransform transform)
    {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl(path != null ? path.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle, root != null ? root.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle, transform != null ? transform.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }


  private native static long ctorImpl(long pathHandle, long rootHandle, long transHandle);
  private native static void setObjectImpl(long handle, long pathHandle);
  private native static boolean isObjectBBoxOnlyImpl(long handle);
  private native static void setObjectBBoxOnlyImpl(long handle, boolean objectBBoxOnly);
  private native static void setSceneBBoxOnlyImpl(long handle, boolean sceneBBoxOnly);
  private native static long getTransformImpl(long handle);
  private native static int getGluingLevelImpl(long handle);
  private native static void setGluingLevelImpl(long handle, int level);
/**
 * Managers made by the public constructor (CreateInstance) get the deleting handle; managers
 * wrapped from an existing handle do not.
 */
protected com.calnedor.internal.AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle)
{
    if (command != ConstructorCommand.CreateInstance) {
        return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
    } else {
        return new NativeResourceHandle(this, handle, command);
    }
}

  /**
   * Used when wrapping an existing native manager, and also by the public constructor with a newly
   * made handle.
   */
  protected SoCollisionManager(ConstructorCommand command, long handle)
  {
      super(command, handle);
      this.initializeFields();
  }

/**
 * No-argument shortcut for setSceneBBoxOnly(true).
 */
public void setSceneBBoxOnly()
{
    setSceneBBoxOnly(true);
}

/**
 * No-argument shortcut for setObjectBBoxOnly(true).
 */
public void setObjectBBoxOnly()
{
    setObjectBBoxOnly(true);
}

/**
 * No-argument shortcut for activate(true).
 */
public void activate()
{
    activate(true);
}

/**
 * No-argument shortcut for setGluing(true).
 */
public void setGluing()
{
    setGluing(true);
}

  
  /**
   * A null group is sent to native code as ZeroHandle. The lock is taken through acquireLock and
   * released in finally, the same pattern every accessor below follows.
   */
  public void setScene(com.calnedor.inventor.nodes.SoGroup x) 
  {
      this.acquireLock(ObjectManager.globalLock);
      try {
          setSceneImpl(getNativeResourceHandle(), x != null ? x.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle);
      } finally {
          this.releaseLock(ObjectManager.globalLock);
      }
  }

  /**
   * The return sits inside try, so the handle is resolved to a managed SoGroup before finally
   * releases the lock.
   */
  public com.calnedor.inventor.nodes.SoGroup getScene()
  {
      this.acquireLock(ObjectManager.globalLock);
      try {
          return 
              ObjectManager.getManagedObjectFor
              (com.calnedor.inventor.nodes.SoGroup.class, getSceneImpl(getNativeResourceHandle()));
      } finally {
          this.releaseLock(ObjectManager.globalLock);
      }
  }

  /**
   * A null transform is passed on as ZeroHandle.
   */
  public void setTransform(com.calnedor.inventor.nodes.SoTransform x) 
  {
      this.acquireLock(ObjectManager.globalLock);
      try {
          setTransformImpl(getNativeResourceHandle(), x != null ? x.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle);
      } finally {
          this.releaseLock(ObjectManager.globalLock);
      }
  }

  /**
   * Any of the three arguments may be null; ctorImplSync turns null into ZeroHandle before the
   * native constructor is called.
   */
  public SoCollisionManager(com.calnedor.inventor.SoPath object, com.calnedor.inventor.nodes.SoGroup scene, com.calnedor.inventor.nodes.SoTransform transform)
  {
      this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, 
           ctorImplSync(object, scene, transform));
  }

  
  /**
   * A null path is sent as ZeroHandle.
   */
  public void setObject(com.calnedor.inventor.SoPath x) 
  {
      this.acquireLock(ObjectManager.globalLock);
      try {
          setObjectImpl(getNativeResourceHandle(), x != null ? x.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle);
      } finally {
          this.releaseLock(ObjectManager.globalLock);
      }
  }

  /**
   * The returned path wrapper is resolved from the native object handle while the lock is held.
   */
  public com.calnedor.inventor.SoPath getObject()
  {
      this.acquireLock(ObjectManager.globalLock);
      try {
          return 
              ObjectManager.getManagedObjectFor
              (com.calnedor.inventor.SoPath.class, getObjectImpl(getNativeResourceHandle()));
      } finally {
          this.releaseLock(ObjectManager.globalLock);
      }
  }

  public void setGluing(boolean bOn)
  {
      this.acquireLock(ObjectManager.globalLock);
      try {
          setGluingImpl(getNativeResourceHandle(), bOn);
      } finally {
          this.releaseLock(ObjectManager.globalLock);
      }
  }

  public boolean isSceneBBoxOnly()
  {
      this.acquireLock(ObjectManager.globalLock);
      try {
          return isSceneBBoxOnlyImpl(getNativeResourceHandle());
      } finally {
          this.releaseLock(ObjectManager.globalLock);
      }
  }

  public boolean isGluing()
  {
      this.acquireLock(ObjectManager.globalLock);
      try {
          return isGluingImpl(getNativeResourceHandle());
      } finally {
          this.releaseLock(ObjectManager.globalLock);
      }
  }

  public boolean isActivated()
  {
      this.acquireLock(ObjectManager.globalLock);
      try {
          return isActivatedImpl(getNativeResourceHandle());
      } finally {
          this.releaseLock(ObjectManager.globalLock);
      }
  }

  public void activate(boolean bOn)
  {
      this.acquireLock(ObjectManager.globalLock);
      try {
          activateImpl(getNativeResourceHandle(), bOn);
      } finally {
          this.releaseLock(ObjectManager.globalLock);
      }
  }

  public void setSceneBBoxOnly(boolean bOn)
  {
      this.acquireLock(ObjectManager.globalLock);
      try {
          setSceneBBoxOnlyImpl(getNativeResourceHandle(), bOn);
      } finally {
          this.releaseLock(ObjectManager.globalLock);
      }
  }

  /**
   * The level is passed to native code without any range check on the Java side.
   */
  public void setGluingLevel(int level)
  {
      this.acquireLock(ObjectManager.globalLock);
      try {
          setGluingLevelImpl(getNativeResourceHandle(), level);
      } finally {
          this.releaseLock(ObjectManager.globalLock);
      }
  }

  /**
   * Resolves the native transform handle to a managed SoTransform while the lock is held.
   */
  public com.calnedor.inventor.nodes.SoTransform getTransform()
  {
      this.acquireLock(ObjectManager.globalLock);
      try {
          return 
              ObjectManager.getManagedObjectFor
              (com.calnedor.inventor.nodes.SoTransform.class, getTransformImpl(getNativeResourceHandle()));
      } finally {
          this.releaseLock(ObjectManager.globalLock);
      }
  }

  public int getGluingLevel()
  {
      this.acquireLock(ObjectManager.globalLock);
      try {
          return getGluingLevelImpl(getNativeResourceHandle());
      } finally {
          this.releaseLock(ObjectManager.globalLock);
      }
  }

  public boolean isObjectBBoxOnly()
  {
      this.acquireLock(ObjectManager.globalLock);
      try {
          return isObjectBBoxOnlyImpl(getNativeResourceHandle());
      } finally {
          this.releaseLock(ObjectManager.globalLock);
      }
  }

  public void setObjectBBoxOnly(boolean bOn)
  {
      this.acquireLock(ObjectManager.globalLock);
      try {
          setObjectBBoxOnlyImpl(getNativeResourceHandle(), bOn);
      } finally {
          this.releaseLock(ObjectManager.globalLock);
      }
  }

  /**
   * Called once per registered listener for each bounding-box event, with the two paths supplied
   * by notifyBBoxCollisionListeners.
   */
  public static interface BBoxCollisionListener
  {
      void bboxCollide(com.calnedor.inventor.SoPath object, com.calnedor.inventor.SoPath scene);
  }
  /**
   * Only one filter per manager is kept; its boolean result is returned by notifyFilter to the
   * native side.
   */
  public static interface Filter
  {
      boolean accept(com.calnedor.inventor.SoPath object, com.calnedor.inventor.SoPath scene);
      };
  
  /**
   * The int that collide returns goes back unchanged through notifyCollisionListeners; either
   * argument may be null when its path handle is zero.
   */
  public static interface CollisionListener
  {
      int NEXT_PRIMITIVE = 0;
      int NEXT_SHAPE = 1;
      int ABORT = 2;
      
      int collide(com.calnedor.inventor.collision.SoCollisionManager.CollidingPrimitive object, com.calnedor.inventor.collision.SoCollisionManager.CollidingPrimitive scene);
  }

}
