/*
 * An ObservableList of MeasurementRecord2 tied to the data provider; its asCollection view keeps
 * only the records whose ref the provider's data source both knows and marks visible.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

final class AccountTable extends ObservableList<MeasurementRecord2> {

    private BankingDataProvider provider;

    AccountTable(BankingDataProvider provider, final Class<MeasurementRecord2> type, final Comparator<MeasurementRecord2> comparator) {
        super(type, comparator);
        this.provider = provider;
    }

    // Keeps only the accounts the provider knows and has enabled.
    @Override
    public final Collection<MeasurementRecord2> asCollection() {
        // A new list is built on each call, so later changes to this list don't reach a collection
        // already returned.
        final Collection<MeasurementRecord2> result = new ArrayList();
        for (MeasurementRecord2 account : this) {
            // Because of &&, isVisible is asked only about refs that isKnownId accepts.
            if (provider.dataSource.isKnownId(account.ref) &&
                    provider.dataSource.isVisible(account.ref)) {
                result.add(account);
            }
        }
        return result;
    }
}
