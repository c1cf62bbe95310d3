package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoAccumulatedElement;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;

import java.util.ArrayList;
import java.util.List;

public class MoVec3SetElementI extends SoAccumulatedElement 
{
	
	/**
	 * Private, so entries change only through add() and push().
	 */
	private List<MiVec3dSetI> vec3Sets = new ArrayList<MiVec3dSetI>();
	
	public static void add(SoState state, SoNode node,MiVec3dSetI vec3Set)
	{
		MoVec3SetElementI ele = SoAccumulatedElement.getElement(state, MoVec3SetElementI.class, node);
		if(ele != null) {
			ele.vec3Sets.add(vec3Set);
		}
	}
	
	/**
	 * Out-of-range indices and an absent element both yield null rather than an exception.
	 */
	public static MiVec3dSetI get(SoState state,int i) 
	{
		MoVec3SetElementI ele = SoElement.getConstElement(state, MoVec3SetElementI.class);
		if(ele == null) return null;
		if(i >= 0 && i < ele.vec3Sets.size()) {
			return ele.vec3Sets.get(i);
		}
		return null;
	}
	
	public static int getNum(SoState state)
	{
		// Zero when the state has no such element, so callers can loop up to this count without
		// checking.
		MoVec3SetElementI ele = SoElement.getConstElement(state, MoVec3SetElementI.class);
		if(ele != null) {
			return ele.vec3Sets.size();
		}
		return 0;
	}
	
	public void push(final SoState state)
	{
		super.push(state);
		
		MoVec3SetElementI ele = (MoVec3SetElementI) getNextInStack();
		
		// The new level inherits every set from below; sets added here come after them.
		vec3Sets.clear();
		for(MiVec3dSetI vec3Set : ele.vec3Sets) {
			vec3Sets.add(vec3Set);
		}
	}

}
