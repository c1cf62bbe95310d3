/*
 * Keeps, for each level of the traversal state, an ordered list of Ij scalar sets that nodes
 * contribute while the scene is traversed. add() appends to the element fetched for the calling
 * node, while get() and getNum() read the current element by index. push() seeds each new level
 * with the entries of the level below, so sets gathered earlier stay visible and new ones follow
 * them.
 */
package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoAccumulatedElement;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;

import java.util.ArrayList;
import java.util.List;

public class MoScalarSetElementIj extends SoAccumulatedElement 
{
	
	/**
	 * Public, so holders of an element can edit it directly; the index passed to get() is a
	 * position in this list.
	 */
	public List<MiScalardSetIj> scalarSets = new ArrayList<MiScalardSetIj>();
	
	public static void add(SoState state, SoNode node,MiScalardSetIj scalarSet)
	{
		MoScalarSetElementIj ele = SoAccumulatedElement.getElement(state, MoScalarSetElementIj.class, node);
		if(ele != null) {
			ele.scalarSets.add(scalarSet);
		}
	}
	
	/**
	 * Returns null both when the state holds no such element and when i lies outside 0 to size-1.
	 */
	public static MiScalardSetIj get(SoState state,int i) 
	{
		MoScalarSetElementIj ele = SoElement.getConstElement(state, MoScalarSetElementIj.class);
		if(ele == null) return null;
		if(i >= 0 && i < ele.scalarSets.size()) {
			return ele.scalarSets.get(i);
		}
		return null;
	}
	
	public static int getNum(SoState state)
	{
		MoScalarSetElementIj ele = SoElement.getConstElement(state, MoScalarSetElementIj.class);
		if(ele != null) {
			return ele.scalarSets.size();
		}
		return 0;
	}
	
	public void push(SoState state)
	{
		super.push(state);
		
		MoScalarSetElementIj ele = (MoScalarSetElementIj) getNextInStack();
		
		// Clearing first makes the list equal to the level below, whatever this instance held
		// before.
		scalarSets.clear();
		for(MiScalardSetIj scalarSet : ele.scalarSets) {
			scalarSets.add(scalarSet);
		}
	}

}
