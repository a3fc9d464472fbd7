package app.model;

/** The error a TypeErrorProvider reports. */
public class TypeError {
}
