/*
 * A list of boxed longs for a repeated long field of a generated message. freeze clears the flag
 * that write() reports; read(int) and write(int) both return a new, still modifiable copy with the
 * given capacity.
 */
package app.model;

import java.util.ArrayList;

// A repeated long field of a generated message; once frozen, callers change a copy (write(int)).
final class ProtoLongList extends ArrayList<Long> implements GesturePoint {
    private boolean modifiable = true;

    ProtoLongList() {
    }

    private ProtoLongList(int capacity) {
        super(capacity);
    }

    @Override
    public long getLong(int i) {
        // Unboxes the stored Long, so a null element throws NullPointerException here.
        return get(i);
    }

    @Override
    public void freeze() {
        modifiable = false;
    }

    @Override
    public GesturePoint read(int capacity) {
        return write(capacity);
    }

    @Override
    public GesturePoint write(int capacity) {
        ProtoLongList copy = new ProtoLongList(capacity);
        copy.addAll(this);
        return copy;
    }

    @Override
    public boolean write() {
        return modifiable;
    }
}
