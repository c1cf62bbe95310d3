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
    public MxOutlineExtractorManager d_2;

	public MiOutlineExtractHexahedronIjk getHexahedronIjkExtractor()
	{
		if (d_2 == null)
		{
			return null;
		}
		
		return d_2.k_2();
	}
	
	@Override
	public MoMeshVizDataMapping.MeshType k_3()
	{
		MoMeshVizDataMapping.MeshType t = MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;

		try
		{
			MoLineMesh lineMesh = (MoLineMesh) L.getChild(0);
			
			t = lineMesh.k_3();
		}
		catch (Exception ex)
		{
		}
		return t;
	}

	@Override
	public MiMesh k_4()
	{
		MiMesh mesh = null;

		try
		{
			MoLineMesh lineMesh = (MoLineMesh) L.getChild(0);
			
			mesh = lineMesh.k_4();
		}
		catch (Exception ex)
		{
		}
		return mesh;
	}
	
	public MiOutlineExtractIj getIjExtractor()
	{
		if (d_2 == null)
		{
			return null;
		}
		
		return d_2.k_3();
	}

	public MiOutlineExtractUnstructured getUnstructuredExtractor()
	{
		if (d_2 == null)
		{
			return null;
		}
		
		return d_2.k_5();
	}
	
	@Override
	public MiVec3dSetI k_7(SoState state, int nodeElt)
	{
		MiVec3dSetI colorScalarDataSet = null;

		if (d_2 == null)
		{
			System.err.println(MoMeshDetail.k(""));
			return null;
		}
		try
		{
			colorScalarDataSet =  d_2.k_4(state, nodeElt);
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
	public void k_2()
	{
		super.k_2();
		
		if (d_2 != null)
		{
			d_2 = null;
		}
		try
		{
			MoSurfaceMesh surfaceMesh = (MoSurfaceMesh) L.getChild(0);
			if (surfaceMesh != null)
			{
				surfaceMesh.k_2();
			}
		}
		catch (Exception ex)
		{
		}
	}
	
	@Override
	public MiScalardSetI k(SoState state, int nodeElt)
	{
		MiScalardSetI colorScalarDataSet = null;

		if (d_2 == null)
		{
			System.err.println(MoMeshDetail.k(""));
			return null;
		}
		try
		{
			colorScalarDataSet = d_2.k(state, nodeElt);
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
	public void k(SoAction action)
	{
		SoState state = action.getState();

		MxAttributesManager.Mesh meshWrapper = k(state);
		if (meshWrapper.mesh != null)
		{
			if (d_2 == null)
			{
				try
				{
					d_2 = new MxOutlineExtractorManager(meshWrapper.mesh, meshWrapper.meshType);
					d_2.k(A);
				}
				catch (UnsupportedOperationException uoe)
				{
					/* this exception is raised if the mesh type is not supported by the outline extractor module */
					System.err.println(MoMeshRepresentationDetail.k(""));
				}
			}			
			if (d_2 != null)
			{
				d_2.k(meshWrapper);
				
				k(state, meshWrapper.meshType);
			}
		}
	}
	
	public void k(SoState state, MoMeshVizDataMapping.MeshType meshType)
	{
		MeXLineMeshUnstructured polyLineMesh = d_2.k(state);
		if (polyLineMesh != null)
		{
			try
			{
				MoLineMesh lineMesh = (MoLineMesh) L.getChild(0);
				if (lineMesh == null)
				{
					System.err.println(MoMeshDetail.k(""));

					k_2();
				}
				else
				{
					MeXScalardSetI colorScalarDataSet = d_2.k(state, 
							this.d.getValue(), 
							this.colorScalarSetId.getValue(), 
							this.L_2);
					
					lineMesh.k(polyLineMesh, colorScalarDataSet, this.L_2);
				}
			}
			catch (Exception ex)
			{				
				System.err.println(MoMeshRepresentationDetail.k(""));
				System.err.println(ex.getMessage());
				ex.printStackTrace();

				k_2();
			}
		}
	}
	
	public MoMeshOutline()
	{
		MoLineMesh lineMesh = new MoLineMesh();
		L.insertChild(lineMesh, 0);
		
		d_2 = null;
	}

	public MiOutlineExtractIjk getIjkExtractor()
	{
		if (d_2 == null)
		{
			return null;
		}
		return d_2.k();
	}
}
