/*
 * Splits an id by a fixed divisor into a quotient and a remainder. When constructed as not
 * increasing, the stored divisor is one more than the given value: value 4 gives 5, so modulo(12)
 * is 2 and divide(12) is 2.
 */
package unnamed;

public class IdMapping
{
   private long value;
   private boolean increasing;
   
   public long modulo(long id)
   {
      return id % value;
   }
   
   public long divide(long id)
   {
      return id / value;
   }

   public IdMapping(long value)
   {
      this(value, true);
   }

   public void setValue(long value)
   {
      if (increasing)
         this.value = value;
      else
         this.value = value + 1L;
   }

   public long getValue()
   {
      return this.value;
   }

   public IdMapping(long value, boolean increasing)
   {
      this.increasing = increasing;
      setValue(value);
   }

}
