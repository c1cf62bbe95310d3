package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.streamline.IntegrationDirection;
import com.calnedor.meshvizxlm.extractors.streamline.MiStreamlineExtractIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.List;

public class StreamlineExtractor<Topology extends MiTopologyIjk, Geometry extends MiGeometryHexahedronIjk> extends MiStreamlineExtractIjk {

    /**
     * Fixe le facteur appliqué à la longueur du pas d'intégration.
     *
     * @param factor
     *            le facteur multiplicatif.
     */
    @Override
    public void setIntegrationStepLengthFactor(double factor) {
        extractor.setIntegrationStepLengthFactor(factor);
    }

    /**
     * direction de déplacement sur une ligne de champ.
     *
     * @param direction
     *            the direction to set
     */
    @Override
    public void setIntegrationDirection(IntegrationDirection direction) {
        extractor.setIntegrationDirection(direction);
    }

    /**
     * permet de supprimer les plages de cellules ajoutées préalablement.
     *
     * @see #addCellRange(int, int, int, int, int, int)
     */
    @Override
    public void clearCellRanges() {
        extractor.markAllDirty();
    }

    /**
     * ajout d'une plage de cellules à la topologie.
     *
     * @param iCellMin
     *            l'indice suivant l'axe des I de la plus petite cellule de la plage.
     * @param jCellMin
     *            l'indice suivant l'axe des J de la plus petite cellule de la plage.
     * @param kCellMin
     *            l'indice suivant l'axe des K de la plus petite cellule de la plage.
     * @param iCellMax
     *            l'indice suivant l'axe des I de la plus grande cellule de la plage.
     * @param jCellMax
     *            l'indice suivant l'axe des J de la plus grande cellule de la plage.
     * @param kCellMax
     *            l'indice suivant l'axe des K de la plus grande cellule de la plage.
     */
    @Override
    public void addCellRange(int iCellMin, int jCellMin, int kCellMin, int iCellMax, int jCellMax, int kCellMax) {
        extractor.invalidateRange(iCellMin, jCellMin, kCellMin, iCellMax, jCellMax, kCellMax);
    }

    /**
     * Cet accesseur fixe le nombre de pas successifs maximum que l'intégrateur pourra réaliser.
     *
     * @param iNmax
     *            le nombre de pas maximum pouvant être réalisé.
     */
    @Override
    public void setIntegrationMaxStepNumber(int iNmax) {
        extractor.setIntegrationMaxStepNumber(iNmax);
    }

    /**
     * Cet accesseur fixe à la valeur spécifiée la longueur maximale des lignes de champ extraites avec cet extracteur.
     *
     * @param iMaxPathLength
     *            la nouvelle valeur de la longueur maximale d'une ligne de champ.
     */
    @Override
    public void setMaxLength(double iMaxPathLength) {
        extractor.setMaxLength(iMaxPathLength);
    }

    /**
     * Cet accesseur fixe à la valeur fournie en entrée la durée de vie maximale des lignes de champ.
     *
     * @param iMaxLifeTime
     *            la nouvelle durée de vie de la ligne de champ.
     */
    @Override
    public void setMaxLifeTime(double iMaxLifeTime) {
        extractor.setMaxLifeTime(iMaxLifeTime);
    }

    /**
     * Cet accesseur fixe la vitesse minimum le long de la ligne de champ.
     *
     * @param iLowSpeedThreshold
     *            le seuil de vitesse considéré comme valeur minimum.
     */
    @Override
    public void setMinSpeed(double iLowSpeedThreshold) {
        extractor.setMinSpeed(iLowSpeedThreshold);
    }

    /**
     * cet accesseur permet d'associer un objet de type <code>MiExtractorCallback</code> à l'extracteur courant.
     *
     * @param iCall
     *            l'objet associé à la méthode de rappel.
     */
    @Override
    public void setExtractorCallback(MiExtractorCallback iCall) {
        extractor.setExtractorCallback(iCall);
    }

    public StreamlineExtractor(MiVolumeMeshVertexHexahedronIjk<Topology, Geometry> mesh) {
        this.extractor = new StreamlineCore<Topology, Geometry>(mesh);
    }

    /**
     * Cette méthode extrait sous forme d'une liste une série de lignes de champ à partir des paramètres donnés. Le
     * vecteur est défini à partir d'un <code>MiVec3dSetIjk</code>
     *
     * @param iVectorSet
     *            l'ensemble des vecteurs que l'on veut extraire
     * @param iBoundary
     *            le filtre de cellules
     * @param iSeedPoints
     *            Points à partir desquels les streamlines doivent être générés
     *
     * @see MiStreamlineExtractIjk
     */
    @Override
    public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> extractStreamlines(MiVec3dSetIjk iVectorSet, MiCellFilterIjk iBoundary,
            double[]... iSeedPoints) {
        return extractor.extractVectorLines(iVectorSet, iBoundary, iSeedPoints);
    }


    /**
     * Cette méthode retourne une liste de lignes de champ.
     *
     * @see #extractStreamlines(MiVec3dSetIjk, MiCellFilterIjk, double[]...)
     *
     * @return une liste de lignes de champ
     */
    @Override
    public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> getExtract() {

        return extractor.getLines();
    }

    /**
     * Cette méthode extrait un ensemble d'instances de <code>MeXVec3dSetI</code> pour les lignes de champ.
     *
     * @param iVec
     *            : le champ de vecteurs de départ.
     * @return une liste d'ensemble de vecteurs.
     */
    @Override
    public List<MeXVec3dSetI> extractVec3Set(MiVec3dSetIjk iVec) {
        return extractor.getVectorData(iVec);
    }

    @Override
    public List<MeXScalardSetI> extractScalarSet(MiScalardSetIjk iSca) {
        return extractor.getScalarData(iSca);
    }

    private StreamlineCore<Topology, Geometry> extractor;
}
