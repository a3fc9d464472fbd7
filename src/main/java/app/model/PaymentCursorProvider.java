/*
 * Turns in-memory payment record lists into Android cursors with one row per record. It covers
 * pending, sent and scheduled payments, profiles, payment requests, direct debit announcements and
 * billing plans. initialize creates the observable lists and grouping maps that the getters read,
 * and the filtered lists consult accountCursor so that only records of accessible accounts appear.
 * Each getter allocates a row array sized to its projection and writes a value only where
 * getColumnIndex finds the column. It then calls addRow. Static helpers build a one-row header
 * cursor, scan a cursor for a date on either side of a given day, and copy a billing plan into a
 * recurring payment through a Parcel.
 */
package app.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.TimeZone;

/**
 * initialize must run before any cursor getter, because it creates every list and map those
 * getters dereference.
 */
public final class PaymentCursorProvider extends DataSource
{
	/**
	 * The payment records that belong to an accessible account.
	 */
	public ObservableList<PendingPayment> parcelableRecords;

	/**
	 * The profile records.
	 */
	public ObservableList<ProfileRecord2> profileRecords;

	/**
	 * The scheduled payment records that belong to an accessible account.
	 */
	public ObservableList<DataRecord2> dataRecords;

	/**
	 * The order records that belong to an accessible account.
	 */
	public ObservableList<OrderRecord> orderRecords;

	/**
	 * The billing plans, grouped by an integer key.
	 */
	public ObservableListMap<Integer, BillingPlan> billingPlansById;

	/**
	 * The scheduled payment records, grouped by an integer key.
	 */
	public ObservableListMap<Integer, DataRecord2> dataRecordsById;

	/**
	 * The profile records, grouped by an integer key.
	 */
	public ObservableListMap<Integer, ProfileRecord4> profileRecordsById;

	/**
	 * Package-private so that TransactionList and the anonymous lists below can ask it which
	 * accounts a record belongs to.
	 */
	AccountCursor accountCursor;
	/**
	 * Source of the ContentResolver used in initialize and in notifyChanged.
	 */
	private Context context;

	/**
	 * The lists and maps stay null until initialize is called.
	 */
	PaymentCursorProvider(final Context context, final AccountCursor accountCursor)
	{
		this.context = context;
		this.accountCursor = accountCursor;
	}

	/**
	 * Creates the record lists and the maps that group them.
	 */
	@Override
	final void initialize(final ChatSettings settings)
	{
		// One resolver is shared by the three lists that get a uri below.
		final ContentResolver contentResolver = this.context.getContentResolver();

		// Create new list with all parcelable records of accessible accounts
		this.parcelableRecords = new ObservableList<PendingPayment>(PendingPayment.class)
		{
			@Override
			public final Collection asCollection()
			{
				final Collection<PendingPayment> result = new ArrayList<PendingPayment>();

				for (final PendingPayment parcelableRecord : this)
				{
					// Only records whose debit reference and credit account number satisfy
					// matchesAccount are returned. Each call builds a new ArrayList, so callers
					// may modify the result without touching this list.
					final boolean belongsToDataSourceProvider = PaymentCursorProvider.this.accountCursor.matchesAccount(
							Integer.valueOf(parcelableRecord.debitAccountRef), parcelableRecord.creditAccountNumber);

					if (belongsToDataSourceProvider)
					{
						result.add(parcelableRecord);
					}
				}

				return result;
			}
		};
		this.parcelableRecords.resolver = contentResolver;
		this.parcelableRecords.uri = UriFactory.PendingPayments.uri();
		// The observer is cleared explicitly after resolver and uri are set.
		this.parcelableRecords.observer = null;

		// Create new list with all scheduled payments of accessible accounts
		this.dataRecords = new ObservableList<DataRecord2>(DataRecord2.class)
		{
			@Override
			public final Collection asCollection()
			{
				final Collection<DataRecord2> result = new ArrayList<DataRecord2>();

				for (final DataRecord2 paymentRecord : this)
				{
					// Same account filter as for the pending payments, applied here to the
					// scheduled payment records.
					final boolean belongsToDataSourceProvider = PaymentCursorProvider.this.accountCursor.matchesAccount(
							Integer.valueOf(paymentRecord.debitAccountRef),
							paymentRecord.creditAccountNumber);

					if (belongsToDataSourceProvider)
					{
						result.add(paymentRecord);
					}
				}

				return result;
			}
		};
		this.dataRecords.resolver = contentResolver;
		// This list uses listUri(), whereas the other two lists use uri().
		this.dataRecords.uri = UriFactory.SentPayments.listUri();
		this.dataRecords.observer = null;

		// Create new list with all profiles
		this.profileRecords = new ObservableList<ProfileRecord2>(ProfileRecord2.class);

		// Constructed filtered list with all orders belonging to an accessible account
		this.orderRecords = new TransactionList(this, OrderRecord.class, new ActiveFirstComparator());
		this.orderRecords.resolver = contentResolver;
		this.orderRecords.uri = UriFactory.PaymentRequests.uri();
		this.orderRecords.observer = null;

		// Create routing table to access the contents of the billing plan list
		this.billingPlansById = new ObservableListMap<Integer, BillingPlan>(Integer.class, BillingPlan.class);

		// Create routing table to access the contents of the data record list
		this.dataRecordsById = new ObservableListMap<Integer, DataRecord2>(Integer.class, DataRecord2.class);

		// Create routing table to access the contents of the profile record list
		this.profileRecordsById = new ObservableListMap<Integer, ProfileRecord4>(Integer.class, ProfileRecord4.class);
	}

