package app.model;

// Whether an edge bounds a cluster from outside or a hole inside it.
public enum EdgeKind {
    INNER, OUTER
}
