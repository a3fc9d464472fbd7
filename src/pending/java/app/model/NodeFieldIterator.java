package app.model;

final class NodeFieldIterator extends NodeMap.NodeIterator {
    private NodeMap.NodeCollection copy;

    NodeFieldIterator(NodeMap.NodeCollection collection) {
        // the base iterator is an inner class of the map that owns the collection
        collection.owner.super();
        this.copy = collection;
    }

    @Override
    public final Object next() {
        // Yields each node's maxY field, not the node itself.
        return this.nextNode().maxY;
    }
}
