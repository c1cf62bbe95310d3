/*
 * Reads vector values from an MiVec3dSetI for DataSetAdapter; getValue returns the set's array for
 * the index, and the buffer starts as a zero vector.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;

public class Vec3dSetCoordinates
   extends DataSetAdapter<double[], MiVec3dSetI> {
   public Vec3dSetCoordinates(MiVec3dSetI dataSet) {
      this.source = dataSet;
      this.buffer = new Vector3d2(0.0D, 0.0D, 0.0D);
   }

   @Override
   public double[] getValue(long index) {
      return this.source.get(index);
   }
}
