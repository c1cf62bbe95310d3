package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Merges corners with identical coordinates into one vertex index. setSize or reserve must run
 * first, because keyIndex starts null.
 */
public class VertexIndexer2 extends IndexedElementBase {
   private Vector3d currentKey;
   private HashMap<Vector3d, Integer> keyIndex = null;

   /**
    * Writes each unique vertex at its index; the indices run 0..size−1 in insertion order.
    */
   @Override
   public void clear() {
      int size = this.keyIndex.size();
      this.vertexSink.setSize(size);

      for (Map.Entry<Vector3d, Integer> e : this.keyIndex.entrySet()) {
         this.currentKey = e.getKey();
         this.vertexSink.setComponents(e.getValue(), this.currentKey.getX(), this.currentKey.getY(), this.currentKey.getZ());
      }

      this.cellSink.setCount(size);
      this.keyIndex = null;
      this.currentKey = null;
      super.clear();
   }

   @Override
   public void reset() {
      super.reset();
      this.keyIndex = null;
   }

   @Override
   public void setSize(int size) {
      super.setSize(size);
      this.keyIndex = new HashMap<>(size);
      this.currentKey = new Vector3d();
   }

   public VertexIndexer2() {
      this.currentKey = null;
   }

   @Override
   public void indexCorners(double[] corners) {
      assert corners.length == 12;

      for (int i = 0; i < 4; ++i) {
         int base = i * 3;
         this.currentKey.set(corners[base++], corners[base++], corners[base]);
         Integer idx = this.keyIndex.get(this.currentKey);
         boolean found = idx != null;
         if (!found) {
            int n = this.keyIndex.size();
            this.indices[i] = n;
            this.keyIndex.put(this.currentKey, n);
            // The inserted key now belongs to the map, and mutating it would break later lookups,
            // so a fresh key is made.
            this.currentKey = new Vector3d();
         } else {
            this.indices[i] = idx;
         }
      }

   }

   @Override
   public void reserve(int size) {
      super.reserve(size);
      this.keyIndex = new HashMap<>(size);
      this.currentKey = new Vector3d();
   }
}
