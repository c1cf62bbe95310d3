/*
 * Declares a locate-then-sample contract for point probes on ijk meshes. setLocation or
 * moveLocation searches for a cell, isFound and getCellId report the outcome, and getValue reads
 * scalar or vector data at that location, so a search should come before any read. The static
 * factory builds an IjkPointProbe for vertex hexahedron ijk meshes.
 */
package com.calnedor.meshvizxlm.extractors.pointprobe;

import com.calnedor.meshvizxlm.extractors.MiExtractorIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

import unnamed.IjkPointProbe;

/**
 * Locator for an IjkMesh.
 */
public abstract class MiPointProbeIjk implements MiExtractorIjk {
	

	public abstract boolean setLocation(double[] coord, MiCellFilterIjk cellFilter);

	public abstract boolean moveLocation(double[] delta, int di, int dj, int dk, MiCellFilterIjk cellFilter);

	public abstract boolean isFound();

	public abstract int[] getCellId();

	public abstract double[] getValue(MiVec3dSetIjk data);
	
	public abstract double getValue(MiScalardSetIjk data) ;

	/**
	 * Topology may be any ijk topology, but geometry must be hexahedron ijk.
	 */
	public static <T extends MiTopologyIjk , G extends MiGeometryHexahedronIjk> MiPointProbeIjk getNewInstance(MiVolumeMeshVertexHexahedronIjk<T, G> mesh)
	{
		return new IjkPointProbe<T,G>(mesh);
	}

}
