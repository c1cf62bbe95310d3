/*
 * Holds one scalar set and, on each action traversal, adds it together with this node to the
 * action state through its element; setScalarSet stores a new set and calls touch().
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;

public class MoScalarSetI extends MoActionNode 
{
	public MiScalardSetI scalarSet = null;
	
	public MiScalardSetI getScalarSet() {
		return scalarSet;
	}
	
	@Override
	public void doAction(SoAction action) 
	{
		MoScalarSetElementI.add(action.getState(), this, scalarSet);
	}

	public void setScalarSet(MiScalardSetI scalarSet) 
	{
		this.scalarSet = scalarSet;
		this.touch();
	}
	
}
