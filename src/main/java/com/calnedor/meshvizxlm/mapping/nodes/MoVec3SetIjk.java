package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;

/**
 * Set of 3D vectors for an IJK mesh.
 * <p>
 * The vectors are provided by a {@link MiVec3dSetIjk} and added to the state
 * through {@link MoVec3SetElementIjk} during traversal.
 *
 */
public class MoVec3SetIjk extends MoActionNode {

	@Override
	public void doAction(SoAction action) {
		MoVec3SetElementIjk.add(action.getState(), this, vec3Set);
	}

	/** Set of 3D vector. */
	public MiVec3dSetIjk getVec3Set() {
		return vec3Set;
	}
	public void setVec3Set(MiVec3dSetIjk value) {
		vec3Set = value;
	}
	// fields
	public MiVec3dSetIjk vec3Set = null;

}
