/*
 * A mutable holder for a bank type, an application form and an enabled flag.
 */
package app.model;

public class DetailsItem {
    public BankType bankType;
    public ApplicationForm applicationForm;
    public boolean enabled;
}