	/**
	 * Create and return a {@link android.database.Cursor} over the parcelable records.
	 * The query is a comma separated list of key=value pairs; only sequenceNumber is supported.
	 */
	public final Cursor getPendingPayments(final String query)
	{
		// Obtain data records from internal list
		final Collection<PendingPayment> records = this.parcelableRecords.asCollection();

		// Create cursor
		final RowBuilder cursor = new RowBuilder(UriFactory.PendingPayments.PROJECTION, records.size());

		// Create variable to store any filters
		List<String[]> filters = new ArrayList<String[]>();

		// Check if query filter is applied
		if (query != null)
		{
			// "sequenceNumber=12,sequenceNumber=15" becomes the filters ["sequenceNumber","12"]
			// and ["sequenceNumber","15"]. A record matches if either value equals its sequence
			// number.
			final String[] queries = query.split(",");
			for (final String parameterPair : queries)
			{
				filters.add(parameterPair.split("="));
			}
		}

		// Iterate over all records
		int count = 1;
		for (final PendingPayment record : records)
		{
			final boolean matchesFilter;
			// Without a query every accessible record is included.
			if (filters.size() == 0)
			{
				matchesFilter = true;
			}
			else
			{
				// A record matches when any of the sequenceNumber filters equals its sequence number
				boolean anyQueryFulfilled = false;
				for (final String[] filter : filters)
				{
					// The key check runs for each record, so an unsupported key throws only when
					// at least one record exists; with no records the query is never inspected.
					if (!filter[0].equals("sequenceNumber"))
					{
						throw new UnsupportedOperationException("There is no query method defined for '" + filter[0] + " = " + filter[1] + "'");
					}

					// Plain string equality, so "012" does not match "12".
					if (filter[1].equals(record.sequenceNumber))
					{
						anyQueryFulfilled = true;
						break;
					}
				}

				matchesFilter = anyQueryFulfilled;
			}

			if (matchesFilter)
			{
				// A new array per row, sized to the projection; columns that no step below fills
				// stay null.
				cursor.row = new Object[cursor.getColumnCount()];
				Object value;
				int columnIndex;

				// count rises only for rows that are added, so the numbers run 1..n without gaps
				// even when records are filtered out.
				value = Integer.valueOf(count);
				columnIndex = cursor.getColumnIndex("");
				// getColumnIndex returns -1 when the projection lacks the column; the value is
				// then dropped and nothing fails.
				if (columnIndex != -1)
				{
					cursor.row[columnIndex] = value;
				}

				// ROUND_DOWN truncates toward zero: 12.345 becomes "12.34" and -1.239 becomes
				// "-1.23".
				value = record.amount.setScale(2, BigDecimal.ROUND_DOWN).toString();
				columnIndex = cursor.getColumnIndex("amount");
				if (columnIndex != -1)
				{
					cursor.row[columnIndex] = value;
				}

				value = DutchTextFormatter.formatAmount(record.amount, true, true);
				columnIndex = cursor.getColumnIndex("amountFormatted");
				if (columnIndex != -1)
				{
					cursor.row[columnIndex] = value;
				}

				value = DutchTextFormatter.formatAccountNumber(record.creditAccountNumber);
				columnIndex = cursor.getColumnIndex("creditAccountNumber");
				if (columnIndex != -1)
				{
					cursor.row[columnIndex] = value;
				}

				value = record.creditorCity;
				columnIndex = cursor.getColumnIndex("creditorCity");
				if (columnIndex != -1)
				{
					cursor.row[columnIndex] = value;
				}

				// The name of an own account takes precedence over the stored creditor name
				String creditorName = record.creditorName;
				// An own account with this number overrides the creditor name stored on the
				// record.
				final ItemRecord2 creditorAccount = this.accountCursor.findAccountByNumber(record.creditAccountNumber);
				if (creditorAccount != null)
				{
					creditorName = creditorAccount.getName();
				}
				value = DutchTextFormatter.formatText(creditorName);
				columnIndex = cursor.getColumnIndex("creditorName");
				if (columnIndex != -1)
				{
					cursor.row[columnIndex] = value;
				}

				value = record.currency;
				columnIndex = cursor.getColumnIndex("currency");
				if (columnIndex != -1)
				{
					cursor.row[columnIndex] = value;
				}

				value = record.debitAccountRef;
				columnIndex = cursor.getColumnIndex("debitAccountRef");
				if (columnIndex != -1)
				{
					cursor.row[columnIndex] = value;
				}

				// Holds an account id, or -1 when the creditor is not an internal account; see
				// findAccountId.
				value = Integer.valueOf(this.findAccountId(record.debitAccountRef, record.creditAccountNumber));
				columnIndex = cursor.getColumnIndex("creditAccountRef");
				if (columnIndex != -1)
				{
					cursor.row[columnIndex] = value;
				}

				// The ordinal is stored, so reordering the PaymentType constants changes the
				// values that readers of this column see.
				value = Integer.valueOf(record.paymentType.ordinal());
				columnIndex = cursor.getColumnIndex("formCode");
				if (columnIndex != -1)
				{
					cursor.row[columnIndex] = value;
				}

				value = record.info;
				columnIndex = cursor.getColumnIndex("info");
				if (columnIndex != -1)
				{
					cursor.row[columnIndex] = value;
				}

				value = record.reference;
				columnIndex = cursor.getColumnIndex("reference");
				if (columnIndex != -1)
				{
					cursor.row[columnIndex] = value;
				}

				value = record.sequenceNumber;
				columnIndex = cursor.getColumnIndex("sequenceNumber");
				if (columnIndex != -1)
				{
					cursor.row[columnIndex] = value;
				}

				// A missing value date leaves the column null rather than 0.
				Long valueDate = null;
				final Calendar valueDateCalendar = record.valueDate;
				if (valueDateCalendar != null)
				{
					valueDate = Long.valueOf(valueDateCalendar.getTimeInMillis());
				}
				columnIndex = cursor.getColumnIndex("valueDate");
				if (columnIndex != -1)
				{
					cursor.row[columnIndex] = valueDate;
				}

				// Boxed to a Boolean; the creditAccountRef value above depends on the same
				// matchesAlias test.
				value = this.accountCursor.matchesAlias(record.debitAccountRef, record.creditAccountNumber);
				columnIndex = cursor.getColumnIndex("creditorIsInternal");
				if (columnIndex != -1)
				{
					cursor.row[columnIndex] = value;
				}

				cursor.addRow(cursor.row);
				count++;
			}
		}

		return cursor;
	}


