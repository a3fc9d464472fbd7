package app.model;

// A feature the server switches on or off per user; value is the FeatureId it sends and stores.
public enum AppFeature {
    SALDOGRAFIEK(1),
    CHAT(2),
    CREDITCARDS(3),
    KASBOEK(4),
    VINGERAFDRUK(5),
    BERICHTENCENTRUM(6),
    MIJN_BUDGET(7),
    HYPOTHEEK(8),
    BETAALVERZOEK(9),
    PSD2_PROPOSITIE(10);

    public final int value;

    AppFeature(int value) {
        this.value = value;
    }
}
