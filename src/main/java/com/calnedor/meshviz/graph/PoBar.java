package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
  <p> <font size='+2'><b><a href='overview-summary.html'><img align="top" height="90" width="90" src="OIVLogo.png" border=0></a>
  class PoBar</b> </font> <br> 
 <ul type="disc"> 
 <li> <b> Declaration Syntax </b>
   <ul type="disc"> 
   <li> public class PoBar
     <dl><dd><dl><dd><dl><dd> extends PoChart
    </dl></dl></dl>
 </ul>

 <p> <li> <b> Category </b>
   <ul type="disc"> 
   <li> Class
 </ul>

</ul>*/ 
public class PoBar extends PoChart {
    static native String getClassTypeId();

    private static native long getClassNodekitCatalogImpl();

/**
 * This enumeration type defines the orientation of the bars.
 
 <li> * <b>Values</b><br>
 * &bull; <b> HORIZONTAL</b><br>
 * The bars are horizontal.<br> &bull; <b>
 * VERTICAL</b><br> The bars are vertical.
 * 
*/
public enum Orientations implements IntegerValuedEnum {
    /**
     * The integer values are read from the native library at class load, so do not assume
     * HORIZONTAL is 0 or that the values follow declaration order.
     */
    HORIZONTAL(getHORIZONTAL()),
    VERTICAL(getVERTICAL());

    private int value;

    Orientations(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Deprecated
    public static Orientations fromValue(int value) {
        return valueOf(value);
    }

    public static Orientations valueOf(int value) {
        return IntegerValuedEnumHelper.fromIntValue(Orientations.class, value);
    }

    private static native int getHORIZONTAL();

    private static native int getVERTICAL();
}

/**
 * Use {@link Orientations HORIZONTAL} instead.
 */
@Deprecated
public static final int HORIZONTAL = Orientations.getHORIZONTAL();

/**
 * Use {@link Orientations VERTICAL} instead.
 */
@Deprecated
public static final int VERTICAL = Orientations.getVERTICAL();

    /**
     * Orientation of the bar chart.
     *
     * @see Orientations
     */
    public final SoSFEnum<Orientations> orientation;

     /**
     *  Threshold value of the bars.
     */
    public final SoSFFloat threshold;

    /**
     * The superclass and initializeFields run before orientation and threshold are bound by name
     * to their native fields.
     */
    protected PoBar(ConstructorCommand skipConstructor, long nativeHandle) {
        super(skipConstructor, nativeHandle);
        initializeFields();

        // The extra Orientations.class argument gives the generic SoSFEnum field its enum type, so
        // its values convert to and from Orientations constants.
        orientation = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "orientation"), Orientations.class);
        threshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "threshold"));
    }

/**
     Returns a pointer to the catalog information for the class, or null if there is none.
     
*/ 
public static SoNodekitCatalog getClassNodekitCatalog() {
    ObjectManager.globalLock.lock();
    try {
        return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    } finally {
        ObjectManager.globalLock.unlock();
    }
}
}
