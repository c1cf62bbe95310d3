package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.ArrayList;

public class SurfaceTopology3 extends SurfaceTopologyBase<MeXSurfaceCell> implements MeXSurfaceTopologyExplicitI<MeXSurfaceCell>
{
   private ArrayList<PolygonCell> cells;
   private long timeStamp;
   private int beginNodeId;
   private int endNodeId;

   @Override
   public long getNumCells()
   {
      return cells.size();
   }

   @Override
   public long getInputCellIdI(long cellLoc)
   {
      // The cell location is cast to int to index the list.
      return cells.get((int) cellLoc).getCellId();
   }

   @Override
   public long getInputCellIdJ(long cellLoc)
   {
      return -1;
   }

   @Override
   public long getInputCellIdK(long cellLoc)
   {
      return -1;
   }

   @Override
   public long getBeginNodeId()
   {
      return beginNodeId;
   }

   @Override
   public boolean hasInputCellMapping()
   {
      return true;
   }

   @Override
   public long getEndNodeId()
   {
      return endNodeId;
   }

   @Override
   public long getTimeStamp()
   {
      return timeStamp;
   }

   public void setEndNodeId(int endNodeId)
   {
      this.endNodeId = endNodeId;
   }

   @Override
   public MeXSurfaceCell getCell(long l)
   {
      return cells.get((int) l);
   }

   public void trimCells()
   {
      cells.trimToSize();
   }

   public void reserveCells(int count)
   {
      cells.ensureCapacity(count);
      // Reserving counts as a change, so the timestamp moves even before any cell is added.
      timeStamp = MxTimeStamp.getTimeStamp();
   }

   public void clearCells()
   {
      cells.clear();
      timeStamp = MxTimeStamp.getTimeStamp();
      // The node range goes back to 0; beginNodeId is never set to anything other than 0 in this
      // class.
      endNodeId = 0;
      beginNodeId = 0;
   }

   public void addCell(long[] indices, long cellId)
   {
      // Appends without touching the timestamp or the node range.
      cells.add(new PolygonCell(indices, cellId));
   }
   
   public SurfaceTopology3()
   {
      cells = new ArrayList<PolygonCell>();
      timeStamp = MxTimeStamp.getTimeStamp();
      beginNodeId = 0;
      endNodeId = 0;
   }
}
