package app.model;

import java.math.BigDecimal;
import java.text.Normalizer;

public final class TransferFormFragment extends BaseFragment implements Redirect.Application, PairConsumer, PaymentDialog.Activity, QueryHandler, AccountSelectionListener, TextInputView.Application, AccountSpinner.TaskDescription {
	// Call counters stepped on every call; some branches below deliberately fault depending on their parity.
	private static int guardA = 1;
	private static int guardB;

	private int selectedIndex;

	private android.widget.TextView detailView;

	private ValidatedEditText validatedInput;

	private android.widget.ImageButton actionButton;

	private android.widget.TextView promptView;

	private android.widget.CheckBox checkBox;

	private java.lang.String savedValue;

	private java.lang.String savedMode;

	private android.widget.TextView labelView;

	private AutoCompleteEditText autoCompleteInput;

	final class ClearClickListener implements android.content.DialogInterface.OnClickListener {
		private TransferFormFragment outer;

		private ClearClickListener() {
			outer = TransferFormFragment.this;
		}

		ClearClickListener(final byte b) {
			this();
		}

		@Override
		public final void onClick(final android.content.DialogInterface di, final int i) {
			outer.onClearConfirmed();
		}
	}

	final class ResetClickListener implements android.content.DialogInterface.OnClickListener {
		private TransferFormFragment outer;

		private ResetClickListener() {
			outer = TransferFormFragment.this;
		}

		ResetClickListener(final byte b) {
			this();
		}

		@Override
		public final void onClick(final android.content.DialogInterface di, final int i) {
			// Like the clear listener, this ignores which button was pressed and always runs the
			// reset.
			TransferFormFragment.onResetConfirmed(outer);
		}
	}


	final class IntentReceiver extends android.content.BroadcastReceiver {
		private TransferFormFragment outer;

		private IntentReceiver() {
			outer = TransferFormFragment.this;
		}

		IntentReceiver(final byte b) {
			this();
		}

		@Override
		public final void onReceive(final android.content.Context context, final android.content.Intent intent) {
			// Every broadcast is forwarded, whatever its action; filtering is left to
			// handleIntent.
			TransferFormFragment.handleIntent(outer, intent);
		}
	}

	private java.lang.String promptText() {
		final int i = guardB + 95;
		guardA = i % 128;
		java.lang.String string = null;
		final boolean severalCreditors;
		if (i % 2 == 0) {
			severalCreditors = isTransactionWithSeveralCreditors();
			((TransferFormFragment) null).baseHashCode();
		} else {
			severalCreditors = isTransactionWithSeveralCreditors();
		}
		if (severalCreditors) {
			final android.widget.TextView prompt = this.promptView;
			if (prompt != null) {
				string = prompt.getText().toString().trim();
				final int k = guardA + 101;
				guardB = k % 128;
			}
			return string;
		}
		final android.widget.EditText input = this.autoCompleteInput;
		if (input != null) {
			final int k = guardA + 53;
			guardB = k % 128;
			string = input.getText().toString().trim();
			if (k % 2 != 0) {
				final int trap = 62 / 0;
			}
		}
		return string;
	}

	/**
	 * Returns the selected index only with several creditors, a visible label and an existing
	 * detail view. Otherwise it returns -1.
	 */
	private int selectedIndexOrMinus() {
		if (isTransactionWithSeveralCreditors()) {
			final int i = guardB + 67;
			guardA = i % 128;
			final android.view.View label = this.labelView;
			if (label.getVisibility() == 0) {
				final int j = guardA + 13;
				guardB = j % 128;
				if (j % 2 != 0) {
					final android.widget.TextView detail = this.detailView;
					final int trap = 47 / 0;
					if (detail == null) {
						final int k = guardB + 41;
						guardA = k % 128;
						return -1;
					}
				} else if (this.detailView == null) {
					final int k = guardB + 41;
					guardA = k % 128;
					return -1;
				}
				return selectedIndex;
			}
			final int k = guardB + 41;
			guardA = k % 128;
			return -1;
		}
		final int k = guardB + 41;
		guardA = k % 128;
		return -1;
	}

