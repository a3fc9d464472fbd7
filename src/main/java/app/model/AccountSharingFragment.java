/*
 * Shows the account-sharing step of a signup flow. newInstance packs the given action entries into
 * the arguments, and onViewCreated wires the inherited next button to a ShareAccountClickListener.
 * onStart picks the button label and instruction text from how many entries in the inherited
 * applicants list carry a non-empty label. proceed forwards to the inherited callback's
 * onContinue.
 */
package app.model;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import nl.snsbank.snsbankieren.R;

public final class AccountSharingFragment extends ProductFeatureFragment3
{
	/** EXTRA KEYS */
	private static final String EXTRA_SHARE_ACCOUNT_ENTRIES = "EXTRA_SHARE_ACCOUNT_ENTRIES";

	/** OBJECT FIELDS */
	private InstructionDialogView instructionView;

	/**
	 * Creates a new instance of fragment AccountSharingFragment
	 */
	public static AccountSharingFragment newInstance(final ArrayList<ActionInfo> actionInfoEntries)
	{
		final AccountSharingFragment fragment = new AccountSharingFragment();

		final Bundle arguments = new Bundle();
		arguments.putParcelableArrayList(EXTRA_SHARE_ACCOUNT_ENTRIES, actionInfoEntries);
		fragment.setArguments(arguments);

		return fragment;
	}

	/**
	 * Creates a new instance of AccountSharingFragment
	 */
	public AccountSharingFragment()
	{
		/* Required empty public constructor */
	}

	@Override
	public final int getTitleRes()
	{
		return 2131888115;
	}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		instructionView = view.findViewById(R.id.instructionRelativeLayout);
		nextButton.setOnClickListener(new ShareAccountClickListener(this));
	}

	public final void proceed()
	{
		callback.onContinue();
	}

	@Override
	public final void onStart()
	{
		super.onStart();
		setTitle(2131887178);

		// Counts entries whose label is neither null nor empty; for example, labels "A", "" and
		// null give a count of 1.
		int countNamedAccounts = 0;
		for (final ActionInfo actionInfo : applicants)
		{
			final String name = actionInfo.label;
			if (name != null && !name.isEmpty())
			{
				countNamedAccounts += 1;
			}
		}

		// With no labelled entry, the button offers to skip sharing and the text invites sharing
		// now or later. With at least one, the button reads "Volgende" and the text points to
		// checking the details in the next step.
		if (countNamedAccounts == 0)
		{
			nextButton.setText("Rekening niet delen");
			getResources();
			instructionView.setText("Wil je je rekening delen met je partner of iemand die je geldzaken regelt? Je kunt altijd later nog je rekening delen.");
		}
		else
		{
			nextButton.setText("Volgende");
			getResources();
			instructionView.setText("Ben je klaar met je rekening delen? Controleer dan in de volgende stap je gegevens.");
		}
	}

	@Override
	protected final boolean isEditable()
	{
		// Returning false reports this step as not editable to the base class.
		return false;
	}

}
