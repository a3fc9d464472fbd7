package app.model;

import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * A payment being made or changed (one-off PendingPayment or standing order RecurringPayment), as the
 * transfer screens read it. Extends Parcelable so it can travel inside an Intent or Bundle. The
 * methods are those the screens call; account refs are -1 when no account is chosen.
 */
public interface SessionData extends Parcelable {
	public BigDecimal getAmount();
	public String getSequenceNumber();
	public boolean isEditing();
	public boolean isExisting();
	public int getAccountRef();
	public int getDebitAccountRef();
	public int getCreditAccountRef();
	public void setAccountKey(int accountRef);
	public void setCreditAccountRef(int accountRef);
	public String getFromName();
	public String getFromAccountNumber();
	public String getToName();
	public String getToAccountNumber();
	public String getCounterAccountNumber();
	public String getInputValue();
	public String getDefaultInputValue();
	public String getCheckableValue();
	public String getContent();
	public void setSource(String source);
	public void setDestination(String destination);
	public Calendar getExecutionDate();
	public Calendar getValueDate();
	public Calendar getLatestExecutionDate();
	public Calendar getEndDate();
	public SubscriptionPeriod getPeriod();
}