	/**
	 * Create and return a scheduled payments {@link android.database.Cursor} that contains all scheduled payment records.
	 */
	public final Cursor getSentPayments()
	{
		// Obtain data records from internal list
		final Collection<DataRecord2> records = this.dataRecords.asCollection();

		// Create cursor
		final ScheduledPaymentCursor cursor = new ScheduledPaymentCursor(this, UriFactory.SentPayments.PROJECTION, records.size());

		// Iterate over all records
		int count = 1;
		// No filter beyond asCollection: every accessible record gets a row, numbered from 1.
		for (final DataRecord2 record : records)
		{
			cursor.row = new Object[cursor.getColumnCount()];
			Object value;
			int columnIndex;

			value = Integer.valueOf(count);
			columnIndex = cursor.getColumnIndex("");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.amount.setScale(2, BigDecimal.ROUND_DOWN).toString();
			columnIndex = cursor.getColumnIndex("amount");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = DutchTextFormatter.formatAmount(record.amount, true, true);
			columnIndex = cursor.getColumnIndex("amountFormatted");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = DutchTextFormatter.formatAccountNumber(record.creditAccountNumber);
			columnIndex = cursor.getColumnIndex("creditAccountNumber");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.creditorCity;
			columnIndex = cursor.getColumnIndex("creditorCity");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			// The name of an own account takes precedence over the stored creditor name
			String creditorName = record.creditorName;
			final ItemRecord2 creditorAccount = this.accountCursor.findAccountByNumber(record.creditAccountNumber);
			if (creditorAccount != null)
			{
				creditorName = creditorAccount.getName();
			}
			value = DutchTextFormatter.formatText(creditorName);
			columnIndex = cursor.getColumnIndex("creditorName");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.currency;
			columnIndex = cursor.getColumnIndex("currency");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.debitAccountRef;
			columnIndex = cursor.getColumnIndex("debitAccountRef");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			// The enum object itself goes into the row here, whereas getPendingPayments stores the
			// ordinal in the same column.
			final PaymentType formCode = record.formCode;
			columnIndex = cursor.getColumnIndex("formCode");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = formCode;
			}

			value = record.info;
			columnIndex = cursor.getColumnIndex("info");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.reference;
			columnIndex = cursor.getColumnIndex("reference");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.sequenceNumber;
			columnIndex = cursor.getColumnIndex("sequenceNumber");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.valueDate != null ? Long.valueOf(record.valueDate.getTimeInMillis()) : null;
			columnIndex = cursor.getColumnIndex("valueDate");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			// A new formatter is created for every record. Its fixed Europe/Amsterdam zone makes
			// the label's calendar day independent of the device's zone.
			final DateFormat valueDateFormat = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(),
					DutchTextFormatter.getLocale());
			valueDateFormat.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
			// A missing date gives an empty label, while the valueDate column above gets null.
			value = record.valueDate != null ? valueDateFormat.format(record.valueDate.getTime()) : "";
			columnIndex = cursor.getColumnIndex("valueDateLabel");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.setNumber;
			columnIndex = cursor.getColumnIndex("setNumber");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			// Enum columns are written through RowBuilder.putEnum rather than through the index
			// lookup used for the other columns.
			cursor.putEnum("paymentState", record.paymentState);

			value = record.responseMessage;
			columnIndex = cursor.getColumnIndex("responseMessage");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.hasTransactionStatement;
			columnIndex = cursor.getColumnIndex("hasTransactionStatement");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			cursor.putEnum("paymentRouteUsed", record.paymentRouteUsed);
			cursor.putEnum("confirmationType", record.confirmationType);

