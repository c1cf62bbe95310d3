/*
 * Holds one DataT value, set directly or together with a scalar.
 */
package unnamed;

public interface ValueHolder<DataT>
{
   void setScalar(double value);
   void setData(DataT data);

   void setValue(DataT value);
   void setValueScaled(DataT value, double scalar);

   DataT getValue();
}
