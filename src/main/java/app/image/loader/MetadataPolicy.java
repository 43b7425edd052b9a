/*
 * Three levels for how much image metadata to honour, from none to all.
 */
package app.image.loader;

public enum MetadataPolicy {
    IGNORE,
    RESPECT_PERFORMANCE,
    RESPECT_ALL;
    
}
