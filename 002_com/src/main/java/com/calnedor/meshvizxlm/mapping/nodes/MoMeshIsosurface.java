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
	public MoSurfaceMesh L_3;
	public MoLineMesh A_2;

	public MxIsosurfExtractorManager d_2;

	public MoMeshIsosurface()
	{
		L_3 = new MoSurfaceMesh();
		root.insertChild(L_3, 0);

		A_2 = new MoLineMesh(true);
		root.addChild(A_2);

		d_2 = null;
	}

	public MiIsosurfExtractHexahedronIjk getHexahedronIjkExtractor()
	{
		if (d_2 == null)
		{
			return null;
		}
		
		return d_2.getHexahedronExtractor();
	}
	
	public MiIsosurfExtractUnstructured getUnstructuredExtractor()
	{
		if (d_2 == null)
		{
			return null;
		}
		return d_2.getUnstructuredExtractor();
	}

	@Override
	public MiMesh getMesh()
	{
		if (L_3 == null)
		{
			return null;
		}
		
		return L_3.getMesh();
	}

	public MiIsosurfExtractIjk getIjkExtractor()
	{
		if (d_2 == null)
		{
			return null;
		}
		return d_2.getIjkExtractor();
	}

	public SoSFFloat isoValue = new SoSFFloat(this, MoMeshVizDataMapping.k(""), SoField.FieldTypes.EXPOSED_FIELD, 0.0f);
	public SoSFInt32 isoScalarSetId = new SoSFInt32(this, ElementUtil.decode(""), SoField.FieldTypes.EXPOSED_FIELD, 0);

	@Override
	public void onMeshChanged()
	{
		super.onMeshChanged();

		if (d_2 != null)
		{
			d_2 = null;
		}
		
		L_3.onMeshChanged();
		A_2.onMeshChanged();
	}

	@Override
	public void doAction2(SoAction action)
	{
		SoState state = action.getState();

		MxAttributesManager.Mesh meshWrapper = updateMesh(state);
		if (meshWrapper.mesh != null)
		{
			if (d_2 == null)
			{
				try
				{
					d_2 = new MxIsosurfExtractorManager(meshWrapper.mesh, meshWrapper.meshType);
					d_2.setExtractorCallback(extractorCallback);
				}
				catch (UnsupportedOperationException uoe)
				{
					/* this exception is raised if the mesh type is not supported by the isosurface extractor */
					System.err.println(MoMeshVizDataMapping.k(""));
				}
			}			
			if (d_2 != null)
			{
				d_2.updateCellRanges(meshWrapper);
				
				k_9(state);
			}
		}
	}

	public void k_9(SoState state)
	{
		MeXSurfaceMeshUnstructured isoSurface = null;
		MeXLineMeshFromPolyhedralMesh isoLine = null;
		MoDrawStyleElement.DrawStyle drawStyle = null;

		try
		{
			drawStyle = MoDrawStyleElement.getDrawStyle(state);
			
			if (drawStyle.displayEdges || drawStyle.displayPoints)
			{
				isoLine = (MeXLineMeshFromPolyhedralMesh) d_2.extractIsovalueLine(this.isoValue.getValue(), state, isoScalarSetId.getValue());
			}
			// the surface is also needed when edges or points are shown but no line could be extracted
			if (drawStyle.displaySolid || (isoLine == null && (drawStyle.displayEdges || drawStyle.displayPoints)))
			{
				isoSurface = d_2.extractIsovalueSurface(this.isoValue.getValue(), state, isoScalarSetId.getValue());
			}
		}
		catch (Exception ex)
		{
			System.err.println(ElementUtil.decode("") + ex.getMessage());
			ex.printStackTrace();

			onMeshChanged();
		}
		
		if (isoLine != null)
		{
			try
			{
				MeXScalardSetI colorScalarDataSet = d_2.getScalarSetFromNode(state, 
						this.scalarNode.getValue(), 
						this.colorScalarSetId.getValue(), 
						this.meshData);
				
				A_2.setMesh(isoLine, colorScalarDataSet, this.meshData);
				
				L_3.setHidden(true);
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
			A_2.onMeshChanged();
			
			L_3.setHidden(false);
		}
		
		if (isoSurface != null)
		{
			try
			{
				MeXScalardSetI colorScalarDataSet = d_2.getScalarSetFromNode(state, 
						this.scalarNode.getValue(), 
						this.colorScalarSetId.getValue(), 
						this.meshData);
				
				L_3.setSurfaceMesh(isoSurface, colorScalarDataSet, this.meshData);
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
			L_3.onMeshChanged();
		}
	}

	@Override
	public MiScalardSetI getScalarSet2(SoState state, int nodeElt)
	{
		MiScalardSetI colorScalarDataSet = null;

		if (d_2 == null)
		{
			System.err.println(MoMeshVizDataMapping.k(""));
			return null;
		}
		try
		{
			colorScalarDataSet = d_2.getScalarSet(state, nodeElt);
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
		if (L_3 == null)
		{
			return MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
		}
		
		return L_3.getMeshType();
	}
	
	@Override
	public MiVec3dSetI getVectorSet(SoState state, int nodeElt)
	{
		MiVec3dSetI vectorSet = null;

		if (d_2 == null)
		{
			System.err.println(MoMeshVizDataMapping.k(""));
			return null;
		}
		try
		{
			vectorSet =  d_2.getVec3Set(state, nodeElt);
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
