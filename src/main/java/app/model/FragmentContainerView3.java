/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package app.model;

public class FragmentContainerView3 {
}
