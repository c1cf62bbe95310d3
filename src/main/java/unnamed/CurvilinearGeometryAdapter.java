/*
 * Exposes IJ geometry as a flat list of points. The wrapped OffsetGeometry is built from the cell
 * counts, and the node count is (I+1)*(J+1).
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;

//geometry wrapper which linearizes ij points into unstructured list of x y z coords

public class CurvilinearGeometryAdapter extends OffsetGeometry3
{
    private MiTopologyIj topology;

    public CurvilinearGeometryAdapter(MiGeometryIj cellGeometry, MiTopologyIj cellTopology)
    {
        // The 1L terms make the node count long arithmetic; e.g. 3 by 2 cells give 4*3 = 12 nodes.
        super(new OffsetGeometry(cellGeometry,cellTopology.getNumCellsI(),
                                             cellTopology.getNumCellsJ()),
                                (cellTopology.getNumCellsI()+1L)*(cellTopology.getNumCellsJ()+1L)); //node count
        topology = cellTopology;
    }

    @Override
    public void setSize(long count)
    {
        super.setSize(count);
        OffsetGeometry offsetInput = (OffsetGeometry)geometry;
        offsetInput.setNodeOffset(topology.getNumCellsI());
    }
}
