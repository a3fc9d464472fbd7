/*
 * Binds a list of ActionInfo entries to rows that show an account role, a status line and an add
 * or checkmark icon. A row's layout is inflated once, in the compact or the full variant, and its
 * child views are cached in a ViewHolder stored as the view's tag. Later binds of a recycled row
 * reuse that holder. Each bind sets the icon margins again, toggles the full layout's more-info
 * panel and attaches fresh click listeners that carry this adapter and the current item.
 */
package app.model;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import nl.snsbank.snsbankieren.R;

public final class AccountListAdapter2 extends ArrayAdapter<ActionInfo>
{
	 /**
	  * Package-visible rather than private, so code elsewhere in the package can read this
	  * callback from the adapter.
	  */
	 final ActionListener listener;
	private final Context context;
	/**
	 * The margins are converted from dp to pixels once, using the screen density. For example, 6
	 * dp at density 2.0 gives 12 px, and the int cast truncates any fraction.
	 */
	private final int edgeMargin;
	private final int smallMargin;
	private final int largeMargin;
	/**
	 * In compact mode the more-info holder fields are never looked up and stay null, so every use
	 * of them is guarded by this flag.
	 */
	private final boolean compact;

	public AccountListAdapter2(Context context, ArrayList<ActionInfo> items, ActionListener listener, boolean compact)
	{
		// The resource id is 0 because getView inflates its own layouts and never uses the default
		// one.
		super(context, 0, items);

		this.compact = compact;
		this.context = context;
		this.listener = listener;
		edgeMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());
		smallMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
		largeMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;

		ActionInfo actionInfo = getItem(position);
		ViewHolder viewHolder;

		// Recycled views reuse the holder from their tag, which assumes that every view passed
		// back was built by an adapter with the same compact setting.
		if (view == null)
		{
			if (compact)
				view = LayoutInflater.from(getContext()).inflate(R.layout.view_signup_share_account_compact, parent, false);
			else
				view = LayoutInflater.from(getContext()).inflate(R.layout.view_signup_share_account, parent, false);

			viewHolder = new ViewHolder();

			viewHolder.icon = (ImageView)view.findViewById(R.id.list_item_icon);
			viewHolder.title = (TextView)view.findViewById(R.id.view_signup_share_account_title);
			viewHolder.subtitle = (TextView)view.findViewById(R.id.view_signup_share_account_sub);

			if (!compact)
			{
				viewHolder.moreInfo = (LinearLayout)view.findViewById(R.id.view_signup_share_account_moreInfo);
				viewHolder.moreInfoDivider = view.findViewById(R.id.view_signup_share_account_moreInfoDivider);
				viewHolder.moreInfoTitle = (TextView)view.findViewById(R.id.view_signup_share_account_moreInfo_title);
			}

			viewHolder.container = (LinearLayout)view.findViewById(R.id.view_signup_share_account_linearLayout);
			view.setTag(viewHolder);
		}
		else
			viewHolder = (ViewHolder)view.getTag();

		// A null item leaves a recycled row showing whatever it was last bound to.
		if (actionInfo != null)
		{
			getContext();

			// Capitalises the role description word by word, treating both spaces and hyphens as
			// word breaks.
			String title = DutchTextFormatter.capitalizeWords(FormatUtils.describe(actionInfo.role), new char[] { ' ', '-' });

			viewHolder.title.setText(title);
			viewHolder.subtitle.setText(describe(actionInfo));

			// Margins are set on both branches because a recycled row still holds the layout
			// params from its previous item.
			if (actionInfo.label == null || actionInfo.label.isEmpty())
			{
				viewHolder.icon.setImageResource(R.drawable.ic_plus_border_13);
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)viewHolder.icon.getLayoutParams();
				layoutParams.setMargins(edgeMargin, edgeMargin, largeMargin,
										edgeMargin);
				viewHolder.icon.setLayoutParams(layoutParams);
			}
			else
			{
				viewHolder.icon.setImageResource(R.drawable.ic_checkmark_box_13);
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)viewHolder.icon.getLayoutParams();
				layoutParams.setMargins(0, 0, smallMargin, 0);
				viewHolder.icon.setLayoutParams(layoutParams);
			}

			// The panel appears only for items without a label, with a title that embeds the role
			// description.
			if (!compact)
			{
				if (actionInfo.label != null && !actionInfo.label.isEmpty())
				{
					viewHolder.moreInfo.setVisibility(View.GONE);
					viewHolder.moreInfoDivider.setVisibility(View.GONE);
				}
				else
				{
					viewHolder.moreInfo.setVisibility(View.VISIBLE);
					viewHolder.moreInfoDivider.setVisibility(View.VISIBLE);
					String productName = FormatUtils.describe(actionInfo.role);
					viewHolder.moreInfoTitle.setText(context.getResources().getString(R.string.view_signup_share_account_moreInfoTitle, productName));
					viewHolder.moreInfo.setOnClickListener(new ProductClickListener(this, actionInfo));
				}
			}

			// A new listener is created on each bind, so a recycled row always refers to the item
			// it currently shows.
			viewHolder.container.setOnClickListener(new ItemClickListener3(this, actionInfo));
		}
		return view;
	}

	/**
	 * Without a label this returns fixed text. With a label it appends a suffix chosen by the
	 * action; EDIT and REMOVE_OR_EDIT get the same suffix, and any other action leaves the label
	 * unchanged.
	 */
	private String describe(ActionInfo actionInfo)
	{
		String text = "Nu toevoegen";
		if (actionInfo.label != null && !actionInfo.label.isEmpty())
		{
			text = actionInfo.label;

			switch (actionInfo.action)
			{
				case EDIT:
					text += " " + "- wijzigen";
					break;
				case REMOVE:
					text += " " + "- verwijderen";
					break;
				case REMOVE_OR_EDIT:
					text += " " + "- wijzigen";
					break;
			}
		}

		return text;
	}

	public interface ActionListener
	{
		void onEdit(AccountRole product);
		void onRemove(AccountRole product);
	}

	static final class ViewHolder
	{
		ImageView icon;
		TextView title;
		TextView subtitle;
		LinearLayout moreInfo;
		LinearLayout container;
		TextView moreInfoTitle;
		View moreInfoDivider;
	}
}
