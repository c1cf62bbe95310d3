package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.meshvizxlm.mapping.elements.MoMaterialElement;

/**
 * Sets in the state the coloring and colors of faces, lines and markers, and the transparency.
 * The defaults are those of MoMaterialElement.getDefault.
 */
public class MoMaterial extends MoActionNode
{
	/** COLOR paints with the color; CONTOURING maps the scalar set through the color mapping. */
	public enum ColoringType { COLOR, CONTOURING }

	/**
	 * Faces, lines and markers all start in CONTOURING, so each color below is used only after its
	 * matching coloring is set to COLOR.
	 */
	public ColoringType coloring = ColoringType.CONTOURING;
	public SbColor color = new SbColor(1.0f, 1.0f, 1.0f);
	public ColoringType lineColoring = ColoringType.CONTOURING;
	public SbColor lineColor = new SbColor(1.0f, 0.0f, 0.0f);
	public ColoringType markerColoring = ColoringType.CONTOURING;
	public SbColor markerColor = new SbColor(0.0f, 1.0f, 0.0f);
	public float transparency = 0.0f;

	@Override
	public void doAction(SoAction action)
	{
		// All seven values are pushed together, each as currently set, with this node passed along
		// with them.
		MoMaterialElement.set(action.getState(), this, coloring, color, lineColoring, lineColor,
				markerColoring, markerColor, transparency);
	}
}
