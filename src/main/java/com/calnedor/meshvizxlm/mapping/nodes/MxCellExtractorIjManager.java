/*
 * Extracts surface cells from an IJ-indexed mesh during scene traversal, either as an explicit
 * list of (i, j) cells or as all cells that pass a filter. extractCells can refresh cellIds from a
 * SoMFInt64 field, reads the IJ cell filter that earlier nodes placed in the SoState, and calls
 * the inherited ijExtractor cast to MiCellExtractIj. In filtered mode the inner CellFilter chains
 * the upstream filter, rejects the listed cells and renews its time stamp when either of them
 * changes. Scalar and vector sets come from state elements and pass through the same extractor.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.fields.SoMFInt64;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.extractors.MiBaseExtractor;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractIj;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementIj;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIj;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.Arrays;

import unnamed.MeshIndexDetail;

public abstract class MxCellExtractorIjManager extends MxCellExtractorManager {
    /**
     * Flattened (i, j) pairs from the cellIndex field, reused across calls and rewritten only when
     * shouldUpdateIds is true.
     */
    private long[] cellIds = null;
    private CellFilter filter = new CellFilter();

    class CellFilter implements MiCellFilterIj {
        
        private MiCellFilterIj parentFilter = null;
        private MiCellFilter sourceFilter = null;
        private long[] excludedCells = null;
        private long stamp;
        private long lastSourceStamp;
        

        public void set(long[] cells, MiCellFilterIj cellFilter) {
        	sourceFilter = cellFilter;
        	parentFilter = cellFilter;
            // The list is copied rather than aliased: extractCells overwrites cellIds in place, so
            // an alias would always equal itself and the stamp would never move. Two nulls count
            // as equal, so in that case no new stamp is issued.
            if(!Arrays.equals(excludedCells, cells)) {
            	
                if(cells == null) {
                    excludedCells = null;
                } else {
                    excludedCells = new long[cells.length];
                    System.arraycopy(cells, 0, excludedCells, 0, cells.length);
                }
                
                stamp = MxTimeStamp.getTimeStamp();
                
            }
        }

        public CellFilter() {
            lastSourceStamp = MxTimeStamp.getTimeStamp();
            stamp = MxTimeStamp.getTimeStamp();
        }

        public boolean acceptCell(long iIndex, long jIndex) {
            if(parentFilter != null) {
                if(!parentFilter.acceptCell(iIndex, jIndex)) {
                    return false;
                }
            }
            if(excludedCells == null) {
                return true;
            }
            // Both values of a pair must match, and a trailing odd value is ignored: with {3, 4,
            // 7, 1}, cell (7, 1) is rejected and (3, 1) is accepted.
            int m = excludedCells.length;
            // excluded cells are stored as consecutive (i, j) pairs
            for(int n = 0; n + 1 < m; n += 2) {
                if(excludedCells[n]==iIndex && excludedCells[n + 1]==jIndex) {
                    return false;
                }
            }
            return true;
        }

		@Override
		public long getTimeStamp() {
			// An absent upstream filter counts as -1, and any change from the upstream stamp seen
			// last yields a fresh stamp, so anything caching on this value re-extracts when the
			// upstream filter changes as well.
			long sourceStamp = sourceFilter == null ? -1 : sourceFilter.getTimeStamp();
			if(sourceStamp != lastSourceStamp) {
				stamp = MxTimeStamp.getTimeStamp();
				lastSourceStamp = sourceStamp;
			}
			return stamp;
		}
    }
    
	@Override
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getMeshExtract() {
		return ((MiCellExtractIj)ijExtractor).getExtract();
	}
	

	@Override
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCells(SoState state, SoMFInt64 cellIndex, boolean selectedCells, double angle, boolean shouldUpdateIds) {
        // take cells from smf
        if(shouldUpdateIds) {
            // With shouldUpdateIds false, the ids from the previous call are used as they are.
            int u = cellIndex.getNum();
            // resize if array not already good
            if(cellIds == null || cellIds.length != u) {
                cellIds = new long[u];
            }
            long[] longArray = cellIndex.getValues(0);
            for(int i = 0; i < u; i++) {
                cellIds[i] = longArray[i];
            }
        }      
        // get cell filter element from predecessor nodes
        MiCellFilterIj cfij = MxAttributesManager.getCellFilterIj(state);
        // decide to take cells from smf or from filter
        if(selectedCells) {
            // Selected mode extracts only the listed cells, still passed through the upstream
            // filter; otherwise every cell is visited and the listed ones are rejected by the
            // wrapping filter.
            return ((MiCellExtractIj)ijExtractor).extractCell(cellIds, angle, cfij);
        } else {
            filter.set(cellIds, cfij);
            return ((MiCellExtractIj)ijExtractor).extractCell(angle, filter);
        }
	}
    
    @Override
    public MeXScalardSetI getScalarSet(SoState state, int node) throws Exception {
        // Null when the state has no IJ scalar set at that index, otherwise the extractor's result
        // for it; getScalarSetFromNode and getVec3Set follow the same pattern.
        MiScalardSetIj mesh = MoScalarSetElementIj.get(state, node);
        return mesh != null ? ((MiCellExtractIj)ijExtractor).extractScalarSet(mesh) : null;
    
	}

	@Override
	public MeXScalardSetI getScalarSetFromNode(SoState state, SoNode node, int index, MeshIndexDetail mesh) throws Exception {
		MiScalardSetIj dojo = MoMeshRepresentation.getScalarSetIj(state, node, index, mesh);
        return dojo != null ? ((MiCellExtractIj)ijExtractor).extractScalarSet(dojo) : null;
	}

	@Override
	public MeXVec3dSetI getVec3Set(SoState state, int node) throws Exception {
		MiVec3dSetIj mesh = MoVec3SetElementIj.get(state, node);
        return mesh != null ? ((MiCellExtractIj)ijExtractor).extractVec3Set(mesh) : null;
	}

	@Override
	public MiBaseExtractor getExtractor() {
		return ijExtractor;
	}

}
