package app.model;

public final class BackgroundProvider {

    private BackgroundProvider() {
    }

    /**
     * Gives the fill of a line data set; ActionBarContract only hands it out.
     */
    public interface Background {
    }
}
