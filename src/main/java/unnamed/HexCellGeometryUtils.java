/*
 * Geometry helpers for a cell of an IJ-indexed geometry, where the cell is described by four
 * corner index pairs. hexCornerIds lists the corners, gatherCoords turns the pairs into xyz
 * triples, centroid averages four such points, and hexCellSize measures the cell's longest side.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;

public class HexCellGeometryUtils {
    /**
     * Reads exactly 12 values, the first four xyz points of coords, and writes their mean into
     * center[0..2].
     */
    public static void centroid(double[] coords, double[] center) {
        center[0] = 0.0d;
        center[1] = 0.0d;
        center[2] = 0.0d;
        int i = 0;
        while (i < 12) {
            center[0] = center[0] + coords[i];
            int y = i + 1;
            center[1] = center[1] + coords[y];
            int z = y + 1;
            center[2] = center[2] + coords[z];
            i = z + 1;
        }
        center[0] = center[0] / 4.0d;
        center[1] = center[1] / 4.0d;
        center[2] = center[2] / 4.0d;
    }

    public static double hexCellSize(long cellI, long cellJ, MiGeometryIj geometry) {
        long[] ids = new long[8];
        hexCornerIds(cellI, cellJ, ids);
        int pos = 0;
        double maxLength = 0.0d;
        // Measures edges 0-1, 1-2 and 2-3 between consecutive corners here, and edge 3-0 after the
        // loop, so the result is the longest of the four sides. For cellI 3 and cellJ 5, the
        // corners are (3,5), (4,5), (4,6) and (3,6).
        while (pos < 6) {
            int posJ = pos + 1;
            double[] coord = geometry.getCoord(ids[pos], ids[posJ]);
            int nextPos = posJ + 1;
            int nextPosJ = nextPos + 1;
            double[] coord2 = geometry.getCoord(ids[nextPos], ids[nextPosJ]);
            double dx = coord2[0] - coord[0];
            double dy = coord2[1] - coord[1];
            double dz = coord2[2] - coord[2];
            double length = Math.sqrt((dx * dx) + (dy * dy) + (dz * dz));
            if (length > maxLength) {
                maxLength = length;
            }
            pos = nextPos;
        }
        int lastJ = pos + 1;
        double[] lastCoord = geometry.getCoord(ids[pos], ids[lastJ]);
        double[] firstCoord = geometry.getCoord(ids[0], ids[1]);
        double dx = firstCoord[0] - lastCoord[0];
        double dy = firstCoord[1] - lastCoord[1];
        double dz = firstCoord[2] - lastCoord[2];
        double closingLength = Math.sqrt((dx * dx) + (dy * dy) + (dz * dz));
        return closingLength > maxLength ? closingLength : maxLength;
    }

    public static void gatherCoords(long[] ids, MiGeometryIj geometry, double[] coords) {
        int pos = 0;
        int out = 0;
        // Consumes ids two at a time, so ids.length must be even and coords must hold 3 *
        // ids.length / 2 values.
        while (pos < ids.length) {
            int posJ = pos + 1;
            double[] coord = geometry.getCoord(ids[pos], ids[posJ]);
            int outY = out + 1;
            coords[out] = coord[0];
            int outZ = outY + 1;
            coords[outY] = coord[1];
            coords[outZ] = coord[2];
            pos = posJ + 1;
            out = outZ + 1;
        }
    }

    public static void hexCornerIds(long cellI, long cellJ, long[] ids) {
        ids[0] = cellI;
        ids[1] = cellJ;
        ids[2] = cellI + 1;
        ids[3] = cellJ;
        ids[4] = cellI + 1;
        ids[5] = cellJ + 1;
        ids[6] = cellI;
        ids[7] = cellJ + 1;
    }
}
