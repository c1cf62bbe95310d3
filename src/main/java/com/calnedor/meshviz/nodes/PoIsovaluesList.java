package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class PoIsovaluesList extends PoNode {

    /**
     * getIsoList fills values and getDirectIsoList fills directValues; the other of those two
     * stays null.
     */
    public static class IsoList {
        public float min;
        public float max;
        public float step;
        public boolean isRegularIsoList;
        public float[] values;
        public FloatBuffer directValues;
    }

    public final SoMFFloat isovaluesList;

    private static native void setRegularIsoListImpl1(long handle, int n, float min, float max);

    private static native void setRegularIsoListImpl(long handle, int n, float[] values, int n2);

    /**
     * The one-element arrays act as out parameters that the native side writes min, max, step and
     * the regular flag into.
     */
    private static native float[] getIsoListImpl(long handle, int[] nValues, float[] _min, float[] _max, float[] _step, boolean[] _isRegularIsoList);

    private static native Object getDirectIsoListImpl(long handle, int[] nValues, float[] _min, float[] _max, float[] _step, boolean[] _isRegularIsoList);

    private static native void setRegularIsoListImpl2(long handle, float min, float max, int n);

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    protected PoIsovaluesList(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
        isovaluesList = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "isovaluesList"));
}
    static native String getClassTypeId();            
        

    /**
     * Returns an <code>IsoList</code> object containing information about this {@link PoIsovaluesList} node instance.
     * It includes the isovalues, a minimum and maximum, a step and a flag that is set when the list
     * is regular.
     *
    */
    public IsoList getIsoList() {
        // The out arrays are read only after the lock is released; they belong to this call alone,
        // so no other thread can see them.
        IsoList ret = new IsoList();

        int[] valuesSize = new int[1];
        float[] minValue = new float[1];
        float[] maxValue = new float[1];
        float[] stepValue = new float[1];
        boolean[] isRegular = new boolean[1];

        acquireLock(ObjectManager.globalLock);
        try {

           ret.values =  getIsoListImpl(getNativeResourceHandle(), valuesSize, minValue, maxValue, stepValue, isRegular);

        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        ret.min = minValue[0];
        ret.max = maxValue[0];
        ret.step = stepValue[0];
        ret.isRegularIsoList = isRegular[0];

        return ret;
    }
            

    /**
     * Sets this <code>PoIsovaluesList</code> to be <em>regular</em>,
     * described by a minimum value, a maximum value and a number of isovalues.
    */
    public void setRegularIsoList(float min, float max, int n) {
        acquireLock(ObjectManager.globalLock);
        try {
    
    	  // This overload and the one taking (int n, float min, float max) have the same arguments
    	  // in a different order and go to different native entries.
    	  setRegularIsoListImpl2(getNativeResourceHandle(),  min, max, n );

        } finally {
            releaseLock(ObjectManager.globalLock);
        }

    }
            

    /**
     * Returns an <code>IsoList</code> object containing information about this {@link PoIsovaluesList} node instance.
     * Unlike <code>getIsoList</code>, the isovalues are returned as a read-only direct buffer.
     *
    */
    public IsoList getDirectIsoList() {
        IsoList ret = new IsoList();

        int[] valuesSize = new int[1];
        float[] minValue = new float[1];
        float[] maxValue = new float[1];
        float[] stepValue = new float[1];
        boolean[] isRegular = new boolean[1];

        ByteBuffer buffer=null;
        acquireLock(ObjectManager.globalLock);
        try {

           // The native side returns an Object that is cast to ByteBuffer; if it returns null, the
           // order() call below throws.
           buffer =  (ByteBuffer) getDirectIsoListImpl(getNativeResourceHandle(), valuesSize, minValue, maxValue, stepValue, isRegular);

        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        // Native memory is in platform byte order, so the buffer is set to nativeOrder before it
        // is viewed as floats, or each float would decode byte-swapped.
        if (buffer.order() != ByteOrder.nativeOrder()) {
            buffer = buffer.order(ByteOrder.nativeOrder());
        }
        // The read-only view keeps callers from writing into the native memory; it starts
        // big-endian, so it is set to nativeOrder again before asFloatBuffer.
        ret.directValues = buffer.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asFloatBuffer();

        ret.min = minValue[0];
        ret.max = maxValue[0];
        ret.step = stepValue[0];
        ret.isRegularIsoList = isRegular[0];

        return ret;
    }
            

    /**
     * Sets this <code>PoIsovaluesList</code> to be <em>regular</em>,
     * described by a number of isovalues, a minimum value and a maximum value.
    */
    public void setRegularIsoList(int n, float min, float max) {
        acquireLock(ObjectManager.globalLock);
        try {
    
    	  setRegularIsoListImpl1(getNativeResourceHandle(),  n, min, max );

        } finally {
            releaseLock(ObjectManager.globalLock);
        }

    }
            

    /** Constructor. */
    public PoIsovaluesList() {
        this(Inventor.ConstructorCommand.CreateInstance, PoIsovaluesList.ctorImplSync());
    }
            

    /**
     * Sets this <code>PoIsovaluesList</code> to be <em>regular</em>,
     * taking the minimum and maximum values from the given array.
    */
    public void setRegularIsoList(int n, float[] values, int n1) {
        acquireLock(ObjectManager.globalLock);
        try {
    
    	  setRegularIsoListImpl(getNativeResourceHandle(),  n, values, n1 );

        } finally {
            releaseLock(ObjectManager.globalLock);
        }

    }
            

}
