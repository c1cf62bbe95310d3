/*
 * Extracts an isosurface at a given scalar value from an ijk hexahedron mesh, rebuilding only what
 * extractionCache reports as changed. Plain indexed scalars are read directly, while ijk scalar
 * sets are first converted by NodeScalarAverager and the result is kept until the topology, filter
 * or data change. The inherited isosurface walk calls emitIsosurfaceCell for each cell it
 * contours, which adds the contour to the single output mesh. Per-node data sets can then be
 * mapped onto that surface.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public class HexSurfaceExtractor<InputTopology extends MiHexahedronTopologyExplicitIjk, 
        InputGeometry extends MiGeometryI> 
    extends ExtractorDelegate<InputTopology, MutableDouble>
{
    /**
     * Converted ijk scalars reused across calls; null until the first ijk extraction.
     */
    private MiScalardSetI cachedScalars;
    
    private HexahedronCell2 cellCoords;
        
    private MiVolumeMeshHexahedronIjk<InputTopology, InputGeometry> hexMesh;
    
    public HexSurfaceExtractor(MiVolumeMeshHexahedronIjk<InputTopology, InputGeometry> meshIn) {
        
        super(meshIn);
        output = new SliceSurfaceMesh<MutableDouble>(new ScalarIsoCutter(meshIn.getGeometry()));
        // Decides between full rebuild, geometry-only update and no work; extractInternal updates
        // it after each rebuild.
        extractionCache = new DataStampedCache(meshIn.getTopology(), meshIn.getGeometry());
        hexMesh = meshIn;
        cellCoords = new HexahedronCell2();
        cachedScalars = null;
    }

    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, 
            MeXGeometryI> extract(double scalarVal, MiScalardSetI scalars, MiCellFilterIjk filter) 
    {
        // The input set serves both as the stamp source and as the values read.
        return extractInternal(scalarVal, scalars, scalars, filter);
    }
    
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, 
        MeXGeometryI> extract(double scalarVal, MiScalardSetIjk scalars, MiCellFilterIjk filter) 
    {
        // The stamps still check the original ijk set, while extraction reads the converted one.
        if (extractionCache.isTopologyOrFilterChanged(filter) || extractionCache.isStale(scalars)) {
            cachedScalars = NodeScalarAverager.averageToNodes(hexMesh, scalars);
        }
        return extractInternal(scalarVal, scalars, cachedScalars, filter);
    }

    private MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, 
            MeXGeometryI> extractInternal(double scalarVal, MiDataSet original, 
            MiScalardSetI cacheTarget, MiCellFilterIjk filter) {
        
        // Iso value, data, topology or filter changes rebuild the contour; a geometry-only change
        // just finishes geometry on the existing output; with nothing changed the previous output
        // is returned untouched.
        if (extractionCache.needsUpdate(scalarVal, original) || extractionCache.isTopologyOrFilterChanged(filter)) {
            beginUpdate(true, true, false);
            HexScalarReader reader = new HexScalarReader(hexMesh.getTopology(), cacheTarget);
            extractIsosurface(scalarVal, reader, filter);
            extractionCache.update(scalarVal, original, filter);
            endUpdate(true, true, false);
        }
        else if (extractionCache.isGeometryChanged()) {
            beginUpdate(true, false, false);
            output.finishGeometry();
            extractionCache.update(scalarVal, original, filter);
            endUpdate(true, false, false);
        }
        return output;
    }
    
    @Override
    public void emitIsosurfaceCell(int[] ijk, int[] cellNodes, double[] nodeScalars, double isoValue) {

        cellCoords.loadCell(hexMesh.getTopology(), ijk);
        // Flat index i + j*numCellsI + k*cellsPerLayer; e.g. numCellsI = 4, cellsPerLayer = 12,
        // cell (2,1,1) gives 2 + 4 + 12 = 18.
        cellCoords.setCellIndex(ijk[0] + ijk[1] * numCellsI + ijk[2] * cellsPerLayer);
        output.addContour(cellNodes, cellCoords, nodeScalars, isoValue);
    }

    public MeXScalardSetI toSurfaceScalars(MiScalardSetI data) {
        MeXScalardSetI out;
        // Only per-node data maps onto the surface; any other binding throws
        // UnsupportedOperationException.
        if (data.getBinding() == DataBinding.PER_NODE) {
            out = extractScalars(data);
        } else {
            throw new UnsupportedOperationException(CellIndexMap.xorText(""));
        }
        return out;
    }
    
    public MeXVec3dSetI toSurfaceVectors(MiVec3dSetI data) {
        MeXVec3dSetI out;
        if (data.getBinding() == DataBinding.PER_NODE) {
            out = extractVectors(data);
        } else {
            throw new UnsupportedOperationException(DataSetRegistry.decodeText(""));
        }
        return out;
    }

    @Override
    public StorageLayoutIJK getStorageLayout() {
        return hexMesh.getTopology().getStorageLayout();
    }
}
