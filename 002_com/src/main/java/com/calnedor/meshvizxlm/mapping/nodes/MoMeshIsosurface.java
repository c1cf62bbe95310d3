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
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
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
		L.insertChild(L_3, 0);

		A_2 = new MoLineMesh(true);
		L.addChild(A_2);

		d_2 = null;
	}

	public MiIsosurfExtractHexahedronIjk getHexahedronIjkExtractor()
	{
		if (d_2 == null)
		{
			return null;
		}
		
		return d_2.k_2();
	}
	
	public MiIsosurfExtractUnstructured getUnstructuredExtractor()
	{
		if (d_2 == null)
		{
			return null;
		}
		return d_2.k();
	}

	@Override
	public MiMesh k_4()
	{
		if (L_3 == null)
		{
			return null;
		}
		
		return L_3.k_3();
	}

	public MiIsosurfExtractIjk getIjkExtractor()
	{
		if (d_2 == null)
		{
			return null;
		}
		return d_2.k_3();
	}

	public SoSFFloat isoValue = new SoSFFloat(this, MoMeshVizDataMapping.k(""), SoField.FieldTypes.EXPOSED_FIELD, 0.0f);
	public SoSFInt32 isoScalarSetId = new SoSFInt32(this, ElementUtil.decode(""), SoField.FieldTypes.EXPOSED_FIELD, 0);

	@Override
	public void k_2()
	{
		super.k_2();

		if (d_2 != null)
		{
			d_2 = null;
		}
		
		L_3.k_2();
		A_2.k_2();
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
					d_2 = new MxIsosurfExtractorManager(meshWrapper.mesh, meshWrapper.meshType);
					d_2.k(A);
				}
				catch (UnsupportedOperationException uoe)
				{
					/* this exception is raised if the mesh type is not supported by the isosurface extractor */
					System.err.println(MoMeshVizDataMapping.k(""));
				}
			}			
			if (d_2 != null)
			{
				d_2.k(meshWrapper);
				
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
				isoLine = (MeXLineMeshFromPolyhedralMesh) (Object) d_2.k_4(this.isoValue.getValue(), state, isoScalarSetId.getValue());
			}
			// the surface is also needed when edges or points are shown but no line could be extracted
			if (drawStyle.displaySolid || (isoLine == null && (drawStyle.displayEdges || drawStyle.displayPoints)))
			{
				isoSurface = d_2.k(this.isoValue.getValue(), state, isoScalarSetId.getValue());
			}
		}
		catch (Exception ex)
		{
			System.err.println(ElementUtil.decode("") + ex.getMessage());
			ex.printStackTrace();

			k_2();
		}
		
		if (isoLine != null)
		{
			try
			{
				MeXScalardSetI colorScalarDataSet = d_2.k(state, 
						this.d.getValue(), 
						this.colorScalarSetId.getValue(), 
						this.L_2);
				
				A_2.k((MeXLineMeshUnstructured) isoLine, colorScalarDataSet, this.L_2);
				
				L_3.k(true);
			}
			catch (ClassCastException cce)
			{
				System.err.println(MoMeshVizDataMapping.k(""));
				cce.printStackTrace();
				
				k_2();
			}
			catch (Exception ex)
			{				
				System.err.println(ElementUtil.decode("") + ex.getMessage());
				ex.printStackTrace();

				k_2();
			}
		}
		else
		{
			A_2.k_2();
			
			L_3.k(false);
		}
		
		if (isoSurface != null)
		{
			try
			{
				MeXScalardSetI colorScalarDataSet = d_2.k(state, 
						this.d.getValue(), 
						this.colorScalarSetId.getValue(), 
						this.L_2);
				
				L_3.setSurfaceMesh(isoSurface, colorScalarDataSet, this.L_2);
			}
			catch (ClassCastException cce)
			{
				System.err.println(MoMeshVizDataMapping.k(""));
				cce.printStackTrace();
				
				k_2();
			}
			catch (Exception ex)
			{				
				System.err.println(ElementUtil.decode("") + ex.getMessage());
				ex.printStackTrace();

				k_2();
			}
		}
		else
		{
			L_3.k_2();
		}
	}

	@Override
	public MiScalardSetI k(SoState state, int nodeElt)
	{
		MiScalardSetI colorScalarDataSet = null;

		if (d_2 == null)
		{
			System.err.println(MoMeshVizDataMapping.k(""));
			return null;
		}
		try
		{
			colorScalarDataSet = d_2.k(state, nodeElt);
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
	public MoMeshVizDataMapping.MeshType k_3()
	{
		if (L_3 == null)
		{
			return MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
		}
		
		return L_3.k_4();
	}
	
	@Override
	public MiVec3dSetI k_7(SoState state, int nodeElt)
	{
		MiVec3dSetI colorScalarDataSet = null;

		if (d_2 == null)
		{
			System.err.println(MoMeshVizDataMapping.k(""));
			return null;
		}
		try
		{
			colorScalarDataSet =  d_2.k_5(state, nodeElt);
		}
		catch (Exception ex)
		{
			System.err.println(ElementUtil.decode("") + ex.getMessage());
			ex.printStackTrace();
			return null;
		}
		return colorScalarDataSet;
	}
}
