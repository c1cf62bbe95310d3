/*
 * Base for the cells in this package, supplying MiCell defaults. Point-in-cell tests are
 * unsupported, the center is computed by the library's MxCellExtract from the cell and geometry,
 * and relative size is fixed at 1.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.cell.MxCellExtract;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

public abstract class AbstractCell implements MiCell {

    @Override
    public boolean isPointInsideCell( MiGeometryI geometry, double[] point, double[] parametricCoords )
    {
        // Subclasses that support point location must override this. Calling the base version
        // always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public double[] getCenter( MiGeometryI geometry )
    {

        return MxCellExtract.getCenter( geometry, this );
    }

    @Override
    public double getRelativeSize( MiGeometryI geometry )
    {
        return 1.;
    }

}// class

//EOF
