/*
 * Draws a line mesh as two sibling branches, one for lines and one for point markers, that share
 * coordinates and line indices. The line mesh is either an unstructured mesh or a curvilinear mesh
 * wrapped as one. setMesh and setCurvilinearMesh store the mesh and mark what is stale. doAction
 * calls hasStateChanged, which compares mesh, scalar and color-mapping timestamps and the material
 * and draw-style elements with cached values. When something changed, refresh rebuilds indices,
 * vertices and colors, each only while its dirty flag is set. rayPick swaps line pick details for
 * mesh-aware details built from the cell ids recorded while indices were built.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SoGeneralPath;
import com.calnedor.inventor.SoPickedPoint;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.actions.SoRayPickAction;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.details.SoLineDetail;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoBBox;
import com.calnedor.inventor.nodes.SoDrawStyle;
import com.calnedor.inventor.nodes.SoIndexedLineSet;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.inventor.nodes.SoVertexProperty;
import com.calnedor.meshvizxlm.internal.ColorUtils;
import com.calnedor.meshvizxlm.mapping.MiColorMapping;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoLineDetail;
import com.calnedor.meshvizxlm.mapping.details.MoLineMeshDetail;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoColorMappingElement;
import com.calnedor.meshvizxlm.mapping.elements.MoDrawStyleElement;
import com.calnedor.meshvizxlm.mapping.elements.MoMaterialElement;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.cell.MiLineCell;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.topology.MiLineTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.awt.Color;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;

import unnamed.BoundingBoxGeometry;
import unnamed.CellTopology;
import unnamed.ExtentProvider;
import unnamed.FloatDataSet;
import unnamed.FloatValueHolder;
import unnamed.IntBufferAdapter;
import unnamed.LineCellAdapter;
import unnamed.LineDetailI;
import unnamed.LineDetailIjk;
import unnamed.LineMesh2;
import unnamed.LineTopologyView;
import unnamed.MeshIndexDetail;
import unnamed.UnstructuredLineDetail;

public class MoLineMesh extends MoMeshBaseRepresentation
{
	/**
	 * One drawable branch of a draw style and an indexed line set with its own vertex property;
	 * lineGraph and markerGraph are two instances of it. A branch starts disabled and invisible
	 * until updateStateFlags enables it.
	 */
	private class MxLineSceneGraph
	{
		/**
		 * CONTOURING takes colors from the scalar set through the color mapping. Any other value
		 * draws the whole branch in the single color below.
		 */
		public MoMaterial.ColoringType coloring;
		public SoSeparator root;
		public SoIndexedLineSet lineSet;
		public SoVertexProperty vertexProperty;
		public SbColor color;
		public SoDrawStyle drawStyle;
		/**
		 * When false, setDrawStyle forces INVISIBLE whatever style is requested.
		 */
		public boolean enabled;

		public MxLineSceneGraph()
		{
			enabled = false;
			coloring = MoMaterial.ColoringType.COLOR;
			color = new SbColor(0.0f, 0.0f, 0.0f);

			drawStyle = new SoDrawStyle();
			// Ignoring these fields lets the inherited point size, line width and pattern pass
			// through, so only the style field of this node has an effect.
			drawStyle.pointSize.setIgnored(true);
			drawStyle.lineWidth.setIgnored(true);
			drawStyle.linePattern.setIgnored(true);
			drawStyle.linePatternScaleFactor.setIgnored(true);
			drawStyle.style.setValue(SoDrawStyle.Styles.INVISIBLE);

			lineSet = new SoIndexedLineSet();
			vertexProperty = new SoVertexProperty();
			lineSet.vertexProperty.setValue(vertexProperty);

			root = new SoSeparator();
			root.addChild(drawStyle);
			root.addChild(lineSet);
		}

		public void setDrawStyle(SoDrawStyle.Styles drawStyleStyle)
		{
			//ignore drawstyle set in scene graph to use data mapping element value
			drawStyle.style.setIgnored(false);
			// For example, markerGraph with enabled false gets INVISIBLE even when refresh asks
			// for POINTS.
			drawStyle.style.setValue(enabled ? drawStyleStyle : SoDrawStyle.Styles.INVISIBLE);
		}

		/**
		 * Reads the outer vertexColors array, so callers must fill it before calling and may clear
		 * it afterwards. With contouring and a non-empty array, the colors are copied with the
		 * given binding. Otherwise there is one overall color when a material is set, and no color
		 * at all when it is not.
		 */
		public void setColors(SoVertexProperty.Bindings bindings)
		{
			if (coloring == MoMaterial.ColoringType.CONTOURING
					&& vertexColors != null && vertexColors.length > 0)
			{
				vertexProperty.orderedRGBA.setValues(0, vertexColors);
				vertexProperty.materialBinding.setValue(bindings);
			}
			else
			{
				if (isMaterialSet(MoLineMesh.this))
					vertexProperty.orderedRGBA.set1Value(0, packColor(color, 1.0f));
				else
					vertexProperty.orderedRGBA.setNum(0);
				vertexProperty.materialBinding.setValue(SoVertexProperty.Bindings.OVERALL);
			}
		}

		/**
		 * getPackedValue takes a transparency, hence the 1 - alpha. With node opacity 0.25, alpha
		 * becomes 0.25 and the packed transparency is 0.75.
		 */
		private int packColor(SbColor color, float alpha)
		{
			alpha *= getOpacity(MoLineMesh.this);
			return color.getPackedValue(1.0f - alpha);
		}

		public boolean isContouringEnabled()
		{
			return enabled && (coloring == MoMaterial.ColoringType.CONTOURING);
		}
	}

	/**
	 * UNDEFINED_MESH means no mesh is held; onMeshChanged treats it as already cleared.
	 */
	public MoMeshVizDataMapping.MeshType meshType = MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
	/**
	 * Cell count of the last curvilinear mesh, compared by setCurvilinearMesh when deciding
	 * whether to keep the wrapper.
	 */
	public long cellCount;
	/**
	 * Holds the unstructured mesh, or the curvilinear wrapper cast to this type, because
	 * setCurvilinearMesh passes the wrapper through setMesh.
	 */
	public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> mesh;
	public LineMesh2 curvilinearMesh;
	public MeXScalardSetI scalarSet;
	/**
	 * Dirty flags that refresh consumes. Each rebuild clears its own flag, and isUpToDate, setMesh
	 * and hasStateChanged set them.
	 */
	public boolean geometryChanged;
	public boolean indexChanged;
	public boolean colorsChanged;
	public MxBBox boundingBox;
	/**
	 * Scratch color array. It is non-null only inside updateColors, between allocation and the
	 * setColors calls.
	 */
	public int[] vertexColors;
	private MxLineSceneGraph lineGraph;
	private MxLineSceneGraph markerGraph;
	private MxFadingShader fadingShader;
	/**
	 * Source cell id of each emitted line. The list is filled only when dead cells are skipped,
	 * and it is handed to the pick details.
	 */
	private ArrayList<Long> cellIds;
	/**
	 * A timestamp of -1 means not yet seen. colorTimeStamp also uses -1 for an absent color
	 * mapping.
	 */
	public long topologyTimeStamp;
	public long geometryTimeStamp;
	public long scalarTimeStamp;
	public long colorTimeStamp;
	public boolean drawStyleSet;
	private boolean materialSet;
	private float opacity;
	private MeshIndexDetail meshIndexDetail = null;
	
	public MoLineMesh()
	{
		this(false);
	}

	/**
	 * The bounding box goes first in the inherited root. When fading is requested, the shader
	 * program is added before both line branches, so it precedes them in traversal. All dirty
	 * flags start true so the first refresh builds everything.
	 */
	public MoLineMesh(boolean useFading)
	{
		cellIds = new ArrayList<>();

		mesh = null;
		curvilinearMesh = null;
		scalarSet = null;
		topologyTimeStamp = -1;
		geometryTimeStamp = -1;
		scalarTimeStamp = -1;
		colorTimeStamp = -1;
		geometryChanged = true;
		colorsChanged = true;
		indexChanged = true;
		
		boundingBox = new MxBBox();
		boundingBox.mode.setValue(SoBBox.Modes.NO_BOUNDING_BOX);
		lineGraph = new MxLineSceneGraph();
		markerGraph = new MxLineSceneGraph();

		fadingShader = null;

		cellCount = 0;

		root.insertChild(boundingBox, 0);
		if (useFading)
		{
			fadingShader = new MxFadingShader();
			root.addChild(fadingShader.getProgram());
		}
		root.addChild(lineGraph.root);
		root.addChild(markerGraph.root);

		setChildrenSameFieldsValueNotificationEnabled(false);

		materialSet = false;
		drawStyleSet = false;
		opacity = 1.0f;
	}
	
	/**
	 * Returns early when no mesh is held. Otherwise it drops every reference and timestamp and
	 * empties the line fields. The two share calls reconnect the marker fields to the line fields
	 * first, in case a buffer path disconnected them, so the marker branch empties along with the
	 * line branch.
	 */
	@Override
	public void onMeshChanged()
	{
		if (meshType == MoMeshVizDataMapping.MeshType.UNDEFINED_MESH)
			return;

		meshType = MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
		meshIndexDetail = null;
		cellIds.clear();
		mesh = null;
		curvilinearMesh = null;
		scalarSet = null;
		topologyTimeStamp = -1;
		geometryTimeStamp = -1;
		scalarTimeStamp = -1;
		colorTimeStamp = -1;
		geometryChanged = true;
		colorsChanged = true;
		indexChanged = true;
		
		shareCoordIndex();
		shareVertices();
		lineGraph.vertexProperty.vertex.setNum(0);
		lineGraph.lineSet.coordIndex.setNum(0);
		lineGraph.vertexProperty.orderedRGBA.setNum(0);
		markerGraph.vertexProperty.orderedRGBA.setNum(0);
		lineGraph.vertexProperty.materialBinding.setValue(SoVertexProperty.Bindings.OVERALL);
		markerGraph.vertexProperty.materialBinding.setValue(SoVertexProperty.Bindings.OVERALL);
		boundingBox.mode.setValue(SoBBox.Modes.NO_BOUNDING_BOX);

		if (fadingShader != null)
			fadingShader.reset();
	}
	
	/**
	 * For a curvilinear mesh this returns the mesh the wrapper holds, not the wrapper.
	 */
	public MiMesh getMesh()
	{
		switch (meshType)
		{
			case LINE_MESH_UNSTRUCTURED:
				return mesh;
			case LINE_MESH_CURVILINEAR:
				return curvilinearMesh.getCurvilinearMesh();
			default:
				return null;
		}
	}
	
	public MoMeshVizDataMapping.MeshType getMeshType()
	{
		return meshType;
	}
	
	/**
	 * A null mesh clears the node. Mesh and scalar set are compared by reference, and a new one
	 * marks the matching flags dirty. isUpToDate also refreshes the timestamps as a side effect,
	 * so it runs before the touch decision. The mesh type is set to unstructured last;
	 * setCurvilinearMesh overrides it afterwards.
	 */
	public void setMesh(MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> theMesh,
			MeXScalardSetI aScalarSet, MeshIndexDetail meshIndexDetail)
	{
		if (theMesh == null)
		{
			onMeshChanged();
			return;	
		}
		boolean meshChanged = false;
		if (mesh != theMesh)
		{
			meshChanged = true;
			indexChanged = true;
			geometryChanged = true;
			mesh = theMesh;
		}
		if (scalarSet != aScalarSet)
		{
			meshChanged = true;
			colorsChanged = true;
			scalarSet = aScalarSet;
		}
		if (!isUpToDate() || meshChanged)
			touch();

		meshType = MoMeshVizDataMapping.MeshType.LINE_MESH_UNSTRUCTURED;
		this.meshIndexDetail = meshIndexDetail;
	}
	
	/**
	 * Indices become local to the vertex array by subtracting the first node id, and each cell
	 * ends with -1. For example, nodes 105, 106 and 107 with first id 100 give 5, 6, 7, -1.
	 * Curvilinear cells contribute only their nodes 0 and 1.
	 */
	private void appendCellIndices(MiLineCell lineCell, long firstPointIndex, ArrayList<Integer> coordIndices, boolean isCurvilinear)
	{
		int nbNodes = lineCell.getNumNodes();

		if (!isCurvilinear)
		{
			for (int j = 0; j < nbNodes; j++)
			{
				int index = (int) (lineCell.getNodeIndex(j) - firstPointIndex);
				coordIndices.add(index);
			}
			coordIndices.add(-1);
		}
		else
		{
			LineCellAdapter trgCell = (LineCellAdapter) lineCell;
			int index = (int) (trgCell.getNodeIndex(0) - firstPointIndex);
			coordIndices.add(index);
			index = (int) (trgCell.getNodeIndex(1) - firstPointIndex);
			coordIndices.add(index);
			coordIndices.add(-1);
		}
	}
	
	/**
	 * Wraps the curvilinear mesh so the unstructured path in setMesh and refresh can handle it.
	 */
	public void setCurvilinearMesh(MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI> aCurvilinearMesh, MeXScalardSetI aScalarSet, MeshIndexDetail meshIndexDetail)
	{
		if (aCurvilinearMesh == null)
		{
			onMeshChanged();
			return;	
		}
		if (meshType != MoMeshVizDataMapping.MeshType.LINE_MESH_CURVILINEAR)
		{
			curvilinearMesh = null;
		}
		// the existing wrapper is kept when it already wraps this mesh with the same cell count
		boolean reuse = false;
		// Reuse requires the node to already hold a curvilinear mesh with the same cell count.
		if (meshType == MoMeshVizDataMapping.MeshType.LINE_MESH_CURVILINEAR
				&& aCurvilinearMesh.getTopology().getNumCells() == cellCount)
		{
			if (curvilinearMesh == null || curvilinearMesh.getCurvilinearMesh() == aCurvilinearMesh)
				reuse = true;
		}
		if (reuse)
		{
			curvilinearMesh.getCurvilinearMesh();
		}
		else
		{
			curvilinearMesh = new LineMesh2(aCurvilinearMesh);
		}
		// A new wrapper differs by reference from the stored mesh, so setMesh marks the index and
		// geometry dirty. setMesh then sets the type to unstructured, which the next line
		// corrects.
		setMesh((MeXLineMeshUnstructured) curvilinearMesh, aScalarSet, meshIndexDetail);
		meshType = MoMeshVizDataMapping.MeshType.LINE_MESH_CURVILINEAR;
		cellCount = aCurvilinearMesh.getTopology().getNumCells();
	}
	
	/**
	 * Copies the material and draw-style elements into the cached fields and both branches, and
	 * returns true if any value differed. Opacity is 1 minus the material transparency.
	 */
	public boolean updateStateFlags(SoState state)
	{
		boolean stateChanged = false;

		MoMaterialElement.Material material = MoMaterialElement.getMaterial(state);
		boolean materialSet = material.isSet;
		float opacity = 1.0f - material.transparency;
		SbColor lineColor = material.lineColor;
		SbColor markerColor = material.markerColor;
		if (this.materialSet != materialSet || this.opacity != opacity)
		{
			stateChanged = true;
			this.materialSet = materialSet;
			this.opacity = opacity;
		}
		if (lineGraph.coloring != material.lineColoring
				|| !lineGraph.color.equals(lineColor)
				|| markerGraph.coloring != material.markerColoring
				|| !markerGraph.color.equals(markerColor))
		{
			stateChanged = true;
			lineGraph.coloring = material.lineColoring;
			lineGraph.color = lineColor;
			markerGraph.coloring = material.markerColoring;
			markerGraph.color = markerColor;
		}

		MoDrawStyleElement.DrawStyle drawStyle = MoDrawStyleElement.getDrawStyle(state);
		boolean drawStyleSet = drawStyle.isSet;
		// Lines show when edges are on, or when no draw style is set and solid display is on. For
		// example, an unset style with displaySolid true still enables lines.
		boolean displayLines = drawStyle.displayEdges || (!drawStyle.isSet && drawStyle.displaySolid);
		boolean displayPoints = drawStyle.displayPoints;
		if (this.drawStyleSet != drawStyleSet
				|| displayLines != lineGraph.enabled
				|| displayPoints != markerGraph.enabled)
		{
			stateChanged = true;
			this.drawStyleSet = drawStyleSet;
			lineGraph.enabled = displayLines;
			markerGraph.enabled = displayPoints;
		}

		return stateChanged;
	}

	/**
	 * Rebuilds the shared color array and pushes it into both branches, or falls back to a single
	 * color when contouring is off, the scalar set or color mapping is missing, or the binding is
	 * neither per cell nor per node.
	 */
	public void updateColors(SoState state, long cellCount, MiLineTopologyExplicitI<MeXLineCell> topology)
	{
		MiColorMapping colorMapping = MoColorMappingElement.getColorMapping(state);
		boolean doColoring = lineGraph.isContouringEnabled() || markerGraph.isContouringEnabled();

		if (scalarSet == null || colorMapping == null || !doColoring)
		{
			vertexColors = null;
			lineGraph.setColors(SoVertexProperty.Bindings.OVERALL);
			markerGraph.setColors(SoVertexProperty.Bindings.OVERALL);
			return;
		}

		DataBinding dataBinding = scalarSet.getBinding();
		// Dead cells are skipped here just as updateCoordIndex skips them, so there is one color
		// per emitted line for the PER_FACE binding.
		if (dataBinding == DataBinding.PER_CELL)
		{
			boolean hasDeadCells = topology.hasDeadCells();
			ArrayList<Integer> colorIndices = new ArrayList<>((int) cellCount);
			for (long cellId = 0; cellId < cellCount; cellId++)
			{
				if (hasDeadCells && topology.isDead(cellId))
					continue;
				double value = scalarSet.get(cellId);
				Color awtcolor = (Color) colorMapping.getColor(value);
				colorIndices.add(ColorUtils.getPackedValueRGBA(awtcolor));
			}

			int numColors = colorIndices.size();
			// Zero live cells leave vertexColors null, and setColors then falls back to a single
			// color.
			allocateVertexColors(numColors);
			for (int i = 0; i < numColors; i++)
			{
				vertexColors[i] = colorIndices.get(i);
			}

			lineGraph.setColors(SoVertexProperty.Bindings.PER_FACE);
			markerGraph.setColors(SoVertexProperty.Bindings.PER_FACE);
			vertexColors = null;
		}
		else if (dataBinding == DataBinding.PER_NODE)
		{
			// Colors are indexed by node id minus the first node id, the same numbering
			// updateVertices and the coordIndex use. PER_VERTEX_INDEXED can therefore reuse the
			// coordIndex to find colors.
			long firstPointIndex = mesh.getTopology().getBeginNodeId();
			long lastPointIndex = mesh.getTopology().getEndNodeId();
			int numColors = (int) (lastPointIndex - firstPointIndex);
			allocateVertexColors(numColors);
			for (long pointIndex = firstPointIndex; pointIndex < lastPointIndex; pointIndex++)
			{
				double value = scalarSet.get(pointIndex);
				Color color = (Color) colorMapping.getColor(value);
				vertexColors[(int) (pointIndex - firstPointIndex)] = ColorUtils.getPackedValueRGBA(color);
			}
			lineGraph.setColors(SoVertexProperty.Bindings.PER_VERTEX_INDEXED);
			markerGraph.setColors(SoVertexProperty.Bindings.PER_VERTEX_INDEXED);
			vertexColors = null;
		}
		else
		{
			vertexColors = null;
			lineGraph.setColors(SoVertexProperty.Bindings.OVERALL);
			markerGraph.setColors(SoVertexProperty.Bindings.OVERALL);
		}
	}

	/**
	 * Only hits on the line branch get a mesh detail; marker hits return null and keep their
	 * original detail. meshIndexDetail is dereferenced here, so it must have been supplied through
	 * setMesh. Mesh types other than the three listed leave the detail null.
	 */
	public SoDetail createPickDetail(SoNode sourceNode, SoLineDetail linePickDetail)
	{
		SoDetail pickDetail = null;
		if (sourceNode == lineGraph.lineSet)
		{
			MoLineDetail detail = null;
			MoLineMeshDetail meshDetail = null;
			if (mesh != null)
			{
				// The unstructured detail is built only when the topology maps extracted cells
				// back to input cells.
				if (mesh.getTopology().hasInputCellMapping())
					meshDetail = new UnstructuredLineDetail(mesh, scalarSet);
			}
			switch (meshIndexDetail.getMeshType())
			{
				case SURFACE_MESH_UNSTRUCTURED:
				case VOLUME_MESH_UNSTRUCTURED:
					detail = new LineDetailI(linePickDetail, meshIndexDetail, cellIds, meshDetail);
					break;
				case VOLUME_MESH_HEXAHEDRON_IJK:
					detail = new LineDetailIjk(linePickDetail, meshIndexDetail, cellIds, meshDetail);
					break;
			}
			pickDetail = detail;
		}
		return pickDetail;
	}

	private void allocateVertexColors(int size)
	{
		if (size <= 0)
			vertexColors = null;
		else
			vertexColors = new int[size];
	}

	/**
	 * With a draw style set, each branch shows lines or points only if enabled. Without one, the
	 * style fields are ignored so the inherited style applies, and lines are forced on. Indices
	 * are rebuilt before vertices, and colors only when flagged.
	 */
	public void refresh(SoState state)
	{
		if (mesh == null)
			return;
		if (lineGraph.vertexProperty == null)
			return;

		if (drawStyleSet)
		{
			lineGraph.setDrawStyle(SoDrawStyle.Styles.LINES);
			markerGraph.setDrawStyle(SoDrawStyle.Styles.POINTS);
		}
		else
		{
			//enable as fallback to display something even if drawStyleSet==false
			lineGraph.enabled = true;
			lineGraph.drawStyle.style.setIgnored(true);
			markerGraph.drawStyle.style.setIgnored(true);
		}

		MiLineTopologyExplicitI<MeXLineCell> topology = (MiLineTopologyExplicitI<MeXLineCell>) mesh.getTopology();
		long cellCount = topology.getNumCells();
		updateCoordIndex(cellCount, topology);
		updateVertices(state);

		if (colorsChanged)
		{
			updateColors(state, cellCount, topology);
			colorsChanged = false;
		}
	}

	/**
	 * The marker coordIndex follows the line coordIndex through a field connection, so writing the
	 * line field updates both. The connection is made only if none exists.
	 */
	private void shareCoordIndex()
	{
		if (markerGraph.lineSet.coordIndex.getNumConnections() == 0)
			markerGraph.lineSet.coordIndex.connectFrom(lineGraph.lineSet.coordIndex);
	}

	/**
	 * Three paths rebuild the indices: an empty mesh clears them; a cell topology copies its node
	 * extents; any other topology walks the cells. Nothing happens unless indexChanged is set or
	 * the count is zero.
	 */
	public void updateCoordIndex(long cellCount, MiLineTopologyExplicitI<MeXLineCell> topology)
	{
		if (cellCount == 0)
		{
			cellIds.clear();
			shareCoordIndex();
			lineGraph.lineSet.coordIndex.setNum(0);
		}
		else if (indexChanged)
		{
			cellIds.clear();
			indexChanged = false;
			boolean isCurvilinear = topology instanceof LineTopologyView;
			boolean isIndexedLineCellArray = topology instanceof CellTopology;
			if (isIndexedLineCellArray)
			{
				CellTopology indexedTopology = (CellTopology) topology;
				ExtentProvider indexSource = indexedTopology.getNodes();
				// A full extent source gives its int buffer to both fields directly, so the
				// connection is removed first to keep the marker field from being overwritten.
				if (indexSource.isFull())
				{
					markerGraph.lineSet.coordIndex.disconnect();
					lineGraph.lineSet.coordIndex.setValuesBuffer(((IntBufferAdapter) indexSource).getBuffer());
					markerGraph.lineSet.coordIndex.setValuesBuffer(((IntBufferAdapter) indexSource).getBuffer());
				}
				else
				{
					shareCoordIndex();
					lineGraph.lineSet.coordIndex.setNum(0);
					int[] indices = indexSource.getExtents();
					int indexCount = indices.length;
					lineGraph.lineSet.coordIndex.setNum(indexCount);
					IntBuffer bufferIndices = lineGraph.lineSet.coordIndex.startEditing();
					bufferIndices.put(indices);
					lineGraph.lineSet.coordIndex.finishEditing();
				}
			}
			else
			{
				ArrayList<Integer> coordIndices = new ArrayList<>();
				boolean hasDeadCells = topology.hasDeadCells();
				long firstPointIndex = topology.getBeginNodeId();
				// Only this loop records cellIds, so pick details get a map from line number to
				// cell id when dead cells make them differ.
				if (hasDeadCells)
				{
					for (long cellId = 0; cellId < cellCount; cellId++)
					{
						if (!topology.isDead(cellId))
						{
							MiLineCell lineCell = (MiLineCell) topology.getCell(cellId);
							appendCellIndices(lineCell, firstPointIndex, coordIndices, isCurvilinear);
							cellIds.add(cellId);
						}
					}
				}
				else
				{
					for (long cellId = 0; cellId < cellCount; cellId++)
					{
						MiLineCell triangleCell = (MiLineCell) topology.getCell(cellId);
						appendCellIndices(triangleCell, firstPointIndex, coordIndices, isCurvilinear);
					}
				}

				shareCoordIndex();
				lineGraph.lineSet.coordIndex.setNum(0);
				int totalCoordIndexSize = coordIndices.size();
				lineGraph.lineSet.coordIndex.setNum(totalCoordIndexSize);
				IntBuffer bufferIndices = lineGraph.lineSet.coordIndex.startEditing();
				for (int i: coordIndices)
				{
					bufferIndices.put(i);
				}
				lineGraph.lineSet.coordIndex.finishEditing();
			}
		}
	}

	private void shareVertices()
	{
		if (markerGraph.vertexProperty.vertex.getNumConnections() == 0)
			markerGraph.vertexProperty.vertex.connectFrom(lineGraph.vertexProperty.vertex);
	}

	/**
	 * The vertex count is the end node id minus the begin node id; for example, begin 100 and end
	 * 250 give 150 vertices. A zero count clears the vertices and disables the bounding box.
	 * Otherwise the geometry is rebuilt only when flagged, and the fading shader is reset because
	 * the geometry changed.
	 */
	public void updateVertices(SoState state)
	{
		MeXGeometryI geometry = mesh.getGeometry();
		MeXLineTopologyExplicitI<MeXLineCell> topology = mesh.getTopology();
		boolean isCurvilinear = topology instanceof LineTopologyView;
		long firstPointIndex = topology.getBeginNodeId();
		long lastPointIndex = topology.getEndNodeId();
		int numVertices = (int) (lastPointIndex - firstPointIndex);
		if (numVertices == 0)
		{
			shareVertices();
			lineGraph.vertexProperty.vertex.setNum(0);
			boundingBox.mode.setValue(SoBBox.Modes.NO_BOUNDING_BOX);
		}
		else if (geometryChanged)
		{
			boundingBox.updateBounds(topology, geometry);

			if (fadingShader != null)
				fadingShader.reset();

			geometryChanged = false;
			if (geometry instanceof BoundingBoxGeometry && !isCurvilinear)
			{
				BoundingBoxGeometry bufferedGeometry = (BoundingBoxGeometry) geometry;
				FloatValueHolder vertexSource = bufferedGeometry.getPointSource();
				// The buffered point source must hold exactly one point per node in the range, or
				// the call throws IllegalArgumentException.
				if (geometry.getSize() != numVertices)
					throw new IllegalArgumentException(MoMeshDetail.k(""));
				if (vertexSource.isFull())
				{
					markerGraph.vertexProperty.vertex.disconnect();
					lineGraph.vertexProperty.vertex.setValuesBuffer(((FloatDataSet) vertexSource).getBuffer());
					markerGraph.vertexProperty.vertex.setValuesBuffer(((FloatDataSet) vertexSource).getBuffer());
				}
				else
				{
					shareVertices();
					lineGraph.vertexProperty.vertex.setNum(0);
					lineGraph.vertexProperty.vertex.setNum(numVertices);
					FloatBuffer bufferVertices = lineGraph.vertexProperty.vertex.startEditing();
					float[] vertices = vertexSource.getValues();
					bufferVertices.put(vertices);
					lineGraph.vertexProperty.vertex.finishEditing();
				}
			}
			else
			{
				shareVertices();
				lineGraph.vertexProperty.vertex.setNum(0);
				lineGraph.vertexProperty.vertex.setNum(numVertices);
				FloatBuffer bufferVertices = lineGraph.vertexProperty.vertex.startEditing();
				// The generic path writes x, y and z per node, narrowing each double to float.
				for (long pointIndex = firstPointIndex; pointIndex < lastPointIndex; pointIndex++)
				{
					double[] positions = geometry.getCoord(pointIndex);
					bufferVertices.put((float) positions[0]);
					bufferVertices.put((float) positions[1]);
					bufferVertices.put((float) positions[2]);
				}
				lineGraph.vertexProperty.vertex.finishEditing();
			}
		}
	}

	/**
	 * Any change reported by the material or draw-style state also marks colors dirty, because
	 * coloring mode, color and opacity feed setColors. isUpToDate runs only when none of the three
	 * flags is already set, because the || stops at the first true operand.
	 */
	public boolean hasStateChanged(SoState state)
	{
		boolean stateChanged = false;

		if (indexChanged || geometryChanged || colorsChanged || !isUpToDate())
		{
			stateChanged = true;
		}

		MiColorMapping colorMapping = MoColorMappingElement.getColorMapping(state);
		long theColorTimeStamp = (colorMapping == null ? -1 : colorMapping.getTimeStamp());
		if (colorTimeStamp != theColorTimeStamp)
		{
			stateChanged = true;
			colorTimeStamp = theColorTimeStamp;
			colorsChanged = true;
		}

		boolean stateFlagsChanged = updateStateFlags(state);
		if (stateFlagsChanged)
		{
			stateChanged = true;
			colorsChanged = true;
		}

		return stateChanged;
	}

	/**
	 * These accessors let the inner branch class read the outer opacity and material flag.
	 */
	public static float getOpacity(MoLineMesh node)
	{
		return node.opacity;
	}

	public static boolean isMaterialSet(MoLineMesh node)
	{
		return node.materialSet;
	}

	/**
	 * Compares the current topology, geometry and scalar timestamps with the cached ones, and
	 * returns false if any changed. A topology change also dirties colors, because the per-cell
	 * color list depends on which cells are dead. With no mesh it returns true.
	 */
	private boolean isUpToDate()
	{
		boolean stateChanged = false;
		if (mesh != null)
		{
			long theTopologyTimeStamp = mesh.getTopology().getTimeStamp();
			long theGeometryTimeStamp = mesh.getGeometry().getTimeStamp();
			if (theTopologyTimeStamp != topologyTimeStamp)
			{
				indexChanged = true;
				colorsChanged = true;
				stateChanged = true;
				topologyTimeStamp = theTopologyTimeStamp;
			}
			if (theGeometryTimeStamp != geometryTimeStamp)
			{
				geometryChanged = true;
				stateChanged = true;
				geometryTimeStamp = theGeometryTimeStamp;
			}
			long theScalarTimeStamp = (scalarSet == null ? -1 : scalarSet.getTimeStamp());
			if (theScalarTimeStamp != scalarTimeStamp)
			{
				colorsChanged = true;
				stateChanged = true;
				scalarTimeStamp = theScalarTimeStamp;
			}
		}
		return !stateChanged;
	}

	/**
	 * After the base pick, each unsorted picked point with a line detail gets the mesh-aware
	 * detail when createPickDetail builds one. The loop ends at the first null point.
	 */
	@Override
	public void rayPick(SoRayPickAction action)
	{
		super.rayPick(action);
		int index = 0;
		SoPickedPoint pickedPoint;
		while ((pickedPoint = action.getUnsortedPickedPoint(index++)) != null)
		{
			SoDetail detail = pickedPoint.getDetail();
			if (detail instanceof SoLineDetail)
			{
				SoLineDetail linePickDetail = (SoLineDetail) detail;
				SoGeneralPath path = pickedPoint.getPath().full;
				SoNode sourceNode = path.getTail();
				SoDetail pickDetail = createPickDetail(sourceNode, linePickDetail);
				if (pickDetail != null)
				{
					pickedPoint.setDetail(pickDetail, path.getTail());
				}
			}
		}
	}

	/**
	 * With no mesh, the node returns without traversing its children. The fading shader is updated
	 * on every traversal, before the base class traverses the children.
	 */
	@Override
	public void doAction(SoAction action)
	{
		if (mesh == null && curvilinearMesh == null)
			return;

		SoState state = action.getState();

		boolean stateChanged = hasStateChanged(state);

		if (stateChanged)
		{
			refresh(state);
		}

		if (fadingShader != null)
			fadingShader.set(mesh, state);

		super.doAction(action);
	}
}
