package app.model;

/**
 * The session's marketing state; Psd2SplashActivity skips the splash screen when it is invalid.
 */
public final class MarketingState {
    public boolean invalid;
}
