/*
 * Turns an unstructured volume mesh into the extracted line-mesh form, leaving all the work to
 * VolumeLineMesh. Each overridden method here only forwards to its superclass with the same
 * arguments. The constructor reads the input mesh's topology once and wraps it in a
 * CellEntryRefresher. The superclass receives that refresher alongside the mesh. Later changes to
 * the input mesh reach this object only through the superclass's refresh and range handling.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

/**
 * A <code>MiVolumeMeshUnstructured</code> converted to a
 * <code>MeXLineMeshUnstructured</code>.
 */
public class ExtractedVolumeMesh<Cell extends MiVolumeCell, Topology extends MiVolumeTopologyExplicitI<Cell>, Geometry extends MiGeometryI>
    extends VolumeLineMesh<Cell, Topology, Geometry>
{

    /**
     * Overridden with the same return type, so callers get exactly the line mesh the superclass
     * built.
     */
    @Override
    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> getLineMesh()
    {
        return super.getLineMesh();
    }

   /**
    *
    * @param retreiver the input volume mesh.
    */
    public ExtractedVolumeMesh( MiVolumeMeshUnstructured<Cell, Topology, Geometry> retreiver )
    {
        // The topology is cast to the raw MiVolumeTopologyExplicitI type before it reaches
        // CellEntryRefresher, so the generic Topology parameter is not carried into it.
        super( retreiver, new CellEntryRefresher( (MiVolumeTopologyExplicitI) retreiver.getTopology() ) );
    }

    @Override
    public void addRange( long beginCellId, long endCellId )
    {
        super.addRange( beginCellId, endCellId );
    }

    @Override
    public MeXScalardSetI getScalarSet( MiScalardSetI parent )
    {
        return super.getScalarSet( parent );
    }

    @Override
    public void refresh()
    {
        super.refresh();
    }

    @Override
    public MeXVec3dSetI getVectorSet( MiVec3dSetI parentSet )
    {
        return super.getVectorSet( parentSet );
    }

}// class

//EOF
