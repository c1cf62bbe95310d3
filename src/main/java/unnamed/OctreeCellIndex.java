/*
 * Builds a spatial index over a bounding box as an octree held in flat arrays: node i has children
 * 8i+1 to 8i+8, and the levels are stored one after another. init enlarges the box slightly,
 * creates a root that covers the whole finest integer grid, and hands over to the subclass's
 * insertCells. Afterwards only nodes is kept. Two LevelCoders map real coordinates to integer
 * sectors: one at the current depth for findCell and locate, which encode a point and climb to the
 * nearest stored ancestor, and one at maxLevel for cellOf. Depth and cell limits come from
 * preferences, and the per-level size tables are static and shared by all instances.
 */
package unnamed;

import com.calnedor.inventor.SoPreferences;
import com.calnedor.meshvizxlm.internal.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class OctreeCellIndex {


	public int maxLevel;
	/**
	 * Indexed in the heap layout described by parentIndex and childIndex; a null entry means no
	 * node is stored at that slot.
	 */
	public CountingBase nodes[] = null;
	/**
	 * Parallel to nodes and cells; the entries start true and stay true for new slots when the
	 * tree is deepened.
	 */
	public boolean[] isLeaf;
	/**
	 * Entry l is 8^l, the number of nodes on level l; levelSizes entry l is the total node count
	 * of levels 0 to l.
	 */
	private static List<Integer> levelVolumes = new ArrayList<Integer>();
	private static List<Integer> levelSizes   = new ArrayList<Integer>();
	/**
	 * Integer boxes in units of the finest grid, parallel to nodes; they exist only while init
	 * runs.
	 */
	public ShortBounds[] cells;
	public StampTracker meshStamps = null;
	private BoundingBox2 bounds;

	public static final short DIMENSIONS = 3;

	private static final boolean DEBUG = false;

	public int currentLevel;

	public int maxCells;
	public boolean useCache;

	private static final short DEFAULT_DEPTH     = 6;
	private static final short MAX_CELLS_DEFAULT = 40;

	private LevelCoder currentLevelCoder = new LevelCoder ();
	private LevelCoder maxLevelCoder = new LevelCoder ();

	public OctreeCellIndex() {
		cells  = null;
		isLeaf = null;
		bounds = new BoundingBox2 ();
		currentLevel = -1;
		// maxLevel defaults to 6, maxCells to 40 and useCache to false when the preferences do not
		// set them.
		maxLevel = SoPreferences.getInteger(StringDecoder.decode(""), DEFAULT_DEPTH);
		maxCells = SoPreferences.getInteger(StringDecoder.decode(""), MAX_CELLS_DEFAULT);
		useCache = SoPreferences.getBoolean(StringDecoder.decode(""), false);
		meshStamps = new StampTracker ();

		// the shared level tables grow up to the deepest level requested so far
		for (int l=levelSizes.size(); l<=maxLevel; l++) {
			// For example, level 1 adds a size of 9 and a volume of 8, and level 2 adds a size of
			// 73 and a volume of 64.
			levelSizes.   add (levelCount  (l));
			levelVolumes. add (levelOffset (l));
		}
	}

	public ShortBounds childCell(int child, int ownerSize, ShortBounds bounds) {
		// ownerSize is the side length of the child box, so each child spans ownerSize grid cells
		// per axis, ending at its start plus ownerSize - 1.
		short s0 = (short) (ownerSize - 1);
		short x0 = (short) (bounds.getMinX() + ownerSize * CHILD_OFFSETS[child][0]);
		short y0 = (short) (bounds.getMinY() + ownerSize * CHILD_OFFSETS[child][1]);
		short z0 = (short) (bounds.getMinZ() + ownerSize * CHILD_OFFSETS[child][2]);
		short x1 = (short) (s0 + x0);
		short y1 = (short) (s0 + y0);
		short z1 = (short) (s0 + z0);

		return new ShortBounds (x0, y0, z0, x1, y1, z1);
	}

	/**
	 * The child number bits are x in bit 0, y in bit 1 and z in bit 2, the same order in which
	 * encodeCell interleaves coordinates, so child 5 = {1,0,1} lies at the high x, low y and high
	 * z corner.
	 */
	private static final short [][]CHILD_OFFSETS = new short [][] {
		{0, 0, 0}, {1, 0, 0}, {0, 1, 0}, {1, 1, 0}, {0, 0, 1}, {1, 0, 1}, {0, 1, 1}, {1, 1, 1}
	};

	public int parentIndex(int i) {
		// Example: nodes 9 to 16 all give (i-1)>>3 = 1; the root has no parent and returns -1.
		return i > 0 ? (i-1) >> 3 : -1;
	}

	public int childIndex(int p) {
		return (p << 3) + 1;
	}

	private static int levelOffset(int l) {
		// 1 << 3l is 8^l, the node count of a single level.
		return 1 << (DIMENSIONS * l);
	}

	private void allocateLevel(int level) {
		currentLevel = level;
		currentLevelCoder.setLevel (currentLevel);
		int size = levelSizes.get (currentLevel);

		isLeaf = new boolean[size];
		// Every slot starts as a leaf until it is split.
		Arrays.fill (isLeaf, true);
		nodes   = new CountingBase [size];
		Arrays.fill (nodes, null);
		cells   = new ShortBounds[size];
		Arrays.fill (cells, null);
	}

	private class LevelCoder {
		private double xScale, xOffset;
		private double yScale, yOffset;
		private double zScale, zOffset;
		private int dimensions = DIMENSIONS;
		private int level;

		public int getLevel() {return level;}

		public void setLevel(int level) {
			this.level  = level;

			// Each axis is cut into 2^level sectors; the scale maps the box extent onto that
			// count, and the offset moves the box minimum to sector 0.
			int sectors = 1 << level;

			double minX = boundsOf(OctreeCellIndex.this).getMinX(), minY = boundsOf(OctreeCellIndex.this).getMinY(), minZ = boundsOf(OctreeCellIndex.this).getMinZ(); 

			xScale  = sectors / (boundsOf(OctreeCellIndex.this).getMaxX() - minX);
			xOffset = xScale * minX;
			yScale  = sectors / (boundsOf(OctreeCellIndex.this).getMaxY() - minY);
			yOffset = yScale * minY;
			zScale  = dimensions == 3 ? sectors / (boundsOf(OctreeCellIndex.this).getMaxZ() - minZ) : 0;
			zOffset = zScale * minZ;
		};

		public short encodeX (double x) {
			int i0 = 1 << level;
			// Truncation picks the sector, and the result is clamped to 0 to 2^level-1: with
			// bounds 0 to 10 at level 2, x = 7.3 gives 2.92 → 2, and x = 10 gives 4, which is
			// clamped to 3.
			short i = (short)(x * xScale - xOffset);
			if (i >= i0) i = (short)(i0 - 1);
			if (i <  0 ) i = 0;
			return i;
		}

		public short encodeY(double y) {
			int i0 = 1 << level;
			short i = (short)(y * yScale - yOffset);
			if (i >= i0) i = (short)(i0 - 1);
			if (i <  0 ) i = 0;
			return i;
		}

		public short encodeZ(double z) {
			int i0 = 1 << level;
			short i = (short)(z * zScale - zOffset);
			if (i >= i0) i = (short)(i0 - 1);
			if (i <  0 ) i = 0;
			return i;
		}

	}

	private static int levelCount(int level) {
		// Sum of 8^0 to 8^level, that is (8^(level+1)-1)/7: level 0 → 1, level 1 → 9, level 2 →
		// 73.
		return ((1 << DIMENSIONS * (level+1)) - 1) / 7;
	}

	public int cellsPerSide(int level) {
		// The number of finest-grid cells along one side of a node at this level; with maxLevel 6,
		// level 2 gives 16.
		return 1 << (maxLevel - level);
	}

	public static BoundingBox2 boundsOf (OctreeCellIndex cellIndex) {return cellIndex.bounds;}

	public void init (BoundingBox2 bounds) {


		double minX = bounds.getMinX(), minY = bounds.getMinY(), minZ = bounds.getMinZ();
		double maxX = bounds.getMaxX(), maxY = bounds.getMaxY(), maxZ = bounds.getMaxZ();

		// Each half extent is scaled by 0.505, so the box grows by 1% about its centre, and points
		// on the original faces are not placed on the outer boundary.
		double F = 0.505;

		double dx2 = F * (maxX - minX), dy2 = F * (maxY - minY), dz2 = F * (maxZ - minZ);
		double cx  = 0.5 * (maxX + minX),  cy  = 0.5 * (maxY + minY), cz  = 0.5 * (maxZ + minZ) ;

		// bounds must be set before either coder's setLevel, because setLevel reads them.
		this.bounds.set (cx - dx2, cy - dy2, cz - dz2, cx + dx2, cy + dy2, cz + dz2);  

		maxLevelCoder.setLevel (maxLevel);

		allocateLevel (0);

		// With maxLevel 6 the root spans grid cells 0 to 63 on every axis.
		short n = (short)(cellsPerSide (0) - 1);
		short z = 0;
		cells[0] = new ShortBounds (z, z, z, n, n, n);

		insertCells ();

		// After insertion only nodes stays; ensureLevel needs isLeaf again, so it works only
		// between allocateLevel and this point.
		this.isLeaf = null;
		this.cells  = null;
	}

	public abstract void insertCells();

	private int countCells () {
		int counter = 0;
		for (CountingBase cell : nodes) if (cell != null) counter++;
		return counter;
	}

	private int countNodes() {
		int counter = 0;
		for (CountingBase cell : nodes) if (cell != null) counter += cell.getLength();
		return counter;
	}

	public CountingBase findCell(double[] co) {
		// Points outside the enlarged box return null without encoding, because encoding would
		// clamp them onto a border sector.
		if (!bounds.containsPoint (co)) return null;

		int index = encodeCell(co);

		CountingBase leaf = nodes[index];
		// Climbs toward the root until a stored node is found, so the deepest stored ancestor of
		// the point's sector is returned, or null if even the root is empty.
		while (leaf  == null) {
			index = parentIndex (index);
			if (index == -1) return null;
			leaf =  nodes [index];
		}

		return leaf;

	}

	public ShortBounds cellOf(BoundingBox2 bounds) {
		ShortBounds cell = new ShortBounds ();

		// Encoded at maxLevel, so the result is an integer box on the finest grid, clamped to its
		// range.
		short x0 = maxLevelCoder.encodeX(bounds.getMinX());
		short y0 = maxLevelCoder.encodeY(bounds.getMinY());
		short z0 = maxLevelCoder.encodeZ(bounds.getMinZ());
		short x1 = maxLevelCoder.encodeX(bounds.getMaxX());
		short y1 = maxLevelCoder.encodeY(bounds.getMaxY());
		short z1 = maxLevelCoder.encodeZ(bounds.getMaxZ());

		cell.set (x0, y0, z0, x1, y1, z1);
		return cell;			
	}

	public void ensureLevel(int ensureLevel) {
		// The tree never gets shallower; the requested level must not exceed the last level in the
		// shared size tables.
		if (currentLevel >= ensureLevel) return;

		currentLevel = ensureLevel;
		currentLevelCoder.setLevel(currentLevel);

		int newSize =  levelSizes.get(currentLevel);
		int oldSize =  isLeaf.length;

		isLeaf = Arrays.copyOf   (isLeaf, newSize);
		// Slots copied from the old arrays keep their values, and only the new range is marked as
		// leaves.
		Arrays.fill (isLeaf, oldSize, newSize, true);

		// copyOf pads the new slots with null, so new nodes and cells start out empty.
		nodes   = Arrays.copyOf (nodes,  newSize);			
		cells   = Arrays.copyOf (cells,  newSize);
	}


	// interleaves the x, y and z sector bits into an index within the current level
	private int encodeCell(double []co) {
		int level = currentLevelCoder.getLevel();
		if (level <= 0) return 0;

		short x = currentLevelCoder.encodeX(co[0]);
		short y = currentLevelCoder.encodeY(co[1]);
		short z = currentLevelCoder.encodeZ(co[2]);

		int ci = 0;
		for (int b=0; b < level; b++) {
			// Bit b of x, y and z forms octal digit b, so the high digits name the ancestor
			// sectors: at level 1, x=1, y=0, z=1 gives 5.
			ci += ( (x & 1) + ((y & 1) << 1) + ((z & 1) << 2) ) << (3 * b);
			x = (short)(x >> 1);
			y = (short)(y >> 1);
			z = (short)(z >> 1);
		}

		// Adds the count of all shallower levels to turn the in-level index into an array index: 5
		// + 1 = 6, which is child 5 of the root.
		ci += levelSizes.get(level - 1);

		return ci;
	}


	public void locate(BoundingBox2 bounds, int []ci) {
		int i0 = encodeCell(bounds.getMin ());
		int i1 = encodeCell(bounds.getMax ());
		int l  = currentLevelCoder.getLevel();
		// Both corners climb together until they reach the same node, which is the smallest node
		// that holds both; ci must have room for two entries.
		while (i0 != i1)  {
			i0 = parentIndex(i0);
			i1 = parentIndex(i1);
			l--;				
		}

		ci[0] = l;
		ci[1] = i0;
	}

	@Override
	public String toString() {
		StringBuffer sb  = new StringBuffer();
		sb.append (StringDecoder.decode(""));
		sb.append (currentLevel);
		sb.append (StringDecoder.decode(""));
		sb.append (StringDecoder.decode(""));
		// The cube root of 8^level is 2^level, the sectors per side at the current depth.
		sb.append (StringUtils.format(Math.pow(levelVolumes.get(currentLevel), 1.0 / 3)));
		sb.append (StringDecoder.decode(""));
		sb.append (DIMENSIONS);
		sb.append (StringDecoder.decode(""));
		sb.append (StringDecoder.decode(""));

		sb.append (bounds);
		sb.append (StringDecoder.decode(""));
		sb.append (StringDecoder.decode(""));
		sb.append (countCells());
		sb.append (StringDecoder.decode(""));
		sb.append (StringDecoder.decode(""));
		sb.append (countNodes());
		sb.append (StringDecoder.decode(""));

		// Indices are printed level by level, and the text changes after every eighth entry; the
		// last character of the final level is removed.
		int nn = 8, index = 0;
		for (int l = 0; l<=currentLevel; l++) {
			int n = 0;
			sb.append (StringDecoder.decode(""));
			sb.append (l);
			sb.append (StringDecoder.decode(""));
			for (; index<levelSizes.get(l); index++) {
				n++;
				sb.append (index);
				sb.append (StringDecoder.decode(""));
				if (nodes[index] == null) sb.append(StringDecoder.decode(""));
				else sb.append (nodes[index]);
				sb.append(StringDecoder.decode(""));
				if (n < nn) sb.append(StringDecoder.decode(""));
				else {n = 0; sb.append(StringDecoder.decode("")); }
			}
			if (l < currentLevel) sb.append (StringDecoder.decode(""));
			else sb.deleteCharAt(sb.length()-1);
		}
		return sb.toString();
	}



}
