package unnamed;

import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometry;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIjk;

public class IndexedGeometry extends GeometryAdapter implements MiGeometryIjk {

    private GridIndexMapper indexer;
    
    private int[] indexBuffer;
    
    private MiGeometryIjk ijkGeometry;
    
    private MiGeometry plainGeometry;
    
    @Override
    public String getNodeName(long nodeIndex) {
        if (ijkGeometry == null)
            return ((MiGeometryI) plainGeometry).getNodeName(nodeIndex);
        indexer.toIndices(nodeIndex, indexBuffer);
        return ijkGeometry.getNodeName(
            indexBuffer[0], indexBuffer[1], indexBuffer[2]);
    }

    /**
     * Builds an indexed IJK geometry from any geometry, whose nodes are then read by linear index.
     * @param delegate source geometry accessor
     * @param sizeI geometry dimension I
     * @param sizeJ geometry dimension J
     * @param sizeK geometry dimension K
     */
    public IndexedGeometry(MiGeometry delegate, int sizeI, int sizeJ, int sizeK) {
        super(delegate);
        indexer = new GridIndexMapper(sizeI, sizeJ, false);
        ijkGeometry = null;
        plainGeometry = delegate;
        indexBuffer = new int[3];
    }

    /**
     * Builds an indexed IJK geometry from an existing IJK geometry.
     * @param delegate source geometry accessor
     * @param sizeI geometry dimension I
     * @param sizeJ geometry dimension J
     * @param sizeK geometry dimension K
     */
    public IndexedGeometry(MiGeometryIjk delegate, int sizeI, int sizeJ, int sizeK) {
        super(delegate);
        indexer = new GridIndexMapper(sizeI, sizeJ, false);
        ijkGeometry = delegate;
        indexBuffer = new int[3];
    }

    @Override
    public double[] getCoord(long nodeIndex) {
        if (ijkGeometry == null)
            return ((MiGeometryI) plainGeometry).getCoord(nodeIndex);
        indexer.toIndices(nodeIndex, indexBuffer);
        return ijkGeometry.getCoord(indexBuffer[0], indexBuffer[1], indexBuffer[2]);
    }

    @Override
    public StorageLayoutIJK getStorageLayout() {
        return ijkGeometry.getStorageLayout();
    }

    @Override
    public double[] getCoord(int sectionIndex, int rowIndex, int colIndex) {
        return ijkGeometry.getCoord(sectionIndex, rowIndex, colIndex);
    }

    @Override
    public String getNodeName(int sectionIndex, int rowIndex, int colIndex) {
        return ijkGeometry.getNodeName(sectionIndex, rowIndex, colIndex);
    }

    public void setExtent(int sizeI, int sizeJ, int sizeK) {
        indexer.setDimensions(sizeI, sizeJ);
    }

}
