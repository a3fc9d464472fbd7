package app.model;

// A straight piece of a contour, from start to end; next is the piece that follows it on its loop.
public final class Edge {
    public GridPoint start;
    public GridPoint end;
    public EdgeKind kind;
    public Edge next;

    // Drops the references so a released contour holds no chain of edges.
    public final void release() {
        start = null;
        end = null;
        next = null;
    }
}
