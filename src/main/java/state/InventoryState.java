package state;

import java.util.AbstractList;

/** What the inventory screen shows before any search: no rows. */
public final class InventoryState extends AbstractList<Object> {
    public static final InventoryState INITIAL = new InventoryState();

    private InventoryState() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
