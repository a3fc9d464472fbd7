/*
 * Presents another ItemRecord2 as this subclass, so that account reads such as balances, role,
 * currency, numbering and linked accounts come from the wrapped record while the wrapper keeps its
 * own type.
 */
package app.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * Every overridden getter forwards to the wrapped ItemRecord2. Any method not overridden here runs
 * on this object's own inherited state, not on accountData.
 */
final class SessionDataWrapper extends ItemRecord2 {

	/**
	 * Set only in the constructor. If it is null, each forwarded getter throws
	 * NullPointerException.
	 */
	private ItemRecord2 accountData;

	/**
	 * The superclass no-argument constructor still runs first, so this object has its own
	 * inherited state, separate from the wrapped record.
	 */
	public SessionDataWrapper(ItemRecord2 accountData) {
		this.accountData = accountData;
	}

	@Override
	public final OwnerRole getOwnerRole() {
		return accountData.getOwnerRole();
	}

	@Override
	public final int getCount() {
		return accountData.getCount();
	}

	@Override
	public final BigDecimal getBalance() {
		return accountData.getBalance();
	}

	@Override
	public final BigDecimal getAvailableBalance() {
		return accountData.getAvailableBalance();
	}

	@Override
	public final AccountFeature getAccountKind() {
		return accountData.getAccountKind();
	}

	@Override
	public final int getId() {
		return accountData.getId();
	}

	@Override
	public final int getPosition() {
		return accountData.getPosition();
	}

	@Override
	public final List<AccountRef> getAccountRefs() {
		return accountData.getAccountRefs();
	}

	@Override
	public final List<LinkedAccount> getLinkedAccounts() {
		return accountData.getLinkedAccounts();
	}

	@Override
	public final String getName() {
		return accountData.getName();
	}

	@Override
	public final String getDescription() {
		return accountData.getDescription();
	}

	@Override
	public final String getCurrency() {
		return accountData.getCurrency();
	}

	@Override
	public final String getAccountNumber() {
		return accountData.getAccountNumber();
	}
}
