/*
 * Mutable holder for a forecast entry and its sequence. Both carry a counterparty IBAN and name,
 * an exclusion date and an Amount of value and currency, and their type is a wildcard Enum so any
 * enum constant fits.
 */
package app.model;

import java.math.BigDecimal;
import java.util.Calendar;

/** One forecast transaction of a recurring transaction sequence. */
public class TransactionForecast {
    public int id;
    public Sequence sequence;
    public String counterpartyIban;
    public String counterpartyName;
    public Calendar excludedOn;
    public Amount forecastAmount;
    public Calendar forecastDate;
    public Enum<?> forecastType;

    /** The recurring sequence a forecast belongs to. */
    public static class Sequence {
        public String id;
        public Calendar excludedOn;
        public String counterpartyIban;
        public String counterpartyName;
        public Amount amount;
        public Enum<?> type;
    }

    public static class Amount {
        public BigDecimal value;
        public String currency;
    }
}
