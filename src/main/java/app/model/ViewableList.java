package app.model;

import java.util.List;

// A list of strings that hands out a read-only view of itself.
interface ViewableList extends List<String> {
    List<String> getUnmodifiableView();
}
