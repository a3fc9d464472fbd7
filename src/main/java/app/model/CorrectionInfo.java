/*
 * A dependency graph keyed by node, with a recursive visit that emits each node only after
 * everything it depends on.
 */
package app.model;

import java.util.ArrayList;
import java.util.HashSet;

public final class CorrectionInfo<T>
{

    /**
     * Holds up to ten reusable edge lists, though nothing in this class draws from it.
     */
    public final androidx.core.util.Pools.Pool<ArrayList<T>> pool = new androidx.core.util.Pools.SimplePool<>(10);
    /**
     * A node missing from this map is treated as having no dependencies.
     */
    public final androidx.collection.SimpleArrayMap<T, ArrayList<T>> dependencies = new androidx.collection.SimpleArrayMap<>();
    public final ArrayList<T> result = new ArrayList<>();
    public final HashSet<T> visited = new HashSet<>();


    public CorrectionInfo()
    {
    }

    // Depth-first visit that appends each node after its dependencies; fails on a cycle
    public final void visit(T t, ArrayList<T> arraylist, HashSet<T> hashset)
    {
        // The node was already emitted, so it is skipped and appears once in the output.
        if(arraylist.contains(t))
            return;
        // The node is still on the current recursion path, so reaching it again closes a cycle.
        if(hashset.contains(t))
            throw new RuntimeException("This graph contains cyclic dependencies");
        hashset.add(t);
        ArrayList<T> edges = dependencies.get(t);
        if(edges != null)
        {
            int size = edges.size();
            for(int i = 0; i < size; i++)
                visit(edges.get(i), arraylist, hashset);
        }
        // A node is taken off the path before it is emitted. For A→B, A→C and B→C, C is emitted
        // while B is visited, and a later visit from A returns at the contains check instead of
        // being flagged as a cycle.
        hashset.remove(t);
        arraylist.add(t);
    }

}
