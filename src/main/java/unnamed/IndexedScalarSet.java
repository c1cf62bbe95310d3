/*
 * Shows a two-index MiScalardSetIj as a flat MiScalardSetI: get(i) reads the source at the
 * inherited modulo(i) and divide(i), which are worked out from the two sizes.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;

public class IndexedScalarSet extends SizedDataSet2 implements MiScalardSetI
{
	public double get(long i)
	{
		return scalarSource.get(modulo(i), divide(i));
	}

	private MiScalardSetIj scalarSource;

	public IndexedScalarSet(MiScalardSetIj data, long size1, long size2)
	{
		super (data, size1, size2);
		scalarSource = data;
	}

}
