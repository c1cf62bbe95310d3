/*
 * Adapts StreamlineExtractorAdapter to unstructured volume meshes by setting the inherited
 * extractor field, when the object is built, to a VolumeCellAccessor over the source mesh.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;

public class VolumeMeshAdapter<C extends MiVolumeCell,T extends MiVolumeTopologyExplicitI<C>,G extends MiGeometryI>
	extends StreamlineExtractorAdapter<C,T,G>
{
	public VolumeMeshAdapter (MiVolumeMeshUnstructured<C,T,G> source)
	{
		extractor = new VolumeCellAccessor<C,T,G> (source);
	}
}
