package app.model;

/** Holds the listener type that is handed each RecommendationService that comes in. */
public final class PrintedPdfDocument {

    public interface Application {
        void IconCompatParcelizer(RecommendationService service);
    }
}
