package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFMatrix;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
  <p> <font size='+2'><b><a href='overview-summary.html'><img align="top" height="90" width="90" src="OIVLogo.png" border=0></a>
  class PoAutoCubeAxis</b> </font> <br> 
 <ul type="disc"> 
 <li> <b> Declaration Syntax </b>
   <ul type="disc"> 
   <li> public class PoAutoCubeAxis
     <dl><dd><dl><dd><dl><dd> extends PoBaseAxis
    </dl></dl></dl>
 </ul>

 <p> <li> <b> Category </b>
   <ul type="disc"> 
   <li> Class
 </ul>

</ul>*/ 
public class PoAutoCubeAxis extends PoBaseAxis {
    static native String getClassTypeId();

    private static native long getClassNodekitCatalogImpl();

    private static native long ctorImpl();

    /**
     * Creates the native default node while holding the global ObjectManager lock. The finally
     * block releases the lock even if the native call throws, so a failed construction never
     * leaves it held.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

/**
   This enumeration type defines the type of an axis.
 
 <li> * <b>Values</b><br>
 * &bull; <b> LINEAR</b><br>
 * This is a linear axis.<br> &bull; <b> LOGARITHMIC</b><br>
 * This is a logarithmic axis.<br> &bull; <b>
 * GENERALIZED</b><br> This is a generalized axis.
 * 
*/
public enum AxisTypes implements IntegerValuedEnum {
    /**
     * Each constant's integer comes from the native library when the enum class is initialized, so
     * ordinal() and getValue() need not agree. Always pass getValue() across the native boundary,
     * never the ordinal.
     */
    LINEAR(getLINEAR()),
    LOGARITHMIC(getLOGARITHMIC()),
    GENERALIZED(getGENERALIZED());

    private int value;

    AxisTypes(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Kept only for older callers; it behaves exactly like valueOf(int).
     */
    @Deprecated
    public static AxisTypes fromValue(int value) {
        return valueOf(value);
    }

    /**
     * Maps a native integer back to a constant through IntegerValuedEnumHelper. What happens for
     * an integer that matches no constant is decided by that helper.
     */
    public static AxisTypes valueOf(int value) {
        return IntegerValuedEnumHelper.fromIntValue(AxisTypes.class, value);
    }

    private static native int getLINEAR();

    private static native int getLOGARITHMIC();

    private static native int getGENERALIZED();
}

/**
 * Use {@link AxisTypes LINEAR} instead.
 */
@Deprecated
public static final int LINEAR = AxisTypes.getLINEAR();

/**
 * Use {@link AxisTypes LOGARITHMIC} instead.
 */
@Deprecated
public static final int LOGARITHMIC = AxisTypes.getLOGARITHMIC();

/**
 * Use {@link AxisTypes GENERALIZED} instead.
 */
@Deprecated
public static final int GENERALIZED = AxisTypes.getGENERALIZED();

    /**
     * Starting point of the axis located in the first octant of the coordinate system.
     */
    public final SoSFVec3f start;

     /**
     *  End point of the axis  located in the first octant of the coordinate system.
     */
    public final SoSFVec3f end;

     /**
     *  Starting point of the background plane for the axis located in the first octant of the coordinate system.
     */
    public final SoSFVec3f gradStart;

     /**
     *  End point of the background plane for the axis located in the first octant of the coordinate system.
     */
    public final SoSFVec3f gradEnd;

     /**
     *  Title for the x axis.
     */
    public final SoSFString xTitle;

     /**
     *  Title for the y axis.
     */
    public final SoSFString yTitle;

     /**
     *  Title for the z axis.
     */
    public final SoSFString zTitle;

     /**
     *  If  set to TRUE, the grid lines on the x axis are displayed.
     */
    public final SoSFBool isGridLinesXVisible;

     /**
     *  If  set to TRUE, the grid lines on the y axis are displayed.
     */
    public final SoSFBool isGridLinesYVisible;

     /**
     *  If  set to TRUE, the grid lines on the z axis are displayed.
     */
    public final SoSFBool isGridLinesZVisible;

     /**
     *  If  set to TRUE, the background faces are displayed.
     */
    public final SoSFBool isBackgroundFacesVisible;

     /**
     *  If  set to TRUE, the intersecting graduations are displayed.
     */
    public final SoSFBool isIntersectingGradsVisible;

     /**
     *  Modelling matrix of the axis.
     */
    public final SoSFMatrix modellingMatrix;

     /**
     *  Viewing matrix of the axis.
     */
    public final SoSFMatrix viewingMatrix;

     /**
     *  Projection matrix of the axis.
     */
    public final SoSFMatrix projectionMatrix;

    /**
     * Every public constructor reaches this one, and ObjectManager uses it when wrapping an
     * existing native node. The superclass and initializeFields run first, and then each final
     * field is bound to the native field of the same name. Because lookup is by string, each
     * literal must match the native field name exactly.
     */
    protected PoAutoCubeAxis(ConstructorCommand skipConstructor, long nativeHandle) {
        super(skipConstructor, nativeHandle);
        initializeFields();

        start = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "start"));
        end = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "end"));
        gradStart = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "gradStart"));
        gradEnd = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "gradEnd"));
        xTitle = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "xTitle"));
        yTitle = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "yTitle"));
        zTitle = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "zTitle"));
        isGridLinesXVisible = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isGridLinesXVisible"));
        isGridLinesYVisible = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isGridLinesYVisible"));
        isGridLinesZVisible = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isGridLinesZVisible"));
        isBackgroundFacesVisible = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isBackgroundFacesVisible"));
        isIntersectingGradsVisible = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isIntersectingGradsVisible"));
        modellingMatrix = ObjectManager.getManagedObjectFor(SoSFMatrix.class, getFieldHandle(getNativeResourceHandle(), "modellingMatrix"));
        viewingMatrix = ObjectManager.getManagedObjectFor(SoSFMatrix.class, getFieldHandle(getNativeResourceHandle(), "viewingMatrix"));
        projectionMatrix = ObjectManager.getManagedObjectFor(SoSFMatrix.class, getFieldHandle(getNativeResourceHandle(), "projectionMatrix"));
    }

