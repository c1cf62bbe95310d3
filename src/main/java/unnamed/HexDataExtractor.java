/*
 * Makes a hexahedron IJK mesh usable through the HexahedronCellExtractor2 contract by passing
 * every overridden call to one HexahedronIjkProbe, built over the source mesh in the constructor.
 * Range calls, extraction calls and the callback all reach that same probe, so any range or
 * callback state it keeps is shared across them.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;

/**
 * Cell extractor for a hexahedron IJK mesh, delegating to a HexahedronIjkProbe.
 */
public class HexDataExtractor<T extends MiHexahedronTopologyExplicitIjk,G extends MiGeometryI>
	extends HexahedronCellExtractor2
{

	/**
	 * Assigned only in the constructor, so one probe serves the whole life of the extractor.
	 */
	private HexahedronIjkProbe<T,G>		delegate;

	@Override
	public void addCellRange(int firstI, int firstJ, int firstK, int lastI, int lastJ, int lastK)
	{
		delegate.addRange(firstI, firstJ, firstK, lastI, lastJ, lastK);
	}


	@Override
	public GeometryStamp extractCells(MiVec3dSetI data, MiCellFilterIjk filter)
	{
		return delegate.extractCells(data, filter);
	}


	/**
	 * IJK vector data goes to the probe's updateCellData, while the MiVec3dSetI overload above
	 * goes to extractCells; each returns the probe's GeometryStamp as it is.
	 */
	@Override
	public GeometryStamp extractVec3Cells(MiVec3dSetIjk data, MiCellFilterIjk filter)
	{
		return delegate.updateCellData(data, filter);
	}


	@Override
	public MiScalardSetI extractScalarData(MiScalardSetIjk data)
	{
		return delegate.createScalarSet(data);
	}


	@Override
	public MiVec3dSetI extractVec3Data(MiVec3dSetIjk data)
	{
		return delegate.createVec3Set(data);
	}


	@Override
	public void clearCellRanges()
	{
		delegate.clearRanges();
	}


	@Override
	public void setExtractorCallback(MiExtractorCallback callback)
	{
		delegate.setExtractorCallback(callback);
	}

	public
	HexDataExtractor (MiVolumeMeshHexahedronIjk<T,G> source)
	{
		delegate = new HexahedronIjkProbe<T,G> (source);
	}
}
