/*
 * Abstract base for a card choice step. It keeps the selected card, the allowed options and the
 * applicant name across recreation, and it takes picks through its CardSelectionFragment3.Listener
 * callbacks. It reports to a Listener that the host activity must implement: the host gets the
 * selection when the form's error presenter clears errors, and gets onNextPressed when the
 * selection is finished.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class CardSelectionFragment2 extends FormButtonFragment<ValidatedField<?>> implements CardSelectionFragment3.Listener, NestedItemsFragment.Controller {

	private Listener listener;
	protected AccountInfo.CardType selectedCard;
	protected ArrayList<AccountInfo.CardType> allowedCardOptions;
	protected String applicantName;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must implement Listener, or this cast throws ClassCastException on
		// attach.
		listener = (Listener) context;
	}

	@Override
	public void onDetach() {
		listener = null;
		super.onDetach();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putParcelable("EXTRA_CARD_SELECTION", selectedCard);
		outState.putParcelableArrayList("EXTRA_CARD_SELECTION_ALLOWED_CARD_OPTIONS", allowedCardOptions);
		outState.putString("EXTRA_CARD_SELECTION_APPLICANT_NAME", applicantName);

		super.onSaveInstanceState(outState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Saved state takes priority over the arguments, so a choice made before recreation is
		// kept.
		readArguments(savedInstanceState != null ? savedInstanceState : getArguments());
	}

	@Override
	public void readArguments(Bundle savedInstanceState) {
		super.readArguments(savedInstanceState);
		if(savedInstanceState != null) {
			selectedCard = (AccountInfo.CardType) savedInstanceState.getParcelable("EXTRA_CARD_SELECTION");
			allowedCardOptions = savedInstanceState.getParcelableArrayList("EXTRA_CARD_SELECTION_ALLOWED_CARD_OPTIONS");
			applicantName = savedInstanceState.getString("EXTRA_CARD_SELECTION_APPLICANT_NAME");
		}
	}

	@Override
	public final void addFields(View view, final List<ValidatedField<?>> fields) {
		// No fields are added; the error presenter serves only as a hook, and clearErrors passes
		// the current selection, possibly still null, to the host.
		setErrorPresenter(new NestedItemsFragment.ErrorListener<ValidatedField<?>>() {
			@Override
			public void showErrors(List<? extends ValidatedField<?>> formFields) {
			}

			@Override
			public void clearErrors(final List<? extends ValidatedField<?>> formFields) {
				listener.onCardSelected(selectedCard);
			}

		});
	}

	@Override
	public final void onCardSelected(AccountInfo.CardType card) {
		// A null card is ignored, so the earlier choice stays selected.
		if( card != null ) {
			selectedCard = card;
		}
	}

	@Override
	public final void onSelectionFinished() {
		listener.onNextPressed();
	}

	@Override
	public final int getLayoutResId() {
		return 2131558546;
	}

	public interface Listener {
		void onCardSelected(final AccountInfo.CardType card);
		void onNextPressed();
	}

}
