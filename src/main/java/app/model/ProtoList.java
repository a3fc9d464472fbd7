package app.model;

import java.util.ArrayList;

// A repeated field of a generated message; once frozen, callers change a copy (read).
final class ProtoList<E> extends ArrayList<E> implements GestureLibraries<E> {
    private boolean modifiable = true;

    ProtoList() {
    }

    private ProtoList(int capacity) {
        super(capacity);
    }

    @Override
    public void freeze() {
        modifiable = false;
    }

    @Override
    public GestureLibraries<E> read(int capacity) {
        ProtoList<E> copy = new ProtoList<>(capacity);
        copy.addAll(this);
        return copy;
    }

    @Override
    public boolean write() {
        return modifiable;
    }
}