/**
     Constructor that creates a PoAutoCubeAxis with the given start and end points and given types.
     @param start	the starting point of the axis located in the first octant of the coordinate system
     @param end	the end point of the axis located in the first octant of the coordinate system
     @param xType	the type of the x axis
     @param yType	the type of the y axis
     @param zType	the type of the z axis
     @param xTitle	title for the x axis 
     
*/ 
public PoAutoCubeAxis(SbVec3f start, SbVec3f end, AxisTypes xType, AxisTypes yType, AxisTypes zType, String xTitle) {
    // The y and z titles are passed as null here.
    this(start, end, xType, yType, zType, xTitle, null, null);
}

/**
     Constructor that creates a PoAutoCubeAxis with the given start and end points and given types.
     @param start	the starting point of the axis located in the first octant of the coordinate system
     @param end	the end point of the axis located in the first octant of the coordinate system
     @param xType	the type of the x axis
     @param yType	the type of the y axis
     @param zType	the type of the z axis
     
*/ 
public PoAutoCubeAxis(SbVec3f start, SbVec3f end, AxisTypes xType, AxisTypes yType, AxisTypes zType) {
    // All three titles are passed as null here.
    this(start, end, xType, yType, zType, null, null, null);
}

/**
     Constructor that creates a PoAutoCubeAxis with the given start and end points and given types.
     @param start	the starting point of the axis located in the first octant of the coordinate system
     @param end	the end point of the axis located in the first octant of the coordinate system
     @param xType	the type of the x axis
     @param yType	the type of the y axis
     @param zType	the type of the z axis
     @param xTitle	title for the x axis 
     @param yTitle	title for the y axis
     
*/ 
public PoAutoCubeAxis(SbVec3f start, SbVec3f end, AxisTypes xType, AxisTypes yType, AxisTypes zType, String xTitle, String yTitle) {
    this(start, end, xType, yType, zType, xTitle, yTitle, null);
}

/**
     Default constructor 
*/ 
public PoAutoCubeAxis() {
    // The native node is created inside the argument of this(...), because the delegating call
    // must be the first statement.
    this(ConstructorCommand.CreateInstance, ctorImplSync());
}

private static native long ctorImpl1(float[] start, float[] end, int xType, int yType, int zType, String xtitle, String ytitle, String ztitle);

/**
 * A null start or end is forwarded as a null array instead of being dereferenced. The three axis
 * types must not be null, because getValue() is called on each one; the finally block still
 * releases the lock if that throws.
 */
private static long ctorImpl1Sync(SbVec3f start, SbVec3f end, AxisTypes xType, AxisTypes yType, AxisTypes zType, String xtitle, String ytitle, String ztitle) {
    ObjectManager.globalLock.lock();
    try {
        // Only the vectors' array fields and the enum integers cross to native code, not the Java
        // objects themselves.
        return ctorImpl1((start != null ? start.array : null), (end != null ? end.array : null), xType.getValue(), yType.getValue(), zType.getValue(), xtitle, ytitle, ztitle);
    } finally {
        ObjectManager.globalLock.unlock();
    }
}

/**
     Constructor that creates a PoAutoCubeAxis with the given start and end points and given types.
     @param start	the starting point of the axis located in the first octant of the coordinate system
     @param end	the end point of the axis located in the first octant of the coordinate system
     @param xType	the type of the x axis
     @param yType	the type of the y axis
     @param zType	the type of the z axis
     @param xtitle	title for the x axis 
     @param ytitle	title for the y axis
     @param ztitle	title for the z axis
     
*/ 
public PoAutoCubeAxis(SbVec3f start, SbVec3f end, AxisTypes xType, AxisTypes yType, AxisTypes zType, String xtitle, String ytitle, String ztitle) {
    // The native node is built with all eight arguments before the wrapping constructor binds the
    // fields. Shorter overloads reach here with null titles.
    this(ConstructorCommand.CreateInstance, ctorImpl1Sync(start, end, xType, yType, zType, xtitle, ytitle, ztitle));
}

private static native void GLRenderImpl(long nativeHandle, long action);

/**
     The draw method used to render the object.
     @param action	Specifies the render action 
*/ 
@Override
public void GLRender(SoGLRenderAction action) {
    acquireLock(ObjectManager.globalLock);
    try {
        // A null action is sent to native code as Inventor.ZeroHandle rather than being
        // dereferenced.
        GLRenderImpl(getNativeResourceHandle(), ((action != null) ? action.getNativeResourceHandle() : Inventor.ZeroHandle));

    } finally {
        releaseLock(ObjectManager.globalLock);
    }
}

/**
     Returns a pointer to the catalog information for the class, or null if there is none.
     
*/ 
public static SoNodekitCatalog getClassNodekitCatalog() {
    // The catalog is class-wide and static, so it is read under the global lock rather than the
    // per-instance acquireLock pair.
    ObjectManager.globalLock.lock();
    try {
        return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    } finally {
        ObjectManager.globalLock.unlock();
    }
}
}
