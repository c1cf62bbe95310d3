/*
 * Builds a cylindrical slice through the current mesh and shows it as a surface. The constructor
 * puts shape hints at child 0 and a MoSurfaceMesh at child 1 of root, and every method that reads
 * or updates the slice finds the surface through root.getChild(1), so that child order must be
 * kept. On each traversal doAction2 fetches the mesh, creates the MxCylinderSliceExtractorManager
 * once, refreshes its cell ranges and calls updateSlice, which extracts with the center, radius
 * and direction fields and passes the result to the surface child. onMeshChanged drops the manager
 * so the next traversal builds a new one, and until then the data queries and extractor getters
 * return null.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoShapeHints;
import com.calnedor.meshvizxlm.extractors.slice.MiCylinderSliceExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiCylinderSliceExtractIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiCylinderSliceExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

import unnamed.ElementUtil;

public class MoMeshCylinderSlice extends MoMeshRepresentation
{
	/**
	 * Null until doAction2 succeeds for a supported mesh type, and set back to null by
	 * onMeshChanged.
	 */
	public MxCylinderSliceExtractorManager extractorManager;

	@Override
	public void onMeshChanged()
	{
		super.onMeshChanged();

		// Clearing the manager makes doAction2 build a new one for the new mesh on the next
		// traversal.
		if (extractorManager != null)
		{
			extractorManager = null;
		}
		try
		{
			// Any failure to get or cast the surface child is ignored, so resetting the node
			// itself still completes.
			MoSurfaceMesh surfaceMesh = (MoSurfaceMesh) root.getChild(1);
			if (surfaceMesh != null)
			{
				surfaceMesh.onMeshChanged();
			}
		}
		catch (Exception ex)
		{
		}
	}
	
	public MoMeshCylinderSlice()
	{
		SoShapeHints shapeHints = new SoShapeHints();

		// Default slice: centered on the origin, radius 1, axis along x.
		center = new SoSFVec3f(this, ElementUtil.decode(""), SoField.FieldTypes.EXPOSED_FIELD, new SbVec3f(0.0f, 0.0f, 0.0f));
		radius = new SoSFFloat(this, ElementUtil.decode(""), SoField.FieldTypes.EXPOSED_FIELD, 1.0f);
		direction = new SoSFVec3f(this, ElementUtil.decode(""), SoField.FieldTypes.EXPOSED_FIELD, new SbVec3f(1.0f, 0.0f, 0.0f));

		// These hints come before the surface at child 1, so they apply to the extracted polygons
		// drawn after them during traversal.
		shapeHints.vertexOrdering.setValue(SoShapeHints.VertexOrderings.COUNTERCLOCKWISE);
		shapeHints.faceType.setValue(SoShapeHints.FaceTypes.CONVEX);
		shapeHints.shapeType.setValue(SoShapeHints.ShapeTypes.UNKNOWN_SHAPE_TYPE);
		root.insertChild(shapeHints, 0);

		// the extracted surface is kept as the second child, after the shape hints
		MoSurfaceMesh surfaceMesh = new MoSurfaceMesh();
		root.insertChild(surfaceMesh, 1);
		
		extractorManager = null;
	}

	public SoSFVec3f center;
	public SoSFFloat radius;
	public SoSFVec3f direction;

	@Override
	public MiVec3dSetI getVectorSet(SoState state, int nodeElt)
	{
		MiVec3dSetI vectorSet = null;

		// Without a manager there is nothing to query, so a message is logged and null is
		// returned.
		if (extractorManager == null)
		{
			System.err.println(ElementUtil.decode(""));
			return null;
		}
		try
		{
			// Any exception from the manager is logged and turned into a null result rather than
			// passed up to the caller.
			vectorSet =  extractorManager.getVec3Set(state, nodeElt);
		}
		catch (Exception ex)
		{
			System.err.println(ElementUtil.decode("") + ex.getMessage());
			ex.printStackTrace();
			return null;
		}
		return vectorSet;
	}

	@Override
	public MiScalardSetI getScalarSet2(SoState state, int nodeElt)
	{
		MiScalardSetI colorScalarDataSet = null;

		if (extractorManager == null)
		{
			System.err.println(ElementUtil.decode(""));
			return null;
		}
		try
		{
			colorScalarDataSet = extractorManager.getScalarSet(state, nodeElt);
		}
		catch (Exception ex)
		{
			System.err.println(ElementUtil.decode("") + ex.getMessage());
			ex.printStackTrace();
			return null;
		}
		return colorScalarDataSet;
	}

	@Override
	public MoMeshVizDataMapping.MeshType getMeshType()
	{
		MoMeshVizDataMapping.MeshType meshType = MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;

		try
		{
			// The type reported is that of the extracted surface, and UNDEFINED_MESH is kept if
			// child 1 is missing or not a MoSurfaceMesh.
			MoSurfaceMesh surfaceMesh = (MoSurfaceMesh) root.getChild(1);
			
			meshType = surfaceMesh.getMeshType();
		}
		catch (Exception ex)
		{
		}
		
		return meshType;
	}
	
	@Override
	public void doAction2(SoAction action)
	{
		SoState state = action.getState();
		
		MxAttributesManager.Mesh meshWrapper = updateMesh(state);
		// With no mesh available the traversal does nothing and the last slice stays displayed.
		if (meshWrapper.mesh != null)
		{
			if (extractorManager == null)
			{
				try
				{
					// If the mesh type is refused, extractorManager stays null and creation is
					// tried again on every later traversal.
					extractorManager = new MxCylinderSliceExtractorManager(meshWrapper.mesh, meshWrapper.meshType);
					extractorManager.setExtractorCallback(extractorCallback);
				}
				catch (UnsupportedOperationException uoe)
				{
					/* this exception is raised if the mesh type is not supported by the slice extractor */
					System.err.println(ElementUtil.decode(""));
				}
			}
			if (extractorManager != null)
			{
				// Cell ranges are refreshed on every traversal, before extraction, so each slice
				// uses the current ranges.
				extractorManager.updateCellRanges(meshWrapper);
				updateSlice(state);
			}
		}
	}

	public void updateSlice(SoState state)
	{
		MeXSurfaceMeshUnstructured slizeSurfaceMesh = null;
		SbVec3f c = center.getValue();
		double r = radius.getValue();
		SbVec3f d = direction.getValue();

		// The float fields are widened to doubles for the extractor; for example a center of
		// (1.5f, 0, 0) becomes SbVec3d(1.5, 0, 0).
		slizeSurfaceMesh = extractorManager.extractSlice2(state,
				new SbVec3d(c.array[0], c.array[1], c.array[2]),
				r,
				new SbVec3d(d.array[0], d.array[1], d.array[2]));
		
		// When extraction yields null, the surface child keeps showing the previous slice.
		if (slizeSurfaceMesh != null)
		{
			try
			{
				MoSurfaceMesh surfaceMesh = (MoSurfaceMesh) root.getChild(1);
				if (surfaceMesh == null)
				{
					System.err.println(ElementUtil.decode(""));

					onMeshChanged();
				}
				else
				{
					// The coloring set is picked by the scalarNode and colorScalarSetId fields and
					// is read from meshData.
					MeXScalardSetI colorScalarDataSet = extractorManager.getScalarSetFromNode(state, 
							this.scalarNode.getValue(), 
							this.colorScalarSetId.getValue(), 
							this.meshData);
					
					surfaceMesh.setSurfaceMesh(slizeSurfaceMesh, colorScalarDataSet, this.meshData);
				}
			}
			catch (Exception ex)
			{				
				System.err.println(ElementUtil.decode(""));
				System.err.println("" + ex.getMessage());
				ex.printStackTrace();

				// Any failure resets the node, so the next traversal starts again with a new
				// extractor.
				onMeshChanged();
			}
		}
	}
	
	@Override
	public MiMesh getMesh()
	{
		MiMesh mesh = null;
		
		try
		{
			// Returns the extracted slice surface, not the input mesh, and returns null when the
			// child cannot be read.
			MoSurfaceMesh surfaceMesh = (MoSurfaceMesh) root.getChild(1);
			
			mesh = surfaceMesh.getMesh();
		}
		catch (Exception ex)
		{
		}
		
		return mesh;
	}

	public MiCylinderSliceExtractIjk getIjkExtractor()
	{
		// Each extractor getter returns null until a traversal has created a manager.
		if (extractorManager == null)
		{
			return null;
		}
		
		return extractorManager.getIjkExtractor();
	}
	
	public MiCylinderSliceExtractHexahedronIjk getHexahedronIjkExtractor()
	{
		if (extractorManager == null)
		{
			return null;
		}
		
		return extractorManager.getHexahedronIjkExtractor();
	}
	
	public MiCylinderSliceExtractUnstructured getUnstructuredExtractor()
	{
		if (extractorManager == null)
		{
			return null;
		}
		
		return extractorManager.getUnstructuredExtractor();
	}
}
