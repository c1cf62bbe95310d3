/*
 * Copies cells from an input geometry into sinks that use compact local node numbering. A begin
 * call picks the topology sink and the node sink and empties the node map. Then visitLine or
 * visitSurface turns each cell's global node ids into local indices and hands the index array to
 * the sink. A finish call writes coordinates for every registered node from geometry and closes
 * the sink. setGeometry must come before any finish call because flushNodes reads coordinates
 * through it. The class also holds a static string unmasking helper.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiLineCell;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

import java.util.TreeMap;

public class MeshCellBuilder {

	public ExplicitGeometry nodeSink;
	public LineCellTopology lineSink;
	public SurfaceTopology	   volumeSink;
	public SurfaceTopology		   surfaceSink;
	public CellCenterGeometry2 extraSink;
	public long cellCount;
	public MiGeometryI geometry;

	/**
	 * Maps global node id to local index, numbered in order of first appearance; it is cleared by
	 * each begin call.
	 */
	private TreeMap<Long, Integer> nodeIndexMap = new TreeMap<Long,Integer> ();

	public void setGeometry(MiGeometryI geom) {
		geometry = geom;
		cellCount = 0;
	}

	public MiGeometryI getGeometry() {return geometry;}

	public void beginLines (LineCellTopology sink, ExplicitGeometry geom) {
		lineSink = sink;	nodeSink = geom;
		lineSink.clearMapping ();
		nodeIndexMap.clear();
	}

	public void beginSurfaces (SurfaceTopology sink, ExplicitGeometry geom) {
		surfaceSink  = sink; nodeSink = geom;
		surfaceSink.reset ();
		nodeIndexMap.clear();
	}

	public void beginVolumes (SurfaceTopology sink, CellCenterGeometry2 geom) {
		// For volumes, the same geometry object serves as both the node sink and the extra sink.
		volumeSink = sink;   extraSink = geom; nodeSink = geom;
		volumeSink.reset ();
		nodeIndexMap.clear();
	}

	public long cellTotal() {
		return 0;
	}

	private void flushNodes () {
		// Storage is sized to the number of distinct nodes before any coordinate is written by
		// position.
		nodeSink.ensureCoordCount (nodeIndexMap.size ());
		for (Long id : nodeIndexMap.keySet()) {
			int pos = nodeIndexMap.get (id);
			// The TreeMap iterates in id order, but each coordinate goes to its stored local slot:
			// with {5→1, 17→0}, node 5's coordinate is written to slot 1.
			nodeSink.setCoord (pos, geometry.getCoord (id.longValue()));
		}
	}

	public void finishSurfaces () {
		flushNodes ();
		surfaceSink.finish ();
	}

	public void finishLines () {
		flushNodes ();
		lineSink.flush ();
	}

	public void finishVolumes () {
		flushNodes ();
		volumeSink.finish ();
	}

	// returns the local index of a node, registering it on first use
	private int nodeIndex(long nodeId) {
		Long  lId = new Long (nodeId);
		Integer nix = nodeIndexMap.get (lId);
	
		if (nix == null) {
			// New ids take the next free index, so ids 17, 5, 17 give local indices 0, 1, 0, and
			// only 17 and 5 are added to the node sink.
			nix	= new Integer (nodeIndexMap.size ());
			nodeIndexMap.put (lId, nix);
			nodeSink.addNodeId (nodeId);
		}
		
		return nix;
	}



	public int visitSurface(MiSurfaceCell cell, MiCell context) {
		int nn = cell.getNumNodes();
		int []nodeIndices = new int [nn];
		for (int n=0; n<nn; n++)
      nodeIndices [n] = nodeIndex (cell.getNodeIndex(n)); 

		// The indices are in the cell's own node order, so the winding of the input face is kept.
		surfaceSink.addCellNodes(nodeIndices);

		return 1;
	}

	public int visitVolume (MiVolumeCell cell, MiCell context) {
    return 0;  
	}

	public int visitLine(MiLineCell cell, MiCell context) {
		int nn = cell.getNumNodes ();
		int []nodeIndices = new int [nn];
		for (int i=0; i<nn; i++) 
			nodeIndices [i] = nodeIndex (cell.getNodeIndex(i));
	
		lineSink.addCell (nodeIndices);

		return 1;
	}


	// XOR-unmasks the text from its end, alternating two keys
	public static String decode (Object text) {

		int c0 = 0x43, c1 = 0x51;
		
		// Any argument that is not a String fails here with ClassCastException.
		text = (String) text;

		int N = ((String)text).length (), i = N - 1;  
    char[] cArray = new char[N];

		while (i >= 0) {
			// The last character uses the first key, the one before it the second, and so on, so
			// the pairing depends on the parity of the length.
			cArray [i] = (char)(((String) text).charAt (i--) ^ c0);
			if (i < 0) break;
			cArray  [i] = (char)(((String) text).charAt (i--) ^ c1);
		}

		return new String (cArray);
	}


}
