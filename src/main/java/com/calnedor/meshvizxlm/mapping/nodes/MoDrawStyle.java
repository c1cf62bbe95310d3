/*
 * Scene node holding display switches for points, faces and edges plus a fading threshold, as
 * exposed fields. During each traversal, doAction() stores the node itself in the draw style
 * element, so readers take the current field values. The defaults are faces on, points and edges
 * off, and a threshold of 0.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoDrawStyleElement;

import unnamed.ElementUtil;

public class MoDrawStyle extends MoActionNode
{

	//*****************************************************************
	// Public fields
	//*****************************************************************
	
	public SoSFBool  displayPoints;
	/**
	 * Field initializers run before the constructor body, so displayFaces and displayEdges are
	 * registered with the node before displayPoints and fadingThreshold.
	 */
	public SoSFBool  displayFaces  	  = new SoSFBool(this,ElementUtil.unscrambleString(""),SoField.FieldTypes.EXPOSED_FIELD,true);
	public SoSFBool  displayEdges  	  = new SoSFBool(this,MoMeshRepresentationDetail.k(""),SoField.FieldTypes.EXPOSED_FIELD,false);
	public SoSFFloat fadingThreshold;
	
	
	//*****************************************************************
	// Public methods
	//*****************************************************************
	
	
	/**
	 * Constructor
	 */

    public 
    	MoDrawStyle()
    {
		// Created in the constructor, after the declared-initialized fields.
		displayPoints   = new SoSFBool(this,ElementUtil.unscrambleString(""),SoField.FieldTypes.EXPOSED_FIELD,false);
		fadingThreshold = new SoSFFloat(this,MoMeshRepresentationDetail.k(""),SoField.FieldTypes.EXPOSED_FIELD, 0);
    }

	@Override
	public void doAction(SoAction action) 
	{
		// Passing the node rather than its values lets later field edits show up in the element.
		MoDrawStyleElement.set(action.getState(),this);		
	}

};
