/*
 * A plain holder of a payment request's amount, names, references, schedule dates, interval and
 * flags. It has no logic and no initializers, so every field starts as null, zero or false.
 */
package app.model;

import java.math.BigDecimal;
import java.util.Calendar;

public class PaymentRequest {
    public Subscription subscription;
    public int interval;
    public Calendar startDate;
    public Calendar endDate;
    public boolean enabled;
    public int position;
    public boolean confirmed;
    public String comment;
    public BigDecimal amount;
    public String name;
    public String reference;
    public String alias;
    public String note;
    public int code;
    public PaymentType type;
    public String detail;
    public String extra;
    public Calendar date;
    public String schedule;
    public String typeName;
    public boolean edited;
}
