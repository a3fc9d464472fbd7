package app.model;

/** Whether a country asks for a tax identification number. */
public enum TinRequirement {
    NONE,
    OPTIONAL,
    COMPULSORY
}
