/*
 * Holds an ordered list of Ij vec3 sets in each traversal state level. Nodes append with add(),
 * readers use getNum() and get() on the current element, and push() copies the entries of the
 * level below, so inherited sets keep their indices and new sets are appended after them.
 */
package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoAccumulatedElement;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;

import java.util.ArrayList;
import java.util.List;

public class MoVec3SetElementIj extends SoAccumulatedElement 
{
	
	/**
	 * Private; only add() and push() change it.
	 */
	private List<MiVec3dSetIj> vec3Sets = new ArrayList<MiVec3dSetIj>();
	
	public static void add(SoState state, SoNode node,MiVec3dSetIj vec3Set)
	{
		MoVec3SetElementIj ele = SoAccumulatedElement.getElement(state, MoVec3SetElementIj.class, node);
		if(ele != null) {
			ele.vec3Sets.add(vec3Set);
		}
	}
	
	/**
	 * Null for a missing element, a negative index or one at or past the list size.
	 */
	public static MiVec3dSetIj get(SoState state,int i) 
	{
		MoVec3SetElementIj ele = SoElement.getConstElement(state, MoVec3SetElementIj.class);
		if(ele == null) return null;
		if(i >= 0 && i < ele.vec3Sets.size()) {
			return ele.vec3Sets.get(i);
		}
		return null;
	}
	
	public static int getNum(SoState state)
	{
		// Returns 0 instead of failing when no element is present in the state.
		MoVec3SetElementIj ele = SoElement.getConstElement(state, MoVec3SetElementIj.class);
		if(ele != null) {
			return ele.vec3Sets.size();
		}
		return 0;
	}
	
	public void push(SoState state)
	{
		super.push(state);
		
		MoVec3SetElementIj ele = (MoVec3SetElementIj) getNextInStack();
		
		// Cleared, then refilled in order from the element below, which keeps its indices
		// unchanged at this level.
		vec3Sets.clear();
		for(MiVec3dSetIj vec3Set : ele.vec3Sets) {
			vec3Sets.add(vec3Set);
		}
	}

}
