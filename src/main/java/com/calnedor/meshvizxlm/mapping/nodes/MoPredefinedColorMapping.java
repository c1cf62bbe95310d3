package com.calnedor.meshvizxlm.mapping.nodes;

/**
 * Color mapping node that uses one of the color mappings of MbPredefinedColorMapping.
 */
public class MoPredefinedColorMapping extends MoColorMapping
{
	public enum PredefColorMapping { GREY, INTENSITY, TEMPERATURE, PHYSICS, STANDARD, GLOW, BLUE_RED, SEISMIC, BLUE_WHITE_RED }

	/**
	 * Replaces the current mapping with the predefined one and calls touch, so the node is marked
	 * as modified.
	 */
	public void setPredefColorMapping(PredefColorMapping predefColorMapping)
	{
		colorMapping = MbPredefinedColorMapping.createPredefinedMap().get(predefColorMapping);
		touch();
	}
}
