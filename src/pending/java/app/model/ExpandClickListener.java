package app.model;

import android.view.View;
import java.util.Calendar;

public final class ExpandClickListener implements View.OnClickListener {
    private TransactionAdapter3.ExpandState expandState;

    public ExpandClickListener(final TransactionAdapter3.ExpandState expandState) {
        this.expandState = expandState;
    }

    @Override
    public void onClick(View view) {
        final TransactionAdapter3.ExpandState expandState = this.expandState;

        // Any other expanded or selected card is reset first, so at most one card stays open after
        // the click.
        for (int i = 0; i < expandState.adapter.cards.size(); i++) {
            final CardItem card = expandState.adapter.cards.get(i);

            if (card.state == CardItem.State.EXPANDED
                    || card.state == CardItem.State.SELECTED) {
                if (card != expandState.card) {
                    card.state = CardItem.State.DEFAULT;
                    expandState.adapter.read.ComponentActivity$2(i, 1);
                }
            }
        }

        final int position = expandState.position();
        final Calendar date = expandState.card.record.date;

        // A click toggles the card: an expanded card collapses, and a selected or default card
        // expands.
        if (expandState.card.state != CardItem.State.EXPANDED) {
            expandState.card.state = CardItem.State.EXPANDED;
            expandState.adapter.animations.expand(position, date);
        } else {
            expandState.card.state = CardItem.State.DEFAULT;
            expandState.adapter.animations.collapse(position, date);
        }
        // position() is called again here, not taken from the earlier local.
        expandState.adapter.read.ComponentActivity$2(expandState.position(), 1);
    }
}
