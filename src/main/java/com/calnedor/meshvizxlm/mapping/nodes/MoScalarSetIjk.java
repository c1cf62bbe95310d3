/*
 * Carries one scalar set into action traversals by adding it and this node to the state through
 * its element; setScalarSet replaces the set and calls touch().
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;

public class MoScalarSetIjk extends MoActionNode {
	public MiScalardSetIjk scalarSet = null;
	
	@Override
	public void doAction(SoAction action) {
		MoScalarSetElementIjk.add(action.getState(), this, scalarSet);
	}
	
	public MiScalardSetIjk getScalarSet() {
		return scalarSet;
	}
	
	public void setScalarSet(MiScalardSetIjk scalarSet) {
		this.scalarSet = scalarSet;
		touch();
	}
}
