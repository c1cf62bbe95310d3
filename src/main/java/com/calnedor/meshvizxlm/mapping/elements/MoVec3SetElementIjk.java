/*
 * Accumulates Ijk vec3 sets across the traversal state, one ordered list per stack level. add()
 * appends to the element fetched for a node, get() and getNum() query the current element, and
 * push() carries every set from the level below into the new level before any new one is added.
 */
package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoAccumulatedElement;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;

import java.util.ArrayList;
import java.util.List;

public class MoVec3SetElementIjk extends SoAccumulatedElement 
{
	
	/**
	 * Private; add() and push() are the only writers.
	 */
	private List<MiVec3dSetIjk> vec3Sets = new ArrayList<MiVec3dSetIjk>();
	
	public static void add(SoState state, SoNode node,MiVec3dSetIjk vec3Set)
	{
		MoVec3SetElementIjk ele = SoAccumulatedElement.getElement(state, MoVec3SetElementIjk.class, node);
		if(ele != null) {
			ele.vec3Sets.add(vec3Set);
		}
	}
	
	/**
	 * Any index outside 0 to size-1, or a state without this element, gives null.
	 */
	public static MiVec3dSetIjk get(SoState state,int i) 
	{
		MoVec3SetElementIjk ele = SoElement.getConstElement(state, MoVec3SetElementIjk.class);
		if(ele == null) return null;
		if(i >= 0 && i < ele.vec3Sets.size()) {
			return ele.vec3Sets.get(i);
		}
		return null;
	}
	
	public static int getNum(SoState state)
	{
		// A state without this element counts as holding no sets.
		MoVec3SetElementIjk ele = SoElement.getConstElement(state, MoVec3SetElementIjk.class);
		if(ele != null) {
			return ele.vec3Sets.size();
		}
		return 0;
	}
	
	public void push(SoState state)
	{
		super.push(state);
		
		MoVec3SetElementIjk ele = (MoVec3SetElementIjk) getNextInStack();
		
		// The copy keeps the lower level's order, so inherited sets keep their indices and later
		// additions follow them.
		vec3Sets.clear();
		for(MiVec3dSetIjk vec3Set : ele.vec3Sets) {
			vec3Sets.add(vec3Set);
		}
	}

}
