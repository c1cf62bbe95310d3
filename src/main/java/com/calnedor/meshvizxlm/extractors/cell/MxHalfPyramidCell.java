package com.calnedor.meshvizxlm.extractors.cell;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

import unnamed.AbstractCell;

/**
 * A four-node cell reporting four facets. Its point test is the tetrahedron one.
 */
public class MxHalfPyramidCell extends AbstractCell implements MiVolumeCell
{
	private long[] nodeIndices = new long[4];
	
			@Override
			public long[] getNodesIndexOfFacet(int facetId, long[] result)
			{
				// No facet node list is produced, so callers receive null.
				return null;
			}
			/**
			 * Returns this cell's number of facets
			 * @return  this cell's number of facets
			 */
			@Override
			public int getNumFacets()
			{
				return 4;
			}
			/**
			 * Returns the center of a cell's facet
			 * @param facetId index  of the requested facet
			 * @param geo the geometry of the cell
			 * @return a 3 coordinate values double array
			 */
			@Override
			public double[] getFacetCenter(int facetId, MiGeometryI geo)
			{
				throw new UnsupportedOperationException();
			}
			/**
			 * Return the topology of a marching tetrahedra cube
			 * @param id the id of marching tetrahedra cube
			 * @param cellIndex The topology array of the triangle-surface
			 * @return null
			 */
			@Override
			public int[] getIsosurfTopology(int id, int[] cellIndex)
			{
				return null;
			}
			/**
			 * Return the index of the i-th nodes of the cell
			 */
			@Override
			public long getNodeIndex(int i)
			{
				// i must be 0 to 3, or an ArrayIndexOutOfBoundsException is thrown.
				return nodeIndices[i];
			}
			
			@Override
			public int getNumNodes()
			{
				return 4;
			}
			
			/**
			 * Node order here is the order getNodeIndex returns.
			 */
			public void setNodeIds(long i, long j, long k, long l)
			{
				nodeIndices[0] = i;
				nodeIndices[1] = j;
				nodeIndices[2] = k;
				nodeIndices[3] = l;
			}
			@Override
			public boolean isPointInsideCell(MiGeometryI geo, double[] pointCoord, double[] result)
			{
				return MxTetrahedronCellExtract.isPointInsideCell(geo, this, pointCoord, result);
			}
			@Override
			public int getMarchingCaseId(boolean[] valueUnder, long count)
			{
				// Always reports case 0, whatever values are passed in.
				return 0;
			}
			
			
}
