/*
 * Describes a cell case as a bit mask over the cell's nodes plus lists of edge indices in which -1
 * separates groups, and keeps lists derived from them in step. Subclasses supply the node count,
 * complement mask and edge endpoint tables. remap pushes the mask and edges through a node map and
 * an edge map a chosen number of times, and normalize complements the mask and reorders the edge
 * groups. After nodeIndices changes, pairs is rebuilt from it and cellIndices is derived from it.
 * lineIndices is then rebuilt from cellIndices, the order setNodeIndices follows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class CellPermutation implements Cloneable {
  /**
   * Bit i set means node i is in the mask; remap reads only the low getNodeCount() bits.
   */
  public int mask;
  public List<Integer> order;

  public List<Integer> cellIndices;
  public int caseId;
  public List<Integer> nodeIndices;
  public List<Integer> lineIndices;
  /**
   * Start and end node of each edge in nodeIndices, with one -1 per separator, so its length is
   * two per edge plus one per -1.
   */
  public List<Integer> pairs = new ArrayList<Integer>();
  public List<Integer> getOrder() {
    return order;
  }

  /**
   * Complements the mask, then compacts nodeIndices before cellIndices and the order map are
   * derived, since both read the compacted list; pairs and lines are rebuilt last from the new
   * lists.
   */
  public void normalize() {
    int newMask   = getComplementMask();
    setMask(newMask);
    compact(nodeIndices);

    setCellIndices(nodeIndices);
    remapOrder();

    updatePairs();
    updateLines();
  }

  /**
   * Swaps entries in place in a fixed pattern over runs split by -1. Traced on [a,b,c,-1,d,e,f],
   * the first entry of each run stays and the next two trade places, giving [a,c,b,-1,d,f,e];
   * [a,b,c,d,e,f] gives [a,c,b,e,d,f].
   */
  public void compact(List<Integer> map) {
    boolean skip = true;
    int n = map.size();
    int i = 0;
    while (i < n) {
      if (skip) {
        ++i;
        skip = false;
        if (i == n) return;
      }
      // ++i moves to the next entry before the test; the swap pulls it ahead of its left
      // neighbour, and the second ++i steps past the pair.
      if (++i != n && map.get(i) != -1) {
        Collections.swap(map, i, i - 1);
        ++i;
      }
      // A run of -1 ends the group, and skip makes the next pass step over the first entry of the
      // following group without swapping it.
      while (i != n && map.get(i) == -1) {
        ++i;
        skip = true;
      }
    }
  }

  public abstract CellPermutation normalized();

  public abstract int edgeStartNode(int i);

  @Override
  public Object clone() {
    CellPermutation result = null;
    try {
      result = (CellPermutation) super.clone();
      result.nodeIndices = new ArrayList<Integer>(nodeIndices);
      result.pairs = new ArrayList<Integer>(pairs);
      result.cellIndices = new ArrayList<Integer>(cellIndices);
      result.lineIndices = new ArrayList<Integer>(lineIndices);
      result.order = new ArrayList<Integer>(order);
    } catch (CloneNotSupportedException cantHappen) {
    }
    return result;
  }

  public void setMask(int mask) {
    this.mask = mask;
  }

  public abstract int getComplementMask();

  /**
   * Builds a map from the old rank of each non -1 node entry to its rank after compact: valid
   * slots are numbered 0,1,2..., run through compact, then the -1 slots are dropped. For
   * nodeIndices [a,b,c] the map is [0,2,1], so order [0,1,2] becomes [0,2,1] and, reversed,
   * [1,2,0].
   */
  private void remapOrder() {
    int n = order.size();
    if (n == 0) return;
    int m = nodeIndices.size();
    List<Integer> map = new ArrayList<Integer>(m);
    int j = 0;
    for (int i: nodeIndices) {
      if (i == -1) {
        map.add(-1);
      } else {
        map.add(j++);
      }
    }
    compact(map);

    // Entries are removed while scanning, so i and m step back to revisit the entry that shifted
    // into slot i.
    for (int i = 0; i < m; ++i) {
      if (map.get(i) == -1) {
        map.remove(i);
        --m;
        --i;
      }
    }

    for (int i = 0; i < n; ++i) {
      int k = order.get(i);
      if (k != -1) {
        order.set(i, map.get(k));
      }
    }
    Collections.reverse(order);
  }

  /**
   * cellIndices is derived from the given list, and updateLines reads cellIndices, so it has to
   * run after setCellIndices.
   */
  public void setNodeIndices(List<Integer> indices) {
    nodeIndices.clear();
    nodeIndices.addAll(indices);
    updatePairs();
    setCellIndices(indices);
    updateLines();
  }

  /**
   * power is how many times nodeMap and edgeMap are applied. With nodeMap [3,5,4,0,2,1] and power
   * 1, bit 0 moves to bit 3; with power 2 it returns to bit 0.
   */
  public void remap(int power, int[] nodeMap, int [] edgeMap) {
    int n = getNodeCount();
    int newMask = 0;
    for (int i = 0; i < n; ++i) {
      int nodeBit = 1 << i;
      int x = this.mask & nodeBit;
      if (x != 0) {
        int j = i;
        for (int associative = 0; associative < power; ++associative) {
          j = nodeMap[j];
        }
        newMask |= 1 << j;
      }
    }
    setMask(newMask);

    // Edges are remapped after the mask, then pairs and lines are rebuilt because they still hold
    // endpoints of the old edge numbers.
    remapIndices(power, edgeMap);
    updatePairs();
    updateLines();
  }

  public void setOrder(List<Integer> order) {
    this.order.clear();
    this.order.addAll(order);
  }

  public CellPermutation(int caseId, int mask) {
    // this() creates the lists before mask and caseId are set.
    this();
    this.mask = mask;
    this.caseId = caseId;

  }

  public abstract CellPermutation reflect(int index);

  public int getMask() {
    return mask;
  }

  public CellPermutation() {
    lineIndices = new ArrayList<Integer>();
    nodeIndices = new ArrayList<Integer>();
    cellIndices = new ArrayList<Integer>();
    order = new ArrayList<Integer>();
  }

  public List<Integer> getPairs() {
    return pairs;
  }

  /**
   * Each non -1 entry of nodeIndices and cellIndices goes through edgeMap power times; -1
   * separators keep their places.
   */
  private void remapIndices(int power, int [] edgeMap) {
    int count = nodeIndices.size();
    for (int i = 0; i < count; ++i) {
      int value = nodeIndices.get(i);
      if (value != -1) {
        int j = value;
        for (int associative = 0; associative < power; ++associative) {
          j = edgeMap[j];
        }
        nodeIndices.set(i, j);
      }
    }

    count = cellIndices.size();
    for (int i = 0; i < count; ++i) {
      int value = cellIndices.get(i);
      if (value != -1) {
        int j = value;
        for (int associative = 0; associative < power; ++associative) {
          j = edgeMap[j];
        }
        cellIndices.set(i, j);
      }
    }
  }

  public List<Integer> getLineIndices() {
    return lineIndices;
  }

  /**
   * Each -1 yields one -1 and each edge its start and end node, following cellIndices order rather
   * than nodeIndices order.
   */
  public void updateLines() {
    lineIndices.clear();
    for (int i: cellIndices) {
      if (i == -1) {
        lineIndices.add(-1);
      } else {
        lineIndices.add(edgeStartNode(i));
        lineIndices.add(edgeEndNode(i));
      }
    }
  }

  public abstract CellPermutation rotate(int index);

  public abstract int getNodeCount();

  public abstract CellPermutation flip(int index);

  public abstract int edgeEndNode(int i);

  public List<Integer> getNodeIndices() {
    return nodeIndices;
  }

  /**
   * Copies nodes, then reorders slots by list length; other lengths are left as given. For length
   * 5, [a,b,c,d,e] becomes [a,b,d,e,c].
   */
  public void setCellIndices(List<Integer> nodes) {
    cellIndices.clear();
    cellIndices.addAll(nodes);
    switch (cellIndices.size()) {
      case 4:
      case 8:
        cellIndices.set(2, nodes.get(3));
        cellIndices.set(3, nodes.get(2));
        break;
      case 6:
        cellIndices.set(2, nodes.get(3));
        cellIndices.set(3, nodes.get(5));
        cellIndices.set(4, nodes.get(4));
        cellIndices.set(5, nodes.get(2));
        break;
      case 5:
        cellIndices.set(2, nodes.get(3));
        cellIndices.set(3, nodes.get(4));
        cellIndices.set(4, nodes.get(2));
        break;
      case 9:
        // With nine entries, a separator in slot 3 makes the last three entries rotate left;
        // otherwise slots 2,3 and 7,8 are swapped.
        if (cellIndices.get(3) == -1) {
          cellIndices.set(6, nodes.get(7));
          cellIndices.set(7, nodes.get(8));
          cellIndices.set(8, nodes.get(6));
        } else {
          cellIndices.set(2, nodes.get(3));
          cellIndices.set(3, nodes.get(2));
          cellIndices.set(7, nodes.get(8));
          cellIndices.set(8, nodes.get(7));
        }
        break;
    }
  }

  public void updatePairs() {
    pairs.clear();
    for (int i: nodeIndices) {
      if (i == -1) {
        pairs.add(i);
      } else {
        pairs.add(edgeStartNode(i));
        pairs.add(edgeEndNode(i));
      }
    }
  }
}
