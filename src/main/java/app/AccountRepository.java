package app;

/**
 * The accounts known on this device (StateEngine.accountRepository). Callers reach its members
 * by reflection through ClassResolver.
 */
public class AccountRepository {
}
