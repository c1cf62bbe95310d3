/*
 * Base class for mapping nodes that act the same way under every traversal action. Each action
 * handler shown here forwards to doAction(), which the subclasses implement by writing their
 * settings into the action's state. A subclass therefore only implements doAction() to be applied
 * during rendering, picking, bounding-box, matrix, event, callback, counting and distribute
 * traversals.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoCallbackAction;
import com.calnedor.inventor.actions.SoDistributeAction;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.actions.SoGetBoundingBoxAction;
import com.calnedor.inventor.actions.SoGetMatrixAction;
import com.calnedor.inventor.actions.SoGetPrimitiveCountAction;
import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.actions.SoPickAction;
import com.calnedor.inventor.actions.SoRayPickAction;
import com.calnedor.inventor.nodes.SoNode;

public abstract class MoActionNode extends SoNode
{

	//*****************************************************************
	// Static constructor
	//*****************************************************************

	static
	{   
		// Runs once when this class is initialized, before any subclass instance can be created.
		checkMVizXLMLP();
	}
	
	//*****************************************************************
	// Public methods
	//*****************************************************************

	public void getMatrix(SoGetMatrixAction action) 
	{
		doAction(action);
	}

	public void distribute(SoDistributeAction action) 
	{
		doAction(action);
	}

	public void getBoundingBox(SoGetBoundingBoxAction action) 
	{
		doAction(action);
	}

	/**
	 * Rendering has no extra step of its own; it applies the same state change as every other
	 * action.
	 */
	public void GLRender(SoGLRenderAction action)
	{
		doAction(action);
	}

	public void callback(SoCallbackAction action)
	{
		doAction(action);
	}

	public void getPrimitiveCount(SoGetPrimitiveCountAction action) 
	{
		doAction(action);
	}

	public void handleEvent(SoHandleEventAction action)
	{
		doAction(action);
	}

	public void rayPick(SoRayPickAction action) 
	{
		doAction(action);
	}

	public void pick(SoPickAction action) 
	{
		doAction(action);
	}

}
