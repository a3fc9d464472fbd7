package app.model;

/** A phone number or email address of the user; the preferred one is marked. */
public final class ContactEntry {
    public String text;
    public boolean isPreferred;
}
