package app.model;

import java.util.ArrayList;

// A repeated field of a generated message.
final class ProtoList<E> extends ArrayList<E> {
}
