package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIj;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;

/**
 * Set of 3D vectors for an IJ mesh.
 * <p>
 * During traversal the vector set is added to the state through {@link MoVec3SetElementIj}.
 *
 */
public class MoVec3SetIj extends MoActionNode {

	@Override
	public void doAction(SoAction action) {
		MoVec3SetElementIj.add(action.getState(), this, vec3Set);
	}

	/** Set of 3D vector. */
	public MiVec3dSetIj getVec3Set() {
		return vec3Set;
	}
	public void setVec3Set(MiVec3dSetIj value) {
		vec3Set = value;
	}
	// fields
	public MiVec3dSetIj vec3Set = null;

}
