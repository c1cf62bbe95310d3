/*
 * Accumulates Ijk scalar sets in the traversal state, one ordered list per stack level. Nodes call
 * add() to append a set, and consumers read with getNum() and get(). Because push() copies the
 * level below, a deeper level sees every inherited set at the same indices, followed by the ones
 * it adds itself.
 */
package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoAccumulatedElement;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;

import java.util.ArrayList;
import java.util.List;

public class MoScalarSetElementIjk extends SoAccumulatedElement 
{
	
	/**
	 * Public, unlike the vec3 elements' lists, so it can also be changed without going through
	 * add().
	 */
	public List<MiScalardSetIjk> scalarSets = new ArrayList<MiScalardSetIjk>();
	
	public static void add(SoState state, SoNode node,MiScalardSetIjk scalarSet)
	{
		MoScalarSetElementIjk ele = SoAccumulatedElement.getElement(state, MoScalarSetElementIjk.class, node);
		if(ele != null) {
			ele.scalarSets.add(scalarSet);
		}
	}
	
	/**
	 * Gives null for a missing element or any index outside 0 to size-1, for example i = 2 when
	 * two sets are stored.
	 */
	public static MiScalardSetIjk get(SoState state,int i) 
	{
		MoScalarSetElementIjk ele = SoElement.getConstElement(state, MoScalarSetElementIjk.class);
		if(ele == null) return null;
		if(i >= 0 && i < ele.scalarSets.size()) {
			return ele.scalarSets.get(i);
		}
		return null;
	}
	
	public static int getNum(SoState state)
	{
		MoScalarSetElementIjk ele = SoElement.getConstElement(state, MoScalarSetElementIjk.class);
		if(ele != null) {
			return ele.scalarSets.size();
		}
		return 0;
	}
	
	public void push(SoState state)
	{
		super.push(state);
		
		MoScalarSetElementIjk ele = (MoScalarSetElementIjk) getNextInStack();
		
		// Copying after super.push() keeps the inherited order, so indices valid at the outer
		// level still point to the same sets here.
		scalarSets.clear();
		for(MiScalardSetIjk scalarSet : ele.scalarSets) {
			scalarSets.add(scalarSet);
		}
	}

}
