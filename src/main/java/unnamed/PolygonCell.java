/*
 * Surface cell that holds an arbitrary-length array of node ids plus the id of the cell it came
 * from, for example one facet of a volume cell. Area, normal, containment and relative size are
 * computed by the library's MxPolygonCellExtract, given the geometry and this cell. Relative size
 * therefore replaces the base default of 1 with the longest edge length. The node array is held by
 * reference and can be swapped later through setNodeIds.
 */
package unnamed;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.extractors.cell.MxPolygonCellExtract;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;

public class PolygonCell extends AbstractCell implements MeXSurfaceCell {

    private long cellId;

    /**
     * The first constructor and setNodeIds store the given array without copying, so later changes
     * to that array show up in this cell.
     */
    public long[] nodeIds;

    public PolygonCell( long[] polygonIds, long originIndex )
    {
        this.nodeIds = polygonIds;
        this.cellId = originIndex;
    }

    /**
     * Alternate constructor from a volume cell, taking the nodes of the facet with a given index.
     *
     * @param cell
     * @param facetIndex
     */
    public PolygonCell( MiVolumeCell cell, int facetIndex, long parentId )
    {
        // null is passed as the output array, and the array returned by the volume cell becomes
        // nodeIds.
        nodeIds = cell.getNodesIndexOfFacet( facetIndex, null );
        cellId = parentId;
    }

    @Override
    public long getNodeIndex( int index )
    {
        // There is no range check, so index must lie in [0, getNumNodes()).
        return nodeIds[index];
    }

    public long getCellId()
    {
        return cellId;
    }

    @Override
    public String toString()
    {
        StringBuffer result = new StringBuffer();
        result.append( MeshCellBuilder.decode("") );
        // The loop stops one short so that the last id is appended without a trailing separator.
        // With an empty array, the last-element access below throws
        // ArrayIndexOutOfBoundsException.
        for( int nodeIndex = 0; nodeIndex < ( nodeIds.length - 1 ); nodeIndex++ )
        {
            result.append( nodeIds[nodeIndex] );
            result.append( MeshCellBuilder.decode("") );
        }
        result.append( nodeIds[nodeIds.length - 1] );
        result.append( MeshCellBuilder.decode("") );

        return result.toString();
    }

    @Override
    public int getNumNodes()
    {
        return nodeIds.length;
    }

    @Override
    public double getArea( MiGeometryI geometry )
    {
        return MxPolygonCellExtract.getArea( geometry, this );
    }

    @Override
    public SbVec3d getNormal( MiGeometryI geometry )
    {

        return MxPolygonCellExtract.getNormal( geometry, this );
    }

    public int getNumFacets()
    {
        // A polygon counts as its own single facet.
        return 1;
    }

    @Override
    public double getRelativeSize( MiGeometryI geometry )
    {
        // Larger polygons report larger sizes, unlike the constant 1 of AbstractCell.
        return MxPolygonCellExtract.getLongestEdgeLength( geometry, this );
    }

    @Override
    public boolean isPointInsideCell( MiGeometryI geometry, double[] point, double[] bounds )
    {
        return MxPolygonCellExtract.isPointInsideCell( geometry, this, point, bounds );
    }

    public void setNodeIds( long[] nodeIds )
    {
        this.nodeIds = nodeIds;
    }
}// class

//EOF
