/*
 * Abstract node that places a scalar-to-Color mapping into the traversal state when traversed. If
 * no mapping is assigned, doAction() writes nothing, so whatever mapping the state already holds
 * stays in effect.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.meshvizxlm.mapping.MiColorMapping;
import com.calnedor.meshvizxlm.mapping.elements.MoColorMappingElement;

import java.awt.Color;

public abstract class MoColorMapping extends MoActionNode
{

	//*****************************************************************
	// Public members
	//*****************************************************************
	
	public MiColorMapping<Double, Color> colorMapping = null;

	
	//*****************************************************************
	// Overriden method
	//*****************************************************************
	
	@Override
	public void doAction(SoAction action) 
	{
		// A null mapping is skipped rather than written, leaving the existing state entry
		// unchanged.
		if(colorMapping != null)
		{
			MoColorMappingElement.set(action.getState(),this, colorMapping);
		}
	}

};
