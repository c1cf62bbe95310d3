/*
 * Represents an eight-node hexahedral volume cell by the global node ids of its corners. The
 * FACET_NODES table maps each of the six quad facets to four local corner positions, and both
 * facet centers and facet node queries are read through it. Isosurface topology, point containment
 * and relative size are handed to the library's hexahedron extract helpers together with this
 * cell.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.cell.MxHexahedronCellExtract;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

public class HexahedronCell extends AbstractCell implements MiVolumeCell {
   /**
    * Indexed 0..7 by local corner, and public, so callers can change the ids directly.
    */
   public long[] nodeIds = new long[8];

   @Override
   public int getNumNodes() {
      return 8;
   }

   @Override
   public int getNumFacets() {
      return 6;
   }
   
   @Override
   public long getNodeIndex(int node)
   {
       // There is no range check, so a node outside 0..7 throws ArrayIndexOutOfBoundsException.
       return nodeIds[node];
   }

   // Local node indices of each quad facet
   public static final short FACET_NODES[][] = {{0, 3, 7, 4}, {1, 5, 6, 2}, {0, 4, 5, 1}, {3, 2, 6, 7}, {0, 1, 2, 3}, {4, 7, 6, 5}};
   
   @Override
   public double[] getFacetCenter( int facetIndex, MiGeometryI geometry)
   {
      // The center is the plain mean of the facet's four corner coordinates. For example, corner x
      // values 0, 2, 2, 0 give x = 1. The geometry must hold coordinates for these node ids.
      short[] facetNodeIndexes = FACET_NODES[facetIndex];
      double[] node;
      double[] center = new double[] {0.0, 0.0, 0.0};
      
      for (int i = 0; i < 4; ++i)
      {
         node = geometry.getCoord(nodeIds[facetNodeIndexes[i]]);
         center[0] += node[0];
         center[1] += node[1];
         center[2] += node[2];
      }
      
      center[0] /= 4.0;
      center[1] /= 4.0;
      center[2] /= 4.0;
      
      return center;
   }

   public HexahedronCell( long id0,long  id1, long id2, long id3, long id4, long id5, long id6, long id7) {
      nodeIds[0] = id0;
      nodeIds[1] = id1;
      nodeIds[2] = id2;
      nodeIds[3] = id3;
      nodeIds[4] = id4;
      nodeIds[5] = id5;
      nodeIds[6] = id6;
      nodeIds[7] = id7;
   }
   
   public HexahedronCell() {
      // Every corner points at node 0 until setNodeIds is called.
      this( 0, 0, 0, 0, 0, 0, 0, 0);
   }
   
   /**
    * Overwrites all eight ids in place, so one instance can be reused for many cells.
    */
   public void setNodeIds( long id0,long  id1, long id2, long id3, long id4, long id5, long id6, long id7) {
      nodeIds[0] = id0;
      nodeIds[1] = id1;
      nodeIds[2] = id2;
      nodeIds[3] = id3;
      nodeIds[4] = id4;
      nodeIds[5] = id5;
      nodeIds[6] = id6;
      nodeIds[7] = id7;
   }

   @Override
   public int[] getIsosurfTopology( int subCell, int[] topo) {
      return MxHexahedronCellExtract.getIsosurfTopology( subCell, topo);
   }

   @Override
   public int getMarchingCaseId( boolean [] valueVertices, long baseIndex) {
      // Builds the marching case index: bit m is set when corner m's flag is true. Each flag is
      // read at offset nodeId - baseIndex, so valueVertices must cover those offsets. For example,
      // only corners 0 and 2 set gives 1|4 = 5.
      int caseId = 0;
      if( valueVertices[(int)(nodeIds[0] - baseIndex)]) {
         caseId |= 1;
      }
      if( valueVertices[(int)(nodeIds[1] - baseIndex)]) {
         caseId |= 2;
      }
      if( valueVertices[(int)(nodeIds[2] - baseIndex)]) {
         caseId |= 4;
      }
      if( valueVertices[(int)(nodeIds[3] - baseIndex)]) {
         caseId |= 8;
      }
      if( valueVertices[(int)(nodeIds[4] - baseIndex)]) {
         caseId |= 16;
      }
      if( valueVertices[(int)(nodeIds[5] - baseIndex)]) {
         caseId |= 32;
      }
      if( valueVertices[(int)(nodeIds[6] - baseIndex)]) {
         caseId |= 64;
      }
      if( valueVertices[(int)(nodeIds[7] - baseIndex)]) {
         caseId |= 128;
      }
      // All eight corners set (255) is returned as 0, the same index as no corner set.
      return caseId == 0xFF ? 0 : caseId;
   }

   @Override
   public boolean isPointInsideCell( MiGeometryI geometry, double [] point, double [] cellCenter) {
      return MxHexahedronCellExtract.isPointInsideCell( geometry, this, point, cellCenter);
   }

   @Override
   public long[] getNodesIndexOfFacet( int facetIndice, long[] facetNodesIds) {
      // A caller's array is reused only if it has exactly four slots; otherwise a new one is
      // allocated, so callers must use the returned array.
      if( facetNodesIds == null || facetNodesIds.length != 4) {
         facetNodesIds = new long[4];
      }
      short[] facetNodeIndexes = FACET_NODES[facetIndice];
      facetNodesIds[0] = nodeIds[facetNodeIndexes[0]];
      facetNodesIds[1] = nodeIds[facetNodeIndexes[1]];
      facetNodesIds[2] = nodeIds[facetNodeIndexes[2]];
      facetNodesIds[3] = nodeIds[facetNodeIndexes[3]];
      
      return facetNodesIds;
   }

   @Override
   public String toString()
   {
       // Lists the eight node ids separated by commas and closes with ')', after a prefix returned
       // by decryptString.
       StringBuffer buffer = new StringBuffer();
       buffer.append(StampedBase.decryptString(""));
       buffer.append(nodeIds[0]);
       buffer.append(',');
       buffer.append(nodeIds[1]);
       buffer.append(',');
       buffer.append(nodeIds[2]);
       buffer.append(',');
       buffer.append(nodeIds[3]);
       buffer.append(',');
       buffer.append(nodeIds[4]);
       buffer.append(',');
       buffer.append(nodeIds[5]);
       buffer.append(',');
       buffer.append(nodeIds[6]);
       buffer.append(',');
       buffer.append(nodeIds[7]);
       buffer.append(')');
       return buffer.toString();
   }
   
   @Override
   public double getRelativeSize( MiGeometryI geometry)
   {
       // The relative size is the cell's longest edge length.
       return MxHexahedronCellExtract.getLongestEdgeLength( geometry, this);      
   }
}
