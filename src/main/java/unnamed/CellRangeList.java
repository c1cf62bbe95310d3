/*
 * Keeps a list of IJK cell ranges for a mesh, clamped to the mesh's cell counts. The subclass is
 * told through onChanged each time the list changes.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

import java.util.ArrayList;

public abstract class CellRangeList<InputTopology extends MiTopologyIjk> extends ExtractorBase
{

   /*--------------------------------------------------------------------------
    |  Methods                                                         
    +-------------------------------------------------------------------------*/

   public void clearRanges()
   {
      // Clearing an already empty list does not call onChanged.
      if (!ranges.isEmpty())
      {
         ranges.clear();
         onChanged();
      }
   }

   /**
    * A start of -1 means 0, and an end of -1 means the full cell count on that axis; other values
    * are clamped to 0..count. With 10 cells along I, a startI of -3 becomes 0 and an endI of 15
    * becomes 10. A range whose start exceeds its end on any axis is still added, as an empty
    * IjkBounds, and onChanged still fires.
    */
   public void addRange(int startI, int startJ, int startK, int endI, int endJ, int endK)
   {
      int[] startBounds = new int[3];
      int[] endBounds = new int[3];

      IjkBounds bounds = null;

      MiTopologyIjk topology = mesh.getTopology();

      if (startI == -1)
         startBounds[0] = 0;
      else
         startBounds[0] = Math.min(topology.getNumCellsI(), Math.max(0, startI));

      if (startJ == -1)
         startBounds[1] = 0;
      else
         startBounds[1] = Math.min(topology.getNumCellsJ(), Math.max(0, startJ));

      if (startK == -1)
         startBounds[2] = 0;
      else
         startBounds[2] = Math.min(topology.getNumCellsK(), Math.max(0, startK));

      if (endI == -1)
         endBounds[0] = topology.getNumCellsI();
      else
         endBounds[0] = Math.min(topology.getNumCellsI(), Math.max(0, endI));

      if (endJ == -1)
         endBounds[1] = topology.getNumCellsJ();
      else
         endBounds[1] = Math.min(topology.getNumCellsJ(), Math.max(0, endJ));

      if (endK == -1)
         endBounds[2] = topology.getNumCellsK();
      else
         endBounds[2] = Math.min(topology.getNumCellsK(), Math.max(0, endK));

      // Equal start and end on an axis counts as valid here.
      if (startBounds[0] <= endBounds[0] && startBounds[1] <= endBounds[1] && startBounds[2] <= endBounds[2])
      {
         bounds = new IjkBounds(startBounds, endBounds);
      }
      else
      {
         bounds = new IjkBounds();
      }

      ranges.add(bounds);
      onChanged();
   }

   /**
    * Called after every addRange and after clearing a non-empty list.
    */
   public abstract void onChanged();

   
   /*--------------------------------------------------------------------------
    |  Members                                                         
    +-------------------------------------------------------------------------*/

   public ArrayList<IjkBounds>             ranges;
   public MiMeshIjk<InputTopology>        mesh;
   
   
   /*--------------------------------------------------------------------------
    |  Constructors                                                         
    +-------------------------------------------------------------------------*/
   
   public CellRangeList(MiMeshIjk<InputTopology> mesh)
   {
      this.mesh = mesh;
      ranges = new ArrayList<IjkBounds>();
   }

}
