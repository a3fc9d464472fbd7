/*
 * Serves in-memory banking data to Android callers as Cursors: address-book rows for accounts,
 * balance and transaction watches, inbox and archive messages, customer records and digital
 * addresses. initialize must run first, because it creates the ObservableList tables that the add,
 * update and mark methods fill and the get methods read. Each get method copies table entries into
 * a RowBuilder-style matrix one row at a time, and writes only the columns that matrix actually
 * has. Account names, numbers, features, linked accounts and schedule items come from the injected
 * AccountCursor. The needSync queries read each table's dirty flag and syncedAt value.
 */
package app.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import java.math.BigDecimal;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Most methods read tables that stay null until the initialize override has run, so the
 * constructor alone does not leave the provider usable.
 */
public final class BankingDataProvider extends DataSource {

	// Key material for the embedded string decoder
	private static int cipherSalt;
	/**
	 * decodeString XORs cipherSalt, cipherMask and cipherSeed into every output char, so changing
	 * any of them changes every string it produces.
	 */
	private static char cipherMask = '\ub652';
	private static long cipherSeed;

	/**
	 * Used only in initialize, to reach the ContentResolver given to the tables.
	 */
	private Context context;
	/**
	 * Looks up accounts by id or number, and answers the feature, link, schedule and visibility
	 * questions used when building address-book rows.
	 */
	AccountCursor dataSource;

	private ObservableList<SavedAccountRecord> savedAccountTable;
	/**
	 * Holds the watch records that getEventWatch, getEventWatches and deleteEventWatch read; it is
	 * built as an AccountTable with a priority comparator.
	 */
	private ObservableList<MeasurementRecord2> accountTable;
	/**
	 * tableFor chooses between these two, so every folder-based method goes through that choice.
	 */
	private ObservableList<SyncRecord> inboxTable, archiveTable;
	private ObservableList<CardRecord> cardTable;
	private ObservableList<BannerRecord> addressTable;
	private ObservableList<PaymentRecord> customerTable;
	private ChatSettings settings;

	/**
	 * Only stores its arguments; no table exists until initialize is called.
	 */
	BankingDataProvider(Context context, final AccountCursor dataSource) {
		this.context = context;
		this.dataSource = dataSource;
	}

	@Override
	final void initialize(final ChatSettings settings) {

		this.settings = settings;

		// One resolver is shared by most tables; the inbox and archive tables fetch it again from
		// the same context.
		final ContentResolver resolver = context.getContentResolver();

		savedAccountTable = new ObservableList<SavedAccountRecord>(SavedAccountRecord.class);
		savedAccountTable.resolver = resolver;
		savedAccountTable.uri = ProviderContract2.Accounts.all();
		savedAccountTable.observer = null;

		// AccountTable receives this provider and a RecordPriorityComparator, unlike the plain
		// ObservableList instances around it.
		accountTable = new AccountTable(this, MeasurementRecord2.class, new RecordPriorityComparator());
		accountTable.resolver = resolver;
		accountTable.uri = ProviderContract2.Measurements.all();
		accountTable.observer = null;

		// Both message folders get a ReverseCalendarComparator and differ only in the FolderType
		// in their uri.
		inboxTable = new ObservableList<SyncRecord>(SyncRecord.class, new ReverseCalendarComparator());
		inboxTable.resolver = context.getContentResolver();
		inboxTable.uri = ProviderContract2.Folders.forFolder(FolderType.INBOX);
		inboxTable.observer = null;

		archiveTable = new ObservableList<SyncRecord>(SyncRecord.class, new ReverseCalendarComparator());
		archiveTable.resolver = context.getContentResolver();
		archiveTable.uri = ProviderContract2.Folders.forFolder(FolderType.ARCHIVE);
		archiveTable.observer = null;

		addressTable = new ObservableList<BannerRecord>(BannerRecord.class, new RecordTypeComparator());
		addressTable.resolver = resolver;
		addressTable.uri = ProviderContract2.Addresses.all();
		addressTable.observer = null;

		// The card and customer tables get no resolver, uri or observer here; the customer table
		// is filled only through addCustomer.
		cardTable = new ObservableList<CardRecord>(CardRecord.class);

		customerTable = new ObservableList<PaymentRecord>(PaymentRecord.class);
	}

	/**
	 * Collects the matches first and removes them in one removeAll call, so the table is not
	 * changed while it is being iterated. If three watches exist and two have accountCode "A",
	 * passing "A" removes those two and returns 2. accountName must not be null because equals is
	 * called on it.
	 */
	final int deleteEventWatch(final String accountName) {
		List<MeasurementRecord2> temp = new ArrayList<MeasurementRecord2>();
		for (MeasurementRecord2 record2 : accountTable) {
			if (accountName.equals(record2.accountCode)) {
				temp.add(record2);
			}
		}
		accountTable.removeAll(temp);
		return temp.size();
	}

