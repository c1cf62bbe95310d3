package com.calnedor.meshvizxlm.extractors.cell;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;

import unnamed.HexExtractor;

/**
 * A class for extracting cells from an hexahedron I-J-K volume mesh.
 */
public abstract class MiCellExtractHexahedronIjk extends MiCellExtractIjk
{
/**
 * Create a MiCellExtractHexahedronIjk
 * @param <T> an hexahedron topology type
 * @param <G> a geometry type 
 * @param mesh the volume mesh
 * @return a MiCellExtractHexahedronIjk for the volume mesh
 */
	static public <T extends MiHexahedronTopologyExplicitIjk,G extends MiGeometryI> 
		MiCellExtractHexahedronIjk getNewInstance(MiVolumeMeshHexahedronIjk<T,G> mesh)
	{
		// Each call builds a new HexExtractor on the given mesh. This static method hides, and
		// does not override, MiCellExtractIjk.getNewInstance. The class named in the call and the
		// argument's static type decide which one runs.
		return new HexExtractor<T,G>(mesh); 
	}
	
	/**
	 * Extract a data set from a data set of an hexahedron volume mesh
	 * @param data input data set
	 * @return an extracted data set
	 */
	abstract public MeXVec3dSetI extractVec3Set(MiVec3dSetI data);
	
	/**
	 * Extract a data set from a data set of an hexahedron volume mesh
	 * @param data input data set
	 * @return an extracted data set
	 */
	abstract public MeXScalardSetI extractScalarSet(MiScalardSetI data);

}
