/*
 * Draws the vectors of a mesh data set as line strips in one SoLineSet, either as plain segments
 * or as arrows with a head. On each traversal doAction2 refreshes the mesh and creates the
 * extractor once a mesh is present; updateVectors then fetches the vector geometry, the vector set
 * and the color scalar set from it. checkChanged compares cached timestamps and field values, and
 * only when something changed does updateNodes size the buffers, build arrow or line vertices, and
 * then color them. onMeshChanged empties the line set and drops the extractor, and every rebuild
 * works on the line set kept at child 0 of root.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbRotationd;
import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoLineSet;
import com.calnedor.inventor.nodes.SoVertexProperty;
import com.calnedor.meshvizxlm.internal.ColorUtils;
import com.calnedor.meshvizxlm.internal.MathUtils;
import com.calnedor.meshvizxlm.mapping.MiColorMapping;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoColorMappingElement;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

import java.awt.Color;

import unnamed.GeometryStamp;
import unnamed.LongMapper;

public class MoMeshVector extends MoMeshRepresentation
{
	public SoSFFloat scaleFactor;
	/**
	 * Arrow head size, before scaling, as a fraction of the mean length of the non-null vectors.
	 */
	private static final double headRatio = 0.1;
	/**
	 * A head may take at most this fraction of its own vector's scaled length.
	 */
	private static final double halfRatio = 0.5;
	// Outline of the arrow head in a unit frame pointing along +X
	private static final SbVec3d[] arrowPoints = { new SbVec3d(0.0, 0.0, 0.0), new SbVec3d(0.0, -0.5, 0.0), new SbVec3d(1.0, 0.0, 0.0), new SbVec3d(0.0, 0.5, 0.0), new SbVec3d(0.0, 0.0, 0.0) };
	/**
	 * Matches the length of arrowPoints; adding the base point gives six vertices per arrow.
	 */
	private static final int arrowVertexCount = 5;
	/**
	 * Cached copies of scaleFactor and shiftFactor from the last check; the builders read these
	 * copies rather than the fields.
	 */
	public float scale;
	public float shift;
	public SoSFInt32 vectorSetId;
	/**
	 * Vertices per vector: 6 for arrows and 2 for lines. The builders set it and updateColors
	 * reads it, so geometry must be built before colors.
	 */
	public int verticesPerVector;
	public SoSFBool arrow;
	public boolean arrowEnabled;
	public SoSFFloat shiftFactor;
	public boolean dirty;
	/**
	 * Created lazily from the first non-null mesh and set back to null by onMeshChanged.
	 */
	private MxVectorExtractorManager extractor;
	/**
	 * Cached timestamps where -1 means never seen; a change in any of them triggers a rebuild.
	 */
	public long meshTimeStamp;
	public long vectorSetTimeStamp;
	public long dataTimeStamp;
	public long colorMappingTimeStamp;
	
	public MoMeshVector()
	{
		scaleFactor = new SoSFFloat(this, MoMeshVizDataMapping.decodeString(""), SoField.FieldTypes.EXPOSED_FIELD, 1.0f); 
		vectorSetId = new SoSFInt32(this, MoMeshRepresentationDetail.decodeString(""), SoField.FieldTypes.EXPOSED_FIELD, 0); 
		
		arrow = new SoSFBool(this, MoMeshVizDataMapping.decodeString(""), SoField.FieldTypes.EXPOSED_FIELD, true); 
		shiftFactor = new SoSFFloat(this, MoMeshRepresentationDetail.decodeString(""), SoField.FieldTypes.EXPOSED_FIELD, 0); 
		meshTimeStamp = -1;
		vectorSetTimeStamp = -1;
		dataTimeStamp = -1;
		colorMappingTimeStamp = -1;
		scale = 0.0f;
		shift = 0.0f;
		verticesPerVector = 6;
		
		// Forces the first traversal to rebuild even when every stamp matches.
		dirty = true;
		this.extractor = null;
		
		SoLineSet lines = new SoLineSet();
		SoVertexProperty vp = new SoVertexProperty();
		lines.vertexProperty.setValue(vp);
		
		// The line set must stay at child 0, because updateNodes and onMeshChanged fetch
		// root.getChild(0) and cast it.
		root.insertChild(lines, 0);
		
		this.setChildrenSameFieldsValueNotificationEnabled(false);
		
	}
	
	@Override
	public void doAction2(SoAction action) 
	{
		SoState state = action.getState();
		MxAttributesManager.Mesh mesh = updateMesh(state);
		// If construction throws UnsupportedOperationException, the extractor stays null and
		// nothing is drawn; construction is tried again on the next traversal.
		if (mesh.mesh != null && this.extractor == null)
		{
			try
			{
				this.extractor = new MxVectorExtractorManager(mesh.mesh, mesh.meshType);
			}
			catch(UnsupportedOperationException e)
			{
				System.err.println(MoMeshVizDataMapping.decodeString("")+mesh.meshType);
			}			
		}
		if (this.extractor != null)
		{
			this.extractor.updateCellRanges(mesh);
			
			updateVectors(state);
		}
	}
	
	@Override
	public MiMesh getMesh() {
		return null;
	}
	
	@Override
	public MoMeshVizDataMapping.MeshType getMeshType()
	{
		return MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
	}
	
	private void updateVectors(SoState state)
	{
		GeometryStamp vectors = null;
		try
		{
			vectors = this.extractor.getVectorData(state, this.vectorSetId.getValue(), this.colorScalarSetId.getValue());
			
		}
		catch(Exception e)
		{
			System.err.println(MoMeshRepresentationDetail.decodeString("")+e.getMessage());
			e.printStackTrace();
			// A failed fetch clears the drawing and drops the extractor, and because vectors stays
			// null no rebuild follows.
			this.onMeshChanged();
		}
		
		if (vectors != null)
		{
			boolean needsUpdate = false;
			if (this.meshTimeStamp != vectors.getTimeStamp())
			{
				needsUpdate = true;
				this.meshTimeStamp = vectors.getTimeStamp();
			}
			
			MiVec3dSetI vs = this.extractor.getVectorSet(state,this.vectorSetId.getValue());
			MiScalardSetI colors = this.extractor.getScalarData(state, this.colorScalarSetId.getValue());
			
			// The non-short-circuit |= always runs checkChanged, so every cached value is
			// refreshed even when the geometry stamp already changed.
			needsUpdate |= this.checkChanged(vs.getTimeStamp(), state, colors);
			if (needsUpdate)
			{
				this.updateNodes(state, vectors, vs, colors);
			}
			
		}
	}
	
	private boolean checkChanged(long vectorSetTS, SoState state, MiDataSet dataSet)
	{
		// Starts from dirty and updates each cached value as it compares it, so a change is
		// reported once and matches on the next call.
		boolean changed = dirty;
		
		if (vectorSetTS != this.vectorSetTimeStamp)
		{
			changed = true;
			this.vectorSetTimeStamp = vectorSetTS;
		}
		
		float scale = this.scaleFactor.getValue();
		if (this.scale != scale)
		{
			changed = true;								
			this.scale = scale;
		}
		scale = this.shiftFactor.getValue();
		if (this.shift != scale)
		{
			changed = true;
			this.shift = scale;
		}
		
		boolean b = this.arrow.getValue();
		if (this.arrowEnabled != b)
		{
			changed = true;
			this.arrowEnabled = b;
		}
		{
			// A missing data set counts as -1, so adding or removing the color set also triggers a
			// rebuild.
			long ts = (dataSet == null) ? -1 : dataSet.getTimeStamp();
			if (ts != this.dataTimeStamp)
			{
				changed = true;
				this.dataTimeStamp = ts;
			}
			if (dataSet != null)
			{
				MiColorMapping cm = MoColorMappingElement.getColorMapping(state);
				ts = (cm == null) ? -1 : cm.getTimeStamp();
				if (this.colorMappingTimeStamp != ts)
				{
					changed = true;
					this.colorMappingTimeStamp = ts;
				}
			}
		}
		return changed;
	}
	
	private void updateNodes(SoState state, GeometryStamp vectorsRef, MiVec3dSetI vectors, MiScalardSetI colors)
	{
		// A zero scale draws nothing: the node is cleared and marked dirty, and the extractor is
		// discarded.
		if (this.scale == 0.0f)
		{
			this.onMeshChanged();
			return;
		}
		
		SoLineSet lines = (SoLineSet)root.getChild(0);
		SoVertexProperty vp = (SoVertexProperty)lines.vertexProperty.getValue();
		
		LongMapper vIndexSet = vectorsRef.getOwner();
		
		// Sizes the arrays with whatever verticesPerVector the previous build left; the builder
		// then writes its own values from index 0.
		this.setVertexCounts((int)vIndexSet.nextValue(), lines, vp);
		
		
		if (this.arrow.getValue())
		{
			this.buildArrowGeometry(lines, vp, vectorsRef, vectors);
		}
		else
		{
			this.buildLineGeometry(lines, vp, vectorsRef, vectors);
		}
		
		this.updateColors(state, lines, vp, vectorsRef, colors);
		
		this.dirty = false;
	}
	
	private void updateColors(SoState state, SoLineSet sls, SoVertexProperty vp, GeometryStamp vectorsRef, MiScalardSetI colors)
	{
		MiColorMapping cm = MoColorMappingElement.getColorMapping(state);
		// Without a color set or a mapping, the binding stays OVERALL as setVertexCounts left it.
		if (colors != null && cm != null)
		{
			LongMapper vIndexSet = vectorsRef.getOwner();
			{
				long vectorCount = vIndexSet.nextValue();
				int[] vect = new int[(int)vectorCount * this.verticesPerVector];
				int rgbCount = 0;
				for (int i = 0; i < vectorCount; i++)
				{
					long vindex = vIndexSet.mapValue(i);
					double value = colors.get(vindex);
					Color col = (Color)cm.getColor(value);
					
					// Each vector's color is repeated for every one of its vertices to match
					// PER_VERTEX binding; 3 arrows give 18 packed values.
					for (int j = 0; j < this.verticesPerVector; j++, rgbCount++)
					{
						vect[rgbCount] = ColorUtils.getPackedValueRGBA(col);
					}
				}
				vp.orderedRGBA.setValues(0, vect);
				vp.materialBinding.setValue(SoVertexProperty.Bindings.PER_VERTEX);
			}
		}	
	}
	
	private void setVertexCounts(int vertexCount, SoLineSet lines, SoVertexProperty vp)
	{
		{
			lines.numVertices.setNum(0);
			lines.numVertices.setNum(vertexCount);
		}
		{
			vp.orderedRGBA.setNum(0);
			vp.materialBinding.setValue(SoVertexProperty.Bindings.OVERALL);
			vp.vertex.setNum(0);
			vp.vertex.setNum(this.verticesPerVector * vertexCount);
		}
	}
	
	@Override
	public void onMeshChanged()
	{
		super.onMeshChanged();
		try
		{
			// Any exception while emptying the node is ignored, and in that case dirty and
			// extractor are left unchanged.
			SoLineSet lines = (SoLineSet)root.getChild(0);
			SoVertexProperty vp = (SoVertexProperty)lines.vertexProperty.getValue();
			
			lines.numVertices.setNum(0);
			
			vp.orderedRGBA.setNum(0);
			vp.materialBinding.setValue(SoVertexProperty.Bindings.OVERALL);
			vp.vertex.setNum(0);
			
			this.dirty = true;
			this.extractor = null;
		}
		catch(Exception e)
		{}
	}
	
	private void buildArrowGeometry(SoLineSet lines, SoVertexProperty vp, GeometryStamp vectorsRef, MiVec3dSetI vectors)
	{
		LongMapper vIndexSet = vectorsRef.getOwner();
		MiGeometryI geometry = vectorsRef.getGeometry(); 
		
		this.verticesPerVector = 6;
		long vectorsCount = vIndexSet.nextValue();
		// First pass finds the mean length of the non-null vectors. For lengths 0, 4 and 8 the
		// mean is (4+8)/2 = 6, giving a base head size of 0.6.
		double sum = 0;
		{
			long vert = 0;
			long nonNullVectorsCount = 0;
			while (vert < vectorsCount) 
			{
				double[] vi = vectors.get(vIndexSet.mapValue(vert));
				double length = MathUtils.getVectorLength(vi[0], vi[1], vi[2]);
				if (length > 0)
				{
					sum += length;
					nonNullVectorsCount++;
				}
				vert++;
			}
			
			if (nonNullVectorsCount == 0)
			{
				// When every vector has zero length, no geometry is written and the arrays keep
				// the sizes from setVertexCounts.
				return;
			}
			
			sum = sum / nonNullVectorsCount;
		}
		// Head size is a fraction of the mean length of the non-null vectors
		sum *= headRatio;
		
		SbRotationd rot = new SbRotationd();
		SbVec3d refVec = new SbVec3d(1.0,0.0,0.0);
		SbVec3d currentVec = new SbVec3d();
		SbVec3d vi = new SbVec3d();
		
		double sum1 = sum;
		double sum2 = shift * scale;
		
		int[] counts = new int[(int)vectorsCount];
		SbVec3f vertexes[] = new SbVec3f[counts.length*this.verticesPerVector];
		
		{
			int numVertice = 0;
			
			int vert = 0;
			while (vert < vectorsCount) 
			{
				long vindex = vIndexSet.mapValue(vert);
				double[] coord = geometry.getCoord(vindex);
				double[] value = vectors.get(vindex);
				
				double x = coord[0] + sum2 * value[0];
				double y = coord[1] + sum2 * value[1];
				double z = coord[2] + sum2 * value[2];
								
				vertexes[numVertice] = new SbVec3f((float)x,(float)y,(float)z);
				numVertice++;
				
				currentVec.setValue(value[0],value[1],value[2]);
				// Rotation that turns +X onto the vector direction, used to orient the unit arrow
				// outline.
				rot.setValue(refVec, currentVec);
				
				vi.setValue(value);
				double vilength = vi.normalize();
				
				// Short vectors get a head proportional to their own length
				double sum3 = sum1;
				// If twice the head would exceed the vector's length, the head becomes half the
				// scaled length. With a head of 0.6 and length 1, 1.2 > 1, so head = scale*0.5; a
				// length of 6 keeps head = scale*0.6.
				if (sum3/halfRatio > vilength)
				{
					sum3 = scale * halfRatio * vilength;
				}
				else
				{
					sum3 *= scale;
				}
				
				vilength *= scale;
				
				double shaftLength = vilength;
				
				// The shaft ends where the head begins, so the tip lands at base + scale*vector.
				shaftLength -= sum3;
				x += vi.array[0] * shaftLength;
				y += vi.array[1] * shaftLength;
				z += vi.array[2] * shaftLength;
				
				for (int j = 0; j  < arrowVertexCount; j++, numVertice++)
				{
					// Outline points are rotated and sized by the head around the shaft end; the
					// strip runs base, shaft end, one wing, tip, other wing, shaft end.
					vi = rot.multVec(MoMeshVector.arrowPoints[j]);
					
					float b1 = (float)(x + sum3 * vi.array[0]);
					float b2 = (float)(y + sum3 * vi.array[1]);
					float b3 = (float)(z + sum3 * vi.array[2]);
					
					
					vertexes[numVertice] = new SbVec3f(b1, b2, b3);
				}
				counts[vert] = this.verticesPerVector;
				
				vert++;
			}

		}
		
		vp.vertex.setValues(0, vertexes);
		lines.numVertices.setValues(0, counts);
		
	}
	
	private void buildLineGeometry(SoLineSet lines, SoVertexProperty vp, GeometryStamp vectorsRef, MiVec3dSetI vectors)
	{
		this.verticesPerVector = 2;
		LongMapper vIndexSet = vectorsRef.getOwner();
		MiGeometryI geometry = vectorsRef.getGeometry(); 
		
		long verticesCount = vIndexSet.nextValue();
		SbVec3f[] vert = new SbVec3f[(int)verticesCount*this.verticesPerVector];
		int[] counts = new int[(int)verticesCount];
		
		int vidx = 0;
		// The base moves by shift*scale times the vector, and the end lies scale times the vector
		// beyond it. Point (0,0,0), vector (2,0,0), scale 1 and shift -0.5 give a segment from
		// (-1,0,0) to (1,0,0), centered on the point.
		double s = shift*scale;
		for (int i = 0; i < verticesCount; i++)
		{
			long vindex = vIndexSet.mapValue(i);
			double[] coord = geometry.getCoord(vindex);
			double[] value = vectors.get(vindex);
			
			double x = coord[0] + s * value[0];
			double y = coord[1] + s * value[1];
			double z = coord[2] + s * value[2];
			
			{
				vert[vidx] = new SbVec3f((float)x,(float)y,(float)z);
				vidx++;
			}
			{
				x += scale * value[0];
				y += scale * value[1];
				z += scale * value[2];
				
				vert[vidx] = new SbVec3f((float)x,(float)y,(float)z);
			}
			
			counts[i] = 2;
			vidx++;
		}
		vp.vertex.setValues(0, vert);
		lines.numVertices.setValues(0, counts);
		
	}
	
}