	/**
	 * Builds an address-book cursor for one account id. An active account contributes its own
	 * related accounts; a missing or internal account adds the saved (external) accounts that
	 * match the selection. An active internal account therefore gets both kinds of rows, with the
	 * account rows first.
	 */
	public final Cursor getAccountAddressBookItems(final int id, final String selection, final String sel, final String[] selArgs) {
		final ItemRecord2 account = dataSource.findAccount(id);
		// simple is true for a missing or internal account and is handed to the cursor at
		// construction.
		final boolean simple = account == null || account.internal;

		final AccountMatrixCursor matrix = new AccountMatrixCursor(this, ProviderContract2.Accounts.search, id, simple);

		if (account != null && account.active) {
			addAccount(matrix, account);
		}

		if (account == null || account.internal) {
			addMatchingRows(matrix, selection, sel, selArgs);
		}

		return matrix;
	}

	/**
	 * Accounts that have feature SPAREN or BELEGGEN list their linked accounts; all other accounts
	 * list every account that isHidden reports for this id. The set of numbers added in either
	 * branch is then passed to addRefs, which skips schedule items that have already been listed.
	 */
	private void addAccount(final RowBuilder matrix, final ItemRecord2 account) {
		final Collection<String> used;
		final int id = account.getId();
		if (dataSource.hasFeature(id, AccountFeature.SPAREN, AccountFeature.BELEGGEN)) {
			used = namesForLinked(matrix, dataSource.linkedAccountsOf(account));
		} else {
			used = namesByFeature(matrix, id);
		}

		addRefs(matrix, dataSource.scheduleItemsOf(account), used);
	}

	/**
	 * Prefers the full account record when the linked id resolves, and otherwise falls back to the
	 * LinkedAccount's own name, number and balance. Returns the numbers it added, for
	 * de-duplication.
	 */
	private Collection<String> namesForLinked(final RowBuilder matrix, final List<LinkedAccount> linkedAccounts) {
		final Collection<String> used = new HashSet<String>();
		for (final LinkedAccount linked : linkedAccounts) {
			final ItemRecord2 account = dataSource.findAccount(linked.id);
			if (account != null) {
				used.add(addAccountRow(matrix, account));
			} else {
				used.add(addLinkedRow(matrix, linked));
			}
		}
		return used;
	}

	/**
	 * The account id is passed on as the productGroupFlag argument of isHidden.
	 */
	private Collection<String> namesByFeature(final RowBuilder matrix, final int productGroupFlag) {
		final Collection<String> used = new HashSet<String>();
		for (final ItemRecord2 account : dataSource.getAccounts()) {
			if (dataSource.isHidden(account, productGroupFlag)) {
				final String number = addAccountRow(matrix, account);
				used.add(number);
			}
		}
		return used;
	}

