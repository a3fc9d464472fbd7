package app.model;

// A tab of the bottom navigation, known by its label.
public final class TabInfo {
    public CharSequence label;
}
