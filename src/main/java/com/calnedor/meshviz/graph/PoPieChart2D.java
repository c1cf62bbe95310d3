package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * PoPieChart2D produces a 2D piechart.
 * 
 * @see PoPieChart
 */
public class PoPieChart2D extends PoPieChart {
    /**
     * Center point of the piechart.
     */
    public final SoSFVec2f center;

    /* package private */static native String getClassTypeId();

    /**
     * Creates a chart with native default field values; ctorImplSync takes the global lock before
     * this() runs.
     */
    public PoPieChart2D() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public PoPieChart2D(SbVec2f center, float radius, String[] sliceText,
            float[] sliceValue, SbColor[] sliceColor) {
        // Counts come from the array lengths, so sliceValue and sliceColor must not be null; the
        // slice count is cast to short, so more than 32767 values would wrap.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(center, radius, sliceText, sliceValue, sliceColor));
    }

    protected PoPieChart2D(Inventor.ConstructorCommand cmd, long h) {
        super(cmd, h);
        // Runs after the PoPieChart constructor has bound the inherited fields, and only then
        // binds center.
        initializeFields();
        this.center = ObjectManager.<SoSFVec2f>getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle().longValue(), "center"));
    }

    /**
     * Returns the nodekit catalog of this class.
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
		ObjectManager.globalLock.lock();
		try {
			return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
		} finally {
			ObjectManager.globalLock.unlock();
		}
    }
    private static native long getClassNodekitCatalogImpl();
    private static native long ctorImpl();
    private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native long ctorImpl1(float[] center, float radius, short numSlices, String[] sliceText,
            float[] sliceValue, int numColors, Object[] sliceColor);
	/**
	 * The static helper takes the lock, because a this() call must be the first statement and
	 * there is no room for a try block there.
	 */
	private static long ctorImpl1Sync(SbVec2f center, float radius, String[] sliceText,
            float[] sliceValue, SbColor[] sliceColor) {
		ObjectManager.globalLock.lock();
		try {
			// A null center is passed on as a null array; the slice count is taken from sliceValue,
			// as in PoPieChart3D, not from sliceText.
			return ctorImpl1(center != null ? center.array : null, radius,
					(short) sliceValue.length, sliceText, sliceValue,
					sliceColor.length, sliceColor);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
}
