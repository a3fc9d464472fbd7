package app.model;

/** A virtual card on an account. */
public class VirtualCard {
    public int accountRef;
    public String sequenceNumber;
    public String owner;
    public VirtualCardDetails details;
}
