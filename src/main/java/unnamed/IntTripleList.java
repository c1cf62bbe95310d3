/*
 * Growable list of int triples stored back to back in one array; the inherited count counts ints,
 * so getLength divides it by three.
 */
package unnamed;

import java.util.Arrays;

public class IntTripleList extends CountingBase {
    private int[] triples;

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        if (count == 0) {
            buffer.append(CellRangeUtil.decodeText(""));
        } else {
            buffer.append(DataUtils.unscramble(""));
            int length = getLength();

            // each pass prints one triple and advances the index by three
            for (int i = 0; i < length * 3; ++i) {
                buffer.append(triples[i++]);
                buffer.append(CellRangeUtil.decodeText(""));
                buffer.append(triples[i++]);
                buffer.append(DataUtils.unscramble(""));
                buffer.append(triples[i]);
                buffer.append(CellRangeUtil.decodeText(""));
            }

            buffer.append(DataUtils.unscramble(""));
        }

        return buffer.toString();
    }

    @Override
    public int getLength() {
        return count / 3;
    }

    public void add(int i, int j, int k) {
        // Grows when fewer than three slots remain, to the larger of 1.5 times the length plus one
        // and count + 3: a length of 6 with count 6 becomes 10, and an empty array becomes 3.
        if (count + 2 >= triples.length) {
            int newLength = Math.max((triples.length * 3) / 2 + 1, count + 3);
            triples = Arrays.copyOf(triples, newLength);
        }

        triples[count++] = i;
        triples[count++] = j;
        triples[count++] = k;
    }

    public void get(int index, int[] out) {
        // The index counts triples: index 2 reads ints 6, 7 and 8.
        int start = index * 3;
        out[0] = triples[start];
        out[1] = triples[(start + 1)];
        out[2] = triples[(start + 2)];
    }

    public IntTripleList(int capacity) {
        // Capacity is given in triples, so the array holds three ints per triple.
        triples = new int[capacity * 3];
    }
}
