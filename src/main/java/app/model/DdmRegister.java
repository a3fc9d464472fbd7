package app.model;

// Tells whether a number stands for a constant of a message enum.
public interface DdmRegister {
    boolean isKnown(int number);
}
