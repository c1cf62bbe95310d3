/*
 * Mutable pair of longs with value equality, a hash over both halves and an order by first and
 * then second, so it can key hash maps and sorted collections.
 */
package unnamed;

public class LongPair
   implements Comparable<LongPair> {
   public long first;
   public long second;

   @Override
   public String toString() {
      return CellIndexMap.decodeString("") + this.first + TextDecoder.decode("") + this.second + CellIndexMap.decodeString("");
   }

   @Override
   public int hashCode() {
      int hash = 7;
      // Each long is folded to 32 bits by XORing its high and low halves before mixing.
      hash = 31 * hash + (int) (this.first ^ this.first >>> 32);
      hash = 31 * hash + (int) (this.second ^ this.second >>> 32);
      return hash;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (other == null) {
         return false;
      }
      // Any object that is not a LongPair fails the cast and compares unequal.
      try {
         LongPair pair = (LongPair) other;
         return this.first == pair.first && this.second == pair.second;
      } catch (ClassCastException e) {
         return false;
      }
   }

   @Override
   public int compareTo(LongPair other) {
      if (this.first < other.first) {
         return -1;
      }
      if (this.first > other.first) {
         return 1;
      }
      if (this.second < other.second) {
         return -1;
      }
      if (this.second > other.second) {
         return 1;
      }
      return 0;
   }

   public LongPair() {
      // The default pair is (-1, -1).
      this(-1L, -1L);
   }

   public LongPair(long first, long second) {
      this.first = first;
      this.second = second;
   }
}
