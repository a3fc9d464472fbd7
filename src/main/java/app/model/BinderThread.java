/*
 * Callback contract that takes an AnimatorInflater and a position; update also receives a boolean
 * flag.
 */
package app.model;

public interface BinderThread {
    void update(AnimatorInflater inflater, int position, boolean flag);

    void apply(AnimatorInflater inflater, int position);
}
