package app.model;

/**
 * A host that shows its lists next to their details; a list there keeps its chosen row checked.
 */
public interface SplitViewActivity {
}
