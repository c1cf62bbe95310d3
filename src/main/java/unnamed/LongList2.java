/*
 * A growable list of long values whose count comes from CountingBase. add grows the backing array
 * when it is full, and get reads by position.
 */
package unnamed;

import java.util.Arrays;

public class LongList2 extends CountingBase
{

   /*--------------------------------------------------------------------------
    |  Methods                                                        
    +-------------------------------------------------------------------------*/

   public void add(long value)
   {
      // The new capacity is 1 + 3n/2, so a capacity of 0 becomes 1, 4 becomes 7 and 10 becomes 16.
      if (count >= values.length)
      {
         int newLength = 1 + 3 * values.length / 2;
         values = Arrays.copyOf(values, newLength);
      }
      values[count] = value;
      ++count;
   }

   
   /*--------------------------------------------------------------------------
    |  Members                                                        
    +-------------------------------------------------------------------------*/

   private long[] values;


   /*--------------------------------------------------------------------------
    |  Constructors                                                        
    +-------------------------------------------------------------------------*/

   public LongList2(int capacity)
   {
      values = new long[capacity];
   }


   /*--------------------------------------------------------------------------
    |  Overriden                                                           
    +-------------------------------------------------------------------------*/

   @Override
   public String toString()
   {
      // An empty list writes one fixed piece of text. Otherwise the values sit between two pieces
      // of text, and each value is followed by a separator.
      StringBuffer sb = new StringBuffer();
      if (count == 0)
      {
         sb.append(ListTextDecoder.decode(""));
      }
      else
      {
         sb.append(ListFormatDecoder.decode(""));
         for (int i = 0; i < count; i++)
         {
            sb.append(values[i]);
            sb.append(ListTextDecoder.decode(""));
         }
         sb.append(ListFormatDecoder.decode(""));
      }
      return sb.toString();
   }

   @Override
   public int getLength()
   {
      return count;
   }

   /**
    * Valid indices run from 0 to getLength()-1.
    */
   public long get(int index)
   {
      return values[index];
   }

}
