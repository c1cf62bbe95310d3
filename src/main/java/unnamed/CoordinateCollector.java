/*
 * Computes a BoundingBox2 around the coordinates of three kinds of mesh, and also holds a
 * character-level string decoder. The two IJK variants walk the cell indices through
 * IjkBounds.forEachIndex with an anonymous visitor that owns the box and a reusable buffer, and
 * the caller reads the box back once the walk ends. The unstructured variant loops over cells or
 * node ids directly. In every variant the dead-cell test is chosen once, before looping, so meshes
 * without dead cells skip the per-cell isDead call.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

public class CoordinateCollector {
  /**
   * Rebuilds a string by XORing each character with one of two keys; the cast means a non-String
   * argument throws ClassCastException.
   */
  public static String decodeString(Object encoded) {
    int unusedKey = (3 ^ 5) << 4;
    String text = (String) encoded;
    encoded = text;
    int length = text.length();
    char[] chars = new char[length];
    int oddKey = 4 << 4 ^ 1;
    int position;
    int next = position = length - 1;
    int evenKey = 5 << 4;
    // Characters are decoded from the end, alternating between the two keys
    for (; next >= 0; next = position) {
      int current = position;
      char value = ((String) encoded).charAt(current);
      position--;
      // The last character and every second one before it take evenKey and the ones between take
      // oddKey, so for a length-3 string positions 2 and 0 use evenKey and position 1 uses oddKey.
      chars[current] = (char) (value ^ evenKey);
      // Stops after the evenKey step when the string has odd length, so index -1 is never read.
      if (position < 0) {
        break;
      }
      int previous = position;
      position--;
      chars[previous] = (char) (((String) encoded).charAt(previous) ^ oddKey);
    }
    return new String(chars);
  }

  /**
   * Treats each hexahedron cell as eight node indices read from the topology and looked up in the
   * mesh geometry; dead cells are skipped only when the topology reports it has any.
   */
  public static <T extends MiHexahedronTopologyExplicitIjk, G extends MiGeometryI>
    BoundingBox2 collectHexCoordinates(MiVolumeMeshHexahedronIjk<T, G> mesh) {
      MiHexahedronTopologyExplicitIjk topology = mesh.getTopology();
      var visitor = new IjkVisitor() {
        private final G geometry;
        private final T topology;
        private final BoundingBox2 box;
        private final boolean hasDeadCells;
        // Holds the eight node indices of the current cell; one array is reused for every visited
        // cell, so its contents are only valid during one accept call.
        private final long[] cellNodes;

        {
          this.topology = mesh.getTopology();
          this.geometry = mesh.getGeometry();
          this.hasDeadCells = mesh.getTopology().hasDeadCells();
          this.box = new BoundingBox2();
          this.cellNodes = new long[8];
        }

        @Override
        public void accept(int[] ijk) {
          if (this.hasDeadCells) {
            if (!this.topology.isDead(ijk[0], ijk[1], ijk[2])) {
              this.topology.getCellNodeIndices(ijk[0], ijk[1], ijk[2], this.cellNodes);
              for (int node = 0; node < 8; node++) {
                double[] coord = this.geometry.getCoord(this.cellNodes[node]);
                this.box.extend(coord[0], coord[1], coord[2]);
              }
            }
          } else {
            this.topology.getCellNodeIndices(ijk[0], ijk[1], ijk[2], this.cellNodes);
            for (int node = 0; node < 8; node++) {
              double[] coord = this.geometry.getCoord(this.cellNodes[node]);
              this.box.extend(coord[0], coord[1], coord[2]);
            }
          }
        }

        public BoundingBox2 getBox() {
          return this.box;
        }
      };
      // Bounds come from the cell counts in I, J and K, and the visit order follows the topology's
      // storage layout.
      IjkBounds bounds = new IjkBounds(topology.getNumCellsI(), topology.getNumCellsJ(), topology.getNumCellsK());
      bounds.forEachIndex(visitor, mesh.getTopology().getStorageLayout());
      return visitor.getBox();
  }

  /**
   * Variant for meshes whose geometry hands out a cell's corner coordinates directly, as 24
   * doubles for eight corners, instead of node indices.
   */
  public static <T extends MiTopologyIjk, G extends MiGeometryHexahedronIjk>
    BoundingBox2 collectVertexHexCoordinates(MiVolumeMeshVertexHexahedronIjk<T, G> mesh) {
      MiTopologyIjk topology = mesh.getTopology();
      var visitor = new IjkVisitor() {
        private final BoundingBox2 box;
        private final boolean hasDeadCells;
        private final G geometry;
        private final double[] cellCoords;
        private final T topology;

        {
          this.topology = mesh.getTopology();
          this.geometry = mesh.getGeometry();
          this.hasDeadCells = mesh.getTopology().hasDeadCells();
          this.box = new BoundingBox2();
          // Room for 8 corners times x, y and z.
          this.cellCoords = new double[24];
        }

        @Override
        public void accept(int[] ijk) {
          if (this.hasDeadCells) {
            if (!this.topology.isDead(ijk[0], ijk[1], ijk[2])) {
              this.geometry.getCellCoords(ijk[0], ijk[1], ijk[2], this.cellCoords);
              int offset = 0;
              for (int node = 0; node < 8; node++) {
                // Java evaluates the three offset++ arguments left to right, so each call receives
                // x, y, z of one corner and offset ends at 24.
                this.box.extend(this.cellCoords[offset++], this.cellCoords[offset++], this.cellCoords[offset++]);
              }
            }
          } else {
            this.geometry.getCellCoords(ijk[0], ijk[1], ijk[2], this.cellCoords);
            int offset = 0;
            for (int node = 0; node < 8; node++) {
              this.box.extend(this.cellCoords[offset++], this.cellCoords[offset++], this.cellCoords[offset++]);
            }
          }
        }

        public BoundingBox2 getBox() {
          return this.box;
        }
      };
      IjkBounds bounds = new IjkBounds(topology.getNumCellsI(), topology.getNumCellsJ(), topology.getNumCellsK());
      // Here the visit order follows the geometry's storage layout rather than the topology's.
      bounds.forEachIndex(visitor, mesh.getGeometry().getStorageLayout());
      return visitor.getBox();
  }

  public static <C extends MiCell, T extends MiTopologyExplicitI<C>, G extends MiGeometryI>
    BoundingBox2 collectCoordinates(MiMeshUnstructuredI<C, T, G> mesh) {
    MiGeometryI geometry = mesh.getGeometry();
    MiTopologyExplicitI topology = mesh.getTopology();
    BoundingBox2 box = new BoundingBox2();
    // With dead cells, only nodes referenced by live cells are visited, and a node shared by
    // several cells is passed to extend once per cell.
    if (topology.hasDeadCells()) {
      long numCells = topology.getNumCells();
      for (long cellIndex = 0L; cellIndex < numCells; cellIndex += 1L) {
        if (!topology.isDead(cellIndex)) {
          MiCell cell = topology.getCell(cellIndex);
          for (int node = 0; node < cell.getNumNodes(); node++) {
            long nodeIndex = cell.getNodeIndex(node);
            double[] coord = geometry.getCoord(nodeIndex);
            box.extend(coord[0], coord[1], coord[2]);
          }
        }
      }
    } else {
      // Without dead cells every node id from getBeginNodeId up to, but not including,
      // getEndNodeId is added, whether or not a cell uses it.
      long beginNodeId = topology.getBeginNodeId();
      long endNodeId = topology.getEndNodeId();
      for (long nodeIndex = beginNodeId; nodeIndex < endNodeId; nodeIndex += 1L) {
        double[] coord = geometry.getCoord(nodeIndex);
        box.extend(coord[0], coord[1], coord[2]);
      }
    }
    return box;
  }
}
