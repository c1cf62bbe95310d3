package unnamed;

import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometry;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIjk;

public class IndexedGeometry extends GeometryAdapter implements MiGeometryIjk {

    private GridIndexMapper indexer;
    
    private int[] indexBuffer;
    
    private MiGeometryIjk geometry2;
    
    @Override
    public String getNodeName(long nodeIndex) {
        indexer.toIndices(nodeIndex, indexBuffer);
        return geometry2.getNodeName(
            indexBuffer[0], indexBuffer[1], indexBuffer[2]);
    }

    /**
     * Builds an indexed IJK geometry from any geometry.
     * @param delegate source geometry accessor
     * @param sizeI geometry dimension I
     * @param sizeJ geometry dimension J
     * @param sizeK geometry dimension K
     */
    public IndexedGeometry(MiGeometry delegate, int sizeI, int sizeJ, int sizeK) {
        super(delegate);
        indexer = new GridIndexMapper(sizeI, sizeJ, false);
        geometry2 = null;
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
        geometry2 = delegate;
        indexBuffer = new int[3];
    }

    @Override
    public double[] getCoord(long nodeIndex) {
        indexer.toIndices(nodeIndex, indexBuffer);
        return geometry2.getCoord(indexBuffer[0], indexBuffer[1], indexBuffer[2]);
    }

    @Override
    public StorageLayoutIJK getStorageLayout() {
        return geometry2.getStorageLayout();
    }

    @Override
    public double[] getCoord(int sectionIndex, int rowIndex, int colIndex) {
        return geometry2.getCoord(sectionIndex, rowIndex, colIndex);
    }

    @Override
    public String getNodeName(int sectionIndex, int rowIndex, int colIndex) {
        return geometry2.getNodeName(sectionIndex, rowIndex, colIndex);
    }

    public void setExtent(int sizeI, int sizeJ, int sizeK) {
        indexer.setDimensions(sizeI, sizeJ);
    }

}
