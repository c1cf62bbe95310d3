/*
 * Locates the volume cell that contains a point by delegating to a CellPointLocator. The found id
 * is stored in the probe base, where -1 means no cell.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;

public class VolumeCellLocator<Cell extends MiVolumeCell,Topology extends MiVolumeTopologyExplicitI<Cell>,Geometry extends MiGeometryI>
        extends CellPointProbe<Cell,Topology,Geometry>
{
    private CellPointLocator<Cell,Topology,Geometry> locator;

    @Override
    public MiCell getCell2()
    {
        long id = getCellId();
        // No cell was found, so there is none to return.
        if(id == -1l)
            return null;
        return mesh.getTopology().getCell(id);
    }

    public VolumeCellLocator(MiVolumeMeshUnstructured<Cell,Topology,Geometry> trimesh)
    {
        super(trimesh);
        locator = new CellPointLocator<Cell,Topology,Geometry>(trimesh);
    }

    @Override
    public boolean setLocation(double[] coords, MiCellFilterI cellFilter)
    {
        long[] ids     = new long[1];
        // The locator may return a new coordinate buffer, so the result replaces the stored one.
        // The cell id comes back through the one-element array.
        super.cellCoordBuffer = locator.locatePoint(coords, super.cellCoordBuffer,cellFilter, ids);

        setCellId(ids[0]);
        // True only when a cell passing the filter contains the point.
        return ids[0] != -1l;
    }

    @Override
    public String toString()
    {
        return locator.toString();
    }
}
