package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.meshvizxlm.mapping.elements.MoDataBindingElement;

/**
 * Sets in the state how the data sets are bound to the mesh: per cell, per node, or AUTO.
 */
public class MoDataBinding extends MoActionNode
{
	public enum DataBinding { AUTO, PER_CELL, PER_NODE }

	public DataBinding dataBinding = DataBinding.AUTO;

	public void setDataBinding(DataBinding dataBinding)
	{
		this.dataBinding = dataBinding;
		// Marks the node changed so traversals pick up the new binding.
		touch();
	}

	@Override
	public void doAction(SoAction action)
	{
		// Written into the state on every traversal, including AUTO.
		MoDataBindingElement.set(action.getState(), this, dataBinding);
	}
}
