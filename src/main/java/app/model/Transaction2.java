/*
 * Plain data holder for a recurring transaction with no behaviour: Calendar start and end dates,
 * BigDecimal amount and limit, a period, a detail object, an active flag and string fields, all
 * public and mutable.
 */
package app.model;

import java.math.BigDecimal;
import java.util.Calendar;

public class Transaction2 {
    public int recurringId;
    public Calendar startDate;
    public Calendar endDate;
    public String description;
    public String currency;
    public String paymentRef;
    public String frequency;
    public SubscriptionPeriod period;
    public BigDecimal amount;
    public String reference;
    public String note;
    public String code;
    public BigDecimal limit;
    public String limitType;
    public String extra;
    public boolean active;
    public String token;
    public DetailInfo detail;
    public String tag;
}
