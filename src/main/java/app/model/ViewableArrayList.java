/*
 * A string ArrayList presized by capacity; each getUnmodifiableView call builds a new
 * UnmodifiableViewList around this list.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

final class ViewableArrayList extends ArrayList<String> implements ViewableList {
    ViewableArrayList(int capacity) {
        super(capacity);
    }

    @Override
    public List<String> getUnmodifiableView() {
        return new UnmodifiableViewList(this);
    }
}
