/*
 * Groups runs into rows sorted by the ascending y of each run's start, one row per y. Keeps a
 * bounding box that is built on first request and then grown as runs arrive.
 */
package app.model;

import java.util.ArrayList;

// A connected set of runs, kept row by row from the top; bounds is cached until the blob changes.
public final class Blob {
    public ArrayList<ArrayList<Run>> rows = new ArrayList<>();
    public Box bounds;
    public Contour contour;
    public Object shape;
    public TextLine line;

    public final void addRun(Run run) {
        run.blob = this;
        // get(0) reads a row's y; each row made here starts with one run.
        int index = 0;
        while (index < rows.size() && rows.get(index).get(0).start.y < run.start.y) {
            index++;
        }
        if (index < rows.size() && rows.get(index).get(0).start.y == run.start.y) {
            rows.get(index).add(run);
        } else {
            ArrayList<Run> row = new ArrayList<>();
            row.add(run);
            rows.add(index, row);
        }
        // Until getBounds first runs, bounds stays null and is left for it to build; after that,
        // each new run widens it.
        if (bounds != null) {
            bounds.union(new Box(run.start.x, run.start.y, run.end.x, run.end.y));
        }
    }

    public final Box getBounds() {
        // With no runs, bounds stays null and null is returned.
        if (bounds == null) {
            for (ArrayList<Run> row : rows) {
                for (Run run : row) {
                    Box box = new Box(run.start.x, run.start.y, run.end.x, run.end.y);
                    if (bounds == null) {
                        bounds = box;
                    } else {
                        bounds.union(box);
                    }
                }
            }
        }
        return bounds;
    }
}
