package app.model;

import java.util.ArrayList;
import java.util.List;

/** The forecast transactions of one transaction sequence. */
public class SequenceForecast {
    public List<TransactionForecast> transactionForecasts = new ArrayList<>();
}
