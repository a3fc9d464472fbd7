package app.model;

import java.math.BigDecimal;

/** A payment made on a payment request. */
public class PaymentRequestTransaction {
    public BigDecimal amount;
    public String creditAccountNumber;
    public String creditor;
}
