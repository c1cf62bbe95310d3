package unnamed;

public class HexahedronTables extends HexahedronCell {
    public static short[] faceIndices;
    public static final byte[][] faceEdgeCodes;
    public static short[][] edgePairs = {{2, 3}, {4, 5}, {0, 1}};
    /** For each local node and each of i, j and k, the node of the previous cell along that axis at the same place, or -1. */
    public static final short[][] NEIGHBOR_FACES = {{1, 3, 4}, {-1, 2, 5}, {-1, -1, 6}, {2, -1, 7}, {5, 7, -1}, {-1, 6, -1}, {-1, -1, -1}, {6, -1, -1}};
    public static short[][] localFaceNodes;

    static {
        faceIndices = new short[0];
        faceEdgeCodes = new byte[][]{};
        localFaceNodes = new short[0][];
    }

    public static short[] getLocalFaceNodes(int index) {
        return localFaceNodes[index];
    }

    public static byte[] getFaceEdgeCodes(int index) {
        return faceEdgeCodes[index];
    }

    public static short getFaceIndex(int index) {
        return faceIndices[index];
    }

    public long[] getFaceNodeIds(int index) {
        long[] ids = new long[4];
        short faceIndex = faceIndices[index];
        short[] faceNodes = FACET_NODES[faceIndex];
        ids[0] = nodeIds[faceNodes[0]];
        ids[1] = nodeIds[faceNodes[1]];
        ids[2] = nodeIds[faceNodes[2]];
        ids[3] = nodeIds[faceNodes[3]];
        return ids;
    }
}
