/*
 * Adds nothing to PbMesh beyond a constructor that forwards the handle and calls initializeFields.
 */
package com.calnedor.meshviz.data;

import com.calnedor.inventor.Inventor;

public class PbMesh1D extends PbMesh {
    
    protected PbMesh1D(Inventor.ConstructorCommand dummy, long handle) {
        super(dummy, handle);
        initializeFields();
    }
}
