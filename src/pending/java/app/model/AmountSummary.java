package app.model;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

public class AmountSummary {

    public BigDecimal amount;
    public BigDecimal fee;
    public Calendar from;
    public Calendar to;
    public List<MessageRecord> messages;
    /**
     * Not set by the constructor; stays null until assigned.
     */
    public BigDecimal total;

    public AmountSummary(BigDecimal amount, BigDecimal fee, Calendar from, Calendar to, List<MessageRecord> messages) {
        this.amount = amount;
        this.fee = fee;
        this.from = from;
        this.to = to;
        this.messages = messages;
    }
}
