package app.model;

import android.os.Parcelable;

import java.util.Calendar;

/**
 * The data of a payment that the transfer form sends: text, reference, dates and state.
 */
public interface PaymentData extends Parcelable {
    String getReference();
    void setReference(String reference);
    String getDescription();
    void setDescription(String description);
    String getRemark();
    String getMemo();
    int getCode();
    boolean isVerified();
    boolean hasData();
    Calendar getDate();
    Calendar getStartDate();
    Calendar getEndDate();
    Calendar getLastDate();
    SubscriptionPeriod getPeriod();
}
