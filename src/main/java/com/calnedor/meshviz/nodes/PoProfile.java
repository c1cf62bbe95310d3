/*
 * Base for profile nodes: it has no public constructor, so instances come only through subclasses.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Profile
 *
 */
public class PoProfile extends PoNode {

    @SuppressWarnings({"JniMissingFunction", "unused"})
    static native String getClassTypeId();

	
    protected PoProfile(Inventor.ConstructorCommand cmd, long hdl) {
        super(cmd, hdl);
    	initializeFields();
    }


}
