/*
 * Joins several line topologies into one topology whose cell ids run through the segments in order
 * and whose node ids are shifted by each segment's cumulative end offset. addSegment appends a
 * segment and updates the cell count, dead flag and timestamp. getTimeStamp first calls
 * refreshOffsets, which recomputes offsets and totals when any segment's own stamp has moved.
 * Lookups walk the segment list linearly.
 */
package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.mesh.cell.MiLineCell;
import com.calnedor.meshvizxlm.mesh.topology.MiLineTopologyExplicitI;

import java.util.ArrayList;
import java.util.List;

public class LineCellChain<Cell extends MiLineCell> extends AbstractLineTopology<MiLineCell>
{
	private List<ChainSegment> segments;
	private long numCells;
	private boolean anyDead;
	private long timeStamp;
	private LineCell buffer = new LineCell();

	public LineCellChain()
	{
		numCells = 0;
		anyDead = false;
		timeStamp = MxTimeStamp.getTimeStamp();
		segments = new ArrayList<>();
	}

	public static List getSegments(LineCellChain line)
	{

		return line.segments;
	}

	public void clear()
	{
		numCells = 0;
		anyDead = false;
		segments.clear();
		timeStamp = MxTimeStamp.getTimeStamp();
	}

	@Override
	public MiLineCell getCell(long cellId)
	{
		long cellCount = cellId;
		ChainSegment prev = null;

		// For example, with segment sizes 3 and 5, cell id 4 skips the first segment and becomes
		// local cell 1 of the second, with its nodes shifted by the first segment's endOffset.
		for (ChainSegment segment : segments)
		{
			long segSize = segment.topology.getNumCells();

			if (cellCount < segSize)
			{
				MiLineCell c1 = (MiLineCell) segment.topology.getCell(cellCount);
				// shift node indices by the node offset of the preceding segment
				long by = (prev == null) ? 0 : prev.endOffset;
				buffer.setNodes(c1.getNodeIndex(0) + by, c1.getNodeIndex(1) + by);
				// The same buffer is returned on every call, so a caller must read it before the
				// next getCell; ids past the last segment return null.
				return buffer;
			}
			else
				cellCount -= segSize;

			prev = segment;
		}

		return null;
	}

	@Override
	public boolean hasDeadCells()
	{
		return anyDead;
	}

	public long[] refreshOffsets()
	{
		boolean ch = false;

		for (ChainSegment segment : segments)
		{
			long stamp = segment.topology.getTimeStamp();

			if (stamp != segment.stamp)
			{
				ch = true;
				segment.stamp = stamp;
			}
		}

		// Totals are rebuilt from scratch only when a stamp changed, and that rebuild also gives
		// the chain a new timestamp.
		if (ch)
		{
			numCells = 0;
			anyDead = false;
			long offset = 0;

			for (ChainSegment segment : segments)
			{
				offset += segment.topology.getEndNodeId();
				segment.endOffset = offset;
				numCells += segment.topology.getNumCells();
				anyDead |= segment.topology.hasDeadCells();
			}

			timeStamp = MxTimeStamp.getTimeStamp();
		}

		return getEndOffsets();
	}

	@Override
	public long getNumCells()
	{
		return numCells;
	}

	@Override
	public boolean isDead(long cellId)
	{
		long cellCount = cellId;

		for (ChainSegment segment : segments)
		{
			long segSize = segment.topology.getNumCells();

			if (cellCount < segSize)
			{
				return segment.topology.hasDeadCells() && segment.topology.isDead(cellCount);
			}

			cellCount -= segSize;
		}

		return false;
	}

	@Override
	public long getTimeStamp()
	{
		refreshOffsets();
		return timeStamp;
	}

	public void addSegment(MiLineTopologyExplicitI<Cell> segment)
	{
		// The segment is built before it is added because its constructor reads the existing list
		// to chain its end offset.
		ChainSegment cs = new ChainSegment<>(this, segment, segment.getTimeStamp(), segment.getEndNodeId());
		segments.add(cs);

		numCells += segment.getNumCells();

		anyDead |= segment.hasDeadCells();

		timeStamp = MxTimeStamp.getTimeStamp();
	}

	@Override
	public long getEndNodeId()
	{
		int size = segments.size();
		return size == 0 ? 0 : segments.get(size - 1).endOffset;
	}

	@Override
	public long getBeginNodeId()
	{
		return segments.isEmpty() ? 0 : segments.get(0).topology.getBeginNodeId();
	}

	private long[] getEndOffsets()
	{
		int size = segments.size();
		long[] offsets = new long[size];

		for (int i = 0; i < size; i++)
			offsets[i] = segments.get(i).endOffset;

		return offsets;
	}
}