	/**
	 * For a single creditor this returns the account field value unchanged. For several creditors
	 * it returns the detail text, or null when the view is absent.
	 */
	private java.lang.String detailText() {
		final int i = guardA + 21;
		guardB = i % 128;
		java.lang.String string = null;
		final boolean severalCreditors;
		if (i % 2 != 0) {
			severalCreditors = isTransactionWithSeveralCreditors();
			final int trap = ((java.lang.Object[]) null).length;
		} else {
			severalCreditors = isTransactionWithSeveralCreditors();
		}
		if (!severalCreditors) {
			string = accountField().getValue();
			final int j = guardB + 91;
			guardA = j % 128;
			return string;
		}
		final android.widget.TextView detail = this.detailView;
		if (detail == null) {
			final int j = guardA + 111;
			guardB = j % 128;
			return string;
		}
		final int k = guardA + 45;
		guardB = k % 128;
		string = detail.getText().toString();
		final TextPatterns.Kind kind = TextPatterns.Kind.PLAIN_TEXT;
		if (k % 2 != 0) {
			((TransferFormFragment) null).baseHashCode();
		}
		if (string == null) {
			return string;
		}
		// NFD splits accented letters into base plus combining marks, which are then dropped, so
		// "É" becomes "E". After that, matches of the PLAIN_TEXT pattern are removed. This mirrors
		// how validate() normalises the creditor name, so both sides compare alike.
		string = Normalizer.normalize(string, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(kind.toString(), "");
		return string;
	}

	private java.lang.String inputText() {
		final int i = guardB + 15;
		guardA = i % 128;
		final java.lang.String string = validatedInput.getRawText().trim();
		if (i % 2 == 0) {
			final int trap = 87 / 0;
		}
		return string;
	}

	/**
	 * Removes all whitespace, not just the ends, so " 12 34 " becomes "1234". A null raw text is
	 * returned as null.
	 */
	private java.lang.String trimmedInput() {
		final int i = guardA + 103;
		guardB = i % 128;
		java.lang.String string = validatedInput.getRawText();
		if (string != null) {
			final int j = guardB + 87;
			guardA = j % 128;
			string = string.replaceAll("\\s+", "");
			if (j % 2 == 0) {
				final int trap = ((java.lang.Object[]) null).length;
			}
			final int k = guardB + 109;
			guardA = k % 128;
		}
		final int m = guardB + 35;
		guardA = m % 128;
		return string;
	}

	/**
	 * Returns true only when the query yields at least one row. A null query or a null cursor
	 * gives false. The cursor is closed before returning.
	 */
	private boolean hasQueryResult(final java.lang.String str, final java.lang.String str2, final android.widget.FilterQueryProvider filterQueryProvider) {
		boolean moveToFirst = false;
		if (str != null) {
			final android.net.Uri contentUri = SuggestionContract.Suggestions.getContentUri();
			final java.lang.String[] args = ((AutoCompleteInputMultiAdapter) filterQueryProvider).selectionArgs(str);
			final android.database.Cursor cursor = getHostActivity().getContentResolver().query(contentUri, null, str2, args, str2);
			if (cursor != null) {
				moveToFirst = cursor.moveToFirst();
				cursor.close();
				final int j = guardB + 103;
				guardA = j % 128;
				return moveToFirst;
			}
		}
		final int i = guardB + 113;
		guardA = i % 128;
		return moveToFirst;
	}

	/**
	 * The label resource depends on whether the form matched. This method only ever ticks the box
	 * and never clears it.
	 */
	private void setVisibility(final boolean visible, final boolean matched) {
		final int i = guardB + 87;
		guardA = i % 128;
		final android.widget.TextView label = this.checkBox;
		int text = 2131887760;
		if (matched) {
			final int j = guardA + 117;
			guardB = j % 128;
			if (j % 2 != 0) {
				final int trap = 25 / 0;
			}
		} else {
			text = 2131887625;
		}
		label.setText(text);
		this.checkBox.setVisibility(visible ? 0 : 8);
		if (visible && matched) {
			this.checkBox.setChecked(true);
		}
	}

	/**
	 * True only while the box is visible and shows the matched label chosen in setVisibility.
	 */
	private boolean checkBoxState() {
		final int i = guardA + 61;
		guardB = i % 128;
		final boolean equals = checkBox.getText().equals(resourceString(2131887760));
		final int visibility = checkBox.getVisibility();
		final boolean state = equals && visibility == 0;
		final int j = guardA + 121;
		guardB = j % 128;
		return state;
	}

	/**
	 * Every field and cached value is cleared before the refresh and update calls below, so they
	 * see the empty state. An index of -1 is the same "no selection" value that
	 * selectedIndexOrMinus returns.
	 */
	private void resetFields() {
		final int i = guardB + 125;
		guardA = i % 128;
		promptView.setText(null);
		savedValue = null;
		setAmount((BigDecimal) null);
		autoCompleteInput.setText(null);
		detailView.setText("");
		savedMode = null;
		selectedIndex = -1;
		accountField().setValue("");
		clearSelection();
		refreshViews(false);
		updateButtons();
		updateCameraButton();
		// The hint is set last, once the input is empty.
		validatedInput.setHint(isHintRequired());
		final int j = guardB + 113;
		guardA = j % 128;
		if (j % 2 == 0) {
			final int trap = ((java.lang.Object[]) null).length;
		}
	}

	private void showAlert() {
		final BaseActivity activity = getHostActivity();
		// The dialog helper supplies either a framework or a compat builder, so the button is
		// added to whichever exists.
		final Dialogs.Spec spec = Dialogs.create(activity, 2131887421, 2131887420, true);
		final android.app.AlertDialog.Builder builder = spec.frameworkBuilder;
		if (builder != null) {
			// With a null listener, the button only dismisses the dialog.
			builder.setPositiveButton(2131887726, null);
			final int i = guardB + 3;
			guardA = i % 128;
		} else {
			spec.compatBuilder.setPositiveButton(2131887726, null);
			final int i = guardA + 3;
			guardB = i % 128;
		}
		Dialogs.show(activity, spec);
	}

	/**
	 * The button is shown only with a camera, a writable transfer, a single creditor and camera
	 * input allowed. Otherwise it is GONE. Without the button this does nothing.
	 */
	private void updateCameraButton() {
		final int i1 = guardA + 97;
		guardB = i1 % 128;
		final boolean hasSystemFeature = getHostActivity().getPackageManager().hasSystemFeature("android.hardware.camera");
		final boolean readOnly = transferState().isReadOnly();
		final boolean severalCreditors = isTransactionWithSeveralCreditors();
		final boolean cameraAllowed = isCameraInputAllowed();
		if (this.actionButton == null) {
			return;
		}
		boolean show;
		if (hasSystemFeature && !readOnly) {
			final int j = guardA + 85;
			guardB = j % 128;
			if (j % 2 != 0 ? severalCreditors & false : !severalCreditors) {
				final int k = guardB + 17;
				guardA = k % 128;
				if (k % 2 == 0) {
					final int trap = 93 / 0;
				}
				show = cameraAllowed;
			} else {
				show = false;
			}
		} else {
			show = false;
		}
		this.actionButton.setVisibility(show ? 0 : 8);
	}

	/**
	 * Passes only when the request has an index other than -1 and one of two things holds: the
	 * detail equals the account number and the prompt equals the normalised creditor name, or the
	 * detail equals the formatted account.
	 */
	private boolean validate() {
		final java.lang.String prompt = promptText();
		final java.lang.String detail = detailText();
		final java.lang.String accountNumber = currentRequest().accountNumber;
		java.lang.String creditorName = currentRequest().creditorName;
		java.lang.String formattedAccount = currentRequest().formattedAccount;
		boolean result = false;
		if (formattedAccount != null) {
			final int i = guardB + 79;
			guardA = i % 128;
			// For example, "12&nbsp;34" becomes "1234" before comparison.
			formattedAccount = formattedAccount.replaceAll("&nbsp;", "");
			if (i % 2 == 0) {
				((TransferFormFragment) null).baseHashCode();
			}
		}
		final boolean matchesFormatted = detail.equals(formattedAccount);
		final boolean matchesAccount = detail.equals(accountNumber);
		final TextPatterns.Kind kind = TextPatterns.Kind.CREDITOR_NAME;
		if (creditorName != null) {
			final int i = guardA + 93;
			guardB = i % 128;
			creditorName = Normalizer.normalize(creditorName, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
					.replaceAll(kind.toString(), "");
		}
		final boolean matchesCreditor = prompt.equals(creditorName);
		final boolean hasIndex;
		if (currentRequest().index != -1) {
			final int i = guardB + 73;
			guardA = i % 128;
			final int j = guardA + 99;
			guardB = j % 128;
			hasIndex = true;
		} else {
			hasIndex = false;
		}
		final boolean sameCreditor;
		if (matchesAccount) {
			final int i = guardB + 7;
			guardA = i % 128;
			if (i % 2 == 0) {
				final int trap = ((java.lang.Object[]) null).length;
			}
			sameCreditor = matchesCreditor;
		} else {
			sameCreditor = false;
		}
		if (hasIndex) {
			if (!sameCreditor) {
				final int i = guardB + 15;
				guardA = i % 128;
				if (i % 2 == 0) {
					((TransferFormFragment) null).baseHashCode();
				}
				if (!matchesFormatted) {
					return result;
				}
			}
			result = true;
		}
		return result;
	}

	@Override
	public final void onFilterQuery(final java.lang.String s, final android.widget.FilterQueryProvider filterQueryProvider) {
		final boolean found = this.hasQueryResult(s, ((AutoCompleteInputMultiAdapter) filterQueryProvider).selection, filterQueryProvider);
		final boolean validate = this.validate();
		boolean visible = true;
		if (found) {
			if (validate) {
				final int i = guardA + 71;
				guardB = i % 128;
				if (i % 2 != 0) {
					visible = false;
				}
			} else {
				visible = false;
			}
		}
		this.setVisibility(visible, validate);
		final int j = guardB + 111;
		guardA = j % 128;
		if (j % 2 == 0) {
			final int trap = 79 / 0;
		}
	}
}
