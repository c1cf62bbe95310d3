/*
 * Extracts the outline of the current mesh as lines and shows them in a MoLineMesh, which the
 * constructor puts at child 0. Every method that reads or updates the outline finds it through
 * root.getChild(0). doAction2 fetches the mesh, creates the MxOutlineExtractorManager once,
 * refreshes its cell ranges and calls updateOutline. updateOutline passes the extracted lines and
 * their coloring set to the child. onMeshChanged drops the manager and resets the child, and until
 * a manager exists the data queries and extractor getters return null.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractIj;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractIjk;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

public class MoMeshOutline extends MoMeshRepresentation
{
    /**
     * Null until doAction2 builds it for a supported mesh type, and reset by onMeshChanged.
     */
    public MxOutlineExtractorManager extractorManager;

	public MiOutlineExtractHexahedronIjk getHexahedronIjkExtractor()
	{
		if (extractorManager == null)
		{
			return null;
		}
		
		return extractorManager.getHexahedronIjkExtractor();
	}
	
	@Override
	public MoMeshVizDataMapping.MeshType getMeshType()
	{
		MoMeshVizDataMapping.MeshType t = MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;

		try
		{
			// UNDEFINED_MESH is kept if child 0 is missing or is not a MoLineMesh.
			MoLineMesh lineMesh = (MoLineMesh) root.getChild(0);
			
			t = lineMesh.getMeshType();
		}
		catch (Exception ex)
		{
		}
		return t;
	}

	@Override
	public MiMesh getMesh()
	{
		MiMesh mesh = null;

		try
		{
			// Returns the extracted outline, not the input mesh.
			MoLineMesh lineMesh = (MoLineMesh) root.getChild(0);
			
			mesh = lineMesh.getMesh();
		}
		catch (Exception ex)
		{
		}
		return mesh;
	}
	
	public MiOutlineExtractIj getIjExtractor()
	{
		if (extractorManager == null)
		{
			return null;
		}
		
		return extractorManager.getIjExtractor();
	}

	public MiOutlineExtractUnstructured getUnstructuredExtractor()
	{
		if (extractorManager == null)
		{
			return null;
		}
		
		return extractorManager.getUnstructuredExtractor();
	}
	
	@Override
	public MiVec3dSetI getVectorSet(SoState state, int nodeElt)
	{
		MiVec3dSetI vectorSet = null;

		// Without a manager a message is logged and null is returned, and an exception from the
		// manager also gives null.
		if (extractorManager == null)
		{
			System.err.println(MoMeshDetail.k(""));
			return null;
		}
		try
		{
			vectorSet =  extractorManager.getVec3Set(state, nodeElt);
		}
		catch (Exception ex)
		{
			System.err.println(MoMeshRepresentationDetail.k("") + ex.getMessage());
			ex.printStackTrace();
			return null;
		}
		return vectorSet;
	}

	@Override
	public void onMeshChanged()
	{
		super.onMeshChanged();
		
		// Clearing the manager forces a new one to be built for the new mesh on the next
		// traversal.
		if (extractorManager != null)
		{
			extractorManager = null;
		}
		try
		{
			// Any failure to get or cast the child is ignored, so the reset still completes.
			MoLineMesh lineMesh = (MoLineMesh) root.getChild(0);
			if (lineMesh != null)
			{
				lineMesh.onMeshChanged();
			}
		}
		catch (Exception ex)
		{
		}
	}
	
	@Override
	public MiScalardSetI getScalarSet2(SoState state, int nodeElt)
	{
		MiScalardSetI colorScalarDataSet = null;

		if (extractorManager == null)
		{
			System.err.println(MoMeshDetail.k(""));
			return null;
		}
		try
		{
			colorScalarDataSet = extractorManager.getScalarSet(state, nodeElt);
		}
		catch (Exception ex)
		{
			System.err.println(MoMeshRepresentationDetail.k("") + ex.getMessage());
			ex.printStackTrace();
			return null;
		}
		return colorScalarDataSet;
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
					// If the mesh type is refused, the manager stays null and creation is retried
					// on every later traversal.
					extractorManager = new MxOutlineExtractorManager(meshWrapper.mesh, meshWrapper.meshType);
					extractorManager.setExtractorCallback(extractorCallback);
				}
				catch (UnsupportedOperationException uoe)
				{
					/* this exception is raised if the mesh type is not supported by the outline extractor module */
					System.err.println(MoMeshRepresentationDetail.k(""));
				}
			}			
			if (extractorManager != null)
			{
				// Cell ranges are refreshed before every outline extraction.
				extractorManager.updateCellRanges(meshWrapper);
				
				updateOutline(state, meshWrapper.meshType);
			}
		}
	}
	
	public void updateOutline(SoState state, MoMeshVizDataMapping.MeshType meshType)
	{
		MeXLineMeshUnstructured polyLineMesh = extractorManager.getOutline(state);
		// A null outline leaves the lines shown earlier unchanged.
		if (polyLineMesh != null)
		{
			try
			{
				MoLineMesh lineMesh = (MoLineMesh) root.getChild(0);
				if (lineMesh == null)
				{
					System.err.println(MoMeshDetail.k(""));

					onMeshChanged();
				}
				else
				{
					// The coloring set comes from the scalarNode and colorScalarSetId fields, read
					// from meshData.
					MeXScalardSetI colorScalarDataSet = extractorManager.getScalarSetFromNode(state, 
							this.scalarNode.getValue(), 
							this.colorScalarSetId.getValue(), 
							this.meshData);
					
					lineMesh.setMesh(polyLineMesh, colorScalarDataSet, this.meshData);
				}
			}
			catch (Exception ex)
			{				
				System.err.println(MoMeshRepresentationDetail.k(""));
				System.err.println(ex.getMessage());
				ex.printStackTrace();

				// A failure resets the node so that the next traversal rebuilds the extractor.
				onMeshChanged();
			}
		}
	}
	
	public MoMeshOutline()
	{
		MoLineMesh lineMesh = new MoLineMesh();
		root.insertChild(lineMesh, 0);
		
		extractorManager = null;
	}

	public MiOutlineExtractIjk getIjkExtractor()
	{
		if (extractorManager == null)
		{
			return null;
		}
		return extractorManager.getIjkExtractor();
	}
}
