/*
 * Manages cell extraction for an unstructured mesh. It keeps a sorted set of selected cell ids and
 * hands them to the extractor field in one of two ways: as the cells to extract, or, through the
 * nested CellFilter, as cells to leave out of a whole-mesh extraction. It also builds DisplayName
 * label lists, placed either at cell centers or at node positions pushed outward from the center.
 * The extractor field is not created here, so a subclass constructor must assign it before any
 * extraction, data or callback method runs.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.fields.SoMFInt64;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.extractors.MiBaseExtractor;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementI;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementI;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import unnamed.MeshIndexDetail;

/**
 * CellT, TopologyT and GeometryT only type the mesh field; the methods read the mesh through raw
 * MiTopologyExplicitI and MiGeometryI.
 */
public class MxCellExtractorUnstructuredManager <
	CellT extends MiCell, 
	TopologyT extends MiTopologyExplicitI<CellT>, 
	GeometryT extends MiGeometryI> 
	extends MxCellExtractorManager 
{
    /**
     * Derived class reponsible to compose a filter on extracted cells.
     * Handles the basic selected cells interface and optional external MiCellFilterI filter.
     */
    class CellFilter implements MiCellFilterI
    {
        /**
         * The excluded set starts empty and baseFilter starts null, so until set() is called every
         * cell passes.
         */
        public CellFilter()
        {
            filter = null;
            excludedCells = new TreeSet<Long>();
            lastTimeStamp = MxTimeStamp.getTimeStamp();
            stamp = MxTimeStamp.getTimeStamp();
        }
        
        @Override
        public boolean acceptCell(long c)
        {
            // A cell passes only if the external filter, when present, accepts it and the cell is
            // not excluded. For example, with excluded ids {3,7}, cell 7 is rejected even when the
            // external filter accepts it.
            return (baseFilter == null || baseFilter.acceptCell(c)) && !excludedCells.contains(c);
        }
        
        /**
         * Replaces the external filter on every call, but copies the excluded ids only when their
         * content differs. Repeating a call with the same selection therefore leaves stamp
         * unchanged.
         */
        public void set(SortedSet<Long> excludedCells, MiCellFilterI filter)
        {
            this.filter = filter;
            this.baseFilter = filter;
            this.assignIfChanged(this.excludedCells, excludedCells);
        }
        
        private <T extends Comparable<T>> void assignIfChanged(SortedSet<T> receivingSet, SortedSet<T> sourceSet)
        {
            // SortedSet equality compares content, not identity. The ids are copied into this
            // filter's own set, so later changes to the caller's set are not seen until the next
            // set().
            if(!receivingSet.equals(sourceSet))
            {
                receivingSet.clear();
                receivingSet.addAll(sourceSet);
                stamp = MxTimeStamp.getTimeStamp();
            }
        }
        
        @Override
        public long getTimeStamp() {
            // -1 stands for having no external filter, so switching between some filter and none
            // also counts as a change.
            long current = this.filter == null ? -1 : this.filter.getTimeStamp();
            if(current != lastTimeStamp) {
                this.stamp = MxTimeStamp.getTimeStamp();
                lastTimeStamp = current;
            }
            // The returned stamp changes when the excluded ids or the external filter's stamp
            // change, and stays the same otherwise.
            return stamp;
        }
        
        /**
         * acceptCell reads this field, while getTimeStamp reads filter; set() gives both the same
         * object.
         */
        private MiCellFilterI baseFilter = null;
        private MiCellFilter filter;
        private long stamp;
        private long lastTimeStamp; // ensures stamp increments when filter timestamp changes
        private SortedSet<Long> excludedCells;
    }
	
    /**
     * Returns one label per cell, named by the topology and placed at the cell center. With
     * extractFromSelectedCells, only the stored selection is visited, in ascending id order, and
     * the state's filter is applied when it is not null. Otherwise every cell index is visited and
     * the CellFilter field decides, so the excluded ids and external filter from its last set()
     * call apply.
     */
    @Override
    public List<DisplayName> getDisplayNames(SoState state, boolean extractFromSelectedCells)
    {

        List<DisplayName>  names = new ArrayList<DisplayName>();
        
        MiTopologyExplicitI topology = mesh.getTopology();
        MiGeometryI geometry = mesh.getGeometry();
        long numCells = topology.getNumCells();
        if(extractFromSelectedCells)
        {
            MiCellFilterI cellFilter = MxAttributesManager.getCellFilterI(state);
            Iterator<Long> iter = selectedCells.iterator();
            while(iter.hasNext())
            {
                long c = iter.next();
                // Skips selected ids past the end of the mesh; for example, with 10 cells, id 12
                // is ignored.
                if(c < numCells)
                {
                    // isDead is consulted only when the topology reports dead cells.
                    if(!topology.hasDeadCells() || !topology.isDead(c))
                    {
                        if(cellFilter == null || cellFilter.acceptCell(c)){
                            MiCell cell = topology.getCell(c);
                            names.add(new DisplayName(topology.getCellName(c), cell.getCenter(geometry)));
                        }
                    }
                }
            }   
        }
        else
        {
            for(int c = 0; c < numCells; c++)
            {
                if(!topology.hasDeadCells() || !topology.isDead(c))
                    if(cellFilter.acceptCell(c)){
                        MiCell cell = topology.getCell(c);
                        names.add(new DisplayName(topology.getCellName(c), cell.getCenter(geometry)));
                    }
                }  
        }
        
        return names;
    }

    /**
     * The cast checks only the raw interface, so a mesh that does not implement
     * MiMeshUnstructuredI fails here with ClassCastException.
     */
    public MxCellExtractorUnstructuredManager(MiMesh mesh)
    {
        this.mesh = (MiMeshUnstructuredI<CellT, TopologyT, GeometryT>)mesh;
        selectedCells = new TreeSet<Long>();
        cellFilter = new CellFilter();
    }
    
    /**
     * Adds one label per node, moved away from the cell center: each offset d becomes d*(range +
     * size/|d|), which is range times the offset plus size along its direction. For example, a
     * node 2 units out with range 1 and size 0.5 gets scale 1.25 and lands 2.5 units out. With
     * range 0, every label sits exactly size from the center.
     */
    private void addExplodedNodes(MiCell cell, double size, double range, List<DisplayName> names) {
    	
        MiGeometryI geometry = mesh.getGeometry();
		double[] center = cell.getCenter(geometry);
        double[] n, coord;
		int numNodes = cell.getNumNodes();
        for (int nodeNum = 0; nodeNum < numNodes; ++nodeNum) {
        	long nodeId = cell.getNodeIndex(nodeNum);
        	// get coordinates
        	n = geometry.getCoord(nodeId);
        	coord = new double[3];
        	// get pathwise move to center
        	coord[0] = n[0] - center[0];
        	coord[1] = n[1] - center[1];
        	coord[2] = n[2] - center[2];
        	// hyperbolic scaling (explode)
        	double dotP = coord[0]*coord[0] + coord[1]*coord[1] + coord[2]*coord[2];
			double scale = range + size / Math.sqrt(dotP);
        	coord[0] *= scale;
        	coord[1] *= scale;
        	coord[2] *= scale;
        	// move back to cell location
        	coord[0] += center[0];
        	coord[1] += center[1];
        	coord[2] += center[2];
        	// create name point
            names.add(new DisplayName(geometry.getNodeName(nodeId), coord));
        }
	}

	/**
	 * Picks cells by the same rules as getDisplayNames, but emits node labels through
	 * addExplodedNodes. When relativeSize is true, size is multiplied by the cell's relative size;
	 * for example, size 0.5 and a factor of 4 give 2.0.
	 */
	@Override
    public List<DisplayName> getDisplayNamesFiltered(SoState state, boolean extractFromSelectedCells, float size, boolean relativeSize, double range)
    {
		List<DisplayName> names = new ArrayList<DisplayName>();
        
        MiTopologyExplicitI topology = mesh.getTopology();
        MiGeometryI geometry = mesh.getGeometry();
        long numCells = topology.getNumCells();
        if(extractFromSelectedCells) {
            MiCellFilterI cellFilter = MxAttributesManager.getCellFilterI(state);
            Iterator<Long> iter = selectedCells.iterator();
            while(iter.hasNext()) {
                long c = iter.next();
                if(c < numCells) {
                    if(!topology.hasDeadCells() || !topology.isDead(c)) {
                        if(cellFilter == null || cellFilter.acceptCell(c)){
                        	MiCell cell = topology.getCell(c);
                        	double s = size;
                        	if(relativeSize)
                        		s *= cell.getRelativeSize(geometry);
                            addExplodedNodes(cell, s, range, names);
                        }
                    }
                }
            }   
        } else {
            for(int c = 0; c < numCells; c++) {
                if(!topology.hasDeadCells() || !topology.isDead(c))
                    if(cellFilter.acceptCell(c)){
                    	MiCell cell = topology.getCell(c);
                    	double s = size;
                    	if(relativeSize)
                    		s *= cell.getRelativeSize(geometry);
                        addExplodedNodes(cell, s, range, names);
                    }
                }  
        }
        
        return names;
	}
	
	/**
	 * Reads the vector set at index from the traversal state and passes it to the extractor.
	 * Returns null when the state holds no set there.
	 */
	@Override
	public MeXVec3dSetI getVec3Set (SoState state, int index) {

		MiVec3dSetI vec3dSet = MoVec3SetElementI.get(state, index);
		if(vec3dSet != null)
			return extractor.extractVec3Set(vec3dSet);
		else
			return null;
	}

    @Override
    public MiBaseExtractor getExtractor() {
        return extractor;
    }
    
	/**
	 * Rebuilds the selection from scratch: the old ids are cleared first, duplicates collapse and
	 * the order becomes ascending, so {5,2,5} is stored as {2,5}. An empty field leaves the
	 * selection empty.
	 */
	public void setSelectedCells(SoMFInt64 selectedCells) {
		this.selectedCells.clear();
		// fill ordered set with selected cell identifiers
		if(selectedCells.getNum() > 0) {
			long[] cells = selectedCells.getValues(0);
			for(int cell = 0 ; cell < cells.length ; ++cell) {
				this.selectedCells.add(cells[cell]);
			}
		}
	}
    
    /**
     * When setSelectedCells is true, the selection is replaced first so both branches see the new
     * ids. With useSelectedCells, only those cells are extracted, filtered by the state's filter.
     * Otherwise the whole mesh is extracted through CellFilter, and the same ids become the cells
     * to leave out.
     */
    @Override
    public MeXSurfaceMeshUnstructured<
    	MeXSurfaceCell, 
    	MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, 
    	MeXGeometryI> extractCells(
    		SoState state,
    		SoMFInt64 selectedCells, 
    		boolean useSelectedCells, 
    		double skinThickness, 
    		boolean setSelectedCells) {
    	
        MiCellFilterI cellFilter = MxAttributesManager.getCellFilterI(state);
    	
    	if(setSelectedCells)
    		setSelectedCells(selectedCells);

    	if(useSelectedCells) {
            return extractor.extractCell(this.selectedCells, skinThickness, cellFilter);
    	}

        // set() must run before extractCell so that the filter and its stamp reflect this call's
        // selection and external filter.
        this.cellFilter.set(this.selectedCells, cellFilter);
        return extractor.extractCell(skinThickness, this.cellFilter);
	}

	@Override
	public MeXSurfaceMeshUnstructured<
    	MeXSurfaceCell, 
    	MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, 
    	MeXGeometryI> getMeshExtract() {
		return extractor.getExtract();
	}
	
	
	@Override
    public void setExtractorCallback(MiExtractorCallback cb) {
		extractor.setExtractorCallback(cb);
    }
	
	@Override
	public MeXScalardSetI getScalarSet(SoState state, int index) {
		
		MiScalardSetI scalarSet = MoScalarSetElementI.get(state, index);
		if(scalarSet != null)
			return extractor.extractScalarSet(scalarSet);
		else
			return null;
	}

	/**
	 * Works like getScalarSet, but fetches the set from node through MoMeshRepresentation using
	 * binding and detail; exceptions from that lookup propagate.
	 */
	@Override
	public MeXScalardSetI getScalarSetFromNode(SoState state, SoNode node, int binding, MeshIndexDetail detail) throws Exception {
		MiScalardSetI scalarSet = MoMeshRepresentation.getScalarSetI(
				state, node, binding, detail);
		if(scalarSet != null)
			return extractor.extractScalarSet(scalarSet);
		else
			return null;
	}

    private MiMeshUnstructuredI<CellT, TopologyT, GeometryT> mesh;
	private CellFilter cellFilter;
    private SortedSet<Long> selectedCells;
    /**
     * This class never assigns the extractor; the volume subclass creates it in its constructor.
     */
    public MiCellExtractUnstructured extractor;
}
