/*
 * Extracts an isosurface from a vertex-hexahedron IJK mesh that carries per-cell scalar data,
 * writing into a SliceSurfaceMesh built around an IsoContourCutter. refreshCells rebuilds only
 * when the DataStampedCache reports a changed iso value, data set, topology or filter, and
 * otherwise returns the previous output. emitIsosurfaceCell loads one cell's geometry into the
 * shared CellIterator and hands it to the output's addContour.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public class HexVolumeExtractor2<InputTopology extends MiTopologyIjk,
    InputGeometry extends MiGeometryHexahedronIjk> 
    extends ExtractorDelegate<InputTopology, DoubleValue> {

    private MiVolumeMeshVertexHexahedronIjk<InputTopology, InputGeometry> volumeMesh;
    
    private CellIterator cellCursor;
    
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell,
    MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> refreshCells(
        double isoValue, MiScalardSetIjk dataSet, MiCellFilterIjk cellFilter) {
        // Only per-cell data is accepted; every other binding throws.
        if(dataSet.getBinding() == DataBinding.PER_CELL) {
            if(extractionCache.needsUpdate(isoValue, dataSet)
                || extractionCache.isTopologyOrFilterChanged(cellFilter)) {
                // beginUpdate and endUpdate are called with the same flags and bracket the whole
                // rebuild.
                beginUpdate(true, true, false);
                // The storage layout is set on the class rather than on cellCursor, so it applies
                // to every CellIterator.
                CellIterator.setStorageLayout(
                    volumeMesh.getGeometry().getCellStorageLayout());
                CellDataView dataSet2 = new CellDataView(dataSet,
                    volumeMesh.getTopology());
                extractIsosurface(isoValue, dataSet2, cellFilter);
                // The cache is updated only after extraction finishes, so if extraction throws,
                // the next call rebuilds again.
                extractionCache.update(isoValue, dataSet, cellFilter);
                endUpdate(true, true, false);
            }
            return output;
        }
        throw new UnsupportedOperationException(ErrorText.decode(""));
    }

    @Override
    public StorageLayoutIJK getStorageLayout() {
        return volumeMesh.getGeometry().getStorageLayout();
    }

    public HexVolumeExtractor2(MiVolumeMeshVertexHexahedronIjk<
        InputTopology, InputGeometry> volumeMesh) {
        super(volumeMesh);
        output = new SliceSurfaceMesh<>(new IsoContourCutter());
        extractionCache = new DataStampedCache(volumeMesh.getTopology(), volumeMesh.getGeometry());
        this.volumeMesh = volumeMesh;
        cellCursor = new CellIterator();
    }

    @Override
    public void emitIsosurfaceCell(int[] startIndex, int[] cornerIndex,
        double[] accumulator, double isoValue) {
        cellCursor.loadCell(volumeMesh.getGeometry(), startIndex);
        // The linear cell index is i + j * numCellsI + k * cellsPerLayer; with numCellsI 4 and
        // cellsPerLayer 12, cell (1, 2, 3) gives 1 + 8 + 36 = 45.
        cellCursor.setCellIndex(startIndex[0] + startIndex[1] * numCellsI + startIndex[2] * cellsPerLayer);
        output.addContour(cornerIndex, cellCursor, accumulator, isoValue);
    }

}
