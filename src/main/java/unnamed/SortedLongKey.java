/*
 * Order-independent key for a triangle or quadrilateral face: set copies three or four node
 * indices and sorts them, so faces listing the same nodes in any order compare equal and hash
 * alike. Index, cell type and parent travel with the key but take no part in equality.
 */
package unnamed;

import java.util.Arrays;

public class SortedLongKey {
   private long[] nodes = new long[4];
   private long index;
   private SortedLongKey parent;
   private long maxValue;
   private int cellType;

   @Override
   public int hashCode() {
      return (int) (3L * this.nodes[0] + 7L * this.nodes[1] + 11L * this.nodes[2] + 17L * this.nodes[3]);
   }

   public void setParent(SortedLongKey parent) {
      this.parent = parent;
   }

   public void set(long index, int cellType, long[] values) {
      // values needs at least three entries; entries past the fourth are ignored.
      System.arraycopy(values, 0, this.nodes, 0, 3);
      if (values.length > 3) {
         this.nodes[3] = values[3];
         // Example: {9, 2, 5, 4} sorts to {2, 4, 5, 9}, giving maxValue 9.
         Arrays.sort(this.nodes);
         this.maxValue = this.nodes[3];
      } else {
         // Three nodes leave slot 3 at 0 and sort only the first three, so {5, 2, 9} becomes {2,
         // 5, 9, 0} with maxValue 9.
         this.nodes[3] = 0L;
         Arrays.sort(this.nodes, 0, 3);
         this.maxValue = this.nodes[2];
      }
      this.cellType = cellType;
      this.index = index;
   }

   public int getCellType() {
      return this.cellType;
   }

   @Override
   public boolean equals(Object other) {
      if (!(other instanceof SortedLongKey)) {
         return false;
      }
      return Arrays.equals(((SortedLongKey) other).nodes, this.nodes);
   }

   public long getMaxValue() {
      return this.maxValue;
   }

   public SortedLongKey getParent() {
      return this.parent;
   }

   public long getIndex() {
      return this.index;
   }

   public SortedLongKey(long index, int cellType, long[] values) {
      this();
      this.set(index, cellType, values);
   }

   public SortedLongKey() {
      this.parent = null;
      this.maxValue = 0L;
   }
}
