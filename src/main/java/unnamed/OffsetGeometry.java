package unnamed;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;

/**
 * Geometry decorator that maps linear node indices to IJ indices of the
 * wrapped geometry.
 */
public class OffsetGeometry extends GeometryAdapter implements MiGeometryIj {
	/**
	 * Encapsulate offset management
	 */
	private IdMapping indexMap;
	private MiGeometryIj baseGeometry;
	

	/**
	 * Wrap a geometry.
	 *
	 * @param retained geometry delegate
	 * @param trimmedNodeCount node count passed to the index mapping
	 * @param mapOffset not used
	 */
	public OffsetGeometry(MiGeometryIj retained, long trimmedNodeCount, long mapOffset) {
		super(retained);
		indexMap = new IdMapping(trimmedNodeCount, false);
		this.baseGeometry = retained;
	}
	
	
	@Override
	public double[] getCoord(long trimmedNode, long coordinateDimension) {
		return this.baseGeometry.getCoord(trimmedNode, coordinateDimension);
	}
	@Override
	public String getNodeName(long trimmedNode) {
		return this.baseGeometry.getNodeName(
				indexMap.modulo(trimmedNode),
				this.indexMap.divide(trimmedNode));
	}
	@Override
	public double[] getCoord(long trimmedNode) {
		return this.baseGeometry.getCoord(indexMap.modulo(trimmedNode),
				this.indexMap.divide(trimmedNode));
	}
	@Override
	public String getNodeName(long trimmedNode,
			long coordinateDimension) {
		return this.baseGeometry.getNodeName(trimmedNode, coordinateDimension);
	}
	
	
	
	public void setNodeOffset(long uIndex) {
		indexMap.setValue(uIndex);
	}
}
