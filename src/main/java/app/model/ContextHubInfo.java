/*
 * Answers a single boolean query about the file lock state check.
 */
package app.model;

public interface ContextHubInfo {
    boolean isFileLockStateCheckEnabled();
}
