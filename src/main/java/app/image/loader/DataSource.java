/*
 * Enumerates where loaded image data came from, from memory cache through network.
 */
package app.image.loader;

public enum DataSource {
    MEMORY_CACHE,
    MEMORY,
    
    DISK,
    NETWORK;
    
}
