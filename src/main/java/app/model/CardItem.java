/*
 * Turns message records into display cards: build orders the records by date and moves one
 * main-income record last. It then wraps each record with its age in days, a today flag and the
 * DEFAULT state, through the private constructor.
 */
package app.model;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

@SuppressWarnings({"javadoc", "WeakerAccess"})
public final class CardItem {

    public static List<CardItem> build(final Calendar currentDate, final Calendar latestDate, final List<MessageRecord> messages) {

        // first order the cards by date
        Collections.sort(messages, DateOrderComparator.INSTANCE);

        // move the MAIN_INCOME item to the end of the list
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).type == TransactionType2.MAIN_INCOME) {
                MessageRecord t = messages.get(i);

                messages.remove(t);
                messages.add(t);
                // Stops at the first match, so only one MAIN_INCOME record moves and the index
                // loop never meets the re-added record again.
                break;
            }
        }

        // then create the cards
        List<CardItem> result = new ArrayList<CardItem>();
        for (MessageRecord m : messages) {
            // calculate age in days
            int ageInDays = DateUtils.daysBetween(currentDate, latestDate)
                    - DateUtils.daysBetween(m.date, latestDate);

            Calendar date = m.date;
            CardState state = CardState.DEFAULT;

            // is the transaction made today?
            Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"),
                    AccountText.locale());
            now.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            now.setTimeInMillis(now.getTimeInMillis() + DateUtils.millisOffset);
            // The current time is Amsterdam time shifted by DateUtils.millisOffset, and a compare
            // result of 0 marks the card as today.
            boolean isNow = DateUtils.compare(now, date, false) == 0;
            // add the card
            result.add(new CardItem(m, state, isNow, ageInDays));
        }
        return result;
    }

    public enum CardState {
        DEFAULT, SELECTED, EXPANDED
    }

    int dayOffset;
    boolean isToday;
    MessageRecord message;
    CardState state;

    private CardItem(MessageRecord message, CardState state, boolean today, int dayOffset) {
        this.message = message;
        this.state = state;
        this.isToday = today;
        this.dayOffset = dayOffset;
    }
}
