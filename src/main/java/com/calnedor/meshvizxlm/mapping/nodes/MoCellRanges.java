/*
 * Scene node holding two multi-valued 64-bit integer fields, min and max, that bound cell ranges.
 * During any traversal, doAction() adds the node itself to the cell ranges element, so whoever
 * reads that element takes the values from these fields.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoMFInt64;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoCellRangesElement;

public class MoCellRanges extends MoActionNode
{

	//*****************************************************************
	// Public fields
	//*****************************************************************
	
	public SoMFInt64 min = new SoMFInt64(this, MoMeshDetail.k(""), SoField.FieldTypes.EXPOSED_FIELD);
	public SoMFInt64 max = new SoMFInt64(this, MoMeshDetail.k(""), SoField.FieldTypes.EXPOSED_FIELD);


	//*****************************************************************
	// Public methods
	//*****************************************************************
	
	@Override
	public void doAction(SoAction action)
	{
		// The node itself is passed, not copies of min and max, so later changes to the fields are
		// seen by code that reads the element.
		MoCellRangesElement.add(action.getState(),this);
	}
	
}
