/*
 * Extracts surface cells from an IJK-indexed volume mesh during scene traversal, either as an
 * explicit list of (i, j, k) cells or as all cells that pass a filter. extractCells can narrow the
 * SoMFInt64 values into the int array cellIds, reads the IJK cell filter that earlier nodes placed
 * in the SoState, and calls the inherited ijkExtractor cast to MiCellExtractIjk. The inner
 * CellFilter chains that upstream filter, rejects the listed triples and renews its stamp when the
 * list or the upstream stamp changes, so callers caching on the stamp see both kinds of change.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.fields.SoMFInt64;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.extractors.MiBaseExtractor;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractIjk;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementIjk;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.Arrays;

import unnamed.MeshIndexDetail;

public abstract class MxCellExtractorIjkManager extends MxCellExtractorManager {
    /**
     * Flattened (i, j, k) triples as ints, reused between calls as long as the field's value count
     * stays the same.
     */
    private int[] cellIds = null;
    private CellFilter filter = new CellFilter();

    class CellFilter implements MiCellFilterIjk {
        public CellFilter() {
        	sourceFilter = null;
            excludedCells = null;
            lastSourceStamp = MxTimeStamp.getTimeStamp();
            stamp = MxTimeStamp.getTimeStamp();
        }
        private MiCellFilterIjk parentFilter = null;
        private MiCellFilter sourceFilter = null;
        private int[] excludedCells;
        private long stamp;
        private long lastSourceStamp;
        
        
        /**
         * Keeps a private copy because cellIds is refilled in place, and comparing against an
         * alias would hide every change. The stamp moves only when the contents differ.
         */
        public void set(int[] cells, MiCellFilterIjk j) {
        	sourceFilter = j;
            parentFilter = j;
            if(!Arrays.equals(excludedCells, cells)) {
            	
                if(cells == null) {
                    excludedCells = null;
                } else {
                    excludedCells = new int[cells.length];
                    System.arraycopy(cells, 0, excludedCells, 0, cells.length);
                }
                
                stamp = MxTimeStamp.getTimeStamp();
            }
        }

        @Override
        public boolean acceptCell(int iIndex, int jIndex, int kIndex) {
            if(parentFilter != null) {
                if(!parentFilter.acceptCell(iIndex, jIndex, kIndex)) {
                    return false;
                }
            }
            if(excludedCells == null) {
                return true;
            }
            // Only whole triples are checked, and all three indices must match: with {1, 2, 3, 4,
            // 5, 6}, cell (4, 5, 6) is rejected and (4, 5, 3) is accepted.
            int cellCount = excludedCells.length/3;
            int futureIndex = 0;
            for(int i = 0; i < cellCount; i++) {
                if(excludedCells[futureIndex] == iIndex && excludedCells[futureIndex + 1] == jIndex && excludedCells[futureIndex+2] == kIndex) {
                    return false;
                }
                // increase temp index
                futureIndex += 3;
            }
            return true;
        }

		@Override
		public long getTimeStamp() {
			// A missing upstream filter counts as -1, and a fresh stamp is issued whenever the
			// upstream stamp differs from the one seen last.
			long sourceStamp = sourceFilter == null ? -1 : sourceFilter.getTimeStamp();
			if(sourceStamp != lastSourceStamp) {
				stamp = MxTimeStamp.getTimeStamp();
				lastSourceStamp = sourceStamp;
			}
			return stamp;
		}
    }
  
	@Override
	public MiBaseExtractor getExtractor() {
		return ijkExtractor;
	}
	

	public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getMeshExtract() {
		return ((MiCellExtractIjk)ijkExtractor).getExtract();
	}
	

	public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCells(SoState state, SoMFInt64 cellIndex, boolean selectedCells, double angle, boolean shouldUpdateIds) {
        // take cells from smf
        if(shouldUpdateIds) {
            int u = cellIndex.getNum();
            // Only whole triples are copied: 7 values give nbOfCells 2, so indices 0 to 5 are
            // written and index 6 is not touched.
            int nbOfCells = u/3;
            // resize if array not already good
            if(cellIds == null || cellIds.length != u) {
                cellIds = new int[u];
            }
            long[] longArray = cellIndex.getValues(0);
            
            int cellCounter = 0;
            int arrayIndex = 0;
            // add all the cell detected on the simplified filter array
            while(cellCounter < nbOfCells) {
                // Each long value is narrowed with an int cast, so values outside the int range do
                // not come through unchanged.
                cellIds[arrayIndex] = (int)longArray[arrayIndex];
                arrayIndex++;
                cellIds[arrayIndex] = (int)longArray[arrayIndex];
                arrayIndex++;
                cellIds[arrayIndex] = (int)longArray[arrayIndex];
                cellCounter++;
                arrayIndex++;
            }
        }
        // get cell filter element from predecessor nodes
        MiCellFilterIjk cfijk = MxAttributesManager.getCellFilterIjk(state);
        // decide to take cells from smf or from filter
        if(selectedCells) {
        	// Selected mode extracts the listed cells themselves, filtered by the upstream filter;
        	// otherwise all cells pass through the wrapping filter, which drops the listed ones.
        	return ((MiCellExtractIjk)ijkExtractor).extractCell(cellIds, angle, cfijk);
        } else {
            filter.set(cellIds, cfijk);
            return ((MiCellExtractIjk)ijkExtractor).extractCell(angle, filter);
        }
	}
    
    @Override
    public MeXScalardSetI getScalarSetFromNode(SoState state, SoNode node, int node2, MeshIndexDetail mesh) throws Exception {
        // Both scalar lookups return null when no IJK set is found, and otherwise return the
        // extractor's result for it.
        MiScalardSetIjk dojo = MoMeshRepresentation.getScalarSetIjk(state, node, node2, mesh);
        return dojo != null ? ((MiCellExtractIjk)ijkExtractor).extractScalarSet(dojo) : null;
    }
    @Override
    public MeXScalardSetI getScalarSet(SoState state, int node) throws Exception {
        MiScalardSetIjk mesh = MoScalarSetElementIjk.get(state, node);
        return mesh != null ? ((MiCellExtractIjk)ijkExtractor).extractScalarSet(mesh) : null;
    }
    
	@Override
	public MeXVec3dSetI getVec3Set(SoState state, int node) throws Exception {
		 MiVec3dSetIjk mesh = MoVec3SetElementIjk.get(state, node);
	        return mesh != null ? ((MiCellExtractIjk)ijkExtractor).extractVec3Set(mesh) : null;
	}
}
