package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Base of the vertex shapes that take their vertices in order, without index lists. It binds no
 * fields of its own.
 */
public abstract class SoNonIndexedShape extends SoVertexShape {

    static native String getClassTypeId();

    /**
     * This class is abstract and has only this constructor, so it runs only from a subclass
     * constructor.
     */
    protected SoNonIndexedShape(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
