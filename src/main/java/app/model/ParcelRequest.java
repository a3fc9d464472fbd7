/*
 * A plain holder of a callback, an account and two text values.
 */
package app.model;

public class ParcelRequest {
    public Callback2 parcel;
    public String primaryText;
    public Account account;
    public String secondaryText;
}
