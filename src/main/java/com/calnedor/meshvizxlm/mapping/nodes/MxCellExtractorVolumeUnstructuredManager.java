package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractUnstructured;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;

/**
 * MxCellExtractorVolumeUnstructuredManager Class.
 *
 * <p>
 * MxCellExtractorVolumeUnstructuredManager is specialized for instanciating a <i>cell extractor</i>
 * for the given volume mesh type, and obtain the associated surface mesh.
 * <p>
 * The present manager is dedicated to:
 * <ul>
 * <li>MiVolumeMesh***Unstructured** mesh type.
 * </ul>
 *
 * @see MxCellExtractorUnstructuredManager
 */
public class MxCellExtractorVolumeUnstructuredManager<
	CellT extends MiVolumeCell, 
	TopologyT extends MiVolumeTopologyExplicitI<CellT>, 
	GeometryT extends MiGeometryI> 
	extends MxCellExtractorUnstructuredManager<CellT, TopologyT, GeometryT> 
{
    /**
     * Constructor
     * @param mesh - The mesh to handle.
     */
    public MxCellExtractorVolumeUnstructuredManager(MiMesh mesh)
    {
    	super(mesh);
    	MiVolumeMeshUnstructured volumeMesh = (MiVolumeMeshUnstructured)mesh;
    	this.extractor = MiCellExtractUnstructured.getNewInstance(volumeMesh);
    }
}
