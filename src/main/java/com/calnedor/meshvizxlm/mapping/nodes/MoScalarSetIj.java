/*
 * Keeps a single scalar set that doAction pushes, with this node, into the traversal state through
 * its element; replacing the set through setScalarSet calls touch().
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementIj;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;

public class MoScalarSetIj extends MoActionNode 
{
	public MiScalardSetIj scalarSet = null;
	
	@Override
	public void doAction(SoAction action) {
		MoScalarSetElementIj.add(action.getState(), this, scalarSet);
	}
	
	public void setScalarSet(MiScalardSetIj scalarSet) {
		this.scalarSet = scalarSet;
		touch();
	}
	
	public MiScalardSetIj getScalarSet() {
		return scalarSet;
	}
	
}
