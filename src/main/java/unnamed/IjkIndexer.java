/*
 * Turns an (i, j, k) triple into a linear offset using three strides chosen by the storage layout.
 * The strides are computed once in the constructor. The defaults are the KJI layout and zero-based
 * counts, meaning the given counts are used as they are.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;

// TODO I,J,K are stored as ints (Java 2^31). Need to use longs for very large meshes
public class IjkIndexer
{
   /*--------------------------------------------------------------------------
    |  Members                                                
    +-------------------------------------------------------------------------*/

   private StorageLayoutIJK   layout;
   private boolean            zeroBased;
   private int                [] strides;
   
   
   /*--------------------------------------------------------------------------
    |  Methods                                                   
    +-------------------------------------------------------------------------*/

   public long linearIndex(int i, int j, int k)
   {
      // For KJI with zero-based counts 4, 3 and 2, the strides are 1, 4 and 12, so (1, 2, 1) gives
      // 1 + 8 + 12 = 21.
      return i * strides[0] + j * strides[1] + k * strides[2];
   }
   
   public void computeStrides(int nuCellsI, int nuCellsJ, int nuCellsK)
   {
      int s0, s1, s2;
      s0 = nuCellsI;
      s1 = nuCellsJ;
      s2 = nuCellsK;
      // When counts are not zero-based, each axis grows by one before the strides are computed: 4
      // cells become 5.
      if (!zeroBased)
      {
         ++s0;
         ++s1;
         ++s2;
      }
      // In each layout the last-named axis has stride 1 and varies fastest. In IJK, for example, k
      // steps by 1 and i by s1*s2.
      switch(layout)
      {
         case IJK:
            strides[0] = s1 * s2;
            strides[1] = s2;
            strides[2] = 1;
            break;
            
         case JIK:
            strides[0] = s2;
            strides[1] = s0 * s2;
            strides[2] = 1;
            break;
            
         case KIJ:
            strides[0] = s1;
            strides[1] = 1;
            strides[2] = s0 * s1;
            break;
            
         // UNKNOWN is given the same strides as KJI.
         case UNKNOWN:
         case KJI:
            strides[0] = 1;
            strides[1] = s0;
            strides[2] = s0 * s1;
            break;
            
         case IKJ:
            strides[0] = s1 * s2;
            strides[1] = 1;
            strides[2] = s1;
            break;
            
         case JKI:
            strides[0] = 1;
            strides[1] = s0 * s2;
            strides[2] = s0;
            break;

         // A layout not listed above leaves the strides at zero, so every triple maps to 0.
         default:
            break;
      }
   }

   public IjkIndexer(int nuCellsI, int nuCellsJ, int nuCellsK)
   {
      this(nuCellsI, nuCellsJ, nuCellsK, StorageLayoutIJK.KJI);
   }
   
   public IjkIndexer(int nuCellsI, int nuCellsJ, int nuCellsK, StorageLayoutIJK indexOrder)
   {
      this(nuCellsI, nuCellsJ, nuCellsK, true, indexOrder);
   }
   
   public IjkIndexer(int nuCellsI, int nuCellsJ, int nuCellsK, boolean zeroBased, StorageLayoutIJK indexOrder)
   {
      this.zeroBased = zeroBased;
      strides    = new int[3];
      layout     = indexOrder;
      computeStrides(nuCellsI, nuCellsJ, nuCellsK);
   }
}
