/*
 * Records one line topology inside a LineCellChain, with its last seen timestamp and its
 * cumulative end node offset.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiLineCell;
import com.calnedor.meshvizxlm.mesh.topology.MiLineTopologyExplicitI;

public class ChainSegment<ICell extends MiLineCell>
{
	public MiLineTopologyExplicitI<ICell> topology;
	public long endOffset;
	public final LineCellChain owner;
	public long stamp;

	public ChainSegment(LineCellChain owner, MiLineTopologyExplicitI topo, long stamp, long endNodeId)
	{
		this.owner = owner;
		topology = topo;
		this.stamp = stamp;
		// end offset accumulates over the segments already in the chain
		int size = LineCellChain.getSegments(owner).size();
		// The owner's list must not yet hold this segment; for example, a previous end offset of
		// 10 and an endNodeId of 4 give 14.
		endOffset = size == 0 ? endNodeId : (((ChainSegment) LineCellChain.getSegments(owner).get(size - 1)).endOffset + endNodeId);
	}
}
