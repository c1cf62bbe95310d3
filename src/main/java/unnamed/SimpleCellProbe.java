/*
 * Merges corner points that compare equal as map keys into one node id each, then writes the
 * unique points out. setEndNode or reserveCells must run first to create keyIndex. addCoords4 then
 * fills sizes with the ids of four corners, and trimCells writes each point at its id and drops
 * the map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SimpleCellProbe extends AbstractCellProbe {
   private Vector3d currentKey;
   private HashMap<Vector3d, Integer> keyIndex = null;

   @Override
   public void trimCells() {
      int size = this.keyIndex.size();
      this.geometry.initialize(size);

      for (Map.Entry<Vector3d, Integer> e : this.keyIndex.entrySet()) {
         this.currentKey = e.getKey();
         this.geometry.setPoint(e.getValue(), this.currentKey.getX(), this.currentKey.getY(), this.currentKey.getZ());
      }

      this.topology.setEndNodeId(size);
      this.keyIndex = null;
      this.currentKey = null;
      super.trimCells();
   }

   @Override
   public void clearAll() {
      super.clearAll();
      this.keyIndex = null;
   }

   @Override
   public void setEndNode(int size) {
      super.setEndNode(size);
      this.keyIndex = new HashMap<>(size);
      this.currentKey = new Vector3d();
   }

   public SimpleCellProbe() {
      this.currentKey = null;
   }

   @Override
   public void addCoords4(double[] corners) {
      assert corners.length == 12;

      for (int i = 0; i < 4; ++i) {
         int base = i * 3;
         this.currentKey.set(corners[base++], corners[base++], corners[base]);
         Integer idx = this.keyIndex.get(this.currentKey);
         boolean found = idx != null;
         // A new point takes the next id, the current map size; its key object now lives in the
         // map, so a fresh Vector3d is made for later lookups instead of changing the stored key.
         if (!found) {
            int n = this.keyIndex.size();
            this.sizes[i] = n;
            this.keyIndex.put(this.currentKey, n);
            this.currentKey = new Vector3d();
         } else {
            this.sizes[i] = idx;
         }
      }

   }

   @Override
   public void reserveCells(int size) {
      super.reserveCells(size);
      this.keyIndex = new HashMap<>(size);
      this.currentKey = new Vector3d();
   }
}
