package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

public class WeakRegistry
{
    // A map of keys mapped to weakly held VoxelFlagGrid objects.
    private static final ReferenceQueue<VoxelFlagGrid> staleRefs = new ReferenceQueue<VoxelFlagGrid>();
    private static final Map<Object, RegistryEntry> registry = new HashMap<Object, RegistryEntry>();
    
    // The object to return
    public VoxelFlagGrid value;
    
    /**
     * Registers a VoxelFlagGrid for caching
     * 
     * @param key the key in the map
     * @param mesh the object to return
     */
    public static void register(Object key, VoxelFlagGrid mesh)
    {
        purgeStale();
        registry.put(key, new RegistryEntry(key, mesh));
    }
    
    /**
     * Clears all stale objects from the map.
     */
    private static void purgeStale()
    {
        RegistryEntry ref = null;
        while ((ref = (RegistryEntry) staleRefs.poll()) != null)
        {
            registry.remove(ref.key);
        }
    }
    
    /**
     * Gets a VoxelFlagGrid based on the key.
     * @param key
     * 
     * @return the cached object or null if it's not still cached
     */
    public static VoxelFlagGrid lookup(Object key)
    {
        purgeStale();
        RegistryEntry entry = registry.get(key);
        if (entry == null)
            return null;
        return entry.get();
    }
    
    /**
     * Used by RegistryEntry to pass to the WeakReference constructor.
     * 
     * @return the reference queue for queueing up stale weak references.
     */
    public static ReferenceQueue getStaleQueue()
    {
        return staleRefs;
    }
    
    /**
     * Looks up an earlier registered VoxelFlagGrid.
     * @param key the key the grid was registered with
     */
    public WeakRegistry(Object key)
    {
        value = lookup(key);
    }
}
