/*
 * Adds normal and area to an existing surface cell by delegation: the polygon extract helpers
 * compute both on the wrapped cell.
 */
package unnamed;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.extractors.cell.MxPolygonCellExtract;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;

public class QuadCellWrapper extends DelegatingCell implements MeXSurfaceCell
{
    public QuadCellWrapper()
    {
        // Wraps no cell, so a delegate must be in place before getNormal or getArea is called.
        super(null);
    }
    
    public QuadCellWrapper(MiSurfaceCell another)
    {
        super(another);
    }

    @Override
    public SbVec3d getNormal(MiGeometryI geometry)
    {
        // The cast requires the delegate to be a MiSurfaceCell; any other cell type throws
        // ClassCastException.
        return MxPolygonCellExtract.getNormal(geometry, (MiSurfaceCell)delegate);
    }

    @Override
    public double getArea(MiGeometryI geometry)
    {
        return MxPolygonCellExtract.getArea(geometry, (MiSurfaceCell)delegate);
    }
}
