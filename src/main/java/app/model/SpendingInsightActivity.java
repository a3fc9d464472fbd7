/*
 * Hosts the spending-insight screen, which shows a month pager or transaction list, a category
 * breakdown and a periodic graph, in either a single-pane or a three-pane layout.
 * isContentRightVisible picks the layout by whether the middle container exists, and almost every
 * handler branches on it. Callbacks from the child fragments update the shared selection state
 * (accountRef, delta, categoryId, subcategoryId, animated) and then rebuild panes through
 * ScreenTransaction objects. The set*Fragment helpers only queue a replace, so each caller commits
 * the transaction itself. Two local broadcast receivers call back into the activity through the
 * static accessors near the top, and both drive refresh and reloadFragments.
 */
package app.model;

import java.math.BigDecimal;
import java.util.Calendar;

import app.model.Comparable;
import nl.snsbank.snsbankieren.R;

public class SpendingInsightActivity extends BaseActivity implements SpendingCategoryFragment.Callbacks, SuccessFragment.Callback,
		InsightPagerFragment.InsightPagerListener, TransactionListFragment3.TransactionListListener, PeriodicGraphFragment.RangeCallback, TransactionDialogFragment.Callback, ChooseSubcategoryFragment.Callback, CategorizeTransactionsFragment.Callback,
		ActivityCallbacks.Callback, SplitViewActivity {
	/**
	 * Together with decodeFromBytes, picks which input array decodeString reads; the bytes flag is
	 * tested first, so this flag matters only when decodeFromBytes is false.
	 */
	private static boolean decodeFromChars = true;
	// Counters that drive the opaque branch predicates throughout this class.
	private static int flowCounter = 1;
	/**
	 * Every write to flowState or flowCounter takes the result modulo 128, so both always stay in
	 * 0..127 and are shared by every instance and thread.
	 */
	private static int flowState;
	/**
	 * Lookup table that decodeString indexes with each adjusted input element; it is read under
	 * StringDecodeState.lock.
	 */
	private static char[] decodeTable = {};
	/**
	 * When true, decodeString reads its byte[] argument and ignores the char and int arrays.
	 */
	private static boolean decodeFromBytes = true;
	/**
	 * Subtracted from every table entry that decodeString reads.
	 */
	private static int decodeShift = 61;
	/**
	 * The left, middle and right animators are created together the first time a subcategory is
	 * picked in three-pane mode, and resetAnimations reverses all three.
	 */
	private android.animation.ObjectAnimator leftAnimator;
	private android.animation.ObjectAnimator rightAnimator;
	/**
	 * Registered in onResume and unregistered in onPause, so it only receives broadcasts while the
	 * activity is in the foreground.
	 */
	private android.content.BroadcastReceiver resumeReceiver;
	/**
	 * Account key taken from the launching intent; it is not saved in onSaveInstanceState and is
	 * read from the intent again on every create.
	 */
	private int accountRef;
	private android.animation.ObjectAnimator middleAnimator;
	private java.lang.String expandedFormat;
	private android.widget.FrameLayout middleLayout;
	private android.widget.FrameLayout leftLayout;
	/**
	 * Selected category; 0 makes the screen show a transaction list in place of a category
	 * breakdown, and onCreate uses -1 when the extra is absent.
	 */
	private int categoryId;
	private java.lang.String categoryName;
	private android.content.BroadcastReceiver createReceiver;
	private java.lang.String primaryBackground;
	private android.widget.FrameLayout rightLayout;
	/**
	 * True while the three panes are slid over to reveal the right pane. onBackPressed,
	 * onPageSelected and reloadFragments branch on it.
	 */
	private boolean animated;
	/**
	 * Selected subcategory; 0 means none. onBackPressed uses it to decide between sliding back,
	 * rebuilding the panes and finishing.
	 */
	private int subcategoryId;
	/**
	 * The uri, format and background fields hold the values from onShowTransactionPosition so the
	 * later dialog steps, onCategoryPicked and the two-argument onCategorySelected, can pass them
	 * on.
	 */
	private android.net.Uri tabContainer;
	/**
	 * Display width in pixels, set in initViews; each pane is half of it and the slide animation
	 * moves by half of it.
	 */
	private float screenWidth;
	/**
	 * Month offset relative to the pager's last page: onPageSelected stores month - 12 and
	 * onBackPressed returns delta + 12.
	 */
	private int delta = 0;
	/**
	 * Written only by SplitReceiver through setSplitVisible and read back through isAnimated,
	 * which gates whether the third broadcast action triggers a refresh.
	 */
	private boolean splitVisible = false;
	/**
	 * Set from onSaveStarted; when false, the first SplitReceiver action also refreshes the
	 * screen.
	 */
	private boolean contentHeightFlag = true;

	/**
	 * Static accessor used by SplitReceiver. Despite its name, it returns the splitVisible flag,
	 * not the animated field.
	 */
	static boolean isAnimated(SpendingInsightActivity controller) {
		int flow = flowCounter + 75;
		flowState = flow % 128;
		boolean visible;
		if ((flow % 2 != 0 ? 66 : 21) != 66) {
			visible = controller.splitVisible;
		} else {
			visible = controller.splitVisible;
			try {
				int length = ((java.lang.Object[]) null).length;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		}
		try {
			int flow2 = flowState + 77;
			flowCounter = flow2 % 128;
			int parity = flow2 % 2;
			return visible;
		} catch (java.lang.Exception e) {
			throw e;
		}
	}

	/**
	 * Static entry point for both receivers; it rebuilds the panes through reloadFragments.
	 */
	static void refresh(SpendingInsightActivity controller) {
		int flow = flowState + 93;
		flowCounter = flow % 128;
		int branch = flow % 2 == 0 ? 0 : 1;
		controller.reloadFragments();
		if (branch == 0) {
			try {
				((SpendingInsightActivity) null).superHashCode();
			} catch (java.lang.Throwable e) {
				throw e;
			}
		}
		int flow2 = flowState + 59;
		flowCounter = flow2 % 128;
		int parity = flow2 % 2;
	}

	/**
	 * Static accessor that SplitReceiver uses to read contentHeightFlag from outside the instance.
	 */
	static boolean isContentHeightFlag(SpendingInsightActivity controller) {
		int flow = flowCounter + 77;
		flowState = flow % 128;
		int parity = flow % 2;
		boolean flag = controller.contentHeightFlag;
		int flow2 = flowState + 69;
		flowCounter = flow2 % 128;
		if ((flow2 % 2 == 0 ? 1 : 0) != 0) {
			try {
				int length = ((java.lang.Object[]) null).length;
				return flag;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		}
		return flag;
	}

	/**
	 * Stores the flag on the given activity and returns the same value it was passed.
	 */
	static boolean setSplitVisible(SpendingInsightActivity controller, boolean visible) {
		int flow = flowState + 37;
		flowCounter = flow % 128;
		if ((flow % 2 == 0 ? 27 : 90) != 90) {
			controller.splitVisible = visible;
			try {
				int length = ((java.lang.Object[]) null).length;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		} else {
			controller.splitVisible = visible;
		}
		int flow2 = flowCounter + 95;
		flowState = flow2 % 128;
		int parity = flow2 % 2;
		return visible;
	}

	/**
	 * Restores selection state and builds the layout that matches the device. The bundle restores
	 * only delta and categoryId, so accountRef and the title always come from the intent. Only the
	 * single-pane path registers createReceiver, which is why onDestroy checks it for null.
	 */
	@Override
	public void onCreate(android.os.Bundle bundle) {
		super.onCreate(bundle);
		// Intent defaults are 0 for the month offset and the account and -1 for the category. In
		// the fragment code, -1 is treated like any non-zero category.
		delta = getIntent().getIntExtra("EXTRA_DELTA", 0);
		categoryId = getIntent().getIntExtra("EXTRA_CATEGORY_ID", -1);
		accountRef = getIntent().getIntExtra("EXTRA_ACCOUNT_REF", 0);
		subcategoryId = 0;
		animated = false;
		// A saved instance state takes precedence over the intent, so the values written in
		// onSaveInstanceState survive recreation.
		if ((bundle != null ? 76 : 19) != 19) {
			delta = bundle.getInt("EXTRA_DELTA");
			categoryId = bundle.getInt("EXTRA_CATEGORY_ID");
		}
		// The name is stored as well as shown, so that onBackPressed can put the title back after
		// leaving a subcategory.
		setToolbarTitle(categoryName = getIntent().getStringExtra("EXTRA_CATEGORY_NAME"));
		// Three-pane layout: the fragments and pane widths are set up at once.
		if (isContentRightVisible()) {
			int flow = flowCounter + 29;
			flowState = flow % 128;
			if ((flow % 2 != 0 ? 4 : 70) != 4) {
				initViews();
				return;
			}
			initViews();
			try {
				((SpendingInsightActivity) null).superHashCode();
				return;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		} else {
			// Single-pane: the graph and list are placed without animation on first show.
			setupFragments(false);
			// LogoReceiver calls refresh, so any broadcast with the decoded action makes the
			// single-pane screen redraw its graph.
			createReceiver = new LogoReceiver();
			android.content.IntentFilter filter = new android.content.IntentFilter();
			int offset = getApplicationInfo().targetSdkVersion + 94;
			byte[] encoded = {};
			java.lang.Object[] result = new java.lang.Object[1];
			// The action name is produced at runtime by decodeString; its offset depends on the
			// app's target SDK version.
			decodeString(offset, (char[]) null, encoded, (int[]) null, result);
			java.lang.String action = ((java.lang.String) result[0]).intern();
			filter.addAction(action);
			// Registered with the app-local broadcaster, so only broadcasts sent through
			// LocalBroadcasts reach it.
			LocalBroadcasts.getInstance(this).registerReceiver(createReceiver, filter);
			int flow = flowState + 91;
			flowCounter = flow % 128;
			if (flow % 2 == 0) {
				try {
					((SpendingInsightActivity) null).superHashCode();
					return;
				} catch (java.lang.Throwable e) {
					throw e;
				}
			}
		}
	}

	/**
	 * Builds the three-pane layout in one transaction. The graph and the pager always go in; the
	 * middle category breakdown is added only for a non-zero category. Afterwards each of the
	 * three pane widths is set to half the screen.
	 */
	private void initViews() {
		int flow = flowCounter + 37;
		flowState = flow % 128;
		int parity = flow % 2;
		// One transaction is shared by all three pane replacements, so they appear together on
		// commit.
		ScreenTransaction transaction = new ScreenTransaction(setChecked());
		setGraphFragment(PeriodicGraphFragment.newCategoryInstance(accountRef, categoryId, delta), transaction);
		setLeftFragment(InsightPagerFragment.newInstance(accountRef, delta), transaction);
		int category = categoryId;
		// With category 0 the middle pane is left empty here; onPageSelected later fills it with a
		// SuccessFragment.
		if ((category != 0 ? 0 : 1) != 1) {
			setMiddleFragment(SpendingCategoryFragment.newInstance(accountRef, delta, category), transaction);
			int flow2 = flowCounter + 11;
			flowState = flow2 % 128;
			int parity2 = flow2 % 2;
		}
		transaction.commit();
		// Example: on a 1080-pixel-wide screen each pane becomes 540 wide, so two panes fill the
		// screen and the right pane starts off-screen until onSubcategorySelected slides it in.
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		leftLayout = (android.widget.FrameLayout) findViewById(nl.snsbank.snsbankieren.R.id.content_left);
		middleLayout = (android.widget.FrameLayout) findViewById(nl.snsbank.snsbankieren.R.id.activity_insight_content_middle);
		rightLayout = (android.widget.FrameLayout) findViewById(nl.snsbank.snsbankieren.R.id.activity_insight_content_right);
		android.widget.LinearLayout.LayoutParams leftParams = (android.widget.LinearLayout.LayoutParams) leftLayout.getLayoutParams();
		leftParams.width = (int) (screenWidth / 2.0F);
		leftLayout.setLayoutParams(leftParams);
		android.widget.LinearLayout.LayoutParams middleParams = (android.widget.LinearLayout.LayoutParams) middleLayout.getLayoutParams();
		middleParams.width = (int) (screenWidth / 2.0F);
		middleLayout.setLayoutParams(middleParams);
		android.widget.LinearLayout.LayoutParams rightParams = (android.widget.LinearLayout.LayoutParams) rightLayout.getLayoutParams();
		rightParams.width = (int) (screenWidth / 2.0F);
		rightLayout.setLayoutParams(rightParams);
	}

	/**
	 * Builds the single-pane screen from two transactions on the same fragment manager: the graph
	 * is committed first, then the left list. With animate set, the graph fades and the list
	 * slides in from the left; neither transaction is added to the back stack.
	 */
	private void setupFragments(boolean animate) {
		int flow = flowCounter + 119;
		flowState = flow % 128;
		ScreenTransaction leftTransaction;
		ScreenTransaction graphTransaction;
		// The labeled block is left early when no animation is wanted, which skips the fade
		// settings.
		animations: {
			if (flow % 2 != 0) {
				androidx.fragment.app.FragmentManager manager = setChecked();
				leftTransaction = new ScreenTransaction(manager);
				graphTransaction = new ScreenTransaction(manager);
				int animateFlag;
				try {
					((SpendingInsightActivity) null).superHashCode();
					animateFlag = animate ? 1 : 0;
				} catch (java.lang.Throwable e) {
					throw e;
				}
				if (animateFlag == 0) {
					break animations;
				}
			} else {
				androidx.fragment.app.FragmentManager manager = setChecked();
				leftTransaction = new ScreenTransaction(manager);
				graphTransaction = new ScreenTransaction(manager);
				if ((animate ? 50 : 70) != 50) {
					break animations;
				}
			}
			int flow2 = flowCounter + 21;
			flowState = flow2 % 128;
			int parity2 = flow2 % 2;
			// Only enter and exit fade; zero pop animations mean nothing special plays when this
			// state is popped.
			graphTransaction.enterAnim = R.anim.fade_in;
			graphTransaction.exitAnim = R.anim.fade_out;
			graphTransaction.popEnterAnim = 0;
			graphTransaction.popExitAnim = 0;
		}
		setGraphFragment(PeriodicGraphFragment.newCategoryInstance(accountRef, categoryId, delta), graphTransaction);
		graphTransaction.commit();
		int category = categoryId;
		// Category 0 shows the transaction list for the whole month; any other category shows its
		// subcategory breakdown.
		BaseListFragment fragment = category == 0 ? SuccessFragment.newInstance(accountRef, delta, category, 0) : SpendingCategoryFragment.newInstance(accountRef, delta, category);
		if ((animate ? 69 : 95) != 95) {
			int flow3 = flowState + 49;
			flowCounter = flow3 % 128;
			int parity3 = flow3 % 2;
			// The slide-in-left and slide-out-right pair makes the rebuilt list appear to come
			// back from the left, as when going back.
			leftTransaction.enterAnim = R.anim.slide_in_left;
			leftTransaction.exitAnim = R.anim.slide_out_right;
			leftTransaction.popEnterAnim = 0;
			leftTransaction.popExitAnim = 0;
			int flow4 = flowCounter + 53;
			flowState = flow4 % 128;
			int parity4 = flow4 % 2;
		}
		setLeftFragment(fragment, leftTransaction);
		leftTransaction.commit();
		int flow5 = flowState + 67;
		flowCounter = flow5 % 128;
		int parity5 = flow5 % 2;
	}

	/**
	 * Registers SplitReceiver for four action names. Each name is produced by decodeString from an
	 * offset derived from runtime values, and onPause unregisters the same receiver.
	 */
	@Override
	public void onResume() {
		super.onResume();
		int offset = getPackageName().length() + 104;
		byte[] encoded = {};
		int odd = 1;
		java.lang.Object[] result = new java.lang.Object[1];
		decodeString(offset, (char[]) null, encoded, (int[]) null, result);
		java.lang.String firstAction = ((java.lang.String) result[0]).intern();
		// The filter starts with the first action; the next three are added to it one at a time.
		android.content.IntentFilter filter = new android.content.IntentFilter(firstAction);
		int offset2 = getPackageName().codePointAt(7) + 30;
		byte[] encoded2 = {};
		java.lang.Object[] result2 = new java.lang.Object[1];
		decodeString(offset2, (char[]) null, encoded2, (int[]) null, result2);
		java.lang.String secondAction = ((java.lang.String) result2[0]).intern();
		filter.addAction(secondAction);
		int offset3 = 127 - (android.view.ViewConfiguration.getEdgeSlop() >> 16);
		byte[] encoded3 = {};
		java.lang.Object[] result3 = new java.lang.Object[1];
		decodeString(offset3, (char[]) null, encoded3, (int[]) null, result3);
		java.lang.String thirdAction = ((java.lang.String) result3[0]).intern();
		filter.addAction(thirdAction);
		int offset4 = 127 - (android.view.ViewConfiguration.getDoubleTapTimeout() >> 16);
		byte[] encoded4 = {};
		java.lang.Object[] result4 = new java.lang.Object[1];
		decodeString(offset4, (char[]) null, encoded4, (int[]) null, result4);
		java.lang.String fourthAction = ((java.lang.String) result4[0]).intern();
		filter.addAction(fourthAction);
		// A new receiver is created on every resume, so resumeReceiver always refers to the one
		// that onPause must unregister.
		resumeReceiver = new SplitReceiver(this);
		LocalBroadcasts.getInstance(this).registerReceiver(resumeReceiver, filter);
		int flow = flowState + 7;
		flowCounter = flow % 128;
		if ((flow % 2 == 0 ? 0 : odd) != 0) {
			return;
		}
		try {
			int length = ((java.lang.Object[]) null).length;
			return;
		} catch (java.lang.Throwable e) {
			throw e;
		}
	}

	/**
	 * Plays the back-slide transition and unregisters createReceiver only if onCreate registered
	 * it, which happens only in single-pane mode. super.onDestroy is called on every path.
	 */
	@Override
	public void onDestroy() {
		int flow = flowState + 81;
		flowCounter = flow % 128;
		if (flow % 2 == 0) {
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			android.content.BroadcastReceiver receiver = createReceiver;

			try {
				int zero = 36 / 0;
			} catch (java.lang.Throwable e) {
				throw e;
			}

			if (receiver == null) {
				super.onDestroy();
				return;
			}
		} else {
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			// In three-pane mode createReceiver stays null, so the unregister step is skipped.
			if ((createReceiver != null ? 30 : 13) != 30) {
				super.onDestroy();
				return;
			}
		}

		LocalBroadcasts.getInstance(this).unregisterReceiver(createReceiver);
		int flow2 = flowState + 45;
		flowCounter = flow2 % 128;
		int parity = flow2 % 2;
		super.onDestroy();
	}

	/**
	 * Unregisters the receiver added in onResume and dismisses any open SpendingsNavigator dialog
	 * before pausing, so neither outlives the foreground state.
	 */
	@Override
	public void onPause() {
		try {
			int flow = flowCounter + 81;
			flowState = flow % 128;
			int parity = flow % 2;
		} catch (java.lang.Exception e) {
			throw e;
		}

		LocalBroadcasts.getInstance(this).unregisterReceiver(resumeReceiver);
		// The tag matches the one used when onStateChanged shows the dialog and the one
		// findSpendingsDialog looks up.
		dismissDialog("DialogFragmentTag");
		super.onPause();
		int flow2 = flowCounter + 81;
		flowState = flow2 % 128;
		int parity2 = flow2 % 2;
	}

	/**
	 * Handles the reply from the TransactionListActivity that onStateChanged starts with request
	 * code 0. On RESULT_OK in single-pane mode, it scrolls the visible SuccessFragment to the last
	 * transaction the user saw.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// Other request codes are ignored entirely.
		if (requestCode == 0) {
			int flow = flowCounter + 45;
			flowState = flow % 128;
			int parity = flow % 2;
			int one = 1;
			if ((parity != 0 ? 1 : 0) != 1) {
				if (resultCode != RESULT_OK) {
					return;
				}
			} else {
				try {
					((SpendingInsightActivity) null).superHashCode();
				} catch (java.lang.Throwable e) {
					throw e;
				}

				if (resultCode != RESULT_OK) {
					return;
				}
			}

			// In three-pane mode no list activity was started, so the extra is ignored there.
			if (data.hasExtra("LAST_SEEN_TRANSACTION_REQUEST_EXTRA") && !isContentRightVisible()) {
				int lastSeen;
				try {
					int flow2 = flowCounter + 75;
					flowState = flow2 % 128;
					int parity2 = flow2 % 2;
					lastSeen = data.getIntExtra("LAST_SEEN_TRANSACTION_REQUEST_EXTRA", 0);
				} catch (java.lang.Exception e) {
					throw e;
				}

				boolean moreAvailable;
				FooterCursorListFragment list;
				int missing;
				try {
					// If the extra is missing, it is assumed that more transactions are available.
					moreAvailable = data.getBooleanExtra("MORE_TRANSACTIONS_AVAILABLE_REQUEST_EXTRA", true);
					// May be null when no pane holds a SuccessFragment; the scroll is then
					// skipped.
					list = findSuccessFragment();
					missing = list != null ? 0 : one;
				} catch (java.lang.Exception e) {
					throw e;
				}

				if (missing == 0) {
					// The final false is passed as the refresh argument that onTransactionSelected
					// otherwise forwards.
					list.scrollToItem(lastSeen, moreAvailable, false);
					int flow3 = flowCounter + 93;
					flowState = flow3 % 128;
					int parity3 = flow3 % 2;
				}
			}
		}
	}

	/**
	 * Saves only delta and categoryId, the two values onCreate reads back from the bundle.
	 * Subcategory and animation state are not kept across recreation.
	 */
	@Override
	public void onSaveInstanceState(android.os.Bundle outState) {
		int flow = flowState + 113;
		flowCounter = flow % 128;
		if ((flow % 2 == 0 ? 35 : 39) != 39) {
			outState.putInt("EXTRA_DELTA", delta);
			outState.putInt("EXTRA_CATEGORY_ID", categoryId);
			super.onSaveInstanceState(outState);

			try {
				((SpendingInsightActivity) null).superHashCode();
			} catch (java.lang.Throwable e) {
				throw e;
			}
		} else {
			try {
				outState.putInt("EXTRA_DELTA", delta);
				outState.putInt("EXTRA_CATEGORY_ID", categoryId);
				super.onSaveInstanceState(outState);
			} catch (java.lang.Exception e) {
				throw e;
			}
		}

		int flow2 = flowCounter + 107;
		flowState = flow2 % 128;
		if ((flow2 % 2 != 0 ? 1 : 0) != 0) {
			try {
				int length = ((java.lang.Object[]) null).length;
				return;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Three cases. If the panes are slid over with a subcategory open, it slides back and restores
	 * the category title and graph. If no subcategory is open, it finishes with a result.
	 * Otherwise it clears the subcategory and either rebuilds the single-pane view or pops the
	 * three-pane back stack.
	 */
	@Override
	public void onBackPressed() {
		// Both conditions must hold: animated alone with subcategory 0 falls through to the finish
		// branch.
		if ((animated ? 98 : 21) != 21 && (subcategoryId != 0 ? 32 : 92) == 32) {
			int flow = flowState + 47;
			flowCounter = flow % 128;
			int parity = flow % 2;
			resetAnimations();
			setToolbarTitle(categoryName);
			updatePeriodicGraph(false);
		} else if ((subcategoryId != 0 ? 0 : 1) != 0) {
			android.content.Intent intent = new android.content.Intent();
			// Converts the offset back to a pager month, the inverse of onPageSelected. Example:
			// delta -3 returns month 9, and delta 0 returns 12.
			intent.putExtra("EXTRA_LAST_MONTH_REQUEST", delta + 12);
			setResult(RESULT_OK, intent);
			finish();
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		} else {
			// Cleared before rebuilding, so a second back press reaches the finish branch.
			subcategoryId = 0;
			// Single-pane has no back-stack entry for the subcategory list here, so the category
			// view is rebuilt with the slide animation.
			if (!isContentRightVisible()) {
				int flow = flowCounter + 17;
				flowState = flow % 128;
				int parity = flow % 2;
				setupFragments(true);
			} else {
				// Three-pane reverts the last back-stack entry, such as the graph entry that
				// commitFragment added.
				setChecked().popBackStack();
			}
		}
	}

	/**
	 * Reacts only to a change of category, so a repeated tap does nothing. State is updated in
	 * both layouts, but panes are rebuilt only in three-pane mode. There the middle pane gets a
	 * transaction list for category 0 or a breakdown otherwise, and the graph is redrawn with a
	 * fade.
	 */
	@Override
	public final void onCategorySelected(int account, int newDelta, int newCategoryId, java.lang.String newCategoryName) {
		if ((newCategoryId != categoryId ? 66 : 72) == 66) {
			delta = newDelta;
			categoryId = newCategoryId;
			categoryName = newCategoryName;
			// In single-pane mode, only the fields change here; the caller's screen is left as it
			// is.
			if ((isContentRightVisible() ? 0 : 1) == 0) {
				setToolbarTitle(newCategoryName);
				// Category 0: the middle pane becomes the transaction list, with pop animations so
				// that going back slides it out to the right.
				if ((newCategoryId == 0 ? 27 : 7) != 7) {
					int flow = flowState + 113;
					flowCounter = flow % 128;
					int parity = flow % 2;
					ScreenTransaction transaction = new ScreenTransaction(setChecked());
					BaseListFragment fragment = SuccessFragment.newInstance(account, newDelta, newCategoryId, 0);
					transaction.enterAnim = R.anim.slide_in_right;
					transaction.exitAnim = R.anim.slide_out_left;
					transaction.popEnterAnim = R.anim.slide_in_left;
					transaction.popExitAnim = R.anim.slide_out_right;
					setMiddleFragment(fragment, transaction);
					transaction.commit();
					updatePeriodicGraph(true);
					return;
				} else {
					// A non-zero category gets a breakdown with no pop animations.
					ScreenTransaction transaction = new ScreenTransaction(setChecked());
					SpendingCategoryFragment fragment = SpendingCategoryFragment.newInstance(account, newDelta, newCategoryId);
					transaction.enterAnim = R.anim.slide_in_right;
					transaction.exitAnim = R.anim.slide_out_left;
					transaction.popEnterAnim = 0;
					transaction.popExitAnim = 0;
					setMiddleFragment(fragment, transaction);
					transaction.commit();
					updatePeriodicGraph(true);
				}
			}
		}

		int flow = flowCounter + 81;
		flowState = flow % 128;
		if (flow % 2 != 0) {
			try {
				int zero = 94 / 0;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Replaces the graph with a category-level graph for the current account, category and month,
	 * and puts it on the back stack through commitFragment.
	 */
	private void updatePeriodicGraph(boolean animate) {
		int flow = flowCounter + 81;
		flowState = flow % 128;
		if ((flow % 2 != 0 ? 20 : 93) != 20) {
			try {
				commitFragment(PeriodicGraphFragment.newCategoryInstance(accountRef, categoryId, delta), animate);
			} catch (java.lang.Exception e) {
				throw e;
			}
		} else {
			commitFragment(PeriodicGraphFragment.newCategoryInstance(accountRef, categoryId, delta), animate);

			try {
				((SpendingInsightActivity) null).superHashCode();
			} catch (java.lang.Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Replaces the graph with a subcategory-level graph, using a fade, once the right pane shows a
	 * subcategory.
	 */
	private void showTabs() {
		int flow = flowCounter + 65;
		flowState = flow % 128;
		int parity = flow % 2;
		commitFragment(PeriodicGraphFragment.newSubcategoryInstance(accountRef, categoryId, subcategoryId, delta), true);

		try {
			int flow2 = flowState + 75;
			flowCounter = flow2 % 128;
			int parity2 = flow2 % 2;
		} catch (java.lang.Exception e) {
			throw e;
		}
	}

	/**
	 * Replaces the graph pane in its own transaction and always adds it to the back stack, so each
	 * graph change can be popped with back. With animate set, it fades in and out.
	 */
	private void commitFragment(PeriodicGraphFragment fragment, boolean animate) {
		int flow = flowState + 43;
		flowCounter = flow % 128;
		int parity = flow % 2;
		ScreenTransaction transaction = new ScreenTransaction(setChecked());
		if (animate) {
			int flow2 = flowCounter + 29;
			flowState = flow2 % 128;
			if ((flow2 % 2 != 0 ? 89 : 49) != 89) {
				transaction.enterAnim = R.anim.fade_in;
				transaction.exitAnim = R.anim.fade_out;
				transaction.popEnterAnim = 0;
				transaction.popExitAnim = 0;
			} else {
				transaction.enterAnim = R.anim.fade_in;
				transaction.exitAnim = R.anim.fade_out;
				transaction.popEnterAnim = 1;
				transaction.popExitAnim = 1;
			}
		}

		// The replace is queued before the back-stack check, but nothing is committed if the
		// exception is thrown.
		setGraphFragment(fragment, transaction);
		// Adding to the back stack is refused when the transaction disallows it; the
		// IllegalStateException aborts before commit.
		if ((transaction.allowAddToBackStack ? 79 : 94) != 79) {
			throw new java.lang.IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
		}
		// A null name gives an unnamed back-stack entry that popBackStack removes in order.
		transaction.addToBackStack = true;
		transaction.backStackName = null;
		int flow3 = flowState + 21;
		flowCounter = flow3 % 128;
		if (flow3 % 2 == 0) {
			transaction.commit();

			try {
				int length = ((java.lang.Object[]) null).length;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		} else {
			transaction.commit();
		}
	}

	/**
	 * Opens a subcategory's transactions, but only when the id differs from the current one. In
	 * three-pane mode the list goes into the right pane, the panes slide over the first time, and
	 * the graph switches to subcategory tabs. In single-pane mode the list and a matching graph
	 * replace the left and graph panes in one back-stack entry.
	 */
	@Override
	public final void onSubcategorySelected(int account, int newDelta, int newCategoryId, int newSubcategoryId, java.lang.String title) {
		if ((newSubcategoryId != subcategoryId ? 46 : 72) == 46) {
			int flow = flowCounter + 93;
			flowState = flow % 128;
			int parity = flow % 2;
			delta = newDelta;
			categoryId = newCategoryId;
			subcategoryId = newSubcategoryId;
			// The list fragment is built once and placed either in the right pane or the left
			// pane, depending on the layout.
			BaseListFragment fragment = SuccessFragment.newInstance(account, newDelta, newCategoryId, newSubcategoryId);
			ScreenTransaction transaction = new ScreenTransaction(setChecked());
			if (isContentRightVisible()) {
				int flow2 = flowState + 13;
				flowCounter = flow2 % 128;
				int parity2 = flow2 % 2;
				setToolbarTitle(title);
				((SpendingCategoryFragment) findMiddleFragment()).listView.setChoiceMode(1);
				transaction.enterAnim = R.anim.slide_in_right;
				transaction.exitAnim = R.anim.slide_out_left;
				transaction.popEnterAnim = 0;
				transaction.popExitAnim = 0;
				// The right pane is queued before the animation starts, but it only appears when
				// the transaction commits below.
				setRightFragment(fragment, transaction);
				// The slide runs only once; later subcategory picks just replace the right pane in
				// place.
				if (!animated) {
					// Targets are -screenWidth/2, 0 and screenWidth/2 for the left, middle and
					// right panes. Example: with width 1080 they are -540, 0 and 540, played
					// together over 600 ms.
					leftAnimator = android.animation.ObjectAnimator.ofFloat(leftLayout, "", new float[]{-(screenWidth / 2.0F)});
					middleAnimator = android.animation.ObjectAnimator.ofFloat(middleLayout, "", new float[]{0.0F});
					rightAnimator = android.animation.ObjectAnimator.ofFloat(rightLayout, "", new float[]{screenWidth / 2.0F});
					android.animation.AnimatorSet set = new android.animation.AnimatorSet();
					set.playTogether(new android.animation.Animator[]{leftAnimator, middleAnimator, rightAnimator});
					set.setDuration(600L);
					set.start();
					// Marks the slid state that onBackPressed and resetAnimations later undo.
					animated = true;
					int flow3 = flowCounter + 55;
					flowState = flow3 % 128;
					int parity3 = flow3 % 2;
				}

				transaction.commit();
				showTabs();
				return;
			} else {
				// The current graph's two offsets are carried into the new graph so it opens at
				// the same position.
				PeriodicGraphFragment graph = (PeriodicGraphFragment) findGraphFragment();
				int horizontalOffset = graph.positionOffset();
				int verticalOffset = graph.baseOffset();
				transaction.enterAnim = R.anim.slide_in_right;
				transaction.exitAnim = R.anim.slide_out_left;
				transaction.popEnterAnim = R.anim.slide_in_left;
				transaction.popExitAnim = R.anim.slide_out_right;
				setLeftFragment(fragment, transaction);
				// List and graph share one transaction, so a single back press restores both.
				setGraphFragment(PeriodicGraphFragment.newInstance(account, newCategoryId, newSubcategoryId, newDelta, horizontalOffset, verticalOffset), transaction);
				if ((transaction.allowAddToBackStack ? 43 : 27) == 27) {
					throw new java.lang.IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
				}

				transaction.addToBackStack = true;
				transaction.backStackName = null;
				transaction.commit();
				int flow4 = flowState + 91;
				flowCounter = flow4 % 128;
				int parity4 = flow4 % 2;
			}
		}

		int flow5 = flowState + 17;
		flowCounter = flow5 % 128;
		int parity5 = flow5 % 2;
	}

	/**
	 * Receives a pager month and converts it to delta; example month 11 gives delta -1. Only
	 * three-pane mode reacts. When not slid, the middle pane is rebuilt for the new month. When
	 * slid, the right-pane list gets new arguments, and for category 0 the slid flag is cleared.
	 */
	@Override
	public final void onPageSelected(int month) {
		if (isContentRightVisible()) {
			delta = month - 12;
			((PeriodicGraphFragment) findGraphFragment()).selectPosition(month);
			if ((animated ? 1 : 0) != 1) {
				ScreenTransaction transaction = new ScreenTransaction(setChecked());
				int category = categoryId;
				if ((category == 0 ? 1 : 0) != 1) {
					// A non-zero category gets a breakdown for the new month, and category 0 gets
					// the month's transaction list.
					setMiddleFragment(SpendingCategoryFragment.newInstance(accountRef, delta, category), transaction);
				} else {
					setMiddleFragment(SuccessFragment.newInstance(accountRef, delta, category, 0), transaction);
				}

				try {
					transaction.commit();
				} catch (java.lang.Exception e) {
					throw e;
				}
			} else {
				// While slid, the existing list fragment is reused with new arguments instead of
				// being replaced.
				SuccessFragment success = findSuccessFragment();
				if (success != null) {
					success.setArguments(accountRef, categoryId, subcategoryId, delta);
				}

				if ((categoryId == 0 ? 55 : 69) != 69) {
					int flow = flowCounter + 15;
					flowState = flow % 128;
					int parity = flow % 2;
					// Clearing the flag without reversing the animators only changes what
					// onBackPressed and later page changes do.
					animated = false;
					return;
				}
			}
		}

		int flow2 = flowCounter + 53;
		flowState = flow2 % 128;
		int parity2 = flow2 % 2;
	}

	/**
	 * Opens a transaction's detail. In three-pane mode it shows the SpendingsNavigator dialog
	 * under the shared tag. In single-pane mode it starts TransactionListActivity with request
	 * code 0, whose result onActivityResult handles.
	 */
	@Override
	public final void onStateChanged(int transactionNumber, boolean moreAvailable, int account, int category, int subcategory, int spendingsDelta) {
		int flow = flowState + 89;
		flowCounter = flow % 128;
		if ((flow % 2 == 0 ? 0 : 1) != 0) {
			// Both parity paths make the same two-pane decision.
			if ((isContentRightVisible() ? 51 : 15) == 51) {
				SpendingsNavigator.newInstance(transactionNumber, moreAvailable, account, category, subcategory, spendingsDelta).show(setChecked(), "DialogFragmentTag");
				return;
			}
		} else {
			boolean twoPane = isContentRightVisible();

			try {
				((SpendingInsightActivity) null).superHashCode();
			} catch (java.lang.Throwable e) {
				throw e;
			}

			if (twoPane) {
				SpendingsNavigator.newInstance(transactionNumber, moreAvailable, account, category, subcategory, spendingsDelta).show(setChecked(), "DialogFragmentTag");
				return;
			}
		}

		// The extras carry the category, subcategory, month offset, account, transaction number
		// and more-available flag that the list activity needs.
		android.content.Intent intent = new android.content.Intent(this, TransactionListActivity.class);
		intent.putExtra("EXTRA_SPENDINGS_CATEGORY", category);
		intent.putExtra("EXTRA_SPENDINGS_SUBCATEGORY", subcategory);
		intent.putExtra("EXTRA_SPENDINGS_DELTA", spendingsDelta);
		intent.putExtra("account_ref", account);
		intent.putExtra("transaction_number", transactionNumber);
		intent.putExtra("EXTRA_HAS_MORE_AVILABLE", moreAvailable);
		startActivityForResult(intent, 0);
		int flow2 = flowState + 111;
		flowCounter = flow2 % 128;
		if (flow2 % 2 == 0) {
			try {
				int zero = 46 / 0;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Scrolls the visible transaction list to the given item, only in three-pane mode; single-pane
	 * gets this through onActivityResult.
	 */
	@Override
	public final void onTransactionSelected(int lastSeen, boolean moreAvailable, boolean refresh) {
		int flow = flowCounter + 119;
		flowState = flow % 128;
		if ((flow % 2 != 0 ? 23 : 66) != 23) {
			if (!isContentRightVisible()) {
				return;
			}
		} else {
			boolean twoPane = isContentRightVisible();

			try {
				((SpendingInsightActivity) null).superHashCode();
			} catch (java.lang.Throwable e) {
				throw e;
			}

			if (!twoPane) {
				return;
			}
		}

		// The first SuccessFragment found, checking left, then middle, then right; nothing happens
		// if none is found.
		FooterCursorListFragment list = findSuccessFragment();
		if ((list != null ? 2 : 54) != 54) {
			int flow2 = flowCounter + 19;
			flowState = flow2 % 128;
			if ((flow2 % 2 != 0 ? 1 : 0) != 0) {
				list.scrollToItem(lastSeen, moreAvailable, refresh);

				try {
					int length = ((java.lang.Object[]) null).length;
				} catch (java.lang.Throwable e) {
					throw e;
				}
			} else {
				list.scrollToItem(lastSeen, moreAvailable, refresh);
			}
		}
	}

	/**
	 * Stores the uri, format and background for the later categorising steps of the dialog, then
	 * tells the dialog to show its category choices for the uri.
	 */
	@Override
	public final void onShowTransactionPosition(android.net.Uri uri, java.lang.String format, java.lang.String background) {
		int flow = flowCounter + 3;
		flowState = flow % 128;
		int parity = flow % 2;
		int zero = 0;
		if ((parity != 0 ? 0 : 1) != 0) {
			expandedFormat = format;
			primaryBackground = background;
			tabContainer = uri;
			// Relies on the dialog being present; findSpendingsDialog returns whatever fragment
			// holds the shared tag.
			findSpendingsDialog().showCategories(uri);
		} else {
			expandedFormat = format;
			primaryBackground = background;
			tabContainer = uri;
			findSpendingsDialog().showCategories(uri);

			try {
				((SpendingInsightActivity) null).superHashCode();
			} catch (java.lang.Throwable e) {
				throw e;
			}
		}

		int flow2 = flowCounter + 91;
		flowState = flow2 % 128;
		if ((flow2 % 2 != 0 ? 1 : zero) != 0) {
			try {
				int length = ((java.lang.Object[]) null).length;
				return;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Moves the dialog to subcategory choice, passing the uri stored by onShowTransactionPosition.
	 */
	@Override
	public final void onCategoryPicked(int code, java.lang.String text, int value) {
		int flow = flowCounter + 83;
		flowState = flow % 128;
		int parity = flow % 2;
		int one = 1;
		if ((parity != 0 ? 1 : 0) != 1) {
			// tabContainer is null if onShowTransactionPosition has not run since the activity was
			// created.
			findSpendingsDialog().showChooseSubcategory(tabContainer, code, text, value);
		} else {
			findSpendingsDialog().showChooseSubcategory(tabContainer, code, text, value);

			try {
				int zero = 94 / 0;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		}

		int crash;
		try {
			int flow2 = flowCounter + 93;
			flowState = flow2 % 128;
			crash = flow2 % 2 == 0 ? 0 : one;
		} catch (java.lang.Exception e) {
			throw e;
		}

		if (crash != 0) {
			try {
				int zero = 73 / 0;
				return;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Moves the dialog to its categorise step with all three values stored by
	 * onShowTransactionPosition plus the chosen code and text.
	 */
	@Override
	public final void onCategorySelected(int code, java.lang.String text) {
		int flow = flowState + 109;
		flowCounter = flow % 128;
		if ((flow % 2 == 0 ? 0 : 1) != 0) {
			findSpendingsDialog().showCategorize(tabContainer, expandedFormat, primaryBackground, code, text);
		} else {
			SpendingsNavigator dialog = findSpendingsDialog();

			android.net.Uri uri;
			try {
				uri = tabContainer;
			} catch (java.lang.Exception e) {
				throw e;
			}

			try {
				dialog.showCategorize(uri, expandedFormat, primaryBackground, code, text);
			} catch (java.lang.Exception e) {
				throw e;
			}

			try {
				int length = ((java.lang.Object[]) null).length;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Forwards the event unchanged to the open SpendingsNavigator dialog.
	 */
	@Override
	public final void onStateChanged(ActivityCallbacks.StateListAnimator event) {
		try {
			int flow = flowCounter + 7;
			flowState = flow % 128;
			if ((flow % 2 != 0 ? 1 : 0) != 1) {
				findSpendingsDialog().show(event);
			} else {
				findSpendingsDialog().show(event);

				try {
					((SpendingInsightActivity) null).superHashCode();
				} catch (java.lang.Throwable e) {
					throw e;
				}
			}
		} catch (java.lang.Exception e) {
			throw e;
		}
	}

	/**
	 * Looks up the dialog by the shared tag used in onStateChanged and onPause. It returns null
	 * when none is attached, and fails the cast if another fragment holds the tag.
	 */
	private SpendingsNavigator findSpendingsDialog() {
		try {
			int flow = flowState + 101;
			flowCounter = flow % 128;
			int parity = flow % 2;
			SpendingsNavigator dialog = (SpendingsNavigator) setChecked().findFragmentByTag("DialogFragmentTag");
			int flow2 = flowCounter + 7;
			flowState = flow2 % 128;
			int parity2 = flow2 % 2;
			return dialog;
		} catch (java.lang.Exception e) {
			throw e;
		}
	}

	/**
	 * Applies a new month offset from the graph. In three-pane mode it moves the pager, then
	 * refreshes the middle list for category 0, updates the middle breakdown in place, or replaces
	 * the right pane. In single-pane mode it rebuilds the left pane, or, with a subcategory open,
	 * reloads the list's arguments.
	 */
	@Override
	public final void onRangeChanged(int page, int newDelta) {
		int flow = flowCounter + 111;
		flowState = flow % 128;
		int parity = flow % 2;
		delta = newDelta;
		int twoPane = isContentRightVisible() ? 96 : 37;
		int one = 1;
		// The twoPane value encodes the layout check, with 96 meaning three-pane.
		if (twoPane != 37) {
			int flow2 = flowCounter + 27;
			flowState = flow2 % 128;
			androidx.fragment.app.FragmentManager manager;
			categorySet: {
				if (flow2 % 2 != 0) {
					InsightPagerFragment pager = (InsightPagerFragment) findLeftFragment();
					manager = setChecked();
					// The pager moves first, so the left pane shows the same month as the graph.
					pager.setPage(page);
					int category = categoryId;
					try {
						int length = ((java.lang.Object[]) null).length;
					} catch (java.lang.Throwable e) {
						throw e;
					}
					if (category != 0) {
						break categorySet;
					}
				} else {
					InsightPagerFragment pager = (InsightPagerFragment) findLeftFragment();
					manager = setChecked();
					pager.setPage(page);
					if (categoryId != 0) {
						break categorySet;
					}
				}
				int flow3 = flowCounter + 21;
				flowState = flow3 % 128;
				int parity3 = flow3 % 2;
				ScreenTransaction transaction = new ScreenTransaction(manager);
				// Category 0: the middle pane becomes a new whole-month transaction list.
				setMiddleFragment((SuccessFragment) SuccessFragment.newInstance(accountRef, delta, 0, 0), transaction);
				transaction.commit();
				return;
			}
			// When the middle pane holds a breakdown rather than a list, the breakdown is shifted
			// in place and no transaction is needed.
			if ((setChecked().findFragmentById(nl.snsbank.snsbankieren.R.id.activity_insight_content_middle) instanceof SuccessFragment
					? 81 : 15) != 81) {
				((SpendingCategoryFragment) findMiddleFragment()).setMonthOffset(delta);
				int flow3 = flowCounter + 3;
				flowState = flow3 % 128;
				if ((flow3 % 2 != 0 ? 0 : 1) != 1) {
					try {
						int zero = 10 / 0;
						return;
					} catch (java.lang.Throwable e) {
						throw e;
					}
				}
				return;
			}
			int flow4 = flowState + 51;
			flowCounter = flow4 % 128;
			if ((flow4 % 2 != 0 ? 0 : one) != 0) {
				// Otherwise a breakdown for the new month goes into the right pane.
				SpendingCategoryFragment fragment = SpendingCategoryFragment.newInstance(accountRef, delta, categoryId);
				ScreenTransaction transaction = new ScreenTransaction(manager);
				setRightFragment(fragment, transaction);
				transaction.commit();

				try {
					int zero = 51 / 0;
				} catch (java.lang.Throwable e) {
					throw e;
				}
			} else {
				SpendingCategoryFragment fragment = SpendingCategoryFragment.newInstance(accountRef, delta, categoryId);
				ScreenTransaction transaction = new ScreenTransaction(manager);
				setRightFragment(fragment, transaction);
				transaction.commit();
			}
			return;
		}
		androidx.fragment.app.FragmentManager manager = setChecked();
		// Single-pane with category 0 shows the whole-month list; both parity paths do the same
		// work.
		if (categoryId == 0) {
			int flow2 = flowCounter + 81;
			flowState = flow2 % 128;
			if ((flow2 % 2 != 0 ? 93 : 7) != 7) {
				ScreenTransaction transaction = new ScreenTransaction(manager);
				setLeftFragment(SuccessFragment.newInstance(accountRef, delta, categoryId, 0), transaction);
				transaction.commit();
				return;
			}
			ScreenTransaction transaction = new ScreenTransaction(manager);
			setLeftFragment(SuccessFragment.newInstance(accountRef, delta, categoryId, 0), transaction);
			transaction.commit();
			return;
		}
		// A category with no subcategory open gets a rebuilt breakdown for the new month.
		if ((subcategoryId != 0 ? 1 : 73) != 1) {
			ScreenTransaction transaction = new ScreenTransaction(manager);
			setLeftFragment(SpendingCategoryFragment.newInstance(accountRef, delta, categoryId), transaction);
			transaction.commit();
			int flow2 = flowState + 83;
			flowCounter = flow2 % 128;
			int parity2 = flow2 % 2;
		} else {
			int flow2 = flowState + 7;
			flowCounter = flow2 % 128;
			SuccessFragment success;
			if (flow2 % 2 == 0) {
				success = findSuccessFragment();

				try {
					int length = ((java.lang.Object[]) null).length;
				} catch (java.lang.Throwable e) {
					throw e;
				}

				if (success == null) {
					return;
				}
			} else {
				success = findSuccessFragment();
				if (success == null) {
					return;
				}
			}

			// With a subcategory open, the existing list gets new arguments instead of being
			// replaced; it is skipped if no list is found.
			success.setArguments(accountRef, categoryId, subcategoryId, delta);
		}
	}

	/**
	 * The three-pane layout is recognised by the middle container being present in the inflated
	 * layout; every layout-specific branch in the activity depends on this.
	 */
	@Override
	public final boolean isContentRightVisible() {
		int flow = flowCounter + 19;
		flowState = flow % 128;
		if ((flow % 2 != 0 ? 79 : 18) != 79) {
			if ((findViewById(nl.snsbank.snsbankieren.R.id.activity_insight_content_middle) != null ? 34 : 68) != 68) {
				return true;
			}
		} else {
			android.view.View view = findViewById(nl.snsbank.snsbankieren.R.id.activity_insight_content_middle);
			int found;
			try {
				int length = ((java.lang.Object[]) null).length;
				found = view != null ? 40 : 49;
			} catch (java.lang.Throwable e) {
				throw e;
			}

			if (found == 40) {
				return true;
			}
		}

		int flow2 = flowState + 11;
		flowCounter = flow2 % 128;
		int parity = flow2 % 2;
		return false;
	}

	/**
	 * Returns the current category for the child fragments that ask through the callback
	 * interface.
	 */
	@Override
	public final int selectedCategoryId() {
		int flow = flowCounter + 3;
		flowState = flow % 128;
		int category;
		if ((flow % 2 != 0 ? 98 : 86) != 98) {
			category = categoryId;
		} else {
			category = categoryId;

			try {
				int zero = 69 / 0;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		}

		return category;
	}

	/**
	 * Returns the current subcategory; 0 means none is selected.
	 */
	@Override
	public final int selectedSubcategoryId() {
		int flow = flowCounter + 69;
		flowState = flow % 128;
		int parity = flow % 2;
		int subcategory = subcategoryId;
		int flow2 = flowCounter + 123;
		flowState = flow2 % 128;
		int parity2 = flow2 % 2;
		return subcategory;
	}

	/**
	 * In three-pane mode, asks the left pager to show its snackbar; it does nothing in single-pane
	 * mode or when the left pane holds another fragment.
	 */
	@Override
	public final void showSelector() {
		if (isContentRightVisible()) {
			int flow = flowCounter + 39;
			flowState = flow % 128;
			Comparable fragment;
			if ((flow % 2 != 0 ? 23 : 46) != 23) {
				fragment = findLeftFragment();
				if ((fragment instanceof InsightPagerFragment ? 72 : 20) == 72) {
					((InsightPagerFragment) fragment).showSnackbar();
				}
			} else {
				fragment = findLeftFragment();
				boolean isPager = fragment instanceof InsightPagerFragment;
				try {
					int zero = 75 / 0;
				} catch (java.lang.Throwable e) {
					throw e;
				}
				if (isPager) {
					((InsightPagerFragment) fragment).showSnackbar();
				}
			}
		}

		int flow2 = flowCounter + 3;
		flowState = flow2 % 128;
		int parity = flow2 % 2;
	}

	/**
	 * Redraws after a broadcast. In single-pane mode it only switches the existing graph between
	 * category and subcategory views. In three-pane mode, if the SpendingsNavigator dialog is
	 * attached, it dismisses it and rebuilds the pager, middle pane and graph in one back-stack
	 * transaction.
	 */
	private void reloadFragments() {
		if ((isContentRightVisible() ? 65 : 1) != 65) {
			PeriodicGraphFragment graph = (PeriodicGraphFragment) findGraphFragment();
			int category = categoryId;
			// For a non-zero category, the graph is told the subcategory too, which may be 0.
			if (category != 0) {
				graph.showSubcategory(category, subcategoryId);
				return;
			}
			graph.showCategory(category);
		} else {
			// Any progress dialog is closed first, so it is not left showing over the rebuilt
			// panes.
			DialogHelper.dismissProgress(this, false);
			SpendingsNavigator dialog = findSpendingsDialog();
			// Without an attached dialog, three-pane mode leaves the panes untouched.
			if (dialog != null && dialog.isAdded()) {
				int flow = flowState + 95;
				flowCounter = flow % 128;
				ScreenTransaction transaction;
				PeriodicGraphFragment graph;
				graphSelected: {
					int category;
					if (flow % 2 == 0) {
						dialog.dismiss();
						transaction = new ScreenTransaction(setChecked());
						setLeftFragment(InsightPagerFragment.newInstance(accountRef, delta), transaction);
						category = categoryId;

						try {
							int length = ((java.lang.Object[]) null).length;
						} catch (java.lang.Throwable e) {
							throw e;
						}

						if (category == 0) {
							// The slid flag is recomputed from the fragment currently in the
							// middle pane, read before this transaction commits.
							animated = findMiddleFragment() instanceof SuccessFragment;
							graph = PeriodicGraphFragment.newCategoryInstance(accountRef, categoryId, delta);
							break graphSelected;
						}
					} else {
						dialog.dismiss();
						transaction = new ScreenTransaction(setChecked());
						setLeftFragment(InsightPagerFragment.newInstance(accountRef, delta), transaction);
						category = categoryId;
						if ((category != 0 ? 30 : 12) != 30) {
							animated = findMiddleFragment() instanceof SuccessFragment;
							graph = PeriodicGraphFragment.newCategoryInstance(accountRef, categoryId, delta);
							break graphSelected;
						}
					}

					// A non-zero category gets a fresh breakdown in the middle pane.
					setMiddleFragment(SpendingCategoryFragment.newInstance(accountRef, delta, category), transaction);
					if (subcategoryId != 0) {
						// With a subcategory open, the slid flag follows whether the right pane
						// holds a list.
						animated = findRightFragment() instanceof SuccessFragment;
					}

					// A non-zero category always gets the subcategory graph, with subcategoryId
					// possibly 0.
					graph = PeriodicGraphFragment.newSubcategoryInstance(accountRef, categoryId, subcategoryId, delta);
				}

				setGraphFragment(graph, transaction);
				// Same back-stack precondition as commitFragment; nothing is committed if it
				// fails.
				if (!transaction.allowAddToBackStack) {
					throw new java.lang.IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
				}
				int flow2 = flowCounter + 13;
				flowState = flow2 % 128;
				if (flow2 % 2 != 0) {
				}

				transaction.addToBackStack = true;
				transaction.backStackName = null;
				transaction.commit();
				return;
			}
		}

		int flow3 = flowCounter + 15;
		flowState = flow3 % 128;
		int parity3 = flow3 % 2;
	}

	/**
	 * Undoes the three-pane slide: clears the middle list's checked item, reverses the three
	 * animators, and resets the slid flag and subcategory. It expects the animators created in
	 * onSubcategorySelected and a breakdown in the middle pane.
	 */
	private void resetAnimations() {
		int flow = flowState + 91;
		flowCounter = flow % 128;
		int parity = flow % 2;
		((SpendingCategoryFragment) findMiddleFragment()).listView.setItemChecked(-1, true);
		BounceAnimations.reverseAnimator(leftAnimator);
		BounceAnimations.reverseAnimator(middleAnimator);
		BounceAnimations.reverseAnimator(rightAnimator);
		animated = false;
		subcategoryId = 0;
		int flow2 = flowState + 1;
		flowCounter = flow2 % 128;
		if ((flow2 % 2 != 0 ? 0 : 1) != 0) {
			try {
				int length = ((java.lang.Object[]) null).length;
				return;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * The four find*Fragment helpers look up the fragment currently in one container and cast it
	 * to Comparable; each returns null if the container is empty.
	 */
	private Comparable findLeftFragment() {
		int flow = flowState + 101;
		flowCounter = flow % 128;
		Comparable fragment;
		if ((flow % 2 == 0 ? 0 : 1) != 1) {
			fragment = (Comparable) setChecked().findFragmentById(nl.snsbank.snsbankieren.R.id.content_left);

			try {
				((SpendingInsightActivity) null).superHashCode();
			} catch (java.lang.Throwable e) {
				throw e;
			}
		} else {
			fragment = (Comparable) setChecked().findFragmentById(nl.snsbank.snsbankieren.R.id.content_left);
		}

		return fragment;
	}

	private Comparable findMiddleFragment() {
		int flow = flowCounter + 105;
		flowState = flow % 128;
		int parity = flow % 2;
		Comparable fragment = (Comparable) setChecked().findFragmentById(nl.snsbank.snsbankieren.R.id.activity_insight_content_middle);
		int flow2 = flowCounter + 75;
		flowState = flow2 % 128;
		if ((flow2 % 2 != 0 ? 0 : 1) != 1) {
			try {
				((SpendingInsightActivity) null).superHashCode();
				return fragment;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		} else {
			return fragment;
		}
	}

	private Comparable findRightFragment() {
		int flow = flowState + 49;
		flowCounter = flow % 128;
		Comparable fragment;
		if ((flow % 2 == 0 ? 1 : 0) != 0) {
			fragment = (Comparable) setChecked().findFragmentById(nl.snsbank.snsbankieren.R.id.activity_insight_content_right);

			try {
				int length = ((java.lang.Object[]) null).length;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		} else {
			fragment = (Comparable) setChecked().findFragmentById(nl.snsbank.snsbankieren.R.id.activity_insight_content_right);
		}

		return fragment;
	}

	private Comparable findGraphFragment() {
		int flow = flowCounter + 1;
		flowState = flow % 128;
		int parity = flow % 2;
		Comparable fragment = (Comparable) setChecked().findFragmentById(nl.snsbank.snsbankieren.R.id.content_graph);
		int flow2 = flowCounter + 55;
		flowState = flow2 % 128;
		if ((flow2 % 2 != 0 ? 82 : 37) != 82) {
			return fragment;
		}

		try {
			int length = ((java.lang.Object[]) null).length;
			return fragment;
		} catch (java.lang.Throwable e) {
			throw e;
		}
	}

	/**
	 * Shows a message built from two string resources and stores the flag that the first
	 * SplitReceiver action checks before refreshing.
	 */
	@Override
	public final void onSaveStarted(boolean flag) {
		int flow = flowState + 35;
		flowCounter = flow % 128;
		int parity = flow % 2;
		DialogHelper.showMessage(this, getString(2131886431), getString(2131886430));
		this.contentHeightFlag = flag;
		int flow2 = flowState + 87;
		flowCounter = flow2 % 128;
		int parity2 = flow2 % 2;
	}

	/**
	 * Moves the left pager back one page; the cast assumes the left pane holds the pager.
	 */
	@Override
	public final void onPreviousMonthClicked() {
		int flow = flowState + 53;
		flowCounter = flow % 128;
		int parity = flow % 2;
		((InsightPagerFragment) setChecked().findFragmentById(nl.snsbank.snsbankieren.R.id.content_left)).goToPreviousPage();
		int flow2 = flowState + 33;
		flowCounter = flow2 % 128;
		if ((flow2 % 2 == 0 ? 1 : 0) != 1) {
			return;
		}

		try {
			int zero = 97 / 0;
			return;
		} catch (java.lang.Throwable e) {
			throw e;
		}
	}

	/**
	 * Moves the left pager forward one page, under the same assumption about the left pane.
	 */
	@Override
	public final void onNextMonthClicked() {
		int flow = flowState + 65;
		flowCounter = flow % 128;
		int parity = flow % 2;
		((InsightPagerFragment) setChecked().findFragmentById(nl.snsbank.snsbankieren.R.id.content_left)).nextPage();
		int flow2 = flowCounter + 3;
		flowState = flow2 % 128;
		int parity2 = flow2 % 2;
	}

	/**
	 * Forwards the back press to the SpendingsNavigator dialog; both parity paths make the same
	 * call.
	 */
	@Override
	public void navigateBack() {
		int flow = flowCounter + 119;
		flowState = flow % 128;
		if ((flow % 2 != 0 ? 64 : 82) != 82) {
			BaseDialogFragment dialog = findSpendingsDialog();

			try {
				dialog.onBackPressed();
			} catch (java.lang.Exception e) {
				throw e;
			}

			try {
				int length = ((java.lang.Object[]) null).length;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		} else {
			findSpendingsDialog().onBackPressed();
		}

		int flow2 = flowState + 43;
		flowCounter = flow2 % 128;
		if ((flow2 % 2 == 0 ? 1 : 0) != 0) {
			try {
				int zero = 48 / 0;
				return;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Asks the visible transaction list to reload; it does nothing if no pane holds one.
	 */
	@Override
	public final void onLoadMoreRequested() {
		int flow = flowCounter + 121;
		flowState = flow % 128;
		FooterCursorListFragment list;
		if ((flow % 2 != 0 ? 0 : 1) != 1) {
			list = findSuccessFragment();

			try {
				((SpendingInsightActivity) null).superHashCode();
			} catch (java.lang.Throwable e) {
				throw e;
			}

			if (list != null) {
				list.reloadData();
			}
		} else {
			list = findSuccessFragment();
			if ((list != null ? 55 : 11) != 11) {
				list.reloadData();
			}
		}

		int flow2 = flowCounter + 3;
		flowState = flow2 % 128;
		int parity = flow2 % 2;
	}

	/**
	 * Searches left, then middle, then right for a SuccessFragment. The final cast expects the
	 * right pane to be empty or to hold one; an empty right pane gives null.
	 */
	private SuccessFragment findSuccessFragment() {
		Comparable fragment = findLeftFragment();
		if ((!(fragment instanceof SuccessFragment) ? 1 : 0) != 0) {
			fragment = findMiddleFragment();
		}

		if (!(fragment instanceof SuccessFragment)) {
			int flow = flowCounter + 27;
			flowState = flow % 128;
			if ((flow % 2 != 0 ? 93 : 38) != 93) {
				fragment = findRightFragment();
			} else {
				fragment = findRightFragment();

				try {
					((SpendingInsightActivity) null).superHashCode();
				} catch (java.lang.Throwable e) {
					throw e;
				}
			}
		}

		SuccessFragment success = (SuccessFragment) fragment;
		int flow2 = flowCounter + 87;
		flowState = flow2 % 128;
		int parity = flow2 % 2;
		return success;
	}

	/**
	 * The four set*Fragment helpers queue an untagged replace into one container on the caller's
	 * transaction and do not commit it.
	 */
	private static void setGraphFragment(Comparable fragment, ScreenTransaction transaction) {
		int flow = flowCounter + 35;
		flowState = flow % 128;
		if ((flow % 2 != 0 ? 22 : 55) != 22) {
			transaction.replace(nl.snsbank.snsbankieren.R.id.content_graph, fragment, null);
		} else {
			transaction.replace(nl.snsbank.snsbankieren.R.id.content_graph, fragment, null);

			try {
				((SpendingInsightActivity) null).superHashCode();
			} catch (java.lang.Throwable e) {
				throw e;
			}
		}

		int flow2 = flowState + 89;
		flowCounter = flow2 % 128;
		if ((flow2 % 2 == 0 ? 1 : 0) != 1) {
			return;
		}

		try {
			((SpendingInsightActivity) null).superHashCode();
			return;
		} catch (java.lang.Throwable e) {
			throw e;
		}
	}

	private static void setLeftFragment(Comparable fragment, ScreenTransaction transaction) {
		int flow = flowState + 111;
		flowCounter = flow % 128;
		int branch = flow % 2 == 0 ? 51 : 53;
		transaction.replace(nl.snsbank.snsbankieren.R.id.content_left, fragment, null);
		if (branch == 51) {
			try {
				((SpendingInsightActivity) null).superHashCode();
			} catch (java.lang.Throwable e) {
				throw e;
			}
		}
	}

	private static void setMiddleFragment(Comparable fragment, ScreenTransaction transaction) {
		int flow = flowState + 81;
		flowCounter = flow % 128;
		if ((flow % 2 == 0 ? 36 : 66) != 66) {
			transaction.replace(nl.snsbank.snsbankieren.R.id.activity_insight_content_middle, fragment, null);

			try {
				((SpendingInsightActivity) null).superHashCode();
			} catch (java.lang.Throwable e) {
				throw e;
			}
		} else {
			transaction.replace(nl.snsbank.snsbankieren.R.id.activity_insight_content_middle, fragment, null);
		}

		int flow2 = flowCounter + 69;
		flowState = flow2 % 128;
		if ((flow2 % 2 != 0 ? 21 : 18) != 18) {
			try {
				int zero = 42 / 0;
				return;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		}
	}

	private static void setRightFragment(Comparable fragment, ScreenTransaction transaction) {
		int flow = flowState + 65;
		flowCounter = flow % 128;
		int branch = flow % 2 == 0 ? 9 : 1;
		transaction.replace(nl.snsbank.snsbankieren.R.id.activity_insight_content_right, fragment, null);
		if (branch != 1) {
			try {
				int length = ((java.lang.Object[]) null).length;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		}

		int flow2 = flowState + 47;
		flowCounter = flow2 % 128;
		if ((flow2 % 2 == 0 ? 0 : 1) != 1) {
			try {
				int length = ((java.lang.Object[]) null).length;
				return;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		}
	}

	// Decodes an obfuscated string from the lookup table into result[0].
	private static void decodeString(int offset, char[] chars, byte[] bytes, int[] ints, java.lang.Object[] result) {
		// Fills result[0] instead of returning, matching the one-element array pattern the callers
		// use.
		java.lang.String decoded;
		// The loop index and length live in shared static fields, so the lock keeps concurrent
		// callers from corrupting each other's position.
		synchronized (StringDecodeState.lock) {
			char[] table = decodeTable;
			int shift = decodeShift;
			// Each mode reads its input array from last to first, adjusts each element by offset
			// to index the table, and subtracts decodeShift.
			if (decodeFromBytes) {
				char[] out = new char[StringDecodeState.length = bytes.length];
				StringDecodeState.index = 0;
				while (StringDecodeState.index < StringDecodeState.length) {
					out[StringDecodeState.index] = (char) (table[bytes[StringDecodeState.length
							- 1 - StringDecodeState.index] + offset] - shift);
					StringDecodeState.index++;
				}
				decoded = new java.lang.String(out);
			} else if (decodeFromChars) {
				char[] out = new char[StringDecodeState.length = chars.length];
				StringDecodeState.index = 0;
				while (StringDecodeState.index < StringDecodeState.length) {
					out[StringDecodeState.index] = (char) (table[chars[StringDecodeState.length
							- 1 - StringDecodeState.index] - offset] - shift);
					StringDecodeState.index++;
				}
				decoded = new java.lang.String(out);
			} else {
				char[] out = new char[StringDecodeState.length = ints.length];
				StringDecodeState.index = 0;
				while (StringDecodeState.index < StringDecodeState.length) {
					out[StringDecodeState.index] = (char) (table[ints[StringDecodeState.length
							- 1 - StringDecodeState.index] - offset] - shift);
					StringDecodeState.index++;
				}
				decoded = new java.lang.String(out);
			}
		}
		result[0] = decoded;
	}

	@Override
	public final void onGoogleSearch(java.lang.String first, java.lang.String second, java.lang.String third) {
		int flow = flowState + 39;
		flowCounter = flow % 128;
		if ((flow % 2 == 0 ? 51 : 55) != 55) {
			try {
				int length = ((java.lang.Object[]) null).length;
				return;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		}
	}

	@Override
	public final void onMemoChanged(int code, java.lang.String text) {
		int flow = flowCounter + 89;
		flowState = flow % 128;
		if ((flow % 2 != 0 ? 0 : 1) != 1) {
			try {
				int zero = 13 / 0;
				return;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		}
	}

	@Override
	public final void onCopyPayment(int code, java.lang.String first, java.lang.String second, boolean flag, int value) {
		int flow = flowState + 69;
		flowCounter = flow % 128;
		if ((flow % 2 == 0 ? 94 : 75) != 94) {
			return;
		}
		try {
			int zero = 34 / 0;
			return;
		} catch (java.lang.Throwable e) {
			throw e;
		}
	}

	public void onOptionChanged(java.lang.String option, boolean enabled) {
		int flow = flowState + 59;
		flowCounter = flow % 128;
		int parity = flow % 2;
	}

	@Override
	public final void onReverseTransaction(int code, java.lang.String text, Calendar date) {
		try {
			int flow = flowCounter + 23;
			flowState = flow % 128;
			int parity = flow % 2;
		} catch (java.lang.Exception e) {
			throw e;
		}
	}

	@Override
	public final void onCreatePaymentRequest(int code, BigDecimal amount) {
		int flow = flowCounter + 69;
		flowState = flow % 128;
		int parity = flow % 2;
	}

	@Override
	public final void onPaymentOptionSelected(java.lang.String first, java.lang.String second, int value) {
		int flow = flowState + 7;
		flowCounter = flow % 128;
		int parity = flow % 2;
	}

	@Override
	public final int getLayoutResource() {
		int flow = flowCounter + 97;
		flowState = flow % 128;
		if ((flow % 2 == 0 ? 39 : 97) != 39) {
			try {
				int zero = 79 / 0;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		}

		int flow2 = flowCounter + 67;
		flowState = flow2 % 128;
		int parity = flow2 % 2;
		return 2131558431;
	}

	@Override
	public final void showSubcategories() {
		try {
			int flow = flowCounter + 87;
			flowState = flow % 128;
			int parity = flow % 2;
		} catch (java.lang.Exception e) {
			throw e;
		}
	}

	@Override
	public final void onSearchSimilarTransactions(int code, java.lang.String text) {
		int odd;
		try {
			int flow = flowState + 15;
			flowCounter = flow % 128;
			odd = flow % 2 == 0 ? 0 : 1;
		} catch (java.lang.Exception e) {
			throw e;
		}

		if (odd != 0) {
			return;
		}
		try {
			int zero = 26 / 0;
			return;
		} catch (java.lang.Throwable e) {
			throw e;
		}
	}

	@Override
	public final void onAddToAddressBook(java.lang.String first, java.lang.String second) {
		int flow = flowState + 91;
		flowCounter = flow % 128;
		if ((flow % 2 == 0 ? 20 : 72) != 72) {
			try {
				int zero = 2 / 0;
				return;
			} catch (java.lang.Throwable e) {
				throw e;
			}
		}
	}

	// The page is shown by the pager itself; nothing to reset here.
	@Override
	public final void onPageReset() {
	}

	@Override
	public final void onPickerClosed() {
		navigateBack();
	}

	// Called on a null receiver to force a NullPointerException on guarded branches.
	private int superHashCode() {
		return super.hashCode();
	}

	/**
	 * Inner class, so it can pass its enclosing activity to refresh on every broadcast it
	 * receives.
	 */
	final class LogoReceiver extends android.content.BroadcastReceiver {
		private LogoReceiver() {
		}

		@Override
		public final void onReceive(android.content.Context context, android.content.Intent intent) {
			SpendingInsightActivity.refresh(SpendingInsightActivity.this);
		}
	}

	/**
	 * A static nested class that reaches the activity through an explicit reference and the static
	 * accessors. It compares the action with four decoded names in turn. The first sets
	 * splitVisible and refreshes unless contentHeightFlag is set, the second clears splitVisible
	 * and hands the intent on, the third refreshes only while splitVisible is true, and the fourth
	 * hands the intent on.
	 */
	static final class SplitReceiver extends android.content.BroadcastReceiver {
		private static int receiverCounter = 1;
		private static int receiverState;
		private static long decodeKey = -8583340299482261060L;
		/**
		 * Set once in the constructor; the receiver lives only from onResume to onPause.
		 */
		private SpendingInsightActivity controller;

		private SplitReceiver(SpendingInsightActivity controller) {
			this.controller = controller;
		}

		@Override
		public final void onReceive(android.content.Context context, android.content.Intent intent) {
			int flow = receiverCounter + 75;
			receiverState = flow % 128;
			int parity = flow % 2;
			java.lang.String action = intent.getAction();
			int offset = android.view.Gravity.getAbsoluteGravity(0, 0);
			char[] encoded = new char[]{};
			java.lang.Object[] result = new java.lang.Object[1];
			decode(offset, encoded, result);
			java.lang.String firstAction = ((java.lang.String) result[0]).intern();
			// The first name matches: take the else branch, which marks the split as visible.
			if ((firstAction.equals(action) ? 6 : 30) != 6) {
				long threadTime = android.os.SystemClock.currentThreadTimeMillis();
				int offset2 = 1 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1));
				char[] encoded2 = new char[]{};
				java.lang.Object[] result2 = new java.lang.Object[1];
				decode(offset2, encoded2, result2);
				java.lang.String secondAction = ((java.lang.String) result2[0]).intern();
				// Second name: the split is marked hidden before the intent is passed to
				// handleBroadcast.
				if ((secondAction.equals(action) ? 0 : 1) == 0) {
					SpendingInsightActivity.setSplitVisible(controller, false);
					controller.handleBroadcast(intent);
					return;
				}

				int offset3 = android.text.TextUtils.indexOf("", "");
				char[] encoded3 = new char[]{};
				java.lang.Object[] result3 = new java.lang.Object[1];
				decode(offset3, encoded3, result3);
				java.lang.String thirdAction = ((java.lang.String) result3[0]).intern();
				// For the third name the else-if runs; any other action goes on to the fourth
				// comparison.
				if ((thirdAction.equals(action) ? 1 : 0) != 1) {
					int offset4 = -1 - android.widget.ExpandableListView.getPackedPositionChild(0L);
					char[] encoded4 = new char[]{};
					java.lang.Object[] result4 = new java.lang.Object[1];
					decode(offset4, encoded4, result4);
					java.lang.String fourthAction = ((java.lang.String) result4[0]).intern();
					if (fourthAction.equals(action)) {
						controller.handleBroadcast(intent);
						int flow2 = receiverState + 105;
						receiverCounter = flow2 % 128;
						int parity2 = flow2 % 2;
					}
				} else if (SpendingInsightActivity.isAnimated(controller)) {
					SpendingInsightActivity.refresh(controller);
					return;
				}
			} else {
				SpendingInsightActivity.setSplitVisible(controller, true);
				// refresh is skipped while contentHeightFlag is true, as set through
				// onSaveStarted.
				if (!SpendingInsightActivity.isContentHeightFlag(controller)) {
					SpendingInsightActivity.refresh(controller);
				}
			}

		}

		// Decodes an obfuscated action string with the receiver's key into result[0].
		private static void decode(int offset, char[] encoded, java.lang.Object[] result) {
			// Like decodeString, it writes its output to result[0] and serialises on a lock
			// because the loop index lives in shared static fields.
			java.lang.String decoded;
			synchronized (XorDecoderState.lock) {
				// The prepared array holds four leading characters that the loop uses as a
				// repeating mask.
				char[] chars = XorDecoderState.prepare(decodeKey, encoded, offset);

				// Each character from index 4 on is XORed with one of the first four characters,
				// chosen by index % 4, and with its position after those four times decodeKey.
				for (XorDecoderState.index = 4; XorDecoderState.index < chars.length; ++XorDecoderState.index) {
					XorDecoderState.position = XorDecoderState.index - 4;
					chars[XorDecoderState.index] = (char) (int) (chars[XorDecoderState.index] ^ chars[XorDecoderState.index % 4]
							^ XorDecoderState.position * decodeKey);
				}

				// The four mask characters are dropped, so the result has chars.length - 4
				// characters.
				decoded = new java.lang.String(chars, 4, chars.length - 4);
			}
			result[0] = decoded;
		}
	}
}
