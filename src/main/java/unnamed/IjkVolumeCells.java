package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;

/**
 * <code>IjkVolumeCells</code> gives access to the <code>MiVolumeCell</code>
 * of an explicit hexahedron IJK topology.
 */
public class IjkVolumeCells extends VolumeTopology {

    public IjkVolumeCells(final MiHexahedronTopologyExplicitIjk iEhti) {
        super(iEhti);

        this.volumeCellFactory = new VolumeCellTopology(iEhti);

    }


    /**
     * Retourne la cellule du maillage correspondant à l'élément d'indice
     * <code>iCell</code>.
     *
     * @param iCell
     *            l'indice de la cellule demandée.
     * @return la cellule du maillage d'indice <code>iCell</code>.
     */
    @Override
    public MiVolumeCell getCell(final long iCell) {

        final int cellIndices[]=cellIndexer.toIndices(iCell, (int[])null);
        return volumeCellFactory.cellAt(cellIndices[0], cellIndices[1], cellIndices[2]);
    }


    @Override
    public long getEndNodeId() {
        return volumeCellFactory.getEndNodeId();
    }

    private VolumeCellTopology volumeCellFactory;
}
