/*
 * Holds two node ids in ascending order plus a separate position value, for use as a hash key
 * where (a, b) and (b, a) must match. The position takes no part in equality or hashing.
 */
package unnamed;

import java.util.Arrays;

public class SortedLongPair implements Position
{
	private long[] nodes = new long[2];
	private long stamp = -1;

	public long getNode(int n)
	{
		return nodes[n];
	}

	public long getLast()
	{
		return nodes[1];
	}

	/**
	 * Ordering here makes set(5, 2) and set(2, 5) store the same array, so equals and hashCode
	 * agree whatever the argument order.
	 */
	public void set(long left, long right)
	{
		if (left < right)
		{
			nodes[0] = left;
			nodes[1] = right;
		}
		else
		{
			nodes[0] = right;
			nodes[1] = left;
		}
	}

	@Override
	public boolean equals(Object other)
	{
		if (!(other instanceof SortedLongPair))
			return false;
		return Arrays.equals(((SortedLongPair) other).nodes, this.nodes);
	}

	@Override
	public void setPosition(long p)
	{
		stamp = p;
	}

	@Override
	public String toString()
	{
		return CellRangeUtil.decodeText("") + nodes[0] + CellRangeUtil.decodeText("") + nodes[1] + CellRangeUtil.decodeText("");
	}

	@Override
	public long getPosition()
	{
		return stamp;
	}

	@Override
	public int hashCode()
	{
		return (int) (3 * nodes[0] + 7 * nodes[1]);
	}

	public long[] getNodes()
	{
		return nodes;
	}
}
