package app.model;

/**
 * The session's overflow state over the account key, its account data and their transition
 * state; SessionComponents builds it once all three exist.
 */
public final class OverflowState {
    final AccountKey accountKey;
    final AccountData accountData;
    final TransitionState transitionState;

    public OverflowState(AccountKey accountKey, AccountData accountData, TransitionState transitionState) {
        this.accountKey = accountKey;
        this.accountData = accountData;
        this.transitionState = transitionState;
    }
}
