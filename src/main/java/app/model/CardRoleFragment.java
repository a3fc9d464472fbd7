/*
 * Lists one row per applicant showing whether a payment card is requested for that person, and
 * reports a tapped row's role to the host activity. newInstance copies the applicants into the
 * arguments, onCreate loads them from there, and onViewCreated rebuilds the rows each time the
 * view is created. Each row id carries a RoleDescription index, which onItemClick maps back to an
 * AccountRole for RoleListener.onRoleSelected. The host context must implement RoleListener, or
 * the cast in onAttach throws.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import nl.snsbank.snsbankieren.R;

public final class CardRoleFragment extends BaseListFragment
{
	/** EXTRA KEYS */
	private static final String EXTRA_APPLICANTS = "EXTRA_APPLICANTS";

	private ArrayList<Applicant> applicants;

	/** OBJECT FIELDS */
	private RoleListener roleListener;

	private ArrayList<ListItemAdapter2.Item> listItems;

	/**
	 * Creates a new instance of CardRoleFragment
	 */
	public static CardRoleFragment newInstance(final List<Applicant> applicants)
	{
		final CardRoleFragment fragment = new CardRoleFragment();
		final Bundle arguments = new Bundle();
		// Copies into an ArrayList because putParcelableArrayList needs one; later changes to the
		// caller's list therefore do not reach the arguments.
		arguments.putParcelableArrayList(EXTRA_APPLICANTS, new ArrayList<>(applicants));
		fragment.setArguments(arguments);
		return fragment;
	}

	/**
	 * Creates a new instance of CardRoleFragment
	 */
	public CardRoleFragment()
	{
		/* Required empty public constructor */
	}

	@Override
	public final void onAttach(final Context context)
	{
		super.onAttach(context);
		roleListener = (RoleListener) context;
	}

	@Override
	public final void onDetach()
	{
		// Cleared before super.onDetach so no reference to the detached activity remains.
		roleListener = null;
		super.onDetach();
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Loads applicants from the arguments; onSaveInstanceState writes them under the same key.
		restoreState(getArguments());
	}

	@Override
	public final void onSaveInstanceState(final Bundle outState)
	{
		outState.putParcelableArrayList(EXTRA_APPLICANTS, applicants);
		super.onSaveInstanceState(outState);
	}

	@Override
	public final int getTitleRes()
	{
		return 2131888119;
	}

	@Override
	public final int getLayoutRes()
	{
		return 2131558579;
	}

	@Override
	public final void restoreState(final Bundle savedInstanceState)
	{
		super.restoreState(savedInstanceState);

		if (savedInstanceState != null)
		{
			applicants = savedInstanceState.getParcelableArrayList(EXTRA_APPLICANTS);
		}
	}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		final InstructionDialogView instructionView = view.findViewById(R.id.instructionRelativeLayout);
		getResources();
		instructionView.setText("Controleer je betaalpas(sen) en wijzig waar nodig.");

		listItems = new ArrayList<>();
		listItems.clear();

		String text;
		int icon;

		// applicants must be non-null here; onCreate sets it from the arguments.
		for (final Applicant applicant : applicants)
		{
			// Defaults to RKH, so a role other than the three checked, including null, is shown
			// and reported as account holder. For example, a MEDE_REKENINGHOUDER who wants a card
			// and has no card image gets a row with id 1 and the 2131887200 text and 2131231152
			// icon.
			RoleDescription role = RoleDescription.RKH;
			if (applicant.role == AccountRole.REKENINGHOUDER)
			{
				role = RoleDescription.RKH;
			}
			else if (applicant.role == AccountRole.MEDE_REKENINGHOUDER)
			{
				role = RoleDescription.MRH;
			}
			else if (applicant.role == AccountRole.GEMACHTIGDE)
			{
				role = RoleDescription.GEM;
			}

			// wantsCard selects one of two text and icon pairs. When wantsCard is set, a personal card image
			// swaps in a third pair.
			if (applicant.wantsCard)
			{
				text = getString(2131887200);
				icon = 2131231152;

				if (applicant.cardImageName != null)
				{
					text = getString(2131887198);
					icon = 2131231022;
				}
			}
			else
			{
				text = getString(2131887197);
				icon = 2131231009;
			}

			// The row subtitle is "Voor" followed by the surname-style name built from last name,
			// prefix and partner name.
			final String rawName = String.format("Voor %s", DutchTextFormatter.formatName(applicant.lastName, applicant.namePrefix,
				applicant.partnerName, null, null, SurnameFormat.SURNAME));
			// The row id stores the role index, which onItemClick maps back through
			// RoleDescription.fromIndex.
			listItems.add(new ListItemAdapter2.Item(role.index, text, rawName, icon));
		}

		final ListView listView = view.findViewById(android.R.id.list);
		final ListItemAdapter2 adapter = new ListItemAdapter2(getActivity(), listItems);
		listView.setAdapter(adapter);

		final Button button = view.findViewById(R.id.view_signup_verification_card_normal_next_button);
		button.setOnClickListener(new BackPressClickListener2(this));
	}

	@Override
	public final void onItemClick(final ListView parent, final View view, final int position, final long id)
	{
		final ListItemAdapter2.Item item = (ListItemAdapter2.Item) listView.getItemAtPosition(position);
		// fromIndex indexes into values(), so item.id must be 0, 1 or 2 or the lookup throws.
		final RoleDescription role = RoleDescription.fromIndex(item.id);

		switch (role)
		{
			// Each description maps back to its AccountRole; rows that fell back to RKH report
			// REKENINGHOUDER.
			case RKH:
				roleListener.onRoleSelected(AccountRole.REKENINGHOUDER);
				break;
			case MRH:
				roleListener.onRoleSelected(AccountRole.MEDE_REKENINGHOUDER);
				break;
			case GEM:
				roleListener.onRoleSelected(AccountRole.GEMACHTIGDE);
				break;
		}
	}

	@Override
	public final void onStart()
	{
		super.onStart();
		setTitle(2131887199);
	}

	public enum RoleDescription
	{
		RKH(0),
		MRH(1),
		GEM(2);

		public final int index;

		RoleDescription(final int index)
		{
			this.index = index;
		}

		/**
		 * Holds only while each index matches its constant's declaration position; reordering the
		 * constants would change which role a row reports.
		 */
		public static RoleDescription fromIndex(final int index)
		{
			return RoleDescription.values()[index];
		}
	}

	public interface RoleListener
	{
		void onRoleSelected(AccountRole role);
	}
}
