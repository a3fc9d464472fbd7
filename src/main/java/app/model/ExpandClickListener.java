/*
 * Handles a tap on a transaction card. It first collapses every other expanded or selected card in
 * the holder's adapter. It then toggles the tapped card between EXPANDED and DEFAULT, tells the
 * adapter's callback about the change with the row position and the message date, and redraws that
 * row.
 */
package app.model;

import android.view.View;
import java.util.Calendar;

public final class ExpandClickListener implements View.OnClickListener {
    private TransactionAdapter3.TransactionViewHolder expandState;

    public ExpandClickListener(final TransactionAdapter3.TransactionViewHolder expandState) {
        this.expandState = expandState;
    }

    @Override
    public void onClick(View view) {
        final TransactionAdapter3.TransactionViewHolder expandState = this.expandState;

        // Only rows whose state actually changes are notified, so the other rows are not rebound.
        // The tapped card is skipped here, so its current state still decides the toggle below.
        for (int i = 0; i < expandState.adapter.items.size(); i++) {
            final CardItem card = expandState.adapter.items.get(i);

            if (card.state == CardItem.CardState.EXPANDED
                    || card.state == CardItem.CardState.SELECTED) {
                if (card != expandState.item) {
                    card.state = CardItem.CardState.DEFAULT;
                    expandState.adapter.notifyItemChanged(i);
                }
            }
        }

        final int position = expandState.getBindingAdapterPosition();
        final Calendar date = expandState.item.message.date;

        // A tapped card in the SELECTED state counts as not expanded, so it becomes EXPANDED and
        // onDateSelected fires.
        if (expandState.item.state != CardItem.CardState.EXPANDED) {
            expandState.item.state = CardItem.CardState.EXPANDED;
            expandState.adapter.callback.onDateSelected(position, date);
        } else {
            expandState.item.state = CardItem.CardState.DEFAULT;
            expandState.adapter.callback.onItemDateChanged(position, date);
        }
        expandState.adapter.notifyItemChanged(expandState.getBindingAdapterPosition());
    }
}
