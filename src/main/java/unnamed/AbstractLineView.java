/*
 * Base class for views that extract a line mesh from an i,j mesh and map input data sets onto it.
 * Subclasses implement extractLines; the data methods wrap their input in an adapter, ask lineMesh
 * for the matching output set and refill it only when the stored stamps differ. Per-cell i,j
 * scalars and vectors are first wrapped using the topology's cell counts and then take the same
 * path.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshIj;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

/**
 * Abstract base for extracting line meshes from meshes with i,j topologies.
 */
public abstract class AbstractLineView<InputTopology extends MiTopologyIj> 
        extends SubRangeCollector<InputTopology>
{
    /**
     * Output mesh returned by getLineMesh and dereferenced by both data mapping methods, so it
     * must hold a mesh before either of them runs.
     */
    public LineMesh lineMesh;
    
    /**
     * Stamp record that onRangesChanged resets whenever the collected sub-ranges change.
     */
    public StampTracker stampTracker;
    
    public AbstractLineView(MiMeshIj<InputTopology> inputMesh) {
        super(inputMesh);
        
        stampTracker = new StampTracker();
    }
    
    /**
     * Extracts a line mesh using the given cell filter.
     */
    public abstract MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, 
            MeXGeometryI> 
    extractLines(MiCellFilterIj filter);

    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI>
    getLineMesh() {
        return lineMesh;
    }
    
    /**
     * Maps the data set onto the line mesh.
     */
    public MeXScalardSetI toLineScalars(MiScalardSetI data) {
        BoxedScalarSetAdapter dataBoxed = new BoxedScalarSetAdapter(data);
        // Output set for this input and binding; syncData casts it to CachedDataSet to record its
        // stamps.
        DoubleScalarSet surfData = lineMesh.scalarSetFor(data, data.getBinding());
        syncData(dataBoxed, surfData);
        return surfData;
    }
    
    public MeXScalardSetI wrapCellScalars(MiScalardSetIj data) {
        MeXScalardSetI surfData;
        if (data.getBinding() == DataBinding.PER_CELL) {
            // The i and j cell counts let the wrapper present the two-index set as a plain indexed
            // set that toLineScalars can read.
            long sizeI = mesh.getTopology().getNumCellsI();
            long sizeJ = mesh.getTopology().getNumCellsJ();
            IndexedScalarSet wrappedData = new IndexedScalarSet(data, sizeI, sizeJ);
            surfData = toLineScalars(wrappedData);
        } else {
            // Any binding other than per-cell is rejected with an exception; wrapCellVectors keeps
            // the same rule.
            throw new UnsupportedOperationException(CoordinateCollector.decodeString(""));
        }
        return surfData;
    }
    /**
     * Wraps per-cell vectors as an i-indexed set and maps them onto the line mesh.
     */
    public MeXVec3dSetI wrapCellVectors(MiVec3dSetIj data) {
        MeXVec3dSetI surfData;
        if (data.getBinding() == DataBinding.PER_CELL) {
            long sizeI = mesh.getTopology().getNumCellsI();
            long sizeJ = mesh.getTopology().getNumCellsJ();
            PerCellVec3Set wrappedData = new PerCellVec3Set(data, sizeI, sizeJ);
            surfData = toLineVectors(wrappedData);
        } else {
            throw new UnsupportedOperationException(StorageFactory.unscramble(""));
        }
        return surfData;
    }

    public MeXVec3dSetI toLineVectors(MiVec3dSetI data) {
        Vec3dSetCoordinates dataVec = new Vec3dSetCoordinates(data);
        DoubleVec3Set surfData = lineMesh.vectorSetFor(data, data.getBinding());
        syncData(dataVec, surfData);
        return surfData;
    }
    
    @Override
    public void onRangesChanged() {
        stampTracker.reset();
    }

    private <DataT,DataSet extends MiDataSetI> void 
    syncData(DataSetAdapter<DataT, DataSet> inputData, SizedDataSet<DataT> surfData) 
    {
        // A change in either the line topology stamp or the input data stamp forces a fresh
        // extraction; when both match the existing output is kept as is.
        if (!surfData.matchesRange(lineMesh.getTopology().getTimeStamp(), inputData.getTimeStamp()))
        {
            beginUpdate(false, false, true);
            lineMesh.extractData(inputData, surfData);
            ((CachedDataSet) surfData).setRange(lineMesh.getTopology().getTimeStamp(), inputData.getTimeStamp());
            endUpdate(false, false, true);
        }
    }
}
