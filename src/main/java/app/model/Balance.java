package app.model;

import java.math.BigDecimal;
import java.util.Calendar;

/** An account balance on a book date. */
public class Balance {
    public BigDecimal amount;
    public Calendar bookDate;
}
