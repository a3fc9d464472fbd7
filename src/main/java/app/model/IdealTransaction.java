/*
 * A plain mutable record of one payment transaction: bank, ids, account details, a BigDecimal
 * amount, date, message and success flag.
 */
package app.model;

import java.math.BigDecimal;
import java.util.Calendar;

public class IdealTransaction {
    public BankType bankType;
    public String transactionId;
    public String name;
    public String reference;
    public String currency;
    public String detail;
    public BigDecimal amount;
    public String description;
    public String bic;
    public String iban;
    public Calendar date;
    public String message;
    public boolean success;
}
