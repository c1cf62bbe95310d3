package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
  <p> <font size='+2'><b><a href='overview-summary.html'><img align="top" height="90" width="90" src="OIVLogo.png" border=0></a>
  class PoAutoValueLegend</b> </font> <br> 
 <ul type="disc"> 
 <li> <b> Declaration Syntax </b>
   <ul type="disc"> 
   <li> public class PoAutoValueLegend
     <dl><dd><dl><dd><dl><dd> extends PoValueLegend
    </dl></dl></dl>
 </ul>

 <p> <li> <b> Category </b>
   <ul type="disc"> 
   <li> Class
 </ul>

</ul>*/ 
public class PoAutoValueLegend extends PoValueLegend {
    static native String getClassTypeId();

    private static native long getClassNodekitCatalogImpl();

    /**
     *  x,y position of the lower left corner of the background plane.
     */
    public final SoSFVec2f start;

     /**
     *  x,y position of the upper right corner of the background plane.
     */
    public final SoSFVec2f end;

    /**
     * The superclass and initializeFields run before start and end are bound by name to the native
     * fields "start" and "end". Those literals must match the native field names exactly.
     */
    protected PoAutoValueLegend(ConstructorCommand skipConstructor, long nativeHandle) {
        super(skipConstructor, nativeHandle);
        initializeFields();

        start = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "start"));
        end = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "end"));
    }

/**
     Returns a pointer to the catalog information for the class, or null if there is none.
     
*/ 
public static SoNodekitCatalog getClassNodekitCatalog() {
    // This is a class-wide lookup under the global lock; a zero native pointer is passed to
    // ObjectManager as is.
    ObjectManager.globalLock.lock();
    try {
        return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    } finally {
        ObjectManager.globalLock.unlock();
    }
}
}