			// The name and account number of the debit account are read without a null check, so
			// findAccount must resolve every debitAccountRef that passed asCollection.
			final ItemRecord2 debitAccount = this.accountCursor.findAccount(record.debitAccountRef);
			value = debitAccount.getName();
			columnIndex = cursor.getColumnIndex("alias");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = DutchTextFormatter.formatAccountNumber(debitAccount.getAccountNumber());
			columnIndex = cursor.getColumnIndex("accountNumber");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			cursor.addRow(cursor.row);
			count++;
		}

		return cursor;
	}

	/**
	 * Create and return a profiles {@link android.database.Cursor} that contains all profile records.
	 */
	public final Cursor getIdealPayments()
	{
		// Create cursor
		final RowBuilder cursor = new RowBuilder(UriFactory.IdealPayments.PROJECTION, this.profileRecords
				.size());

		// Iterate over all records
		for (final ProfileRecord2 record : this.profileRecords)
		{
			// All profile records are used; this list has no account filter.
			cursor.row = new Object[cursor.getColumnCount()];
			Object value;
			int columnIndex;

			// Every row gets the value 1 here, not a running number.
			value = Integer.valueOf(1);
			columnIndex = cursor.getColumnIndex("");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.actionId;
			columnIndex = cursor.getColumnIndex("actionId");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			// The BigDecimal is stored as is, not scaled to a string as in the payment getters.
			value = record.amount;
			columnIndex = cursor.getColumnIndex("amount");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = DutchTextFormatter.formatAmount(record.amount, true, true);
			columnIndex = cursor.getColumnIndex("amountFormatted");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.currency;
			columnIndex = cursor.getColumnIndex("currency");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.description;
			columnIndex = cursor.getColumnIndex("description");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = DutchTextFormatter.formatAccountNumber(record.merchantAccountNumber);
			columnIndex = cursor.getColumnIndex("merchantAccountNumber");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			// Both names go into their own columns and are combined by fullName for receiverName.
			final String legalName = record.legalName;
			final String tradeName = record.tradeName;
			columnIndex = cursor.getColumnIndex("legalName");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = legalName;
			}

			columnIndex = cursor.getColumnIndex("tradeName");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = tradeName;
			}

			value = DutchTextFormatter.fullName(legalName, tradeName);
			columnIndex = cursor.getColumnIndex("receiverName");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.merchantReturnUrl;
			columnIndex = cursor.getColumnIndex("merchantReturnUrl");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			// Stored as epoch milliseconds, or null when there is no timestamp.
			value = record.createTimestampAcquirer != null ? Long.valueOf(record.createTimestampAcquirer.getTimeInMillis()) : null;
			columnIndex = cursor.getColumnIndex("createTimestampAcquirer");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.purchaseId;
			columnIndex = cursor.getColumnIndex("purchaseId");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			cursor.putEnum("status", record.status);
			cursor.addRow(cursor.row);
		}

		return cursor;
	}

	/**
	 * Create and return an orders {@link android.database.Cursor}.
	 * Without a filter all orders are included; otherwise only the first order with the given id,
	 * or an empty cursor when there is none.
	 */
	public final Cursor getPaymentRequests(final String status)
	{
		// Obtain data records from internal list
		final List<OrderRecord> records = new ArrayList<OrderRecord>();
		// A null or empty argument lists every accessible order; any other value selects by order
		// id.
		final boolean includeAllStatuses = status == null || status.isEmpty();
		if (!includeAllStatuses)
		{
			// Only add the first element with a matching id; null when nothing matches
			final Collection<OrderRecord> internalCollection = new ArrayList<OrderRecord>(this.orderRecords.asCollection());
			OrderRecord match = null;
			for (final OrderRecord orderRecord : internalCollection)
			{
				// The argument is compared with the order's id; the first equal id wins.
				if (orderRecord.id.equals(status))
				{
					match = orderRecord;
					break;
				}
			}
			// Added even when null, so a missing id gives a one-element list that the loop skips,
			// and the result is an empty cursor.
			records.add(match);
		}
		else
		{
			records.addAll(new ArrayList<OrderRecord>(this.orderRecords.asCollection()));
		}

		// Create cursor
		final PaymentRequestCursor cursor = new PaymentRequestCursor(this, UriFactory.PaymentRequests.PROJECTION, records.size());

		// Iterate over all orders
		for (final OrderRecord record : records)
		{
			// Ignore records that should not be processed
			if (record == null)
			{
				continue;
			}

			// Find the corresponding account for the order
			cursor.row = new Object[cursor.getColumnCount()];
			// Looked up before any column is written; the account number and name below are read
			// without a null check, so findAccount must resolve accountRef.
			final ItemRecord2 account = this.accountCursor.findAccount(record.accountRef);
			Object value;
			int columnIndex;

			// getCount() is the number of rows added so far, so the first row gets 1 and skipped
			// null entries leave no gaps.
			value = Integer.valueOf(cursor.getCount() + 1);
			columnIndex = cursor.getColumnIndex("_id");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.id;
			columnIndex = cursor.getColumnIndex("id");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			final BigDecimal amount = record.amount;
			columnIndex = cursor.getColumnIndex("amount");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = amount;
			}

			// Only null is tested, so an empty argument, which lists all orders, also gives
			// "Betaler kiest bedrag" for an order without amount. Only a null argument gives "-".
			final String amountFormatted = amount != null ? DutchTextFormatter.formatAmount(amount, true, true)
					: status != null ? "Betaler kiest bedrag" : "-";
			columnIndex = cursor.getColumnIndex("amountFormatted");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = amountFormatted;
			}

			value = record.description;
			columnIndex = cursor.getColumnIndex("description");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = DutchTextFormatter.formatAccountNumber(account.getAccountNumber());
			columnIndex = cursor.getColumnIndex("accountNumber");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			cursor.putEnum("status", record.status);

			// The record's transactionCount is stored under the column named nroTransactions.
			value = record.transactionCount;
			columnIndex = cursor.getColumnIndex("nroTransactions");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.expirationDate != null ? Long.valueOf(record.expirationDate.getTimeInMillis()) : null;
			columnIndex = cursor.getColumnIndex("expirationDate");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.secureParameter;
			columnIndex = cursor.getColumnIndex("secureParameter");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			// The account resolved above also supplies the name for this column.
			value = account.getName();
			columnIndex = cursor.getColumnIndex("accountName");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			cursor.addRow(cursor.row);
		}

		return cursor;
	}

	/**
	 * Create and return a scheduled payments {@link android.database.Cursor} that contains the scheduled payment records
	 * of the given group that match the filter.
	 */
	public final Cursor getSentPayment(final int groupId, final String iban, final String month)
	{
		// Obtain data records from internal list
		final ObservableListMap<Integer, DataRecord2> recordsById = this.dataRecordsById;
		final Integer key = groupId;
		// The group's list is read through getOrCreate when the boxed groupId's type fits the
		// map's keyType.
		final ObservableList<DataRecord2> internalCollection = key != null && recordsById.keyType.isAssignableFrom(key.getClass())
				? recordsById.getOrCreate(key) : null;
		// Copied, so the loop iterates a snapshot instead of the live observable list.
		final List<DataRecord2> records = new ArrayList<DataRecord2>(internalCollection);

		// Create cursor
		final RowBuilder cursor = new RowBuilder(UriFactory.SentPayments.PROJECTION, records.size());

		// Iterate over all records
		for (final DataRecord2 record : records)
		{
			// Records rejected by matchesFilter take no row number, because numbering uses
			// getCount().
			if (!matchesFilter(record, iban, month))
			{
				continue;
			}
			cursor.row = new Object[cursor.getColumnCount()];
			Object value;
			int columnIndex;

			// Running number taken from rows already added: 1, 2, 3 for the kept records.
			value = Integer.valueOf(cursor.getCount() + 1);
			columnIndex = cursor.getColumnIndex("");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.amount.setScale(2, BigDecimal.ROUND_DOWN).toString();
			columnIndex = cursor.getColumnIndex("amount");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			// The amount column keeps the record's sign while the label is formatted from the
			// negated value: 25.00 gives "25.00" and a label formatted from -25.00.
			value = DutchTextFormatter.formatAmount(record.amount.negate(), true, true);
			columnIndex = cursor.getColumnIndex("amountFormatted");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = DutchTextFormatter.formatAccountNumber(record.creditAccountNumber);
			columnIndex = cursor.getColumnIndex("creditAccountNumber");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.creditorCity;
			columnIndex = cursor.getColumnIndex("creditorCity");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			// The name of an own account takes precedence over the stored creditor name
			String creditorName = record.creditorName;
			// Same own-account name override as in the other payment getters.
			final ItemRecord2 creditorAccount = this.accountCursor.findAccountByNumber(record.creditAccountNumber);
			if (creditorAccount != null)
			{
				creditorName = creditorAccount.getName();
			}
			value = DutchTextFormatter.formatText(creditorName);
			columnIndex = cursor.getColumnIndex("creditorName");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.currency;
			columnIndex = cursor.getColumnIndex("currency");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.debitAccountRef;
			columnIndex = cursor.getColumnIndex("debitAccountRef");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			final PaymentType formCode = record.formCode;
			columnIndex = cursor.getColumnIndex("formCode");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = formCode;
			}

			value = record.info;
			columnIndex = cursor.getColumnIndex("info");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.reference;
			columnIndex = cursor.getColumnIndex("reference");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.sequenceNumber;
			columnIndex = cursor.getColumnIndex("sequenceNumber");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.valueDate != null ? Long.valueOf(record.valueDate.getTimeInMillis()) : null;
			columnIndex = cursor.getColumnIndex("valueDate");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			final DateFormat valueDateFormat = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(),
					DutchTextFormatter.getLocale());
			// Fixed zone, as in getSentPayments, so the label shows the Amsterdam calendar day.
			valueDateFormat.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
			value = record.valueDate != null ? valueDateFormat.format(record.valueDate.getTime()) : "";
			columnIndex = cursor.getColumnIndex("valueDateLabel");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.setNumber;
			columnIndex = cursor.getColumnIndex("setNumber");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			cursor.putEnum("paymentState", record.paymentState);

			value = record.responseMessage;
			columnIndex = cursor.getColumnIndex("responseMessage");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.hasTransactionStatement;
			columnIndex = cursor.getColumnIndex("hasTransactionStatement");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			cursor.putEnum("paymentRouteUsed", record.paymentRouteUsed);
			cursor.putEnum("confirmationType", record.confirmationType);

			// As in getSentPayments, findAccount must resolve the debit reference, because its
			// result is used without a null check.
			final ItemRecord2 debitAccount = this.accountCursor.findAccount(record.debitAccountRef);
			value = debitAccount.getName();
			columnIndex = cursor.getColumnIndex("alias");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = DutchTextFormatter.formatAccountNumber(debitAccount.getAccountNumber());
			columnIndex = cursor.getColumnIndex("accountNumber");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			// Copies the value date into scheduledPaymentDate, which hasPaymentRelativeTo reads to
			// compare rows by day.
			value = record.valueDate != null ? Long.valueOf(record.valueDate.getTimeInMillis()) : null;
			columnIndex = cursor.getColumnIndex("scheduledPaymentDate");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			// Marks each row with the SCHEDULED type through putEnum, while the other getters
			// below write the ordinal of their type directly.
			cursor.putEnum("scheduledPaymentType", PaymentListAdapter.ScheduledPaymentType.SCHEDULED);
			cursor.addRow(cursor.row);
		}

		return cursor;
	}

	/**
	 * Create and return a {@link android.database.Cursor} over the direct debit announcements of the given group,
	 * optionally limited to the first one with the given transaction id.
	 */
	public final Cursor getDirectDebitAnnouncement(final int groupId, final String iban)
	{
		// Obtain data records from internal list
		final ObservableListMap<Integer, ProfileRecord4> recordsById = this.profileRecordsById;
		final Integer key = groupId;
		final ObservableList<ProfileRecord4> internalCollection = key != null && recordsById.keyType.isAssignableFrom(key.getClass())
				? recordsById.getOrCreate(key) : null;
		List<ProfileRecord4> records = new ArrayList<ProfileRecord4>(internalCollection);

		// The iban argument is compared with each record's transactionId; only the first match is
		// kept, and no match leaves an empty list.
		if (iban != null)
		{
			final List<ProfileRecord4> result = new ArrayList<ProfileRecord4>();

			for (int i = 0; i < records.size(); i++)
			{
				final ProfileRecord4 record = records.get(i);
				boolean matchesFilter = iban.equals(record.transactionId);
				if (matchesFilter)
				{
					result.add(record);
					break;
				}
			}
			records = result;
		}

		// Create cursor
		final RowBuilder cursor = new RowBuilder(UriFactory.DirectDebits.PROJECTION, records.size());

		// Iterate over all records
		for (final ProfileRecord4 record : records)
		{
			cursor.row = new Object[cursor.getColumnCount()];
			Object value;
			int columnIndex;

			// Numbering counts rows already added, starting at 1.
			value = Integer.valueOf(cursor.getCount() + 1);
			columnIndex = cursor.getColumnIndex("");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			// Every row from this getter is flagged, so it can be told apart from rows of the
			// other scheduled getters.
			value = Boolean.TRUE;
			columnIndex = cursor.getColumnIndex("isDirectDebitAnnouncement");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.transactionId;
			columnIndex = cursor.getColumnIndex("transactionId");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = DutchTextFormatter.formatAccountNumber(record.creditAccount);
			columnIndex = cursor.getColumnIndex("creditAccount");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.creditorName;
			columnIndex = cursor.getColumnIndex("creditorName");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.creditorId;
			columnIndex = cursor.getColumnIndex("creditorId");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.mandateId;
			columnIndex = cursor.getColumnIndex("mandateId");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.amount.setScale(2, BigDecimal.ROUND_DOWN).toString();
			columnIndex = cursor.getColumnIndex("amount");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			// As in getSentPayment, the label is formatted from the negated amount while the
			// amount column keeps the record's sign.
			value = DutchTextFormatter.formatAmount(record.amount.negate(), true, true);
			columnIndex = cursor.getColumnIndex("amountFormatted");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			// The ordinal is stored, so the order of the announcementStatus constants matters to
			// readers.
			value = Integer.valueOf(record.announcementStatus.ordinal());
			columnIndex = cursor.getColumnIndex("announcementStatus");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.settlementDate != null ? Long.valueOf(record.settlementDate.getTimeInMillis()) : null;
			columnIndex = cursor.getColumnIndex("settlementDate");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.remittanceInfo;
			columnIndex = cursor.getColumnIndex("remittanceInfo");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.refusalAllowedUntilDate != null ? Long.valueOf(record
					.refusalAllowedUntilDate.getTimeInMillis()) : null;
			columnIndex = cursor.getColumnIndex("refusalAllowedUntilDate");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			// Unlike valueDateLabel, a missing refusal date gives null here, not an empty string.
			String refusalDate;
			if (record.refusalDate != null)
			{
				final DateFormat refusalDateFormat = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(),
						DutchTextFormatter.getLocale());
				refusalDateFormat.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
				refusalDate = refusalDateFormat.format(record.refusalDate.getTime());
			}
			else
			{
				refusalDate = null;
			}
			columnIndex = cursor.getColumnIndex("refusalDate");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = refusalDate;
			}

			// settlementDate doubles as scheduledPaymentDate so that these rows sort and compare
			// with the other scheduled rows.
			value = record.settlementDate != null ? Long.valueOf(record.settlementDate.getTimeInMillis()) : null;
			columnIndex = cursor.getColumnIndex("scheduledPaymentDate");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			// The DIRECT_DEBIT_ANNOUNCEMENT ordinal is written as a plain Integer.
			value = Integer.valueOf(PaymentListAdapter.ScheduledPaymentType.DIRECT_DEBIT_ANNOUNCEMENT.ordinal());
			columnIndex = cursor.getColumnIndex("scheduledPaymentType");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			cursor.addRow(cursor.row);
		}

		return cursor;
	}

	/**
	 * Appends "scheduledPayment" to the account URI for ownerAccountId. Passing a null observer to
	 * notifyChange excludes no registered observer.
	 */
	public final void notifyChanged(final int ownerAccountId)
	{
		// Notify the content resolver that the scheduled payment for the specified account changed
		this.context.getContentResolver().notifyChange(UriPaths.append(UriFactory.Accounts.accountUri(ownerAccountId), "scheduledPayment"), null);
	}

	/**
	 * Returns the id of the internal account with the given account number, or -1 when there is none.
	 */
	private int findAccountId(final int actionId, final String creditorAccountNumber)
	{
		// Stays -1 unless both matchesAlias holds and an account with that number exists. A
		// matching alias with an unknown number still yields -1.
		int creditorAccountId = -1;
		final boolean creditorHasUncompromisedProfile = this.accountCursor.matchesAlias(actionId, creditorAccountNumber);
		if (creditorHasUncompromisedProfile)
		{
			final ItemRecord2 creditorAccount = this.accountCursor.findAccountByNumber(creditorAccountNumber);
			if (creditorAccount != null)
			{
				creditorAccountId = creditorAccount.getId();
			}
		}

		return creditorAccountId;
	}

	/**
	 * Creates a cursor with a single header row for the list view.
	 */
	static Cursor createHeaderCursor(final Calendar scheduledPaymentDate, final boolean hasScheduledPayments, final PaymentListAdapter.HeaderType headerType)
	{
		// Create cursor
		final String[] columnNames = { "",
				"scheduledPaymentDate",
				"hasScheduledPayments",
				"headerType"};
		// Capacity 1: the cursor always holds exactly one row.
		final RowBuilder headerCursor = new RowBuilder(columnNames, 1);

		// Set row values
		headerCursor.row = new Object[headerCursor.getColumnCount()];
		Object value;
		int columnIndex;

		// getCount() is 0 before addRow, so the header row's number is 1.
		value = Integer.valueOf(headerCursor.getCount() + 1);
		columnIndex = headerCursor.getColumnIndex("");
		if (columnIndex != -1)
		{
			headerCursor.row[columnIndex] = value;
		}

		// A null date leaves the column null.
		value = scheduledPaymentDate != null ? Long.valueOf(scheduledPaymentDate.getTimeInMillis()) : null;
		columnIndex = headerCursor.getColumnIndex("scheduledPaymentDate");
		if (columnIndex != -1)
		{
			headerCursor.row[columnIndex] = value;
		}

		value = Boolean.valueOf(hasScheduledPayments);
		columnIndex = headerCursor.getColumnIndex("hasScheduledPayments");
		if (columnIndex != -1)
		{
			headerCursor.row[columnIndex] = value;
		}

		// headerType goes through putEnum like the other enum columns.
		headerCursor.putEnum("headerType", headerType);
		headerCursor.addRow(headerCursor.row);

		return headerCursor;
	}

	/**
	 * Checks whether the cursor contains a scheduled payment date before (checkBeforeDate) or after the given date.
	 * The position of the cursor is restored afterwards.
	 */
	static boolean hasPaymentRelativeTo(final Cursor scheduledPaymentCursor, final Calendar dateToCompareWith, final boolean checkBeforeDate)
	{
		// Set for either direction, not only for earlier dates.
		boolean containsScheduledPaymentBeforeDate = false;

		// Loop through all of the scheduled payments and compare their date values
		final int cursorPosition = scheduledPaymentCursor.getPosition();
		// All moves go through the holder; the position saved just above is restored after the
		// loop.
		final CursorHolder cursorHolder = new CursorHolder(scheduledPaymentCursor);
		// Rows are scanned in order and the scan stops at the first hit, so the cost is at most
		// one pass over the cursor.
		for (int i = 0; i < scheduledPaymentCursor.getCount(); i++)
		{
			cursorHolder.cursor.moveToPosition(i);

			final Calendar scheduledPaymentDate;
			final long scheduledPaymentDateValue = cursorHolder.cursor.getLong(cursorHolder.cursor.getColumnIndex
					("scheduledPaymentDate"));
			// A stored value of 0 is taken as no date, and compare then receives a null Calendar.
			if (scheduledPaymentDateValue != 0)
			{
				final Calendar tempDate = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
				tempDate.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
				tempDate.setTimeInMillis(tempDate.getTimeInMillis() + DateUtils.millisOffset);
				tempDate.setTimeInMillis(scheduledPaymentDateValue);
				// The millis are read in Europe/Amsterdam and truncated to the day, so two times
				// on the same Amsterdam day compare as the same day.
				scheduledPaymentDate = DateUtils.truncateToDay(tempDate);
			}
			else
			{
				scheduledPaymentDate = null;
			}

			// && binds tighter than ||. With checkBeforeDate the test needs compare to return -1,
			// otherwise 1; a result of 0, meaning the same day, never counts.
			if (checkBeforeDate && DateUtils.compare(scheduledPaymentDate, dateToCompareWith, false) == -1 || !checkBeforeDate && DateUtils.compare(scheduledPaymentDate, dateToCompareWith, false) == 1)
			{
				containsScheduledPaymentBeforeDate = true;
				break;
			}
		}
		// Restored on every normal return, including after an early break.
		cursorHolder.cursor.moveToPosition(cursorPosition);

		return containsScheduledPaymentBeforeDate;
	}

	/**
	 * Create and return a billing plans {@link android.database.Cursor} that contains the billing plans of the given group.
	 */
	final Cursor getPlannedPayments(final int groupId)
	{
		// Obtain billing plans from internal list
		final ObservableListMap<Integer, BillingPlan> plansById = this.billingPlansById;
		final Integer key = groupId;
		ObservableList<BillingPlan> internalCollection = key != null && plansById.keyType.isAssignableFrom(key.getClass())
				? plansById.getOrCreate(key) : null;
		// Snapshot of the group's plans, so later changes to the observable list do not affect
		// this pass.
		List<BillingPlan> records = new ArrayList<BillingPlan>(internalCollection);

		// Create cursor
		final RowBuilder cursor = new RowBuilder(UriFactory.ScheduledPayments.PROJECTION, records.size());

		// Process billing plans that need to be displayed
		for (final BillingPlan record : records)
		{
			cursor.row = new Object[cursor.getColumnCount()];
			Object value;
			int columnIndex;

			// Numbering counts rows already added, starting at 1.
			value = Integer.valueOf(cursor.getCount() + 1);
			columnIndex = cursor.getColumnIndex("");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.amount.setScale(2, BigDecimal.ROUND_DOWN).toString();
			columnIndex = cursor.getColumnIndex("amount");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			// Label from the negated amount, as in the other scheduled getters.
			value = DutchTextFormatter.formatAmount(record.amount.negate(), true, true);
			columnIndex = cursor.getColumnIndex("amountFormatted");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = DutchTextFormatter.formatAccountNumber(record.creditAccountNumber);
			columnIndex = cursor.getColumnIndex("creditAccountNumber");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.creditorCity;
			columnIndex = cursor.getColumnIndex("creditorCity");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			// The name of an own account takes precedence over the stored creditor name
			String creditorName = record.name;
			final ItemRecord2 creditorAccount = this.accountCursor.findAccountByNumber(record.creditAccountNumber);
			if (creditorAccount != null)
			{
				creditorName = creditorAccount.getName();
			}
			value = DutchTextFormatter.formatText(creditorName);
			columnIndex = cursor.getColumnIndex("creditorName");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			// The period ordinal is stored, so the order of the period constants matters to
			// readers.
			value = Integer.valueOf(record.period.ordinal());
			columnIndex = cursor.getColumnIndex("period");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.currency;
			columnIndex = cursor.getColumnIndex("currency");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			// The plan's description goes into the info column used by the payment getters.
			value = record.description;
			columnIndex = cursor.getColumnIndex("info");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.debitAccountRef;
			columnIndex = cursor.getColumnIndex("debitAccountRef");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = Integer.valueOf(this.findAccountId(record.debitAccountRef, record.creditAccountNumber));
			columnIndex = cursor.getColumnIndex("creditAccountRef");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			// The plan id is exposed as referenceNumber.
			value = record.id;
			columnIndex = cursor.getColumnIndex("referenceNumber");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.startDate != null ? Long.valueOf(record.startDate.getTimeInMillis()) : null;
			columnIndex = cursor.getColumnIndex("startDate");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.endDate != null ? Long.valueOf(record.endDate.getTimeInMillis()) : null;
			columnIndex = cursor.getColumnIndex("endDate");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.latestExecutionDate != null ? Long.valueOf(record.latestExecutionDate.getTimeInMillis()) : null;
			columnIndex = cursor.getColumnIndex("latestExecutionDate");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = record.nextScheduledDate != null ? Long.valueOf(record.nextScheduledDate.getTimeInMillis()) : null;
			columnIndex = cursor.getColumnIndex("nextScheduledDate");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			value = this.accountCursor.matchesAlias(record.debitAccountRef, record.creditAccountNumber);
			columnIndex = cursor.getColumnIndex("creditorIsInternal");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			// Only RecurringPayment instances carry a scheduled date; for other plans the
			// scheduledPaymentDate column stays null.
			if (record instanceof RecurringPayment)
			{
				final Calendar scheduledPaymentDate = ((RecurringPayment) record).scheduledPaymentDate;
				value = scheduledPaymentDate != null ? Long.valueOf(scheduledPaymentDate.getTimeInMillis()) : null;
				columnIndex = cursor.getColumnIndex("scheduledPaymentDate");
				if (columnIndex != -1)
				{
					cursor.row[columnIndex] = value;
				}
			}

			// Each plan row is marked with the RECURRING type ordinal.
			value = Integer.valueOf(PaymentListAdapter.ScheduledPaymentType.RECURRING.ordinal());
			columnIndex = cursor.getColumnIndex("scheduledPaymentType");
			if (columnIndex != -1)
			{
				cursor.row[columnIndex] = value;
			}

			cursor.addRow(cursor.row);
		}

		return cursor;
	}

	/**
	 * Checks if a payment record matches the specified filters.
	 * With both filters set the set number and sequence number must match; otherwise the record must be agended.
	 */
	private static boolean matchesFilter(final DataRecord2 paymentRecord, final String iban, final String month)
	{
		boolean matchesFilter = false;

		// Interpret filters based on what has been supplied
		final boolean hasIban = !(iban == null || iban.isEmpty());
		final boolean hasMonth = !(month == null || month.isEmpty());
		// Only when both arguments are non-empty is the record matched on setNumber and
		// sequenceNumber. Every other combination, for example iban "A" with an empty month, falls
		// back to the AGENDED check.
		if (hasIban || hasMonth)
		{
			if (hasIban && hasMonth)
			{
				// The iban argument is compared with setNumber and the month argument with
				// sequenceNumber.
				final boolean correctDebitAccountRef = iban.equals(paymentRecord.setNumber);
				matchesFilter = correctDebitAccountRef && month.equals(paymentRecord.sequenceNumber);
			}
			else if (hasIban)
			{
				matchesFilter = paymentRecord.paymentState.equals(AgendaMode.AGENDED);
			}
			else if (hasMonth)
			{
				matchesFilter = paymentRecord.paymentState.equals(AgendaMode.AGENDED);
			}
		}
		else
		{
			matchesFilter = paymentRecord.paymentState.equals(AgendaMode.AGENDED);
		}

		return matchesFilter;
	}

	/**
	 * Convert a billing plan to a recurring payment, making sure to create a new instance.
	 */
	public static RecurringPayment toPayment(final BillingPlan billingPlan)
	{
		// Copying through a Parcel yields a new RecurringPayment object built from the data that
		// BillingPlan writes.
		final Parcel parcelableBillingPlan = Parcel.obtain();
		billingPlan.writeToParcel(parcelableBillingPlan, 0);
		// Rewinding is needed because writing leaves the position at the end, and createFromParcel
		// would read nothing.
		parcelableBillingPlan.setDataPosition(0);
		final RecurringPayment recurringPayment = RecurringPayment.CREATOR.createFromParcel(parcelableBillingPlan);
		// recycle returns the Parcel to the pool, so it must not be touched after this point.
		parcelableBillingPlan.recycle();

		return recurringPayment;
	}
}
