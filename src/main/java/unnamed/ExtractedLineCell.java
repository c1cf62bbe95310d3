/*
 * Line cell with two nodes whose node indices come from a shared index source, positioned by this
 * cell's offset, and which measures its own length.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;

/**
 * 
 * Two-node line cell backed by indexed cell nodes.
 *
 */
public class ExtractedLineCell extends IndexedCellNodes implements MeXLineCell {
	public ExtractedLineCell(ExtentProvider extentProvider, int offset) {
		super(extentProvider, offset);
	}
    
	public double getLength(MiGeometryI geometry) {
		// Seeking to this cell's offset comes first, so that the two index-source calls below
		// supply the node indices passed to getCoord.
		indexSource.seek(offset);
		double[] nodeA= geometry.getCoord(indexSource.getDimensionCount());
		double[] nodeB= geometry.getCoord(indexSource.getDimensionCount());
		
		double dx= nodeA[0] - nodeB[0];
		double dy= nodeA[1] - nodeB[1];
		double dz= nodeA[2] - nodeB[2];
		
		// Euclidean distance over the first three coordinates; for example, nodes at (0,0,0) and
		// (3,4,0) give sqrt(9+16+0) = 5.
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}
	
	public int getNumNodes() {
		return 2;
	}
}
