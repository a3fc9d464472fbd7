package app.model;

import java.math.BigDecimal;

/** A linked account: its number, name and balance. */
public class MeasurementRecord {
    public int accountId;
    public String accountNumber;
    public String name;
    public BigDecimal amount;
    public BigDecimal balance;
}
