package app.model;

import java.util.AbstractList;
import java.util.List;

// A read-only view of a ViewableList; it follows the list's changes.
final class UnmodifiableViewList extends AbstractList<String> implements ViewableList {
    private final List<String> list;

    UnmodifiableViewList(List<String> list) {
        this.list = list;
    }

    @Override
    public String get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public List<String> getUnmodifiableView() {
        return this;
    }
}
