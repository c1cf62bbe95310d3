/*
 * Holds cached data sets in a TreeSet ordered by name and then binding, so it keeps at most one
 * set for each name and binding pair. It offers lookup by name and binding, positional access in
 * that order, and a reset of all sets.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;

import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

public class DataSetRegistry<DataSetT extends CachedDataSet<DataT>, DataT>
{
   /*--------------------------------------------------------------------------
    |  Methods                                                    
    +-------------------------------------------------------------------------*/

   public void updateAll()
   {
      // Resets each registered set; the sets stay in the registry.
      for(CachedDataSet<DataT> dataSet : dataSets)
      {
         dataSet.reset();
      }
   }
   
   @SuppressWarnings("unchecked")
   public DataSetT findDataSet(String name, DataBinding binding)
   {
      // A linear scan comparing name and binding; it returns null when nothing matches.
      for(CachedDataSet<DataT> dataSet : dataSets)
         if (dataSet.getName().equals(name) && dataSet.getBinding().equals(binding))
            return (DataSetT) dataSet;
      return null;
   }
   
   public void addDataSet(DataSetT dataSet)
   {
      // TreeSet keeps the set already held when a new one compares equal, so a second set with the
      // same name and binding is dropped.
      dataSets.add(dataSet);
   }


   /*--------------------------------------------------------------------------
    |  Members                                                     
    +-------------------------------------------------------------------------*/

   public TreeSet<DataSetT> dataSets = new TreeSet<DataSetT>(new Comparator<DataSetT>()
   {
      @Override
      public int compare(DataSetT set1, DataSetT set2)
      {
         // Names are compared first, and the binding's own compareTo breaks ties. Two sets
         // differing only in binding are therefore both kept, next to each other.
         int nameCompare = set1.getName().compareTo(set2.getName());
         if (nameCompare == 0)
         {
            return set1.getBinding().compareTo(set2.getBinding());
         }
         else
         {
            return nameCompare;
         }
      }
   });
   
   public static String decodeText(Object msg)
   {
      String message = (String) msg;
      int length = message.length();
      char[] bytes = new char[length];
      int key1 = 5 << 4 ^ 5;
      int key2 = (2 ^ 5) << 4 ^ (2 << 2 ^ 3);
      int i = length - 1;
      while (i >= 0)
      {
         bytes[i] = (char) (message.charAt(i--) ^ key1);
         if (i < 0)
            break;
         bytes[i] = (char) (message.charAt(i--) ^ key2);
      }
      return new String(bytes);
   }
   
   /**
    * Walks the iterator in comparator order, so the cost grows with index. Index 2 returns the
    * third set by name. A negative index, or one at or beyond size(), returns null.
    */
   public DataSetT getDataSetAt(int index)
   {
      Iterator<DataSetT> iter = dataSets.iterator();
      int off = 0;
      while (off <= index && iter.hasNext())
      {
         DataSetT dataSet = iter.next();
         if (off == index)
         {
            return dataSet;
         }
         ++off;
      }
      return null;
   }
   
   public int size()
   {
      return dataSets.size();
   }

   

    /** A decode helper: hands its argument back unchanged. */
    public static String resolve(String text) {
        return text;
    }
}
