/*
 * Wraps one map and exposes a single shared instance, built once when the class loads. The static
 * block takes the HashMap from a MapBuilder created with 7, wraps it as an unmodifiable view, and
 * publishes it. Equality, hashing and text output all delegate to the wrapped map.
 */
package app.keys;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import builders.MapBuilder;

public final class KeyStatusMap {

    public static final KeyStatusMap instance;

    public final Map entries;

    static {
        MapBuilder builder = new MapBuilder(7);
        HashMap map = builder.map;
        if (map == null) {
            throw new IllegalStateException("cannot call build() twice");
        }
        // unmodifiableMap returns a view over the builder's HashMap, not a copy. Nulling
        // builder.map afterwards only drops the builder's reference, and the entries stay
        // reachable through the view.
        KeyStatusMap statusMap = new KeyStatusMap(Collections.unmodifiableMap(map));
        // The builder may only be consumed once.
        builder.map = null;
        instance = statusMap;
    }

    public KeyStatusMap(Map nodes) {
        this.entries = nodes;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KeyStatusMap)) {
            return false;
        }
        return this.entries.equals(((KeyStatusMap) obj).entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
