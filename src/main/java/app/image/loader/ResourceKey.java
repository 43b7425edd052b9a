package app.image.loader;

public final class ResourceKey {
    public final z5.j_2 lock;
    public final MetadataPolicy policy;
    
    public ResourceKey(int permits, MetadataPolicy policy) {
        this.policy = policy;
        int ignored = z5.k_2.a;
        lock = new z5.j_2(permits, 0);
    }
    
    
    @Override
    public boolean equals(Object other) {
        // Any two ResourceKeys are equal whatever their permits or policy; hashCode agrees by
        // returning a constant.
        return other instanceof ResourceKey;
    }
    
    @Override
    public int hashCode() {
        return ResourceKey.class.hashCode();
    }
    
}
