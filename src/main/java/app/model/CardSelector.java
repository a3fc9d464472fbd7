package app.model;

/** The card choice of a card selection screen. */
public final class CardSelector {

    private CardSelector() {
    }

    /** Told of the card the user picks and of the press on next. */
    public interface OnCardSelectedListener {
        void onCardSelected(AccountInfo.CardType card);

        void onNextPressed();
    }
}
