/*
 * Answers read queries for accounts, transactions, payments, products, finance categories,
 * countries, bank codes and forecasts. It maps each URI pattern to an integer code, then either
 * hands the request to a helper provider or builds a row cursor inline from that helper's cached
 * lists. initialize fills the shared static matcher once. onCreate builds the helpers, most of
 * them around one shared AccountCursor, and resets them through refresh. query, delete and update
 * each switch on the matched code. query registers the request URI on the cursor it returns, and
 * update calls notifyChange after a successful change so those cursors' observers hear of it.
 */
package app.model;

import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class DataProvider extends ContentProvider {

	/**
	 * Shared by every instance and null until initialize runs, so initialize must come before any
	 * match in query, delete or update.
	 */
	private static UriMatcher URI_MATCHER = null;
	private static String authority = null;

	/**
	 * The authority check makes every later call a no-op, so the patterns are registered only once
	 * per process. In each pattern "#" matches one segment of digits and "*" matches any one
	 * segment. The third argument is the code that match returns and that the switch statements
	 * below test.
	 */
	public static void initialize() {
		if (authority == null) {
			authority = "com.example.provider";
			URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

			final String account = "account";
			final String account_countertAccount = account + "/#/counterAccount";
			final String digitalAddressBook = "digitalAddress";
			final String message = "message/folder/#/list";
			final String category = "category";
			final String siteData = "";
			final String psd2Account = "psd2Account";
			final String eventWatch = "eventWatch";
			final String paymentRequest = "paymentRequest";
			final String safeToSpendSyncStatePath = "safetospend";

			// The local alias only shortens the addURI calls; it is the same matcher object.
			final UriMatcher u = URI_MATCHER;

			u.addURI(authority, account, 1);
			u.addURI(authority, account + "/#", 2);
			u.addURI(authority, account + "/#/details/calculated", 16);
			u.addURI(authority, account_countertAccount, 7);
			u.addURI(authority, account + "/counterAccount", 52);
			u.addURI(authority, psd2Account, 57);
			u.addURI(authority, psd2Account + "/*", 58);
			u.addURI(authority, psd2Account + "/*/transaction/list", 59);
			u.addURI(authority, siteData, 60);
			u.addURI(authority, account + "/#/safeToSpend", 64);

			u.addURI(authority, account + "/#/transaction/list", 3);
			// Code 6 also drives delete, where it removes the reserved transactions of the account
			// in the path.
			u.addURI(authority, "search/#", 6);
			u.addURI(authority, account + "/#/balance/list", 4);

			u.addURI(authority, "virtualCard", 56);

			u.addURI(authority, account + "/#/scheduledPayment", 11);
			// Segments 1, 3 and 5 hold the three numbers that query reads for code 8.
			u.addURI(authority, "account/#/sentPayment/#/sequenceNumber/#", 8);

			// The last segment uses "*", so the announcement id may be any text.
			u.addURI(authority, account + "/#/directDebitAnnouncement/*", 53);
			u.addURI(authority, "pendingPayment", 10);
			u.addURI(authority, "pendingPayment/#", 14);
			u.addURI(authority, "sentPayment/list", 12);
			u.addURI(authority, "idealPayment", 46);

			u.addURI(authority, paymentRequest, 61);
			u.addURI(authority, paymentRequest + "/*", 62);
			u.addURI(authority, paymentRequest + "/*/transaction/list", 63);
			u.addURI(authority, "product", 37);
			u.addURI(authority, "features", 38);
			u.addURI(authority, "product/#/features", 39);
			u.addURI(authority, "product/#/features/edit", 40);
			u.addURI(authority, "terms/#", 44);

			u.addURI(authority, "addressBookItem", 9);
			u.addURI(authority, account + "/#/addressBookItem", 45);

			u.addURI(authority, "customerData", 50);
			u.addURI(authority, eventWatch, 17);
			u.addURI(authority, eventWatch + "/*", 18);
			u.addURI(authority, digitalAddressBook, 19);
			u.addURI(authority, digitalAddressBook + "/default", 47);
			u.addURI(authority, message, 35);
			u.addURI(authority, category, 22);
			u.addURI(authority, category + "/#/subcategory", 23);
			u.addURI(authority, account + "/#/" + category, 24);
			u.addURI(authority, account + "/#/" + category + "/#/subcategory", 25);
			u.addURI(authority, account + "/#/" + category + "/#/historic", 26);
			u.addURI(authority, account + "/#/" + category + "/#/subcategory/#/historic", 28);
			u.addURI(authority, account + "/#/" + category + "/#/subcategory/#/transaction", 27);
			u.addURI(authority, account + "/#/" + category + "/search", 29);
			u.addURI(authority, "savingsGoal/#", 34);
			u.addURI(authority, "charity/#", 32);
			u.addURI(authority, "bankCode", 33);
			u.addURI(authority, "country/list", 41);
			u.addURI(authority, "country/list/*", 43);
			u.addURI(authority, "country/foreign", 51);
			// Among sibling segments the matcher takes the first registered pattern that fits, so
			// the literal "list" and "foreign" paths above keep codes 41 and 51 instead of falling
			// into this wildcard.
			u.addURI(authority, "country/*", 42);

			u.addURI(authority, safeToSpendSyncStatePath + "/accounts", 65);
			u.addURI(authority, safeToSpendSyncStatePath + "/transactionSequences/*", 66);
			u.addURI(authority, safeToSpendSyncStatePath + "/voorspellingen/#", 67);
			u.addURI(authority, safeToSpendSyncStatePath + "/transactievoorspellingen/#", 68);
		}
	}

	/**
	 * Returns null until initialize has run.
	 */
	public static String getAuthority() {
		return authority;
	}

	/**
	 * On API 24 and later the client is closed; older platforms only offer release.
	 */
	public static void release(final ContentProviderClient client) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			client.close();
		} else {
			client.release();
		}
	}

	/**
	 * Helpers created in onCreate; the ones given accountCursor share that single instance for
	 * account lookups.
	 */
	public AccountCursor accountCursor;
	public TransactionProvider transactionProvider;
	public PaymentCursorProvider paymentCursorProvider;
	public ResolverSource resolverSource;
	public ProductFeatureProvider productFeatureProvider;
	public FinanceProvider financeProvider;
	public BankingDataProvider bankingDataProvider;
	private BankRepository bankRepository;
	public CountryProvider countryProvider;

	@Override
	public boolean onCreate() {
		getContext();
		initialize();

		accountCursor = new AccountCursor(getContext());
		transactionProvider = new TransactionProvider(getContext(), accountCursor);
		paymentCursorProvider = new PaymentCursorProvider(getContext(), accountCursor);
		resolverSource = new ResolverSource(getContext(), accountCursor);
		productFeatureProvider = new ProductFeatureProvider(getContext());
		financeProvider = new FinanceProvider(getContext(), accountCursor);
		bankingDataProvider = new BankingDataProvider(getContext(), accountCursor);
		countryProvider = new CountryProvider();
		bankRepository = new BankRepository(getContext());

		// Starts every helper with no chat settings and no safe-to-spend sync, and empties the
		// country and provider lists.
		refresh(null, null);


		return true;
	}

	@Override
	public void shutdown() {
		// Puts the helpers back into the same state onCreate leaves them in.
		refresh(null, null);
	}

	/**
	 * Can be called again later with real settings. accountCursor is set up first, ahead of the
	 * helpers that hold a reference to it, and receives the safe-to-spend sync that no other
	 * helper gets.
	 */
	public final void refresh(final ChatSettings chatSettings, final SafeToSpendSync safeToSpendSync) {
		accountCursor.initialize(chatSettings);
		accountCursor.setSafeToSpend(safeToSpendSync);

		transactionProvider.initialize(chatSettings);
		paymentCursorProvider.initialize(chatSettings);
		resolverSource.initialize(chatSettings);
		productFeatureProvider.initialize(chatSettings);
		financeProvider.initialize(chatSettings);
		bankingDataProvider.initialize(chatSettings);
		// Start with empty country and provider lists
		countryProvider.countries = new ObservableList<>(Country.class);
		countryProvider.providers = new ObservableList<>(ProviderInfo.class);
	}

	/** Stores a value in the row being built, if the cursor has that column. */
	private static void putColumn(final RowBuilder cursor, final String column, final Object value) {
		// getColumnIndex gives -1 for a name outside the column set, so such values are dropped
		// without error. The caller must assign a fresh cursor.row before the first call for each
		// row.
		int columnIndex = cursor.getColumnIndex(column);
		if (columnIndex != -1) {
			cursor.row[columnIndex] = value;
		}
	}

	/**
	 * Leaves absent dates as null cells instead of failing.
	 */
	private static Long toMillis(final Calendar calendar) {
		return calendar != null ? Long.valueOf(calendar.getTimeInMillis()) : null;
	}

	/** Current time in Amsterdam, shifted by the stored clock offset. */
	private static Calendar currentTime() {
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
		calendar.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
		// Adds the millisecond offset from DateUtils, so an offset of 3600000 moves the result one
		// hour ahead. The 30-day windows in the scheduled-payment case use this shifted clock.
		calendar.setTimeInMillis(calendar.getTimeInMillis() + DateUtils.millisOffset);
		return calendar;
	}

	/**
	 * Returns null for an unmatched URI, because the default branch leaves resultCursor unset.
	 */
	@Override
	public Cursor query(final Uri uri, final String[] projections, final String selection,
						final String[] selectionArgs, final String sortOrder) {


		String projectionstring = Arrays.toString(projections);
		String selectionArgstring = Arrays.toString(selectionArgs);
		Cursor resultCursor = null;
		// match returns UriMatcher.NO_MATCH (-1) for any URI that fits no pattern.
		int uriType = URI_MATCHER.match(uri);
		// Indexes count from the first path segment; for "account/12/transaction/list",
		// segments.get(1) is "12". A "#" segment holding more digits than an int allows makes
		// Integer.valueOf throw NumberFormatException.
		List<String> segments = uri.getPathSegments();
		boolean showInvisible, showPortfolio, showAccountsBalanceSum, showMortgage, showInsurance, showNumberOfActivePaymentRequests, includeSafeToSpend, additionalFlag;
		int curId, mbcAccountId, categoryId, subcategoryId;
		String period, reeksId, id;
		switch (uriType) {
			case 1:
				// Boolean.parseBoolean gives false for a missing parameter and for any value other
				// than "true" in any letter case.
				showInvisible = Boolean.parseBoolean(uri.getQueryParameter("showInvisible"));
				showPortfolio = Boolean.parseBoolean(uri.getQueryParameter("showPortfolio"));
				showMortgage = Boolean.parseBoolean(uri.getQueryParameter("showMortgage"));
				showInsurance = Boolean.parseBoolean(uri.getQueryParameter("showInsurance"));
				showAccountsBalanceSum = Boolean.parseBoolean(uri.getQueryParameter("showAccountsBalanceSum"));
				additionalFlag = Boolean.parseBoolean(uri.getQueryParameter(""));
				showNumberOfActivePaymentRequests = Boolean.parseBoolean(uri.getQueryParameter("showNumberOfActivePaymentRequests"));
				includeSafeToSpend = Boolean.parseBoolean(uri.getQueryParameter("includeSafeToSpend"));
				resultCursor = accountCursor.getAccounts(selection, selectionArgs, showInvisible, showPortfolio, showAccountsBalanceSum, showMortgage, showInsurance, additionalFlag, showNumberOfActivePaymentRequests, includeSafeToSpend);
				break;
			case 2:
				// Uses the caller's selection and selectionArgs, with every flag false.
				resultCursor = accountCursor.getAccounts(selection, selectionArgs, false, false, false, false, false, false, false, false);
				break;
			case 44: {
				curId = Integer.valueOf(segments.get(1));
				ObservableListMap termsCache = productFeatureProvider.documentRefs;
				Integer termsKey = curId;
				ObservableList terms = null;
				// The map is read only when its declared key type accepts an Integer.
				if (termsKey != null && termsCache.keyType.isAssignableFrom(termsKey.getClass())) {
					terms = termsCache.get(termsKey);
				}
				RowBuilder termsCursor = new RowBuilder(ProviderContract2.Terms.COLUMNS, terms.size());
				for (DocumentRef document : (ObservableList<DocumentRef>) terms) {
					termsCursor.row = new Object[termsCursor.getColumnCount()];
					// The count is taken before addRow, so these rows are numbered from 0.
					putColumn(termsCursor, "", termsCursor.getCount());
					putColumn(termsCursor, "documentName", document.name);
					putColumn(termsCursor, "document", document.code);
					putColumn(termsCursor, "documentType", document.type);
					termsCursor.addRow(termsCursor.row);
				}
				resultCursor = termsCursor;
				break;
			}
			case 3:
				curId = Integer.valueOf(segments.get(1));
				boolean includeTransactionsInProgress = Boolean.parseBoolean(uri.getQueryParameter("includeTransactionsInProgress"));
				// Case 6 calls the same method with true as the second argument and never asks for
				// in-progress transactions.
				resultCursor = transactionProvider.getTransactions(curId, false, includeTransactionsInProgress);
				break;
			case 6:
				curId = Integer.valueOf(segments.get(1));
				resultCursor = transactionProvider.getTransactions(curId, true, false);
				break;
			case 7:
				curId = Integer.valueOf(segments.get(1));
				resultCursor = accountCursor.getCounterAccounts(curId);
				break;
			case 52:
				resultCursor = accountCursor.getAllCounterAccounts();
				break;
			case 4: {
				curId = Integer.valueOf(segments.get(1));
				ObservableListMap balanceCache = transactionProvider.balanceCache;
				Integer balanceKey = curId;
				ObservableList balanceList = balanceKey != null && balanceCache.keyType.isAssignableFrom(balanceKey.getClass())
						? balanceCache.get(balanceKey) : null;
				// Copies the cached list so that the loop runs over a snapshot. Rows are numbered
				// from 1 because one is added to the count.
				List balances = new ArrayList<>(balanceList);
				RowBuilder balanceCursor = new RowBuilder(ProviderContract2.Balances.COLUMNS, balances.size());
				for (Balance balance : (List<Balance>) balances) {
					balanceCursor.row = new Object[balanceCursor.getColumnCount()];
					putColumn(balanceCursor, "", balanceCursor.getCount() + 1);
					putColumn(balanceCursor, "amount", balance.amount);
					putColumn(balanceCursor, "bookDate", toMillis(balance.bookDate));
					balanceCursor.addRow(balanceCursor.row);
				}
				resultCursor = balanceCursor;
				break;
			}
			case 56: {
				List cardList = new ArrayList<>(resolverSource.virtualCards);
				RowBuilder cardCursor = new RowBuilder(ProviderContract2.VirtualCards.COLUMNS, cardList.size());
				int rowId = 1;
				for (VirtualCard card : (List<VirtualCard>) cardList) {
					// Each card is joined to its account through accountRef to fill the alias and
					// the formatted account number.
					ItemRecord2 account = resolverSource.accountCursor.findAccount(card.accountRef);
					cardCursor.row = new Object[cardCursor.getColumnCount()];
					putColumn(cardCursor, "", rowId);
					putColumn(cardCursor, "alias", account.getAlias());
					putColumn(cardCursor, "accountNumber", DutchTextFormatter.formatAccountNumber(account.getAccountNumber()));
					putColumn(cardCursor, "accountRef", card.accountRef);
					putColumn(cardCursor, "sequenceNumber", card.sequenceNumber);
					putColumn(cardCursor, "owner", card.owner);
					VirtualCardDetails details = card.details;
					// A card without details keeps null in these five columns, because each row
					// starts as a new empty array.
					if (details != null) {
						putColumn(cardCursor, "virtualCardId", details.virtualCardId);
						putColumn(cardCursor, "device", details.device);
						putColumn(cardCursor, "creationDate", toMillis(details.creationDate));
						putColumn(cardCursor, "validUntilDate", toMillis(details.validUntilDate));
						putColumn(cardCursor, "isTerminateAllowed", details.terminateAllowed);
					}
					cardCursor.addRow(cardCursor.row);
					rowId++;
				}
				resultCursor = cardCursor;
				break;
			}
			case 16:
				curId = Integer.valueOf(segments.get(1));
				resultCursor = accountCursor.getAccountDetails(curId);
				break;
			// Merges planned payments, sent payments and direct debit announcements for the
			// account, plus up to two header rows. The UNTIL header is built from yesterday's
			// date. It is added when the account has feature BETALEN_LENEN, when an upcoming
			// payment exists, or when all three cursors are empty. For example, an account without
			// that feature, with no announcements and two planned payments, none of which
			// hasPaymentRelativeTo reports against the 30-day limit, gets no UNTIL header.
			case 11: {
				curId = Integer.valueOf(segments.get(1));
				boolean isBetalenLenen = paymentCursorProvider.accountCursor.findAccount(curId).getFeature() == AccountFeature.BETALEN_LENEN;
				Cursor plannedCursor = paymentCursorProvider.getPlannedPayments(curId);
				Cursor sentCursor = paymentCursorProvider.getSentPayment(curId, null, null);
				Cursor announcementCursor = paymentCursorProvider.getDirectDebitAnnouncement(curId, null);
				// Any announcement at all counts as upcoming, so the date check below runs only
				// when there are none.
				boolean hasUpcomingPayments = announcementCursor.getCount() > 0;
				if (!hasUpcomingPayments) {
					Calendar upcoming = currentTime();
					// The limit is now plus 30 days, passed through DateUtils.truncateToDay. Only
					// planned and sent payments are checked, with true as the direction flag.
					upcoming.add(Calendar.DATE, 30);
					Calendar upcomingLimit = DateUtils.truncateToDay(upcoming);
					for (Cursor cursor : new Cursor[] {plannedCursor, sentCursor}) {
						if (PaymentCursorProvider.hasPaymentRelativeTo(cursor, upcomingLimit, true)) {
							hasUpcomingPayments = true;
							break;
						}
					}
				}
				boolean isEmpty = announcementCursor.getCount() + plannedCursor.getCount() + sentCursor.getCount() == 0;
				Cursor untilHeader;
				if (!isBetalenLenen && !hasUpcomingPayments && !isEmpty) {
					untilHeader = null;
				} else {
					Calendar yesterday = currentTime();
					yesterday.add(Calendar.DATE, -1);
					untilHeader = PaymentCursorProvider.createHeaderCursor(yesterday, hasUpcomingPayments, PaymentListAdapter.HeaderType.UNTIL);
				}
				// Built again because upcomingLimit exists only inside the branch above. This
				// check covers all three cursors and passes false.
				Calendar later = currentTime();
				later.add(Calendar.DATE, 30);
				Calendar laterLimit = DateUtils.truncateToDay(later);
				boolean hasLaterPayments = false;
				for (Cursor cursor : new Cursor[] {announcementCursor, plannedCursor, sentCursor}) {
					if (PaymentCursorProvider.hasPaymentRelativeTo(cursor, laterLimit, false)) {
						hasLaterPayments = true;
						break;
					}
				}
				Cursor afterHeader;
				if (hasLaterPayments) {
					// The AFTER header carries the same 30-day limit date.
					afterHeader = PaymentCursorProvider.createHeaderCursor(laterLimit, true, PaymentListAdapter.HeaderType.AFTER);
				} else {
					afterHeader = null;
				}
				List<Cursor> cursors = new ArrayList<>();
				cursors.add(plannedCursor);
				cursors.add(sentCursor);
				cursors.add(announcementCursor);
				if (untilHeader != null) {
					cursors.add(untilHeader);
				}
				if (afterHeader != null) {
					cursors.add(afterHeader);
				}
				Cursor[] cursorArray = cursors.toArray(new Cursor[cursors.size()]);
				// MergedPaymentCursor receives every cursor, headers included, together with the
				// column name scheduledPaymentDate and separate references to the three source
				// cursors.
				resultCursor = new MergedPaymentCursor(paymentCursorProvider, cursorArray, "scheduledPaymentDate", plannedCursor, sentCursor, announcementCursor);
				break;
			}
			case 8:
				mbcAccountId = Integer.valueOf(segments.get(1));
				// Segment 3 is passed as the sequence number and segment 5 as the transaction id,
				// both as text.
				String pendingPaymentSequenceNumber = segments.get(3);
				String pendingPaymentTransactionId = segments.get(5);
				resultCursor = paymentCursorProvider.getSentPayment(mbcAccountId, pendingPaymentSequenceNumber, pendingPaymentTransactionId);
				break;
			case 12:
				resultCursor = paymentCursorProvider.getSentPayments();
				break;
			case 46:
				resultCursor = paymentCursorProvider.getIdealPayments();
				break;
			case 53:
				curId = Integer.valueOf(segments.get(1));
				String directDebitAnnouncementId = segments.get(3);
				resultCursor = paymentCursorProvider.getDirectDebitAnnouncement(curId, directDebitAnnouncementId);
				break;
			case 10:
				resultCursor = paymentCursorProvider.getPendingPayments(selection);
				break;
			case 61:
				// A null id asks for all payment requests, while code 62 passes the id from the
				// path.
				resultCursor = paymentCursorProvider.getPaymentRequests(null);
				break;
			case 62:
				id = segments.get(1);
				resultCursor = paymentCursorProvider.getPaymentRequests(id);
				break;
			case 63: {
				id = segments.get(1);
				ObservableListMap requestCache = transactionProvider.paymentRequestTransactionCache;
				ObservableList requestList = id != null && requestCache.keyType.isAssignableFrom(id.getClass())
						? requestCache.get(id) : null;
				List requestTransactions = new ArrayList<>(requestList);
				// The inner-class cursor is bound to transactionProvider and holds the request id.
				// It is assigned to resultCursor before its rows are filled, which works because
				// the object is the same.
				TransactionProvider.PaymentRequestTransactionCursor requestCursor = transactionProvider.new PaymentRequestTransactionCursor(
						ProviderContract2.PaymentRequestTransactions.COLUMNS, requestTransactions.size(), id);
				resultCursor = requestCursor;
				for (PaymentRequestTransaction transaction : (List<PaymentRequestTransaction>) requestTransactions) {
					requestCursor.row = new Object[requestCursor.getColumnCount()];
					putColumn(requestCursor, "", requestCursor.getCount() + 1);
					putColumn(requestCursor, "amountFormatted", DutchTextFormatter.formatAmount(transaction.amount, true, true));
					// RoundingMode.DOWN cuts toward zero, so 12.349 becomes 12.34 and -1.999
					// becomes -1.99.
					putColumn(requestCursor, "amount", transaction.amount.setScale(2, RoundingMode.DOWN));
					putColumn(requestCursor, "creditAccountNumber", DutchTextFormatter.formatAccountNumber(transaction.creditAccountNumber));
					putColumn(requestCursor, "creditorName", DutchTextFormatter.formatText(transaction.creditor));
					requestCursor.addRow(requestCursor.row);
				}
				break;
			}
			case 37:
				resultCursor = productFeatureProvider.getProducts();
				break;
			case 39:
				curId = Integer.valueOf(segments.get(1));
				// The plain features path passes false and the "edit" path below passes true.
				resultCursor = productFeatureProvider.getFeatures(curId, false);
				break;
			case 40:
				curId = Integer.valueOf(segments.get(1));
				resultCursor = productFeatureProvider.getFeatures(curId, true);
				break;
			case 60: {
				// The initial capacity of 1 only sizes the cursor at first; it grows for each
				// added provider row.
				RowBuilder providerCursor = new RowBuilder(ProviderContract2.Providers.COLUMNS, 1);
				resultCursor = providerCursor;
				for (ProviderInfo provider : new ArrayList<>(countryProvider.providers)) {
					// Null entries in the provider list produce no row.
					if (provider != null) {
						providerCursor.row = new Object[providerCursor.getColumnCount()];
						putColumn(providerCursor, "", providerCursor.getCount() + 1);
						putColumn(providerCursor, "name", provider.name);
						putColumn(providerCursor, "", DutchTextFormatter.formatText(provider.info));
						putColumn(providerCursor, "authorizeUrl", provider.authorizeUrl);
						putColumn(providerCursor, "providerKey", provider.providerKey);
						providerCursor.addRow(providerCursor.row);
					}
				}
				break;
			}
			case 9:
				resultCursor = bankingDataProvider.getAddressBookItems(sortOrder, selection, selectionArgs);
				break;

			case 45:
				curId = Integer.valueOf(segments.get(1));
				resultCursor = bankingDataProvider.getAccountAddressBookItems(curId, sortOrder, selection, selectionArgs);
				break;

			case 50:
				resultCursor = bankingDataProvider.getCustomerData();
				break;
			case 19:
				resultCursor = bankingDataProvider.getDigitalAddresses(false);
				break;
			case 47:
				resultCursor = bankingDataProvider.getDigitalAddresses(true);
				break;
			case 35:
				// Segment 2 is taken as an ordinal of FolderType. A number of values().length or
				// more throws ArrayIndexOutOfBoundsException.
				int folderId = Integer.valueOf(segments.get(2));
				FolderType folderType = FolderType.values()[folderId];
				resultCursor = bankingDataProvider.getMessages(folderType);
				break;
			case 17:
				resultCursor = bankingDataProvider.getEventWatches();
				break;
			case 18:
				reeksId = uri.getLastPathSegment();
				resultCursor = bankingDataProvider.getEventWatch(reeksId);
				break;
			case 22:
				resultCursor = financeProvider.getCategories();
				break;
			case 23:
				curId = Integer.valueOf(segments.get(1));
				resultCursor = financeProvider.getSubcategories(curId);
				break;
			case 24:
				curId = Integer.valueOf(segments.get(1));
				// A missing period counts as "0", and "?period=3" gives 3. A non-numeric value
				// makes parseInt throw NumberFormatException, and the same applies in the cases
				// below.
				String in = uri.getQueryParameter("period");
				period = in != null ? in : "0";
				int result = Integer.parseInt(period);
				resultCursor = financeProvider.getCategoryTotals(curId, result);
				break;
			case 25:
				curId = Integer.valueOf(segments.get(1));
				// Segment 3 holds the category number and, in the deeper paths, segment 5 holds
				// the subcategory number.
				categoryId = Integer.valueOf(segments.get(3));
				String in2 = uri.getQueryParameter("period");
				period = in2 != null ? in2 : "0";
				int result2 = Integer.parseInt(period);
				resultCursor = financeProvider.getSubcategoryTotals(curId, categoryId, result2);
				break;
			case 26:
				curId = Integer.valueOf(segments.get(1));
				categoryId = Integer.valueOf(segments.get(3));
				resultCursor = financeProvider.getCategoryHistory(curId, categoryId);
				break;
			case 28:
				curId = Integer.valueOf(segments.get(1));
				categoryId = Integer.valueOf(segments.get(3));
				subcategoryId = Integer.valueOf(segments.get(5));
				resultCursor = financeProvider.getSubcategoryHistory(curId, categoryId, subcategoryId);
				break;
			case 27:
				curId = Integer.valueOf(segments.get(1));
				categoryId = Integer.valueOf(segments.get(3));
				subcategoryId = Integer.valueOf(segments.get(5));
				String in3 = uri.getQueryParameter("period");
				period = in3 != null ? in3 : "0";
				int result3 = Integer.parseInt(period);
				resultCursor = financeProvider.getSubcategoryTransactions(curId, categoryId, subcategoryId, result3);
				break;
			case 29:
				curId = Integer.valueOf(segments.get(1));
				// Only selectionArgs are passed; the selection string is not used here.
				resultCursor = financeProvider.searchCategories(curId, selectionArgs);
				break;
			case 34:
				id = segments.get(1);
				curId = Integer.valueOf(id);
				resultCursor = financeProvider.getSavingsGoal(curId);
				break;
			case 58:
				id = segments.get(1);
				resultCursor = accountCursor.getPsd2Accounts(id);
				break;
			case 57:
				resultCursor = accountCursor.getPsd2Accounts(null);
				break;
			case 59:
				id = segments.get(1);
				resultCursor = transactionProvider.getPsd2Transactions(id);
				break;
			case 32: {
				// An unknown id yields an empty cursor rather than null, and that cursor is still
				// registered for change notifications.
				id = uri.getLastPathSegment();
				RowBuilder charityCursor = new RowBuilder(ProviderContract2.Charities.COLUMNS, 1);
				resultCursor = charityCursor;
				BankRepository.BankAccount charity = bankRepository.bankAccounts.get(id);
				if (charity != null) {
					charityCursor.row = new Object[charityCursor.getColumnCount()];
					putColumn(charityCursor, "", 0);
					putColumn(charityCursor, "charityName", charity.alias);
					putColumn(charityCursor, "charityBBAN", charity.bban);
					putColumn(charityCursor, "charityIBAN", charity.iban);
					charityCursor.addRow(charityCursor.row);
				}
				break;
			}
			case 33: {
				// The bank list is loaded on first use and the same list is reused by every later
				// query.
				if (bankRepository.bankCache == null) {
					bankRepository.bankCache = bankRepository.getBankList();
				}
				RowBuilder bankCodeCursor = new RowBuilder(ProviderContract2.BankCodes.COLUMNS, bankRepository.bankCache.size());
				resultCursor = bankCodeCursor;
				int rowId = 1;
				for (Pair pair : bankRepository.bankCache) {
					String bankCode = (String) pair.first;
					// A single selection argument filters on the bank code prefix
					if (selectionArgs != null && selectionArgs.length == 1 ? bankCode.startsWith(selectionArgs[0]) : true) {
						bankCodeCursor.row = new Object[bankCodeCursor.getColumnCount()];
						putColumn(bankCodeCursor, "", rowId);
						putColumn(bankCodeCursor, "BankCode", pair.first);
						putColumn(bankCodeCursor, "BankName", pair.second);
						bankCodeCursor.addRow(bankCodeCursor.row);
						rowId++;
					}
				}
				break;
			}
			case 41:
				resultCursor = countryProvider.getCountries(null);
				break;
			case 42: {
				id = segments.get(1);
				MatrixCursor countryCursor = new MatrixCursor(ProviderContract2.Countries.COLUMNS, 1);
				List<Object> rowValues = new ArrayList<>(countryCursor.getColumnNames().length);
				if (!TextUtils.isEmpty(id)) {
					// Look the country up by ISO2 or ISO3 code
					Country country = null;
					// Any id that is neither 2 nor 3 characters long, or that matches no country,
					// leaves the cursor empty.
					if (id.length() == 2) {
						for (Country candidate : countryProvider.countries) {
							if (id.equals(candidate.iso2)) {
								country = candidate;
								break;
							}
						}
					} else if (id.length() == 3) {
						for (Country candidate : countryProvider.countries) {
							if (id.equals(countryProvider.getIso3(candidate))) {
								country = candidate;
								break;
							}
						}
					}
					if (country != null) {
						// The one row is built by countryProvider.toRow with number 1 and kind
						// HEADING.
						countryCursor.addRow(countryProvider.toRow(country, 1, UriFactory.Countries.Kind.HEADING));
						rowValues.clear();
					}
				}
				resultCursor = countryCursor;
				break;
			}
			case 51: {
				RowBuilder foreignCursor = new RowBuilder(ProviderContract2.Countries.COLUMNS, countryProvider.countries.size());
				resultCursor = foreignCursor;
				List<Country> countryList = new ArrayList<>(countryProvider.countries);
				// Leading row with only the row id set
				foreignCursor.row = new Object[foreignCursor.getColumnCount()];
				putColumn(foreignCursor, "", 0);
				foreignCursor.addRow(foreignCursor.row);
				int rowId = 1;
				for (Country country : countryList) {
					if (!"".equals(country.iso2)) {
						boolean include = true;
						// Exclusion applies only when selection is exactly "countryName". Each
						// selection argument names a country to leave out, and it is compared with
						// the capitalized name exactly as written to the countryName column.
						if ("countryName".equals(selection) && selectionArgs != null) {
							for (String excludedName : selectionArgs) {
								if (excludedName.equals(DutchTextFormatter.capitalizeWords(country.name, new char[]{}))) {
									include = false;
									break;
								}
							}
						}
						if (include) {
							foreignCursor.row = new Object[foreignCursor.getColumnCount()];
							putColumn(foreignCursor, "", rowId);
							putColumn(foreignCursor, "countryISO2", country.iso2);
							putColumn(foreignCursor, "countryISO3", countryProvider.getIso3(country));
							putColumn(foreignCursor, "countryName", DutchTextFormatter.capitalizeWords(country.name, new char[]{}));
							putColumn(foreignCursor, "category", UriFactory.Countries.Kind.OTHER);
							// OPTIONAL gives showTincode true and tincodeMandatory false, while
							// COMPULSORY sets both to true.
							putColumn(foreignCursor, "showTincode", country.tinRequirement == TinRequirement.COMPULSORY || country.tinRequirement == TinRequirement.OPTIONAL);
							putColumn(foreignCursor, "tincodeMandatory", country.tinRequirement == TinRequirement.COMPULSORY);
							foreignCursor.addRow(foreignCursor.row);
							// Country rows are numbered from 1, after the leading row written with
							// 0.
							rowId++;
						}
					}
				}
				break;
			}
			case 43:
				id = segments.get(2);
				resultCursor = countryProvider.getCountries(id);
				break;
			case 65:
				resultCursor = accountCursor.getSafeToSpendAccounts();
				break;
			case 66:
				// Segment 2 is the text after "transactionSequences".
				id = segments.get(2);
				resultCursor = accountCursor.getTransactionSequences(id);
				break;
			case 67: {
				// The forecast map is keyed by String, so the segment is looked up as text, and
				// the row value comes from forecast.id.
				String reeksID = String.valueOf(segments.get(2));
				ObservableListMap forecastCache = transactionProvider.forecastCache;
				ObservableList forecastList = reeksID != null && forecastCache.keyType.isAssignableFrom(reeksID.getClass())
						? forecastCache.get(reeksID) : null;
				List forecasts = new ArrayList<>(forecastList);
				RowBuilder forecastCursor = new RowBuilder(ProviderContract2.Forecasts.COLUMNS, forecasts.size());
				for (Forecast forecast : (List<Forecast>) forecasts) {
					forecastCursor.row = new Object[forecastCursor.getColumnCount()];
					putColumn(forecastCursor, "", forecast.id);
					putColumn(forecastCursor, "myTijdstipStartOpGe", toMillis(forecast.startTime));
					putColumn(forecastCursor, "myTijdstipEindigtOpLe", toMillis(forecast.endTime));
					forecastCursor.addRow(forecastCursor.row);
				}
				resultCursor = forecastCursor;
				break;
			}
			case 68: {
				id = String.valueOf(segments.get(2));
				ObservableListMap transactionForecastCache = transactionProvider.transactionForecastCache;
				ObservableList sequenceForecasts;
				if (id != null && transactionForecastCache.keyType.isAssignableFrom(id.getClass())) {
					sequenceForecasts = transactionForecastCache.get(id);
				} else {
					sequenceForecasts = null;
				}
				SequenceForecast sequenceForecast;
				// Only the first entry of the list is used; any further entries produce no rows.
				if (sequenceForecasts != null && sequenceForecasts.iterator().hasNext()) {
					sequenceForecast = (SequenceForecast) sequenceForecasts.iterator().next();
				} else {
					sequenceForecast = null;
				}
				// The cursor is built even when no sequence forecast was found, so the result is
				// then an empty cursor, not null.
				TransactionProvider.TransactionForecastCursor forecastCursor = transactionProvider.new TransactionForecastCursor(
						ProviderContract2.TransactionForecasts.COLUMNS, sequenceForecast);
				if (sequenceForecast != null && sequenceForecast.transactionForecasts != null) {
					for (TransactionForecast forecast : sequenceForecast.transactionForecasts) {
						forecastCursor.row = new Object[forecastCursor.getColumnCount()];
						putColumn(forecastCursor, "_id", forecast.id);
						putColumn(forecastCursor, "COLUMN_REEKS_ID", forecast.sequence.id);
						putColumn(forecastCursor, "uitgeslotenOp", toMillis(forecast.sequence.excludedOn));
						putColumn(forecastCursor, "tegenpartijIban", forecast.sequence.counterpartyIban);
						putColumn(forecastCursor, "tegenpartijNaam", forecast.sequence.counterpartyName);
						putColumn(forecastCursor, "bedrag", forecast.sequence.amount.value);
						// The two type columns are written through the cursor's own put method
						// instead of putColumn.
						forecastCursor.put("type", forecast.sequence.type);
						putColumn(forecastCursor, "valuta", forecast.sequence.amount.currency);
						putColumn(forecastCursor, "myVoorspeldBedrag", forecast.forecastAmount.value);
						putColumn(forecastCursor, "myVoorspeldValuta", forecast.forecastAmount.currency);
						putColumn(forecastCursor, "myUitgeslotenOp", toMillis(forecast.excludedOn));
						putColumn(forecastCursor, "myTegenpartijIban", forecast.counterpartyIban);
						putColumn(forecastCursor, "myTegenpartijNaam", forecast.counterpartyName);
						putColumn(forecastCursor, "myVoorspeldeDatum", toMillis(forecast.forecastDate));
						forecastCursor.put("myVoorspeldtype", forecast.forecastType);
						forecastCursor.addRow(forecastCursor.row);
					}
				}
				resultCursor = forecastCursor;
				break;
			}
			default:
				break;
		}
		if (resultCursor != null) {
			// Lets observers of this URI hear later notifyChange calls, such as those made by
			// update.
			resultCursor.setNotificationUri(getContext().getContentResolver(), uri);
		}

		return resultCursor;
	}

	@Override
	public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
		String selectionArgstring = Arrays.toString(selectionArgs);
		List<String> segments = uri.getPathSegments();
		int returnValue = 0;
		switch (URI_MATCHER.match(uri)) {
			case 14:
				String pendingPaymentId = segments.get(1);
				for (PendingPayment pendingPayment : paymentCursorProvider.parcelableRecords.asCollection()) {
					// Only the first pending payment with this id is removed, and the loop stops
					// right after the removal.
					if (pendingPayment.id.equals(pendingPaymentId)) {
						paymentCursorProvider.parcelableRecords.remove(pendingPayment);
						returnValue = 1;
						break;
					}
				}
				break;
			case 12:
				// The count is read before clear, so the caller learns how many sent payments were
				// dropped.
				returnValue = paymentCursorProvider.dataRecords.size();
				paymentCursorProvider.dataRecords.clear();
				break;
			case 18:
				String reeksId = uri.getLastPathSegment();
				returnValue = bankingDataProvider.deleteEventWatch(reeksId);
				break;
			case 6: {
				int accountId = Integer.valueOf(segments.get(1));
				ObservableListMap transactionCache = transactionProvider.reservedTransactions;
				Integer accountKey = accountId;
				ObservableList transactions = accountKey != null && transactionCache.keyType.isAssignableFrom(accountKey.getClass())
						? transactionCache.get(accountKey) : null;
				// Counts the account's reserved transactions, then removes the whole entry for
				// that account from the underlying map.
				returnValue = new ArrayList<>(transactions).size();
				transactionProvider.reservedTransactions.describe();
				transactionProvider.reservedTransactions.map.remove(accountKey);
				break;
			}
			default:
				break;
		}
		return returnValue;
	}

	@Override
	public String getType(final Uri uri) {
		// Gives no MIME type for any URI.
		return null;
	}

	@Override
	public Uri insert(final Uri uri, final ContentValues values) {
		// Stores nothing and returns null for every URI.
		return null;
	}

	/**
	 * Only the single-account and savings-goal URIs change anything; any other URI returns 0.
	 */
	@Override
	public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
		int rowsUpdated = 0;
		Uri insertUri = null;
		switch (URI_MATCHER.match(uri)) {
			case 2:
				// The last path segment is the number matched by "#" in "account/#".
				int sequenceId = Integer.parseInt(uri.getLastPathSegment());
				rowsUpdated = accountCursor.update(sequenceId, values);
				if (rowsUpdated > 0) {
					// On success the account list URI is notified, not the single-account URI that
					// was updated.
					insertUri = ProviderContract2.Accounts.getUri();
				}
				break;
			case 34:
				// Only the values are passed; the number in the path is not read here.
				rowsUpdated = financeProvider.updateSavingsGoal(values);
				if (rowsUpdated > 0) {
					insertUri = uri;
				}
				break;
		}
		if (insertUri != null) {
			// A null observer means every registered observer is notified, including cursors that
			// query registered on this URI.
			getContext().getContentResolver().notifyChange(insertUri, null);
		}
		return rowsUpdated;
	}
}
