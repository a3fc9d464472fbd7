package app.model;

import java.util.ArrayList;

// A horizontal stretch of set pixels in one row, linked to the touching runs of the rows around it.
public final class Run {
    public Point start;
    public Point end;
    public ArrayList<Run> above = new ArrayList<>();
    public ArrayList<Run> below = new ArrayList<>();
    public Blob blob;

    public Run(Point start, Point end) {
        this.start = start;
        this.end = end;
    }
}
