/*
 * Stores an explicit point geometry: coordinates in the inherited points list, plus per-node
 * vectors and node ids in two separate lists. Entries are appended with addCoord, addVector and
 * addNodeId. They can be placed by index with setCoord and setVector once ensureCoordCount or
 * ensureVectorCount has padded the list. clear empties the ids and vectors after the superclass
 * clear. toString writes the coordinate count and formatted triples, then the vector count and
 * vector triples.
 */
package unnamed;

import com.calnedor.meshvizxlm.internal.StringUtils;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;

import java.util.ArrayList;

public class ExplicitGeometry extends BoundingBox implements MeXGeometryI {
    public ArrayList<double[]> vectors;
    public ArrayList<Long> nodeIds = new ArrayList<>();

    public ExplicitGeometry() {
        this.vectors = new ArrayList<>();
    }

    @Override
    public String toString() {
        // Node ids are not written, only coordinates and vectors.
        int size = this.points.size();
        StringBuffer sb = new StringBuffer();
        sb.append(DataSetRegistry.decodeText("")).append('\n');
        sb.append(CellRegistry.decodeText("")).append('\n');
        sb.append(size).append('\n');
        for (int i = 0; i < size; i++) {
            double[] coord = this.points.get(i);
            sb.append(DataSetRegistry.decodeText("")).append(StringUtils.format(coord[0])).append(CellRegistry.decodeText("")).append(StringUtils.format(coord[1])).append(DataSetRegistry.decodeText(""))
                    .append(StringUtils.format(coord[2])).append(CellRegistry.decodeText(""));
        }
        sb.append(DataSetRegistry.decodeText("")).append('\n');
        sb.append(this.vectors.size()).append('\n');
        for (int i2 = 0; i2 < this.vectors.size(); i2++) {
            double[] vec = this.vectors.get(i2);
            sb.append(CellRegistry.decodeText("")).append(StringUtils.format(vec[0])).append(DataSetRegistry.decodeText("")).append(StringUtils.format(vec[1])).append(CellRegistry.decodeText(""))
                    .append(StringUtils.format(vec[2])).append(DataSetRegistry.decodeText(""));
        }
        return sb.toString();
    }

    @Override
    public double[] getCoord(long nodeIndex) {
        // Returns the stored array itself, not a copy, with the index narrowed to int.
        return this.points.get((int) nodeIndex);
    }

    @Override
    public void clear() {
        super.clear();
        this.nodeIds.clear();
        this.vectors.clear();
    }

    @Override
    public long getSize() {
        // Counts coordinates only. The vector and id lists can have different lengths.
        return this.points.size();
    }

    public long getNodeId(int idx) {
        // Ids form their own list, so an id lines up with a coordinate only if both were added in
        // step.
        return this.nodeIds.get(idx).longValue();
    }

    /**
     * Raises capacity only and adds no elements, so setCoord and setVector still need
     * ensureCoordCount or ensureVectorCount first.
     */
    public void reserve(int size) {
        this.points.ensureCapacity(size);
        this.vectors.ensureCapacity(size);
        this.nodeIds.ensureCapacity(size);
        touch();
    }

    public void addNodeId(long nodeId) {
        this.nodeIds.add(Long.valueOf(nodeId));
    }

    public void setCoord(int index, double[] coord) {
        // ArrayList.set requires index < size. For example, ensureCoordCount(3) on an empty list
        // allows setCoord(2, c).
        this.points.set(index, coord);
    }

    public void addCoord(double[] coord) {
        this.points.add(coord);
    }

    public void setVector(int index, double[] vector) {
        this.vectors.set(index, vector);
    }

    public void addVector(double[] vector) {
        this.vectors.add(vector);
    }

    public double[] getVector(int index) {
        return this.vectors.get(index);
    }

    // Pads the coordinate list with nulls up to the given size.
    public void ensureCoordCount(int size) {
        // Adds nothing when size is not larger than the current count, and never shrinks the list.
        for (int i = this.points.size(); i < size; i++) {
            this.points.add(null);
        }
        touch();
    }

    // Pads the vector list with nulls up to the given size.
    public void ensureVectorCount(int size) {
        for (int i = this.vectors.size(); i < size; i++) {
            this.vectors.add(null);
        }
        touch();
    }

    @Override
    public String getNodeName(long nodeIndex) {
        // The name is the decimal index, so node 7 is named "7".
        return String.valueOf(nodeIndex);
    }

    public boolean hasNoVectors() {
        return this.vectors.isEmpty();
    }
}
