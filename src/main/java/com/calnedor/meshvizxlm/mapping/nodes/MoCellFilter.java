/*
 * Scene node that holds one cell filter together with a tag telling which mesh kind it targets: I,
 * Ij or Ijk. The setCellFilter() overload chosen by the argument's static type sets the matching
 * tag, and a null argument falls back to reset(). On each traversal, doAction() writes the current
 * filter and tag into the state's cell filter element.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.elements.MoCellFilterElement;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;

public class MoCellFilter  extends MoActionNode
{

	//*****************************************************************
	// Public members
	//*****************************************************************
	

	public MiCellFilter 		  cellFilter 	   = null;
	/**
	 * Kept in step with cellFilter by the setters and reset(): UNDEFINED exactly when no filter is
	 * held.
	 */
	public MoMeshVizDataMapping.CellFilterType cellFilterType   = MoMeshVizDataMapping.CellFilterType.UNDEFINED_CELL_FILTER;
	
	
	//*****************************************************************
	// Public methods
	//*****************************************************************
	
	
	public void setCellFilter(MiCellFilterI cellFilter)
	{
		// Null clears both filter and tag instead of storing a null filter under a defined type. A
		// bare null literal would match all three overloads, so callers must give it a type.
		if(cellFilter == null) 
			reset();
		else 
		{
			this.cellFilter 	= cellFilter;
			this.cellFilterType = MoMeshVizDataMapping.CellFilterType.CELL_FILTER_I;
			// touch() marks the node modified only after both fields hold their new values.
			touch();
		}
	}
	
	
	public void setCellFilter(MiCellFilterIjk cellFilter)
	{
		if(cellFilter == null) 
			reset();
		else 
		{
			this.cellFilter 	= cellFilter;
			this.cellFilterType = MoMeshVizDataMapping.CellFilterType.CELL_FILTER_IJK;
			touch();
		}
	}
	
	
	public void setCellFilter(MiCellFilterIj cellFilter)
	{
		if(cellFilter == null) 
			reset();
		else 
		{
			this.cellFilter 	= cellFilter;
			this.cellFilterType = MoMeshVizDataMapping.CellFilterType.CELL_FILTER_IJ;
			touch();
		}
	}
	
	
	public MiCellFilter getCellFilter() 
	{
		return cellFilter;
	}

	
	/**
	 * Also used by each setter for null input; it touches the node even if it was already empty.
	 */
	public void reset()
	{
		this.cellFilter 		= null;
		this.cellFilterType 	= MoMeshVizDataMapping.CellFilterType.UNDEFINED_CELL_FILTER;
		touch();
	}
	
	
	//*****************************************************************
	// Overriden methods
	//*****************************************************************

	@Override
	public void doAction(SoAction action)
	{
		// The pair is written on every traversal, including the undefined/null pair after reset().
		MoCellFilterElement.set(action.getState(), this, cellFilterType,cellFilter);
	}
};
