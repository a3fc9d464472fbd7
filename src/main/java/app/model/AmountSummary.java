/*
 * Holds an amount, a fee, a date range and messages as public fields that any caller can read or
 * change.
 */
package app.model;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

public class AmountSummary {

    public BigDecimal amount;
    public BigDecimal fee;
    public Calendar startDate;
    public Calendar endDate;
    public List<MessageRecord> messages;
    /**
     * The constructor leaves this null; only direct assignment sets it.
     */
    public BigDecimal total;

    /**
     * Stores the given list and calendars by reference, so later changes to them by the caller
     * show through here.
     */
    public AmountSummary(BigDecimal amount, BigDecimal fee, Calendar from, Calendar to, List<MessageRecord> messages) {
        this.amount = amount;
        this.fee = fee;
        this.startDate = from;
        this.endDate = to;
        this.messages = messages;
    }
}
