/*
 * Builds a line topology from the outlines of surface cells: each cell contributes the closed loop
 * of its edges, an edge met twice within the same group cancels out, and each surviving edge
 * becomes a LineCell3. The edge set is only needed during construction and is dropped afterwards,
 * while beginNodeId and endNodeId track the node range that the lines use.
 */
package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

import java.util.ArrayList;
import java.util.List;

public class LineTopologyFromCells
   extends CellCountingTopology
   implements MeXLineTopologyExplicitI<MeXLineCell> {
   public List<LineCell3> lines;
   private long endNodeId;
   private long beginNodeId;
   public SortedLongPair currentEdge;
   public PairSet<SortedLongPair> edges;

   @Override
   public long getEndNodeId() {
      return this.endNodeId;
   }

   // An edge met a second time from the same group is removed again
   private void addEdge(long startNode, long endNode, long groupId) {
      this.currentEdge.set(startNode, endNode);
      this.currentEdge.setPosition(groupId);
      int sizeBefore = this.edges.size();
      SortedLongPair existing = this.edges.getOrAdd(this.currentEdge);
      int sizeAfter = this.edges.size();
      // A grown set means currentEdge itself was stored, so a new scratch pair is needed before
      // the next call.
      if (sizeAfter > sizeBefore) {
         this.currentEdge = new SortedLongPair();
      } else if (existing.getPosition() == groupId) {
         this.edges.remove(existing);
      }
   }

   private void init(long capacity) {
      this.endNodeId = 0L;
      // Starts at the largest int so that the first line's start node lowers it; endNodeId is kept
      // one past the largest end node.
      this.beginNodeId = 2147483647L;
      this.currentEdge = new SortedLongPair();
      this.edges = new PairSet<>(capacity);
      this.lines = new ArrayList<>();
   }

   public void addLine(LineCell3 line) {
      this.lines.add(line);
      super.addCell();
      if (line.getNodeIndex(0) < this.beginNodeId) {
         this.beginNodeId = line.getNodeIndex(0);
      }

      // Example: a line from node 3 to node 7 raises endNodeId to 8.
      if (line.getNodeIndex(1) + 1L > this.endNodeId) {
         this.endNodeId = line.getNodeIndex(1) + 1L;
      }
   }

   @Override
   public MeXLineCell getCell(long index) {
      return this.lines.get((int) index);
   }

   @Override
   public long getBeginNodeId() {
      return this.beginNodeId;
   }

   public LineTopologyFromCells(SurfaceTopology2 topology) {
      long numCells = topology.getNumCells();
      // Capacity guess of two edges per cell.
      this.init(numCells * 2L);
      VolumeCellGroup cell = null;
      long groupId = 0L;
      int numNodes = 0;

      for (int cellIndex = 0; cellIndex < numCells; ++cellIndex) {
         cell = (VolumeCellGroup) topology.getCell(cellIndex);
         numNodes = cell.getNumNodes();
         groupId = cell.getGroupId();

         for (int node = 0; node < numNodes - 1; ++node) {
            this.addEdge(cell.getNodeIndex(node), cell.getNodeIndex(node + 1), groupId);
         }

         // Closing edge from the last node back to the first.
         this.addEdge(cell.getNodeIndex(numNodes - 1), cell.getNodeIndex(0), groupId);
      }

      for (SortedLongPair edge : this.edges) {
         this.addLine(new LineCell3(edge.getNode(0), edge.getNode(1)));
      }

      this.edges = null;
      this.timeStamp = MxTimeStamp.getTimeStamp();
   }
}
