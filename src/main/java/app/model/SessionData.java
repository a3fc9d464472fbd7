/*
 * Declares what a session or payment record offers: amounts, descriptive text, dates, account
 * references and holder names, status flags and setters for keys and labels.
 */
package app.model;

import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Because it extends Parcelable, every implementation must also supply describeContents and
 * writeToParcel so Android can pass it between components.
 */
public interface SessionData extends Parcelable {
	public BigDecimal getAmount();
	public String getDescription();
	public void setNumber(int number);
	public void setReference(String reference);
	public boolean isEnabled();
	/**
	 * Dates are returned as Calendar objects, so callers get the time zone along with the moment.
	 */
	public Calendar getStartDate();
	public void setLabel(String label);
	public String getName();
	public Detail getDetail();
	public Calendar getEndDate();
	public int getCount();
	public void setNote(String note);
	public String getId();
	public Calendar getCreationDate();
	public String getCode();
	public String getStatus();
	public String getTitle();
	public boolean isValid();
	public String getCategory();
	public int getIndex();
	public Calendar getDate();
	public void setKey(String key);

	// What the transfer screens call on a payment being made or changed; account refs are -1 when
	// no account is chosen.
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
	/**
	 * These getters return the value entered, its default and a value used for checks, all as
	 * plain strings.
	 */
	public String getInputValue();
	public String getDefaultInputValue();
	public String getCheckableValue();
	public String getContent();
	public void setSource(String source);
	public void setDestination(String destination);
	public Calendar getExecutionDate();
	public Calendar getValueDate();
	public Calendar getLatestExecutionDate();
	public SubscriptionPeriod getPeriod();
}
