/*
 * Same shape as PbMesh1D: a PbMesh subclass whose only member is its handle-forwarding
 * constructor.
 */
package com.calnedor.meshviz.data;

import com.calnedor.inventor.Inventor;

public class PbMesh3D extends PbMesh {
    
    protected PbMesh3D(Inventor.ConstructorCommand dummy, long handle) {
        super(dummy, handle);
        initializeFields();
    }
}
