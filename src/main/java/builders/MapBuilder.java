package builders;

import java.util.HashMap;

/**
 * A one-shot map builder: the map is handed out once and then cleared by its consumer.
 */
public final class MapBuilder {
    public final int kind;
    public HashMap map = new HashMap();

    public MapBuilder(int kind) {
        this.kind = kind;
    }
}
