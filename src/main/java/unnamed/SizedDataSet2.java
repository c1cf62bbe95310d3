package unnamed;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetIj;

public class SizedDataSet2 extends IdMapping implements MiDataSetI
{

    @Override
    public String getName()
    {
        return source.getName();
    }

    @Override
    public long getTimeStamp()
    {
        return source.getTimeStamp();
    }

    @Override
    public DataBinding getBinding()
    {
        return source.getBinding();
    }

    public long getEntryCount()
    {
        return entryCount;
    }

    private MiDataSetIj source;
    private long entryCount;

    public SizedDataSet2( MiDataSetIj mxMeshDataSet, long sizeI, long sizeJ )
    {
        super( sizeI, mxMeshDataSet.getBinding() == DataBinding.PER_CELL );

        source = mxMeshDataSet;
        if( source.getBinding() == DataBinding.PER_CELL )
        {
            // Example: a 3×2 grid gives 6 per-cell entries, or 4*3 = 12 per-node entries below.
            entryCount = sizeI * sizeJ;
        }
        else
        {
            entryCount = ( sizeI + 1 ) * ( sizeJ + 1 );
        }
    }

}// class

//EOF
