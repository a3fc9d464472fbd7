package app.model;

import java.util.ArrayList;
import java.util.List;

// A vertical run of set cells in one column of a cluster, with the runs it touches in the
// columns before (upper) and after (lower) it.
public final class Node {
    public GridPoint topLeft;
    public GridPoint bottomRight;
    public final List<Node> upper = new ArrayList<>();
    public final List<Node> lower = new ArrayList<>();
    public Cluster layout;
}