	/**
	 * The name falls back to the alias when it is null or empty. It is then decomposed with NFD
	 * and its combining marks are removed, so "Café" becomes "Cafe", and every match of the
	 * CREDITOR_NAME pattern is deleted. Finally it is cut to at most 70 chars. The raw,
	 * unformatted number is returned so that callers can de-duplicate by number.
	 */
	private String addAccountRow(final RowBuilder matrix, final ItemRecord2 account) {
		String name = account.getName();
		if (TextUtils.isEmpty(name)) {
			name = account.getAlias();
		}
		if (name != null) {
			name = Normalizer.normalize(name, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(TextPatterns.Kind.CREDITOR_NAME.toString(), "");
		}
		if (name == null) {
			name = null;
		} else if (name.length() > 70) {
			name = name.substring(0, 70);
		}
		final String number = account.getNumber();
		putRow(matrix, name, number, account.getId(), account.getCode().toString(), account.getFeature());
		return number;
	}

	/**
	 * Cleans the name the same way addAccountRow does. The balance column receives linked.balance
	 * as a string, and the product group is always BETALEN_LENEN.
	 */
	private String addLinkedRow(final RowBuilder matrix, final LinkedAccount linked) {
		String name = linked.name;
		if (name != null) {
			name = Normalizer.normalize(name, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(TextPatterns.Kind.CREDITOR_NAME.toString(), "");
		}
		if (name != null) {
			if (name.length() > 70) {
				name = name.substring(0, 70);
			}
		} else {
			name = null;
		}
		final String number = linked.number;
		putRow(matrix, name, number, linked.id, linked.balance.toString(), AccountFeature.BETALEN_LENEN);
		return number;
	}

	/**
	 * Each call allocates a new row array sized to the column count, because addRow receives the
	 * array and the next row must not overwrite it. Any column missing from the matrix
	 * (getColumnIndex returns -1) is skipped. Rows built here always carry a null nickname and
	 * lastUsedDate, sequence 0 and accountIsInternal TRUE, which distinguishes them from the
	 * saved-account rows that addMatchingRows writes.
	 */
	private static void putRow(final RowBuilder matrix, final String name, final String number, final int id, final String balance, final AccountFeature group) {
		matrix.row = new Object[matrix.getColumnCount()];

		Integer position = id;
		int columnNameIndexPosition = matrix.getColumnIndex("_id");
		if (columnNameIndexPosition != -1) {
			matrix.row[columnNameIndexPosition] = position;
		}

		int columnNameIndexAccountName = matrix.getColumnIndex("accountName");
		if (columnNameIndexAccountName != -1) {
			matrix.row[columnNameIndexAccountName] = name;
		}

		// The number is formatted for display before it is stored, while callers keep the raw
		// number for their used-set checks.
		final String formattedNumber = DutchTextFormatter.formatAccountNumber(number);
		int columnNameIndexAccountNumber = matrix.getColumnIndex("accountNumber");
		if (columnNameIndexAccountNumber != -1) {
			matrix.row[columnNameIndexAccountNumber] = formattedNumber;
		}

		int columnNameIndexAccountNickName = matrix.getColumnIndex("accountNickName");
		if (columnNameIndexAccountNickName != -1) {
			matrix.row[columnNameIndexAccountNickName] = null;
		}

		Integer sequence = 0;
		int columnNameIndexSequenceNumber = matrix.getColumnIndex("sequenceNumber");
		if (columnNameIndexSequenceNumber != -1) {
			matrix.row[columnNameIndexSequenceNumber] = sequence;
		}

		int columnNameIndexLastUsedDate = matrix.getColumnIndex("lastUsedDate");
		if (columnNameIndexLastUsedDate != -1) {
			matrix.row[columnNameIndexLastUsedDate] = null;
		}

		int columnNameIndexBalance = matrix.getColumnIndex("balance");
		if (columnNameIndexBalance != -1) {
			matrix.row[columnNameIndexBalance] = balance;
		}

		Boolean internal = Boolean.TRUE;
		int columnNameIndexInternal = matrix.getColumnIndex("accountIsInternal");
		if (columnNameIndexInternal != -1) {
			matrix.row[columnNameIndexInternal] = internal;
		}

		// putEnum handles the product group column itself, so no index check is done here.
		matrix.putEnum("accountProductGroup", group);

		matrix.addRow(matrix.row);
	}

	/**
	 * Schedule items whose number is already in used are skipped. used is not updated inside this
	 * loop, so two items with the same number both produce rows. A number that resolves to a known
	 * account gets a full account row; any other number gets a bare reference row.
	 */
	private void addRefs(final RowBuilder matrix, final List<ScheduleItem> refs, final Collection<String> used) {
		for (final ScheduleItem ref : refs) {
			final String number = ref.number;
			if (used.contains(number)) {
				continue;
			}
			final ItemRecord2 account = dataSource.findAccountByNumber(number);
			if (account != null) {
				addAccountRow(matrix, account);
			} else {
				addRefRow(matrix, ref);
			}
		}
	}

	/**
	 * Writes id -1 and an empty balance, because such a reference has no account record behind it;
	 * the label is cleaned and cut to 70 chars like the other names.
	 */
	private void addRefRow(final RowBuilder matrix, final ScheduleItem ref) {
		final String name = ref.label != null ? Normalizer.normalize(ref.label,
				Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(TextPatterns.Kind.CREDITOR_NAME.toString(), "") : null;
		final String cutName;
		if (name != null) {
			cutName = name.length() > 70 ? name.substring(0, 70) : name;
		} else {
			cutName = null;
		}

		putRow(matrix, cutName, ref.number, -1, "", AccountFeature.BETALEN_LENEN);
	}

	/**
	 * The first selection argument, or an empty string when there are none, decides how
	 * savedAccounts orders the list. matchesSaved then filters each entry. Rows written here carry
	 * accountIsInternal FALSE, a null balance and product group -1.
	 */
	private void addMatchingRows(final RowBuilder matrix, final String colname, final String column,
								 final String[] columnValues) {
		final String specifiedValue = columnValues != null ? columnValues[0] : "";

		for (SavedAccountRecord saved : savedAccounts(colname, specifiedValue)) {
			if (!matchesSaved(saved, column, columnValues)) {
				continue;
			}
			String name = saved.name;

			matrix.row = new Object[matrix.getColumnCount()];

			// Positions are 1-based and follow the rows already in the matrix, so the first saved
			// row after two account rows gets position 3.
			Integer position = matrix.getCount() + 1;
			int columnNameIndexPosition = matrix.getColumnIndex("");
			if (columnNameIndexPosition != -1) {
				matrix.row[columnNameIndexPosition] = position;
			}

			int nameLabelIndex = matrix.getColumnIndex("accountName");
			if (nameLabelIndex != -1) {
				matrix.row[nameLabelIndex] = name;
			}

			String cutNumber = DutchTextFormatter.formatAccountNumber(saved.number);
			int columnNameIndexNumberLabel = matrix.getColumnIndex("accountNumber");
			if (columnNameIndexNumberLabel != -1) {
				matrix.row[columnNameIndexNumberLabel] = cutNumber;
			}

			String nickname = saved.nickName;
			int columnNicknameIndexNicknameLabel = matrix.getColumnIndex("accountNickName");
			if (columnNicknameIndexNicknameLabel != -1) {
				matrix.row[columnNicknameIndexNicknameLabel] = nickname;
			}

			Integer sequence = saved.sequence;
			int sequenceNum = matrix.getColumnIndex("sequenceNumber");
			if (sequenceNum != -1) {
				matrix.row[sequenceNum] = sequence;
			}

			Calendar lastUsed = saved.lastUsed;
			// A missing lastUsed value is stored as null rather than 0.
			Long lastUsedDate = lastUsed != null ? Long.valueOf(lastUsed.getTimeInMillis()) : null;
			int lstUsedDateIndex = matrix.getColumnIndex("lastUsedDate");
			if (lstUsedDateIndex != -1) {
				matrix.row[lstUsedDateIndex] = lastUsedDate;
			}

			int columnNameIndexBalance = matrix.getColumnIndex("balance");
			if (columnNameIndexBalance != -1) {
				matrix.row[columnNameIndexBalance] = null;
			}

			Boolean internal = Boolean.FALSE;
			int maybeIsForInternal = matrix.getColumnIndex("accountIsInternal");
			if (maybeIsForInternal != -1) {
				matrix.row[maybeIsForInternal] = internal;
			}

			Integer productGroup = -1;
			int productGroupIndex = matrix.getColumnIndex("accountProductGroup");
			if (productGroupIndex != -1) {
				matrix.row[productGroupIndex] = productGroup;
			}

			matrix.addRow(matrix.row);
		}
	}

	/**
	 * Uses id -1, which reaches the saved-account branch whenever findAccount returns null for it.
	 */
	public final Cursor getAddressBookItems(final String column, final String selection,
			final String[] selectionArgs) {
		return getAccountAddressBookItems(-1, column, selection,
				selectionArgs);
	}

	private List<SavedAccountRecord> savedAccounts(final String columnName,
			final String selectionValue) {
		// Sorts a copy, so the order of savedAccountTable itself is left unchanged.
		List<SavedAccountRecord> comparable = new ArrayList<SavedAccountRecord>(savedAccountTable);
		final String selectionLowerCase;
		if (selectionValue == null) {
			selectionLowerCase = null;
		} else {
			// The lowercase form uses the formatter's locale so that comparisons match the
			// lowercase forms in matchesSaved.
			selectionLowerCase = selectionValue.toLowerCase(DutchTextFormatter.getLocale());
		}
		// accountName and accountNumber selections sort by closeness to the selection value; any
		// other column sorts by name, ignoring case.
		if ("accountName".equals(columnName)) {
			Collections.sort(comparable, new SavedAccountComparators.NameComparator(selectionLowerCase));
		}
		else if ("accountNumber".equals(columnName)) {
			Collections.sort(comparable, new SavedAccountComparators.NumberComparator(selectionLowerCase));
		}
		else {
			Collections.sort(comparable, new CaseInsensitiveNameComparator());
		}
		return comparable;
	}

	/**
	 * A null argument array accepts every saved account. For accountName, the lowercased
	 * combination of name and nickname must contain the lowercased value. For accountNumber, the
	 * saved number is normalized, stripped of PLAIN_TEXT pattern matches and must pass
	 * AccountValidation. The array then needs at least four entries: entries 1 to 3 are checked
	 * against split parts 0 to 2, and a null entry there matches anything. For example, {"1234",
	 * null, null, null} accepts any valid number whose fourth part contains "1234". Any other
	 * column yields false.
	 */
	private static boolean matchesSaved(final SavedAccountRecord saved, final String column,
			final String[] columnValues) {
		if (columnValues == null) {
			return true;
		}
		final String columnValue = columnValues[0];
		if ("accountName".equals(column)) {
			final String fullName = DutchTextFormatter.fullName(saved.name, saved.nickName);
			final String fullNameLowerCase = fullName == null ? null : fullName.toLowerCase(DutchTextFormatter.getLocale());
			final String valueLowerCase = columnValue == null ? null : columnValue.toLowerCase(DutchTextFormatter.getLocale());
			return fullNameLowerCase.contains(valueLowerCase);
		}
		if ("accountNumber".equals(column)) {
			final String replace = "";
			final String cleanValue = columnValue.replaceAll(replace, "");
			String savedNumber = saved.number;
			if (savedNumber != null) {
				savedNumber = Normalizer.normalize(savedNumber, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(TextPatterns.Kind.PLAIN_TEXT.toString(), "");
			}

			if (AccountValidation.Checker.isValid(savedNumber)) {
				String wordID = columnValues[1];
				String iban = columnValues[2];
				String swift = columnValues[3];

				String[] details = DutchTextFormatter.splitAccountNumber(savedNumber);
				String cutWord = details[3].replaceAll(replace, "");

				boolean wordIdMatched = wordID == null || details[0].contains(wordID);
				boolean ibanMatched = iban == null || details[1].contains(iban);
				boolean swiftMatched = swift == null || details[2].contains(swift);

				return wordIdMatched && ibanMatched && swiftMatched && cutWord.contains(cleanValue);
			}
		}
		return false;
	}

	/**
	 * The builder is sized for one row, though every watch whose accountCode equals code is added.
	 * code must not be null.
	 */
	public final Cursor getEventWatch(final String code) {
		final RowBuilder matrix = new RowBuilder(ProviderContract2.Measurements.uri, 1);
		for (MeasurementRecord2 measurement : accountTable.asCollection()) {
			if (code.equals(measurement.accountCode)) {
				addAccountRecord(matrix, measurement);
			}
		}
		return matrix;
	}

	/**
	 * Fills one watch row. The alias comes from lookupType, the amounts are formatted by
	 * formatAmount and the address text comes from addressTextFor. metadata is FALSE here, while
	 * group header rows from addGroupRow set it TRUE.
	 */
	private void addAccountRecord(final RowBuilder matrix, final MeasurementRecord2 measurement) {
		matrix.row = new Object[matrix.getColumnCount()];

		String accountCode = measurement.accountCode;
		int columnNameIndex = matrix.getColumnIndex("");
		if (columnNameIndex != -1) {
			matrix.row[columnNameIndex] = accountCode;
		}

		Integer refRecord = measurement.ref;
		int refColumnIndex = matrix.getColumnIndex("accountRef");
		if (refColumnIndex != -1) {
			matrix.row[refColumnIndex] = refRecord;
		}

		String alias = lookupType(measurement);
		int aliasColumnIndex = matrix.getColumnIndex("alias");
		if (aliasColumnIndex != -1) {
			matrix.row[aliasColumnIndex] = alias;
		}

		matrix.putEnum("type", measurement.type);

		BigDecimal lowAmount = measurement.lowAmount;
		String amount = DutchTextFormatter.formatAmount(lowAmount, false, true);
		int balanceLowAmountIndex = matrix.getColumnIndex("balanceLowAmount");
		if (balanceLowAmountIndex != -1) {
			matrix.row[balanceLowAmountIndex] = amount;
		}

		String amount2 = DutchTextFormatter.formatAmount(measurement.highAmount, false, true);
		int balanceHighAmountIndex = matrix.getColumnIndex("balanceHighAmount");
		if (balanceHighAmountIndex != -1) {
			matrix.row[balanceHighAmountIndex] = amount2;
		}

		String addressId = measurement.addressId;
		int measurementsAddressId = matrix.getColumnIndex("digitalAddressId");
		if (measurementsAddressId != -1) {
			matrix.row[measurementsAddressId] = addressId;
		}

		AddressType addressType = measurement.addressType;
		int addressTypeIndex = matrix.getColumnIndex("digitalAddressCategory");
		if (addressTypeIndex != -1) {
			matrix.row[addressTypeIndex] = addressType;
		}

		String addressValue = addressTextFor(measurement);
		int addressValueIndex = matrix.getColumnIndex("addressValue");
		if (addressValueIndex != -1) {
			matrix.row[addressValueIndex] = addressValue;
		}

		String transactionAccountNumber = DutchTextFormatter.formatAccountNumber(measurement.transactionNumber);
		int transactionNumberIndex = matrix.getColumnIndex("transactionAccountNumber");
		if (transactionNumberIndex != -1) {
			matrix.row[transactionNumberIndex] = transactionAccountNumber;
		}

		Boolean metadata = Boolean.FALSE;
		int metaDataIndex = matrix.getColumnIndex("metadata");
		if (metaDataIndex != -1) {
			matrix.row[metaDataIndex] = metadata;
		}

		matrix.addRow(matrix.row);
	}

	/**
	 * The capacity is the number of groups or 2, whichever is larger, plus 2; one group gives
	 * max(1,2)+2 = 4. Only LOWBALANCE and TRANSACTIONACCOUNT are emitted, in that order, so
	 * watches of any other type are grouped but never appear.
	 */
	public final Cursor getEventWatches() {
		final Map<AccountGroupType, Collection<MeasurementRecord2>> accounts = groupAccounts();

		final RowBuilder matrix = new RowBuilder(ProviderContract2.Measurements.uri, Math
				.max(accounts.keySet().size(), 2) + 2);
		addGroup(matrix, accounts, AccountGroupType.LOWBALANCE);
		addGroup(matrix, accounts, AccountGroupType.TRANSACTIONACCOUNT);
		return matrix;
	}

	/**
	 * Buckets watches by type in a HashMap, with each list keeping the table's iteration order.
	 */
	private Map<AccountGroupType, Collection<MeasurementRecord2>> groupAccounts() {
		final Map<AccountGroupType, Collection<MeasurementRecord2>> accounts = new HashMap<AccountGroupType, Collection<MeasurementRecord2>>();
		for (final MeasurementRecord2 account : accountTable.asCollection()) {
			final AccountGroupType type = account.type;
			if (!accounts.containsKey(type)) {
				accounts.put(type, new ArrayList<MeasurementRecord2>());
			}
			accounts.get(type).add(account);
		}
		return accounts;
	}

	/**
	 * Always writes a header row with retain true. A group that has watches is followed by its
	 * rows. A group with none gets a second header with retain false, so an empty
	 * TRANSACTIONACCOUNT group yields two header rows, true then false.
	 */
	private void addGroup(final RowBuilder matrix,
			final Map<AccountGroupType, Collection<MeasurementRecord2>> groups,
			final AccountGroupType group) {
		addGroupRow(matrix, group, true);
		if (groups.containsKey(group)) {
			for (final MeasurementRecord2 account : groups.get(group)) {
				addAccountRecord(matrix, account);
			}
			return;
		}
		addGroupRow(matrix, group, false);
	}

	/**
	 * Header rows get a 1-based position, the group type and metadata TRUE, plus the retain flag.
	 */
	private static void addGroupRow(final RowBuilder matrix,
			final AccountGroupType group, final boolean retain) {
		matrix.row = new Object[matrix.getColumnCount()];

		Integer position = matrix.getCount() + 1;
		int columnNameIndexPosition = matrix.getColumnIndex("");
		if (columnNameIndexPosition != -1) {
			matrix.row[columnNameIndexPosition] = position;
		}

		matrix.putEnum("type", group);

		Boolean containsContent = Boolean.TRUE;
		int metaDataIndex = matrix.getColumnIndex("metadata");
		if (metaDataIndex != -1) {
			matrix.row[metaDataIndex] = containsContent;
		}

		// The name of the column that receives the retain flag is built at runtime by decodeString
		// from these arguments and interned before the lookup.
		char[] key = {};
		char[] data = {};
		char mask = (char) (31833 - TextUtils.lastIndexOf("", '0', 0, 0));
		char[] state = {};
		int shift = View.MeasureSpec.getSize(0);
		Object[] decoded = new Object[1];
		decodeString(key, data, mask, state, shift, decoded);
		String nameLabel = ((String) decoded[0]).intern();

		Boolean retained = retain;
		int typeIndex = matrix.getColumnIndex(nameLabel);
		if (typeIndex != -1) {
			matrix.row[typeIndex] = retained;
		}

		matrix.addRow(matrix.row);
	}

	/**
	 * Any folder other than INBOX, null included, maps to the archive table.
	 */
	ObservableList<SyncRecord> tableFor(final FolderType folder) {
		if (FolderType.INBOX.equals(folder)) {
			return inboxTable;
		}
		return archiveTable;
	}

	public final Cursor getMessages(final FolderType folder) {
		// Copies the folder's table so the loop reads a fixed snapshot, and sizes the cursor to
		// match it.
		final ArrayList<SyncRecord> syncRecords = new ArrayList<SyncRecord>(tableFor(folder));
		final MessageMatrixCursor matrix = new MessageMatrixCursor(this, ProviderContract2.Folders.columns, syncRecords.size(), folder);

		for (SyncRecord syncRecord : syncRecords) {
			matrix.row = new Object[matrix.getColumnCount()];

			Integer position = matrix.getCount() + 1;
			int columnNameIndexPosition = matrix.getColumnIndex("");
			if (columnNameIndexPosition != -1) {
				matrix.row[columnNameIndexPosition] = position;
			}

			String title = syncRecord.title;
			int titleLabelIndex = matrix.getColumnIndex("title");
			if (titleLabelIndex != -1) {
				matrix.row[titleLabelIndex] = title;
			}

			String text = syncRecord.text;
			int labelEntry = matrix.getColumnIndex("text");
			if (labelEntry != -1) {
				matrix.row[labelEntry] = text;
			}

			MessageStatus status = syncRecord.status;
			// status is stored by ordinal and must not be null; reordering MessageStatus changes
			// the stored codes.
			Integer statusOrdinal = status.ordinal();
			int messageStatusIdx = matrix.getColumnIndex("statusCode");
			if (messageStatusIdx != -1) {
				matrix.row[messageStatusIdx] = statusOrdinal;
			}

			// categoryOf replaces a missing category with INFORMATION_BANK before its ordinal is
			// taken.
			ProductCategory category = categoryOf(syncRecord);
			Integer categoryOrdinal = category.ordinal();
			int inboxCategoryIdx = matrix.getColumnIndex("category");
			if (inboxCategoryIdx != -1) {
				matrix.row[inboxCategoryIdx] = categoryOrdinal;
			}

			Calendar creationDate = syncRecord.creationDate;
			Long realDate = null;
			if (creationDate != null) {
				realDate = creationDate.getTimeInMillis();
			}
			int columnNameIndexCreationDate = matrix.getColumnIndex("creationDate");
			if (columnNameIndexCreationDate != -1) {
				matrix.row[columnNameIndexCreationDate] = realDate;
			}

			String callToActionUrl = syncRecord.callToActionUrl;
			int callToActionUrlIndex = matrix.getColumnIndex("callToActionUrl");
			if (callToActionUrlIndex != -1) {
				matrix.row[callToActionUrlIndex] = callToActionUrl;
			}

			String captionButton = syncRecord.callToActionButtonText;
			int indexCallToAction = matrix.getColumnIndex("callToActionButtonText");
			if (indexCallToAction != -1) {
				matrix.row[indexCallToAction] = captionButton;
			}

			String uuid = syncRecord.uuid;
			int uuidIndex = matrix.getColumnIndex("uuid");
			if (uuidIndex != -1) {
				matrix.row[uuidIndex] = uuid;
			}

			matrix.addRow(matrix.row);
		}
		return matrix;
	}

	public final Cursor getCustomerData() {
		final RowBuilder matrix = new RowBuilder(ProviderContract2.Customers.uri, customerTable.size());
		for (PaymentRecord customer : customerTable) {
			matrix.row = new Object[matrix.getColumnCount()];

			// Every customer row gets 1 in this column rather than a running position.
			Integer one = 1;
			int positionIndex = matrix.getColumnIndex("");
			if (positionIndex != -1) {
				matrix.row[positionIndex] = one;
			}

			Integer customerId = customer.customerId;
			int customerColumnIndexCustomerId = matrix.getColumnIndex("customerId");
			if (customerColumnIndexCustomerId != -1) {
				matrix.row[customerColumnIndexCustomerId] = customerId;
			}

			Calendar dateOfBirth = customer.dateOfBirth;
			Long date = dateOfBirth != null ? Long.valueOf(dateOfBirth.getTimeInMillis()) : null;
			int indexBirthDay = matrix.getColumnIndex("dateOfBirth");
			if (indexBirthDay != -1) {
				matrix.row[indexBirthDay] = date;
			}

			String name = customer.name;
			int columnNameIndexName = matrix.getColumnIndex("name");
			if (columnNameIndexName != -1) {
				matrix.row[columnNameIndexName] = name;
			}

			String initials = customer.initials;
			int columnNameIndexInitials = matrix.getColumnIndex("initials");
			if (columnNameIndexInitials != -1) {
				matrix.row[columnNameIndexInitials] = initials;
			}

			String titles = customer.titles;
			int columnNameIndexTitles = matrix.getColumnIndex("titles");
			if (columnNameIndexTitles != -1) {
				matrix.row[columnNameIndexTitles] = titles;
			}

			String insertions = customer.insertions;
			int columnNameIndexInsertions = matrix.getColumnIndex("insertions");
			if (columnNameIndexInsertions != -1) {
				matrix.row[columnNameIndexInsertions] = insertions;
			}

			Gender gender1 = customer.gender;
			// gender is stored by ordinal and must be non-null.
			Integer gender = gender1.ordinal();
			int genderIndex = matrix.getColumnIndex("gender");
			if (genderIndex != -1) {
				matrix.row[genderIndex] = gender;
			}

			Integer contract = customer.contract;
			int contractIndex = matrix.getColumnIndex("contract");
			if (contractIndex != -1) {
				matrix.row[contractIndex] = contract;
			}

			matrix.addRow(matrix.row);
		}
		return matrix;
	}

	public final Cursor getDigitalAddresses(final boolean emailOnly) {
		// The cursor is sized to the filtered list, not to the whole table.
		final List<BannerRecord> addresses = filterAddresses(emailOnly);
		final RowBuilder matrix = new RowBuilder(ProviderContract2.Addresses.uri, addresses.size());
		for (BannerRecord address : addresses) {
			matrix.row = new Object[matrix.getColumnCount()];

			String id = address.id;
			int columnIdIndex = matrix.getColumnIndex("");
			if (columnIdIndex != -1) {
				matrix.row[columnIdIndex] = id;
			}

			Integer addressType = address.type.ordinal();
			int typeIndex = matrix.getColumnIndex("addressCategory");
			if (typeIndex != -1) {
				matrix.row[typeIndex] = addressType;
			}

			// Only PHONE values go through formatPhone; every other type is copied unchanged.
			String value = address.type
					.equals(AddressType.PHONE) ? DutchTextFormatter.formatPhone(address.value) : address.value;
			int columnValueIndex = matrix.getColumnIndex("addressValue");
			if (columnValueIndex != -1) {
				matrix.row[columnValueIndex] = value;
			}

			Boolean isDefault = address.defaultAddress;
			int isDefaultIndex = matrix.getColumnIndex("defaultAddress");
			if (isDefaultIndex != -1) {
				matrix.row[isDefaultIndex] = isDefault;
			}

			matrix.addRow(matrix.row);
		}
		return matrix;
	}

	/**
	 * With emailOnly, an address survives only if it is both the default and of type EMAIL; a
	 * non-default EMAIL address and a default PHONE address are both dropped. Otherwise a copy of
	 * the whole table is returned.
	 */
	private List<BannerRecord> filterAddresses(final boolean emailOnly) {
		final List<BannerRecord> addresses = new ArrayList<BannerRecord>(addressTable);
		if (emailOnly) {
			final List<BannerRecord> emailAddresses = new ArrayList<BannerRecord>();
			for (BannerRecord address : addresses) {
				if (!address.defaultAddress) {
					continue;
				}
				if (address.type == AddressType.EMAIL) {
					emailAddresses.add(address);
				}
			}
			return emailAddresses;
		}
		return addresses;
	}

	/**
	 * Scans the whole table without stopping, so if ids repeat the last match wins; returns null
	 * when none matches. Every stored id must be non-null.
	 */
	private BannerRecord findAddress(final String id) {
		final Iterator<BannerRecord> iterator = addressTable.iterator();
		BannerRecord address = null;
		while (iterator.hasNext()) {
			BannerRecord next = iterator.next();
			if (next.id.equals(id)) {
				address = next;
			}
		}
		return address;
	}

	/**
	 * Returns the fixed fallback text when no account has the watch's ref id. When the account
	 * exists, its name is returned as is, which may be null.
	 */
	private java.lang.String lookupType(final MeasurementRecord2 measurement) {
		String name = "Onbekend";
		final ItemRecord2 account = dataSource.findAccount(measurement.ref);
		if (account != null) {
			name = account.getName();
		}
		return name;
	}

	/**
	 * Whether to format as a phone number is decided by the watch's addressType, not by the type
	 * of the address record that was found. A missing address gives the fixed fallback text.
	 */
	private java.lang.String addressTextFor(final MeasurementRecord2 measurement) {
		final BannerRecord address = findAddress(measurement.addressId);
		final String value;
		if (address != null) {
			value = measurement.addressType.equals(AddressType.PHONE) ? DutchTextFormatter.formatPhone(address.value) : address.value;
		}
		else {
			value = "Geen gegevens ingevuld";
		}
		return value;
	}

	private static ProductCategory categoryOf(final SyncRecord syncRecord) {
		return syncRecord.category == null ? ProductCategory.INFORMATION_BANK : syncRecord.category;
	}

	public final void addAccounts(final Collection<MeasurementRecord2> accounts) {
		accountTable.addAll(accounts);
	}

	/**
	 * Setting dirty makes accountsNeedSync return true until the flag is cleared elsewhere.
	 */
	public final void markAccountsDirty() {
		accountTable.dirty = true;
	}

	public final void addSaved(final Collection<SavedAccountRecord> saved) {
		savedAccountTable.addAll(saved);
	}

	public final void markSavedDirty() {
		savedAccountTable.dirty = true;
	}

	public final void addAddresses(final Collection<BannerRecord> records) {
		addressTable.addAll(records);
	}

	public final void addCustomer(PaymentRecord customerRecord) {
		customerTable.add(customerRecord);
	}

	/**
	 * The empty flag is passed through unchanged to the table's two-argument addAll.
	 */
	public final void updateMessages(final FolderType folder, final Collection<SyncRecord> items, final boolean empty) {
		tableFor(folder).addAll(items, empty);
	}

	/**
	 * Reports a refresh as needed whenever the folder's table is not marked pending.
	 */
	public final boolean needsRefresh(final FolderType folder) {
		return !tableFor(folder).pending;
	}

	public final int folderSize(final FolderType folder) {
		return tableFor(folder).size();
	}

	public final void clearFolder(final FolderType folder) {
		tableFor(folder).clear();
	}

	/**
	 * True when the table has been marked dirty or has never been synced (syncedAt is null); the
	 * two methods below apply the same rule to their own tables.
	 */
	public final boolean accountsNeedSync() {
		return accountTable.dirty || accountTable.syncedAt == null;
	}

	public final boolean savedNeedSync() {
		return savedAccountTable.dirty || savedAccountTable.syncedAt == null;
	}

	public final boolean addressesNeedSync() {
		return addressTable.dirty || addressTable.syncedAt == null;
	}

	// Decodes an obfuscated string and stores it in result[0]
	private static void decodeString(char[] key, char[] data, char mask, char[] state, int shift,
			Object[] result) {
		String decoded;
		// CipherState.index and CipherState.current are static and shared, so the whole loop runs
		// under CipherState.lock to keep concurrent calls from interleaving. state and key are
		// cloned so the caller's arrays are not changed, and state[0] and key[2] are adjusted by
		// mask and shift before the loop starts.
		synchronized (CipherState.lock) {
			char[] stateCopy = state.clone();
			char[] keyCopy = key.clone();
			stateCopy[0] = (char) (mask ^ stateCopy[0]);
			keyCopy[2] += (char) shift;
			int length = data.length;
			char[] out = new char[length];
			CipherState.index = 0;
			// Each step derives the next state value from the state and key slots at positions
			// that rotate modulo 4, then XORs that value with the data char and the three static
			// fields. The output is therefore exactly as long as data.
			while (CipherState.index < length) {
				int nextIndex = (CipherState.index + 2) % 4;
				int targetIndex = (CipherState.index + 3) % 4;
				CipherState.current = (char) ((stateCopy[CipherState.index % 4]
						* 32718 + keyCopy[nextIndex]) % 65535);
				keyCopy[targetIndex] = (char) ((stateCopy[targetIndex] * 32718 + keyCopy[nextIndex]) / 65535);
				stateCopy[targetIndex] = CipherState.current;
				int position = CipherState.index;
				char encoded = data[CipherState.index];
				out[position] = (char) (int) (stateCopy[targetIndex] ^ encoded ^ cipherSeed ^ cipherSalt ^ cipherMask);
				CipherState.index++;
			}
			decoded = new String(out);
		}
		// The string is returned through the one-element result array.
		result[0] = decoded;
	}
}
