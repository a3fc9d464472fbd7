package app.model;

import java.util.Calendar;

/** The customer's own data: id, name parts, date of birth, gender and contract number. */
public class PaymentRecord {
    public Integer customerId;
    public Calendar dateOfBirth;
    public String name;
    public String initials;
    public String titles;
    public String insertions;
    public Gender gender;
    public Integer contract;
}
