package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
  <p> <font size='+2'><b><a href='overview-summary.html'><img align="top" height="90" width="90" src="OIVLogo.png" border=0></a>
  class PoBaseAxis</b> </font> <br> 
 <ul type="disc"> 
 <li> <b> Declaration Syntax </b>
   <ul type="disc"> 
   <li> public class PoBaseAxis
     <dl><dd><dl><dd><dl><dd> extends PoGraphMaster
    </dl></dl></dl>
 </ul>

 <p> <li> <b> Category </b>
   <ul type="disc"> 
   <li> Class
 </ul>

</ul>*/ 
public class PoBaseAxis extends PoGraphMaster {
    static native String getClassTypeId();

    private static native long getClassNodekitCatalogImpl();

    /**
     * Declares no fields of its own. It only passes the handle up to PoGraphMaster and then runs
     * initializeFields, which axis subclasses rely on before binding their own fields.
     */
    protected PoBaseAxis(ConstructorCommand skipConstructor, long nativeHandle) {
        super(skipConstructor, nativeHandle);
        initializeFields();
    }

/**
     Returns a pointer to the catalog information for the class, or null if there is none.
     
*/ 
public static SoNodekitCatalog getClassNodekitCatalog() {
    // This is a class-wide catalog lookup under the global lock.
    ObjectManager.globalLock.lock();
    try {
        return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    } finally {
        ObjectManager.globalLock.unlock();
    }
}
}
