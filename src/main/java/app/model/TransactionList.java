package app.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

/**
 * Sorted list of orders that can be filtered on the accessible accounts.
 */
final class TransactionList extends ObservableList<OrderRecord>
{
	private PaymentCursorProvider provider;

	TransactionList(final PaymentCursorProvider provider, final Class dataType, final Comparator comparator)
	{
		super(dataType, comparator);

		this.provider = provider;
	}

	/**
	 * Returns the orders whose account is accessible.
	 */
	@Override
	public final Collection<OrderRecord> asCollection()
	{
		// Create result data structure
		final Collection<OrderRecord> result = new ArrayList<OrderRecord>();

		for (final OrderRecord record : this)
		{
			final boolean belongsToDataSourceProvider = this.provider.accountCursor.isKnownId(Integer.valueOf(record.accountRef));

			if (belongsToDataSourceProvider)
			{
				result.add(record);
			}
		}

		return result;
	}
}
