/*
 * Extracts the isosurface where a chosen scalar set equals isoValue and shows it as a surface, as
 * a line mesh, or both. The constructor puts a MoSurfaceMesh at child 0 and appends a MoLineMesh,
 * and both are kept in fields. doAction2 creates the MxIsosurfExtractorManager once per mesh,
 * refreshes its cell ranges and calls updateIsosurface. updateIsosurface reads the draw style from
 * the state to decide which shapes to extract. onMeshChanged discards the manager and resets both
 * children, and the error paths also call it.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.extractors.isosurf.MiIsosurfExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.isosurf.MiIsosurfExtractIjk;
import com.calnedor.meshvizxlm.extractors.isosurf.MiIsosurfExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.elements.MoDrawStyleElement;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshFromPolyhedralMesh;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

import unnamed.ElementUtil;

public class MoMeshIsosurface extends MoMeshRepresentation
{
	public MoSurfaceMesh surfaceMesh;
	public MoLineMesh lineMesh;

	/**
	 * Null until doAction2 builds it for a supported mesh type, and cleared again by
	 * onMeshChanged.
	 */
	public MxIsosurfExtractorManager extractorManager;

	public MoMeshIsosurface()
	{
		surfaceMesh = new MoSurfaceMesh();
		root.insertChild(surfaceMesh, 0);

		lineMesh = new MoLineMesh(true);
		root.addChild(lineMesh);

		extractorManager = null;
	}

	public MiIsosurfExtractHexahedronIjk getHexahedronIjkExtractor()
	{
		if (extractorManager == null)
		{
			return null;
		}
		
		return extractorManager.getHexahedronExtractor();
	}
	
	public MiIsosurfExtractUnstructured getUnstructuredExtractor()
	{
		if (extractorManager == null)
		{
			return null;
		}
		return extractorManager.getUnstructuredExtractor();
	}

	@Override
	public MiMesh getMesh()
	{
		// Returns the extracted isosurface, not the input mesh.
		if (surfaceMesh == null)
		{
			return null;
		}
		
		return surfaceMesh.getMesh();
	}

	public MiIsosurfExtractIjk getIjkExtractor()
	{
		if (extractorManager == null)
		{
			return null;
		}
		return extractorManager.getIjkExtractor();
	}

	/**
	 * isoValue is the threshold and isoScalarSetId picks which scalar set is thresholded; both
	 * default to 0.
	 */
	public SoSFFloat isoValue = new SoSFFloat(this, MoMeshVizDataMapping.k(""), SoField.FieldTypes.EXPOSED_FIELD, 0.0f);
	public SoSFInt32 isoScalarSetId = new SoSFInt32(this, ElementUtil.decode(""), SoField.FieldTypes.EXPOSED_FIELD, 0);

	@Override
	public void onMeshChanged()
	{
		super.onMeshChanged();

		// Dropping the manager makes the next doAction2 rebuild it for the new mesh.
		if (extractorManager != null)
		{
			extractorManager = null;
		}
		
		surfaceMesh.onMeshChanged();
		lineMesh.onMeshChanged();
	}

	@Override
	public void doAction2(SoAction action)
	{
		SoState state = action.getState();

		MxAttributesManager.Mesh meshWrapper = updateMesh(state);
		if (meshWrapper.mesh != null)
		{
			if (extractorManager == null)
			{
				try
				{
					// If the mesh type is refused, the manager stays null and the next traversal
					// tries again.
					extractorManager = new MxIsosurfExtractorManager(meshWrapper.mesh, meshWrapper.meshType);
					extractorManager.setExtractorCallback(extractorCallback);
				}
				catch (UnsupportedOperationException uoe)
				{
					/* this exception is raised if the mesh type is not supported by the isosurface extractor */
					System.err.println(MoMeshVizDataMapping.k(""));
				}
			}			
			if (extractorManager != null)
			{
				// Cell ranges are refreshed before every extraction.
				extractorManager.updateCellRanges(meshWrapper);
				
				updateIsosurface(state);
			}
		}
	}

	public void updateIsosurface(SoState state)
	{
		MeXSurfaceMeshUnstructured isoSurface = null;
		MeXLineMeshFromPolyhedralMesh isoLine = null;
		MoDrawStyleElement.DrawStyle drawStyle = null;

		try
		{
			drawStyle = MoDrawStyleElement.getDrawStyle(state);
			
			// A line is extracted only when edges or points are drawn.
			if (drawStyle.displayEdges || drawStyle.displayPoints)
			{
				isoLine = (MeXLineMeshFromPolyhedralMesh) extractorManager.extractIsovalueLine(this.isoValue.getValue(), state, isoScalarSetId.getValue());
			}
			// the surface is also needed when edges or points are shown but no line could be extracted
			if (drawStyle.displaySolid || (isoLine == null && (drawStyle.displayEdges || drawStyle.displayPoints)))
			{
				// Example: with solid off, edges on and no line returned, the surface is extracted
				// and shown in place of the line.
				isoSurface = extractorManager.extractIsovalueSurface(this.isoValue.getValue(), state, isoScalarSetId.getValue());
			}
		}
		catch (Exception ex)
		{
			System.err.println(ElementUtil.decode("") + ex.getMessage());
			ex.printStackTrace();

			// After a failure both results can be null, so the branches below reset the line and
			// surface children.
			onMeshChanged();
		}
		
		if (isoLine != null)
		{
			try
			{
				MeXScalardSetI colorScalarDataSet = extractorManager.getScalarSetFromNode(state, 
						this.scalarNode.getValue(), 
						this.colorScalarSetId.getValue(), 
						this.meshData);
				
				lineMesh.setMesh(isoLine, colorScalarDataSet, this.meshData);
				
				// While a line is shown the surface node is hidden, even if its data is refreshed
				// below.
				surfaceMesh.setHidden(true);
			}
			catch (ClassCastException cce)
			{
				System.err.println(MoMeshVizDataMapping.k(""));
				cce.printStackTrace();
				
				onMeshChanged();
			}
			catch (Exception ex)
			{				
				System.err.println(ElementUtil.decode("") + ex.getMessage());
				ex.printStackTrace();

				onMeshChanged();
			}
		}
		else
		{
			// Without a line, the line child is reset and the surface is made visible again.
			lineMesh.onMeshChanged();
			
			surfaceMesh.setHidden(false);
		}
		
		if (isoSurface != null)
		{
			try
			{
				MeXScalardSetI colorScalarDataSet = extractorManager.getScalarSetFromNode(state, 
						this.scalarNode.getValue(), 
						this.colorScalarSetId.getValue(), 
						this.meshData);
				
				surfaceMesh.setSurfaceMesh(isoSurface, colorScalarDataSet, this.meshData);
			}
			catch (ClassCastException cce)
			{
				System.err.println(MoMeshVizDataMapping.k(""));
				cce.printStackTrace();
				
				onMeshChanged();
			}
			catch (Exception ex)
			{				
				System.err.println(ElementUtil.decode("") + ex.getMessage());
				ex.printStackTrace();

				onMeshChanged();
			}
		}
		else
		{
			// Without a surface result the surface child is reset, which clears any surface from
			// an earlier traversal.
			surfaceMesh.onMeshChanged();
		}
	}

	@Override
	public MiScalardSetI getScalarSet2(SoState state, int nodeElt)
	{
		MiScalardSetI colorScalarDataSet = null;

		// Vector and scalar queries log a message and return null until a manager exists, and they
		// also return null when the manager throws.
		if (extractorManager == null)
		{
			System.err.println(MoMeshVizDataMapping.k(""));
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
		if (surfaceMesh == null)
		{
			return MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
		}
		
		return surfaceMesh.getMeshType();
	}
	
	@Override
	public MiVec3dSetI getVectorSet(SoState state, int nodeElt)
	{
		MiVec3dSetI vectorSet = null;

		if (extractorManager == null)
		{
			System.err.println(MoMeshVizDataMapping.k(""));
			return null;
		}
		try
		{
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
}
