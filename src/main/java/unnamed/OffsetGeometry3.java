package unnamed;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;

/**
 * Provides a geometry which forwards node names and coordinates to its wrapped geometry,
 * with a size set independently.
 */
public class OffsetGeometry3 extends GeometryBase implements MeXGeometryI {
    public MiGeometryI geometry;
    private long size;

    /**
     * Gets the name of a node.
     */
    @Override
    public String getNodeName(long nodeIndex)
    {
        return geometry.getNodeName(nodeIndex);
    }

    /**
     * Gets the xyz coordinates of a node position.
     *
     * @param nodeIndex Index of the node.
     * @return the position of the node.
     */
    @Override
    public double[] getCoord(long nodeIndex)
    {
        return geometry.getCoord(nodeIndex);
    }

    /**
     * Gets the number of nodes.
     */
    @Override
    public long getSize()
    {
        return size;
    }

    /**
     * Sets the geometry size.
     */
    public void setSize(long size)
    {
        this.size = size;
    }

    /**
     * Creates a geometry wrapping the given one, with the given size.
     */
    public OffsetGeometry3(MiGeometryI wrappedGeometry, long size)
    {
        super(wrappedGeometry);
        this.geometry = wrappedGeometry;
        this.size = size;
    }

    public OffsetGeometry3(MeXGeometryI wrappedGeometry, long size)
    {
        super(wrappedGeometry);
        this.geometry = wrappedGeometry;
        this.size = size;
    }
}
