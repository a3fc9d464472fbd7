/*
 * An ExpandableListView subclass that has only a no-argument constructor and no behaviour of its
 * own.
 */
package app.model;

class FastScroller extends ExpandableListView {
    public FastScroller() {}
}
