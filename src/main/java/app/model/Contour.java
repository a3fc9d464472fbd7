package app.model;

import java.util.ArrayList;

// The outline of a blob: its edges and the points they pass through.
public final class Contour {
    public ArrayList<Edge> edges;
    public ArrayList<Point> points;
}
