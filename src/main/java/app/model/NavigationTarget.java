package app.model;

/** The screen a navigation session returns to; Psd2StatusFragment hands it the session value by reflection. */
public interface NavigationTarget {
}
