package app.image.loader;

import app.keys.ApiCall;

public final class SizedMetadata extends ApiCall {
    public final int size;
    
    /**
     * size is stored as given; no range check is done.
     */
    public SizedMetadata(int size) {
        this.size = size;
    }
}
