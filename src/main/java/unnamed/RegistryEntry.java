package unnamed;

import java.lang.ref.WeakReference;

/**
 * An entry in the registry. The key enables cleanup of stale registry entries.
 */
public class RegistryEntry extends WeakReference<VoxelFlagGrid>
{
    public Object key;
    public RegistryEntry(Object newKey, VoxelFlagGrid mesh)
    {
        super(mesh, WeakRegistry.getStaleQueue());
        key = newKey;
    }
}
