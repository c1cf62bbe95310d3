package com.calnedor.meshviz.nodes;

import com.calnedor.inventor.Inventor;

/**
 * PoMesh1DFilter filters 1 dimensional mesh cells by 
 * type, dimension, edge, and value.
 */
public class PoMesh1DFilter extends PoNode {
	/**
	 * There is no public constructor, so Java code only gets instances wrapped from an existing
	 * native handle.
	 */
	protected PoMesh1DFilter(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}
	static native java.lang.String getClassTypeId();

}
