/*
 * Presents an IJ geometry as a shifted view of another IJ geometry. Coordinates and node names are
 * read at (i+offsetI, j+offsetJ). It keeps its own time stamp, which is renewed when the offset
 * changes or the source's stamp has moved. The source stamp is rechecked only in setOffset, so a
 * change to the source appears in getTimeStamp only after setOffset is called.
 */
package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;

public class OffsetGeometry2 implements MiGeometryIj {
    @Override
    public String getNodeName(long i, long j) {
        return source.getNodeName(i +offsetI, j +offsetJ);
    }

    public OffsetGeometry2(MiGeometryIj source_) {
        source = source_;
        offsetI = 0;
        offsetJ = 0;
        stamp = MxTimeStamp.getTimeStamp();
        sourceStamp = source.getTimeStamp();
    }

    @Override
    public double[] getCoord(long i, long j) {
        return source.getCoord(i +offsetI, j +offsetJ);
    }

    /**
     * The source stamp last seen, used to tell whether the source has changed.
     */
    private long sourceStamp;

    public void setOffset(long[] offset) {
        long offsetI_, offsetJ_;
        if (offset == null) {
            offsetI_ = 0;
            offsetJ_ = 0;
        } else {
            offsetI_ = offset[0];
            offsetJ_ = offset[2];
        }
        if (offsetI != offsetI_ || offsetJ != offsetJ_) {
            offsetI = offsetI_;
            offsetJ = offsetJ_;
            stamp = MxTimeStamp.getTimeStamp();
        }
        long sourceStamp_ = source.getTimeStamp();
        if (sourceStamp != sourceStamp_) {
            sourceStamp = sourceStamp_;
            stamp = MxTimeStamp.getTimeStamp();
        }
    }

    @Override
    public long getTimeStamp() {
        return stamp;
    }

    private long          offsetI, offsetJ;
    private long          stamp;
    private MiGeometryIj source;
}
