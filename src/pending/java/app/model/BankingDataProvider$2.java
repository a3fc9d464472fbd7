package app.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

final class BankingDataProvider$2 extends ObservableList<AccountRecord> {

    private BankingDataProvider provider;

    BankingDataProvider$2(BankingDataProvider provider, final Class<AccountRecord> type, final Comparator<AccountRecord> comparator) {
        super(type, comparator);
        this.provider = provider;
    }

    // Keeps only the accounts the provider knows and has enabled.
    @Override
    public final Collection<AccountRecord> asCollection() {
        final Collection<AccountRecord> result = new ArrayList();
        for (AccountRecord account : this) {
            if (provider.accountStates.contains(account.id) &&
                    provider.accountStates.isEnabled(account.id)) {
                result.add(account);
            }
        }
        return result;
    }
}
