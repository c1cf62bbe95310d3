package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.nodes.SoBBox;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;

/** 
 *	Specific SoBBox for MeshVizXLM.
 *  <p>
 *  It updates the bounding box value from the bounds provided by a MiTopologyI and a MeXGeometryI.
 *
 */ 
public class MxBBox extends SoBBox {

	public void updateBounds(MiTopologyI topology, MeXGeometryI geometry) {
		if (topology.getNumCells() == 0) {
			mode.setValue(SoBBox.Modes.NO_BOUNDING_BOX);
		} else if (topology.hasDeadCells() == false) {
			mode.setValue(SoBBox.Modes.USER_DEFINED);
			try {
				double[] min = geometry.getMin();
				double[] max = geometry.getMax();
				boundingBox.setValue((float)min[0],	(float)min[1],	(float)min[2],	(float)max[0],	(float)max[1],	(float)max[2]);
			} catch (UnsupportedOperationException exception) {
				mode.setValue(SoBBox.Modes.DISABLE);
			}
		} else {
			mode.setValue(SoBBox.Modes.DISABLE);
		}
	}

}
