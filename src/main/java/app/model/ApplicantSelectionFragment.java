/*
 * Abstract base for an applicant-overview screen. onCreate reads the product name, type, feature
 * flag, share flag and applicants from the arguments. onViewCreated fills listItems through the
 * subclass hook addActionItems and binds them to a ListItemAdapter2. Each row id is a Destination
 * index, and onItemClick maps a tapped row to openProductFeature, openPersonal or openTerms on the
 * host activity. setApplicants later replaces the applicants and rebuilds the rows in place, so
 * the existing adapter only needs a refresh.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import nl.snsbank.snsbankieren.R;

public abstract class ApplicantSelectionFragment extends BaseListFragment
{
	/** EXTRA KEYS */
	private static final String EXTRA_PRODUCT_NAME = "EXTRA_PRODUCT_NAME";
	private static final String EXTRA_PRODUCT_CATEGORY = "EXTRA_PRODUCT_CATEGORY";
	private static final String EXTRA_PRODUCT_HAS_FEATURE = "EXTRA_PRODUCT_HAS_FEATURE";
	protected static final String EXTRA_APPLICANTS = "EXTRA_APPLICANTS";
	protected static final String EXTRA_CAN_SHARE_ACCOUNT = "EXTRA_CAN_SHARE_ACCOUNT";
	/**
	 * Row ids used by the list; each index equals its constant's declaration position.
	 */
	public enum Destination
	{
		PRODUCTFEATURE(0),
		PERSONAL(1),
		TERMS(2);

		public final int index;

		Destination(final int index)
		{
			this.index = index;
		}

		/**
		 * Indexes straight into values(), so each index must match its constant's declaration
		 * position; reordering the constants would change which screen a row opens.
		 */
		public static Destination fromIndex(final int index)
		{
			return Destination.values()[index];
		};
	}

	/** STATE FIELDS */
	protected String productName;
	private ProductType productType;
	protected boolean hasFeature;
	private boolean canShare;

	protected ArrayList<Applicant> applicants;
	private ListItemAdapter2 adapter;
	protected ArrayList<ListItemAdapter2.Item> listItems;

	/** OBJECT FIELDS */
	ApplicantSelectionListener listener;

	/**
	 * Creates a new instance of ApplicantSelectionFragment
	 */
	public ApplicantSelectionFragment()
	{
		/* Required empty public constructor */
	}

	@Override
	public void onAttach(final Context context)
	{
		super.onAttach(context);
		// The host context must implement ApplicantSelectionListener, or this cast throws
		// ClassCastException on attach.
		listener = (ApplicantSelectionListener) context;
	}

	@Override
	public void onDetach()
	{
		// Cleared before super.onDetach so the fragment keeps no reference to the detached
		// activity.
		listener = null;
		super.onDetach();
	}

	@Override
	public void restoreState(final Bundle savedInstanceState)
	{
		super.restoreState(savedInstanceState);

		if (savedInstanceState != null)
		{
			// Restores the applicant list under the same key that onSaveInstanceState writes.
			applicants = savedInstanceState.getParcelableArrayList(EXTRA_APPLICANTS);
		}
	}

	@Override
	public void onSaveInstanceState(final Bundle outState)
	{
		outState.putParcelableArrayList(EXTRA_APPLICANTS, applicants);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		final Bundle arguments = getArguments();
		productName = arguments.getString(EXTRA_PRODUCT_NAME);
		productType = arguments.getParcelable(EXTRA_PRODUCT_CATEGORY);
		hasFeature = arguments.getBoolean(EXTRA_PRODUCT_HAS_FEATURE);
		canShare = arguments.getBoolean(EXTRA_CAN_SHARE_ACCOUNT);
		// Passing the arguments bundle fills applicants from its EXTRA_APPLICANTS entry.
		restoreState(arguments);
	}

	/**
	 * Clears the list, creating it first if needed
	 */
	protected void clearListItems()
	{
		if (listItems == null)
		{
			listItems = new ArrayList<>();
		}

		// Clears in place rather than replacing the list, so an adapter already built over it
		// keeps seeing the current rows.
		listItems.clear();
	}

	/**
	 * Puts the subclass's entries into the emptied list.
	 */
	protected void addActionItems()
	{
	}

	/**
	 * The applicants field must already be loaded, since it is cleared and refilled rather than
	 * reassigned.
	 */
	public final void setApplicants(final List<Applicant> applicants)
	{
		this.applicants.clear();
		this.applicants.addAll(applicants);

		clearListItems();
		addActionItems();

		// The adapter is null until onViewCreated has run; before that only the data changes.
		if (adapter != null)
		{
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// Clear the list each time the view is created
		clearListItems();
		addActionItems();

		final InstructionDialogView instructionView = view.findViewById(R.id.instructionRelativeLayout);
		// Uses the share-aware instruction when canShare is set and the default one otherwise;
		// both take productName as their format argument.
		String text = getResources().getString(2131887204, productName);
		text = canShare ? getResources().getString(2131887205, productName) : text;
		instructionView.setText(text);

		final ListView listView = view.findViewById(android.R.id.list);
		// The adapter wraps the same listItems instance that setApplicants later refills.
		adapter = new ListItemAdapter2(getActivity(), listItems, null, TextUtils.TruncateAt.END);
		listView.setAdapter(adapter);

		final Button normalNextButton = view.findViewById(R.id.view_signup_verification_normal_next_button);
		normalNextButton.setOnClickListener(new ApplicantNextClickListener(this));
	}

	@Override
	public final void onItemClick(final ListView parent, final View view, final int position, final long id)
	{
		final ListItemAdapter2.Item item = (ListItemAdapter2.Item) listView.getItemAtPosition(position);
		// item.id must be 0, 1 or 2, or fromIndex throws.
		final Destination destination = Destination.fromIndex(item.id);
		switch (destination)
		{
			case PRODUCTFEATURE:
				listener.openProductFeature();
				break;
			case PERSONAL:
				listener.openPersonal();
				break;
			case TERMS:
				listener.openTerms();
				break;
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
		setTitle(2131887210);
	}

	@Override
	public int getTitleRes()
	{
		return 2131888120;
	}

	@Override
	public final int getLayoutRes()
	{
		return 2131558594;
	}

	public interface ApplicantSelectionListener
	{
		void openMenu();

		void openProductFeature();

		void openPersonal();

		void openTerms();
	}
}
