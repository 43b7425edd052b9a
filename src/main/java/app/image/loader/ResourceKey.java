/*
 * Pairs a coroutine semaphore with a metadata policy.
 */
package app.image.loader;

public final class ResourceKey {
    public final kotlinx.coroutines.sync.Semaphore lock;
    public final MetadataPolicy policy;
    
    public ResourceKey(int permits, MetadataPolicy policy) {
        this.policy = policy;
        // The second argument 0 means no permits are taken when the semaphore is created.
        lock = kotlinx.coroutines.sync.SemaphoreKt.Semaphore(permits, 0);
    }
    
    
    @Override
    public boolean equals(Object other) {
        // Every ResourceKey equals every other and shares one hash, whatever its permits or
        // policy.
        return other instanceof ResourceKey;
    }
    
    @Override
    public int hashCode() {
        return ResourceKey.class.hashCode();
    }
    
}
