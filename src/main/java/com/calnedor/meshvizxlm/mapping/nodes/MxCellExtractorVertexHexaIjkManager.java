/*
 * Builds cell labels for a vertex-hexahedron IJK volume mesh from the IJK cell extractor's current
 * extract. The constructor creates that extractor from the mesh and stores it in the inherited
 * ijkExtractor field. getDisplayNames walks the extracted surface cells and maps each one back to
 * its input cell id. It then converts that id to i, j, k and labels the input cell at its
 * centroid.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;
import java.util.List;

import unnamed.CellIterator;
import unnamed.GridIndexMapper;

public class MxCellExtractorVertexHexaIjkManager<
	T extends MiTopologyIjk, 
	G extends MiGeometryHexahedronIjk>
	extends MxCellExtractorIjkManager {

	public MxCellExtractorVertexHexaIjkManager(MiVolumeMeshVertexHexahedronIjk<T, G> mesh) {
		volumeMesh = mesh;
		this.ijkExtractor = MiCellExtractIjk.getNewInstance(volumeMesh);
	}

    /**
     * Neither state nor extractFromSelectedCells is read, so labels follow the current extract.
     * The list is empty when no extract exists yet.
     */
    @Override
    public List<DisplayName> getDisplayNames(SoState state, boolean extractFromSelectedCells)
    {
        MeXSurfaceMeshUnstructured<
        	MeXSurfaceCell, 
        	MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, 
        	MeXGeometryI> extracted = getMeshExtract();
        
        List<DisplayName>  names = new ArrayList<DisplayName>();
        
        if(extracted != null)
        {
            MiTopologyIjk topology = volumeMesh.getTopology();
            MiGeometryHexahedronIjk geometry = volumeMesh.getGeometry();
            GridIndexMapper cellIndexer = new GridIndexMapper(
            		topology.getNumCellsI(), topology.getNumCellsJ());
            MeXTopologyI meshTopology = (MeXTopologyI) extracted.getTopology();
            long numInputCells;
            numInputCells = meshTopology.getNumCells();
            CellIterator cellCenter = new CellIterator();
            int[] ijk = new int[3];
            long cellIdP = -1;
            for(int cell = 0; cell < numInputCells; cell++)
            {
            	long cellId = meshTopology.getInputCellIdI(cell);
            	// Consecutive extracted cells that come from the same input cell produce one
            	// label. Only the previous cell is compared, so repeats that are not adjacent each
            	// get their own label.
            	if ( cellIdP == cellId )
            		continue;
            	cellIndexer.toIndices(cellId, ijk);
            	cellCenter.loadCell(geometry, ijk[0],ijk[1],ijk[2]);
            	// The label name comes from the input topology at i, j, k, not from the extracted
            	// mesh.
            	names.add(new DisplayName(topology.getCellName(ijk[0],ijk[1],ijk[2]),cellCenter.centroid()));
            	cellIdP = cellId;
            }
        }
        
        return names;
    }

    /**
     * Exploded node labels are not built for this mesh type, so this always returns an empty list.
     */
    @Override
	public List<DisplayName> getDisplayNamesFiltered(SoState state,
    		boolean selectedOnly, float size, boolean sizeIsRatio, double range)
    {
		return new ArrayList<DisplayName>();
    }

	private MiVolumeMeshVertexHexahedronIjk<T, G> volumeMesh;
}
